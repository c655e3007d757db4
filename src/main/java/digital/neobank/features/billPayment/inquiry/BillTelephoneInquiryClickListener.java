/*
 * A single click listener that carries three strings captured at construction and forwards them,
 * with the clicked view, to one of two static handlers of BillTelephoneInquiryFragment. Code 0
 * calls the auto-payment handler, and any other code calls the auto-payment update handler. The
 * strings keep the constructor's order, str then str2 then str3, so callers must pass them in the
 * order the handlers expect.
 */
package digital.neobank.features.billPayment.inquiry;

import android.view.View;

public final class BillTelephoneInquiryClickListener implements View.OnClickListener {
    public final int type;
    public final BillTelephoneInquiryFragment fragment;
    /**
     * Captured once and never changed, so every click sends the same three values.
     */
    public final String first;
    public final String second;
    public final String third;

    public BillTelephoneInquiryClickListener(BillTelephoneInquiryFragment billTelephoneInquiryFragment, String str, String str2, String str3, int i) {
        this.type = i;
        this.fragment = billTelephoneInquiryFragment;
        this.first = str;
        this.second = str2;
        this.third = str3;
    }

    // type selects which fragment click handler runs
    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                BillTelephoneInquiryFragment.onAutoPaymentClick(this.fragment, this.first, this.second, this.third, view);
                return;
            default:
                BillTelephoneInquiryFragment.onAutoPaymentUpdateClick(this.fragment, this.first, this.second, this.third, view);
                return;
        }
    }
}
