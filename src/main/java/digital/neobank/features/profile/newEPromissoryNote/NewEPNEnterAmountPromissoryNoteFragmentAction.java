/*
 * Binds a fragment and a case number into a no-argument callback. Case 0 runs the fragment's
 * confirm routine, and every other number runs its close routine.
 */
package digital.neobank.features.profile.newEPromissoryNote;

import kotlin.jvm.functions.Function0;

public final class NewEPNEnterAmountPromissoryNoteFragmentAction implements Function0 {
    public final int caseId;
    public final NewEPNEnterAmountPromissoryNoteFragment fragment;

    public NewEPNEnterAmountPromissoryNoteFragmentAction(NewEPNEnterAmountPromissoryNoteFragment newEPNEnterAmountPromissoryNoteFragment, int i) {
        this.caseId = i;
        this.fragment = newEPNEnterAmountPromissoryNoteFragment;
    }

    @Override // callbacks.Function0
    public final Object invoke() {
        // Only 0 selects confirm, so a caseId of 1 or any other value, including a negative one,
        // closes.
        switch (this.caseId) {
            case 0:
                return NewEPNEnterAmountPromissoryNoteFragment.onConfirmAction(this.fragment);
            default:
                return NewEPNEnterAmountPromissoryNoteFragment.onCloseAction(this.fragment);
        }
    }
}
