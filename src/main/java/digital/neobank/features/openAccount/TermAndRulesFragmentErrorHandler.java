/*
 * Wraps a one-argument error callback for an OpenAccountTermAndRulesFragment: index 0 passes the
 * value on as a Failure, and every other index passes it as a GeneralServerError.
 */
package digital.neobank.features.openAccount;

import callbacks.ValueCallback;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

public final class TermAndRulesFragmentErrorHandler implements ValueCallback {
    public final int index;
    public final OpenAccountTermAndRulesFragment fragment;

    public TermAndRulesFragmentErrorHandler(OpenAccountTermAndRulesFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // The handlers are static, so the fragment is passed to them as their first argument to
        // give them the instance to act on.
        switch (index) {
            case 0:
                return OpenAccountTermAndRulesFragment.handleFailure(fragment, (Failure) value);
            // A value that is not a GeneralServerError fails the cast here with
            // ClassCastException, while null passes the cast unchanged.
            default:
                return OpenAccountTermAndRulesFragment.handleServerError(fragment, (GeneralServerError) value);
        }
    }
}
