package androidx.databinding;

/**
 * The data-binding component interface that the data-binding processor generates in an app's build (it
 * lists the app's static binding adapters; this app has none). The bindings of layout files pass it to
 * ViewDataBinding.
 */
public interface DataBindingComponent {
}
