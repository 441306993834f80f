/*
 * Stand-in for the data-binding runtime of androidx.databinding (not served by Maven Central):
 * only the members that the committed bindings and DataBinderMapperImpl call.
 */
package androidx.databinding;

/**
 * Marker for the component handed to the bindings.
 */
public interface DataBindingComponent {
}
