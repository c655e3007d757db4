/*
 * Wraps a no-argument callback that runs one of two BillTelephoneInquiryFragment actions chosen by
 * the type code. Code 0 runs the init action, and any other code runs the inquiry retry. The
 * fragment's return value is passed back unchanged.
 */
package digital.neobank.features.billPayment.inquiry;

import callbacks.NoArgCallback;

public final class BillTelephoneInquiryFragmentTask implements NoArgCallback {
    public final int type;
    public final BillTelephoneInquiryFragment fragment;

    public BillTelephoneInquiryFragmentTask(BillTelephoneInquiryFragment billTelephoneInquiryFragment, int i) {
        this.type = i;
        this.fragment = billTelephoneInquiryFragment;
    }

    // type selects which fragment action runs
    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return BillTelephoneInquiryFragment.onInitAction(this.fragment);
            default:
                return BillTelephoneInquiryFragment.InquiryUiCoroutine.onRetry(this.fragment);
        }
    }
}
