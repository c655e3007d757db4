/*
 * Turns three no-argument actions on IranianCreditScoreMyReportsFragment into Kotlin Function0
 * instances; the index given at construction picks the static fragment method invoke calls, and
 * that method's result is returned as is.
 */
package digital.neobank.features.profile.iranianCreditScore;

import kotlin.jvm.functions.Function0;

public final class MyReportsFragmentAction implements Function0 {

    public final IranianCreditScoreMyReportsFragment fragment;
    // selects which fragment callback this instance forwards to
    public final int index;

    public MyReportsFragmentAction(IranianCreditScoreMyReportsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return IranianCreditScoreMyReportsFragment.onDialogDismissed(this.fragment);
            case 1:
                return IranianCreditScoreMyReportsFragment.onHomeNavigation(this.fragment);
            // Index 2 and any unlisted value go to the inquiry handler.
            default:
                return IranianCreditScoreMyReportsFragment.onInquiryClicked(this.fragment);
        }
    }
}
