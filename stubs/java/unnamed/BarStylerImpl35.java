// Stand-in for androidx.activity's EdgeToEdgeApi35 (inlined under another name): as on API 30.
package unnamed;

public class BarStylerImpl35 extends BarStylerImpl30 {
}
