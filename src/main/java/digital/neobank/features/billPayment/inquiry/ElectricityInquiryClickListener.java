/*
 * Forwards a button click to one of two static handlers of the electricity inquiry screen,
 * together with the bill number and title captured at construction.
 */
package digital.neobank.features.billPayment.inquiry;

import android.view.View;

public final class ElectricityInquiryClickListener implements View.OnClickListener {
    // Chooses which fragment click handler onClick() forwards to.
    public final int selector;

    public final BillElectricityInquiryFragment fragment;

    public final String billNumber;

    public final String billTitle;

    public ElectricityInquiryClickListener(BillElectricityInquiryFragment billElectricityInquiryFragment, String billNumber, String billTitle, int i) {
        this.selector = i;
        this.fragment = billElectricityInquiryFragment;
        this.billNumber = billNumber;
        this.billTitle = billTitle;
    }

    @Override
    public final void onClick(View view) {
        // 0 selects the auto-payment update handler and any other value selects
        // onNavigateToUpdate. Both receive the captured number and title, not values read at click
        // time.
        switch (this.selector) {
            case 0:
                BillElectricityInquiryFragment.onUpdateAutoPaymentClicked(this.fragment, this.billNumber, this.billTitle, view);
                return;
            default:
                BillElectricityInquiryFragment.onNavigateToUpdate(this.fragment, this.billNumber, this.billTitle, view);
                return;
        }
    }
}
