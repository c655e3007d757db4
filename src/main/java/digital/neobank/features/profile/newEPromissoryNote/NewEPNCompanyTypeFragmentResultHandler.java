/*
 * Wraps a fragment and a case number as a one-argument callback. invoke sends the incoming value,
 * cast to the type that case expects, to one of four static fragment routines. Case 0 takes a
 * loaded GetEpnResponse, cases 1 and 2 take a Failure, and any other number takes a
 * GeneralServerError.
 */
package digital.neobank.features.profile.newEPromissoryNote;

import kotlin.jvm.functions.Function1;
import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

public final class NewEPNCompanyTypeFragmentResultHandler implements Function1 {
    /**
     * Chosen by the creator of the handler. Any value outside 0 to 2 falls into the server-error
     * branch.
     */
    public final int caseId;
    public final NewEPNCompanyTypeFragment fragment;

    public NewEPNCompanyTypeFragmentResultHandler(NewEPNCompanyTypeFragment newEPNCompanyTypeFragment, int i) {
        this.caseId = i;
        this.fragment = newEPNCompanyTypeFragment;
    }

    @Override // callbacks.Function1
    public final Object invoke(Object obj) {
        // The cast in each branch must match the value actually delivered. A mismatch throws
        // ClassCastException before the fragment routine runs.
        switch (this.caseId) {
            case 0:
                return NewEPNCompanyTypeFragment.onEpnLoaded(this.fragment, (GetEpnResponse) obj);
            case 1:
                return NewEPNCompanyTypeFragment.onLoadFailure(this.fragment, (Failure) obj);
            case 2:
                return NewEPNCompanyTypeFragment.onRequestFailure(this.fragment, (Failure) obj);
            default:
                return NewEPNCompanyTypeFragment.onServerError(this.fragment, (GeneralServerError) obj);
        }
    }
}
