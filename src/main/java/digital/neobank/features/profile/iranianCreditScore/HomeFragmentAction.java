/*
 * Packs one of four no-argument actions on IranianCreditScoreHomeFragment into a Kotlin Function0,
 * so a single class can serve several listeners; the index given at construction picks which
 * static fragment method invoke calls.
 */
package digital.neobank.features.profile.iranianCreditScore;

import kotlin.jvm.functions.Function0;

public final class HomeFragmentAction implements Function0 {

    public final IranianCreditScoreHomeFragment fragment;
    // selects which fragment callback this instance forwards to
    public final int index;

    public HomeFragmentAction(IranianCreditScoreHomeFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return IranianCreditScoreHomeFragment.closeScreen(this.fragment);
            case 1:
                return IranianCreditScoreHomeFragment.onAccountChanged(this.fragment);
            case 2:
                return IranianCreditScoreHomeFragment.openMyReports(this.fragment);
            // Index 3 and any value outside 0 to 2 fall through to the copied-toast handler.
            default:
                return IranianCreditScoreHomeFragment.showCopiedToast(this.fragment);
        }
    }
}
