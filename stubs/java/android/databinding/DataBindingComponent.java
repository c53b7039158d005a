// Stand-in for the data-binding runtime's DataBindingComponent. The app's binding adapters are all
// static, so the component has no members.
package android.databinding;

public interface DataBindingComponent {
}
