/*
 * Wraps the confirm and back handlers of NewTaldaVanSuccessFragment as a no-argument Kotlin
 * function chosen by a fixed index.
 */
package digital.neobank.features.profile.newEPromissoryNote.sign;

import kotlin.jvm.functions.Function0;

// Dispatches to one of the fragment's callbacks, chosen by index.
public final class NewTaldaVanSuccessFragmentHandler implements Function0 {
    public final int which;
    public final NewTaldaVanSuccessFragment fragment;

    public NewTaldaVanSuccessFragmentHandler(NewTaldaVanSuccessFragment newTaldaVanSuccessFragment, int which) {
        this.which = which;
        this.fragment = newTaldaVanSuccessFragment;
    }

    @Override // CallbackTypes.Function0
    public final Object invoke() {
        // Only index 0 confirms; every other index, including negative ones, runs the back
        // handler.
        switch (this.which) {
            case 0:
                return NewTaldaVanSuccessFragment.onConfirmClick(this.fragment);
            default:
                return NewTaldaVanSuccessFragment.onBackClick(this.fragment);
        }
    }
}
