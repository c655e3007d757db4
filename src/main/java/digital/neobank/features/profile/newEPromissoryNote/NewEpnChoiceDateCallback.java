/*
 * Wraps one of the one-argument handlers of NewEPNChoiceDateFragment in a callback object. The
 * index given at construction picks the handler, and invoke casts its argument to the type that
 * handler expects before passing it on with the stored fragment.
 */
package digital.neobank.features.profile.newEPromissoryNote;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

public final class NewEpnChoiceDateCallback implements CallbackTypes.ValueCallback {
    public final int index;
    public final NewEPNChoiceDateFragment fragment;

    public NewEpnChoiceDateCallback(NewEPNChoiceDateFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                // If the object is not of the expected type, the cast throws ClassCastException
                // before the handler runs.
                return NewEPNChoiceDateFragment.handleFailure(this.fragment, (Failure) obj);
            case 1:
                return NewEPNChoiceDateFragment.handleDraftFailure(this.fragment, (Failure) obj);
            case 2:
                return NewEPNChoiceDateFragment.onEpnLoaded(this.fragment, (GetEpnResponse) obj);
            default:
                // Every index outside 0 to 2 treats the object as a GeneralServerError.
                return NewEPNChoiceDateFragment.onServerError(this.fragment, (GeneralServerError) obj);
        }
    }
}
