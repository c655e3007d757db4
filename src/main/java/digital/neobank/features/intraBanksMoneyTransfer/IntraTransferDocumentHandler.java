/*
 * Result callback for a SatnaPlus document upload on IntraBankTransferViewModel. Kind 0 sends a
 * Failure to UploadSatnaPlusDocumentAction.onFailure, and any other kind sends the upload response
 * to onSuccess. Both receive the int value captured at construction.
 */
package digital.neobank.features.intraBanksMoneyTransfer;

import callbacks.ValueCallback;
import digital.neobank.core.exception.Failure;

public final class IntraTransferDocumentHandler implements ValueCallback {
    public final IntraBankTransferViewModel callbacks;
    public final int kind;
    public final int value;

    /**
     * value comes before kind in the parameter list, so swapping the two ints at a call site still
     * compiles.
     */
    public IntraTransferDocumentHandler(IntraBankTransferViewModel callbacks, int value, int kind) {
        this.kind = kind;
        this.callbacks = callbacks;
        this.value = value;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                return UploadSatnaPlusDocumentAction.onFailure(this.callbacks, this.value, (Failure) p0);
            default:
                return UploadSatnaPlusDocumentAction.onSuccess(this.callbacks, this.value, (SatnaPlusUploadDocumentResponseDto) p0);
        }
    }
}
