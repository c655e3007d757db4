package digital.neobank.features.openAccount

import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.AccountTypeDto
import digital.neobank.core.util.AddressInfoDto
import digital.neobank.core.util.CardTypesDtoItem
import digital.neobank.core.util.GetAccountTypeResponse
import digital.neobank.core.util.ProvinceCityDto
import digital.neobank.core.util.UserDetailDto
import digital.neobank.core.util.encodeFileBase64
import digital.neobank.core.util.livedata.EventLiveData
import digital.neobank.features.bankCardPayment.BankCardPaymentRepository
import digital.neobank.features.bankCardPayment.BankCardPaymentViewModel
import digital.neobank.features.myCards.UserAddressCategory
import kotlinx.coroutines.launch
import java.io.File

/**
 * Each loadX pairs with onXFailed / onXLoaded through fold: failures go to onFailure,
 * successes push results into state or events and clear the progress flag.
 */
class OpenAccountViewModel(
    val repository: OpenAccountRepository,
    private val citiesRepository: OpenAccountStepActions,
    bankRepository: BankCardPaymentRepository
) : BankCardPaymentViewModel(bankRepository) {

    val documentContents = HashMap<String, String>()

    // Upload results of the two document slots and the selfie video
    val configurationEvent = EventLiveData<UpdateUserDocumentResponse>()
    val bankListEvent = EventLiveData<UpdateUserDocumentResponse>()
    val addressEvent = EventLiveData<UpdateUserDocumentResponse>()
    val saveEvent = EventLiveData<AddressInfoDto>()
    val mailingAddressEvent = EventLiveData<AddressInfoDto>()
    val navigationEvent = EventLiveData<CreateOpenAccountResponse>()
    val emailEvent = MutableLiveData<List<GetAccountTypeResponse>>()
    val issueDateEvent = MutableLiveData<String?>()
    val frontImageState = MutableLiveData<String?>()
    val refreshEvent = MutableLiveData<GetLastOpenAccountResponse>()
    val verificationEvent = MutableLiveData<List<ProvinceCityDto>>()
    val nationalCodeState = MutableLiveData<String>()
    val profileImageEvent = MutableLiveData<Boolean>()
    val userProfileState = MutableLiveData<UserDetailDto>()
    val documentUploadEvent = MutableLiveData<String>()
    val profileData = MutableLiveData<UserProfileDto>()
    val profileState = MutableLiveData<UserProfileDto>()
    val otpSentEvent = MutableLiveData<String>()

    // The payment configurations of the chosen account type (loadBanks) and the submitted
    // configuration (submitOpenAccount)
    val networkErrorEvent = MutableLiveData<GetConfigurationPaymentDetailsResponse>()
    val successEvent = EventLiveData<UpdateOpenAccountResponse>()
    // The card designs the bank offers (the card step), whether they are loading, and the one chosen.
    val initialCardTypes = MutableLiveData<List<CardTypesDtoItem>>()
    val cardTypes = MutableLiveData<List<CardTypesDtoItem>>()
    var isLoading = false
    var cardType: CardTypesDtoItem? = null

    // The answer to the request's submission for the bank's review (the confirm screen).
    val submitOpenAccountResponse = MutableLiveData<SubmitOpenAccountResponse>()
    // The answer to the national card's identity submitted on the identification step.
    val provinceEvent = EventLiveData<UpdateUserNationalIdentityResponse>()
    // The sentence the customer reads in the selfie video.
    val identityEvent = MutableLiveData<GenerateOpenAccountSentenceResponse>()
    var configuration: ConfigurationWithItems? = null

    // Ids of the last open-account request (card design, configuration, delivery address)
    var userId = ""
    var cardId = ""
    var addressId = ""

    // The stored signature photo's url
    private var savedSignature = ""
    var termsAccepted = true

    var nationalCardVerified: Boolean = false
    var addressVerified: Boolean = false

    var savedCountry = "847"

    var allowedUrls = ArrayList<String>()
    var accountTypeRequest: GetAccountTypeResponse? = null

    // Whether the steps screen may still show the review comments' message; it shows it once.
    private var showReviewCommentsDialog = true

    fun setShowReviewCommentsDialog(show: Boolean) {
        showReviewCommentsDialog = show
    }

    fun shouldShowReviewCommentsDialog(): Boolean = showReviewCommentsDialog

    fun uploadSelfieVideo(fileUrl: String, selfieId: String) = viewModelScope.launch {
        // An empty path skips reading the file and sends an empty image. NO_WRAP keeps the Base64
        // text on one line.
        val selfieEncoded =
            if (fileUrl.isNotEmpty()) File(fileUrl).encodeFileBase64(Base64.NO_WRAP) else ""

        // An empty file path asks the server to delete the stored video
        val request = UpdateUserDocumentRequest(
            base64Content = selfieEncoded,
            data = selfieId,
            documentType = DOCUMENT_TYPE.SELFIE_VIDEO,
            mimeType = "video/mp4",
            updateStepWithoutDocument = fileUrl.isEmpty()
        )

        repository.updateUserDocument(
            request,
            repository.requestId
        ).fold(::onFailure, { updateUserDocumentResponse ->
            if (updateUserDocumentResponse != null)
                // Success is posted on addressEvent only when the response is non-null; a null
                // response posts nothing.
                addressEvent.setValue(updateUserDocumentResponse)
            else
                UpdateUserDocumentResponse()
        })
    }

    fun uploadDocumentPrimary(fileUri: String, documentType: DOCUMENT_TYPE, haveNotData: Boolean) =
        viewModelScope.launch {
            val encodedFile = encodeFileToBase64(fileUri)
            val request = UpdateUserDocumentRequest(
                base64Content = encodedFile,
                data = "data",
                documentType = documentType,
                mimeType = "image/jpg",
                userHasDocument = haveNotData,
                updateStepWithoutDocument = checkAllowedUrl(fileUri)
            )

            setProgressFlag(true)
            // Set before the request so that a concurrent secondary upload sees this upload as
            // running and leaves the progress shown.
            addressVerified = true
            repository.updateUserDocument(
                request,
                repository.requestId
            )
                .fold({ failure ->
                    configurationEvent.setValue(
                        UpdateUserDocumentResponse(
                            documentType.toString(),
                            isError = true
                        )
                    )
                    onFailure(failure)
                }, { uploadDocumentResponse ->
                    // Keep the progress shown while the other document upload is still running
                    if (!nationalCardVerified) {
                        setProgressFlag(false)
                        addressVerified = false
                    }
                    uploadDocumentResponse?.let {
                        if (fileUri.isNotEmpty())
                            // Only non-empty paths are recorded, so checkAllowedUrl can match this
                            // path on a later upload of the same file.
                            allowedUrls.add(fileUri)
                        configurationEvent.setValue(it)
                    }
                    // Runs on every success, so this upload's flag is cleared here even when the
                    // guard above left the progress shown.
                    addressVerified = false
                })
        }

    fun uploadDocumentSecondary(
        fileUri: String,
        documentType: DOCUMENT_TYPE,
        haveNotData: Boolean
    ) =
        viewModelScope.launch {
            val encodedFile = encodeFileToBase64(fileUri)
            // delete is set from checkAllowedUrl(fileUri), so the server is told to delete
            // whenever that check passes; allowedUrls receives each uploaded local path and each
            // loaded storage URL.
            val request = UpdateUserDocumentRequest(
                base64Content = encodedFile,
                data = "data",
                documentType = documentType,
                mimeType = "image/jpg",
                userHasDocument = haveNotData,
                updateStepWithoutDocument = checkAllowedUrl(fileUri)

            )

            setProgressFlag(true)
            // This flag and addressVerified track which of the two uploads is in flight. Each
            // upload clears the progress early only if the other one's flag is false.
            nationalCardVerified = true
            repository.updateUserDocument(request, repository.requestId)
                .fold({ failure ->
                    bankListEvent.setValue(
                        UpdateUserDocumentResponse(
                            documentType.toString(),
                            isError = true
                        )
                    )
                    onFailure(failure)
                }, { uploadDocumentResponse ->
                    // Keep the progress shown while the other document upload is still running
                    if (!addressVerified) {
                        setProgressFlag(false)
                        nationalCardVerified = false
                    }
                    uploadDocumentResponse?.let {
                        if (fileUri.isNotEmpty())
                            allowedUrls.add(fileUri)
                        bankListEvent.setValue(it)
                    }
                    nationalCardVerified = false
                })
        }

    fun updateAddress(addressInfoDto: AddressInfoDto) = viewModelScope.launch {
        repository.createAddress(addressInfoDto).fold(::onFailure, { addressInfo ->
            addressInfo?.let {
                // Any category containing "HOME_ADDRESS" goes to saveEvent; every other category
                // goes to mailingAddressEvent.
                if(addressInfoDto.category.orEmpty().contains("HOME_ADDRESS"))
                    saveEvent.value = it
                else
                    mailingAddressEvent.value = it
            }
            setProgressFlag(false)
        })
    }


    fun createOpenAccount() = viewModelScope.launch {
        // savedCountry must hold only digits; toInt() throws NumberFormatException otherwise.
        // "847" parses to 847.
        val request = CreateOpenAccountRequest(savedCountry.toInt())
        repository.createOpenAccountRequest(request)
            .fold(::onFailure, { createOpenAccountResponse ->
                repository.requestId = createOpenAccountResponse.openAccountId
                navigationEvent.setValue(createOpenAccountResponse)
                setProgressFlag(false)
            })
    }


    fun fetchAccountTypes() = viewModelScope.launch {
        repository.getAccountTypes().fold(::onFailure,
            { accountTypesList ->
                accountTypesList?.let {
                    // firstOrNull() leaves no type chosen when the response is an empty list.
                    accountTypeRequest = it.firstOrNull()
                    emailEvent.value = accountTypesList
                } ?: emptyList<GetAccountTypeResponse>()
            })
    }


    fun loadDocumentUrl(documentType: DOCUMENT_TYPE, urlEvent: MutableLiveData<String?> = issueDateEvent) {
        viewModelScope.launch {
            repository.uploadDocument(
                repository.requestId, true, documentType
            ).fold({ failure ->
                urlEvent.value = null
                onFailure(failure)
            }, { activateAccountDoc ->

                val storageUrl =
                    if (activateAccountDoc.userDocuments.isNullOrEmpty()) "" else activateAccountDoc.userDocuments!![0].storageUrl

                if (storageUrl.length > 0) {
                    // The storage URL is kept under the document type's string form, replacing any
                    // earlier URL for that type.
                    documentContents.put(documentType.toString(), storageUrl)
                    allowedUrls.add(storageUrl)

                    // Observers get the URL on success, "" when there is no document, and null on
                    // failure.
                    urlEvent.value = storageUrl
                } else
                    urlEvent.value = ""
                setProgressFlag(false)
            })
        }
    }

    private suspend fun loadFrontCard(isFromCard: Boolean) {
        repository.uploadDocument(repository.getRequestId(), true, DOCUMENT_TYPE.MELLI_CARD_FRONT)
            .fold(
                ::onFrontCardFailed
            ) { profileDto: UserProfileDto -> onFrontCardLoaded(isFromCard, profileDto) }
    }

    private fun onFrontCardFailed(failure: Failure) {
        // Clears the shown front image on failure, so a stale image is never left after an upload
        // error.
        frontImageState.postValue("")
        onFailure(failure)
    }

    private fun onFrontCardLoaded(isFromCard: Boolean, profileDto: UserProfileDto) {
        setProgressFlag(false)
        // The URL is published only when the first document holds non-empty data; otherwise
        // frontImageState keeps its previous value and the configuration is not loaded.
        if (profileDto.userDocuments.isNullOrEmpty().not() && profileDto.userDocuments[0].data.isEmpty()
                .not()
        ) {
            val image: String? = if (profileDto.userDocuments.isNullOrEmpty().not()) {
                profileDto.userDocuments[0]?.storageUrl
            } else ""
            frontImageState.postValue(image)
            if (isFromCard) {
                loadBanks()
            }
        }
    }

    private suspend fun loadLastOpenAccount() {
        // getCityName() must hold a numeric string; toInt() throws NumberFormatException on
        // anything else, before the request is made.
        repository.getLastOpenAccount(repository.getCityName().toInt()
        ).fold(::onLastOpenAccountFailed) {
            onLastOpenAccountLoaded(it)
        }
    }

    private fun onLastOpenAccountFailed(failure: Failure) {
        onFailure(failure)
    }

    private fun onLastOpenAccountLoaded(response: GetLastOpenAccountResponse) {
        // Null ids become "", so the later setters and getRequestId() always receive a non-null
        // string.
        repository.setRequestId(response.id ?: "")
        refreshEvent.postValue(response)
        userId = response.cardDesignId ?: ""
        cardId = response.openAccountConfigurationId ?: ""
        addressId = response.deliveryAddressId ?: ""
    }

    private suspend fun loadOpenAccountList() {
        repository.getProvinces()
            .fold(
                ::onOpenAccountListFailed,
                ::onOpenAccountListLoaded
            )
    }

    private fun onOpenAccountListFailed(failure: Failure) {
        onFailure(failure)
    }

    private fun onOpenAccountListLoaded(data: List<ProvinceCityDto>?) {
        if (data != null) {
            verificationEvent.postValue(data)
        }
        setProgressFlag(false)
    }

    private suspend fun loadSignaturePhoto() {
        repository.uploadDocument(
            repository.getRequestId(), true, DOCUMENT_TYPE.SIGNATURE_PHOTO
        ).fold(
            ::onSignaturePhotoFailed,
            ::onSignaturePhotoLoaded
        )
    }

    private fun onSignaturePhotoFailed(failure: Failure) {
        nationalCodeState.postValue("")
        onFailure(failure)
    }

    private fun onSignaturePhotoLoaded(data: UserProfileDto?) {
        if (data != null) {
            // With a usable first document, the uploaded URL replaces the signature and terms are
            // reset to false; without one, the saved signature is restored and terms are set to
            // true.
            if (data.userDocuments.isNullOrEmpty()
                    .not() && data.userDocuments[0].data.isEmpty().not()
            ) {
                val image: String = if (data.userDocuments.isNullOrEmpty().not()) {
                    data.userDocuments[0].storageUrl
                } else ""
                nationalCodeState.postValue(image)
                // An empty storageUrl is shown but not stored as the national code.
                if (image.isEmpty().not()) {
                    savedSignature = image
                }
                profileImageEvent.postValue(true)
                updateTermsAccepted(false)
            } else {
                nationalCodeState.postValue(savedSignature)
                profileImageEvent.postValue(true)
                updateTermsAccepted(true)
            }

        }
        // Runs even when data is null, so the progress indicator is always cleared on success.
        setProgressFlag(false)
    }

    private suspend fun loadUserDetail() {
        repository.getUserInfo().fold(
            ::onUserDetailFailed,
        ) { data ->
            onUserDetailLoaded(data)
        }
    }

    private fun onUserDetailFailed(failure: Failure) {
        onFailure(failure)
    }

    /**
     * A null result only builds an empty UserDetailDto that nothing uses: the state is not updated
     * and the progress flag stays set.
     */
    private fun onUserDetailLoaded(data: UserDetailDto?) = data?.let {
        userProfileState.postValue(data)
        setProgressFlag(false)
    } ?: kotlin.run {
        UserDetailDto.empty()
    }

    private suspend fun loadSelfiePhoto() {
        repository.uploadDocument(repository.getRequestId(), true, DOCUMENT_TYPE.SELFIE_PHOTO).fold(
            ::onSelfiePhotoFailed,
            ::onSelfiePhotoLoaded
        )
    }

    private fun onSelfiePhotoFailed(failure: Failure) {
        onFailure(failure)
    }

    private fun onSelfiePhotoLoaded(data: UserProfileDto) {
        // Emits "" when there are no documents, so observers always get an event after a
        // successful upload.
        documentUploadEvent.postValue(
            if (data.userDocuments.isNullOrEmpty()
                    .not()
            ) data.userDocuments[0].storageUrl else ""
        )
        setProgressFlag(false)
    }

    private suspend fun loadUserProfile() {
        // Passing false with a null type fetches the profile without naming a document, unlike the
        // other uploadDocument calls.
        repository.uploadDocument(repository.getRequestId(), false, null)
            .fold(
                ::onUserProfileFailed,
                ::onUserProfileLoaded
            )
    }

    private fun onUserProfileFailed(failure: Failure) {
        onFailure(failure)
    }

    private fun onUserProfileLoaded(profileDto: UserProfileDto?) {
        if (profileDto != null) {
            profileData.postValue(profileDto)
            profileState.postValue(profileDto)
        }
        setProgressFlag(false)
    }

    private suspend fun loadSelfieVideo() {
        repository.uploadDocument(repository.getRequestId(), true, DOCUMENT_TYPE.SELFIE_VIDEO)
            .fold(
                ::onSelfieVideoFailed,
                ::onSelfieVideoLoaded
            )
    }

    private fun onSelfieVideoFailed(failure: Failure) {
        onFailure(failure)
    }

    private fun onSelfieVideoLoaded(data: UserProfileDto) {
        setProgressFlag(false)
        otpSentEvent.postValue(if (data.userDocuments.isNullOrEmpty().not()) data.userDocuments[0].storageUrl else "")
    }

    fun updateTermsAccepted(termsAccepted: Boolean) {
        this.termsAccepted = termsAccepted
    }

    // Local files are read as Base64 on one line; stored (http) urls and empty paths give "".
    fun encodeFileToBase64(path: String): String =
        if (path.isEmpty() || path.startsWith("http")) "" else File(path).encodeFileBase64(Base64.NO_WRAP)

    // Stored urls and paths uploaded before are not sent again: the step is updated without them.
    fun checkAllowedUrl(url: String): Boolean = url.startsWith("http") || allowedUrls.contains(url)

    // Marks the welcome page as seen (the "WELCOME_STATUS" preference).
    fun enableRepositoryFlag(flag: Boolean) {
        repository.setLoading(flag)
    }

    fun clearLoading() {
        setProgressFlag(false)
    }

    /**
     * Loads the payment configurations of the account type the customer chose into networkErrorEvent and keeps
     * the selected one (null when none is selected).
     */
    fun loadBanks() = viewModelScope.launch {
        repository.getConfigurationPaymentDetails(repository.getCityName()).fold(::onFailure) { response ->
            response?.let {
                configuration = it.configurations?.firstOrNull { config -> config.isSelected == true }
                networkErrorEvent.value = it
            }
            setProgressFlag(false)
        }
    }

    // Sends the chosen configuration of the current request; the answer arrives on successEvent.
    fun submitOpenAccount(request: UpdateOpenAccountRequestDto) = viewModelScope.launch {
        repository.updateOpenAccountRequest(repository.getRequestId(), request).fold(::onFailure) {
            successEvent.value = it
            setProgressFlag(false)
        }
    }

    // Submits the request for the bank's review; the answer arrives on submitOpenAccountResponse.
    fun submitOpenAccountByGeneratedCodeActivation(requestId: String) = viewModelScope.launch {
        setProgressFlag(true)
        repository.submitOpenAccount(requestId).fold(::onFailure) {
            submitOpenAccountResponse.value = it
            setProgressFlag(false)
        }
    }

    fun setSelectedCardType(item: CardTypesDtoItem?) {
        cardType = item
    }

    // Loads the card designs into initialCardTypes.
    fun fetchCardTypes() = viewModelScope.launch {
        isLoading = true
        repository.getCardDesigns().fold(::onFailure) {
            isLoading = false
            initialCardTypes.value = it
            setProgressFlag(false)
        }
    }

    // Repairs a rejected request: a new request of its account type, which the bank opens with the
    // rejected request's review comments; the steps screen shows their message again.
    fun repairOpenAccountRequest(response: GetLastOpenAccountResponse) = viewModelScope.launch {
        repository.createOpenAccountRequest(CreateOpenAccountRequest(response.accountTypeId!!.toInt()))
            .fold(::onFailure) {
                repository.requestId = it.openAccountId
                showReviewCommentsDialog = true
                navigationEvent.setValue(it)
                setProgressFlag(false)
            }
    }

    // Loads the request's video sentence into identityEvent.
    fun loadProfile() = viewModelScope.launch {
        repository.getVideoSentence(repository.getRequestId()).fold(::onFailure) {
            identityEvent.value = it
            setProgressFlag(false)
        }
    }

    // Loads the selfie video sent so far (its address, or "" when none) into otpSentEvent.
    fun loadCardTypes() = viewModelScope.launch {
        loadSelfieVideo()
    }

    // Loads the signature photo sent so far (its address) into nationalCodeState.
    fun loadSignature() = viewModelScope.launch {
        loadSignaturePhoto()
    }

    // Loads the selfie photo sent so far (its address, or "" when none) into documentUploadEvent.
    fun loadFaceImageAddress() = viewModelScope.launch {
        loadSelfiePhoto()
    }

    fun getFaceImageAddress(): LiveData<String> = documentUploadEvent

    // A document picked on the device, kept under its type until it is uploaded.
    fun putDocumentContent(documentType: DOCUMENT_TYPE, content: String) {
        documentContents[documentType.toString()] = content
    }

    fun clearDocumentContents() {
        documentContents.clear()
    }

    // The delivery address's choice (identityInfo/OpenAccountAddressTypeSelectionFragment): the kind of
    // address picked (home, work or delivery) and that address, the address opened for its edit, and
    // the home, work and delivery addresses that edit screen keeps (no screen of the build sets them).
    val userAddressCategory = MutableLiveData<UserAddressCategory?>()
    private var chosenAddress: UserAddressDto? = null
    val userAddress: UserAddressDto? get() = chosenAddress
    private var editedAddress: UserAddressDto? = null
    val addressToEdit: UserAddressDto? get() = editedAddress
    val userAddressLiveData = MutableLiveData<UserAddressDto?>()
    val secondaryAddressLiveData = MutableLiveData<UserAddressDto?>()
    val mailingAddressLiveData = MutableLiveData<UserAddressDto?>()

    fun setUserAddressCategory(category: UserAddressCategory) {
        userAddressCategory.value = category
    }

    fun setUserAddress(address: UserAddressDto?) {
        chosenAddress = address
    }

    fun setAddressToEdit(address: UserAddressDto?) {
        editedAddress = address
    }

    // Loads the request's profile (the identity and documents sent so far) into profileData.
    fun loadAccountDetails() = viewModelScope.launch {
        loadUserProfile()
    }

    // Sends the national card's identity of the current request; the answer arrives on provinceEvent.
    fun submitNationalIdentity(request: UpdateUserNationalIdentityRequest) = viewModelScope.launch {
        NationalIdentityUpdate(this@OpenAccountViewModel, request).invoke()
    }

    // Loads the customer's last open-account request into refreshEvent.
    fun loadUserInfoWithDefaults() = viewModelScope.launch {
        loadLastOpenAccount()
    }

    // The cities (place of birth and of issue) and the jobs the bank lists, for the personal data page.
    val cardTypesState = MutableLiveData<ArrayList<CityDto>>()
    val dialogEvent = MutableLiveData<BusinessInfoResult>()
    // The answer to the personal data's update (ProfileUpdate).
    val errorState = MutableLiveData<UpdateUserProfileResponse>()

    @Suppress("UNCHECKED_CAST")
    fun loadCityOfBirth() = viewModelScope.launch {
        citiesRepository.confirmWithDocuments().fold({ onFailure(it as Failure) }) {
            cardTypesState.value = it as ArrayList<CityDto>
            setProgressFlag(false)
        }
    }

    fun refreshProfile() = viewModelScope.launch {
        citiesRepository.confirmWithoutDocuments().fold({ onFailure(it as Failure) }) {
            dialogEvent.value = it as BusinessInfoResult
            setProgressFlag(false)
        }
    }

    // Sends the personal data (education, job, places of birth and issue) of the current request.
    fun updateUserProfile(request: UpdateUserProfileRequest) = viewModelScope.launch {
        ProfileUpdate(this@OpenAccountViewModel, request).invoke()
    }

    // The address page (OpenAccountAddressPageFragment): the request's profile, whose home (else work) address
    // fills the form; the provinces and a province's cities the bank lists; whether the street typed names a
    // doorplate; the bank's answer to the address sent for the request, and that an address was sent.
    private var provinces = MutableLiveData<List<ProvinceCityDto>>()
    private val cities = MutableLiveData<List<ProvinceCityDto>>()
    private var doorplateInserted: Boolean? = null
    private var addressResponse = MutableLiveData<UpdateUserAddressResponse>()
    private val addressSaved = MutableLiveData<Boolean?>()

    fun userAddressLiveData(): LiveData<UserProfileDto> {
        loadAccountDetails()
        return profileState
    }

    fun clearProvinces() {
        provinces = MutableLiveData()
    }

    fun provincesLiveData(): LiveData<List<ProvinceCityDto>> {
        val loaded = provinces
        viewModelScope.launch { repository.getProvinces().fold(::onFailure) { loaded.value = it } }
        return loaded
    }

    fun loadCities(provinceId: String) = viewModelScope.launch {
        repository.getCities(provinceId).fold(::onFailure) { cities.value = it }
    }

    fun provinceListLiveData(): LiveData<List<ProvinceCityDto>> = cities

    fun setMainStreet(hasDoorplate: Boolean?) {
        doorplateInserted = hasDoorplate
    }

    fun isHomeAddressSelected(): Boolean? = doorplateInserted

    fun submitAddress(request: UpdateUserAddressRequest) {
        val answer = MutableLiveData<UpdateUserAddressResponse>().also { addressResponse = it }
        viewModelScope.launch {
            repository.updateUserAddress(repository.getRequestId(), request).fold(::onFailure) {
                answer.value = it
                addressSaved.value = true
            }
        }
    }

    fun updateAddressResponse(): LiveData<UpdateUserAddressResponse> = addressResponse

    fun profileLiveData(): LiveData<Boolean?> = addressSaved

    fun clearSavedAddress() = setUserAddress(null)

    // The check screens' members (OpenAccountAdditionalInformationPageVerifyFragment, OpenAccountAddressInfoVerifyFragment,
    // OpenAccountBirthCertificatePhotoVerifyFragment, OpenAccountSignaturePhotoVerifyFragment, OpenAccountPickUserPhotoFragment,
    // OpenAccountVerifyVideoFragment, OpenAccountTermAndConditionsFragment) that have no equivalent above: the personal data the
    // bank holds, the customer's home and work addresses, the documents sent with a form answer, and the account type's terms.
    var accountType: AccountTypeDto = AccountTypeDto.createDefault()
    private val additionalInfo = MutableLiveData<AdditionalUserInfoDto>()
    private val additionalInfoAnswer = MutableLiveData<GeneralOpenAccountFormResult<*>?>()
    private var additionalInfoVerified = false
    private val homeAddress = MutableLiveData<AddressInfoDto>()
    private val workAddress = MutableLiveData<AddressInfoDto>()
    private val homeUpdated = MutableLiveData<AddressInfoDto?>()
    private val workUpdated = MutableLiveData<AddressInfoDto?>()
    private var editingAddress = false
    // The birth certificate's pages: the first page's answer is read from secondFormResult, as the screen reads it.
    val firstFormResult = MutableLiveData<GeneralOpenAccountFormResult<*>?>()
    val secondFormResult = MutableLiveData<GeneralOpenAccountFormResult<*>?>()
    val formResult = MutableLiveData<GeneralOpenAccountFormResult<*>?>()
    private val userImage = MutableLiveData<String?>()
    private val userImageAnswer = MutableLiveData<GeneralOpenAccountFormResult<*>>()
    private val videoAnswer = MutableLiveData<GeneralOpenAccountFormResult<*>>()

    fun additionalUserInfo(): LiveData<AdditionalUserInfoDto> {
        if (additionalInfo.value == null) viewModelScope.launch {
            repository.getAdditionalUserInfo().fold(::onFailure) { additionalInfo.value = it }
        }
        return additionalInfo
    }

    fun submitAdditionalInfo(info: AdditionalUserInfoDto) = viewModelScope.launch {
        repository.updateAdditionalUserInfo(info).fold(::onFailure) { additionalInfoAnswer.value = it }
    }

    fun additionalInfoResult(): LiveData<GeneralOpenAccountFormResult<*>?> = additionalInfoAnswer
    fun setAdditionalInfoVerified(verified: Boolean) { additionalInfoVerified = verified }
    fun onResultHandled() { additionalInfoAnswer.value = null }

    fun setEditingAddress(editing: Boolean) { editingAddress = editing }
    fun setWorkAddress(address: AddressInfoDto) { workAddress.value = address }
    fun homeAddress(): LiveData<AddressInfoDto> = homeAddress
    fun workAddress(): LiveData<AddressInfoDto> = workAddress
    fun updateHomeAddressResult(): LiveData<AddressInfoDto?> = homeUpdated
    fun updateWorkAddressResult(): LiveData<AddressInfoDto?> = workUpdated
    fun onHomeAddressEdited() { homeUpdated.value = null }
    // An added home address is handed once (saveEvent, of updateAddress above).
    fun onHomeAddressAdded() = saveEvent.setEventValue(null)

    // The customer's home and work addresses, by their category.
    fun loadAddresses() = viewModelScope.launch {
        repository.getAddress().fold(::onFailure) { addresses ->
            addresses.firstOrNull { it.category == UserAddressCategory.HOME_ADDRESS.name }?.let { homeAddress.value = it }
            addresses.firstOrNull { it.category == UserAddressCategory.WORK_ADDRESS.name }?.let { workAddress.value = it }
        }
    }

    fun updateAddress(id: String, address: AddressInfoDto) = viewModelScope.launch {
        repository.updateAddress(id, address).fold(::onFailure) {
            (if (address.category == UserAddressCategory.WORK_ADDRESS.name) workUpdated else homeUpdated).value = it
        }
    }

    fun uploadFirstImage(path: String) = sendDocument(path, DOCUMENT_TYPE.BIRTH_CERTIFICATE_FIRST, secondFormResult)
    fun uploadSecondImage(path: String) = sendDocument(path, DOCUMENT_TYPE.BIRTH_CERTIFICATE_DESC, firstFormResult)
    // A page the bank took: its answer is handled once.
    fun submitFirstForm() { firstFormResult.value = null }
    fun submitSecondForm() { secondFormResult.value = null }
    fun clearFormError() { firstFormResult.value = null; secondFormResult.value = null }

    fun submitEvidenceImage(path: String) = sendDocument(path, DOCUMENT_TYPE.SIGNATURE_PHOTO, formResult)
    fun clearFormState() { formResult.value = null }

    fun userImageUrl(): LiveData<String?> = userImage
    fun loadUserImage() = loadDocument(DOCUMENT_TYPE.SELFIE_PHOTO) { userImage.value = it }
    fun uploadUserImage(path: String) = sendDocument(path, DOCUMENT_TYPE.SELFIE_PHOTO, userImageAnswer)
    fun uploadResult(): LiveData<GeneralOpenAccountFormResult<*>> = userImageAnswer
    fun clearError() { userImageAnswer.value = GeneralOpenAccountFormResult.createDefault() }

    fun formResultLiveData(): LiveData<GeneralOpenAccountFormResult<*>> = videoAnswer
    fun resetForm() { videoAnswer.value = GeneralOpenAccountFormResult.createDefault() }

    // A video already sent lets the customer go on.
    fun loadFormResult() = loadDocument(DOCUMENT_TYPE.SELFIE_VIDEO) {
        videoAnswer.value = GeneralOpenAccountFormResult<DocumentDtoForm>(null, GeneralOpenAccountFormStatus.SUCCESS)
    }

    // The picked video is sent with its sentence, then played from its file (otpSentEvent, the video sent so far).
    fun onVideoPicked(path: String, sentenceId: String) =
        sendDocument(path, DOCUMENT_TYPE.SELFIE_VIDEO, videoAnswer, "video/mp4", sentenceId) { otpSentEvent.value = path }

    // The request's document of [type] as the bank keeps it, when there is one.
    private fun loadDocument(type: DOCUMENT_TYPE, onLoaded: (String) -> Unit) = viewModelScope.launch {
        repository.uploadDocument(repository.requestId, true, type).fold(::onFailure) { profile ->
            profile.userDocuments?.firstOrNull()?.storageUrl?.takeIf { it.isNotEmpty() }?.let(onLoaded)
        }
    }

    // Sends a document for the request; [answer] gets SUCCESS, or FAILURE with the failure shown.
    private fun sendDocument(
        path: String,
        type: DOCUMENT_TYPE,
        answer: MutableLiveData<in GeneralOpenAccountFormResult<DocumentDtoForm>>,
        mimeType: String = "image/jpg",
        data: String = "data",
        onSent: () -> Unit = {}
    ) = viewModelScope.launch {
        repository.updateUserDocument(UpdateUserDocumentRequest(encodeFileToBase64(path), data, type, mimeType), repository.requestId).fold({
            answer.value = GeneralOpenAccountFormResult(null, GeneralOpenAccountFormStatus.FAILURE)
            onFailure(it)
        }) {
            answer.value = GeneralOpenAccountFormResult(null, GeneralOpenAccountFormStatus.SUCCESS)
            onSent()
        }
    }

    override fun loadData() {
    }
}
