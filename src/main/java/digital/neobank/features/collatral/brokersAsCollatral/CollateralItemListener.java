/*
 * Callback through which a selected UserFundCollateralItem is passed to the implementer.
 */
package digital.neobank.features.collatral.brokersAsCollatral;

public interface CollateralItemListener {
    void onItemSelected(UserFundCollateralItem userFundCollateralItem);
}
