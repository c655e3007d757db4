/*
 * Declares a single callback that receives one boolean flag, allSelected.
 */
package digital.neobank.features.carServices.billDetails.unpaid;

public interface UnpaidBillSelectionCallback {
    void onSelectionChanged(boolean allSelected);
}
