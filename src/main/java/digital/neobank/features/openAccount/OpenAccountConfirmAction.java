/*
 * Turns a fragment and a case number into a no-argument callback. Case 0 runs
 * onSubmitStateChanged, any other number runs onBackClicked, and the handler's return value is
 * passed back.
 */
package digital.neobank.features.openAccount;

import functions.NoArgCallback;

public final class OpenAccountConfirmAction implements NoArgCallback {
    /**
     * Only 0 is matched, so 1, -1 or any other value all lead to the back handler.
     */
    public final int caseId;
    public final OpenAccountConfirmFragment fragment;

    public OpenAccountConfirmAction(OpenAccountConfirmFragment fragment, int id) {
        this.caseId = id;
        this.fragment = fragment;
    }

    // caseId selects which fragment handler is run
    @Override
    public final Object invoke() {
        switch (caseId) {
            case 0:
                return OpenAccountConfirmFragment.onSubmitStateChanged(fragment);
            default:
                return OpenAccountConfirmFragment.onBackClicked(fragment);
        }
    }
}
