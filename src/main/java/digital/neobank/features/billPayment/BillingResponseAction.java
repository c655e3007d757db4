/*
 * Packages a billing response and a mapper holder into a no-argument callback that later calls one
 * of two static mapping methods with the owner adapter. The constructor used fixes the target: the
 * owner-first form sets 0 for mapBillingDetail, the owner-last form sets 1 for
 * mapBillingDetailFallback.
 */
package digital.neobank.features.billPayment;

import androidx.annotation.NonNull;

import callbacks.NoArgCallback;

public final class BillingResponseAction implements NoArgCallback {
    public final int dispatch;
    public final BillMyBillsAdapter owner;

    @NonNull public final MyBillingResponse response;

    @NonNull public final BillMyBillsAdapter.MyBillingDetailMapper holder;

    public BillingResponseAction(BillMyBillsAdapter owner, MyBillingResponse response,
            BillMyBillsAdapter.MyBillingDetailMapper holder) {
        this.dispatch = 0;
        this.owner = owner;
        this.response = response;
        this.holder = holder;
    }

    /**
     * Takes the same three values in a different parameter order; Java picks the overload from the
     * argument types, so the order a caller writes decides which mapping runs.
     */
    public BillingResponseAction(MyBillingResponse response, BillMyBillsAdapter.MyBillingDetailMapper holder,
            BillMyBillsAdapter billActivity) {
        this.dispatch = 1;
        this.response = response;
        this.holder = holder;
        this.owner = billActivity;
    }

    @Override
    public final Object invoke() {
        // dispatch is fixed by the constructor that created this instance
        switch (dispatch) {
            case 0:
                return BillMyBillsAdapter.MyBillingDetailMapper.mapBillingDetail(owner, response, holder);
            default:
                return BillMyBillsAdapter.MyBillingDetailMapper.mapBillingDetailFallback(owner, response, holder);
        }
    }
}
