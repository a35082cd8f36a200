// Stand-in for androidx.databinding.DataBindingComponent (data-binding runtime, not served by Maven Central).
package androidx.databinding;

/** Marker handed through the binding classes; the project's bindings use no instance adapters. */
public interface DataBindingComponent {
}
