/*
 * Routes the outcome of a video upload back into PickPhotoViewModel. Each instance holds the view
 * model and an index, and invoke passes the received value to the static handler of one upload job
 * class. Most cases take a success response, and some cast it to the DTO their endpoint returns.
 * Index 4 takes a Failure instead, so ChangeDocumentVideoUploadJob needs two instances: 4 for
 * failure and 5 for success.
 */
package digital.neobank.features.pickPhoto;

import callbacks.ValueCallback;

import digital.neobank.core.exception.Failure;
import digital.neobank.features.intraBanksMoneyTransfer.UploadSatnaPlusVideoResponseDto;
import digital.neobank.features.myAccounts.UploadVideoChangeUserDocumentResponse;
import digital.neobank.features.myCards.UploadRenewCardVideoResult;
import digital.neobank.features.profile.digitalSignature.DigitalSignatureUploadVideoResponse;

public final class UploadVideoResultMapper implements ValueCallback {
    // Selects which upload result handler this instance forwards to.
    public final int callbackIndex;
    public final PickPhotoViewModel viewModel;

    public UploadVideoResultMapper(PickPhotoViewModel viewModel, int i) {
        this.callbackIndex = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Indices 0–7 each have their own case. Index 8, and any out-of-range value such as 12 or
        // -1, reaches VideoWithIdUploadJob.
        switch (this.callbackIndex) {
            case 0: {
                return SignatureVideoUploadJob.onUploadResponse(this.viewModel, (DigitalSignatureUploadVideoResponse) obj);
            }
            case 1: {
                // Cases 1, 2, 3 and the default pass the value uncast, leaving type checks to the
                // job. Cases 0 and 4–7 cast first and throw ClassCastException on a non-null value
                // of the wrong type.
                return ProtectedVideoUploadJob.onUploadResponse(this.viewModel, obj);
            }
            case 2: {
                return ProtectedVideoWithIdUploadJob.onUploadResponse(this.viewModel, obj);
            }
            case 3: {
                return ProtectedVideoSignUploadJob.onUploadResponse(this.viewModel, obj);
            }
            case 4: {
                // This is the only case that takes a Failure rather than a response. Wiring it to
                // a success stream would fail on the first emitted DTO.
                return ChangeDocumentVideoUploadJob.onUploadFailure(this.viewModel, (Failure) obj);
            }
            case 5: {
                return ChangeDocumentVideoUploadJob.onUploadResponse(this.viewModel, (UploadVideoChangeUserDocumentResponse) obj);
            }
            case 6: {
                return RenewCardVideoUploadJob.onUploadResponse(this.viewModel, (UploadRenewCardVideoResult) obj);
            }
            case 7: {
                return SatnaPlusVideoUploadJob.onUploadResponse(this.viewModel, (UploadSatnaPlusVideoResponseDto) obj);
            }
            default: {
                return VideoWithIdUploadJob.onUploadResponse(this.viewModel, obj);
            }
        }
    }
}
