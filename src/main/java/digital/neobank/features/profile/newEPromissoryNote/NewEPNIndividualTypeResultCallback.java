/*
 * Exposes four result handlers of NewEPNIndividualTypeFragment as one Kotlin Function1: case 0
 * takes a loaded GetEpnResponse, cases 1 and 2 take a Failure but go to different handlers, and
 * any other index takes a GeneralServerError.
 */
package digital.neobank.features.profile.newEPromissoryNote;

import kotlin.jvm.functions.Function1;
import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

public final class NewEPNIndividualTypeResultCallback implements Function1 {
    // Chooses which fragment handler invoke() forwards to.
    public final int caseIndex;
    public final NewEPNIndividualTypeFragment fragment;

    public NewEPNIndividualTypeResultCallback(NewEPNIndividualTypeFragment newEPNIndividualTypeFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = newEPNIndividualTypeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                return NewEPNIndividualTypeFragment.onEpnLoaded(this.fragment, (GetEpnResponse) obj);
            case 1:
                // The same Failure type reaches onEpnFailure or onLookupFailure purely by index,
                // so swapping 1 and 2 where the callback is created would route errors to the
                // other handler.
                return NewEPNIndividualTypeFragment.onEpnFailure(this.fragment, (Failure) obj);
            case 2:
                return NewEPNIndividualTypeFragment.onLookupFailure(this.fragment, (Failure) obj);
            default:
                return NewEPNIndividualTypeFragment.onServerError(this.fragment, (GeneralServerError) obj);
        }
    }
}
