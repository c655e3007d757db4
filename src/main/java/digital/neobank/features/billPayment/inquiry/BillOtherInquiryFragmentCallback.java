/*
 * Adapts one ValueCallback to one of three static handlers of BillOtherInquiryFragment, chosen by
 * the type code fixed at construction. Code 0 passes a Boolean to the header-result handler, code
 * 1 passes a Failure to the failure handler, and any other code passes a GeneralServerError to the
 * server-error handler. Each cast must match the value that arrives, or a ClassCastException is
 * thrown.
 */
package digital.neobank.features.billPayment.inquiry;

import callbacks.ValueCallback;
import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

public final class BillOtherInquiryFragmentCallback implements ValueCallback {
    public final int type;
    public final BillOtherInquiryFragment fragment;

    public BillOtherInquiryFragmentCallback(BillOtherInquiryFragment billOtherInquiryFragment, int i) {
        this.type = i;
        this.fragment = billOtherInquiryFragment;
    }

    // type selects which fragment handler receives the value
    @Override
    public final Object invoke(Object obj) {
        // The default branch takes every code other than 0 and 1, so both 2 and -1 reach the
        // server-error handler.
        switch (this.type) {
            case 0:
                return BillOtherInquiryFragment.onInquiryBillHeaderResult(this.fragment, (Boolean) obj);
            case 1:
                return BillOtherInquiryFragment.onInquiryFailure(this.fragment, (Failure) obj);
            default:
                return BillOtherInquiryFragment.onInquiryServerError(this.fragment, (GeneralServerError) obj);
        }
    }
}
