package digital.neobank.features.openAccount;

import digital.neobank.core.util.AddressInfoDto;
import digital.neobank.core.util.Either;
import digital.neobank.features.profile.CameraLibrary;

import kotlin.coroutines.Continuation;

/**
 * Data layer for the open-account flow. Each suspend call resolves to an Either holding the result
 * or a failure.
 */
public interface OpenAccountRepository {
    String getRequestId();
    void setRequestId(String requestId);
    String getCityName();
    void setCityName(String name);
    CameraLibrary getCameraLibrary();
    boolean isVideoRecorded();
    void setLoading(boolean isLoading);

    Object getProfileStatus(Continuation<? super Either> continuation);

    Object getLastOpenAccount(int accountTypeId, Continuation<? super Either> continuation);

    Object getAccountTypes(Continuation<? super Either> continuation);

    Object createOpenAccountRequest(
        CreateOpenAccountRequest request,
        Continuation<? super Either> continuation
    );

    Object updateUserDocument(
        UpdateUserDocumentRequest updateUserDocumentRequest,
        String openAccountId,
        Continuation<? super Either> continuation
    );

    Object getCardDesigns(Continuation<? super Either> continuation);

    Object getIdentificationInfo(Continuation<? super Either> continuation);

    Object getUserInfo(Continuation<? super Either> continuation);

    Object getProvinces(Continuation<? super Either> continuation);

    Object getCities(String provinceId, Continuation<? super Either> continuation);

    /**
     * documentType selects the document being handled. fetchDocument corresponds to the fetchDocs
     * query flag used by the profile endpoint.
     */
    Object uploadDocument(
        String openAccountId,
        boolean fetchDocument,
        DOCUMENT_TYPE documentType,
        Continuation<? super Either> continuation
    );

    Object updateAdditionalUserInfo(AdditionalUserInfoDto additionalUserInfoDto, Continuation<? super Either> continuation);
    Object getAdditionalUserInfo(Continuation<? super Either> continuation);
    Object getDocumentPicture(DOCUMENT_TYPE documentType, Continuation<? super Either> continuation);
    Object getAddress(Continuation<? super Either> continuation);

    Object updateOpenAccountRequest(
        String openAccountId,
        UpdateOpenAccountRequestDto updateOpenAccountRequestDto,
        Continuation<? super Either> continuation
    );

    Object getVideoSentence(
        String openAccountId,
        Continuation<? super Either> continuation
    );

    Object updateUserNationalIdentity(
        String openAccountId,
        UpdateUserNationalIdentityRequest updateUserNationalIdentityRequest,
        Continuation<? super Either> continuation
    );

    Object updateUserAddress(
        String openAccountId,
        UpdateUserAddressRequest updateUserAddressRequest,
        Continuation<? super Either> continuation
    );

    Object updateUserProfile(
        String openAccountId,
        UpdateUserProfileRequest updateUserProfileRequest,
        Continuation<? super Either> continuation
    );

    Object submitOpenAccount(
        String openAccountId,
        Continuation<? super Either> continuation
    );


    /**
     * openAccountId identifies the address to update; createAddress is used when there is no id
     * yet.
     */
    Object updateAddress(
        String openAccountId,
        AddressInfoDto updateAddressInfoDto,
        Continuation<? super Either> continuation
    );

    Object createAddress(
        AddressInfoDto updateAddressInfoDto,
        Continuation<? super Either> continuation
    );


    Object getConfigurationPaymentDetails(String accountTypeId, Continuation<? super Either> continuation);

}
