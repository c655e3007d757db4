/*
 * Routes five handlers of NewEpnGuaranteeFormFragment through a single Kotlin Function0. The
 * callbackId set at construction selects among navigating back on dismiss, submitting the
 * guarantee, navigating back on success, navigating back on close and navigating back on cancel,
 * and invoke returns the handler's result.
 */
package digital.neobank.features.profile.newEPromissoryNote.guarantee;

import kotlin.jvm.functions.Function0;

public final class GuaranteeFormFragmentCallback implements Function0 {
    public final int callbackId;
    public final NewEpnGuaranteeFormFragment fragment;

    public GuaranteeFormFragmentCallback(NewEpnGuaranteeFormFragment newEpnGuaranteeFormFragment, int i) {
        this.callbackId = i;
        this.fragment = newEpnGuaranteeFormFragment;
    }

    @Override // CallbackTypes.Function0
    public final Object invoke() {
        // Ids 0 to 3 each select a named handler, and every other id goes to the cancel handler,
        // so an out-of-range id still navigates back rather than failing.
        switch (this.callbackId) {
            case 0:
                return NewEpnGuaranteeFormFragment.navigateBackOnDismiss$lambda$3(this.fragment);
            case 1:
                return NewEpnGuaranteeFormFragment.submitGuarantee$lambda$2(this.fragment);
            case 2:
                return NewEpnGuaranteeFormFragment.navigateBackOnSuccess$lambda$1(this.fragment);
            case 3:
                return NewEpnGuaranteeFormFragment.onNavigateBackOnClose$lambda$5(this.fragment);
            default:
                return NewEpnGuaranteeFormFragment.navigateBackOnCancel$lambda$4(this.fragment);
        }
    }
}
