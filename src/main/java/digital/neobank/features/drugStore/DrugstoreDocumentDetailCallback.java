/*
 * Adapts a one-argument callback to one of two static handlers on DrugstoreDocumentDetailFragment,
 * chosen by the integer kind given at construction. The incoming value is cast to the type that
 * handler expects.
 */
package digital.neobank.features.drugStore;

import digital.neobank.features.profile.document.drugStore.GetReceiptPaymentOptionsResponse;

import java.util.List;

public final class DrugstoreDocumentDetailCallback implements CallbackTypes.ValueCallback {
    public final int kind;
    public final DrugstoreDocumentDetailFragment fragment;

    public DrugstoreDocumentDetailCallback(DrugstoreDocumentDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // kind 0 treats the value as payment options; every other kind treats it as a receipt
        // List. A value of the wrong type fails the cast with ClassCastException.
        switch (kind) {
            case 0:
                return DrugstoreDocumentDetailFragment.onPaymentOptionsLoaded(fragment, (GetReceiptPaymentOptionsResponse) value);
            default:
                return DrugstoreDocumentDetailFragment.navigateToReceiptList(fragment, (List) value);
        }
    }
}
