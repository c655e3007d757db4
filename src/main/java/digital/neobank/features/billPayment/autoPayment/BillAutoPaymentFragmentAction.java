/*
 * Wraps a fragment and an action number in a no-argument callback, so the fragment's static back,
 * amount-limit and submit handlers can be passed around as plain callbacks.
 */
package digital.neobank.features.billPayment.autoPayment;

public final class BillAutoPaymentFragmentAction implements CallbackTypes.NoArgCallback {
    public final int actionId;
    public final BillAutoPaymentFragment fragment;

    public BillAutoPaymentFragmentAction(BillAutoPaymentFragment billAutoPaymentFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = billAutoPaymentFragment;
    }

    @Override
    public final Object invoke() {
        // Only 0 and 1 are matched exactly, so any other id, not just 2, falls through to
        // callSubmitAutoPayment.
        switch (this.actionId) {
            case 0:
                return BillAutoPaymentFragment.onNavigateBack(this.fragment);
            case 1:
                return BillAutoPaymentFragment.requestBillAmountLimits(this.fragment);
            default:
                return BillAutoPaymentFragment.callSubmitAutoPayment(this.fragment);
        }
    }
}
