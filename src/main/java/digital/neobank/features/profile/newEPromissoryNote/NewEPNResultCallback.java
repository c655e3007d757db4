package digital.neobank.features.profile.newEPromissoryNote;

import kotlin.jvm.functions.Function0;

/**
 * Routes result screen actions. Type 0 confirms, 1 handles back, and any other value shows the
 * PDF.
 */
public final class NewEPNResultCallback implements Function0 {
    public final int callType;
    public final NewEPNResultFragment fragment;

    public NewEPNResultCallback(NewEPNResultFragment newEPNResultFragment, int i) {
        this.callType = i;
        this.fragment = newEPNResultFragment;
    }

    @Override
    public final Object invoke() {
        switch (callType) {
            case 0:
                return NewEPNResultFragment.onConfirmClicked(this.fragment);
            case 1:
                return NewEPNResultFragment.onBackPressedHandled(this.fragment);
            default:
                return NewEPNResultFragment.onShowPdfClicked(this.fragment);
        }
    }
}
