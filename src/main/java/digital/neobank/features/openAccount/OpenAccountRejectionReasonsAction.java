/*
 * Wraps a fragment and the last open-account response in a no-argument callback. Which constructor
 * is used decides whether onPrimaryAction or onSecondaryAction runs.
 */
package digital.neobank.features.openAccount;

import functions.NoArgCallback;

public final class OpenAccountRejectionReasonsAction implements NoArgCallback {
    public final int caseId;
    public final GetLastOpenAccountResponse response;
    public final OpenAccountRejectionReasonsFragment fragment;

    /**
     * The two constructors differ only in argument order. Fragment first sets case 0, the primary
     * action, and swapping the arguments changes which handler runs.
     */
    public OpenAccountRejectionReasonsAction(OpenAccountRejectionReasonsFragment fragment, GetLastOpenAccountResponse response) {
        this.caseId = 0;
        this.fragment = fragment;
        this.response = response;
    }

    public OpenAccountRejectionReasonsAction(GetLastOpenAccountResponse response, OpenAccountRejectionReasonsFragment fragment) {
        this.caseId = 1;
        this.response = response;
        this.fragment = fragment;
    }

    // caseId is fixed by the constructor that was used
    @Override
    public final Object invoke() {
        switch (caseId) {
            case 0:
                return OpenAccountRejectionReasonsFragment.onPrimaryAction(response, fragment);
            default:
                return OpenAccountRejectionReasonsFragment.onSecondaryAction(response, fragment);
        }
    }
}
