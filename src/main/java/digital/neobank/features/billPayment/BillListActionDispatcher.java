/*
 * Binds a BillTypeSelectAdapter and a ValueCallback so that a later no-argument call can hand both
 * to one of three screens' static handlers. Index 0 goes to the add-bill fragment, 1 to the
 * my-bills fragment, and any other index to the transactions fragment, with the handler's result
 * returned unchanged.
 */
package digital.neobank.features.billPayment;

import digital.neobank.features.billPayment.transactions.BillPaymentTransactionsFragment;

public final class BillListActionDispatcher implements CallbackTypes.NoArgCallback {
    public final int caseIndex;
    public final CallbackTypes.ValueCallback callback;
    public final BillTypeSelectAdapter owner;

    public BillListActionDispatcher(BillTypeSelectAdapter billTypeSelectAdapter, CallbackTypes.ValueCallback valueCallback, int i) {
        this.caseIndex = i;
        this.owner = billTypeSelectAdapter;
        this.callback = valueCallback;
    }

    @Override // CallbackTypes.NoArgCallback
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return BillPaymentAddBillFragment.onBillTypeForwarded(this.owner, this.callback);
            case 1:
                return BillPaymentMyBillsFragment.notifyTypeSelectedAction(this.owner, this.callback);
            default:
                return BillPaymentTransactionsFragment.invokeNotifySelectedBillType(this.owner, this.callback);
        }
    }
}
