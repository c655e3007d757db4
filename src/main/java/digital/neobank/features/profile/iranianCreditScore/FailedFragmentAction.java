/*
 * Adapts a no-argument Kotlin callback onto one of two static handlers of
 * IranianCreditScoreFailedFragment, chosen by the index fixed at construction; the stored flag and
 * fragment are passed through unchanged on each invoke.
 */
package digital.neobank.features.profile.iranianCreditScore;

import kotlin.jvm.functions.Function0;

public final class FailedFragmentAction implements Function0 {

    public final IranianCreditScoreFailedFragment fragment;
    // selects which fragment callback this instance forwards to
    public final int index;
    public final boolean flag;

    public FailedFragmentAction(boolean flag, IranianCreditScoreFailedFragment fragment, int index) {
        this.index = index;
        this.flag = flag;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return IranianCreditScoreFailedFragment.onCancelClicked(this.flag, this.fragment);
            // Every index other than 0, not just 1, routes to the confirm handler.
            default:
                return IranianCreditScoreFailedFragment.onConfirmClicked(this.flag, this.fragment);
        }
    }
}
