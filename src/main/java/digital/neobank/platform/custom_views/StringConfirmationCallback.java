/*
 * Single-method callback that receives a confirmed String value.
 */
package digital.neobank.platform.custom_views;

public interface StringConfirmationCallback {
    void onStringConfirmed(String value);
}
