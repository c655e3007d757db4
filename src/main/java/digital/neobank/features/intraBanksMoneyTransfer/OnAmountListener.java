/*
 * Single-method callback that receives an amount as a String.
 */
package digital.neobank.features.intraBanksMoneyTransfer;

public interface OnAmountListener {
    void onAmount(String amount);
}
