/*
 * Exposes two handlers of the signing-waiting screen as a no-argument Kotlin function. Index 0
 * starts observing mandate status, and any other index runs the home-navigation callback.
 */
package digital.neobank.features.directDebit;

import kotlin.jvm.functions.Function0;

public final class DirectDebitSignWaitingAction implements Function0 {
    public final /* synthetic */ int index;
    public final /* synthetic */ DirectDebitDigitalSignWaitingFragment fragment;

    public /* synthetic */ DirectDebitSignWaitingAction(DirectDebitDigitalSignWaitingFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return DirectDebitDigitalSignWaitingFragment.observeMandateStatus(this.fragment);
            default:
                return DirectDebitDigitalSignWaitingFragment.navigateHomeCallback(this.fragment);
        }
    }
}
