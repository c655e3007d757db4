/*
 * Adapts a value callback to two adapter handlers: the dispatch code given at construction picks
 * the target, 0 going to onItemAction and any other code to onItemSelected, each called with the
 * owner and the value.
 */
package digital.neobank.features.billPayment;

import callbacks.ValueCallback;

public final class BillPaymentResultCallback implements ValueCallback {
    public final int dispatch;
    public final BillMyBillsAdapter owner;

    public BillPaymentResultCallback(BillMyBillsAdapter owner, int dispatch) {
        this.dispatch = dispatch;
        this.owner = owner;
    }
    @Override
    public final Object invoke(Object value) {
        // dispatch selects which adapter handler this instance forwards to
        switch(dispatch) {
            case 0:
                return BillMyBillsAdapter.onItemAction(owner, value);
             default:
                return BillMyBillsAdapter.onItemSelected(owner, value);
         }
    }
}
