/*
 * Wraps one of two static handlers of NewEPNEnterAmountPromissoryNoteFragment as a one-argument
 * Kotlin function, chosen by caseIndex: 0 passes a GetEpnResponse to onEpnLoaded, and any other
 * value passes a List to onReasonsReceived.
 */
package digital.neobank.features.profile.newEPromissoryNote;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class NewEPNEnterAmountFragmentCallback implements Function1 {
    // Chooses which fragment handler invoke() forwards to.
    public final int caseIndex;
    public final NewEPNEnterAmountPromissoryNoteFragment fragment;

    public NewEPNEnterAmountFragmentCallback(NewEPNEnterAmountPromissoryNoteFragment newEPNEnterAmountPromissoryNoteFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = newEPNEnterAmountPromissoryNoteFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                // The cast fails with ClassCastException if the value does not match the selected
                // case.
                return NewEPNEnterAmountPromissoryNoteFragment.onEpnLoaded(this.fragment, (GetEpnResponse) obj);
            default:
                return NewEPNEnterAmountPromissoryNoteFragment.onReasonsReceived(this.fragment, (List) obj);
        }
    }
}
