// Stand-in for the deep-link attribution SDK's config keys (inlined under a short name): only the
// keys the app reads.
package unnamed;

public enum oc0 {
    enableLogging,
    deferInitForPluginRuntime
}
