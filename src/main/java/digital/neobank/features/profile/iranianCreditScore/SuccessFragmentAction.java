/*
 * Wraps three no-argument callbacks of IranianCreditScoreSuccessFragment as Kotlin Function0
 * objects, choosing by the index stored at construction which static fragment method invoke
 * forwards to.
 */
package digital.neobank.features.profile.iranianCreditScore;

import kotlin.jvm.functions.Function0;

public final class SuccessFragmentAction implements Function0 {

    public final IranianCreditScoreSuccessFragment fragment;
    // selects which fragment callback this instance forwards to
    public final int index;

    public SuccessFragmentAction(IranianCreditScoreSuccessFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return IranianCreditScoreSuccessFragment.finishFlow(this.fragment);
            case 1:
                return IranianCreditScoreSuccessFragment.openHome(this.fragment);
            // Index 2 and every out-of-range value run the back handler.
            default:
                return IranianCreditScoreSuccessFragment.handleBack(this.fragment);
        }
    }
}
