/*
 * Wraps one of three static handlers of BillMobileInquiryFragment behind ValueCallback, choosing
 * it by the id given at construction. Id 0 passes a Boolean to refreshAfterAction, id 1 passes a
 * GeneralServerError to handleServerError, and any other id passes a Failure to onInquiryError,
 * each with the stored fragment as the first argument.
 */
package digital.neobank.features.billPayment.inquiry;

import callbacks.ValueCallback;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

public final /* synthetic */ class BillMobileInquiryCallback implements ValueCallback {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ BillMobileInquiryFragment f$0;

    public /* synthetic */ BillMobileInquiryCallback(BillMobileInquiryFragment billMobileInquiryFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = billMobileInquiryFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                return BillMobileInquiryFragment.refreshAfterAction(this.f$0, (Boolean) obj);
            case 1:
                return BillMobileInquiryFragment.handleServerError(this.f$0, (GeneralServerError) obj);
            default:
                // Any id other than 0 or 1 ends here, so the value must be a Failure or the cast
                // throws ClassCastException.
                return BillMobileInquiryFragment.onInquiryError(this.f$0, (Failure) obj);
        }
    }
}
