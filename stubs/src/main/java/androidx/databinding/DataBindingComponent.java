/* Stand-in for the AndroidX data binding runtime, which no registry here serves: the app declares no instance binding adapters, so it is empty. */
package androidx.databinding;

public interface DataBindingComponent {
}
