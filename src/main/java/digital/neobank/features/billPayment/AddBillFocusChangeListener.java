/*
 * Forwards focus changes to one of two static handlers on BillPaymentAddBillFragment, chosen by
 * the index fixed at construction, passing the view and whether it gained focus.
 */
package digital.neobank.features.billPayment;

import android.view.View;

public final class AddBillFocusChangeListener implements View.OnFocusChangeListener {
    public final int caseIndex;
    public final BillPaymentAddBillFragment fragment;

    public AddBillFocusChangeListener(BillPaymentAddBillFragment billPaymentAddBillFragment, int i) {
        this.caseIndex = i;
        this.fragment = billPaymentAddBillFragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        switch (this.caseIndex) {
            case 0:
                BillPaymentAddBillFragment.onTelecomFocusChanged(this.fragment, view, z);
                break;
            // Every index except 0 reaches the mobile handler.
            default:
                BillPaymentAddBillFragment.onMobileFocusChanged(this.fragment, view, z);
                break;
        }
    }
}
