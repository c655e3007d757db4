/*
 * Feeds one value from the signing-processing screen to either its error handler or its status
 * handler, chosen by the constructor's index. The value is first cast to GeneralServerError or
 * SigningStatus.
 */
package digital.neobank.features.directDebit;

import digital.neobank.core.util.GeneralServerError;

import kotlin.jvm.functions.Function1;

public final class DirectDebitSignProcessingCallback implements Function1 {
    public final /* synthetic */ int index;
    public final /* synthetic */ DirectDebitDigitalSignProcessingFragment fragment;

    public /* synthetic */ DirectDebitSignProcessingCallback(DirectDebitDigitalSignProcessingFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Index 0 takes errors; every other index treats the value as a SigningStatus, so a
        // mismatched value throws ClassCastException.
        switch (this.index) {
            case 0:
                return DirectDebitDigitalSignProcessingFragment.handleError(this.fragment, (GeneralServerError) obj);
            default:
                return DirectDebitDigitalSignProcessingFragment.onSigningStatus(this.fragment, (SigningStatus) obj);
        }
    }
}
