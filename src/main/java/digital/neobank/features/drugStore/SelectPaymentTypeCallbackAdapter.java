/*
 * Routes one ValueCallback to six handlers of DrugstoreSelectPaymentTypeFragment. Kind 0 carries a
 * server error, 1 loaded payment options, 2 a selected option, 3 a Failure and 4 a verified
 * receipt; any other kind carries the verify result. Each adapter instance is bound to one kind,
 * so the fragment needs a separate instance for each event it observes.
 */
package digital.neobank.features.drugStore;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;
import digital.neobank.features.profile.document.drugStore.GetReceiptPaymentOptionsResponse;
import digital.neobank.features.profile.document.drugStore.PaymentOptions;
import digital.neobank.features.profile.document.drugStore.VerifyReceiptResponse;

public final class SelectPaymentTypeCallbackAdapter implements CallbackTypes.ValueCallback {
    public final int kind;
    public final DrugstoreSelectPaymentTypeFragment target;

    public SelectPaymentTypeCallbackAdapter(DrugstoreSelectPaymentTypeFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0) {
        // p0 is cast without a type check. For example, a kind 1 adapter must only receive
        // GetReceiptPaymentOptionsResponse, or a ClassCastException is thrown.
        switch (kind) {
            case 0:
                return DrugstoreSelectPaymentTypeFragment.onServerError(target, (GeneralServerError) p0);
            case 1:
                return DrugstoreSelectPaymentTypeFragment.onPaymentOptionsLoaded(target, (GetReceiptPaymentOptionsResponse) p0);
            case 2:
                return DrugstoreSelectPaymentTypeFragment.onPaymentOptionSelected(target, (PaymentOptions) p0);
            case 3:
                return DrugstoreSelectPaymentTypeFragment.onFailure(target, (Failure) p0);
            case 4:
                return DrugstoreSelectPaymentTypeFragment.onReceiptVerified(target, (VerifyReceiptResponse) p0);
        }
        // This fallback and kind 4 both take VerifyReceiptResponse and differ only in the handler
        // they call.
        return DrugstoreSelectPaymentTypeFragment.onReceiptVerifyResult(target, (VerifyReceiptResponse) p0);
    }
}
