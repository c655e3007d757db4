/*
 * Declares the data layer of the account-opening flow as suspending calls that finish with
 * Either<Failure, T>, so callers get a failure or a value instead of a raw HTTP response. Most
 * calls match an OpenAccountApi endpoint in parameters and result type. Beside them it holds flow
 * state: a request id, a city name, a loading flag, a camera library and whether a video was
 * recorded. Those seven state members match the ones OpenAccountView declares.
 */
package digital.neobank.features.openAccount;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.AddressInfoDto;
import digital.neobank.core.util.CardTypesDtoItem;
import digital.neobank.core.util.Either;
import digital.neobank.core.util.GetAccountTypeResponse;
import digital.neobank.core.util.ProvinceCityDto;
import digital.neobank.core.util.UserAccountDto;
import digital.neobank.core.util.UserDetailDto;
import digital.neobank.features.profile.CameraLibrary;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface OpenAccountRepository {
    /**
     * A request id shared across calls, separate from the openAccountId that the per-request
     * methods take as a parameter.
     */
    String getRequestId();
    void setRequestId(String requestId);
    String getCityName();
    void setCityName(String name);
    CameraLibrary getCameraLibrary();
    boolean isVideoRecorded();
    void setLoading(boolean isLoading);

    /**
     * Its result type, a list of UserAccountDto, is the same as that of
     * OpenAccountApi.getUserAccounts.
     */
    Object getProfileStatus(Continuation<? super Either<Failure, List<UserAccountDto>>> continuation);

    /**
     * The account type id is an int here, while getConfigurationPaymentDetails takes it as a
     * String.
     */
    Object getLastOpenAccount(int accountTypeId, Continuation<? super Either<Failure, GetLastOpenAccountResponse>> continuation);

    Object getAccountTypes(Continuation<? super Either<Failure, List<GetAccountTypeResponse>>> continuation);

    Object createOpenAccountRequest(
        CreateOpenAccountRequest request,
        Continuation<? super Either<Failure, CreateOpenAccountResponse>> continuation
    );

    Object updateUserDocument(
        UpdateUserDocumentRequest updateUserDocumentRequest,
        String openAccountId,
        Continuation<? super Either<Failure, UpdateUserDocumentResponse>> continuation
    );

    Object getCardDesigns(Continuation<? super Either<Failure, List<CardTypesDtoItem>>> continuation);

    Object getIdentificationInfo(Continuation<? super Either<Failure, IdentificationInfoDto>> continuation);

    Object getUserInfo(Continuation<? super Either<Failure, UserDetailDto>> continuation);

    Object getProvinces(Continuation<? super Either<Failure, List<ProvinceCityDto>>> continuation);

    Object getCities(String provinceId, Continuation<? super Either<Failure, List<ProvinceCityDto>>> continuation);

    /**
     * Its parameters and result line up with OpenAccountApi.getUserProfile, except that the
     * document type comes as a DOCUMENT_TYPE instead of a free string.
     */
    Object uploadDocument(
        String openAccountId,
        boolean fetchDocument,
        DOCUMENT_TYPE documentType,
        Continuation<? super Either<Failure, UserProfileDto>> continuation
    );

    Object updateAdditionalUserInfo(AdditionalUserInfoDto additionalUserInfoDto, Continuation<? super Either<Failure, GeneralOpenAccountFormResult<AdditionalInfoForm>>> continuation);
    Object getAdditionalUserInfo(Continuation<? super Either<Failure, AdditionalUserInfoDto>> continuation);
    /**
     * Takes a DOCUMENT_TYPE, whereas the matching API endpoint takes the picture type as a plain
     * path string.
     */
    Object getDocumentPicture(DOCUMENT_TYPE documentType, Continuation<? super Either<Failure, UserDocumentDto>> continuation);
    /**
     * Returns a list of addresses, the same shape as OpenAccountApi.getUserAddresses rather than
     * the single AddressInfoDto of getUserAddress.
     */
    Object getAddress(Continuation<? super Either<Failure, List<AddressInfoDto>>> continuation);

    Object updateOpenAccountRequest(
        String openAccountId,
        UpdateOpenAccountRequestDto updateOpenAccountRequestDto,
        Continuation<? super Either<Failure, UpdateOpenAccountResponse>> continuation
    );

    Object getVideoSentence(
        String openAccountId,
        Continuation<? super Either<Failure, GenerateOpenAccountSentenceResponse>> continuation
    );

    Object updateUserNationalIdentity(
        String openAccountId,
        UpdateUserNationalIdentityRequest updateUserNationalIdentityRequest,
        Continuation<? super Either<Failure, UpdateUserNationalIdentityResponse>> continuation
    );

    Object updateUserAddress(
        String openAccountId,
        UpdateUserAddressRequest updateUserAddressRequest,
        Continuation<? super Either<Failure, UpdateUserAddressResponse>> continuation
    );

    Object updateUserProfile(
        String openAccountId,
        UpdateUserProfileRequest updateUserProfileRequest,
        Continuation<? super Either<Failure, UpdateUserProfileResponse>> continuation
    );

    Object submitOpenAccount(
        String openAccountId,
        Continuation<? super Either<Failure, SubmitOpenAccountResponse>> continuation
    );


    /**
     * The first argument, named openAccountId, is paired with an address payload and result, the
     * same types as OpenAccountApi.updateUserAddressById.
     */
    Object updateAddress(
        String openAccountId,
        AddressInfoDto updateAddressInfoDto,
        Continuation<? super Either<Failure, AddressInfoDto>> continuation
    );

    /**
     * Takes no id, unlike updateAddress, and finishes with the AddressInfoDto in the result.
     */
    Object createAddress(
        AddressInfoDto updateAddressInfoDto,
        Continuation<? super Either<Failure, AddressInfoDto>> continuation
    );


    Object getConfigurationPaymentDetails(String accountTypeId, Continuation<? super Either<Failure, GetConfigurationPaymentDetailsResponse>> continuation);

}
