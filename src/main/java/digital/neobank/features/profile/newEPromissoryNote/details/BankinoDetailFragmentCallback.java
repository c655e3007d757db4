/*
 * Adapts three handlers of NewEPNBankinoDetailFragment (back, next step and confirm) to a Kotlin
 * Function0. The callbackId fixed at construction picks which static handler invoke runs, and its
 * result is returned.
 */
package digital.neobank.features.profile.newEPromissoryNote.details;

import kotlin.jvm.functions.Function0;

public final class BankinoDetailFragmentCallback implements Function0 {
    public final int callbackId;
    public final NewEPNBankinoDetailFragment fragment;

    public BankinoDetailFragmentCallback(NewEPNBankinoDetailFragment newEPNBankinoDetailFragment, int i) {
        this.callbackId = i;
        this.fragment = newEPNBankinoDetailFragment;
    }

    @Override // CallbackTypes.Function0
    public final Object invoke() {
        // Id 0 runs back and id 1 runs next step; every other id, not just 2, falls to the confirm
        // handler.
        switch (this.callbackId) {
            case 0:
                return NewEPNBankinoDetailFragment.onBackRequested$lambda$3(this.fragment);
            case 1:
                return NewEPNBankinoDetailFragment.onNextStepRequested$lambda$2(this.fragment);
            default:
                return NewEPNBankinoDetailFragment.onConfirmRequested$lambda$1(this.fragment);
        }
    }
}
