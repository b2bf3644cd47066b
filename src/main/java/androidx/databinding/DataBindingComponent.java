package androidx.databinding;

/**
 * Generated per app by the data binding compiler; this app's binding adapters are static, so it
 * declares nothing.
 */
public interface DataBindingComponent {
}
