/*
 * Adapts one ValueCallback to one of three static handlers of BillTelephoneInquiryFragment, chosen
 * by the type code. Code 0 passes a Boolean to the result handler, code 1 passes a
 * GeneralServerError to the server-error handler, and any other code passes a Failure to the
 * failure handler. This order differs from BillOtherInquiryFragmentCallback, where code 1 means
 * Failure, so the codes cannot be swapped between the two classes.
 */
package digital.neobank.features.billPayment.inquiry;

import callbacks.ValueCallback;
import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

public final class BillTelephoneInquiryFragmentCallback implements ValueCallback {
    public final int type;
    public final BillTelephoneInquiryFragment fragment;

    public BillTelephoneInquiryFragmentCallback(BillTelephoneInquiryFragment billTelephoneInquiryFragment, int i) {
        this.type = i;
        this.fragment = billTelephoneInquiryFragment;
    }

    // type selects which fragment handler receives the value
    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                return BillTelephoneInquiryFragment.onInquiryResult(this.fragment, (Boolean) obj);
            case 1:
                return BillTelephoneInquiryFragment.onInquiryServerError(this.fragment, (GeneralServerError) obj);
            default:
                return BillTelephoneInquiryFragment.onInquiryFailure(this.fragment, (Failure) obj);
        }
    }
}
