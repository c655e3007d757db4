/*
 * Adapts three details-screen handlers to a one-argument Kotlin function. It picks the handler by
 * the index given at construction and casts the incoming object to the type that handler takes.
 */
package digital.neobank.features.directDebit;

import digital.neobank.features.profile.digitalSignature.GetLastRequestUserDigitalSignatureResponse;

import kotlin.jvm.functions.Function1;

public final class DirectDebitDetailsCallback implements Function1 {
    public final /* synthetic */ int index;
    public final /* synthetic */ DirectDebitDetailsFragment fragment;

    public /* synthetic */ DirectDebitDetailsCallback(DirectDebitDetailsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast runs before the handler, so an object of the wrong type for the chosen index
        // throws ClassCastException; a null argument passes the cast unchanged.
        switch (this.index) {
            case 0:
                return DirectDebitDetailsFragment.handleSignatureStatus(this.fragment, (GetLastRequestUserDigitalSignatureResponse) obj);
            case 1:
                return DirectDebitDetailsFragment.handleRevokeResult(this.fragment, (RevokeContractResponse) obj);
            default:
                // Any index other than 0 or 1 is treated as the mandate-creation case.
                return DirectDebitDetailsFragment.openCreateMandate(this.fragment, (CreateMandateDigest) obj);
        }
    }
}
