/*
 * Dispatches a one-argument callback to the reports fragment, casting the value per index: a
 * clicked ItemICSReport, a Boolean reload result, or a common.Pair; the caller must pair each
 * index with the matching value type, or the cast fails.
 */
package digital.neobank.features.profile.iranianCreditScore;

import kotlin.jvm.functions.Function1;

public final class MyReportsFragmentResultHandler implements Function1 {

    public final IranianCreditScoreMyReportsFragment fragment;
    // selects which fragment callback this instance forwards to
    public final int index;

    public MyReportsFragmentResultHandler(IranianCreditScoreMyReportsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.index) {
            case 0:
                return IranianCreditScoreMyReportsFragment.onReportClicked(this.fragment, (ItemICSReport) value);
            case 1:
                return IranianCreditScoreMyReportsFragment.onReloadResult(this.fragment, (Boolean) value);
            // Index 2 or higher expects a common.Pair.
            default:
                return IranianCreditScoreMyReportsFragment.onReportsResult(this.fragment, (common.Pair) value);
        }
    }
}
