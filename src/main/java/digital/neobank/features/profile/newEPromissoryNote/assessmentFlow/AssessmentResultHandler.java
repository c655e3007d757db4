/*
 * Wraps four static handlers on NewEPNAssessmentSuccessFragment as one single-argument function,
 * choosing among them by the index given at construction. Index 0 and index 2 pass a Failure,
 * index 1 passes a GeneralServerError, and any other index passes a GetEpnResponse, each together
 * with the held fragment.
 */
package digital.neobank.features.profile.newEPromissoryNote.assessmentFlow;

import kotlin.jvm.functions.Function1;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;
import digital.neobank.features.profile.newEPromissoryNote.GetEpnResponse;

public final class AssessmentResultHandler
implements Function1 {
    public final int index;
    public final NewEPNAssessmentSuccessFragment fragment;

    public AssessmentResultHandler(NewEPNAssessmentSuccessFragment newEPNAssessmentSuccessFragment, int n) {
        this.index = n;
        this.fragment = newEPNAssessmentSuccessFragment;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.index) {
            case 0: {
                return NewEPNAssessmentSuccessFragment.onViewCreated$lambda6$lambda0(this.fragment, (Failure)object);
            }
            case 1: {
                return NewEPNAssessmentSuccessFragment.onViewCreated$lambda6$lambda2(this.fragment, (GeneralServerError)object);
            }
            case 2: {
                return NewEPNAssessmentSuccessFragment.onViewCreated$lambda6$lambda8(this.fragment, (Failure)object);
            }
        }
        // Every index other than 0, 1 and 2 lands here, so such a handler must only receive
        // GetEpnResponse values or the cast throws ClassCastException.
        return NewEPNAssessmentSuccessFragment.onViewCreated$lambda6$lambda4(this.fragment, (GetEpnResponse)object);
    }
}
