/*
 * Turns each profile-area action (devices, documents, transaction PIN, OTP codes, e-mail, QR
 * login, SMS settings, settlement, profile tab) into one suspend repository or data-source call
 * and publishes the outcome in LiveData. Most entry points launch in viewModelScope and fold the
 * result: failures go to handleFailure, which sets failureState and clears progress, and success
 * writes a screen state. Flows span calls through shared fields: device lists need
 * userDetailState, submitQrCode sends what scanQrCode and submitTransactionPin stored, uploads
 * send pickedDocumentImages or documentInfoList, and setTransactionPin takes the password reset
 * once checkPassword stored a token. Inner classes and companion-object jobs each wrap one call.
 */
package digital.neobank.features.profile

import android.os.CountDownTimer
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import digital.neobank.core.util.CreateResetTransactionPinResponse
import digital.neobank.core.util.ResetTransactionPinRequest
import androidx.lifecycle.viewModelScope
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.Base64ImageCodec
import digital.neobank.core.util.BalanceDto
import digital.neobank.core.util.BankDto
import digital.neobank.core.util.WithDrawResponstDto
import digital.neobank.core.extentions.toLongAmount
import digital.neobank.core.util.BankCardDto
import digital.neobank.core.util.BankAccountDetilDto
import digital.neobank.core.util.CheckPasswordRequestDto
import digital.neobank.core.util.CheckPasswordResponseDto
import digital.neobank.core.util.CreateProtectedCloseAccountRequestDto
import digital.neobank.core.util.CreateProtectedRequestAction
import digital.neobank.core.util.CreateProtectedRequestDto
import digital.neobank.core.util.CreateProtectedResultDto
import digital.neobank.core.util.InvitationCodeResponse
import digital.neobank.core.util.OtpTransactionSmsRequestDto
import digital.neobank.core.util.OtpTransactionSmsResponse
import digital.neobank.core.util.ProvinceCityDto
import digital.neobank.core.util.ProtectedRequestUploadVideoDto
import digital.neobank.core.util.RejectAccountBankDto
import digital.neobank.core.util.UserDetailDto
import digital.neobank.core.util.encodeFileBase64
import digital.neobank.features.accountTransactionReportExport.TransactionReportRepository
import digital.neobank.features.broker.BrokerDataSource
import digital.neobank.features.broker.ChangeSejamShebaOtpResponse
import digital.neobank.features.broker.ChangeSejamShebaSubmitResponse
import digital.neobank.features.broker.ChangeSejamShebaSubmitRequest
import digital.neobank.features.myAccounts.ChangeUserDocumentInfoType
import digital.neobank.features.myAccounts.GetAllowedOtherChangeDocumentTypesResponse
import digital.neobank.features.myAccounts.GetAllowedOtherChangeDocumentTypeItemResponse
import digital.neobank.features.myAccounts.GetIntroChangeUserDocumentResponse
import digital.neobank.features.myAccounts.DocumentRequestItem
import digital.neobank.features.myAccounts.GetBatchUserDocumentItemResponse
import digital.neobank.features.myAccounts.GetBatchUserDocumentRequest
import digital.neobank.features.myAccounts.GetOnlineUserDocumentResponse
import digital.neobank.features.myAccounts.InitializedNewRequestChangeUserDocumentRequest
import digital.neobank.features.myAccounts.InitializedNewRequestChangeUserDocumentResponse
import digital.neobank.features.myAccounts.SubmitChangeUserDocumentRequestItem
import digital.neobank.features.myAccounts.UploadDocumentChangeUserDocumentRequest
import digital.neobank.features.myAccounts.UploadDocumentChangeUserDocumentResponse
import digital.neobank.features.myAccounts.UploadVideoChangeUserDocumentRequest
import digital.neobank.features.myAccounts.UploadVideoChangeUserDocumentResponse
import digital.neobank.features.myCards.ActivateHarimResponseDto
import digital.neobank.features.myCards.CardsDataSource
import digital.neobank.features.myCards.RenewCardStatusResultDto
import digital.neobank.features.openAccount.OpenAccountStepActions
import digital.neobank.features.profile.iranianCreditScore.IranianCreditScoreRepository
import digital.neobank.features.profile.iranianCreditScore.LatestICSResponseDto
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The class is open, and its seven constructor dependencies are public vals, so the private nested
 * job classes below can reach them through the view-model instance they are handed.
 */
open class ProfileViewModel(
    val profileRepository: ProfileApiService,
    val transactionReportRepository: TransactionReportRepository,
    val brokerDataSource: BrokerDataSource,
    val cardsDataSource: CardsDataSource,
    val openAccountActions: OpenAccountStepActions,
    val iranianCreditScoreRepository: IranianCreditScoreRepository,
    val sharedPreferencesManager: ProfilePreferences
) : BaseViewModel() {

    /**
     * The base class's load hook does nothing here; every screen starts its own load through the
     * public methods further down.
     */
    override fun loadData() {}

    /**
     * prepareDevicesScreen fills this before loading devices, and onDevicesLoaded matches its
     * deviceId against the device list to single out the current device.
     */
    val userDetailState = MutableLiveData<UserDetailDto>()
    val currentDeviceState = MutableLiveData<DeviceDto>()
    val trustedDevicesState = MutableLiveData<List<DeviceDto>>()
    val otherDevicesState = MutableLiveData<List<DeviceDto>>()
    val trustedDeviceNoticeState = MutableLiveData<Boolean>()
    /**
     * uploadVideo sends this value as the request id; while it is unset an empty string is sent in
     * its place (orEmpty).
     */
    val sessionToken = MutableLiveData<String>()
    val videoUploadedState = MutableLiveData<Boolean>()
    /**
     * Typed Any because loadBusinessInfo stores whatever confirmWithoutDocuments answers, without
     * narrowing it.
     */
    val changeSejamTrickleState = MutableLiveData<Any>()
    val allowedDocumentTypesState = MutableLiveData<GetAllowedOtherChangeDocumentTypesResponse>()

    // Picked document images: document type -> image file path
    val pickedDocumentImages = HashMap<String, String>()
    /**
     * Set to true by applyPinSet once confirmTransactionPin succeeds inside saveTransactionPin.
     */
    val pinSavedState = MutableLiveData<Boolean>()
    /**
     * Holds the last password check; a non-null matchedToken in it makes setTransactionPin take
     * the reset-with-password route instead of the plain set request.
     */
    val checkPasswordState = MutableLiveData<CheckPasswordResponseDto>()
    /**
     * verifyEmail sets this one when its isPrimary flag is true and emailVerificationRequiredState
     * when it is false; the code only ever writes true into either.
     */
    val emailVerifiedState = MutableLiveData<Boolean>()
    val emailVerificationRequiredState = MutableLiveData<Boolean>()
    val pinConfirmedState = MutableLiveData<Boolean>()
    /**
     * onSuccess stores the close-account result here, after closeAccount's CLOSE_ACCOUNT request
     * succeeds.
     */
    val closeAccountResultState = MutableLiveData<CreateProtectedResultDto>()
    /**
     * Nullable list: onSuccess copies reviewComments from the close-account result as it comes,
     * null included.
     */
    val reviewCommentsState = MutableLiveData<List<String>?>()
    /**
     * applyCards stores loadCards' answer here; its size also feeds the third slot of
     * profileDataLiveData, and a null list resets that slot to null.
     */
    val bankCardsState = MutableLiveData<List<BankCardDto>?>()
    val contactUsLayoutState = MutableLiveData<LayoutDto>()
    val profileUserDetailState = MutableLiveData<UserDetailDto>()
    val invitationCodeLiveData = MutableLiveData<InvitationCodeResponse>()
    /**
     * RenewCardStatusFetch posts the last card-renewal status here with postValue.
     */
    val renewCardStatusLiveData = MutableLiveData<RenewCardStatusResultDto>()
    /**
     * ProtectedPinResetRequest posts its whole result here; getMaskedPhoneNumber falls back to
     * this result's otpSecuredPhoneNumber when no number was set directly.
     */
    val createProtectedResultLiveData = MutableLiveData<CreateProtectedResultDto>()
    val videoSentenceLiveData = MutableLiveData<String>()
    /**
     * Holds the protected request's id, or an empty string when the answer had none; getOtpTarget
     * reads it back.
     */
    val protectedIdLiveData = MutableLiveData<String>()
    /**
     * ResetPinAction posts here; createProtectedResult and protectedResultLiveData both expose
     * this same holder.
     */
    val resetPinResultLiveData = MutableLiveData<CreateProtectedResultDto>()
    val protectedActionResultLiveData = MutableLiveData<CreateProtectedResultDto>()
    val latestCreditScoreLiveData = MutableLiveData<LatestICSResponseDto>()
    /**
     * UserProfileFetch and UserProfileRefresh post true here and the same profile object into both
     * userProfileLiveData and profileInfoLiveData.
     */
    val userProfileLoadedLiveData = MutableLiveData<Boolean>()
    /**
     * Besides feeding profileDataLiveData, sendOtp reads this profile's id for the reset request,
     * so a reset started before the profile loads sends a null id.
     */
    val userProfileLiveData = MutableLiveData<UserProfileDto>()
    val profileInfoLiveData = MutableLiveData<UserProfileDto>()
    /**
     * Only UserProfileFetch's failure branch writes this, and it posts false.
     */
    val loadingFailedLiveData = MutableLiveData<Boolean>()
    /**
     * ReportListFetch posts the province list here; a null answer leaves the previous list in
     * place.
     */
    val reportListLiveData = MutableLiveData<List<ProvinceCityDto?>>()
    /**
     * changeNumberRequestDone stores the phone-change OTP answer here, and refreshState later
     * reads its expireInSeconds to restart the resend countdown.
     */
    val changeNumberResultState = MutableLiveData<ChangePhoneNumberResultDto>()
    /**
     * Set to true by onSuccessResetTransactionPin; transactionPinSetResult forwards it to the
     * screens that observe the PIN outcome.
     */
    val pinResetWithPasswordState = MutableLiveData<Boolean>()
    /**
     * Written by selectCard (the card's current state), by enableSmsConfirmed and by the disable
     * path through activateHarimCard.
     */
    val activateHarimLiveData = MutableLiveData<ActivateHarimResponseDto>()
    /**
     * A Unit event: onSuccessScanQrCode fires it after storing the scanned code for submitQrCode.
     */
    val qrCodeScannedState = MutableLiveData<Unit>()

    // Set to the OTP response by sendOtpTransactionSms and to true by profileKeyState
    val changeSejamPourState = MutableLiveData<Any>()
    /**
     * onSuccessSetTransactionPin sets this to true; it is the other source merged into
     * transactionPinSetResult.
     */
    val transactionPinSetState = MutableLiveData<Boolean>()
    val loginSmsConfigState = MutableLiveData<UpdateUserLoginSmsConfigResponse>()
    /**
     * The common failure sink that handleFailure writes; LatestCreditScoreFetch and
     * refreshLocation drop their failures instead, so those never arrive here.
     */
    val failureState = MutableLiveData<Failure>()
    /**
     * getUserCardDetail posts here only when the loaded card has no card number, before it
     * publishes the detail itself.
     */
    val lastRenewCardStatusState = MutableLiveData<RenewCardStatusResultDto>()
    /**
     * Posted true after getUserCardDetail publishes the card detail, on both the with-number and
     * the without-number paths.
     */
    val cardDetailLoadedState = MutableLiveData<Boolean>()
    /**
     * submitSejamSheba posts the bank's answer here after clearing progress.
     */
    val sejamShebaSubmitState = MutableLiveData<ChangeSejamShebaSubmitResponse>()
    val qrCodeSubmittedState = MutableLiveData<Unit>()
    /**
     * Only the public loadUserDetail(provideCardId) posts true here once fetchSmsTemplates
     * succeeds.
     */
    val smsTemplatesLoadedState = MutableLiveData<Boolean>()
    /**
     * submitChangeEmailRequest posts true to this and to changeSejamAttrState in that order, then
     * clears progress.
     */
    val changeSejamDownloadState = MutableLiveData<Boolean>()
    val changeSejamAttrState = MutableLiveData<Boolean>()

    /**
     * The success side of requestOtp, reached through ChangeNumberResultReference. The answer is
     * stored before the two signals fire, so a screen reacting to codeSentState or otpResent can
     * already read the code's validity from changeNumberResultState.
     */
    fun changeNumberRequestDone(result: ChangePhoneNumberResultDto) {
        changeNumberResultState.value = result
        setProgressFlag(false)
        codeSentState.value = Unit
        otpResent.value = true
    }

    // Stores the scanned QR code that submitQrCode sends
    fun setScannedQrCode(qrCode: String) {
        // onSuccessScanQrCode stores the code here, and submitQrCode's success clears it to an
        // empty string.
        scannedQrCode = qrCode
    }

    // Stores the transaction PIN that submitQrCode sends
    fun setQrCodePin(pin: String) {
        // submitTransactionPin stores the PIN here after the bank accepts it; submitQrCode's
        // success clears it again.
        lastPinValue = pin
    }



    /**
     * Splits the device list into the current device and two groups. Example: with deviceId "b"
     * and items a (one-time trusted), b and c, currentDeviceState becomes b, trustedDevicesState
     * holds a and otherDevicesState holds c.
     */
    private fun onDevicesLoaded(isKnot: Boolean, items: List<DeviceDto>) {
        setProgressFlag(false)
        // A mutable copy, so the current device can be taken out without changing the list the
        // repository returned.
        val finalList = items.toMutableList()
        // The current device is shown separately from the rest of the list
        val one = finalList.find { it.id == userDetailState.value?.deviceId }
        // When no device matches, nothing is removed and currentDeviceState keeps whatever it held
        // before.
        one?.let {
            finalList.remove(one)
            currentDeviceState.value = it
        }
        // The loading flag drops half a second later in its own coroutine, while the lists below
        // are published at once in this call.
        viewModelScope.launch(Dispatchers.Main) {
            delay(500)
            loadingState.value = false
        }
        val tempDeviceList = mutableListOf<DeviceDto>()
        val tempOtherList = mutableListOf<DeviceDto>()
        for (i in finalList) {
            // Comparing with == true makes a null flag count as not one-time trusted, so such
            // devices land in otherDevicesState.
            if (i.isOneTimeTrustedDevice == true) {
                tempDeviceList.add(i)
            } else {
                tempOtherList.add(i)
            }
        }

        trustedDevicesState.value = tempDeviceList
        otherDevicesState.value = tempOtherList

        // Only a forced reload, reloadTrustedDevices(true), raises the notice;
        // prepareDevicesScreen's first load passes false.
        if (isKnot) trustedDeviceNoticeState.value = true
    }

    /**
     * handleFailure clears the progress flag; the loading flag is cleared here at once, whereas
     * the success path clears it only after its delay.
     */
    private fun onDevicesFailed(failure: Failure) {
        handleFailure(failure)
        loadingState.value = false
    }

    /**
     * The fold sends a failure to onDevicesFailed and the device list, with the refresh flag, to
     * onDevicesLoaded.
     */
    private suspend fun loadTrustedDevices(isKnot: Boolean) =
        profileRepository.fetchInvitationStatus().fold(
            ::onDevicesFailed
        ) { onDevicesLoaded(isKnot, it) }

    // The devices screen (ProfilePrivacyDevicesFragment), written from its calls: the customer's
    // detail first (it names the current device), then the device lists; a forced refresh (after a
    // device was added to the trusted ones) also raises the trusted-device notice (trustedDeviceNoticeState).
    fun prepareDevicesScreen() {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            // Runs before loadTrustedDevices in the same coroutine, so the current device's id is
            // known when the list is split; a failed detail load still goes on to load the
            // devices.
            profileRepository.getUserAddress().fold(::handleFailure) { userDetailState.value = it }
            loadTrustedDevices(false)
        }
    }

    fun reloadTrustedDevices(forceRefresh: Boolean = false) {
        // Raises no progress, unlike prepareDevicesScreen; onDevicesLoaded or onDevicesFailed
        // still clear it.
        viewModelScope.launch(Dispatchers.Main) { loadTrustedDevices(forceRefresh) }
    }

    // A device's removal: true once the bank removed it.
    val trustedDeviceRemovedState = MutableLiveData<Boolean>()

    /**
     * Only success sets trustedDeviceRemovedState to true; a failure goes to failureState and
     * leaves the removal state unchanged.
     */
    fun removeTrustedDevice(deviceId: String) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            profileRepository.removeTrustedDevice(deviceId).fold(::handleFailure) {
                setProgressFlag(false)
                trustedDeviceRemovedState.value = true
            }
        }
    }

    // Whether the customer is known to have a transaction PIN (the QR login needs one).
    private var transactionPinExists = false
    /**
     * Held only in memory: it starts false for each view model and changes only through
     * setTransactionPinExists.
     */
    fun hasTransactionPin(): Boolean = transactionPinExists
    fun setTransactionPinExists(exists: Boolean) {
        transactionPinExists = exists
    }

    // The device picked to become a trusted one, for the add-trusted-device screen.
    var pendingTrustedDevice: String? = null
    /**
     * completePinFlow later turns the stored id into the Long that addTrustedDevice takes, so it
     * has to hold a numeric id by then.
     */
    fun pickTrustedDevice(deviceId: String?) {
        pendingTrustedDevice = deviceId
    }

    /**
     * Reads the whole file, Base64-encodes it and sends it with sessionToken as the request id;
     * success only sets videoUploadedState and leaves the progress flag as it was.
     */
    private suspend fun uploadVideo(filePath: String) {
        val mFile = File(filePath)
        // NO_WRAP keeps the Base64 on one line with no line breaks.
        val base64 = mFile.encodeFileBase64(Base64.NO_WRAP)
        // The mime type is fixed to video/mp4, whatever the file's actual format.
        val request = ProtectedRequestUploadVideoDto(
            content = base64,
            id = sessionToken.value.orEmpty(),
            mimeType = "video/mp4"
        )
        profileRepository.uploadProtectedVideo(request).fold(
            ::handleFailure
        ) {
            videoUploadedState.value = true
        }
    }

    /**
     * Both branches clear the progress flag; the failure arrives untyped from
     * confirmWithoutDocuments and is cast to Failure before handleFailure.
     */
    private suspend fun loadBusinessInfo() {
        openAccountActions.confirmWithoutDocuments().fold(
            {
                handleFailure(it as Failure)
                setProgressFlag(false)
            }
        ) {
            changeSejamTrickleState.value = it
            setProgressFlag(false)
        }
    }

    /**
     * On success the allowed types go to allowedDocumentTypesState and progress is cleared; a
     * failure clears it through handleFailure.
     */
    private suspend fun loadAllowedDocumentTypes() =
        profileRepository.fetchDocumentTypes().fold(
            { handleFailure(it) }
        ) {
            allowedDocumentTypesState.value = it
            setProgressFlag(false)
        }

    // The other documents (ProfileDocumentOtherFragment): the intro's items with their status
    // (loadIntroDocument writes both states), the allowed types (allowedDocumentTypesState), and the request
    // and type the customer chose, which the document screens after it read.
    val changeSejamSprayState = MutableLiveData<GetIntroChangeUserDocumentResponse>()
    /**
     * getDocumentStatusLiveData hands out this holder after starting loadIntroDocument(true).
     */
    val changeSejamMistState = MutableLiveData<GetIntroChangeUserDocumentResponse>()
    var pickedDocumentId: String? = null
    var pickedDocument: GetAllowedOtherChangeDocumentTypeItemResponse? = null
    var pickedDocumentCount: Int? = null

    /**
     * Each call starts a new load and returns the same LiveData, so every repeated call from a
     * screen sends a new request.
     */
    fun getDocumentStatusLiveData(): LiveData<GetIntroChangeUserDocumentResponse> {
        viewModelScope.launch { loadIntroDocument(true) }
        return changeSejamMistState
    }

    /**
     * Starts only the allowed-types load (allowedDocumentTypesState) and raises no progress first.
     */
    fun requestIntroDocuments() {
        viewModelScope.launch { loadAllowedDocumentTypes() }
    }

    // The other kinds' photos (drugStore/ProfileDocumentUploadDrugStoreFragment): the customer's
    // documents of the kind (their batch comes in batchDocumentsState), the ones kept from the
    // documents screen, and each photo to send (documentInfoList, which submitDocumentsAction sends).
    val documentRequestItems = mutableListOf<DocumentRequestItem>()
    /**
     * Loads the customer's documents of these types as one batch into batchDocumentsState.
     */
    fun setDocumentFileTypes(types: List<String>) { viewModelScope.launch { fetchBatchDocumentsAction(types) } }
    /**
     * Returns the same mutable list object, not a copy, so callers see any later change to it.
     */
    fun uploadedDocumentItems(): List<DocumentRequestItem> = documentRequestItems
    /**
     * Keys each photo as its type and number joined by an underscore: type "ID" with number "1"
     * becomes "ID_1"; that key is sent as the item's document type.
     */
    fun addDocumentUpload(type: String, uri: String, isUrl: Boolean, number: String) {
        documentInfoList.add(Triple("${type}_$number", uri, isUrl))
    }
    /**
     * Raises progress before launching; submitDocumentsAction clears it on success and on its
     * early-reuse path, and handleFailure on failure.
     */
    fun submitDocuments(id: String) {
        setProgressFlag(true)
        viewModelScope.launch { submitDocumentsAction(id) }
    }

    /**
     * These three setters only store the documents screen's choice; the document screens after it
     * read the fields.
     */
    fun setSelectedDocumentId(id: String?) { pickedDocumentId = id }
    fun setSelectedDocument(item: GetAllowedOtherChangeDocumentTypeItemResponse?) { pickedDocument = item }
    fun setSelectedDocumentCount(count: Int?) { pickedDocumentCount = count }

    /**
     * Sends the picked document images (pickedDocumentImages) for the change request with this id; the
     * result comes in documentUploadState.
     */
    fun uploadDocument(id: String) {
        // Progress goes up before the launch; uploadDocuments clears it on every outcome.
        setProgressFlag(true)
        viewModelScope.launch { uploadDocuments(id) }
    }

    /**
     * Builds one item per picked image in HashMap iteration order, which is not the order the
     * images were picked; the containsAll check below does not depend on order.
     */
    private suspend fun uploadDocuments(id: String) {
        val uploadRequest = UploadDocumentChangeUserDocumentRequest()
        // Each image path is read and Base64-encoded by Base64ImageCodec, and the map key becomes
        // the item's documentInfoType.
        pickedDocumentImages.forEach { entry ->
            val item = SubmitChangeUserDocumentRequestItem(
                content = Base64ImageCodec.readAsBase64(entry.value),
                documentInfoType = entry.key,
                mimeType = "image/jpg"
            )
            uploadRequest.items.add(item)
        }
        // Skip the upload when the same documents were already sent
        if (changeSejamCommitState.value?.documents.isNullOrEmpty().not() &&
            changeSejamCommitState.value?.documents?.containsAll(uploadRequest.items) == true
        ) {
            // Example: if the last committed upload held items A and B and this request holds only
            // A, containsAll is true and no request is sent; a request with A and C goes to the
            // bank.
            documentUploadState.value = changeSejamCommitState.value
            setProgressFlag(false)
            return
        }
        // id is the change request's id; changeUserImage passes documentChangeRequestState's id
        // here.
        profileRepository.uploadChangeDocument(id, uploadRequest).fold(
            { handleFailure(it) }
        ) {
            // The sent items are attached to the answer so that a later call has something to
            // compare against.
            it.documents = uploadRequest.items
            documentUploadState.value = it
            setProgressFlag(false)
        }
    }


    /**
     * changeUserImage compares this holder's object identity before and after an upload to tell
     * whether a new answer arrived.
     */
    val documentUploadState = MutableLiveData<UploadDocumentChangeUserDocumentResponse>()
    val changeSejamCommitState = MutableLiveData<UploadDocumentChangeUserDocumentResponse>()
    /**
     * Names the document type whose online copy failed to load; it is set before handleFailure so
     * observers see the type with the failure.
     */
    val failedDocumentTypeState = MutableLiveData<ChangeUserDocumentInfoType>()
    // Holds the fetched document info, or true once device ids are uploaded
    val changeSejamSpinState = MutableLiveData<Any>()
    val protectedVideoSentState = MutableLiveData<Boolean>()
    /**
     * fetchBatchDocumentsAction writes here, including a null answer, which replaces the previous
     * batch with null.
     */
    val batchDocumentsState = MutableLiveData<List<GetBatchUserDocumentItemResponse>>()
    val videoDocumentUploadState = MutableLiveData<UploadVideoChangeUserDocumentResponse>()

    // The show-photo screens of the documents: the customer's online copy of each document type
    // (fetchDocumentInfoAction's answer, kept by type, as a card's two sides load together); a
    // failed load names its type in failedDocumentTypeState.
    private val onlineDocuments = HashMap<ChangeUserDocumentInfoType, MutableLiveData<GetOnlineUserDocumentResponse>>()
    /**
     * getOrPut creates a type's holder on first request, so a screen can observe a type before its
     * load starts and still receive the later answer.
     */
    fun onlineDocument(type: ChangeUserDocumentInfoType): LiveData<GetOnlineUserDocumentResponse> =
        onlineDocuments.getOrPut(type) { MutableLiveData() }
    fun loadOnlineDocument(type: ChangeUserDocumentInfoType) {
        setProgressFlag(true)
        viewModelScope.launch {
            // fetchBankList is called with the type's toString(); its answer goes both to the
            // shared changeSejamSpinState and to the type's own holder.
            profileRepository.fetchBankList(type.toString()).fold(
                { failure: Failure ->
                    failedDocumentTypeState.value = type
                    handleFailure(failure)
                },
                { response: GetOnlineUserDocumentResponse ->
                    changeSejamSpinState.value = response
                    setProgressFlag(false)
                    // getOrPut again covers a type that nobody observed yet, so the answer is kept
                    // for a later observer.
                    onlineDocuments.getOrPut(type) { MutableLiveData() }.value = response
                }
            )
        }
    }

    // ProfileDocumentShowDrivingLicencePhotoFragment: a document's two sides the bank holds (each slot names
    // its type and loads as onlineDocument does for the other show screens); changeUserImage sends the sides
    // picked since on the photo screen (pickedDocumentImages) for the change request its cards started, and
    // documentState is true once the bank took them.
    private val frontDocumentType = MutableLiveData<ChangeUserDocumentInfoType>()
    /**
     * Together with frontDocumentType, selects which document's holder each image url reads from.
     */
    private val backDocumentType = MutableLiveData<ChangeUserDocumentInfoType>()
    /**
     * switchMap re-targets to the new type's holder whenever the type changes, and map exposes
     * only its url; until a type is set this LiveData emits nothing.
     */
    val frontImgUrl: LiveData<String?> = frontDocumentType.switchMap { type -> onlineDocument(type).map { it.url } }
    val backImgUrl: LiveData<String?> = backDocumentType.switchMap { type -> onlineDocument(type).map { it.url } }
    val documentState = MutableLiveData<Boolean?>()
    fun setFrontDocumentType(type: ChangeUserDocumentInfoType) {
        // Clears the previous outcome so a newly opened document does not show an earlier true or
        // false; only the front setter does this, and the back setter leaves it.
        documentState.value = null
        frontDocumentType.value = type
        // Each setter starts the online load for its type, so setting front and back loads both
        // sides in parallel.
        loadOnlineDocument(type)
    }
    fun setBackDocumentType(type: ChangeUserDocumentInfoType) {
        backDocumentType.value = type
        loadOnlineDocument(type)
    }
    fun changeUserImage() {
        // Without a started change request (documentChangeRequestState empty or without an id) it
        // returns before raising progress.
        val id = documentChangeRequestState.value?.id ?: return
        setProgressFlag(true)
        viewModelScope.launch {
            val before = documentUploadState.value
            uploadDocuments(id)
            // !== compares identity: a successful upload puts a new object in documentUploadState,
            // so the result is true, while a failure leaves the old object and gives false. On the
            // reuse path the result depends on whether the committed answer is a different object
            // from the one held before.
            documentState.value = documentUploadState.value !== before
        }
    }
    /**
     * Chooses setTransactionPinAction's branch; setResetTransactionPinFlow sets it.
     */
    var isPinResetFlow: Boolean = false
    val pinResetState = MutableLiveData<Boolean>()
    /**
     * setTransactionPinAction keeps the PIN here only on its non-reset branch.
     */
    var transactionPin: String? = null
    /**
     * setTransactionPinAction sets this to an empty string on its reset branch.
     */
    var changeSejamFileState: String? = null

    // Each entry: document description, image uri, flag passed to the base64 reader
    val documentInfoList = ArrayList<Triple<String, String, Boolean>>()
    /**
     * fetchReportsAction fills this with the cities it loads; a null answer leaves the previous
     * list.
     */
    val citiesState = MutableLiveData<List<ProvinceCityDto>>()


    /**
     * Same build, compare and upload steps as uploadDocuments, fed from documentInfoList instead;
     * submitDocuments passes its change request id in as deviceId.
     */
    suspend fun submitDocumentsAction(deviceId: String) {
        val request =
            UploadDocumentChangeUserDocumentRequest()

        documentInfoList.forEach { (description: String, uri: String, flag: Boolean) ->
            val base64 = Base64ImageCodec.readAsBase64(uri, flag)
            // Positional arguments: the Base64 content, then the entry's key as document type,
            // then the fixed mime type.
            val item = SubmitChangeUserDocumentRequestItem(
                base64,
                description,
                "image/jpg"
            )
            request.items.add(item)
        }

        // The same documents were already uploaded: reuse the previous response
        if (
            changeSejamCommitState.value?.documents != null &&
            changeSejamCommitState.value!!.documents!!.isNotEmpty() &&
            changeSejamCommitState.value!!.documents!!.containsAll(request.items)
        ) {
            // Here the committed documents must be non-null and non-empty; note that an empty
            // request still matches any non-empty committed list, since containsAll of nothing is
            // true.
            documentUploadState.value = changeSejamCommitState.value
            setProgressFlag(false)
        } else {
            val tempResult = profileRepository.uploadChangeDocument(
                deviceId,
                request
            )
            tempResult.fold(
                { failure: Failure -> handleFailure(failure) }
            ) { response: UploadDocumentChangeUserDocumentResponse ->
                response.documents = request.items
                // The sent items are stored on the answer before it is published, as in
                // uploadDocuments.
                documentUploadState.value = response
                setProgressFlag(false)
            }
        }
    }

    /**
     * The same load as loadOnlineDocument without raising progress and without filling the
     * per-type holder; only changeSejamSpinState receives the answer.
     */
    suspend fun fetchDocumentInfoAction(
        type: ChangeUserDocumentInfoType
    ) {
        val tempResult = profileRepository.fetchBankList(type.toString())
        tempResult.fold(
            { failure: Failure ->
                failedDocumentTypeState.value = type
                handleFailure(failure)
            },
            { response: GetOnlineUserDocumentResponse ->
                changeSejamSpinState.value = response
                setProgressFlag(false)
            }
        )
    }

    /**
     * The whole video is read and Base64-encoded in memory before sending, so the file's size
     * bounds the memory used; deviceId becomes the request's id.
     */
    suspend fun uploadProtectedVideoAction(
        videoPath: String,
        deviceId: String
    ) {
        val videoPayload = File(videoPath).encodeFileBase64(
            Base64.NO_WRAP
        )

        val videoRequest = ProtectedRequestUploadVideoDto(
            content = videoPayload,
            id = deviceId,
            mimeType = "video/mp4"
        )

        val result = profileRepository.uploadProtectedVideo(videoRequest)
        result.fold(
            ::handleFailure
        ) {
            // Success sets protectedVideoSentState and clears progress; failure clears progress
            // through handleFailure.
            protectedVideoSentState.value = true
            setProgressFlag(false)
        }
    }

    /**
     * Wraps the type list in one GetBatchUserDocumentRequest, so all types load with a single
     * call.
     */
    suspend fun fetchBatchDocumentsAction(documentTypes: List<String>) {
        val result = profileRepository.getBatchUserDocuments(
            GetBatchUserDocumentRequest(
                types = documentTypes
            )
        )
        result.fold(
            { failure: Failure -> handleFailure(failure) }
        ) { response: List<GetBatchUserDocumentItemResponse>? ->
            batchDocumentsState.value = response
            setProgressFlag(false)
        }
    }

    /**
     * documentName tells uploadChangeDocumentVideo which document the video belongs to; the
     * content is encoded the same way as in uploadProtectedVideoAction.
     */
    suspend fun uploadVideoDocumentAction(
        videoPath: String,
        documentName: String,
    ) {
        val videoPayload = File(videoPath).encodeFileBase64(
            Base64.NO_WRAP
        )

        val videoRequest = UploadVideoChangeUserDocumentRequest(
            content = videoPayload,
            mimeType = "video/mp4"
        )

        val result = profileRepository.uploadChangeDocumentVideo(documentName, videoRequest)
        result.fold(
            { failure: Failure -> handleFailure(failure) }
        ) { response: UploadVideoChangeUserDocumentResponse ->
            videoDocumentUploadState.value = response
            setProgressFlag(false)
        }
    }

    /**
     * Sends typeCode to getCities; a null answer keeps the previous cities but still clears
     * progress.
     */
    suspend fun fetchReportsAction(typeCode: String) {
        val result = transactionReportRepository.getCities(typeCode)
        result.fold(
            { failure: Failure -> handleFailure(failure) }
        ) { uploadResponse: List<ProvinceCityDto>? ->
            if (uploadResponse != null) {
                citiesState.value = uploadResponse
            }
            setProgressFlag(false)
        }
    }

    /**
     * Raises progress itself, so callers need not. On success the reset flow marks pinResetState
     * false and empties changeSejamFileState, while the normal flow keeps the PIN in
     * transactionPin.
     */
    suspend fun setTransactionPinAction(
        transactionPinSetRequestDto: TransactionPinSetRequestDto
    ) {
        setProgressFlag(true)
        val result = profileRepository.confirmTransactionPin(transactionPinSetRequestDto)
        result.fold(
            { failure: Failure -> handleFailure(failure) }
        ) { _: Any? ->
            if (isPinResetFlow) {
                changeSejamFileState = ""
                setProgressFlag(false)
                pinResetState.value = false
            } else {
                transactionPin = transactionPinSetRequestDto.transactionPin
                setProgressFlag(false)
            }
        }
    }


    /**
     * On success applyPinSet stores the confirmed PIN through sharedPreferencesManager before
     * pinSavedState fires.
     */
    private suspend fun saveTransactionPin(dto: TransactionPinSetRequestDto) {
        profileRepository.confirmTransactionPin(dto)
            .fold(::handleFailure) { applyPinSet(dto, it) }
    }

    private fun applyPinSet(dto: TransactionPinSetRequestDto, it: Unit) {
        setProgressFlag(false)
        sharedPreferencesManager.setPhoneNumber(dto.transactionPin)
        pinSavedState.value = true
    }

    /** The sign-in password check of the PIN reset; checkPasswordResult reports it. */
    fun checkPassword(password: String) = viewModelScope.launch(Dispatchers.Main) {
        // Raises no progress itself; applyPasswordCheck clears it on success, handleFailure on
        // failure.
        profileRepository.checkPassword(CheckPasswordRequestDto(password))
            .fold(::handleFailure) { applyPasswordCheck(it) }
    }

    /**
     * A null answer is stored as null, which leaves setTransactionPin on its plain set path.
     */
    private fun applyPasswordCheck(it: CheckPasswordResponseDto?) {
        checkPasswordState.value = it
        setProgressFlag(false)
    }

    /**
     * isPrimary chooses which of the two states reports the verification; sendVerifyEmail passes
     * its atOnceCall flag in this place.
     */
    private suspend fun verifyEmail(dto: VerifyEmailRequestDto, isPrimary: Boolean) {
        profileRepository.verifyEmail(dto)
            .fold(::handleFailure) { applyVerification(isPrimary, it) }
    }

    private fun applyVerification(isPrimary: Boolean, it: Any) {
        if (isPrimary) {
            emailVerifiedState.value = true
        } else {
            emailVerificationRequiredState.value = true
        }
        setProgressFlag(false)
    }

    /**
     * Same call as saveTransactionPin; only the success state differs (pinConfirmedState instead
     * of pinSavedState).
     */
    private suspend fun confirmTransactionPin(dto: TransactionPinSetRequestDto) {
        profileRepository.confirmTransactionPin(dto)
            .fold(::handleFailure) { applyPinConfirm(dto, it) }
    }

    private fun applyPinConfirm(dto: TransactionPinSetRequestDto, it: Unit) {
        setProgressFlag(false)
        sharedPreferencesManager.setPhoneNumber(dto.transactionPin)
        pinConfirmedState.value = true
    }

    /**
     * Sends the CLOSE_ACCOUNT action with no other data; deleteAccount launches it.
     */
    private suspend fun closeAccount() {
        profileRepository.createProtectedBankAccountDeclineRequest(CreateProtectedRequestAction.CLOSE_ACCOUNT)
            .fold(::handleFailure, ::onSuccess)
    }

    /**
     * Publishes the whole result and, separately, its reviewComments, which may be null.
     */
    private fun onSuccess(response: CreateProtectedResultDto) {
        closeAccountResultState.value = response
        reviewCommentsState.value = response.reviewComments
        setProgressFlag(false)
    }

    /**
     * Public and suspending, so callers launch it themselves, as loadSmsCards does;
     * fetchPermissions answers with the card list.
     */
    suspend fun loadCards() {
        cardsDataSource.fetchPermissions()
            .fold(::handleFailure) { applyCards(it) }
    }

    private fun applyCards(it: List<BankCardDto>?) {
        bankCardsState.value = it
        setProgressFlag(false)
    }

    private suspend fun loadLayout() {
        // The current user detail is read but not used by the request
        val dto = userDetailState.value

        // The layout call takes no arguments; applyLayout receives a possibly null answer.
        profileRepository.getContactUsLayout()
            .fold(::handleFailure) { applyLayout(it) }
    }

    /**
     * A null layout leaves contactUsLayoutState unchanged but still clears progress.
     */
    private fun applyLayout(it: LayoutDto?) {
        if (it != null)
            contactUsLayoutState.value = it
        setProgressFlag(false)
    }

    /**
     * A failure clears the loading flag at once; on success applyUserDetail clears it only after
     * 500 ms.
     */
    private suspend fun loadUserDetail() {
        profileRepository.getUserAddress()
            .fold({
                handleFailure(it)
                loadingState.value = false
            }) { applyUserDetail(it) }
    }

    /**
     * Returns the delayed-reset Job; the fold in loadUserDetail ignores it, so the delay is not
     * awaited.
     */
    private fun applyUserDetail(it: UserDetailDto): Job {
        profileUserDetailState.value = it
        setProgressFlag(false)
        // Hide the loading indicator shortly after the details arrive
        return viewModelScope.launch(Dispatchers.Main) {
            delay(500)
            loadingState.value = false
        }
    }



    /**
     * Posts the invitation code with postValue; the success branch leaves the progress flag as it
     * is.
     */
    private inner class InvitationCodeFetch {
        suspend fun runSuspend(){
            profileRepository.getInvitationCode().fold(::handleFailure, ::handleSuccess)
        }

        private fun handleSuccess(response: InvitationCodeResponse) {
            invitationCodeLiveData.postValue(response)
        }

        private fun handleFailure(failure: Failure) {
            // The qualified this is needed: inside this class the bare name handleFailure would
            // call this private method itself.
            this@ProfileViewModel.handleFailure(failure)
        }
    }

    /**
     * Loads the last card-renewal status into renewCardStatusLiveData; failures go to the view
     * model's handleFailure.
     */
    private inner class RenewCardStatusFetch {

        suspend fun runSuspend(){
            cardsDataSource.getLastRenewCardStatus().fold(::handleFailure, ::handleSuccess)
        }

        private fun handleSuccess(it: RenewCardStatusResultDto) {
            setProgressFlag(true)
            renewCardStatusLiveData.postValue(it)
        }

        private fun handleFailure(it: Failure) {
            this@ProfileViewModel.handleFailure(it)
        }
    }

    /**
     * Asks for a RESET_TRANSACTION_PIN protected request over the given OTP line;
     * createProtectedRequest runs it with OtpLine.SMS.
     */
    private inner class ProtectedPinResetRequest constructor(private val line: OtpLine) {

        suspend fun runSuspend(){

            setProgressFlag(true)

            // Read but not part of the request
            val userProfile: UserDetailDto? = userDetailState.value

            // The request carries only the action and the line.
            val createProtectedRequestDto =
                CreateProtectedRequestDto(
                    CreateProtectedRequestAction.RESET_TRANSACTION_PIN, line
                )

            profileRepository.createProtectedRequest(createProtectedRequestDto)
                .fold(::handleFailure, ::handleSuccess)
        }

        private fun handleSuccess(createProtectedResultDto: CreateProtectedResultDto) {
            createProtectedResultLiveData.postValue(createProtectedResultDto)
            // Null videoSentence and id become empty strings, so observers of these two holders
            // never receive null.
            videoSentenceLiveData.postValue(createProtectedResultDto.videoSentence ?: "")
            protectedIdLiveData.postValue(createProtectedResultDto.id ?: "")
            setProgressFlag(false)
        }

        private fun handleFailure(failure: Failure) {
            this@ProfileViewModel.handleFailure(failure)
        }
    }

    /**
     * Sends only the RESET_TRANSACTION_PIN action, with no line, through
     * createProtectedBankAccountDeclineRequest; fetchPinStatus and its aliases run it.
     */
    private inner class ResetPinAction {

        suspend fun runSuspend(){
            setProgressFlag(true)
            profileRepository.createProtectedBankAccountDeclineRequest(CreateProtectedRequestAction.RESET_TRANSACTION_PIN)
                .fold(::handleFailure, ::handleSuccess)
        }

        private fun handleSuccess(it: CreateProtectedResultDto) {
            resetPinResultLiveData.postValue(it)
            setProgressFlag(false)
        }

        private fun handleFailure(it: Failure) {
            this@ProfileViewModel.handleFailure(it)
        }
    }

    /**
     * Sends whatever action it is given; it raises no progress itself but clears it on success.
     */
    private inner class ProtectedAction constructor(private val action: CreateProtectedRequestAction) {

        suspend fun runSuspend(){
            profileRepository.createProtectedBankAccountDeclineRequest(action)
                .fold(::handleFailure, ::handleSuccess)
        }

        private fun handleSuccess(it: CreateProtectedResultDto) {
            protectedActionResultLiveData.postValue(it)
            setProgressFlag(false)
        }

        private fun handleFailure(it: Failure) {
            this@ProfileViewModel.handleFailure(it)
        }
    }

    // ProfileCreditAndCollateralsFragment: its score row's latest report (LatestCreditScoreFetch), and which of
    // its rows show: no answer of the bank names them (the home layout's feature flags reach no screen), so all do.
    fun fetchLatestIcs() {
        // The report is loaded in the background; a failure is dropped, so the score row just
        // keeps its previous value.
        viewModelScope.launch(Dispatchers.Main) { LatestCreditScoreFetch().runSuspend() }
    }
    fun showsCollateralsRow() = true
    fun showsReportRow() = true
    fun showsLimitsRow() = true
    fun showsHistoryRow() = true
    fun showsCreditScoreRow() = true
    fun showsSettingsRow() = true

    private inner class LatestCreditScoreFetch  {

        suspend fun runSuspend(){
            // null is passed as the report argument as it stands.
            iranianCreditScoreRepository.getLatestScoreReport(null)
                .fold(::handleFailure, ::handleSuccess)
        }

        private fun handleSuccess(latestICSResponseDto: LatestICSResponseDto) {
            latestCreditScoreLiveData.postValue(latestICSResponseDto)
        }

        // Failures are ignored here
        private fun handleFailure(it: Failure) {

        }
    }

    /**
     * Used by loadProfile; its failure also posts false to loadingFailedLiveData, which
     * UserProfileRefresh does not.
     */
    private inner class UserProfileFetch {

        suspend fun runSuspend(){
            profileRepository.getUserProfile().fold(::handleFailure, ::handleSuccess)
        }

        private fun handleSuccess(userProfileDto: UserProfileDto) {
            userProfileLoadedLiveData.postValue(true)
            userProfileLiveData.postValue(userProfileDto)
            profileInfoLiveData.postValue(userProfileDto)
        }

        private fun handleFailure(failure: Failure) {
            this@ProfileViewModel.handleFailure(failure)
            loadingFailedLiveData.postValue(false)
        }
    }

    /**
     * Used by refreshSession; the success side matches UserProfileFetch exactly, so either fills
     * the same three holders.
     */
    private inner class UserProfileRefresh {
        suspend fun runSuspend(){
            profileRepository.getUserProfile().fold(::handleFailure, ::handleSuccess)
        }

        private fun handleSuccess(userProfileDto: UserProfileDto) {
            userProfileLoadedLiveData.postValue(true)
            userProfileLiveData.postValue(userProfileDto)
            profileInfoLiveData.postValue(userProfileDto)
        }

        private fun handleFailure(failure: Failure) {
            this@ProfileViewModel.handleFailure(failure)
            setProgressFlag(false)
        }
    }

    /**
     * Loads the province list; progress is cleared on success, including when the answer is null.
     */
    private inner class ReportListFetch {

        suspend fun runSuspend(){
            transactionReportRepository.getProvinces()
                .fold(::handleFailure, ::handleSuccess)
        }

        private fun handleSuccess(reportList: List<ProvinceCityDto?>?) {
            if (reportList != null) {
                reportListLiveData.postValue(reportList)
            }
            setProgressFlag(false)
        }

        private fun handleFailure(failure: Failure) {
            this@ProfileViewModel.handleFailure(failure)
        }
    }


    fun verifySmsCode(nid: String, otp: String) {
        // nid and the typed code go to verifySmsOtp; the untyped answer lands in
        // smsOtpResultState.
        viewModelScope.launch { SendOtpSmsJob.invoke(this@ProfileViewModel, nid, otp) }
    }

    /**
     * Runs InvoiceWalletJob, which posts the response url to invoiceUrlState.
     */
    fun getUserDocument(nid: String) {
        // The url may be null and is stored as it comes.
        viewModelScope.launch { InvoiceWalletJob.invoke(this@ProfileViewModel, nid) }
    }

    /**
     * Runs LoadBalanceJob, which calls fetchDigitalSignatureStatus and publishes its result to
     * balanceState and balanceLoadedState.
     */
    fun checkIdentityVerificationStatus() {
        // The job calls getBalance; the balance itself and the completion flag are published
        // separately.
        viewModelScope.launch { LoadBalanceJob.invoke(this@ProfileViewModel) }
    }

    fun addResidenceInfo(nid: String, req: AddUserResidenceInfoRequest) {
        // The answer lands in residenceInfoState and progress is cleared.
        viewModelScope.launch { AddResidenceInfoJob.invoke(this@ProfileViewModel, nid, req) }
    }

    /**
     * Runs RejectAccountBankJob, which posts the fetched details to bankAccountDetailsState.
     */
    fun fetchBankAccountDetails(depositNumber: Long) {
        // RejectAccountBankJob raises progress itself before calling rejectAccountBank with the
        // deposit number.
        viewModelScope.launch { RejectAccountBankJob.invoke(this@ProfileViewModel, depositNumber) }
    }

    /**
     * Starts the protected close-account request. On success the result reaches observers through
     * closeAccountRequestState.
     */
    fun sendUnregisterRequest(reasonId: String, action: CreateProtectedRequestAction) {
        // The job clears requestInFlight whichever way the call ends; nothing in this class sets
        // it to true.
        viewModelScope.launch { CreateProtectedCloseAccountJob.invoke(this@ProfileViewModel, reasonId, action) }
    }

    fun initializedNewRequestChangeUserDocument(
        requestType: String,
        description: String?
    ) {
        // The job stores the new change request in documentChangeRequestState, which
        // changeUserImage needs before it can upload.
        viewModelScope.launch {
            InitChangeUserDocumentJob.invoke(
                this@ProfileViewModel, requestType, description
            )
        }
    }

    val balanceState = MutableLiveData<BalanceDto>()
    /**
     * changeUserImage does nothing until this holds an answer with an id.
     */
    val documentChangeRequestState = MutableLiveData<InitializedNewRequestChangeUserDocumentResponse>()
    val invoiceUrlState = MutableLiveData<String?>()
    val bankAccountDetailsState = MutableLiveData<RejectAccountBankDto?>()
    val smsOtpResultState = MutableLiveData<Any>()
    val residenceInfoState = MutableLiveData<AddUserResidenceInfoResponse>()
    /**
     * First the video sentence, then the request id, each an empty string when the answer lacked
     * it.
     */
    val closeAccountRequestState = MutableLiveData<Pair<String, String>>()
    /**
     * Cleared by CreateProtectedCloseAccountJob on both success and failure.
     */
    var requestInFlight = false
    /**
     * ChangeSejamShebaOtpJob writes the same answer here and to changeSejamGlideState, the glide
     * state first; getSejamAccountLiveData exposes this one.
     */
    val changeSejamCrimpState = MutableLiveData<ChangeSejamShebaOtpResponse?>()
    val changeSejamGlideState = MutableLiveData<ChangeSejamShebaOtpResponse?>()
    /**
     * Whole seconds left on the resend countdown, written on each timer tick.
     */
    val otpCountdownState = MutableLiveData<Long>()
    /**
     * True once the countdown ends, null after resetOtpTimer; both values matter to the code
     * screen.
     */
    val otpResendAvailableState = MutableLiveData<Boolean>()
    /**
     * Set true after every successful balance call, whether or not a balance came back.
     */
    val balanceLoadedState = MutableLiveData<Boolean>()

    /**
     * refreshAccounts answers with the sheba OTP response. handleFailure() and applyShebaOtp()
     * each return a lambda taking the view model, which is invoked at once; the jobs below repeat
     * this pattern.
     */
    private class ChangeSejamShebaOtpJob {
        companion object {
            suspend fun invoke(viewModel: ProfileViewModel) {
                viewModel.brokerDataSource.refreshAccounts().fold({ handleFailure().invoke(viewModel, it) }, { applyShebaOtp().invoke(viewModel, it) })
            }

            private fun handleFailure() = { viewModel: ProfileViewModel, failure: Failure -> viewModel.handleFailure(failure) }

            private fun applyShebaOtp() = { viewModel: ProfileViewModel, response: ChangeSejamShebaOtpResponse ->
                viewModel.setProgressFlag(false)
                viewModel.changeSejamGlideState.value = response
                viewModel.changeSejamCrimpState.value = response
            }
        }
    }

    /**
     * CountDownTimer calls back on the looper of the thread that created it, and these callbacks
     * use setValue, which needs the main thread, so the timer must be created there. The LongRef
     * is read once, for the super constructor; changing it later has no effect.
     */
    private class ResendCountDownTimer(
        millisInFuture: Ref.LongRef,
        private val viewModel: ProfileViewModel
    ) : CountDownTimer(millisInFuture.element, 200) {
        override fun onFinish() {
            viewModel.otpResendAvailableState.value = true
        }

        // Publishes the remaining time in whole seconds
        override fun onTick(millisUntilFinished: Long) {
            // Integer division floors: 59 800 ms left gives 59, and anything under 1000 ms gives
            // 0.
            viewModel.otpCountdownState.value = (millisUntilFinished / 1000)
        }
    }

    /**
     * A Function1 object, so requestOtp can hand the fold's failure side an object that holds the
     * view model.
     */
    private class HandleFailureReference(private val owner: ProfileViewModel) : Function1<Failure, Unit> {
        override fun invoke(failure: Failure) {
            owner.handleFailure(failure)
        }
    }

    /**
     * The matching success side for requestOtp, forwarding to changeNumberRequestDone.
     */
    private class ChangeNumberResultReference(private val owner: ProfileViewModel) : Function1<ChangePhoneNumberResultDto, Unit> {
        override fun invoke(result: ChangePhoneNumberResultDto) {
            owner.changeNumberRequestDone(result)
        }
    }

    private class InitChangeUserDocumentJob {
        companion object {
            suspend fun invoke(viewModel: ProfileViewModel, requestType: String, description: String?) {
                // Positional: the request type first, then the optional description.
                val request = InitializedNewRequestChangeUserDocumentRequest(requestType, description)
                viewModel.profileRepository.initChangeDocumentRequest(request).fold({ handleFailure().invoke(viewModel, it) }, { applyDocumentResponse().invoke(viewModel, it) })
            }

            private fun handleFailure() = { viewModel: ProfileViewModel, failure: Failure -> viewModel.handleFailure(failure) }

            private fun applyDocumentResponse() = { viewModel: ProfileViewModel, response: InitializedNewRequestChangeUserDocumentResponse ->
                viewModel.documentChangeRequestState.value = response
                viewModel.setProgressFlag(false)
            }
        }
    }

    private class CreateProtectedCloseAccountJob {
        companion object {
            suspend fun invoke(viewModel: ProfileViewModel, reasonId: String, action: CreateProtectedRequestAction) {
                // Sends the action and reason with an empty list as the third argument.
                val request = CreateProtectedCloseAccountRequestDto(action, reasonId, arrayListOf())
                viewModel.profileRepository.createProtectedCloseAccount(request)
                    .fold({
                        handleFailure().invoke(viewModel, it)
                    }, {
                        applyProtectedResult().invoke(viewModel, it)
                    })
            }

            /**
             * The in-flight flag is cleared on failure too, so it never stays set after a
             * close-account attempt finishes either way.
             */
            private fun handleFailure() = { viewModel: ProfileViewModel, failure: Failure ->
                viewModel.handleFailure(failure)
                viewModel.requestInFlight = false
            }
            /**
             * The in-flight flag is cleared before the slide pair is posted, so observers of
             * closeAccountRequestState see it already false. Null videoSentence or id become empty
             * strings, so the pair never holds null.
             */
            private fun applyProtectedResult() = { viewModel: ProfileViewModel, result: CreateProtectedResultDto ->
                viewModel.requestInFlight = false
                viewModel.closeAccountRequestState.value = Pair(result.videoSentence ?: "", result.id ?: "")
                viewModel.setProgressFlag(false)
            }
        }
    }

    private class SendOtpSmsJob {
        companion object {
            suspend fun invoke(viewModel: ProfileViewModel, nid: String, otp: String) {
                val otpTransactionSmsRequestDto = OtpTransactionSmsRequestDto(otp)
                // The OTP request DTO carries only the code; nid travels as a separate argument.
                viewModel.profileRepository.verifySmsOtp(nid, otpTransactionSmsRequestDto).fold({ handleFailure().invoke(viewModel, it) }, { applyOtpResult().invoke(viewModel, it) })
            }

            private fun handleFailure() = { viewModel: ProfileViewModel, failure: Failure -> viewModel.handleFailure(failure) }
            private fun applyOtpResult() = { viewModel: ProfileViewModel, result: Any ->
                viewModel.smsOtpResultState.value = result
                viewModel.setProgressFlag(false)
            }
        }
    }

    private class RejectAccountBankJob {
        companion object {
            suspend fun invoke(viewModel: ProfileViewModel, depositNumber: Long) {
                viewModel.setProgressFlag(true)
                // Unlike most jobs, this one raises progress before its call.
                viewModel.profileRepository.rejectAccountBank(depositNumber)
                    .fold({ handleFailure().invoke(viewModel, it) }, { applyRejection().invoke(viewModel, it) })
            }

            private fun handleFailure() = { viewModel: ProfileViewModel, failure: Failure -> viewModel.handleFailure(failure) }
            private fun applyRejection() = { viewModel: ProfileViewModel, result: RejectAccountBankDto ->
                viewModel.bankAccountDetailsState.value = result
                viewModel.setProgressFlag(false)
            }
        }
    }

    private class InvoiceWalletJob {
        companion object {
            suspend fun invoke(viewModel: ProfileViewModel, nid: String) {
                // getInvoiceWallet is called with the national id; only the answer's url is kept.
                viewModel.profileRepository.getInvoiceWallet(nid)
                    .fold({ handleFailure().invoke(viewModel, it) }, { applyInvoiceUrl().invoke(viewModel, it) })
            }

            private fun handleFailure() = { viewModel: ProfileViewModel, failure: Failure -> viewModel.handleFailure(failure) }
            private fun applyInvoiceUrl() = { viewModel: ProfileViewModel, response: InvoiceWalletResponse ->
                viewModel.invoiceUrlState.value = response.url
                viewModel.setProgressFlag(false)
            }
        }
    }

    private class AddResidenceInfoJob {
        companion object {
            suspend fun invoke(viewModel: ProfileViewModel, nid: String, req: AddUserResidenceInfoRequest) {
                // nid and the residence request go unchanged to addResidenceInfo.
                viewModel.profileRepository.addResidenceInfo(nid, req)
                    .fold({ handleFailure().invoke(viewModel, it) }, { applyResidenceInfo().invoke(viewModel, it) })
            }

            private fun handleFailure() = { viewModel: ProfileViewModel, failure: Failure -> viewModel.handleFailure(failure) }
            private fun applyResidenceInfo() = { viewModel: ProfileViewModel, response: AddUserResidenceInfoResponse ->
                viewModel.residenceInfoState.value = response
                viewModel.setProgressFlag(false)
            }
        }
    }

    private class LoadBalanceJob {
        companion object {
            /**
             * Raises no progress itself; applyBalance clears it on success and handleFailure on
             * failure.
             */
            suspend fun invoke(viewModel: ProfileViewModel) {
                viewModel.profileRepository.getBalance()
                    .fold({ handleFailure().invoke(viewModel, it) }, { applyBalance().invoke(viewModel, it) })
            }

            private fun handleFailure() = { viewModel: ProfileViewModel, failure: Failure -> viewModel.handleFailure(failure) }
            /**
             * A null balance leaves balanceState holding its previous value.
             * balanceLoadedState is still set to true, so observers learn that the call
             * completed whether or not a balance arrived.
             */
            private fun applyBalance() = { viewModel: ProfileViewModel, balance: BalanceDto? ->
                viewModel.setProgressFlag(false)
                if (balance != null) {
                    viewModel.balanceState.value = balance
                }
                viewModel.balanceLoadedState.value = true
            }
        }
    }


    /**
     * Needs a prior checkPassword whose answer carries matchedToken; without one the launch
     * returns before any request is sent.
     */
    private fun resetTransactionPinWithPassword(
        pin: String
    ) = viewModelScope.launch(Dispatchers.Main) {
        setProgressFlag(true)
        val userData = userDetailState.value
        val checkPasswordResponse = checkPasswordState.value ?: return@launch
        val matchedToken = checkPasswordResponse.matchedToken ?: return@launch
        // Positional: the password check's token first, then the new PIN.
        val transactionPinSetRequest = ResetTransactionPinWithPasswordRequestDto(
            matchedToken,
            pin
        )

        profileRepository
            .resetTransactionPinWithPassword(transactionPinSetRequest)
            .fold(
                { onFailureResetTransactionPin(it) }
            ) {
                onSuccessResetTransactionPin(it)
            }
    }

    /**
     * Sets pinResetWithPasswordState, which transactionPinSetResult forwards as the PIN outcome.
     */
    private fun onSuccessResetTransactionPin(
        unit: Unit?
    ) {
        pinResetWithPasswordState.value = true
        setProgressFlag(false)
    }

    private fun onFailureResetTransactionPin(failure: Failure) {
        handleFailure(failure)
    }

    /**
     * disableSmsConfirmed reaches this with a card id, which goes to deactivateHarim; success
     * shares onSuccessActivateHarimCard with enableSmsConfirmed.
     */
    private fun activateHarimCard (
        otpTransactionId: String,
    ) = viewModelScope.launch(Dispatchers.Main) {
        setProgressFlag(true)
        cardsDataSource.deactivateHarim(otpTransactionId).fold(
            { onFailureActivateHarimCard(it) }
        ) {
            onSuccessActivateHarimCard(it)
        }
    }

    private fun onSuccessActivateHarimCard(
        result: ActivateHarimResponseDto
    ) {
        activateHarimLiveData.value = result
        setProgressFlag(false)
    }

    private fun onFailureActivateHarimCard(failure: Failure) {
        handleFailure(failure)
    }

    fun scanQrCode(qrCode: String) =
        viewModelScope.launch(Dispatchers.Main) {
            // Raises no progress; on success the code is kept for submitQrCode and
            // qrCodeScannedState fires.
            profileRepository.scanQrCode(ScanQrCodeRequestDto(qrCode)).fold(
                { onFailureScanQrCode(it) }
            ) {
                onSuccessScanQrCode(qrCode, it)
            }
        }

    private fun onSuccessScanQrCode(qrCode: String, result: Any) {
        setProgressFlag(false)
        setScannedQrCode(qrCode)
        qrCodeScannedState.value = Unit
    }

    private fun onFailureScanQrCode(message: Failure) {
        handleFailure(message)
    }

    fun sendOtpTransactionSms(originNo: String, destinationNo: OtpLine = OtpLine.SMS) =
        viewModelScope.launch(Dispatchers.Main) {
            // originNo and the line go to requestOtpByLine; the line defaults to SMS.
            profileRepository.requestOtpByLine(originNo, destinationNo).fold(
                { onFailureSendOtpTransactionSms(it) }
            ) {
                onSuccessSendOtpTransactionSms(it)
            }
        }

    private fun onSuccessSendOtpTransactionSms(response: OtpTransactionSmsResponse) {
        changeSejamPourState.value = response
        setProgressFlag(false)
    }

    private fun onFailureSendOtpTransactionSms(failure: Failure) {
        handleFailure(failure)
    }

    fun refreshLocation() =
        viewModelScope.launch(Dispatchers.Main) {
            // Raises no progress, and both outcomes are handed to the two empty handlers below.
            profileRepository.updateLocation(0.0, 0.0).fold(
                { onFailureRefreshLocation(it) }
            ) {
                onSuccessRefreshLocation(it)
            }
        }

    // The location update result is ignored.
    fun onSuccessRefreshLocation(nothing: Unit) {

    }

    /**
     * Failures are dropped too: neither failureState nor the progress flag changes.
     */
    fun onFailureRefreshLocation(failure: Failure) {

    }


    private fun removeEachStringItem(stringList: List<String>) = viewModelScope.launch(Dispatchers.Main) {
            // Each device is removed in turn inside one coroutine; the results are not checked.
            stringList.forEach {
                profileRepository.removeTrustedDevice(it)
            }
    }

    /**
     * Sends the PIN confirmed on the set-PIN screens. After a matched sign-in password (the reset)
     * it goes with the password's token instead (resetTransactionPinWithPassword).
     */
    fun setTransactionPin(transactionPinSetRequest: TransactionPinSetRequestDto) =
        viewModelScope.launch(Dispatchers.Main) {
            // The password route runs as its own coroutine and this one returns, so the plain set
            // request below is not sent.
            if (checkPasswordState.value?.matchedToken != null) {
                resetTransactionPinWithPassword(transactionPinSetRequest.transactionPin)
                return@launch
            }
            // Progress is raised only on the plain path; resetTransactionPinWithPassword raises
            // its own.
            setProgressFlag(true)
            val userData = userDetailState.value
            profileRepository.setTransactionPin(transactionPinSetRequest).fold(
                { onFailureSetTransactionPin(it) }
            ) {
                onSuccessSetTransactionPin(it)
            }
        }

    /**
     * Marks the signature as enabled in the repository after the PIN is set, then clears progress.
     */
    private fun onSuccessSetTransactionPin(
        response: Unit
    ) {
        transactionPinSetState.value = true
        profileRepository.setSignatureEnabled(true)
        setProgressFlag(false)
    }

    private fun onFailureSetTransactionPin(failure: Failure) {
        handleFailure(failure)
    }

    private fun uploadDeviceIds(deviceList: List<DeviceDto>) =
        viewModelScope.launch(Dispatchers.Main) {
            profileRepository.deleteDocuments(
                deviceList.map {
                    // A device with a null id is sent as an empty string, so the list keeps one
                    // entry per device.
                    it.id ?: ""
                }
            ).fold(
                { onFailureUploadDeviceIds(it) }
            ) {
                onSuccessUploadDeviceIds(it)
            }
        }

    private fun onSuccessUploadDeviceIds(
        response: Unit
    ) {
        changeSejamSpinState.value = true
        setProgressFlag(false)
    }

    private fun onFailureUploadDeviceIds(failure: Failure) {
        handleFailure(failure)
    }


    fun updateLoginSmsConfig(
        phoneNumber: Boolean,
    ) =
        viewModelScope.launch(Dispatchers.Main) {
            // The boolean becomes the enabled flag of the config named LOGIN_SMS; no progress is
            // raised before the call.
            val updateConfigRequest = UpdateUserConfigRequest(
                enabled = phoneNumber
            )
            profileRepository.updateUserConfig(updateConfigRequest, "LOGIN_SMS").fold(
                { onFailureUpdateLoginSmsConfig(it) }
            ) {
                onSuccessUpdateLoginSmsConfig(it)
            }
        }

    private fun onSuccessUpdateLoginSmsConfig(response: UpdateUserLoginSmsConfigResponse) {
        loginSmsConfigState.value = response
        setProgressFlag(false)
    }

    private fun onFailureUpdateLoginSmsConfig(failure: Failure) {
        handleFailure(failure)
    }

    /**
     * Public and shared by almost every call path: publishing the failure and clearing progress
     * here means any failed request hides the spinner.
     */
    fun handleFailure(failure: Failure) {
        failureState.value = failure
        setProgressFlag(false)
    }


    /**
     * The scanned QR code that
     * setScannedQrCode stores and submitQrCode sends.
     */
    private var scannedQrCode = ""

    /**
     * getAccountList fills this and getAboutUsLayout exposes it read-only.
     */
    private var layoutLiveData: MutableLiveData<LayoutDto> = MutableLiveData()

    /**
     * Filled by getUserCardDetail; settle reads its id as the withdraw's bankAccountId, and
     * accountDetailsLiveData exposes it.
     */
    private var cardDetailLiveData = MutableLiveData<BankAccountDetilDto>()

    private var lastPinValue: String = ""

    fun getUserCardDetail(cardId: String) {
        setProgressFlag(true)

        viewModelScope.launch(Dispatchers.Main) {

            // fetchDocumentStatus answers with the account detail for this id.
            profileRepository.fetchDocumentStatus(cardId).fold(
                { error -> handleFailure(error) },
                { data ->
                    // Without a card number, the last renew-card status is loaded before the detail is published
                    if (data.cardNumber.isNullOrEmpty())
                        // A nested launch: the outer fold returns at once, and the detail is
                        // posted only after the renewal status arrives; if that status fails, the
                        // detail is never posted and cardDetailLoadedState stays unset.
                        viewModelScope.launch(Dispatchers.Main) {
                            cardsDataSource.getLastRenewCardStatus().fold(
                                { errorPackage -> handleFailure(errorPackage) },
                                { dataInner ->
                                    lastRenewCardStatusState.postValue(dataInner)
                                    cardDetailLiveData.postValue(data)

                                    setProgressFlag(false)

                                    cardDetailLoadedState.postValue(true)
                                }
                            )
                        }
                    else {
                        // With a card number, the detail is published at once with no renewal
                        // lookup.
                        cardDetailLiveData.postValue(data)

                        setProgressFlag(false)

                        cardDetailLoadedState.postValue(true)
                    }
                }
            )
        }
    }

    fun submitSejamSheba(
        request: ChangeSejamShebaSubmitRequest,
        key: String
    ) {
        viewModelScope.launch(Dispatchers.Main) {

            // The key and the request go to submitSejamSheba; no progress is raised before the
            // call.
            brokerDataSource.submitSejamSheba(key, request).fold(
                { error -> handleFailure(error) },
                { data ->
                    setProgressFlag(false)

                    sejamShebaSubmitState.postValue(data)
                }
            )
        }
    }

    fun submitQrCode() {
        setProgressFlag(true)

        viewModelScope.launch(Dispatchers.Main) {

            // Sends the PIN and code stored earlier by submitTransactionPin and scanQrCode; both
            // are cleared only on success, so a failed submit can be retried with the same values.
            profileRepository.submitQrCode(
                SubmitQrCodeRequestDto(
                    transactionPin = lastPinValue,
                    qrCode = scannedQrCode
                )
            ).fold(
                { error -> handleFailure(error) },
                {
                    setProgressFlag(false)

                    setScannedQrCode("")
                    setQrCodePin("")
                    qrCodeSubmittedState.postValue(Unit)
                }
            )
        }
    }

    /**
     * An overload of the private loadUserDetail(); this one runs fetchSmsTemplates and reports
     * only completion, through smsTemplatesLoadedState.
     */
    fun loadUserDetail(provideCardId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            setProgressFlag(true)

            // Reading .value gives whatever was last set, possibly null.
            val userDetail = userDetailState.value

            profileRepository.fetchSmsTemplates().fold(
                { error -> handleFailure(error) },
                {
                    smsTemplatesLoadedState.postValue(true)
                    setProgressFlag(false)
                }
            )

        }
    }


    fun profileKeyState(key: String) {
        viewModelScope.launch(Dispatchers.Main) {

            // Completes the protected request named by key; success posts true to
            // changeSejamPourState.
            profileRepository.completeProtectedRequest(key).fold(
                { error -> handleFailure(error) },
                {
                    changeSejamPourState.postValue(true)
                    setProgressFlag(false)
                }
            )
        }
    }

    fun getAboutUsLayout(): LiveData<LayoutDto> = layoutLiveData

    fun getAccountList() {
        setProgressFlag(true)

        viewModelScope.launch(Dispatchers.Main) {
            val userDetail = userDetailState.value

            // fetchAccountList answers with a layout; a null answer posts nothing but progress is
            // still cleared.
            profileRepository.fetchAccountList().fold(
                { error -> handleFailure(error) },
                { data ->
                    data?.let {
                        layoutLiveData.postValue(it)
                    }

                    setProgressFlag(false)
                }
            )

        }
    }

    fun submitChangeEmailRequest(request: EditEmailRequestDto) {
        setProgressFlag(true)

        viewModelScope.launch(Dispatchers.Main) {

            // The request goes to editEmail as it is; two separate holders receive the success
            // signal.
            profileRepository.editEmail(request).fold(
                { error -> handleFailure(error) },
                {
                    changeSejamDownloadState.postValue(true)
                    changeSejamAttrState.postValue(true)

                    setProgressFlag(false)
                }
            )
        }
    }

    // ---- The profile tab's members (ProfileFragment, the main screen's misc tab) ----
    // Names are written in full here so that this block needs no imports.

    private val koin get() = org.koin.core.context.GlobalContext.get()
    /**
     * koin is a getter, so each use asks Koin's global context; Koin must be started before any of
     * these lazy members is first read. This one is the preferences instance registered under
     * Persistence's named key.
     */
    private val appPreferences: android.content.SharedPreferences by lazy {
        koin.get(org.koin.core.qualifier.named(digital.neobank.core.di.Persistence.defaultPrefKey))
    }
    private val authSessionStore: digital.neobank.features.oAuth2Feature.AuthSessionStore by lazy { koin.get() }
    private val signUpSessionStore: digital.neobank.features.register.SignUpSessionStore by lazy { koin.get() }
    private val splashPreferences: digital.neobank.features.splash.SplashPreferences by lazy { koin.get() }
    private val appUpdateApi: digital.neobank.features.UpdateApp.AppUpdateApi by lazy { koin.get() }

    /**
     * These private holders back the profile tab's read-only accessors below.
     */
    private val closeAppLiveData = MutableLiveData<Boolean>()
    private val bottomBarVisibilityLiveData = MutableLiveData<Boolean>()
    private val checkVersionLiveData = MutableLiveData<digital.neobank.features.splash.CheckVersionDto?>()
    private val logoutLiveData = MutableLiveData<Boolean>()
    private val profileNavigationLiveData = MutableLiveData<Boolean>()
    /**
     * Held only in memory, set and read through the two accessors below.
     */
    private var sessionExpiredFlag = false
    private var profileLoaded = false

    // The profile, the user's points (loadUserPoints) and the number of cards loadCards found, as
    // one value; a part not loaded yet is null.
    internal val pointsRepository: digital.neobank.features.points.PointsRepository by lazy { koin.get() }
    /**
     * Filled by loadUserPoints; profileDataLiveData places it in its second slot.
     */
    internal val pointStatistic = MutableLiveData<digital.neobank.features.points.UserPointResponse?>()
    /**
     * Suspends its caller for 500 ms before clearing loading, the same delay applyUserDetail uses.
     */
    internal suspend fun runDelayedReset() { delay(500); loadingState.value = false }
    private val profileDataLiveData =
        androidx.lifecycle.MediatorLiveData<Triple<UserProfileDto?, digital.neobank.features.points.UserPointResponse?, Int?>>().apply {
            // Each source rewrites one slot and copies the other two. Example: profile P first
            // gives (P, null, null); points S then give (P, S, null); a card list of three gives
            // (P, S, 3); a null card list puts the third slot back to null.
            addSource(userProfileLiveData) { value = Triple(it, value?.second, value?.third) }
            addSource(pointStatistic) { value = Triple(value?.first, it, value?.third) }
            addSource(bankCardsState) { value = Triple(value?.first, value?.second, it?.size) }
        }

    // Pending profile edits, by kind; clearPendingState forgets them all.
    private val pendingUpdates = mutableSetOf<String>()

    fun closeAppEvent(): androidx.lifecycle.LiveData<Boolean> = closeAppLiveData
    fun bottomBarVisibility(): androidx.lifecycle.LiveData<Boolean> = bottomBarVisibilityLiveData
    fun checkVersionResult(): androidx.lifecycle.LiveData<digital.neobank.features.splash.CheckVersionDto?> = checkVersionLiveData
    fun logoutResult(): androidx.lifecycle.LiveData<Boolean> = logoutLiveData
    fun profileNavigationEvent(): androidx.lifecycle.LiveData<Boolean> = profileNavigationLiveData
    fun profileData(): androidx.lifecycle.LiveData<Triple<UserProfileDto?, digital.neobank.features.points.UserPointResponse?, Int?>> =
        profileDataLiveData

    /** The verification sent with atOnceCall true (from a notification) reports here. */
    fun emailVerifiedResult(): androidx.lifecycle.LiveData<Boolean> = emailVerifiedState

    /** The verification sent with atOnceCall false (after sign-in completes) reports here. */
    fun emailVerificationRequired(): androidx.lifecycle.LiveData<Boolean> = emailVerificationRequiredState

    /** The stored notifications, newest last. */
    fun notifications(): androidx.lifecycle.LiveData<List<digital.neobank.core.util.MainNotificationModel>> =
        profileRepository.getProfileLiveData()

    fun isSessionExpiredFlag(): Boolean = sessionExpiredFlag
    fun setSessionExpiredFlag(expired: Boolean) {
        sessionExpiredFlag = expired
    }

    fun setProfileLoaded(loaded: Boolean) {
        profileLoaded = loaded
    }

    /** Kept until sign-out (clearUserInfo). */
    fun setUserFullName(fullName: String) = appPreferences.edit().putString(USER_FULL_NAME_KEY, fullName).apply()

    /** Shows the progress while loadCards runs; loadCards clears it. */
    fun setRefreshing(refreshing: Boolean) = setProgressFlag(refreshing)

    /** Shows the version the splash's check stored until checkVersion asks again. */
    fun loadInitialData() {
        // A synchronous read; the cached version info may be null, which checkVersionResult passes
        // on.
        checkVersionLiveData.value = profileRepository.getCachedVersionInfo()
    }

    /**
     * Two independent coroutines, so the profile and the points may arrive in either order;
     * profileDataLiveData fills its slots as each arrives.
     */
    fun loadProfile() {
        viewModelScope.launch(Dispatchers.Main) { UserProfileFetch().runSuspend() }
        viewModelScope.launch(Dispatchers.Main) { loadUserPoints() }
    }

    /** Loads the profile again; a failure only clears the progress. */
    fun refreshSession() {
        // A failure only clears the progress flag, so the screen keeps showing its last profile.
        viewModelScope.launch(Dispatchers.Main) { UserProfileRefresh().runSuspend() }
    }

    /** Asks the bank for the newest version (as the update check does). */
    fun checkVersion() {
        // Resolves an Android Context from Koin at call time to get the device type; the other two
        // arguments go to confirmUpdate as they stand.
        viewModelScope.launch(Dispatchers.Main) {
            val context: android.content.Context = koin.get()
            appUpdateApi.confirmUpdate("145", digital.neobank.core.util.DeviceUtils.getDeviceType(context).name, "MYKET")
                .fold(
                    { handleFailure(it as Failure) },
                    { checkVersionLiveData.value = it as digital.neobank.features.splash.CheckVersionDto }
                )
        }
    }

    /** The update screen keeps the version it showed under the key getCachedVersionInfo reads (the splash's). */
    fun saveVersionInfo(versionJson: String) = splashPreferences.setFcmToken(versionJson)
    /**
     * Writes null through the same setter saveVersionInfo uses.
     */
    fun clearUpdateState() = splashPreferences.setFcmToken(null)

    /** The user's invitation code (invitationCodeLiveData) for the invite-friends screen, which clears the progress. */
    fun doGetInvitationCode() {
        // Progress stays up after success, since InvitationCodeFetch clears it only through
        // handleFailure.
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) { InvitationCodeFetch().runSuspend() }
    }

    /** The invitation code screen's submit (InvitationCodeCoroutine); success sets submitInvitationCodeLiveData. */
    val submitInvitationCodeLiveData = MutableLiveData<Unit>()
    /**
     * InvitationCodeCoroutine receives the view model and the code; it sets
     * submitInvitationCodeLiveData on success.
     */
    fun submitInvitationCode(code: String) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) { InvitationCodeCoroutine(this@ProfileViewModel, code).invokeTyped() }
    }

    /** The sejam account change: the bank texts a code for it (changeSejamGlideState, then changeSejamCrimpState). */
    fun sendOtpChangeSejamAccountNumber() {
        // The job clears progress on both outcomes; the texted code's validity is then set through
        // otpValiditySeconds.
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) { ChangeSejamShebaOtpJob.invoke(this@ProfileViewModel) }
    }
    fun getSejamAccountLiveData(): LiveData<ChangeSejamShebaOtpResponse?> = changeSejamCrimpState

    /**
     * The running resend countdown, if any; the otpValiditySeconds setter replaces it.
     */
    private var otpTimer: CountDownTimer? = null
    /** The texted code's validity in seconds; setting it starts the resend countdown (otpCountdownState, then otpResendAvailableState). */
    var otpValiditySeconds: Int? = null
        set(value) {
            // Every assignment cancels the running timer before starting another, so only one
            // countdown runs. Example: 120 gives 120 000 ms; null gives 0 ms, a timer that
            // finishes at once and sets otpResendAvailableState to true.
            field = value
            otpTimer?.cancel()
            otpTimer = ResendCountDownTimer(Ref.LongRef().apply { element = (value ?: 0) * 1000L }, this).start()
        }
    /** Stops the countdown and forgets that it ended, so the code screen shows its timer again. */
    fun resetOtpTimer() {
        // Setting the state to null rather than false lets the screen tell a reset timer from a
        // finished one.
        otpTimer?.cancel()
        otpResendAvailableState.value = null
    }

    /**
     * Cancels the countdown so its callbacks stop writing into this view model once it is cleared.
     */
    override fun onCleared() {
        otpTimer?.cancel()
        super.onCleared()
    }

    /** The contact-us screen's layout (loadLayout, into contactUsLayoutState). */
    fun fetchContactUsLayout() {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) { loadLayout() }
    }

    fun sendVerifyEmail(request: VerifyEmailRequestDto, atOnceCall: Boolean = false) {
        // atOnceCall chooses which state reports: true gives emailVerifiedState, false
        // emailVerificationRequiredState.
        viewModelScope.launch(Dispatchers.Main) { verifyEmail(request, atOnceCall) }
    }

    /**
     * The checks test for fixed names: profile, email, phone, address, password and card.
     */
    fun hasPendingProfileUpdate() = "profile" in pendingUpdates
    fun hasPendingEmailUpdate() = "email" in pendingUpdates
    fun hasPendingPhoneUpdate() = "phone" in pendingUpdates
    fun hasPendingAddressUpdate() = "address" in pendingUpdates
    fun hasPendingPasswordUpdate() = "password" in pendingUpdates
    fun hasPendingCardUpdate() = "card" in pendingUpdates
    fun clearPendingState() {
        pendingUpdates.clear()
    }

    fun saveThemeMode(mode: AppThemeMode) = signUpSessionStore.setThemeMode(mode)

    /** Ends the session at the bank; logoutResult then reports it. */
    fun signOut() {
        // No progress is raised; only success sets logoutResult, and a failure goes to
        // failureState.
        viewModelScope.launch(Dispatchers.Main) {
            // fetchSmsTemplates is the repository's call of DELETE auth/api/v1/sessions/me/signout.
            profileRepository.fetchSmsTemplates().fold(::handleFailure) { logoutLiveData.value = true }
        }
    }

    /** Loads the account's close request (the close-account flow). */
    fun deleteAccount() {
        // The close result arrives in closeAccountResultState and its comments in
        // reviewCommentsState.
        viewModelScope.launch(Dispatchers.Main) { closeAccount() }
    }

    /** Deletes the stored notifications with these ids. */
    fun deleteNotifications(ids: List<String>) {
        // Runs on the IO dispatcher; the ids are deleted one after another in a single coroutine,
        // and the results are not looked at.
        viewModelScope.launch(Dispatchers.IO) { ids.forEach { profileRepository.deleteNotification(it) } }
    }

    /**
     * Runs on the IO dispatcher, with no result published.
     */
    fun clearNotifications() {
        // loadDashboardData is the repository's call that deletes every stored notification.
        viewModelScope.launch(Dispatchers.IO) { profileRepository.loadDashboardData() }
    }

    /**
     * Both token setters write an empty string rather than removing the entry.
     */
    fun clearAccessToken() = authSessionStore.setAccessToken("")
    fun clearRefreshToken() = authSessionStore.setRefreshToken("")
    fun setBiometricEnabled(enabled: Boolean) = signUpSessionStore.setBiometricEnabled(enabled)
    fun setIntroShown(shown: Boolean) = splashPreferences.setFirstLaunch(shown)

    /**
     * Removes only the name key; the other preference keys below are left as they are.
     */
    fun clearUserInfo() = appPreferences.edit().remove(USER_FULL_NAME_KEY).apply()
    fun clearAccounts() = appPreferences.edit().remove(ACCOUNTS_KEY).apply()
    fun clearCachedData() = profileRepository.clearCache()
    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, as
     * with every preference write here.
     */
    fun setPinCreated(created: Boolean) = appPreferences.edit().putBoolean(PIN_CREATED_KEY, created).apply()
    fun setTermsAccepted(accepted: Boolean) = appPreferences.edit().putBoolean(TERMS_ACCEPTED_KEY, accepted).apply()
    fun setLastLoginTime(time: Long) = appPreferences.edit().putLong(LAST_LOGIN_TIME_KEY, time).apply()
    fun setLoggedIn(loggedIn: Boolean) = appPreferences.edit().putBoolean(LOGGED_IN_KEY, loggedIn).apply()

    /** Empties every table of the app's database. */
    fun clearDatabase() {
        // Runs on IO: Room's clearAllTables must not run on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            digital.neobank.core.di.Persistence.getDatabase(koin.get()).clearAllTables()
        }
    }

    // The transaction PIN screens: set (steps 1 and 2), and reset with the sign-in password.
    private var openedFromSetting = false
    /**
     * Stored only; setOpenedFromSetting is its sole writer.
     */
    fun setOpenedFromSetting(opened: Boolean) {
        openedFromSetting = opened
    }

    fun setResetTransactionPinFlow(resetFlow: Boolean) {
        isPinResetFlow = resetFlow
    }

    fun checkPasswordResult(): androidx.lifecycle.LiveData<CheckPasswordResponseDto> = checkPasswordState

    /** True once the PIN is set or reset. */
    private val transactionPinSetResult = androidx.lifecycle.MediatorLiveData<Boolean>().apply {
        // Whichever of transactionPinSetState or pinResetWithPasswordState changes last is what
        // observers see, so one observer covers both the set and the reset outcome.
        addSource(transactionPinSetState) { value = it }
        addSource(pinResetWithPasswordState) { value = it }
    }
    fun getTransactionPinSetResult(): androidx.lifecycle.LiveData<Boolean> = transactionPinSetResult

    // The PIN change's last step (ProfileChangeTransactionPinStep3Fragment): the old and the new PIN go to
    // the bank (TransactionPinChangeContinuation), whose success is transactionPinChangedState.
    val transactionPinChangedState = digital.neobank.core.util.livedata.EventLiveData<Boolean>()
    /**
     * runCoroutine receives the old and new PIN request; transactionPinChangedState reports
     * success.
     */
    fun changeTransactionPin(request: TransactionPinChangeRequestDto) =
        viewModelScope.launch(Dispatchers.Main) { runCoroutine(request) }

    // The notification screens: a stored notification is marked read, or loaded for its detail.
    private val notificationLiveData = MutableLiveData<digital.neobank.core.util.MainNotificationModel>()
    /**
     * fetchNotification fills this holder with the loaded notification.
     */
    fun getNotificationLiveData(): androidx.lifecycle.LiveData<digital.neobank.core.util.MainNotificationModel> =
        notificationLiveData

    fun markNotificationAsRead(id: String) {
        // fetchBranchInfo is the repository's call that flags the stored notification read.
        viewModelScope.launch(Dispatchers.IO) { profileRepository.fetchBranchInfo(id) }
    }

    fun fetchNotification(id: String) {
        viewModelScope.launch(Dispatchers.Main) {
            // fetchSmsSetting is the repository's call that loads one stored notification.
            kotlinx.coroutines.withContext(Dispatchers.IO) { profileRepository.fetchSmsSetting(id) }
                .fold(::handleFailure) { notificationLiveData.value = it }
        }
    }

    // The settings screen: the login SMS config (loadLoginSmsConfig: the buffer for its title, the
    // other for the toggle dialog), the user's detail and, for account holders, the PIN check.
    val loginSmsConfig = digital.neobank.core.util.livedata.EventLiveData<UpdateUserLoginSmsConfigResponse>()
    /**
     * refreshSettings defaults to the buffer, so the title's holder is refreshed unless false is
     * passed.
     */
    val loginSmsBufferConfig = MutableLiveData<UpdateUserLoginSmsConfigResponse>()
    val transactionPinResult = MutableLiveData<TransactionPinCheckResultDto>()
    fun refreshSettings(forBuffer: Boolean = true) {
        viewModelScope.launch(Dispatchers.Main) { loadLoginSmsConfig(forBuffer) }
    }

    fun refreshUserDetail() {
        // Runs the private loadUserDetail(), which fills profileUserDetailState and clears loading
        // after its delay.
        viewModelScope.launch(Dispatchers.Main) { loadUserDetail() }
    }

    fun isBiometricEnabled() = signUpSessionStore.isBiometricEnabled()
    fun enableTransactionSettings() {
        viewModelScope.launch(Dispatchers.Main) {
            // Raises no progress; the PIN status lands in transactionPinResult.
            profileRepository.getTransactionPinStatus().fold(::handleFailure) { transactionPinResult.value = it }
        }
    }

    // The PIN settings screen: on each resume the PIN check (transactionPinResult) runs again and
    // the switch's state is published; a reset request (ProtectedPinResetRequest, by SMS) and its
    // status (ResetPinAction) for the reset from a notification or the reset type chooser.
    val pinEnabledState = MutableLiveData<Boolean>()
    fun isPinEnabled() = profileRepository.isNotificationEnabled()
    /**
     * Publishes the repository's flag synchronously, then starts the asynchronous PIN check.
     */
    fun refreshPinState() {
        pinEnabledState.value = isPinEnabled()
        enableTransactionSettings()
    }

    fun createProtectedRequest() {
        // Always asks for the reset code by SMS.
        viewModelScope.launch(Dispatchers.Main) { ProtectedPinResetRequest(OtpLine.SMS).runSuspend() }
    }

    // The PIN reset by a texted code (pin/ProfileResetTransactionPinStep1Fragment, then the steps 2 and 3):
    // the number the code went to (the protected request's, then a resend's), a resend (resetOtpState,
    // then the screen's sendOtp on its line), the flags step 3 leaves for step 1 (an expired code is sent
    // again, a wrong one's digits are cleared) and the bank's check of the code with the new PIN.
    val otpStatusLiveData = MutableLiveData<CreateResetTransactionPinResponse?>()
    val otpResultLiveData = MutableLiveData<Boolean?>()
    private val verifyResetResult = MutableLiveData<VerifyResetTransactionPinResponse>()
    private var securedPhoneNumber: String? = null
    private var resendPending = false
    private var pinChangeRequested = false
    /**
     * Prefers a number set by setSecuredPhoneNumber, then the protected request's
     * otpSecuredPhoneNumber, and otherwise an empty string.
     */
    fun getMaskedPhoneNumber() = securedPhoneNumber ?: createProtectedResultLiveData.value?.otpSecuredPhoneNumber ?: ""
    fun setSecuredPhoneNumber(phoneNumber: String) { securedPhoneNumber = phoneNumber }
    fun isResendPending() = resendPending
    fun setResendPending(pending: Boolean) { resendPending = pending }
    fun isPinChangeRequested() = pinChangeRequested
    fun setPinChangeRequested(requested: Boolean) { pinChangeRequested = requested }
    /**
     * An empty string until a protected request has returned an id.
     */
    fun getOtpTarget() = protectedIdLiveData.value ?: ""
    /**
     * Sets true, the value step 1 reads to resend its code.
     */
    fun resetOtpState() { otpResultLiveData.value = true }
    fun getVerifyResetTransactionPinResult(): LiveData<VerifyResetTransactionPinResponse> = verifyResetResult

    fun sendOtp(otpLine: OtpLine) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            // The profile's id is read at call time and may be null if the profile has not loaded
            // yet.
            profileRepository.resetTransactionPin(ResetTransactionPinRequest(userProfileLiveData.value?.id, otpLine))
                .fold(::handleFailure) { otpStatusLiveData.value = it; setProgressFlag(false) }
        }
    }

    fun verifyResetTransactionPin(id: String, request: VerifyResetTransactionPinRequest) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            // The answer lands in verifyResetResult, which getVerifyResetTransactionPinResult
            // exposes.
            profileRepository.getChangePhoneNumberResult(id, request)
                .fold(::handleFailure) { verifyResetResult.value = it; setProgressFlag(false) }
        }
    }

    fun fetchPinStatus() {
        viewModelScope.launch(Dispatchers.Main) { ResetPinAction().runSuspend() }
    }

    // pin/ProfilePinTransactionFragment's forgot-PIN row and the forgot-PIN state screens (pin/forget):
    // the customer's last PIN-reset request (fetchPinStatus's), and its repair, a new reset by a texted
    // code (sendOtp's answer, whose number the code step shows).
    fun createProtectedResult(): LiveData<CreateProtectedResultDto> = resetPinResultLiveData
    /**
     * Several names expose the same holders: createProtectedResult and protectedResultLiveData
     * both return resetPinResultLiveData; protectedPinEvent and changeEmailState both return
     * otpStatusLiveData.
     */
    val protectedResultLiveData: LiveData<CreateProtectedResultDto> get() = resetPinResultLiveData
    fun fetchProtectedStatus() = fetchPinStatus()
    fun refreshStatus() = fetchPinStatus()
    /**
     * true chooses the SMS line and false the TTS line.
     */
    fun changePhoneState(bySms: Boolean) = sendOtp(if (bySms) OtpLine.SMS else OtpLine.TTS)
    fun protectedPinEvent(): LiveData<CreateResetTransactionPinResponse?> = otpStatusLiveData
    val changeEmailState: LiveData<CreateResetTransactionPinResponse?> get() = otpStatusLiveData

    // The FAQ screens: the general sections, and the section picked for its questions.
    val faqSectionsState = MutableLiveData<List<FaqSectionDto>>()
    val selectedFaqSectionState = MutableLiveData<FaqSectionDto>()
    fun loadFaqSections() {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            // Always loads the GENERAL category.
            profileRepository.fetchFaqByCategory(FAQCategory.GENERAL).fold(::handleFailure) {
                faqSectionsState.value = it
                setProgressFlag(false)
            }
        }
    }

    // The PIN screens of the QR login and of adding a trusted device: the transaction PIN kept
    // encrypted for biometrics ("" when none), storing it (runConfirmedAction: _requestedAction), the
    // PIN's check at the bank (pinChecked), which keeps it for the QR code's submit and the device's
    // addition (completePinFlow, TrustedDeviceAdder: addTrustedDeviceResponse).
    val biometricKeyEncryptor: digital.neobank.core.util.BiometricKeyEncryptor by lazy { koin.get() }
    val _requestedAction = digital.neobank.core.util.livedata.EventLiveData<Boolean>()
    val pinChecked = digital.neobank.core.util.livedata.EventLiveData<Boolean>()
    val addTrustedDeviceResponse = digital.neobank.core.util.livedata.EventLiveData<Unit>()
    var pendingTrustedDeviceCode = ""
    fun getEncryptedPin(): String = sharedPreferencesManager.getUserEmail()
    fun isTrustedDeviceEnabled(): Boolean = getEncryptedPin() != ""
    fun saveEncryptedPin(pin: String) = profileRepository.saveDeviceToken(pin)
    fun storeEncryptedPin(pin: String) {
        viewModelScope.launch(Dispatchers.Main) { runConfirmedAction(pin) }
    }

    /**
     * On success the PIN is kept twice, for submitQrCode and as pendingTrustedDeviceCode for the
     * device's addition, and pinChecked then moves the screen on.
     */
    fun submitTransactionPin(dto: TransactionPinSetRequestDto) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            profileRepository.confirmTransactionPin(dto).fold(::handleFailure) {
                setProgressFlag(false)
                setQrCodePin(dto.transactionPin)
                pendingTrustedDeviceCode = dto.transactionPin
                pinChecked.value = true
            }
        }
    }

    fun completePinFlow() {
        setProgressFlag(true)
        // Needs pickTrustedDevice to have stored a numeric id first.
        viewModelScope.launch(Dispatchers.Main) { addTrustedDevice(pendingTrustedDevice!!.toLong()) }
    }

    // The security settings' contact sync: the switch's kept state (the repository's
    // ENABLE_PERMISSION_SYNC_CONTACT: isPhoneVerified reads it, logout sets it, clearSession clears
    // it) and the sync's response, which SyncContactsCoroutine publishes.
    val contactsSyncState = MutableLiveData<digital.neobank.features.smartTransaction.SyncCustomerContactsResponse>()
    fun contactsSyncResult(): LiveData<digital.neobank.features.smartTransaction.SyncCustomerContactsResponse> = contactsSyncState
    fun isContactSyncEnabled(): Boolean = profileRepository.isPhoneVerified()
    fun onContactsSynced() = profileRepository.logout()
    fun disableContactSync() = profileRepository.clearSession()
    fun syncContacts(request: digital.neobank.features.smartTransaction.SyncCustomerContactsRequest) {
        setProgressFlag(true)
        // SyncContactsCoroutine receives the view model and the request and publishes the sync's
        // answer to contactsSyncState.
        viewModelScope.launch(Dispatchers.Main) { SyncContactsCoroutine(this@ProfileViewModel, request).invokeTyped() }
    }

    // What the new PIN screen shows (its title): set by the screens that open it.
    sealed class ProfileViewState {
        /**
         * pinScreenViewState holds one of these three states, set through setViewState.
         */
        object Resolved : ProfileViewState()
        object Empty : ProfileViewState()
        object Pending : ProfileViewState()
    }

    val pinScreenViewState = MutableLiveData<ProfileViewState>()
    fun setViewState(state: ProfileViewState) {
        pinScreenViewState.value = state
    }

    // The e-mail screens: the verification sent again (the verify screen's resend, and the code
    // screen asks for its code), and the address checked by its code (emailCodeVerifiedState).
    val sendVerifyEmailLiveData = digital.neobank.core.util.livedata.EventLiveData<Any>()
    val emailCodeVerifiedState = digital.neobank.core.util.livedata.EventLiveData<Boolean>()
    /**
     * Raises progress; success clears it and passes the untyped answer to sendVerifyEmailLiveData.
     */
    fun sendNewVerifyEmailLinkToUser() {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            profileRepository.resendEmailVerification().fold(::handleFailure) {
                setProgressFlag(false)
                sendVerifyEmailLiveData.value = it
            }
        }
    }

    /**
     * The same resend call without raising progress and without publishing a success value.
     */
    fun sendEmailCode() {
        viewModelScope.launch(Dispatchers.Main) {
            profileRepository.resendEmailVerification().fold(::handleFailure) { setProgressFlag(false) }
        }
    }

    /**
     * An overload of the private verifyEmail: this one reports through emailCodeVerifiedState
     * instead of the primary or required states.
     */
    fun verifyEmail(dto: VerifyEmailRequestDto) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            profileRepository.verifyEmail(dto).fold(::handleFailure) {
                setProgressFlag(false)
                emailCodeVerifiedState.value = true
            }
        }
    }

    // The transaction SMS screen: the customer's accounts and the number each one's SMS go to.
    val transactionSmsLiveData = MutableLiveData<digital.neobank.core.util.AccountTransactionSmsResponse>()
    fun loadSmsAccounts() {
        setProgressFlag(true)
        // TransactionSmsCoroutine receives the view model and publishes the accounts to
        // transactionSmsLiveData.
        viewModelScope.launch(Dispatchers.Main) { TransactionSmsCoroutine(this@ProfileViewModel).invokeTyped() }
    }

    // The SMS settings: the first card's OTP SMS (its cards, bankCardsState; its state and
    // switch, activateHarimLiveData) and an account's transaction SMS turned on for the customer's
    // number (selectAccountResult; turning it off goes by a texted code, sendOtpTransactionSms).
    fun loadSmsCards() {
        // Raises no progress; applyCards clears it when the cards arrive.
        viewModelScope.launch(Dispatchers.Main) { loadCards() }
    }

    fun selectCard(cardId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            // Both sides arrive untyped and are cast, the success to ActivateHarimResponseDto.
            cardsDataSource.getHarimStatus(cardId)
                .fold({ handleFailure(it as Failure) }, { activateHarimLiveData.value = it as ActivateHarimResponseDto })
        }
    }

    fun enableSmsConfirmed(cardId: String) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            cardsDataSource.activateHarim(cardId)
                .fold({ handleFailure(it as Failure) }, { onSuccessActivateHarimCard(it as ActivateHarimResponseDto) })
        }
    }

    /**
     * The disable path goes through activateHarimCard, which calls deactivateHarim with this id.
     */
    fun disableSmsConfirmed(cardId: String) = activateHarimCard(cardId)

    val selectAccountResult = digital.neobank.core.util.livedata.EventLiveData<Unit>()
    fun selectAccount(accountId: String) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            // fetchCreditScore is the repository's call of PUT …/accounts/{id}/phone-numbers/register.
            profileRepository.fetchCreditScore(accountId).fold(::handleFailure) {
                // Progress is cleared before the event fires, so the screen sees it already
                // hidden.
                setProgressFlag(false)
                selectAccountResult.value = it
            }
        }
    }

    // The PIN reset's face video screen: the address of the video the picker returned; null (no
    // video yet) from the start, so the screen binds its pick buttons as it opens.
    val videoAddress = MutableLiveData<String?>(null)
    /**
     * The screen binds its pick buttons to the null start value; this replaces it with the picked
     * video's address.
     */
    fun updateVideoAddress(address: String) {
        videoAddress.value = address
    }

    // The phone number change: the new number (newPhoneNumberState), the code texted to it
    // (changeNumberRequestDone: codeSentState moves the number's screen on, otpResent restarts the
    // code screen's countdown from the code's validity) and the bank's change (verifyPhoneChange:
    // phoneChangeResult). Nothing in this flow answers with a sign-up (signUpResponseState).
    val newPhoneNumberState = MutableLiveData<String>()
    /**
     * Nullable so clearCodeSentSignal can reset it and a screen returning to it does not react to
     * an old signal.
     */
    val codeSentState = MutableLiveData<Unit?>()
    val otpResent = MutableLiveData<Boolean?>()
    val phoneChangeResult = MutableLiveData<String?>()
    val signUpResponseState = MutableLiveData<digital.neobank.features.register.SignUpResposeModel>()
    fun clearCodeSentSignal() {
        codeSentState.value = null
    }

    fun requestPhoneChange(phoneNumber: String) {
        // The number is stored before the code is requested, so the code screen can show it while
        // the request runs.
        newPhoneNumberState.value = phoneNumber
        requestOtp(phoneNumber)
    }

    fun requestOtp(phoneNumber: String, otpLine: OtpLine = OtpLine.SMS) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            // The two Function1 objects carry the view model into the fold's failure and success
            // sides.
            profileRepository.changePhoneNumberWithOtp(ChangePhoneNumberOTPRequest(phoneNumber, otpLine))
                .fold(HandleFailureReference(this@ProfileViewModel), ChangeNumberResultReference(this@ProfileViewModel))
        }
    }

    fun refreshState() {
        // Assigning goes through the otpValiditySeconds setter, which restarts the countdown; with
        // no stored answer the value is null and the timer ends at once.
        otpValiditySeconds = changeNumberResultState.value?.expireInSeconds
    }

    fun verifyOtp(code: String) {
        setProgressFlag(true)
        // verifyPhoneChange receives the typed code; its outcome is published in
        // phoneChangeResult.
        viewModelScope.launch(Dispatchers.Main) { verifyPhoneChange(code) }
    }

    /** The code screen's pause: its countdown runs on, so the resend shows on return; nothing is cleared. */
    fun onViewStopped() {}

    // The bank-account page (ProfileBankAccountFragment) and a rejected request's reasons
    // (ProfileRejectAccountFragment): the account's details that getUserCardDetail loads.
    val accountDetailsLiveData: LiveData<BankAccountDetilDto> get() = cardDetailLiveData

    // The wallet settlement (profile/wallet): the wallet's balance (balanceState, which
    // checkIdentityVerificationStatus loads), the account it is paid to (its title, and its bank,
    // which selectBank keeps), the amount sent to it (the bank's withdraw, POST
    // financial/api/v1/bank/settle) and the bank's answer, whose id the invoice loads
    // (getUserDocument); the summary's submit reports its success in submitResultLiveData.
    private var selectedBank = BankDto.createDefault()
    /**
     * The settlement's account title, exposed read-only through getAccountTitleLiveData.
     */
    private val accountTitle = MutableLiveData<String>()
    private val withdrawResponse = MutableLiveData<WithDrawResponstDto>()
    val settlementAmount = MutableLiveData<String>()
    val pinErrorLiveData = MutableLiveData<String>()
    val submitResultLiveData = MutableLiveData<Boolean>()

    fun getBalanceLiveData(): LiveData<BalanceDto> = balanceState

    fun getAccountTitleLiveData(): LiveData<String> = accountTitle

    fun getSelectedBankInfo(): BankDto = selectedBank

    /**
     * Stored only in memory; getSelectedBankInfo returns the default bank until this is called.
     */
    fun selectBank(bank: BankDto) {
        selectedBank = bank
    }

    fun getWithdrawResponseLiveData(): LiveData<WithDrawResponstDto> = withdrawResponse

    fun submitBalanceAmount(amount: String) {
        settlementAmount.value = amount
        // Keeps the raw text, converts it with toLongAmount and settles with an empty follow-up.
        settle(amount.toLongAmount()) {}
    }

    fun submitSettlement(amount: Long, pin2Etebar: String) {
        // The same settle call; success also sets submitResultLiveData to true.
        settle(amount) { submitResultLiveData.value = true }
    }

    private fun settle(amount: Long, onDone: () -> Unit) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            // bankAccountId comes from the loaded account detail (an empty string if none is
            // loaded), the description is empty and requestId is a fresh random UUID, so every
            // attempt carries its own id.
            val request = WithDrawRequestDto(
                amount = amount,
                bankAccountId = cardDetailLiveData.value?.id.orEmpty(),
                description = "",
                requestId = java.util.UUID.randomUUID().toString()
            )
            profileRepository.withdraw(request).fold(::handleFailure) {
                setProgressFlag(false)
                // onDone runs only on success, after withdrawResponse is set, so a failed withdraw
                // never reaches submitResultLiveData.
                withdrawResponse.value = it
                onDone()
            }
        }
    }

    // pin/ProfileNewPinTransactionFragment: the new PIN as typed (six digits), kept for the step after it.
    var submittedPin: String? = null
        /**
         * The setter is private, so submitPin is the only way to change the PIN.
         */
        private set

    fun submitPin(pin: String) {
        submittedPin = pin
    }

    /**
     * Keys for the values written to appPreferences above.
     */
    private companion object {
        const val USER_FULL_NAME_KEY = "USER_FULL_NAME"
        const val ACCOUNTS_KEY = "ACCOUNTS"
        const val PIN_CREATED_KEY = "PIN_CREATED"
        const val TERMS_ACCEPTED_KEY = "TERMS_ACCEPTED"
        const val LAST_LOGIN_TIME_KEY = "LAST_LOGIN_TIME"
        const val LOGGED_IN_KEY = "LOGGED_IN"
    }
}
