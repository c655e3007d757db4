/*
 * Routes a view click to one of two static handlers on BillPaymentAddBillFragment, passing the
 * stored TextInputLayout, the fragment and the clicked view. The int given at construction picks
 * the handler once, so one listener class can serve two different end icons. Index 0 goes to the
 * telecom handler and every other index to the mobile handler.
 */
package digital.neobank.features.billPayment;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

public final class AddBillClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final BillPaymentAddBillFragment fragment;
    public final TextInputLayout layout;

    public AddBillClickListener(TextInputLayout textInputLayout, BillPaymentAddBillFragment billPaymentAddBillFragment, int i) {
        this.caseIndex = i;
        this.layout = textInputLayout;
        this.fragment = billPaymentAddBillFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                BillPaymentAddBillFragment billPaymentAddBillFragment = this.fragment;
                BillPaymentAddBillFragment.onTelecomEndIconClicked(this.layout, billPaymentAddBillFragment, view);
                break;
            // Any index other than 0, not only 1, lands here, so an unexpected index still runs
            // the mobile handler instead of throwing.
            default:
                BillPaymentAddBillFragment billPaymentAddBillFragment2 = this.fragment;
                BillPaymentAddBillFragment.onMobileEndIconClicked(this.layout, billPaymentAddBillFragment2, view);
                break;
        }
    }
}
