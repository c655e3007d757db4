/*
 * Turns a fragment and a dispatch code into a no-argument callback that forwards to one fragment
 * handler: 0 showRenameAction, 1 dismissAction, 2 toggleDeleteAction, and any other code
 * addBillAction. The code is final, so an instance always calls the same handler.
 */
package digital.neobank.features.billPayment;

import callbacks.NoArgCallback;

public final class MyBillsFragmentAction implements NoArgCallback {
    public final int dispatch;
    public final BillPaymentMyBillsFragment owner;

    public MyBillsFragmentAction(BillPaymentMyBillsFragment owner, int dispatch) {
        this.dispatch = dispatch;
        this.owner = owner;
    }
    @Override
    public final Object invoke() {
        // dispatch selects which fragment handler this instance forwards to
        switch(dispatch) {
            case 0:
                return BillPaymentMyBillsFragment.showRenameAction(owner);
            case 1:
                return BillPaymentMyBillsFragment.dismissAction(owner);
            case 2:
                return BillPaymentMyBillsFragment.toggleDeleteAction(owner);
             default:
                return BillPaymentMyBillsFragment.addBillAction(owner);
         }
    }
}
