/*
 * Adapts one fragment to a single-argument callback: the selector given at construction picks
 * which static handler gets the value, cast to the type that handler expects.
 */
package digital.neobank.features.profile.document.nationalCard;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;
import digital.neobank.features.myAccounts.InitializedNewRequestChangeUserDocumentResponse;

public final class NationalCardUpdateCallback implements CallbackTypes.ValueCallback {
    // Selects which fragment callback invoke() forwards to.
    public final int selector;

    /**
     * Selectors 0 to 2 pick the server-error, failure and string handlers. Any other value, such
     * as 3 or -1, falls through to the initialized-request handler.
     */
    public NationalCardUpdateCallback(ProfileCheckForUpdateNationalCardFragment profileCheckForUpdateNationalCardFragment, int i) {
        this.selector = i;
        this.fragment = profileCheckForUpdateNationalCardFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast in each branch throws ClassCastException if the value passed does not match the
        // type the selector implies.
        switch (this.selector) {
            case 0:
                return ProfileCheckForUpdateNationalCardFragment.handleServerError(this.fragment, (GeneralServerError) obj);
            case 1:
                return ProfileCheckForUpdateNationalCardFragment.handleFailure(this.fragment, (Failure) obj);
            case 2:
                return ProfileCheckForUpdateNationalCardFragment.handleStringResult(this.fragment, (String) obj);
            default:
                return ProfileCheckForUpdateNationalCardFragment.handleInitializedRequest(this.fragment, (InitializedNewRequestChangeUserDocumentResponse) obj);
        }
    }

    public final ProfileCheckForUpdateNationalCardFragment fragment;
}
