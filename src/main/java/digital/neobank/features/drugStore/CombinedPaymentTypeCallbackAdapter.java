/*
 * Sends a single ValueCallback to one of three static handlers on
 * DrugstoreSelectCombinedPaymentTypeFragment, chosen by the fixed kind. Kind 0 passes a selected
 * PaymentOptions, kind 1 passes a VerifyReceiptResponse to onReceiptVerified, and every other kind
 * passes the same type to onReceiptVerifyResult.
 */
package digital.neobank.features.drugStore;

import digital.neobank.features.profile.document.drugStore.PaymentOptions;
import digital.neobank.features.profile.document.drugStore.VerifyReceiptResponse;

public final class CombinedPaymentTypeCallbackAdapter implements CallbackTypes.ValueCallback {
    public final int kind;
    public final DrugstoreSelectCombinedPaymentTypeFragment target;

    public CombinedPaymentTypeCallbackAdapter(DrugstoreSelectCombinedPaymentTypeFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0:
                return DrugstoreSelectCombinedPaymentTypeFragment.onPaymentOptionSelected(target, (PaymentOptions) p0);
            case 1:
                return DrugstoreSelectCombinedPaymentTypeFragment.onReceiptVerified(target, (VerifyReceiptResponse) p0);
        }
        // Kind 1 and this fallback take the same VerifyReceiptResponse type. Mixing up the two
        // kinds therefore fails no cast and only calls the other handler.
        return DrugstoreSelectCombinedPaymentTypeFragment.onReceiptVerifyResult(target, (VerifyReceiptResponse) p0);
    }
}
