// Stand-in for a class the Android data binding compiler generates in each app: the (empty) binding
// component interface, as generated for an app that declares no instance binding adapters. The
// runtime itself is the served androidx.databinding:databinding-runtime.
package androidx.databinding;

/** The app's binding component; the app has no instance binding adapters. */
public interface DataBindingComponent {
}
