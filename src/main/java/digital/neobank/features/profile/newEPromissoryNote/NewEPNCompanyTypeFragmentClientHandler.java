/*
 * Adapts a fragment and a ClientType into a one-argument callback, with the constructor used
 * choosing which of two static fragment routines receives the value. The argument order of the
 * constructor sets caseId, and invoke switches on it to cast the incoming object to the type that
 * routine expects. Both routines receive the captured clientType and fragment along with the
 * value.
 */
package digital.neobank.features.profile.newEPromissoryNote;

import kotlin.jvm.functions.Function1;
import kotlin.Pair;

public final class NewEPNCompanyTypeFragmentClientHandler implements Function1 {
    /**
     * This is fixed by the constructor chosen: (clientType, fragment) sets 1 and (fragment,
     * clientType) sets 0.
     */
    public final int caseId;
    public final ClientType clientType;
    public final NewEPNCompanyTypeFragment fragment;

    public NewEPNCompanyTypeFragmentClientHandler(ClientType clientType, NewEPNCompanyTypeFragment newEPNCompanyTypeFragment) {
        this.caseId = 1;
        this.clientType = clientType;
        this.fragment = newEPNCompanyTypeFragment;
    }

    public NewEPNCompanyTypeFragmentClientHandler(NewEPNCompanyTypeFragment newEPNCompanyTypeFragment, ClientType clientType) {
        this.caseId = 0;
        this.fragment = newEPNCompanyTypeFragment;
        this.clientType = clientType;
    }

    @Override // callbacks.Function1
    public final Object invoke(Object obj) {
        // Case 0 expects a GetEpnResponse. Every other value, which in practice is 1, expects a
        // Pair. Passing the wrong type throws ClassCastException before the fragment routine runs.
        switch (this.caseId) {
            case 0:
                GetEpnResponse getEpnResponse = (GetEpnResponse) obj;
                NewEPNCompanyTypeFragment newEPNCompanyTypeFragment = this.fragment;
                return NewEPNCompanyTypeFragment.onEpnLoadedForClientType(getEpnResponse, this.clientType, newEPNCompanyTypeFragment);
            default:
                NewEPNCompanyTypeFragment newEPNCompanyTypeFragment2 = this.fragment;
                Pair pair = (Pair) obj;
                return NewEPNCompanyTypeFragment.onClientTypeResult(this.clientType, newEPNCompanyTypeFragment2, pair);
        }
    }
}
