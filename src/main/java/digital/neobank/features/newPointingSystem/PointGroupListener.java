/*
 * Notified with the PointGroupDto of a selected point group.
 */
package digital.neobank.features.newPointingSystem;

public interface PointGroupListener {
    void onPointGroupSelected(PointGroupDto pointGroupDto);
}
