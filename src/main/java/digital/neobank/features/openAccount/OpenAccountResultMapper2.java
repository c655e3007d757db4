/*
 * Maps one incoming value to the result of one static method, chosen from many by an integer fixed
 * at construction. Indices 0 to 15 go to OpenAccountRepositoryImpl mappers. Indices 16 to 19 go to
 * handlers in the open-account adapters and fragments. Index 20 and above go to
 * VideoUploadRepositoryImpl mappers. The index must match the type the caller passes, because each
 * branch casts value to the parameter type of its target.
 */
package digital.neobank.features.openAccount;

import callbacks.ValueCallback;
import common.UploadResult;

import digital.neobank.core.util.AddressInfoDto;
import digital.neobank.core.util.CardTypesDtoItem;
import digital.neobank.core.util.UserDetailDto;
import digital.neobank.features.forgetPassword.ForgotPasswordUploadVideoResult;
import digital.neobank.features.intraBanksMoneyTransfer.UploadSatnaPlusVideoResponseDto;
import digital.neobank.features.myAccounts.UploadVideoChangeUserDocumentResponse;
import digital.neobank.features.myCards.UploadRenewCardVideoResult;
import digital.neobank.features.openAccount.campaignAndWage.OpenAccountWageFragment;
import digital.neobank.features.openAccount.campaignAndWage.PaymentItemsAdapter;
import digital.neobank.features.openAccount.card.CardTypesAdapter;
import digital.neobank.features.openAccount.identityInfo.OpenAccountAdditionalInformationPageFragment;
import digital.neobank.features.pickPhoto.VideoUploadRepositoryImpl;
import digital.neobank.features.profile.digitalSignature.DigitalSignatureUploadVideoResponse;
import digital.neobank.features.register.TrustedDeviceVerifyOtpResponseDto;

import java.util.ArrayList;
import java.util.List;

// Routes a single-argument callback to the handler selected by index.
public final class OpenAccountResultMapper2 implements ValueCallback {
    /**
     * Set once in the constructor and never changed afterwards, so one instance always dispatches
     * to the same target. A different mapping needs a separate instance.
     */
    public final int index;

    public OpenAccountResultMapper2(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object value) {
        // A mismatch between index and value type shows up as a ClassCastException from the cast
        // in the chosen branch, not as a silently wrong mapping.
        switch (index) {
            case 0:
                return OpenAccountRepositoryImpl.mapUpdateUserDocumentResponse((UpdateUserDocumentResponse) value);
            case 1:
                return OpenAccountRepositoryImpl.mapUserProfile((UserProfileDto) value);
            case 2:
                return OpenAccountRepositoryImpl.mapUpdateUserAddressResponse((UpdateUserAddressResponse) value);
            case 3:
                // The raw List cast checks only that value is a List. Element types are not
                // verified here, and the same holds for indices 7, 9 and 13.
                return OpenAccountRepositoryImpl.mapFirstList((List) value);
            case 4:
                return OpenAccountRepositoryImpl.mapAdditionalUserInfo((AdditionalUserInfoDto) value);
            case 5:
                return OpenAccountRepositoryImpl.mapUserDetail((UserDetailDto) value);
            case 6:
                return OpenAccountRepositoryImpl.mapGeneralOpenAccountFormResult((GeneralOpenAccountFormResult) value);
            case 7:
                return OpenAccountRepositoryImpl.mapSecondList((List) value);
            case 8:
                return OpenAccountRepositoryImpl.mapUserDocument((UserDocumentDto) value);
            case 9:
                return OpenAccountRepositoryImpl.mapThirdList((List) value);
            case 10:
                return OpenAccountRepositoryImpl.mapGenerateOpenAccountSentenceResponse((GenerateOpenAccountSentenceResponse) value);
            case 11:
                return OpenAccountRepositoryImpl.mapIdentificationInfo((IdentificationInfoDto) value);
            case 12:
                return OpenAccountRepositoryImpl.mapFirstAddressInfo((AddressInfoDto) value);
            case 13:
                return OpenAccountRepositoryImpl.mapFourthList((List) value);
            case 14:
                return OpenAccountRepositoryImpl.mapSecondAddressInfo((AddressInfoDto) value);
            case 15:
                return OpenAccountRepositoryImpl.mapCreateOpenAccountResponse((CreateOpenAccountResponse) value);
            case 16:
                // No cast is applied, so this branch accepts any object and leaves type checking
                // to PaymentItemsAdapter.mapPaymentItem.
                return PaymentItemsAdapter.mapPaymentItem(value);
            case 17:
                // The Boolean cast lets null through; how a null flag is treated depends on
                // onWageResult.
                return OpenAccountWageFragment.onWageResult((Boolean) value);
            case 18:
                return CardTypesAdapter.onCardTypeSelected((CardTypesDtoItem) value);
            case 19:
                // The cast is to ArrayList specifically, so a value that is some other List
                // implementation fails here even though the List branches would accept it.
                return OpenAccountAdditionalInformationPageFragment.handleSelectedItems((ArrayList) value);
            case 20:
                return VideoUploadRepositoryImpl.mapTrustedDeviceVerifyOtpResponse((TrustedDeviceVerifyOtpResponseDto) value);
            case 21:
                return VideoUploadRepositoryImpl.mapUploadSatnaPlusVideoResponse((UploadSatnaPlusVideoResponseDto) value);
            case 22:
                // Indices 22, 23, 27 and 28 all take an UploadResult but go to different mappers.
                // The index alone therefore decides how an upload result is mapped.
                return VideoUploadRepositoryImpl.mapFirstUploadResult((UploadResult) value);
            case 23:
                return VideoUploadRepositoryImpl.mapSecondUploadResult((UploadResult) value);
            case 24:
                return VideoUploadRepositoryImpl.mapUploadRenewCardVideoResult((UploadRenewCardVideoResult) value);
            case 25:
                return VideoUploadRepositoryImpl.mapForgotPasswordUploadVideoResult((ForgotPasswordUploadVideoResult) value);
            case 26:
                return VideoUploadRepositoryImpl.mapDigitalSignatureUploadVideoResponse((DigitalSignatureUploadVideoResponse) value);
            case 27:
                return VideoUploadRepositoryImpl.mapThirdUploadResult((UploadResult) value);
            case 28:
                return VideoUploadRepositoryImpl.mapFourthUploadResult((UploadResult) value);
            // The default branch covers index 29 and any other value, whether negative or above
            // 29. An out-of-range index is not rejected; the value is treated as an
            // UploadVideoChangeUserDocumentResponse.
            default:
                return VideoUploadRepositoryImpl.mapUploadVideoChangeUserDocumentResponse((UploadVideoChangeUserDocumentResponse) value);
        }
    }
}
