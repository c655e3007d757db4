/*
 * Routes a single-argument Kotlin callback to one of four static handlers on
 * IranianCreditScoreHomeFragment, selected by the index fixed at construction. invoke casts the
 * incoming value to the type that handler expects, so the index must match the kind of value the
 * caller emits.
 */
package digital.neobank.features.profile.iranianCreditScore;

import kotlin.jvm.functions.Function1;
import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

public final class HomeFragmentResultHandler implements Function1 {

    public final IranianCreditScoreHomeFragment fragment;
    // selects which fragment callback this instance forwards to
    public final int index;

    public HomeFragmentResultHandler(IranianCreditScoreHomeFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.index) {
            case 0:
                return IranianCreditScoreHomeFragment.reloadData(this.fragment, (Boolean) value);
            case 1:
                return IranianCreditScoreHomeFragment.handleServerError(this.fragment, (GeneralServerError) value);
            case 2:
                return IranianCreditScoreHomeFragment.handleFailure(this.fragment, (Failure) value);
            // Any index above 2 casts to LatestICSResponseDto, so a non-null value of another type
            // throws ClassCastException here.
            default:
                return IranianCreditScoreHomeFragment.handleLatestReport(this.fragment, (LatestICSResponseDto) value);
        }
    }
}
