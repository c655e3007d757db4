/*
 * Backs the account-opening screens. Each loader or upload method sets the progress flag, launches
 * a coroutine in viewModelScope (mostly on Dispatchers.IO) and calls openAccountRepository or
 * citiesRepository with a success lambda and a failure lambda. The success lambda clears the
 * progress flag and passes the result to one private LiveData or EventLiveData field. The failure
 * lambda goes to sendSafeFailureEvent. Screens reach those fields only through getter methods,
 * while plain fields carry form state between screens: chosen ids, names, national code, image
 * addresses and per-document content. Document uploads send an address unchanged when isAllowedUrl
 * accepts it and otherwise send the file's Base64 from fileToBase64.
 */
package digital.neobank.features.openAccount

import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import digital.neobank.core.util.AddressInfoDto
import digital.neobank.core.util.CardTypesDtoItem
import digital.neobank.core.util.GetAccountTypeResponse
import digital.neobank.core.util.Resource
import digital.neobank.core.util.livedata.EventLiveData
import digital.neobank.features.bankCardPayment.BankCardPaymentRepository
import digital.neobank.features.bankCardPayment.BankCardPaymentViewModel
import digital.neobank.features.myCards.UserAddressCategory
import digital.neobank.features.profile.CameraLibrary
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.Hashtable

/**
 * bankRepository is kept here and also passed to BankCardPaymentViewModel. setProgressFlag and
 * sendSafeFailureEvent are not declared in this class, so they come from that base class or its
 * ancestors.
 */
class OpenAccountViewModel(
    private val openAccountRepository: OpenAccountRepository,
    private val citiesRepository: OpenAccountStepActions,
    private val bankRepository: BankCardPaymentRepository
) : BankCardPaymentViewModel(bankRepository) {

    /**
     * Null until setFrontImage runs. getFrontImage turns that null into an empty string.
     */
    private var frontImage: String? = null
    var selectedCardType: CardTypesDtoItem? = null
    /**
     * Null until setBackImage runs. getBackImage turns that null into an empty string.
     */
    private var backImage: String? = null
    var description: String? = null
    /**
     * Set by uploadBackDocument to its isFront argument before the upload launches. It records the
     * side of the latest request, not whether that upload succeeded.
     */
    var frontUploaded = false
    var registered = false
    /**
     * Holds the isFront value of the latest uploadDocument call. Neither the success lambda nor
     * the failure lambda of that call changes it.
     */
    var documentUploading = false
    var addressVerified = false
    var identityVerified = false
    var pendingNext: Boolean? = null
    /**
     * Written by updateConfiguration or by direct assignment. loadConfiguration sends its result
     * to configurationEvent and does not set this field.
     */
    var configuration: ConfigurationWithItems? = null
    var userAddress: UserAddressDto? = null

    private val openAccountEvent = EventLiveData<Any>()
    val emptyDataTag = "withOutData"
    private val verificationEvent = EventLiveData<Any>()
    private val configurationEvent = EventLiveData<Any>()
    /**
     * Filled by loadUserState and read through getUserState.
     */
    private val userState = MutableLiveData<Any>()
    /**
     * The province, city and district ids start empty and change only through their setters.
     * getCities takes its province id as an argument and does not read this field.
     */
    private var selectedProvinceId = ""
    private var selectedCityId = ""
    private var selectedDistrictId = ""
    private val userProfileState = MutableLiveData<UserProfileDto>()
    private val addressInfoEvent = EventLiveData<Any>()
    private val accountTypesEvent = EventLiveData<Any>()
    private val bankListState = MutableLiveData<Any>()
    private val userAddressData = MutableLiveData<UserAddressDto>()
    private val secondaryAddressData = MutableLiveData<UserAddressDto>()
    private val addressEvent = EventLiveData<UserAddressDto>()
    private val cityListState = MutableLiveData<Any>()
    private val userAddressesEvent = EventLiveData<Any>()
    private val documentInfoEvent = EventLiveData<Any>()
    private val cardTypesState = MutableLiveData<Any>()
    private val provinceEvent = EventLiveData<Any>()
    private val birthCityEvent = EventLiveData<Any>()
    private val branchListState = MutableLiveData<Any>()
    private val cityOfBirthState = MutableLiveData<Any>()
    private val addressState = MutableLiveData<Any>()
    private val fileEvent = EventLiveData<Any>()
    private val additionalInfoEvent = EventLiveData<Any>()
    private val nationalCodeState = MutableLiveData<Any>()
    private val mobileState = MutableLiveData<Any>()
    private val signatureUploadEvent = EventLiveData<Any>()
    private val accountTypeSelectEvent = EventLiveData<Any>()
    private val backDocumentEvent = EventLiveData<Any>()
    var firstName: String = ""
    var lastName: String = ""
    private val termsState = MutableLiveData<Any>()
    private val faceImageEvent = EventLiveData<Any>()
    private val backImageEvent = EventLiveData<Any>()
    private val documentUploadEvent = EventLiveData<Any>()
    private val imageUploadState = MutableLiveData<Any>()
    private val uploadDocumentProgress = EventLiveData<Any>()
    /**
     * Per-document text keyed by DOCUMENT_TYPE.toString(). putDocumentContent replaces an earlier
     * value for the same type, and clearDocumentContents empties the table. The field is public
     * and mutable, so callers can also edit it directly.
     */
    val documentContents = Hashtable<String, String>()
    private val sourceCardEvent = EventLiveData<Any>()
    /**
     * Read here by isAllowedUrl and getAllowedUrls. While it is empty, no address that lacks the
     * http prefix counts as allowed, so such an address is Base64-encoded instead.
     */
    private val allowedUrls = ArrayList<String>()
    private val profileUpdateEvent = EventLiveData<Any>()
    var nationalCode: String = ""
    /**
     * getProfileUpdateStatus fills this field, while updateUserProfile fills profileUpdateEvent.
     * Each has its own getter.
     */
    private val profileUpdate = MutableLiveData<Any>()
    private val navigationEvent = EventLiveData<Boolean>()
    private val termsAcceptedState = MutableLiveData<Boolean>()
    private val videoUploadEvent = EventLiveData<Any>()
    private val nationalIdentityEvent = EventLiveData<Any>()
    private val refreshEvent = EventLiveData<Any>()
    private val openAccountUpdateEvent = EventLiveData<Any>()
    private val documentEvent = EventLiveData<Any>()
    private val documentTypeEvent = EventLiveData<Any>()
    private val otpSentEvent = EventLiveData<Any>()
    private val dialogEvent = EventLiveData<Any>()
    private val accountInfoState = MutableLiveData<Any>()
    /**
     * The typed list set by setCardTypesList. It is separate from cardTypesState, which receives
     * the results of getCardTypes.
     */
    private val cardTypesData = MutableLiveData<List<CardTypesDtoItem>>()
    private val addressUpdateEvent = EventLiveData<Any>()
    private val frontImageEvent = EventLiveData<Any>()
    private val nationalityState = MutableLiveData<Any>()
    /**
     * Starts as GetAccountTypeResponse.empty() rather than null, so readers get an object before
     * updateAccountTypeRequest replaces it.
     */
    var accountTypeRequest: GetAccountTypeResponse = GetAccountTypeResponse.empty()
    private val saveEvent = EventLiveData<Any>()
    private val addressCategoryState = MutableLiveData<UserAddressCategory>()
    /**
     * A plain flag that defaults to true and is written by updateTermsAccepted. It is separate
     * from termsAcceptedState, and changing one leaves the other as it was.
     */
    var termsAccepted = true

    // Remote addresses and addresses already in the allowed list are sent as they are.
    private fun isAllowedUrl(url: String): Boolean {
        if (url.startsWith("http")) {
            return true
        }
        // The isEmpty check short-circuits, so an empty list answers false without searching.
        return !allowedUrls.isEmpty() && allowedUrls.contains(url)
    }

    fun getSecondaryAddressData(): LiveData<UserAddressDto> {
        return this.secondaryAddressData
    }

    fun getNationalCodeInfo() {
        // Progress is raised on the caller's thread before the launch. On success the lambda
        // clears it and passes the result to nationalCodeState; on failure only
        // sendSafeFailureEvent is called. Most loaders below follow this shape.
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            openAccountRepository.getNationalCodeInfo(success = {
                setProgressFlag(false)
                nationalCodeState.o(it)
            }, failure = { sendSafeFailureEvent(it) })
        }
    }

    fun uploadFrontImage(imageAddress: String, cameraMode: Boolean = false,
                        docs: Boolean = true) {
        // The progress flag is raised only in camera mode, yet the success lambda clears it in
        // both modes.
        if (cameraMode)
            setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            // docs is forwarded unchanged to the repository, together with the address.
            openAccountRepository.uploadFrontImage(imageAddress, docs,
                success = {
                    setProgressFlag(false)
                    frontImageEvent.o(it)
                }, failure = {
                    sendSafeFailureEvent(it)
                }
            )
        }
    }

    /**
     * Returns addressInfoEvent, so observers of this getter receive the results of
     * submitAddressInfo.
     */
    fun getIdentityEvent(): EventLiveData<Any> {
        return this.addressInfoEvent
    }

    fun getDocumentTypeEvent(): LiveData<Any> {
        return this.documentTypeEvent
    }

    /**
     * isFront and isId both default to false and are passed through in the same order the
     * repository takes them.
     */
    fun uploadBackImage(imageAddress: String, isFront: Boolean = false, isId: Boolean = false) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            openAccountRepository.uploadBackImage(
                imageAddress, isFront, isId,
                success = {
                    setProgressFlag(false)
                    backImageEvent.o(it)
                }, failure = {
                    sendSafeFailureEvent(it)
                }
            )
        }
    }

    /**
     * Returns an empty string, not null, when no back image is set, so callers test for emptiness.
     */
    fun getBackImage(): String {
        return this.backImage ?: ""
    }

    fun getMobile() {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            openAccountRepository.getMobile(success = {
                setProgressFlag(false)
                mobileState.o(it)
            }, failure = { sendSafeFailureEvent(it) })
        }
    }

    fun getFrontImage(): String {
        return this.frontImage ?: ""
    }

    fun getDocumentEvent(): LiveData<Any> {
        return this.documentEvent
    }

    fun updateOpenAccount(requestDto: UpdateOpenAccountRequestDto) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            openAccountRepository.updateOpenAccount(requestDto, success = {
                setProgressFlag(false)
                openAccountUpdateEvent.o(it)
            }, failure = { sendSafeFailureEvent(it) })
        }
    }

    fun getNavigationEvent(): LiveData<Boolean> {
        return this.navigationEvent
    }

    fun getAccountInfo() {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            openAccountRepository.getAccountInfo(success = {
                setProgressFlag(false)
                accountInfoState.o(it)
            }, failure = { sendSafeFailureEvent(it) })
        }
    }

    /**
     * A null category is passed to addressCategoryState as it is.
     */
    fun setAddressCategoryState(category: UserAddressCategory?) {
        this.addressCategoryState.o(category)
    }

    /**
     * Results go to addressInfoEvent, which is the stream that getIdentityEvent returns.
     */
    fun submitAddressInfo(data: AddressInfoDto) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            openAccountRepository.submitAddressInfo(data, success = {
                setProgressFlag(false)
                addressInfoEvent.o(it)
            }, failure = { sendSafeFailureEvent(it) })
        }
    }

    fun getSignatureUploadEvent(): LiveData<Any> {
        return this.signatureUploadEvent
    }

    fun getTermsAcceptedState(): LiveData<Boolean> {
        return this.termsAcceptedState
    }

    fun setProvinceId(id: String) {
        this.selectedProvinceId = id
    }

    /**
     * Removes every stored document content, so later putDocumentContent calls start from an empty
     * table.
     */
    fun clearDocumentContents() {
        this.documentContents.clear()
    }

    fun getVideoUploadEvent(): LiveData<Any> {
        return this.videoUploadEvent
    }

    fun getDialogEvent(): EventLiveData<Any> {
        return this.dialogEvent
    }

    fun setCityId(id: String) {
        this.selectedCityId = id
    }

    fun getAccountTypes() {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            openAccountRepository.getAccountTypes(success = {
                setProgressFlag(false)
                accountTypesEvent.o(it)
            }, failure = { sendSafeFailureEvent(it) })
        }
    }

    fun getProfileUpdateStatus() {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            openAccountRepository.getProfileUpdateStatus(success = {
                setProgressFlag(false)
                profileUpdate.o(it)
            }, failure = { sendSafeFailureEvent(it) })
        }
    }

    fun setDistrictId(id: String) {
        this.selectedDistrictId = id
    }

    /**
     * True as soon as cardTypesData holds any non-null value, so an empty list from
     * setCardTypesList(emptyList()) still counts. It does not look at cardTypesState, which
     * getCardTypes fills.
     */
    fun hasCardTypes() = if (cardTypesData.value != null) true else false

    /**
     * Reads straight from the repository on the calling thread, with no coroutine and no progress
     * flag.
     */
    fun getSavedCountry() = openAccountRepository.getCityName()

    /**
     * Returns the repository's isVideoRecorded value, the same flag that setVideoRecorded writes.
     */
    fun isRepositoryVerified(): Boolean {
        return openAccountRepository.isVideoRecorded()
    }

    fun uploadFaceImage(imageAddress: String, isRetry: Boolean = false) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            openAccountRepository.uploadFaceImage(imageAddress, isRetry, success = {
                setProgressFlag(false)
                faceImageEvent.o(it)
            }, failure = { sendSafeFailureEvent(it) })
        }
    }

    fun setTermsAcceptedState(value: Boolean) {
        this.termsAcceptedState.o(value)
    }

    fun getConfigurationEvent(): EventLiveData<Any> {
        return this.configurationEvent
    }

    /**
     * True only when addressState holds a non-null value.
     */
    fun hasAddressState() = if (addressState.value != null) true else false

    fun sendNavigationEvent() {
        // Passes true; no method here passes false to navigationEvent.
        this.navigationEvent.o(true)
    }

    /**
     * showProgress only decides whether the spinner is raised. The success lambda clears the
     * progress flag either way, so a silent refresh also clears a flag that another call raised.
     */
    fun getUserAddresses(showProgress: Boolean = true) {
        if (showProgress)
            setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            openAccountRepository.getUserAddresses(success = {
                setProgressFlag(false)
                userAddressesEvent.o(it)
            }, failure = { sendSafeFailureEvent(it) })
        }
    }

    /**
     * Clears the progress flag without passing anything to a stream.
     */
    fun clearLoading() {
        setProgressFlag(false)
    }

    fun getNationalityState(): LiveData<Any> {
        return this.nationalityState
    }

    fun updateUserAddressData(dto: UserAddressDto?) {
        this.userAddressData.o(dto)
    }

    fun updateUserAddress(address: UpdateUserAddressRequest) {
        setProgressFlag(true)
        // Unlike the other loaders, this launch names no dispatcher. The repository call therefore
        // starts on viewModelScope's default dispatcher, the main one.
        viewModelScope.launch {
            openAccountRepository.updateUserAddress(address, success = {
                setProgressFlag(false)
                addressUpdateEvent.o(it)
            }, failure = { sendSafeFailureEvent(it) })
        }
    }

    fun getSaveEvent(): LiveData<Any> {
        return this.saveEvent
    }

    fun setCardTypesList(cards: List<CardTypesDtoItem>) {
        cardTypesData.o(cards)
    }

    fun uploadSignature(imageAddress: String) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            openAccountRepository.uploadSignature(imageAddress, success = {
                setProgressFlag(false)
                signatureUploadEvent.o(it)
            }, failure = { sendSafeFailureEvent(it) })
        }
    }

    fun getFrontImageEvent(): LiveData<Any> {
        return this.frontImageEvent
    }

    /**
     * Returns openAccountRepository.getRequestId() directly, not the lastName field that
     * currentLastName reads.
     */
    fun getSavedLastName() = openAccountRepository.getRequestId()

    fun updateAddressEvent(dto: UserAddressDto?) {
        this.addressEvent.o(dto)
    }

    fun updateUserProfile(request: UpdateUserProfileRequest) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            openAccountRepository.updateUserProfile(request, success = {
                setProgressFlag(false)
                profileUpdateEvent.o(it)
            }, failure = { sendSafeFailureEvent(it) })
        }
    }

    /**
     * Results go to openAccountEvent, which getOpenAccountEvent exposes.
     */
    fun loadAccountDetails() {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            openAccountRepository.getAccountOpeningDetails(
                success = {
                    setProgressFlag(false)
                    openAccountEvent.o(it)
                }, failure = {
                    sendSafeFailureEvent(it)
                })
        }
    }

    fun getUserAddressesEvent(): LiveData<Any> {
        return this.userAddressesEvent
    }

    fun updateSecondaryAddressData(dto: UserAddressDto?) {
        this.secondaryAddressData.o(dto)
    }

    /**
     * Puts a profile into the same stream that getUserProfile fills from the repository, so
     * observers receive both sources through userProfileState.
     */
    fun setUserProfile(data: UserProfileDto) {
        this.userProfileState.o(data)
    }

    fun getUserProfile() {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            openAccountRepository.getUserProfile(success = {
                setProgressFlag(false)
                userProfileState.o(it)
            }, failure = { sendSafeFailureEvent(it) })
        }
    }

    fun updateTermsAccepted(termsAccepted: Boolean) {
        this.termsAccepted = termsAccepted
    }

    /**
     * imageAddress and sentence are both handed to the repository unchanged.
     */
    fun uploadVideo(imageAddress: String, sentence: String) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            openAccountRepository.uploadVideo(imageAddress, sentence, success = {
                setProgressFlag(false)
                videoUploadEvent.o(it)
            }, failure = { sendSafeFailureEvent(it) })
        }
    }

    fun getCardTypesState(): LiveData<Any> {
        return this.cardTypesState
    }

    fun currentLastName(): String {
        return this.lastName
    }

    /**
     * No progress flag is raised here, and none is cleared on success; results go to
     * documentEvent. The repository takes documentType before isFront, the reverse of this
     * method's parameter order.
     */
    fun uploadDocumentImage(imageAddress: String, isFront: Boolean, documentType: DOCUMENT_TYPE) {
        viewModelScope.launch(Dispatchers.IO) {
            openAccountRepository.uploadDocumentImage(imageAddress, documentType, isFront, success = {
                documentEvent.o(it)
            }, failure = { sendSafeFailureEvent(it) })
        }
    }

    fun getBackImageEvent(): LiveData<Any> {
        return this.backImageEvent
    }

    fun currentFirstName(): String {
        return this.firstName
    }

    /**
     * Same shape as uploadDocumentImage, with no progress flag, but it calls replaceDocumentImage
     * and reports on backDocumentEvent.
     */
    fun replaceDocumentImage(imageAddress: String, isFront: Boolean, documentType: DOCUMENT_TYPE) {
        viewModelScope.launch(Dispatchers.IO) {
            openAccountRepository.replaceDocumentImage(imageAddress, documentType, isFront, success = {
                backDocumentEvent.o(it)
            }, failure = { sendSafeFailureEvent(it) })
        }
    }

    fun getDocumentType(documentType: DOCUMENT_TYPE) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            openAccountRepository.getDocumentType(documentType, success = {
                setProgressFlag(false)
                documentTypeEvent.o(it)
            }, failure = { sendSafeFailureEvent(it) })
        }
    }

    fun currentNationalCode(): String {
        return this.nationalCode
    }

    /**
     * Silent by default. Success still clears the progress flag.
     */
    fun getVerificationState(showProgress: Boolean = false) {
        if (showProgress)
            setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            openAccountRepository.getVerificationState(success = {
                setProgressFlag(false)
                verificationEvent.o(it)
            }, failure = { sendSafeFailureEvent(it) })
        }
    }

    /**
     * A null argument is stored as an empty string. updateFirstName and updateNationalCode do the
     * same, so these fields always hold a String.
     */
    fun updateLastName(lastName: String?) {
        this.lastName = lastName ?: ""
    }

    fun getAddressCategoryState(): LiveData<UserAddressCategory> {
        return this.addressCategoryState
    }

    fun updateFirstName(firstName: String?) {
        this.firstName = firstName ?: ""
    }

    fun getMobileState(): LiveData<Any> {
        return this.mobileState
    }

    fun setBackImage(image: String) {
        this.backImage = image
    }

    fun getImageUploadState(): LiveData<Any> {
        return this.imageUploadState
    }

    fun setFrontImage(image: String) {
        this.frontImage = image
    }

    /**
     * Resource.loading(null) is passed to imageUploadState on the caller's thread before the
     * launch, so it comes before the repository result. On failure nothing further is passed to
     * imageUploadState.
     */
    fun getProfileImage() {
        setProgressFlag(true)
        imageUploadState.o(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            openAccountRepository.getProfileImage(success = {
                setProgressFlag(false)
                imageUploadState.o(it)
            }, failure = { sendSafeFailureEvent(it) })
        }
    }

    fun getProvinceId(): String {
        return this.selectedProvinceId
    }

    fun updateConfiguration(item: ConfigurationWithItems) {
        this.configuration = item
    }

    /**
     * Uses citiesRepository rather than openAccountRepository. Results go to provinceEvent.
     */
    fun getProvinces() {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            citiesRepository.getProvinces(success = {
                setProgressFlag(false)
                provinceEvent.o(it)
            }, failure = { sendSafeFailureEvent(it) })
        }
    }

    fun getCityId(): String {
        return this.selectedCityId
    }

    fun updateNationalCode(nationalCode: String?) {
        this.nationalCode = nationalCode ?: ""
    }

    fun getTermsState(): LiveData<Any> {
        return this.termsState
    }

    fun getDistrictId(): String {
        return this.selectedDistrictId
    }

    /**
     * Follows the same loading-first pattern as getProfileImage, using termsState.
     */
    fun getTerms() {
        setProgressFlag(true)
        termsState.o(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            openAccountRepository.getTerms(success = {
                setProgressFlag(false)
                termsState.o(it)
            }, failure = { sendSafeFailureEvent(it) })
        }
    }

    /**
     * Writes straight to the repository without a coroutine, and keeps no copy in this class.
     */
    fun setSelectedId(id: String) {
        openAccountRepository.saveSelectedId(id)
    }

    fun getBranchListState(): LiveData<Any> {
        return this.branchListState
    }

    fun getProfileUpdate(): LiveData<Any> {
        return this.profileUpdate
    }

    fun putDocumentContent(documentIfoType: DOCUMENT_TYPE, content: String) {
        documentContents.put(documentIfoType.toString(), content)
    }

    fun getCityListState(): LiveData<Any> {
        return this.cityListState
    }

    /**
     * Leaves the progress flag untouched. The result goes to configurationEvent, and the
     * configuration field changes only through updateConfiguration.
     */
    fun loadConfiguration() {
        viewModelScope.launch(Dispatchers.IO) {
            openAccountRepository.getConfiguration(success = {
                configurationEvent.o(it)
            }, failure = { sendSafeFailureEvent(it) })
        }
    }

    fun loadUserState() {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            openAccountRepository.getUserState(success = {
                setProgressFlag(false)
                userState.o(it)
            }, failure = { sendSafeFailureEvent(it) })
        }
    }

    /**
     * A synchronous repository read on the calling thread.
     */
    fun getCameraLibrary(): CameraLibrary {
        return openAccountRepository.getCameraLibrary()
    }

    fun getAccountInfoState(): LiveData<Any> {
        return this.accountInfoState
    }

    fun getBackDocumentEvent(): LiveData<Any> {
        return this.backDocumentEvent
    }

    /**
     * Uses citiesRepository; results go to birthCityEvent.
     */
    fun getBirthCities() {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            citiesRepository.getBirthCities(success = {
                setProgressFlag(false)
                birthCityEvent.o(it)
            }, failure = { sendSafeFailureEvent(it) })
        }
    }

    fun getUploadDocumentProgress(): LiveData<Any> {
        return this.uploadDocumentProgress
    }

    fun getDocumentUploadEvent(): LiveData<Any> {
        return this.documentUploadEvent
    }

    fun getAccountTypeSelectEvent(): LiveData<Any> {
        return this.accountTypeSelectEvent
    }

    /**
     * The province comes from the argument, and selectedProvinceId is not read.
     */
    fun getCities(provinceId: String) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            citiesRepository.getCities(provinceId, success = {
                setProgressFlag(false)
                cityListState.o(it)
            }, failure = { sendSafeFailureEvent(it) })
        }
    }

    fun getAdditionalInfoEvent(): LiveData<Any> {
        return this.additionalInfoEvent
    }

    fun updateAccountTypeRequest(requestDto: GetAccountTypeResponse) {
        accountTypeRequest = requestDto
    }

    fun getBirthCityEvent(): LiveData<Any> {
        return this.birthCityEvent
    }

    fun getVerificationEvent(): LiveData<Any> {
        return this.verificationEvent
    }

    fun getOpenAccountEvent(): LiveData<Any> {
        return this.openAccountEvent
    }

    fun getNationalIdentityEvent(): LiveData<Any> {
        return this.nationalIdentityEvent
    }

    fun getOtpSentEvent(): EventLiveData<Any> {
        return this.otpSentEvent
    }

    fun getDocumentInfoEvent(): LiveData<Any> {
        return this.documentInfoEvent
    }

    fun getOpenAccountUpdateEvent(): LiveData<Any> {
        return this.openAccountUpdateEvent
    }

    fun getAccountTypesEvent(): LiveData<Any> {
        return this.accountTypesEvent
    }

    fun getFaceImageEvent(): LiveData<Any> {
        return this.faceImageEvent
    }

    fun getAddressUpdateEvent(): LiveData<Any> {
        return this.addressUpdateEvent
    }

    fun getDocumentInfo(documentType: DOCUMENT_TYPE) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            openAccountRepository.getDocumentInfo(documentType, success = {
                setProgressFlag(false)
                documentInfoEvent.o(it)
            }, failure = { sendSafeFailureEvent(it) })
        }
    }

    fun getProfileUpdateEvent(): LiveData<Any> {
        return this.profileUpdateEvent
    }

    /**
     * refresh defaults to false and is passed to the repository. Results go to cardTypesState, not
     * cardTypesData, so hasCardTypes is unaffected.
     */
    fun getCardTypes(refresh: Boolean = false) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            openAccountRepository.getCardTypes(refresh, success = {
                setProgressFlag(false)
                cardTypesState.o(it)
            }, failure = { sendSafeFailureEvent(it) })
        }
    }

    fun getSourceCardEvent(): LiveData<Any> {
        return this.sourceCardEvent
    }

    /**
     * Writes the repository flag that isRepositoryVerified reads back.
     */
    fun setVideoRecorded(recorded: Boolean) {
        openAccountRepository.setVideoRecorded(recorded)
    }

    /**
     * Overrides the base-class hook with an empty body, so nothing loads here unless one of the
     * explicit loader methods is called.
     */
    override fun loadData() {
    }

    fun getAllowedUrls(): List<String> {
        // Returns the same list object typed as a read-only List, not a copy.
        return this.allowedUrls
    }

    /**
     * No progress flag is raised or cleared; results go to accountTypeSelectEvent.
     */
    fun selectAccountType(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            openAccountRepository.selectAccountType(id, success = {
                accountTypeSelectEvent.o(it)
            }, failure = { sendSafeFailureEvent(it) })
        }
    }

    fun getNationalCodeState(): LiveData<Any> {
        return this.nationalCodeState
    }

    fun getBankListState(): LiveData<Any> {
        return this.bankListState
    }

    fun submitAdditionalUserInfo(data: AdditionalUserInfoDto) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            openAccountRepository.submitAdditionalUserInfo(data, success = {
                setProgressFlag(false)
                additionalInfoEvent.o(it)
            }, failure = { sendSafeFailureEvent(it) })
        }
    }

    fun getFileEvent(): LiveData<Any> {
        return this.fileEvent
    }

    fun getBanks() {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            openAccountRepository.getBanks(success = {
                setProgressFlag(false)
                bankListState.o(it)
            }, failure = { sendSafeFailureEvent(it) })
        }
    }

    /**
     * Records the side in documentUploading, raises progress, and passes Resource.loading(null) to
     * uploadDocumentProgress before leaving the caller's thread. The file read and encoding then
     * run inside the IO coroutine.
     */
    fun uploadDocument(
            imageAddress: String,
            isFront: Boolean,
            isId: Boolean = true,
            documentType: DOCUMENT_TYPE? = null
    ) {
        this.documentUploading = isFront
        setProgressFlag(true)
        uploadDocumentProgress.o(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            // Any address starting with http passes isAllowedUrl, so this branch hands
            // fileToBase64 only local paths, which it reads from disk.
            val content = if (isAllowedUrl(imageAddress)) imageAddress else fileToBase64(imageAddress)
            // The repository is told the side in isFront, the same side documentUploading records
            // above.
            openAccountRepository.uploadDocument(
                    content,
                    documentType = documentType, isFront = isFront,
                    success = {
                        setProgressFlag(false)
                        uploadDocumentProgress.o(it)
                    }, failure = {
                        sendSafeFailureEvent(it)
                    }
            )
        }
    }

    // Reads a local file and returns its content as Base64 without line breaks; remote addresses give "".
    fun fileToBase64(fileName: String): String {
        // An address starting with http yields an empty string, with no download.
        if (fileName.startsWith("http")) {
            return ""
        }
        // An empty name yields an empty string before any stream is opened.
        if (fileName.length == 0) {
            return ""
        }
        // The stream opens outside the try, so a missing file throws FileNotFoundException to the
        // caller without reaching the catch below.
        val stream: InputStream = FileInputStream(fileName)
        // The buffer is sized to the file length but is at least one byte. For an empty file,
        // File.length() is 0, and a zero-size buffer would make read return 0 forever. A one-byte
        // buffer gets -1 at once, giving empty bytes. The loop also collects short reads.
        val buffer = ByteArray(File(fileName).length().toInt().coerceAtLeast(1))
        val output = ByteArrayOutputStream()
        try {
            while (true) {
                val read = stream.read(buffer)
                if (read == -1) {
                    break
                }
                output.write(buffer, 0, read)
            }
        } catch (e: IOException) {
            // On a read failure the stream is closed and the same IOException is rethrown, so the
            // caller gets the exception rather than a partial string.
            e.printStackTrace()
            stream.close()
            throw e
        }
        val bytes = output.toByteArray()
        stream.close()
        // NO_WRAP keeps the output on one line with no line breaks. For example, a 3-byte file
        // becomes exactly 4 characters.
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }

    fun getUserState(): LiveData<Any> {
        return this.userState
    }

    fun getCardTypesData(): LiveData<List<CardTypesDtoItem>> {
        return this.cardTypesData
    }

    fun getRefreshEvent(): LiveData<Any> {
        return this.refreshEvent
    }

    /**
     * Takes the same encode-and-upload path as uploadDocument. It records the side in
     * frontUploaded and reports the loading value and the result through documentUploadEvent, and
     * it has no isId parameter. Arguments reach the repository positionally as content,
     * documentType, then isFront.
     */
    fun uploadBackDocument(
            imageAddress: String, isFront: Boolean, documentType: DOCUMENT_TYPE? = null
    ) {
        this.frontUploaded = isFront
        setProgressFlag(true)
        documentUploadEvent.o(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            val content = if (isAllowedUrl(imageAddress)) imageAddress else fileToBase64(imageAddress)
            openAccountRepository.uploadDocument(content, documentType, isFront,
                    success = {
                        setProgressFlag(false)
                        documentUploadEvent.o(it)
                    }, failure = {
                sendSafeFailureEvent(it)
            })
        }
    }

    fun getUserAddressData(): LiveData<UserAddressDto> {
        return this.userAddressData
    }

    fun getBranches() {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            openAccountRepository.getBranches(success = {
                setProgressFlag(false)
                branchListState.o(it)
            }, failure = { sendSafeFailureEvent(it) })
        }
    }

    fun getAddressEvent(): EventLiveData<UserAddressDto> {
        return this.addressEvent
    }

    fun getUserProfileState(): LiveData<UserProfileDto> {
        return this.userProfileState
    }

    /**
     * Results go to nationalIdentityEvent, which getNationalIdentityEvent exposes.
     */
    fun updateNationalIdentity(data: UpdateUserNationalIdentityRequest) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            openAccountRepository.updateNationalIdentity(data, success = {
                setProgressFlag(false)
                nationalIdentityEvent.o(it)
            }, failure = { sendSafeFailureEvent(it) })
        }
    }
}
