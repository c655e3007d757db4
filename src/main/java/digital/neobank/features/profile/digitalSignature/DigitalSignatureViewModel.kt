/*
 * Drives the digital signature screens: each public action raises the progress flag and calls one
 * repository or service on viewModelScope. It folds the result into a private failure handler and
 * a success handler, which clears the flag and publishes the response on a LiveData or
 * EventLiveData exposed through a getter. Several flows depend on earlier calls: verifyOtp reads
 * the phone number stored by requestPhoneOtp, countDownTimer defaults to the expiry stored by a
 * successful phone OTP request, and names() reads what setNames posted. One CountDownTimer and one
 * paging collector job are kept as state, and starting either cancels the previous one.
 */
package digital.neobank.features.profile.digitalSignature

import android.annotation.SuppressLint
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.BiometricKeyEncryptor
import digital.neobank.core.util.encodeFileBase64
import digital.neobank.core.util.livedata.EventLiveData
import digital.neobank.features.bankCardPayment.BankCardPaymentRepository
import digital.neobank.features.bankCardPayment.BankCardPaymentViewModel
import digital.neobank.features.mobileBankServices.TransactionRepository
import digital.neobank.features.profile.ChangePhoneNumberOTPRequest
import digital.neobank.features.profile.ChangePhoneNumberResultDto
import digital.neobank.features.profile.OtpLine
import digital.neobank.features.profile.ProfileApiService
import digital.neobank.features.profile.TransactionPinSetRequestDto
import digital.neobank.features.profile.VerifyChangePhoneNumberOTPResponse
import digital.neobank.features.profile.VerifyChangePhoneNumberRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * ViewModel for the digital signature feature.
 */
class DigitalSignatureViewModel(
    private val digitalSignatureRepository: DigitalSignatureRepository,
    private val profileRepository: ProfileApiService,
    private val bankPaymentRepository: BankCardPaymentRepository,
    private val biometricUtility: BiometricKeyEncryptor,
    private val mobileBankServicesRepository: TransactionRepository,
) : BankCardPaymentViewModel(bankPaymentRepository) {

    private val otpSentEvent = EventLiveData<Boolean>()
    private val phoneNumberEvent = EventLiveData<String>()
    private val otpLengthEvent = EventLiveData<Boolean>()

    /**
     * Set only by a successful phone OTP request; countDownTimer falls back to it when called
     * without seconds.
     */
    private val expireInSeconds = MutableLiveData<Int>()
    /**
     * Whole seconds left, written on each timer tick.
     */
    private val countDownSeconds = MutableLiveData<Long>()
    /**
     * true once a timer runs out, null after clearCountDown.
     */
    private val timerFinished = MutableLiveData<Boolean>()
    private val updatePhoneNumberEvent = EventLiveData<String>()

    private val reviewCommentsEvent = MutableLiveData<List<ReviewCommentWithTag>?>()
    private val lastRequestEvent = EventLiveData<GetLastRequestUserDigitalSignatureResponse>()
    private val newRequestEvent = EventLiveData<Unit>()
    private val videoUploadEvent = EventLiveData<DigitalSignatureUploadVideoResponse>()
    private val userCsrEvent = EventLiveData<UploadUserCSRDataDigitalSignatureResponse>()
    private val newRequestResponseEvent = EventLiveData<NewRequestUserDigitalSignatureResponse>()
    private val signRequestEvent = EventLiveData<NewRequestUserDigitalSignatureResponse>()
    private val wageEvent = EventLiveData<DigitalSignatureWageDto>()
    private val submitResultEvent = EventLiveData<SubmitDigitalSignatureResult>()
    /**
     * Declared as MutableLiveData but built as an EventLiveData; pinValidated writes the PIN
     * storage outcome here.
     */
    private val signRequestTypeState: MutableLiveData<Boolean> = EventLiveData()
    private val signRequestTypeEvent = EventLiveData<Boolean>()
    private var firstNameEvent = EventLiveData<String>()

    private var firstName = EventLiveData<String>()
    private var lastName = EventLiveData<String>()

    /**
     * Holds the only live timer; countDownTimer cancels it before replacing it, and onCleared
     * cancels the last one.
     */
    private var timer: CountDownTimer? = null
    /**
     * Holds the current paging collector so requestTypeSubscribe can cancel it before starting
     * another.
     */
    private var requestTypeJob: Job? = null

    private val sentenceEvent = EventLiveData<String>()
    private val lastRequestUserEvent = EventLiveData<GetLastRequestUserDigitalSignatureResponse>()
    private val requestTypeListEvent = EventLiveData<SignRequestTypeListResponse>()
    private val pagingDataEvent = EventLiveData<Pair<PagingData<SignRequestItem>, Boolean>>()

    fun requestOtp() {
        // pageSize is passed to fetchSignDocumentsPage; on success newRequestLoaded also fills the
        // English names.
        val pageSize = 0x00800
        setProgressFlag(true)
        viewModelScope.launch {
            digitalSignatureRepository.fetchSignDocumentsPage(pageSize).fold(
                ::newRequestFailed,
                ::newRequestLoaded
            )
        }
    }

    fun requestLastSignature() {
        viewModelScope.launch(Dispatchers.Main) {
            // The progress flag is raised inside the coroutine here, whereas requestOtp raises it
            // before launching.
            setProgressFlag(true)
            digitalSignatureRepository.getSignRequestTypes().fold(
                ::signRequestTypesFailed,
                ::signRequestTypesLoaded
            )
        }
    }

    fun requestRequestTypes() {
        viewModelScope.launch(Dispatchers.Main) {
            setProgressFlag(true)
            // Calls revokeCertificate and publishes its response, typed as a last-request
            // response, on lastRequestUserEvent.
            digitalSignatureRepository.revokeCertificate().fold(
                ::lastRequestRefreshFailed,
                ::lastRequestRefreshed
            )
        }
    }

    @SuppressLint("NewApi")
    fun validatePin(pin: String) {
        viewModelScope.launch(Dispatchers.Main) {
            setProgressFlag(true)
            // storeEncryptedPin reports its outcome through the pinValidated callback, which
            // clears the progress flag and writes signRequestTypeState.
            biometricUtility.storeEncryptedPin(pin, ::pinValidated)
        }
    }

    fun setFirstSentence(firstSentence: String?) {
        // Writes to firstNameEvent, not the firstName field that setNames and names() use; null is
        // accepted.
        firstNameEvent.value = firstSentence
    }

    fun setSentence(sentence: String) {
        sentenceEvent.value = sentence
    }

    fun setTransactionPin(transactionPinSetRequestDto: TransactionPinSetRequestDto) {
        viewModelScope.launch(Dispatchers.Main) {
            setProgressFlag(true)
            // On success transactionPinSet emits true on signRequestTypeEvent.
            profileRepository.confirmTransactionPin(transactionPinSetRequestDto).fold(
                ::transactionPinFailed,
                ::transactionPinSet
            )
        }
    }

    fun requestPhoneOtp(
        phoneNumber: String,
        otpLine: OtpLine = OtpLine.SMS
    ) {
        // Stored before the request so verifyOtp can read it, and kept even if the request fails.
        phoneNumberEvent.value = phoneNumber
        setProgressFlag(true)

        viewModelScope.launch(Dispatchers.Main) {
            val request = ChangePhoneNumberOTPRequest(phoneNumber, otpLine)
            // Failures go straight to onFailure; success stores expireInSeconds for the countdown.
            profileRepository.changePhoneNumberWithOtp(request).fold(
                ::onFailure,
                ::changeNumberRequestDone
            )
        }
    }

    fun verifyOtp(otp: String) {
        setProgressFlag(true)

        viewModelScope.launch {
            // phoneNumberEvent must already hold a number from requestPhoneOtp; if it is null, the
            // !! throws inside the coroutine and neither handler runs.
            profileRepository.generateOtpToChangePhoneNumber(
                phoneNumberEvent.value!!,
                VerifyChangePhoneNumberRequest(otp)
            ).fold(
                ::phoneOtpFailed,
                ::phoneOtpVerified
            )
        }
    }

    fun setNames(firstName: String, lastName: String) {
        // postValue delivers on the main thread later, so a names() call straight after may still
        // see the previous values.
        this.firstName.postValue(firstName)
        this.lastName.postValue(lastName)
    }

    /**
     * Reads the current values; a name never set becomes the text null through toString().
     */
    fun names(): Pair<String, String> = Pair(firstName.value.toString(), lastName.value.toString())

    /**
     * True whenever bankName() returns anything other than an empty string.
     */
    fun hasSentence() = bankName() != ""

    fun clearPhoneNumber() {
        // Stores an empty string as the device token through the profile service.
        profileRepository.saveDeviceToken("")
    }

    override fun loadData() {

    }

    fun requestTypeSubscribe(requestTypeId: String, subscribe: Boolean = false) {
        // Cancelling first means pages for an earlier requestTypeId stop arriving once a new id is
        // requested.
        requestTypeJob?.cancel()
        requestTypeJob = viewModelScope.launch(Dispatchers.Main) {
            // cachedIn keeps loaded pages in viewModelScope so re-collection after a configuration
            // change doesn't reload. Each call replaces the previous collector, which writes to
            // pagingDataEvent.
            digitalSignatureRepository.observeSignatureStatus(requestTypeId)
                .cachedIn(viewModelScope)
                .collect {
                    // The subscribe flag of this call travels with every page it emits, for
                    // example (page, true) when it was called with subscribe = true.
                    pagingDataEvent.value = Pair(it, subscribe)
                }
        }
    }

    fun loadLastRequest() {
        setProgressFlag(true)
        viewModelScope.launch {
            // On failure lastRequestFailed also emits newRequestEvent; on success the review
            // comments are published on their own event as well.
            digitalSignatureRepository.getLastDigitalSignature().fold(
                ::lastRequestFailed,
                ::lastRequestLoaded
            )
        }
    }

    fun loadUserDigitalSignature() {
        setProgressFlag(true)
        viewModelScope.launch {
            // Asks for the ISSUE request type; the returned wage DTO goes to wageEvent.
            digitalSignatureRepository.requestDigitalSignatureType(UserDigitalSignatureRequestType.ISSUE).fold(
                ::wageFailed,
                ::wageLoaded
            )
        }
    }

    fun uploadVideo(requestId: String, content: String) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            // A file at content that cannot be read ends the upload here, without reaching
            // videoUploadFailed. The whole file is held in memory as Base64 text.
            val base64 = withContext(Dispatchers.IO) {
                // encodeFileBase64 runs on the IO dispatcher; runCatching turns any read error
                // into a failed Result.
                runCatching { File(content).encodeFileBase64(2) }
            }.getOrElse {
                setProgressFlag(false)
                return@launch
            }
            // The MIME type is fixed, whatever the file at content actually holds.
            val dto = DigitalSignatureUploadVideoRequestDto(
                base64,
                "video/mp4"
            )
            digitalSignatureRepository.uploadDigitalSignatureVideo(dto, requestId).fold(
                ::videoUploadFailed,
                ::videoUploaded
            )
        }
    }

    fun uploadUserCsr(
        userCsr: String,
        userEnglishFirstname: String,
        userEnglishLastname: String,
        userPublicKey: String,
        requestId: String,
    ) {
        setProgressFlag(true)
        viewModelScope.launch {
            // The four user fields are wrapped in one request body and sent against requestId; the
            // response goes to userCsrEvent.
            digitalSignatureRepository.uploadUserCsr(
                UploadUserCSRDataDigitalSignatureRequest(
                    userCsr,
                    userEnglishFirstname,
                    userEnglishLastname,
                    userPublicKey
                ),
                requestId
            ).fold(
                ::csrUploadFailed,
                ::csrUploaded
            )
        }
    }

    fun submitRequest(id: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            // The result reaches observers through observeSubmitResult.
            digitalSignatureRepository.submitDigitalSignature(id).fold(
                ::signatureSubmitFailed,
                ::signatureSubmitted
            )
        }
    }

    fun observeSubmitResult(): EventLiveData<SubmitDigitalSignatureResult> = submitResultEvent
    /**
     * Returns the video upload responses, the same event that videoUploaded writes.
     */
    fun observeUpdatePhone(): EventLiveData<DigitalSignatureUploadVideoResponse> = videoUploadEvent
    fun otpSentEvent(): LiveData<Boolean> = otpSentEvent
    fun signRequestTypeEvent(): LiveData<Boolean> = signRequestTypeEvent
    /**
     * These getters return the mutable objects, so callers can write to them as well as observe
     * them.
     */
    fun firstName(): MutableLiveData<String> = firstName
    fun lastName(): MutableLiveData<String> = lastName
    fun firstNameEvent(): MutableLiveData<String> = firstNameEvent
    fun wageEvent(): EventLiveData<DigitalSignatureWageDto> = wageEvent
    fun lastRequestEvent(): EventLiveData<GetLastRequestUserDigitalSignatureResponse> = lastRequestEvent
    fun phoneNumberEvent(): LiveData<String> = phoneNumberEvent
    fun newRequestResponseEvent(): LiveData<NewRequestUserDigitalSignatureResponse> = newRequestResponseEvent
    fun timerFinished(): LiveData<Boolean> = timerFinished
    fun countDownSeconds(): LiveData<Long> = countDownSeconds
    fun reviewCommentsEvent(): LiveData<List<ReviewCommentWithTag>?> = reviewCommentsEvent
    fun lastRequestUserEvent(): LiveData<GetLastRequestUserDigitalSignatureResponse> = lastRequestUserEvent
    fun sentenceEvent(): LiveData<String> = sentenceEvent
    fun newRequestEvent(): LiveData<Unit> = newRequestEvent
    fun requestTypeListEvent(): LiveData<SignRequestTypeListResponse> = requestTypeListEvent
    fun updatePhoneNumberEvent(): LiveData<String> = updatePhoneNumberEvent
    fun userCsrEvent(): LiveData<UploadUserCSRDataDigitalSignatureResponse> = userCsrEvent
    fun signRequestEvent(): LiveData<NewRequestUserDigitalSignatureResponse> = signRequestEvent
    fun otpLengthEvent(): LiveData<Boolean> = otpLengthEvent
    fun signRequestTypeState(): LiveData<Boolean> = signRequestTypeState
    fun pagingDataEvent(): LiveData<Pair<PagingData<SignRequestItem>, Boolean>> = pagingDataEvent

    fun clearCountDown() {
        timer?.cancel()
        // Resets to null rather than false; a cancelled timer never calls onFinish, so
        // timerFinished stays null until a new timer runs out.
        timerFinished.value = null
    }

    // Counts down from the given seconds, or from the OTP expiry (60 seconds by default).
    fun countDownTimer(seconds: Int? = null) {
        // With expireInSeconds at 120 and no argument this gives 120000 ms; countDownTimer(30)
        // gives 30000 ms whatever expiry is stored.
        var millis = (expireInSeconds.value ?: 60) * 1000L
        if (seconds != null) {
            millis = seconds * 1000L
        }
        timer?.cancel()
        // Ticks every 200 ms; onTick truncates, so 119800 ms left shows as 119 and anything under
        // 1000 ms shows as 0 until onFinish.
        val countDownTimer = object : CountDownTimer(millis, 200L) {
            override fun onFinish() {
                timerFinished.value = true
            }

            override fun onTick(millisUntilFinished: Long) {
                countDownSeconds.value = millisUntilFinished / 1000
            }
        }
        timer = countDownTimer
        countDownTimer.start()
    }

    override fun onCleared() {
        // Cancels the running timer so its callbacks stop writing once the ViewModel is cleared.
        timer?.cancel()
        super.onCleared()
    }

    /**
     * Every success handler clears the progress flag set before its request. Failures clear it
     * through onFailure in the base class.
     */
    private fun signatureSubmitted(result: SubmitDigitalSignatureResult) {
        setProgressFlag(false)
        submitResultEvent.value = result
    }

    private fun pinValidated(valid: Boolean) {
        setProgressFlag(false)
        // signRequestTypeState mirrors valid exactly: true when storeEncryptedPin passed true,
        // false otherwise.
        if (valid) {
            signRequestTypeState.value = true
        } else {
            signRequestTypeState.value = false
        }
    }

    private fun csrUploaded(response: UploadUserCSRDataDigitalSignatureResponse) {
        setProgressFlag(false)
        userCsrEvent.value = response
    }

    private fun phoneOtpVerified(response: VerifyChangePhoneNumberOTPResponse) {
        setProgressFlag(false)
        // Only the updatePhoneNumber field of the response is published.
        updatePhoneNumberEvent.value = response.updatePhoneNumber
    }

    private fun transactionPinSet(result: Any?) {
        // signRequestTypeEvent is set to true here, and the result value is ignored.
        setProgressFlag(false)
        signRequestTypeEvent.value = true
    }

    private fun videoUploaded(response: DigitalSignatureUploadVideoResponse) {
        // Here the event is set before the flag is cleared, the reverse of most other success
        // handlers.
        videoUploadEvent.value = response
        setProgressFlag(false)
    }

    private fun lastRequestRefreshed(response: GetLastRequestUserDigitalSignatureResponse) {
        // Publishes on lastRequestUserEvent, kept apart from lastRequestEvent, which
        // loadLastRequest feeds.
        lastRequestUserEvent.value = response
        setProgressFlag(false)
    }

    private fun lastRequestLoaded(response: GetLastRequestUserDigitalSignatureResponse) {
        setProgressFlag(false)
        lastRequestEvent.value = response
        // reviewComments may be null and is forwarded as is to reviewCommentsEvent.
        reviewCommentsEvent.value = response.reviewComments
    }

    private fun newRequestLoaded(response: NewRequestUserDigitalSignatureResponse) {
        setProgressFlag(false)
        // The same response goes to two events; then the English first and last names are posted,
        // with null names turned into empty strings.
        newRequestResponseEvent.value = response
        signRequestEvent.value = response
        setNames(response.userEnFirstName.orEmpty(), response.userEnLastName.orEmpty())
    }

    private fun wageLoaded(response: DigitalSignatureWageDto) {
        setProgressFlag(false)
        wageEvent.value = response
    }

    private fun signRequestTypesLoaded(response: SignRequestTypeListResponse) {
        requestTypeListEvent.value = response
        setProgressFlag(false)
    }

    private fun changeNumberRequestDone(result: ChangePhoneNumberResultDto) {
        // Both flags become true together, and expireInSeconds feeds the next countDownTimer()
        // call made with no argument.
        otpSentEvent.value = true
        otpLengthEvent.value = true
        expireInSeconds.value = result.expireInSeconds
        setProgressFlag(false)
    }

    /**
     * Returns whatever getTransactionType gives; hasSentence is built on this value.
     */
    fun bankName() = mobileBankServicesRepository.getTransactionType()

    private fun signatureSubmitFailed(failure: Failure) {
        // Each of these failure handlers passes the failure to onFailure unchanged.
        onFailure(failure)
    }

    private fun csrUploadFailed(failure: Failure) {
        onFailure(failure)
    }

    private fun videoUploadFailed(failure: Failure) {
        onFailure(failure)
    }

    private fun lastRequestRefreshFailed(failure: Failure) {
        onFailure(failure)
    }

    private fun transactionPinFailed(failure: Failure) {
        onFailure(failure)
    }

    private fun phoneOtpFailed(failure: Failure) {
        onFailure(failure)
    }

    private fun wageFailed(failure: Failure) {
        onFailure(failure)
    }

    private fun signRequestTypesFailed(failure: Failure) {
        onFailure(failure)
    }

    private fun newRequestFailed(failure: Failure) {
        onFailure(failure)
    }

    private fun lastRequestFailed(failure: Failure) {
        onFailure(failure)
        // Only this failure path emits a further event, so newRequestEvent observers hear when
        // loading the last request fails.
        newRequestEvent.value = Unit
    }

}
