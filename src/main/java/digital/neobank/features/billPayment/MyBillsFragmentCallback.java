/*
 * Forwards one value to a fragment handler chosen by the final dispatch code: 0 casts it to
 * MyBillingResponse for onBillItemAction, any other code casts it to BillType for
 * onTypeChosenAction, so a value of the wrong type throws ClassCastException.
 */
package digital.neobank.features.billPayment;

import callbacks.ValueCallback;

public final class MyBillsFragmentCallback implements ValueCallback {
    public final int dispatch;
    public final BillPaymentMyBillsFragment owner;

    public MyBillsFragmentCallback(BillPaymentMyBillsFragment owner, int dispatch) {
        this.dispatch = dispatch;
        this.owner = owner;
    }
    @Override
    public final Object invoke(Object value) {
        // dispatch selects which fragment handler this instance forwards to
        switch(dispatch) {
            case 0:
                return BillPaymentMyBillsFragment.onBillItemAction(owner, (MyBillingResponse)value);
             default:
                return BillPaymentMyBillsFragment.onTypeChosenAction(owner, (BillType)value);
         }
    }
}
