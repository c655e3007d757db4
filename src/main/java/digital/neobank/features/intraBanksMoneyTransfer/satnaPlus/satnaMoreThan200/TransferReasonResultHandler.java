/*
 * Passes one result of the transfer-reason step to SatnaPlusTransferReasonFragment through
 * ValueCallback. The selector given at construction picks among three error handlers and two
 * upload-response handlers, and the stored fragment is supplied first on every call. Errors arrive
 * as a GeneralServerError, a Failure or a plain String message, and successful uploads as the
 * organization or person form response.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.satnaMoreThan200;

import CallbackTypes.ValueCallback;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;
import digital.neobank.features.intraBanksMoneyTransfer.UploadSatnaPlusOrganizationFormResponse;
import digital.neobank.features.intraBanksMoneyTransfer.UploadSatnaPlusPersonFormResponse;

public final class TransferReasonResultHandler implements ValueCallback {

    public final SatnaPlusTransferReasonFragment fragment;
    public final int selector;

    public TransferReasonResultHandler(final SatnaPlusTransferReasonFragment fragment, final int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object p0) {
        // Selectors 0 to 3 are explicit. Selector 4 and any other value cast to
        // UploadSatnaPlusPersonFormResponse, so an organization response sent there throws
        // ClassCastException.
        switch (selector) {
            case 0:
                return SatnaPlusTransferReasonFragment.handleServerError(fragment, (GeneralServerError) p0);
            case 1:
                return SatnaPlusTransferReasonFragment.onFailure(fragment, (Failure) p0);
            case 2:
                return SatnaPlusTransferReasonFragment.handleErrorMessage(fragment, (String) p0);
            case 3:
                return SatnaPlusTransferReasonFragment.onOrganizationFormUploaded(fragment, (UploadSatnaPlusOrganizationFormResponse) p0);
            default:
                return SatnaPlusTransferReasonFragment.onPersonFormUploaded(fragment, (UploadSatnaPlusPersonFormResponse) p0);
        }
    }
}
