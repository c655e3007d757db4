/*
 * A second Function1 adapter for ProfileViewModel, covering submission, upload and verification
 * results. The index fixed at construction picks a nested handler and its success or failure side,
 * and invoke forwards the cast value together with the view model. Paired handlers usually put
 * failure at an even index and success at the next odd one, for example 8 and 9 for the occupation
 * update.
 */
package digital.neobank.features.profile;

import kotlin.jvm.functions.Function1;
import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.CheckPasswordResponseDto;
import digital.neobank.core.util.WithDrawResponstDto;
import digital.neobank.features.broker.ChangeSejamShebaSubmitResponse;
import digital.neobank.features.myAccounts.UpdateCustomerOccupationResponse;
import digital.neobank.features.myAccounts.UploadVideoChangeUserDocumentResponse;
import digital.neobank.features.smartTransaction.SyncCustomerContactsResponse;

/**
 * Forwards a result to the view model handler selected by caseIndex.
 */
public final class ProfileSubmitCallback
        implements Function1 {

    /**
     * Values 0 to 26 select named branches. Any other value goes to WithdrawCoroutine.onSuccess.
     */
    public final int caseIndex;
    public final ProfileViewModel owner;

    public ProfileSubmitCallback(
            ProfileViewModel owner,

            int type
    ) {
        this.caseIndex = type;

        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object data) {

        // Failure branches cast to Failure, and a mismatched value throws ClassCastException.
        // Cases 3, 5, 12 and 15 pass data uncast as an Object.
        switch (caseIndex) {

            case 0:
                return ProfileViewModel.SejamShebaSubmitter.onFailure(
                        owner,
                        (Failure) data
                );
            case 1:
                return ProfileViewModel.SejamShebaSubmitter.onSuccess(
                        owner,
                        (ChangeSejamShebaSubmitResponse) data
                );
            case 2:
                return ProfileViewModel.QrCodeSubmitter.onFailure(
                        owner,
                        (Failure) data
                );
            case 3:
                return ProfileViewModel.QrCodeSubmitter.onSuccess(
                        owner,
                        data
                );
            case 4:
                return ProfileViewModel.ProfileFlagCoroutine.onFailure(
                        owner,
                        (Failure) data
                );
            case 5:
                return ProfileViewModel.ProfileFlagCoroutine.onSuccess(
                        owner,
                        data
                );
            case 6:
                return ProfileViewModel.SyncContactsCoroutine.onFailure(
                        owner,
                        (Failure) data
                );
            case 7:
                return ProfileViewModel.SyncContactsCoroutine.onSuccess(
                        owner,
                        (SyncCustomerContactsResponse) data
                );
            case 8:
                return ProfileViewModel.OccupationUpdateCoroutine.onFailure(
                        owner,
                        (Failure) data
                );
            case 9:
                return ProfileViewModel.OccupationUpdateCoroutine.onSuccess(
                        owner,
                        (UpdateCustomerOccupationResponse) data
                );
            case 10:
                return ProfileViewModel.InvitationCodeCoroutine.onFailure(
                        owner,
                        (Failure) data
                );
            case 11:
                // The cast to Unit means this success result carries no data beyond the fact that
                // the call finished.
                return ProfileViewModel.InvitationCodeCoroutine.onSuccess(
                        owner,
                        (kotlin.Unit) data
                );
            case 12:
                return ProfileViewModel.VideoUploader.onUploadSuccess(
                        owner,
                        data
                );
            case 13:
                // Only the failure side of DocumentUploader is routed here. Its response handler
                // also needs the upload request and is reached through UploadDocumentCallback case
                // 0.
                return ProfileViewModel.DocumentUploader.onUploadFailed(
                        owner,
                        (Failure) data
                );
            case 14:
                // The matching success handler takes the request as well and is reached through
                // UploadDocumentCallback's default branch.
                return ProfileViewModel.SubmitDocumentsAction.onFailure(
                        owner,
                        (Failure) data
                );
            case 15:
                return ProfileViewModel.UploadProtectedVideoAction.onSuccess(
                        owner,
                        data
                );
            case 16:
                return ProfileViewModel.UploadVideoDocumentAction.onFailure(
                        owner,
                        (Failure) data
                );
            case 17:
                return ProfileViewModel.UploadVideoDocumentAction.onSuccess(
                        owner,
                        (UploadVideoChangeUserDocumentResponse) data
                );
            case 18:
                // Failure sides of three pin flows sit at 18, 19 and 20. Their success handlers
                // also need the request DTO and are reached through TransactionPinCallback cases
                // 0, 1 and default.
                return ProfileViewModel.SetTransactionPinAction.onFailure(
                        owner,
                        (Failure) data
                );
            case 19:
                return ProfileViewModel.SetTransactionPinCoroutine.onFailure(
                        owner,
                        (Failure) data
                );
            case 20:
                return ProfileViewModel.ConfirmTransactionPinCoroutine.onFailure(
                        owner,
                        (Failure) data
                );
            case 21:
                return ProfileViewModel.CheckPasswordCoroutine.onFailure(
                        owner,
                        (Failure) data
                );
            case 22:
                return ProfileViewModel.CheckPasswordCoroutine.onSuccess(
                        owner,
                        (CheckPasswordResponseDto) data
                );
            case 23:
                // Only the failure side of email verification is routed in this class.
                return ProfileViewModel.VerifyEmailCoroutine.onFailure(
                        owner,
                        (Failure) data
                );
            case 24:
                return ProfileViewModel.VerifyPhoneChangeCoroutine.onFailure(
                        owner,
                        (Failure) data
                );
            case 25:
                return ProfileViewModel.VerifyPhoneChangeCoroutine.onSuccess(
                        owner,
                        (VerifyChangePhoneNumberOTPResponse) data
                );
            case 26:
                return ProfileViewModel.WithdrawCoroutine.onFailure(
                        owner,
                        (Failure) data
                );
            // Index 27 and every unmatched value land here and are cast to WithDrawResponstDto.
            default:
                return ProfileViewModel.WithdrawCoroutine.onSuccess(
                        owner,
                        (WithDrawResponstDto) data
                );
        }
    }
}
