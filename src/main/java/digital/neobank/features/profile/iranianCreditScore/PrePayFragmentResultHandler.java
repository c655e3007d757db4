/*
 * Routes a one-argument callback to the pre-pay fragment: index 0 passes a Boolean to
 * onAccountUpdated, and every other index casts the value to ICSCreateResponseDto for
 * onCreateResponse.
 */
package digital.neobank.features.profile.iranianCreditScore;

import kotlin.jvm.functions.Function1;

public final class PrePayFragmentResultHandler implements Function1 {

    public final IranianCreditScorePrePayFragment fragment;
    // selects which fragment callback this instance forwards to
    public final int index;

    public PrePayFragmentResultHandler(IranianCreditScorePrePayFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.index) {
            case 0:
                return IranianCreditScorePrePayFragment.onAccountUpdated(this.fragment, (Boolean) value);
            default:
                // This handler takes the response before the fragment, the reverse order of the
                // other branch.
                return IranianCreditScorePrePayFragment.onCreateResponse((ICSCreateResponseDto) value, this.fragment);
        }
    }
}
