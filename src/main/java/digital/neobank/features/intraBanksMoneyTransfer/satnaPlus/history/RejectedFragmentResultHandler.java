/*
 * Adapts one SatnaPlusRejectedFragment callback to the single-argument ValueCallback interface.
 * The int selector fixed at construction chooses which static fragment method gets the value, and
 * the stored fragment is always passed as the first argument.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.history;

import CallbackTypes.ValueCallback;

import digital.neobank.core.util.BankAccountBriefDto;
import digital.neobank.features.intraBanksMoneyTransfer.GetSatnaPlusDetailsResponseDto;

public final class RejectedFragmentResultHandler implements ValueCallback {

    public final SatnaPlusRejectedFragment fragment;
    public final int selector;

    public RejectedFragmentResultHandler(final SatnaPlusRejectedFragment fragment, final int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object p0) {
        // Selector 0 treats the value as a BankAccountBriefDto. Every other selector, negatives
        // included, casts it to GetSatnaPlusDetailsResponseDto, so a mismatched value throws
        // ClassCastException.
        switch (selector) {
            case 0:
                return SatnaPlusRejectedFragment.onRejectedReasonsClicked(fragment, (BankAccountBriefDto) p0);
            default:
                return SatnaPlusRejectedFragment.onDetailsLoaded(fragment, (GetSatnaPlusDetailsResponseDto) p0);
        }
    }
}
