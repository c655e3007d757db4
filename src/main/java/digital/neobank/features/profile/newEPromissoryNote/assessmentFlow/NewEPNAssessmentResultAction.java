/*
 * Adapts one of three NewEPNAssessmentFragment result handlers to a single-value callback. The
 * case index fixed at construction selects the handler, and invoke casts the incoming value to the
 * type that handler takes, passes it along with the stored fragment and returns the handler's
 * result.
 */
package digital.neobank.features.profile.newEPromissoryNote.assessmentFlow;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

/**
 * Callback dispatcher for NewEPNAssessmentFragment (result handlers).
 */
public final class NewEPNAssessmentResultAction implements CallbackTypes.ValueCallback {
    public NewEPNAssessmentResultAction(NewEPNAssessmentFragment fragment, int caseIndex) { this.fragment = fragment; this.caseIndex = caseIndex; }
    public final NewEPNAssessmentFragment fragment;
    public final int caseIndex;
    @Override
    public final Object invoke(Object value) {
        switch (caseIndex) {
            case 0: return NewEPNAssessmentFragment.handleFailureDialog(this.fragment, (Failure) value);
            case 1: return NewEPNAssessmentFragment.handleServerError(this.fragment, (GeneralServerError) value);
            // Every index other than 0 and 1 reaches handleFailureNavigation, which again takes
            // the value cast to Failure.
            default: return NewEPNAssessmentFragment.handleFailureNavigation(this.fragment, (Failure) value);
        }
    }
}
