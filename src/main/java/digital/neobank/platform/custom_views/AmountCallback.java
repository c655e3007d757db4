/*
 * Single-method callback that receives an amount as a primitive double, never null.
 */
package digital.neobank.platform.custom_views;

public interface AmountCallback {
    void onAmountChanged(double amount);
}
