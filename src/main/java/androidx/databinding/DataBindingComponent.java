package androidx.databinding;

/**
 * The app's binding component: no binding adapter here is an instance method, so it is empty.
 * The data-binding compiler would generate it; the runtime library does not ship it.
 */
public interface DataBindingComponent {
}
