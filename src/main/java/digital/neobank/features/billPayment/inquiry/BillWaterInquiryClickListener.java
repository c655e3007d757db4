/*
 * Routes a click to one of two static handlers on the water inquiry fragment, passing along the
 * two captured strings and the clicked view.
 */
package digital.neobank.features.billPayment.inquiry;

import android.view.View;

public final class BillWaterInquiryClickListener implements View.OnClickListener {
    public final int actionId;
    public final BillWaterInquiryFragment fragment;
    public final String firstValue;
    public final String secondValue;

    public BillWaterInquiryClickListener(BillWaterInquiryFragment billWaterInquiryFragment, String firstValue, String secondValue, int actionId) {
        this.actionId = actionId;
        this.fragment = billWaterInquiryFragment;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final void onClick(View view) {
        // Only id 0 goes to onAutoPaymentUpdateClick, and every other id goes to
        // onAutoPaymentSetupClick, so the test is on zero versus non-zero rather than on
        // particular values.
        if (this.actionId != 0) {
            BillWaterInquiryFragment.onAutoPaymentSetupClick(this.fragment, this.firstValue, this.secondValue, view);
        } else {
            BillWaterInquiryFragment.onAutoPaymentUpdateClick(this.fragment, this.firstValue, this.secondValue, view);
        }
    }
}
