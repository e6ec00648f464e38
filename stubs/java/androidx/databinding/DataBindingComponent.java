// Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime AAR), which Maven
// Central does not serve.
package androidx.databinding;

/** Marker for the component that provides binding adapter instances; the app has none. */
public interface DataBindingComponent {
}
