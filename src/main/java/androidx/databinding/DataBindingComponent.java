package androidx.databinding;

/**
 * The component type that the bindings are built with. The app declares no static binding
 * adapters that need an instance, so it has no members.
 */
public interface DataBindingComponent {
}
