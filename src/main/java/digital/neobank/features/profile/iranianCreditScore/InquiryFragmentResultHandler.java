/*
 * Bridges a one-argument Kotlin callback to the inquiry fragment: the index chosen at construction
 * decides whether the value is treated as a server error, a failure, or a confirm response, and
 * invoke casts it accordingly before calling the matching static method.
 */
package digital.neobank.features.profile.iranianCreditScore;

import kotlin.jvm.functions.Function1;
import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

public final class InquiryFragmentResultHandler implements Function1 {

    public final IranianCreditScoreInquiryFragment fragment;
    // selects which fragment callback this instance forwards to
    public final int index;

    public InquiryFragmentResultHandler(IranianCreditScoreInquiryFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.index) {
            case 0:
                return IranianCreditScoreInquiryFragment.onInquiryError(this.fragment, (GeneralServerError) value);
            case 1:
                return IranianCreditScoreInquiryFragment.onInquiryFailure(this.fragment, (Failure) value);
            // Indices 2 and above all expect a ConfirmICSResponseDto.
            default:
                return IranianCreditScoreInquiryFragment.onConfirmResponse(this.fragment, (ConfirmICSResponseDto) value);
        }
    }
}
