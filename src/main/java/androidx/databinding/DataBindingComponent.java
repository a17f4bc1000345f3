package androidx.databinding;

/**
 * Generated per app; this app binds through static adapters only, so it declares no adapter
 * getters.
 */
public interface DataBindingComponent {
}
