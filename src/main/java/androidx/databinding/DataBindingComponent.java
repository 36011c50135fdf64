package androidx.databinding;

/**
 * The app's binding component: its layouts bind through static adapters only, so it has no members.
 */
public interface DataBindingComponent {
}
