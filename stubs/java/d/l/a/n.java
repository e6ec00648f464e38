// Stand-in for CameraKit's result callback (com.wonderkiln:camerakit, obfuscated as d.l.a.n), which Maven Central does not serve.
package d.l.a;

public interface n<T> {
    void a(T result);
}
