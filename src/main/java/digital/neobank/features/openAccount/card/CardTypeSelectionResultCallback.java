/*
 * Routes result values to one of three static handlers on the card type selection fragment, chosen
 * by the fixed selector: 0 for the Boolean outcome of opening the account, 1 for a Failure, and
 * any other number for a GeneralServerError.
 */
package digital.neobank.features.openAccount.card;

import CallbackTypes.ValueCallback;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

public final class CardTypeSelectionResultCallback implements ValueCallback {
    public final OpenAccountCardTypeSelectionFragment fragment;
    // Chooses which fragment handler this instance forwards to.
    public final int selector;

    public CardTypeSelectionResultCallback(OpenAccountCardTypeSelectionFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.selector) {
            case 0:
                return OpenAccountCardTypeSelectionFragment.handleOpenAccountResult(this.fragment, ((Boolean) value));
            case 1:
                return OpenAccountCardTypeSelectionFragment.handleFailure(this.fragment, (Failure) value);
            // Any selector besides 0 and 1 reaches this branch, so the value must be a
            // GeneralServerError or the cast throws ClassCastException.
            default:
                return OpenAccountCardTypeSelectionFragment.handleGeneralServerError(this.fragment, (GeneralServerError) value);
        }
    }
}
