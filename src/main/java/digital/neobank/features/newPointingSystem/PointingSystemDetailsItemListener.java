/*
 * Notified with the PointingSystemDetailsItemDto of a selected details item.
 */
package digital.neobank.features.newPointingSystem;

public interface PointingSystemDetailsItemListener {
    void onDetailsItemSelected(PointingSystemDetailsItemDto pointingSystemDetailsItemDto);
}
