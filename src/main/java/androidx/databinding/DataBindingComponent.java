package androidx.databinding;

/**
 * The component type that ViewDataBinding, DataBindingUtil and the binding classes pass around.
 * An Android build generates it, with one getter per binding adapter that needs an instance; the
 * app's binding classes call only static adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
