/*
 * Routes one-argument results into DrugStoreViewModel handlers: a biometric result, and the
 * failure and success outcomes of several fetches and tasks. The kind chosen at construction picks
 * the handler and the cast applied to the value, so each instance is bound to exactly one outcome.
 */
package digital.neobank.features.drugStore;

import digital.neobank.core.exception.Failure;
import digital.neobank.features.profile.digitalSignature.GetLastRequestUserDigitalSignatureResponse;
import digital.neobank.features.profile.document.drugStore.GetBuyerReceiptsResponseItem;
import digital.neobank.features.profile.document.drugStore.GetBuyerResponse;
import digital.neobank.features.profile.document.drugStore.GetReceiptPaymentOptionsResponse;
import digital.neobank.features.profile.document.drugStore.RejectReasonsResponse;
import digital.neobank.features.profile.document.drugStore.VerifyReceiptResponse;

import java.util.List;

public final class DrugstoreReceiptCallback implements CallbackTypes.ValueCallback {
    public final int kind;
    /**
     * The view model is passed as the first argument to every static handler; this class keeps no
     * other state.
     */
    public final DrugStoreViewModel owner;

    public DrugstoreReceiptCallback(DrugStoreViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        // Most fetchers take a consecutive failure/success pair: 1–2 buyer, 3–4 signature, 5–6
        // receipt item, 7–8 payment options, 9–10 receipts list, 11–12 reject reasons, and 14
        // onward verify receipt. Only kind 13, for the PIN set, has a failure handler and no
        // success kind.
        switch (kind) {
            case 0:
                // Unboxes the Boolean, so a null value throws NullPointerException here before the
                // handler is reached.
                boolean biometricSuccess = ((Boolean) value).booleanValue();
                return DrugStoreViewModel.PinAuthenticator.onBiometricResult(owner, biometricSuccess);
            case 1:
                return DrugStoreViewModel.BuyerFetcher.onBuyerFailure(owner, (Failure) value);
            case 2:
                return DrugStoreViewModel.BuyerFetcher.onBuyerSuccess(owner, (GetBuyerResponse) value);
            case 3:
                return DrugStoreViewModel.SignatureFetcher.onSignatureFailure(owner, (Failure) value);
            case 4:
                return DrugStoreViewModel.SignatureFetcher.onSignatureSuccess(owner, (GetLastRequestUserDigitalSignatureResponse) value);
            case 5:
                return DrugStoreViewModel.ReceiptItemFetcher.onReceiptItemFailure(owner, (Failure) value);
            case 6:
                return DrugStoreViewModel.ReceiptItemFetcher.onReceiptItemSuccess(owner, (GetBuyerReceiptsResponseItem) value);
            case 7:
                return DrugStoreViewModel.PaymentOptionsFetcher.onPaymentOptionsFailure(owner, (Failure) value);
            case 8:
                return DrugStoreViewModel.PaymentOptionsFetcher.onPaymentOptionsSuccess(owner, (GetReceiptPaymentOptionsResponse) value);
            case 9:
                return DrugStoreViewModel.ReceiptsListFetcher.onReceiptsListFailure(owner, (Failure) value);
            case 10:
                // The list is passed on raw; its element type is not checked at this point.
                return DrugStoreViewModel.ReceiptsListFetcher.onReceiptsListSuccess(owner, (List) value);
            case 11:
                return DrugStoreViewModel.RejectReceiptTask.onRejectReasonsFailure(owner, (Failure) value);
            case 12:
                return DrugStoreViewModel.RejectReceiptTask.onRejectReasonsSuccess(owner, (RejectReasonsResponse) value);
            case 13:
                return DrugStoreViewModel.PinSetTask.onPinSetFailure(owner, (Failure) value);
            case 14:
                return DrugStoreViewModel.VerifyReceiptTask.onVerifyReceiptFailure(owner, (Failure) value);
            // Kind 15 and every kind above 14 land here and cast the value to
            // VerifyReceiptResponse.
            default:
                return DrugStoreViewModel.VerifyReceiptTask.onVerifyReceiptSuccess(owner, (VerifyReceiptResponse) value);
        }
    }
}
