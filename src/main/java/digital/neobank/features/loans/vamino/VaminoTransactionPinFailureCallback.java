/*
 * Feeds one observed value into a VaminoTransactionPinFragment handler picked by the case index.
 * Indices 0 and 1 route a failure or a server error. Index 2, index 3 and any other index route
 * Boolean updates to onLoadingChanged, onResultChanged and onStateChanged.
 */
package digital.neobank.features.loans.vamino;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

public final class VaminoTransactionPinFailureCallback implements Z3.l_2 {
    public final int caseIndex;
    public final VaminoTransactionPinFragment fragment;

    public VaminoTransactionPinFailureCallback(VaminoTransactionPinFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.caseIndex) {
            case 0:
                return VaminoTransactionPinFragment.handleFailure(this.fragment, (Failure)p);
            case 1:
                return VaminoTransactionPinFragment.handleServerError(this.fragment, (GeneralServerError)p);
            case 2:
                // The Boolean cast accepts null, so whether a null update is tolerated depends on
                // the fragment handler.
                return VaminoTransactionPinFragment.onLoadingChanged(this.fragment, (Boolean)p);
            case 3:
                return VaminoTransactionPinFragment.onResultChanged(this.fragment, (Boolean)p);
            default: {
                return VaminoTransactionPinFragment.onStateChanged(this.fragment, (Boolean)p);
            }
        }
    }
}
