/*
 * Implements OpenAccountRepository for the account-opening flow, sending remote data requests to
 * OpenAccountApi and local state reads and writes to the injected OpenAccountView. Each suspend
 * method wraps a single OpenAccountApi call in safeCallMapped, which is inherited from
 * SafeApiCaller. Each call passes the identity mapper { it } and a prebuilt empty or default
 * instance of the result type, and returns an Either<Failure, T>. The non-suspend methods (request
 * id, city name, loading flag, video flag, camera library) forward straight to
 * openAccountPrefManager without any network call, and the class keeps no mutable state of its
 * own.
 */
package digital.neobank.features.openAccount

import digital.neobank.core.base.SafeApiCaller
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.AddressInfoDto
import digital.neobank.core.util.CardTypesDtoItem
import digital.neobank.core.util.Either
import digital.neobank.core.util.GetAccountTypeResponse
import digital.neobank.core.util.ProvinceCityDto
import digital.neobank.core.util.UserAccountDto
import digital.neobank.core.util.UserDetailDto
import digital.neobank.features.profile.CameraLibrary
import digital.neobank.platform.NetworkChecker

/**
 * networkHandler is not stored as a property; it goes only to the SafeApiCaller base constructor,
 * while network and openAccountPrefManager are fixed at construction.
 */
class OpenAccountRepositoryImpl(
    private val network: OpenAccountApi,
    networkHandler: NetworkChecker,
    private val openAccountPrefManager: OpenAccountView
) : SafeApiCaller(networkHandler), OpenAccountRepository {
    override suspend fun getAdditionalUserInfo(): Either<Failure, AdditionalUserInfoDto> =
        safeCallMapped({ network.getAdditionalUserInfo() }, { it }, AdditionalUserInfoDto.createEmpty())

    override suspend fun getCardDesigns(): Either<Failure, List<CardTypesDtoItem>> =
        safeCallMapped({ network.getCardDesigns() }, { it }, emptyList())


    override suspend fun getAccountTypes(): Either<Failure, List<GetAccountTypeResponse>> =
        safeCallMapped({ network.getAccountTypes() }, { it }, emptyList())

    /**
     * Despite its name, this reads the user's account list through getUserAccounts, with an empty
     * list as the third argument.
     */
    override suspend fun getProfileStatus(): Either<Failure, List<UserAccountDto>> =
        safeCallMapped({ network.getUserAccounts() }, { it }, emptyList())

    /**
     * requestId and request reach the API unchanged, and a no-argument UpdateOpenAccountResponse
     * is the third argument.
     */
    override suspend fun updateOpenAccountRequest(requestId: String, request: UpdateOpenAccountRequestDto): Either<Failure, UpdateOpenAccountResponse> =
        safeCallMapped({ network.updateOpenAccountRequest(requestId, request) }, { it },
            UpdateOpenAccountResponse())

    override fun isVideoRecorded(): Boolean {
        return openAccountPrefManager.isVideoRecorded()
    }

    /**
     * The id is kept only in openAccountPrefManager, which is the same object that getRequestId
     * reads from.
     */
    override fun setRequestId(id: String) {
        openAccountPrefManager.setRequestId(id)
    }

    /**
     * The default instance has an empty string and a null as its two constructor arguments.
     */
    override suspend fun createOpenAccountRequest(request: CreateOpenAccountRequest): Either<Failure, CreateOpenAccountResponse> =
        safeCallMapped({ network.createOpenAccountRequest(request) }, { it }, CreateOpenAccountResponse("", null))

    /**
     * The API receives the enum constant's name string, so renaming a DOCUMENT_TYPE constant
     * changes the value that is sent.
     */
    override suspend fun getDocumentPicture(type:DOCUMENT_TYPE): Either<Failure, UserDocumentDto> =
        safeCallMapped({ network.getUserDocumentPicture(type.name) }, { it }, UserDocumentDto.empty())

    /**
     * addressId selects the record, and the same AddressInfoDto type is both sent and returned.
     */
    override suspend fun updateAddress(addressId:String, address: AddressInfoDto): Either<Failure, AddressInfoDto> =
        safeCallMapped({ network.updateUserAddressById(addressId, address) }, { it }, AddressInfoDto.createEmpty())

    override fun setLoading(loading: Boolean) {
        openAccountPrefManager.setLoading(loading)
    }

    override suspend fun getAddress(): Either<Failure, List<AddressInfoDto>> =
        safeCallMapped({ network.getUserAddresses() }, { it }, emptyList())

    /**
     * Although named uploadDocument, this calls getUserProfile. A null type becomes a null third
     * argument through type?.name, and a non-null type sends its constant name.
     */
    override suspend fun uploadDocument(id:String, flag:Boolean, type: DOCUMENT_TYPE?): Either<Failure, UserProfileDto> =
        safeCallMapped({ network.getUserProfile(id, flag, type?.name) }, { it }, UserProfileDto.createEmpty())

    override suspend fun getIdentificationInfo(): Either<Failure, IdentificationInfoDto> =
        safeCallMapped({ network.getIdentificationInfo() }, { it }, IdentificationInfoDto.createDefault())

    override suspend fun getVideoSentence(uploadId: String): Either<Failure, GenerateOpenAccountSentenceResponse> =
        safeCallMapped({ network.getVideoSentence(uploadId) }, { it }, GenerateOpenAccountSentenceResponse.createDefault())


    override suspend fun submitOpenAccount(requestId: String): Either<Failure, SubmitOpenAccountResponse> =
        safeCallMapped({ network.submitOpenAccount(requestId) }, { it }, SubmitOpenAccountResponse())


    /**
     * Unlike updateAddress, this sends an UpdateUserAddressRequest by id and expects an
     * UpdateUserAddressResponse.
     */
    override suspend fun updateUserAddress(id: String, request: UpdateUserAddressRequest): Either<Failure, UpdateUserAddressResponse> =
        safeCallMapped({ network.updateUserAddress(id, request) }, { it }, UpdateUserAddressResponse.createEmpty())


    override suspend fun createAddress(address: AddressInfoDto): Either<Failure, AddressInfoDto> =
        safeCallMapped({ network.createUserAddress(address) }, { it }, AddressInfoDto.createEmpty())

    /**
     * The parameter is called typeId, but it is handed to setCityName on openAccountPrefManager,
     * the same object getCityName reads from.
     */
    override fun setCityName(typeId: String) {
        openAccountPrefManager.setCityName(typeId)
    }

    override suspend fun getProvinces(): Either<Failure, List<ProvinceCityDto>> =
        safeCallMapped({ network.getProvinces() }, { it }, emptyList())


    /**
     * provinceId passes straight through, and cities come back as the same ProvinceCityDto type
     * that getProvinces uses.
     */
    override suspend fun getCities(provinceId: String): Either<Failure, List<ProvinceCityDto>> =
        safeCallMapped({ network.getCities(provinceId) }, { it }, emptyList())


    override suspend fun getUserInfo(): Either<Failure, UserDetailDto> =
        safeCallMapped({ network.getUserDetails() }, { it }, UserDetailDto.empty())

    override suspend fun updateUserNationalIdentity(id: String, request: UpdateUserNationalIdentityRequest): Either<Failure, UpdateUserNationalIdentityResponse> =
        safeCallMapped({ network.updateUserNationalIdentity(id, request) }, { it },
            UpdateUserNationalIdentityResponse())

    override suspend fun updateUserProfile(id: String, request: UpdateUserProfileRequest): Either<Failure, UpdateUserProfileResponse> =
        safeCallMapped({ network.updateUserProfile(id, request) }, { it }, UpdateUserProfileResponse.createEmpty())

    /**
     * The result type is generic over AdditionalInfoForm, so the default instance is built with an
     * explicit type argument.
     */
    override suspend fun updateAdditionalUserInfo(request: AdditionalUserInfoDto): Either<Failure, GeneralOpenAccountFormResult<AdditionalInfoForm>> =
        safeCallMapped({ network.updateAdditionalUserInfo(request) },
            { it },
            GeneralOpenAccountFormResult<AdditionalInfoForm>())

    override fun getRequestId(): String {
        return openAccountPrefManager.getRequestId()
    }

    override suspend fun getConfigurationPaymentDetails(requestId: String): Either<Failure, GetConfigurationPaymentDetailsResponse> =
        safeCallMapped({ network.getConfigurationPaymentDetails(requestId) }, { it },
            GetConfigurationPaymentDetailsResponse())

    /**
     * The return is nullable, and whatever openAccountPrefManager returns, null included, is
     * passed on unchanged.
     */
    override fun getCameraLibrary(): CameraLibrary? {
        return openAccountPrefManager.getCameraLibrary()
    }

    override fun getCityName(): String {
        return openAccountPrefManager.getCityName()
    }

    /**
     * The request comes before the id here, and both are forwarded in that order to
     * network.updateUserDocument.
     */
    override suspend fun updateUserDocument(request: UpdateUserDocumentRequest, id: String): Either<Failure, UpdateUserDocumentResponse> =
        safeCallMapped({ network.updateUserDocument(request, id) }, { it },
            UpdateUserDocumentResponse())

    /**
     * This is the only method whose success type is nullable. Its default is a fully positional
     * GetLastOpenAccountResponse made of empty strings, nulls, two false flags and an empty list,
     * so any change to that constructor's parameter list or order means editing this call.
     */
    override suspend fun getLastOpenAccount(accountId: Int): Either<Failure, GetLastOpenAccountResponse?> =
        safeCallMapped({ network.getLastOpenAccount(accountId) }, { it },
            GetLastOpenAccountResponse("", "", null, "", "", "", "", "", null, false, false, "", "",
                null, null, null, null, "", null, "", "", "", "", "", null, emptyList()))

}
