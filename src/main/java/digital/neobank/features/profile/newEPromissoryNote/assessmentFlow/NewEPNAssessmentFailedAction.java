/*
 * Binds a NewEPNAssessmentFailedFragment to a fixed case index, so one no-argument callback type
 * can stand for several click and dismiss handlers. invoke passes the stored fragment to the
 * static handler that the index selects and returns whatever that handler returns.
 */
package digital.neobank.features.profile.newEPromissoryNote.assessmentFlow;

/**
 * Dispatches the no-argument callbacks of NewEPNAssessmentFailedFragment by case index.
 */
public final class NewEPNAssessmentFailedAction implements CallbackTypes.NoArgCallback {
    public NewEPNAssessmentFailedAction(NewEPNAssessmentFailedFragment fragment, int caseIndex) { this.fragment = fragment; this.caseIndex = caseIndex; }
    public final NewEPNAssessmentFailedFragment fragment;
    public final int caseIndex;
    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0: return NewEPNAssessmentFailedFragment.onPrimaryButtonClick(this.fragment);
            case 1: return NewEPNAssessmentFailedFragment.onSecondaryButtonClick(this.fragment);
            case 2: return NewEPNAssessmentFailedFragment.onRetryClick(this.fragment);
            case 3: return NewEPNAssessmentFailedFragment.onSupportClick(this.fragment);
            case 4: return NewEPNAssessmentFailedFragment.onCloseClick(this.fragment);
            case 5: return NewEPNAssessmentFailedFragment.onBackClick(this.fragment);
            // Any index outside 0 to 5, including a negative one, reaches onDismiss instead of
            // failing.
            default: return NewEPNAssessmentFailedFragment.onDismiss(this.fragment);
        }
    }
}
