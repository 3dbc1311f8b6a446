// Stand-in for androidx.databinding:databinding-runtime (not served here): the component type the
// bindings are built with. The app defines no binding adapters that need instances, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
