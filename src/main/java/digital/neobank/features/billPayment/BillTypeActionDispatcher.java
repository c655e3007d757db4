/*
 * Captures a ValueCallback and a BillType so that a later no-argument call can run one of three
 * static click dispatchers with them. Indices 0 and 1 go to the select adapter's view holder, and
 * any other index goes to the image adapter's view holder. The dispatcher's return value becomes
 * this callback's result.
 */
package digital.neobank.features.billPayment;

public final class BillTypeActionDispatcher implements CallbackTypes.NoArgCallback {
    public final int caseIndex;
    public final CallbackTypes.ValueCallback callback;
    public final BillType billType;

    public BillTypeActionDispatcher(CallbackTypes.ValueCallback callback, BillType billType, int i) {
        this.caseIndex = i;
        this.callback = callback;
        this.billType = billType;
    }

    @Override // CallbackTypes.NoArgCallback
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return BillTypeSelectAdapter.BillTypeSelectViewHolder.dispatchBillClickCopy(this.callback, this.billType);
            case 1:
                return BillTypeSelectAdapter.BillTypeSelectViewHolder.dispatchBillClick(this.callback, this.billType);
            default:
                return BillTypeImageAdapter.BillTypeImageViewHolder.dispatchClick(this.callback, this.billType);
        }
    }
}
