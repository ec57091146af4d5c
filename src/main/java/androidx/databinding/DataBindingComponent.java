package androidx.databinding;

/**
 * The component that the data-binding build would generate for the app. The app has no binding
 * adapters that need an instance, so it declares nothing.
 */
public interface DataBindingComponent {
}
