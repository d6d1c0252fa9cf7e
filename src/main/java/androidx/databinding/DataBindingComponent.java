package androidx.databinding;

/**
 * The component handed to bindings for instance binding adapters. The app has none, so it
 * declares no getters.
 */
public interface DataBindingComponent {
}
