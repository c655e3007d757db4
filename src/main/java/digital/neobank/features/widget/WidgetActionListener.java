/*
 * Declares a single callback, onCompleted, that takes no arguments and returns nothing.
 */
package digital.neobank.features.widget;

public interface WidgetActionListener {
    void onCompleted();
}
