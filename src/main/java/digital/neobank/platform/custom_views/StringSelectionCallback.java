/*
 * Single-method callback that receives a selected String value.
 */
package digital.neobank.platform.custom_views;

public interface StringSelectionCallback {
    void onStringSelected(String value);
}
