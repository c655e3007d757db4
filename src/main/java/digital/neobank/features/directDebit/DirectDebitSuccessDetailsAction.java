/*
 * Runs one of two no-argument actions on a stored DirectDebitSuccessDetailsFragment, chosen by $id
 * at construction, and returns the handler's result.
 */
package digital.neobank.features.directDebit;

import functions.NoArgCallback;

public final /* synthetic */ class DirectDebitSuccessDetailsAction implements NoArgCallback {
    public final /* synthetic */ DirectDebitSuccessDetailsFragment f$0;
    public final /* synthetic */ int $id;

    public /* synthetic */ DirectDebitSuccessDetailsAction(DirectDebitSuccessDetailsFragment directDebitSuccessDetailsFragment, int i) {
        this.$id = i;
        this.f$0 = directDebitSuccessDetailsFragment;
    }

    @Override // functions.NoArgCallback
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return DirectDebitSuccessDetailsFragment.handleNavigateBack$lambda$0(this.f$0);
            // Any id other than 0 runs the cancel-request handler, so only 0 selects navigating
            // back.
            default:
                return DirectDebitSuccessDetailsFragment.handleCancelRequest$lambda$0(this.f$0);
        }
    }
}
