/*
 * Adapts one-argument callbacks to static handlers on BillPaymentAddBillFragment, picked by the
 * index fixed at construction. Three of the four branches treat the argument as a Boolean
 * permission result and unbox it, while index 1 casts it to an OperatorItem.
 */
package digital.neobank.features.billPayment;

public final class AddBillFragmentValueDispatcher implements CallbackTypes.ValueCallback {
    public final int caseIndex;
    public final BillPaymentAddBillFragment fragment;

    public AddBillFragmentValueDispatcher(BillPaymentAddBillFragment billPaymentAddBillFragment, int i) {
        this.caseIndex = i;
        this.fragment = billPaymentAddBillFragment;
    }

    @Override // CallbackTypes.ValueCallback
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                // Unboxing throws NullPointerException on null and the cast throws
                // ClassCastException on a non-Boolean, so callers using index 0, 2 or any other
                // index must pass a Boolean.
                boolean telecomGranted = ((Boolean) obj).booleanValue();
                return BillPaymentAddBillFragment.onTelecomPermissionResult(this.fragment, telecomGranted);
            case 1:
                return BillPaymentAddBillFragment.onOperatorSelected(this.fragment, (OperatorTypeAdapter.OperatorItem) obj);
            case 2:
                boolean mobileGranted = ((Boolean) obj).booleanValue();
                return BillPaymentAddBillFragment.onMobilePermissionResult(this.fragment, mobileGranted);
            default:
                boolean granted = ((Boolean) obj).booleanValue();
                return BillPaymentAddBillFragment.onPermissionResult(this.fragment, granted);
        }
    }
}
