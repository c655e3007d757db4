/*
 * Adapts two no-argument fragment actions to NoArgCallback: index 0 opens the bill type dialog,
 * any other index runs the submit handler, and whatever the handler returns is passed back as the
 * callback result.
 */
package digital.neobank.features.billPayment;

public final class AddBillFragmentActionDispatcher implements CallbackTypes.NoArgCallback {
    public final int caseIndex;
    public final BillPaymentAddBillFragment fragment;

    public AddBillFragmentActionDispatcher(BillPaymentAddBillFragment billPaymentAddBillFragment, int i) {
        this.caseIndex = i;
        this.fragment = billPaymentAddBillFragment;
    }

    @Override // CallbackTypes.NoArgCallback
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return BillPaymentAddBillFragment.onShowBillTypeDialog(this.fragment);
            default:
                return BillPaymentAddBillFragment.onSubmitClick(this.fragment);
        }
    }
}
