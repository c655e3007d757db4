/*
 * Wraps one of the one-argument handlers of NewEpnVerificationBeneficiaryInformationFragment in a
 * callback object. The index given at construction picks the handler, and invoke casts its
 * argument to that handler's type, either a server error, an EPN response or a failure, before
 * passing it on with the stored fragment.
 */
package digital.neobank.features.profile.newEPromissoryNote;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

public final class NewEpnVerificationBeneficiaryInformationCallback implements CallbackTypes.ValueCallback {
    public final int index;
    public final NewEpnVerificationBeneficiaryInformationFragment fragment;

    public NewEpnVerificationBeneficiaryInformationCallback(NewEpnVerificationBeneficiaryInformationFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                // A mismatched argument type throws ClassCastException at this cast, before the
                // handler runs.
                return NewEpnVerificationBeneficiaryInformationFragment.onServerError(this.fragment, (GeneralServerError) obj);
            case 1:
                return NewEpnVerificationBeneficiaryInformationFragment.onEpnLoaded(this.fragment, (GetEpnResponse) obj);
            case 2:
                // Takes the same response type as index 1 but sends it to a different handler, so
                // mixing up these two indices still passes the cast.
                return NewEpnVerificationBeneficiaryInformationFragment.onOwnerClientTypeLoaded(this.fragment, (GetEpnResponse) obj);
            // Every index outside 0 to 2 treats the object as a Failure.
            default:
                return NewEpnVerificationBeneficiaryInformationFragment.handleFailure(this.fragment, (Failure) obj);
        }
    }
}
