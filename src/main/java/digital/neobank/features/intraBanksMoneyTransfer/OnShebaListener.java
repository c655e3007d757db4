/*
 * Single-method callback that receives a sheba value as a String.
 */
package digital.neobank.features.intraBanksMoneyTransfer;

public interface OnShebaListener {
    void onSheba(String sheba);
}
