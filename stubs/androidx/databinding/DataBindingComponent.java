// Stands in for the data-binding runtime's DataBindingComponent (normally generated): a type only.
package androidx.databinding;

public interface DataBindingComponent {
}
