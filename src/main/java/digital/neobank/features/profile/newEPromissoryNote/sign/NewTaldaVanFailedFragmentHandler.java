/*
 * Wraps the three static click handlers of NewTaldaVanFailedFragment as a no-argument Kotlin
 * function, so one class serves the retry, close and back actions.
 */
package digital.neobank.features.profile.newEPromissoryNote.sign;

import kotlin.jvm.functions.Function0;

// Dispatches to one of the fragment's callbacks, chosen by index.
public final class NewTaldaVanFailedFragmentHandler implements Function0 {
    public final int which;
    public final NewTaldaVanFailedFragment fragment;

    public NewTaldaVanFailedFragmentHandler(NewTaldaVanFailedFragment newTaldaVanFailedFragment, int which) {
        this.which = which;
        this.fragment = newTaldaVanFailedFragment;
    }

    @Override // CallbackTypes.Function0
    public final Object invoke() {
        // Index 0 retries and 1 closes; every other value, not only 2, goes back. invoke returns
        // whatever the chosen handler returns.
        switch (this.which) {
            case 0:
                return NewTaldaVanFailedFragment.onRetryClick(this.fragment);
            case 1:
                return NewTaldaVanFailedFragment.onCloseClick(this.fragment);
            default:
                return NewTaldaVanFailedFragment.onBackClick(this.fragment);
        }
    }
}
