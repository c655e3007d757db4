/*
 * Turns a water inquiry fragment and an action number into a no-argument callback. Id 0 runs
 * navigateBackClick, and any other id runs the error-state bridge.
 */
package digital.neobank.features.billPayment.inquiry;

public final class BillWaterInquiryFragmentAction implements CallbackTypes.NoArgCallback {
    public final int actionId;
    public final BillWaterInquiryFragment fragment;

    public BillWaterInquiryFragmentAction(BillWaterInquiryFragment billWaterInquiryFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = billWaterInquiryFragment;
    }

    @Override
    public final Object invoke() {
        if (this.actionId != 0) {
            return BillWaterInquiryFragment$ErrorStateAction.invokeBridge(this.fragment);
        }
        return BillWaterInquiryFragment.navigateBackClick(this.fragment);
    }
}
