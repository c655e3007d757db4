/*
 * Routes a view click to one of two static handlers in BillPaymentMyBillsFragment, chosen by the
 * id fixed at construction, so one listener class can serve two views.
 */
package digital.neobank.features.billPayment;

import android.view.View;

public final class BillPaymentClickListener implements View.OnClickListener {
    public final int id;
    public final BillPaymentMyBillsFragment fragment;

    public BillPaymentClickListener(BillPaymentMyBillsFragment billPaymentMyBillsFragment, int i) {
        this.id = i;
        this.fragment = billPaymentMyBillsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only id 0 runs the lambda$1 handler; every other id, negatives included, falls through
        // to lambda$0.
        switch (this.id) {
            case 0:
                BillPaymentMyBillsFragment.initViews$lambda$2$lambda$1(this.fragment, view);
                return;
            default:
                BillPaymentMyBillsFragment.initViews$lambda$2$lambda$0(this.fragment, view);
                return;
        }
    }
}
