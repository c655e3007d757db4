/*
 * Dispatches one argument to a handler for the digital-sign processing screen according to the
 * case index. Indices 0 and 1 pass a server error or a failure to the fragment's own handlers.
 * Index 2 passes a step-status list, and any other index passes a navigation code, to
 * DigitalSignStatusObserver together with the fragment.
 */
package digital.neobank.features.loans.vamino;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;
import digital.neobank.features.advanceMoney.GetSyncedAdvanceMoneyStepStatusListResponse;

public final class VaminoDigitalSignProcessingFunction implements Z3.l_2 {
    public final int caseIndex;
    public final VaminoDigitalSignProcessingFragment fragment;

    public VaminoDigitalSignProcessingFunction(VaminoDigitalSignProcessingFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.caseIndex) {
            case 0:
                return VaminoDigitalSignProcessingFragment.handleServerError(this.fragment, (GeneralServerError)p);
            case 1:
                return VaminoDigitalSignProcessingFragment.handleFailure(this.fragment, (Failure)p);
            case 2:
                return DigitalSignStatusObserver.onStepStatusList(this.fragment, (GetSyncedAdvanceMoneyStepStatusListResponse)p);
            default: {
                // A cast to Integer lets null through, so a null code reaches the observer as null
                // rather than failing here.
                return DigitalSignStatusObserver.onNavigationCode(this.fragment, (Integer)p);
            }
        }
    }
}
