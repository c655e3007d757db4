/*
 * Delivers one value to SatnaPlusPositiveDocumentsGuidFragment through ValueCallback. The
 * constructor's selector chooses between two static handlers, and both receive the stored
 * fragment.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.satnaMoreThan200;

import CallbackTypes.ValueCallback;

import digital.neobank.features.intraBanksMoneyTransfer.GetSatnaPlusDetailsResponseDto;

public final class PositiveDocumentsGuidResultHandler implements ValueCallback {

    public final SatnaPlusPositiveDocumentsGuidFragment fragment;
    public final int selector;

    public PositiveDocumentsGuidResultHandler(final SatnaPlusPositiveDocumentsGuidFragment fragment, final int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object p0) {
        // Selector 0 expects a GetSatnaPlusDetailsResponseDto. Every other selector casts to
        // Boolean, so details passed there throw ClassCastException.
        switch (selector) {
            case 0:
                return SatnaPlusPositiveDocumentsGuidFragment.handleDetailsLoaded(fragment, (GetSatnaPlusDetailsResponseDto) p0);
            default:
                return SatnaPlusPositiveDocumentsGuidFragment.onGuidAcknowledged(fragment, (Boolean) p0);
        }
    }
}
