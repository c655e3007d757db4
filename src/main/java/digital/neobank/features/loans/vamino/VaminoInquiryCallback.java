/*
 * Routes one value callback to four handlers of the inquiry screen, chosen by caseId. Cases 0 and
 * 1 handle a server error and a failure on the fragment. Cases 2 and 3 pass an assessment result
 * or an integer to CheckInquiryStatusCoroutine. Whatever the chosen handler returns is returned
 * unchanged.
 */
package digital.neobank.features.loans.vamino;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;
import digital.neobank.features.advanceMoney.AssessmentOnProductResponseDto;

public final class VaminoInquiryCallback implements CallbackTypes.ValueCallback {
    public final int caseId;
    public final VaminoInquiryFragment fragment;

    public VaminoInquiryCallback(VaminoInquiryFragment vaminoInquiryFragment, int i) {
        this.caseId = i;
        this.fragment = vaminoInquiryFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                return VaminoInquiryFragment.onGeneralServerError(this.fragment, (GeneralServerError) obj);
            case 1:
                return VaminoInquiryFragment.onFailure(this.fragment, (Failure) obj);
            case 2:
                return CheckInquiryStatusCoroutine.onAssessmentReceived(this.fragment, (AssessmentOnProductResponseDto) obj);
            // Any caseId other than 0, 1 or 2 ends here and unboxes nothing itself; the Integer is
            // passed on as is.
            default:
                return CheckInquiryStatusCoroutine.onIntegerReceived(this.fragment, (Integer) obj);
        }
    }
}
