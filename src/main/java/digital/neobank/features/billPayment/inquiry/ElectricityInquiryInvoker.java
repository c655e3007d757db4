/*
 * Forwards a no-argument callback to either back navigation or retry on the electricity inquiry
 * screen, and returns whatever that handler returns.
 */
package digital.neobank.features.billPayment.inquiry;

public final class ElectricityInquiryInvoker implements CallbackTypes.NoArgCallback {
    // Chooses which fragment callback invoke() forwards to.
    public final int selector;

    public final BillElectricityInquiryFragment fragment;

    public ElectricityInquiryInvoker(BillElectricityInquiryFragment billElectricityInquiryFragment, int i) {
        this.selector = i;
        this.fragment = billElectricityInquiryFragment;
    }

    @Override
    public final Object invoke() {
        // 0 selects back navigation; every other value selects retry.
        switch (this.selector) {
            case 0:
                return BillElectricityInquiryFragment.onNavigateBack(this.fragment);
            default:
                return BillElectricityInquiryFragment$RetryAction.onRetry(this.fragment);
        }
    }
}
