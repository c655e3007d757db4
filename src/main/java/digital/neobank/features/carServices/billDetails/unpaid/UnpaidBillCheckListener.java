/*
 * Forwards a checkbox change for one unpaid bill to one of two static handlers on
 * UnpaidBillsAdapter, chosen by a kind fixed at construction.
 */
package digital.neobank.features.carServices.billDetails.unpaid;

import android.widget.CompoundButton;

import digital.neobank.features.carServices.CarServiceRequestBillResponse;

public final class UnpaidBillCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final CarServiceRequestBillResponse billResponse;
    public final UnpaidBillsAdapter adapter;

    public UnpaidBillCheckListener(CarServiceRequestBillResponse billResponse, UnpaidBillsAdapter group, int i) {
        this.kind = i;
        this.billResponse = billResponse;
        this.adapter = group;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Kind 0 calls onCheckChangedOne, and every other value, not just 1, calls
        // onCheckChangedZero; both get the button and its new checked state.
        if (this.kind == 0) {
            UnpaidBillsAdapter.onCheckChangedOne(this.billResponse, this.adapter, compoundButton, z);
        } else {
            UnpaidBillsAdapter.onCheckChangedZero(this.billResponse, this.adapter, compoundButton, z);
        }
    }
}
