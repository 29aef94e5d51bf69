package androidx.databinding;

/**
 * The component interface that data binding generates for the app. The app's layouts use only
 * static binding adapters, so it declares no getters; DataBindingUtil and the bindings refer to it
 * by this name.
 */
public interface DataBindingComponent {
}
