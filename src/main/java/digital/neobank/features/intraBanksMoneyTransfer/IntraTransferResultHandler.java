/*
 * Routes the results of IntraBankTransferViewModel's background work to static handlers by kind,
 * passing the view model with each result. Most kinds come in failure and success pairs for one
 * operation: transfer types (0, 1), SatnaPlus details (2, 3), the account list (4, 5), receipts
 * (7, 8), transfer submission (9, 10), organization and person forms (11 to 14), SatnaPlus
 * submission (15, 16), video upload (17, 18) and setting the transaction PIN (19 and default).
 * Kind 6 has only a success handler for loaded accounts.
 */
package digital.neobank.features.intraBanksMoneyTransfer;

import callbacks.ValueCallback;
import digital.neobank.core.exception.Failure;
import digital.neobank.features.accountTransactions.ReceiptResponse;

import java.util.List;

public final class IntraTransferResultHandler implements ValueCallback {
    public final IntraBankTransferViewModel callbacks;
    public final int kind;

    public IntraTransferResultHandler(IntraBankTransferViewModel callbacks, int kind) {
        this.kind = kind;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object p0) {
        // From kind 7 on, odd kinds take a Failure and even kinds a success value, so a kind off
        // by one casts the result to the wrong type and throws ClassCastException.
        switch (this.kind) {
            case 0:
                return LoadIntraTransferTypeRoutine.onIntraTransferTypeFailed(this.callbacks, (Failure) p0);
            case 1:
                return LoadIntraTransferTypeRoutine.onIntraTransferTypeLoaded(this.callbacks, (IntraTransferTypeResponseDto) p0);
            case 2:
                return LoadSatnaPlusDetailsRoutine.onSatnaPlusDetailsFailed(this.callbacks, (Failure) p0);
            case 3:
                return LoadSatnaPlusDetailsRoutine.onSatnaPlusDetailsLoaded(this.callbacks, (GetSatnaPlusDetailsResponseDto) p0);
            case 4:
                return LoadAccountListRoutine.onAccountListFailed(this.callbacks, (Failure) p0);
            case 5:
                // Kinds 5 and 6 both take a raw List, so the element type is not checked here.
                return LoadAccountListRoutine.onAccountListLoaded(this.callbacks, (List) p0);
            case 6:
                return LoadAccountsCoroutine.handleAccountsLoaded(this.callbacks, (List) p0);
            case 7:
                return RequestReceiptCoroutine.handleReceiptFailure(this.callbacks, (Failure) p0);
            case 8:
                return RequestReceiptCoroutine.handleReceiptLoaded(this.callbacks, (ReceiptResponse) p0);
            case 9:
                return SubmitIntraTransferCoroutine.handleSubmitFailure(this.callbacks, (Failure) p0);
            case 10:
                return SubmitIntraTransferCoroutine.handleSubmitSuccess(this.callbacks, (IntraTransferSubmitResponseDto) p0);
            case 11:
                return UploadSatnaOrganizationFormCoroutine.handleOrganizationUploadFailure(this.callbacks, (Failure) p0);
            case 12:
                return UploadSatnaOrganizationFormCoroutine.handleOrganizationUploaded(this.callbacks, (UploadSatnaPlusOrganizationFormResponse) p0);
            case 13:
                return UploadSatnaPersonFormCoroutine.handlePersonUploadFailure(this.callbacks, (Failure) p0);
            case 14:
                return UploadSatnaPersonFormCoroutine.handlePersonUploaded(this.callbacks, (UploadSatnaPlusPersonFormResponse) p0);
            case 15:
                return SubmitSatnaPlusAction.onFailure(this.callbacks, (Failure) p0);
            case 16:
                return SubmitSatnaPlusAction.onSuccess(this.callbacks, (SubmitSatnaPlusResponseDto) p0);
            case 17:
                return UploadSatnaPlusVideoAction.onFailure(this.callbacks, (Failure) p0);
            case 18:
                return UploadSatnaPlusVideoAction.onSuccess(this.callbacks, (UploadSatnaPlusVideoResponseDto) p0);
            case 19:
                return SetTransactionPinAction.onFailure(this.callbacks, (Failure) p0);
            default:
                // Kind 20 and any other unmatched kind reach this branch, and the value is passed
                // uncast, so any type is accepted.
                return SetTransactionPinAction.onSuccess(this.callbacks, p0);
        }
    }
}
