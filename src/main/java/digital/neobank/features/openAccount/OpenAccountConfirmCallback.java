/*
 * Turns a fragment and a case number into a one-argument callback that hands the value to a submit
 * handler. Case 0 means success, 1 means server error, and any other number means failure.
 */
package digital.neobank.features.openAccount;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

import functions.ValueCallback;

public final class OpenAccountConfirmCallback implements ValueCallback {
    public final int caseId;
    public final OpenAccountConfirmFragment fragment;

    public OpenAccountConfirmCallback(OpenAccountConfirmFragment fragment, int id) {
        this.caseId = id;
        this.fragment = fragment;
    }

    // caseId selects which fragment handler receives the value
    @Override
    public final Object invoke(Object obj) {
        switch (caseId) {
            case 0:
                // Each cast throws ClassCastException if the value does not have the type that
                // this case expects.
                return OpenAccountConfirmFragment.onSubmitSuccess(fragment, (SubmitOpenAccountResponse) obj);
            case 1:
                return OpenAccountConfirmFragment.onSubmitError(fragment, (GeneralServerError) obj);
            default:
                return OpenAccountConfirmFragment.onSubmitFailure(fragment, (Failure) obj);
        }
    }
}
