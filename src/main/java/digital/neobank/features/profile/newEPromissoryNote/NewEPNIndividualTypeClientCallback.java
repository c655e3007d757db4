/*
 * Binds a ClientType and a NewEPNIndividualTypeFragment into a one-argument function that forwards
 * to one of two static fragment handlers. Unlike the other callbacks, the case is fixed by which
 * constructor is used rather than passed in, and both handlers receive the stored client type.
 */
package digital.neobank.features.profile.newEPromissoryNote;

import kotlin.jvm.functions.Function1;
import tuples.ValuePair;

public final class NewEPNIndividualTypeClientCallback implements Function1 {
    /**
     * Set only by the constructors, to 0 or 1.
     */
    public final int caseIndex;
    public final ClientType clientType;
    public final NewEPNIndividualTypeFragment fragment;

    // The order of the constructor arguments selects the case: client type first gives case 0.
    public NewEPNIndividualTypeClientCallback(ClientType clientType, NewEPNIndividualTypeFragment newEPNIndividualTypeFragment) {
        this.caseIndex = 0;
        this.clientType = clientType;
        this.fragment = newEPNIndividualTypeFragment;
    }

    // Fragment first gives case 1.
    public NewEPNIndividualTypeClientCallback(NewEPNIndividualTypeFragment newEPNIndividualTypeFragment, ClientType clientType) {
        this.caseIndex = 1;
        this.fragment = newEPNIndividualTypeFragment;
        this.clientType = clientType;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                // Case 0 hands over the client type before the fragment, matching the parameter
                // order of onTextChangedResult; case 1 below reverses them.
                return NewEPNIndividualTypeFragment.onTextChangedResult(this.clientType, this.fragment, (ValuePair) obj);
            default:
                return NewEPNIndividualTypeFragment.onTextChangedEpnLoaded(this.fragment, this.clientType, (GetEpnResponse) obj);
        }
    }
}
