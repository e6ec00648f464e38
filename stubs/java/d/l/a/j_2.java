// Stand-in for CameraKit's camera interface (com.wonderkiln:camerakit, obfuscated as d.l.a.j), which Maven Central does not serve.
package d.l.a;

public abstract class j_2 {
    public int facing = 0;
    public int flash = 0;

    public abstract void start();

    public abstract void stop();

    public void setFacing(int facing) {
        this.facing = facing;
    }

    public void setFlash(int flash) {
        this.flash = flash;
    }
}
