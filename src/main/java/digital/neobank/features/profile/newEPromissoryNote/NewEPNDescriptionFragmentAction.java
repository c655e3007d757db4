/*
 * Binds a fragment and a case number into a no-argument callback. Each invocation runs one of four
 * static fragment routines: back for 0, next for 1, cancel for 2, and dismiss for any other
 * number.
 */
package digital.neobank.features.profile.newEPromissoryNote;

import kotlin.jvm.functions.Function0;

public final class NewEPNDescriptionFragmentAction implements Function0 {
    public final int caseId;
    public final NewEPNDescriptionFragment fragment;

    public NewEPNDescriptionFragmentAction(NewEPNDescriptionFragment newEPNDescriptionFragment, int i) {
        this.caseId = i;
        this.fragment = newEPNDescriptionFragment;
    }

    @Override // callbacks.Function0
    public final Object invoke() {
        // An out-of-range caseId, such as 7, falls through to the dismiss routine rather than
        // failing.
        switch (this.caseId) {
            case 0:
                return NewEPNDescriptionFragment.onBackAction(this.fragment);
            case 1:
                return NewEPNDescriptionFragment.onNextAction(this.fragment);
            case 2:
                return NewEPNDescriptionFragment.onCancelAction(this.fragment);
            default:
                return NewEPNDescriptionFragment.onDismissAction(this.fragment);
        }
    }
}
