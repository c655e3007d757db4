/*
 * Serves as a shared one-argument function whose caseId, fixed at construction, selects which
 * result mapper invoke applies. Cases 0 to 17 route to RegisterRepositoryImpl pass methods and 18
 * to 21 to handlers nested in RegisterViewModel. Case 22 goes to RegisterRepositoryImpl2, 23 to
 * ResetPasswordRepositoryImpl, and 24 onward to SmartTransactionRepositoryImpl, so the class
 * serves code beyond registration. Unlike the fragment callbacks, it holds no receiver, because
 * every target is static and needs only the incoming value.
 */
package digital.neobank.features.register;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.security.EncryptedRequest;
import digital.neobank.features.intraBanksMoneyTransfer.IntraTransferTypeResponseDto;
import digital.neobank.features.profile.ChangePhoneNumberResultDto;
import digital.neobank.features.profile.UserConfigurationDto;
import digital.neobank.features.resetPassword.ResetPasswordRepositoryImpl;
import digital.neobank.features.smartTransaction.SmartTransactionRepositoryImpl;
import digital.neobank.features.smartTransaction.SyncCustomerContactsResponse;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class RegisterResponseMapper implements Function1 {
    /**
     * Must match one of the cases below to reach the intended mapper. Values outside 0 to 28 all
     * select the default branch.
     */
    public final int caseId;

    public RegisterResponseMapper(int i) {
        this.caseId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                return RegisterRepositoryImpl.passSetPasswordResult((SetPasswordResultDto) obj);
            case 1:
                return RegisterRepositoryImpl.passTrustedDeviceOtpResponse((TrustedDeviceVerifyOtpResponseDto) obj);
            case 2:
                return RegisterRepositoryImpl.passLastTrustedDevice((GetLastTrustedDeviceResponse) obj);
            case 3:
                return RegisterRepositoryImpl.passConfigResponse((ConfigResponseModel) obj);
            case 4:
                // Cases 4 and 16 pass the value without a cast, so any object, including null,
                // reaches the target. The other cases throw ClassCastException on a mismatched
                // non-null value.
                return RegisterRepositoryImpl.passObjectAlt(obj);
            case 5:
                return RegisterRepositoryImpl.passQrCodeResponse((GenerateQrCodeResponseDto) obj);
            case 6:
                return RegisterRepositoryImpl.passEncryptedResponse((EncryptedRequest) obj);
            case 7:
                return RegisterRepositoryImpl.passEncryptedPayload((EncryptedRequest) obj);
            case 8:
                return RegisterRepositoryImpl.passIdentificationResult((IdentificationResultDto) obj);
            case 9:
                return RegisterRepositoryImpl.passUserConfiguration((UserConfigurationDto) obj);
            case 10:
                return RegisterRepositoryImpl.passSignUpResult((SignUpResultDto) obj);
            case 11:
                return RegisterRepositoryImpl.passChangePhoneNumberResult((ChangePhoneNumberResultDto) obj);
            case 12:
                return RegisterRepositoryImpl.passEncryptedLogin((EncryptedRequest) obj);
            case 13:
                // Raw List casts check only that the value is a List. Element types are not
                // verified here, so a wrong element type surfaces later, inside or after the
                // target.
                return RegisterRepositoryImpl.passList((List) obj);
            case 14:
                return RegisterRepositoryImpl.passQrCodeToken((GetQrCodeTokenResponseDto) obj);
            case 15:
                return RegisterRepositoryImpl.passSignUpDto((SignUpResultDto) obj);
            case 16:
                return RegisterRepositoryImpl.passObject(obj);
            case 17:
                return RegisterRepositoryImpl.passEncryptedRequest((EncryptedRequest) obj);
            case 18:
                // Cases 18 to 21 come in failure and success pairs for two RegisterViewModel
                // coroutines. Cases 18 and 20 take a Failure, while 19 and 21 accept any object.
                return RegisterViewModel.SendAttributionCoroutine.onFailure((Failure) obj);
            case 19:
                return RegisterViewModel.SendAttributionCoroutine.onSuccess(obj);
            case 20:
                return RegisterViewModel.LoadAdvanceMoneyCoroutine.ignoreFailure((Failure) obj);
            case 21:
                return RegisterViewModel.LoadAdvanceMoneyCoroutine.ignoreResult(obj);
            case 22:
                return RegisterRepositoryImpl2.wrapVerifyOtp((TrustedDeviceVerifyOtpResponseDto) obj);
            case 23:
                return ResetPasswordRepositoryImpl.toUnit((R3.z_2) obj);
            case 24:
                return SmartTransactionRepositoryImpl.forwardSyncContacts((SyncCustomerContactsResponse) obj);
            case 25:
                return SmartTransactionRepositoryImpl.forwardDestinationList((List) obj);
            case 26:
                return SmartTransactionRepositoryImpl.forwardBankDtoList((List) obj);
            case 27:
                return SmartTransactionRepositoryImpl.forwardFavoriteList((List) obj);
            case 28:
                return SmartTransactionRepositoryImpl.forwardBankList((List) obj);
            // Reached by case 29 and by every unmatched caseId, which sends the value to
            // forwardIntraTransfer as an IntraTransferTypeResponseDto.
            default:
                return SmartTransactionRepositoryImpl.forwardIntraTransfer((IntraTransferTypeResponseDto) obj);
        }
    }
}
