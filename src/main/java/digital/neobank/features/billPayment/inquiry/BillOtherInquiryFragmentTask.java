/*
 * Wraps a no-argument callback that runs one of two BillOtherInquiryFragment actions chosen by the
 * type code. Code 0 runs the header inquiry action, and any other code runs the error-state retry.
 * The fragment's return value is passed back unchanged.
 */
package digital.neobank.features.billPayment.inquiry;

import callbacks.NoArgCallback;

public final class BillOtherInquiryFragmentTask implements NoArgCallback {
    public final int type;
    public final BillOtherInquiryFragment fragment;

    public BillOtherInquiryFragmentTask(BillOtherInquiryFragment billOtherInquiryFragment, int i) {
        this.type = i;
        this.fragment = billOtherInquiryFragment;
    }

    // type selects which fragment action runs
    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return BillOtherInquiryFragment.onInquiryBillHeaderAction(this.fragment);
            default:
                return BillOtherInquiryFragment.ErrorStateCollector.onRetry(this.fragment);
        }
    }
}
