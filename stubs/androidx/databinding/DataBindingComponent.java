/*
 * Stand-in for androidx.databinding.DataBindingComponent, which the data binding compiler generates
 * for each app (runtime not served). The app declares no instance binding adapters, so the
 * component carries no getters: it is only handed from DataBindingUtil to the bindings.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
