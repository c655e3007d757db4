/*
 * Wraps the refresh and back handlers of NewTaldaVanWaitingFragment as a no-argument Kotlin
 * function chosen by a fixed index.
 */
package digital.neobank.features.profile.newEPromissoryNote.sign;

import kotlin.jvm.functions.Function0;

// Dispatches to one of the fragment's callbacks, chosen by index.
public final class NewTaldaVanWaitingFragmentHandler implements Function0 {
    public final int which;
    public final NewTaldaVanWaitingFragment fragment;

    public NewTaldaVanWaitingFragmentHandler(NewTaldaVanWaitingFragment newTaldaVanWaitingFragment, int which) {
        this.which = which;
        this.fragment = newTaldaVanWaitingFragment;
    }

    @Override // CallbackTypes.Function0
    public final Object invoke() {
        // Only index 0 refreshes; every other index falls through to the back handler.
        switch (this.which) {
            case 0:
                return NewTaldaVanWaitingFragment.onRefreshClick(this.fragment);
            default:
                return NewTaldaVanWaitingFragment.onBackClick(this.fragment);
        }
    }
}
