/*
 * Defers one of two no-argument actions on the incomplete-note screen. Selector 0 calls the close
 * handler, and every other selector calls the nested continuation's pending-entry save. Each
 * receives the stored screen and returns that handler's result.
 */
package digital.neobank.features.profile.newEPromissoryNote;

import kotlin.jvm.functions.Function0;

public final class NewEPNNotCompleteCallback implements Function0 {
    public final int callType;
    public final NewEPNNotCompleteFragment fragment;

    public NewEPNNotCompleteCallback(NewEPNNotCompleteFragment newEPNNotCompleteFragment, int i) {
        this.callType = i;
        this.fragment = newEPNNotCompleteFragment;
    }

    @Override
    public final Object invoke() {
        switch (callType) {
            case 0:
                return NewEPNNotCompleteFragment.onCloseRequested(this.fragment);
            default:
                return NewEPNNotCompleteFragment.PaymentNoteSaveContinuation.persistPendingNoteEntry(this.fragment);
        }
    }
}
