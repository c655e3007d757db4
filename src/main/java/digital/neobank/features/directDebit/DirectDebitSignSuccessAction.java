/*
 * Holds the signing-success fragment and an index. On invoke it runs either the home-navigation
 * callback (index 0) or the success-dialog handler (any other index), returning that handler's
 * result.
 */
package digital.neobank.features.directDebit;

import kotlin.jvm.functions.Function0;

public final class DirectDebitSignSuccessAction implements Function0 {
    public final /* synthetic */ int index;
    public final /* synthetic */ DirectDebitDigitalSignSuccessFragment fragment;

    public /* synthetic */ DirectDebitSignSuccessAction(DirectDebitDigitalSignSuccessFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return DirectDebitDigitalSignSuccessFragment.navigateHomeCallback(this.fragment);
            default:
                return DirectDebitDigitalSignSuccessFragment.showSignSuccessDialog(this.fragment);
        }
    }
}
