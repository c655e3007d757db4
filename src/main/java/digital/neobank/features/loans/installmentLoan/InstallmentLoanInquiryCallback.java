/*
 * Adapts five callbacks of InstallmentLoanInquiryFragment to ValueCallback, covering a server
 * error, a failure, an assessment response, a guarantor introduction response and an integer
 * binding, chosen by the kind fixed at construction.
 */
package digital.neobank.features.loans.installmentLoan;

import callbacks.ValueCallback;
import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;
import digital.neobank.features.advanceMoney.AssessmentOnProductResponseDto;
import digital.neobank.features.advanceMoney.IntroduceGuarantorResponse;

public final class InstallmentLoanInquiryCallback implements ValueCallback {
    public final int kind;

    public final InstallmentLoanInquiryFragment fragment;

    public InstallmentLoanInquiryCallback(InstallmentLoanInquiryFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object object) {
        // Kinds 0 to 3 map one to one onto the listed handlers. Any other kind falls to
        // bindCallback and must then carry an Integer, or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                return InstallmentLoanInquiryFragment.showServerErrorCallback(this.fragment, (GeneralServerError) object);
            case 1:
                return InstallmentLoanInquiryFragment.showFailureCallback(fragment, (Failure) object);
            case 2:
                return InstallmentLoanInquiryFragment.assessmentResponseCallback(fragment, (AssessmentOnProductResponseDto) object);
            case 3:
                return InstallmentLoanInquiryFragment.introduceGuarantorResponseCallback(fragment, (IntroduceGuarantorResponse) object);
            default:
                // The Integer is passed on as is, with no explicit unboxing here.
                return InstallmentLoanInquiryFragment.bindCallback(fragment, (Integer) object);
        }
    }
}
