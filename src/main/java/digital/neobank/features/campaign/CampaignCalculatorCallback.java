/*
 * Adapts the calculator fragment's two result handlers to Kotlin's Function1. Kind 0 shows the
 * chance result, and every other kind shows the average balance result; both receive the argument
 * cast to ChanceCalculationResponse.
 */
package digital.neobank.features.campaign;

import kotlin.jvm.functions.Function1;

// Runs one of the calculator's result callbacks, chosen by kind.
public final class CampaignCalculatorCallback implements Function1 {
    public final int kind;
    public final CampaignCalculatorFragment fragment;

    public CampaignCalculatorCallback(CampaignCalculatorFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg) {
        // An unexpected kind does not fail here, because every value other than 0 falls to the
        // average-balance handler.
        switch (kind) {
            case 0:
                return CampaignCalculatorFragment.showChancesResult(fragment, (ChanceCalculationResponse) arg);
            default:
                return CampaignCalculatorFragment.showAverageBalanceResult(fragment, (ChanceCalculationResponse) arg);
        }
    }
}
