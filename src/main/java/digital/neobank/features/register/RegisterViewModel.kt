/*
 * Runs the sign-up, sign-in, OTP, trusted-device, QR-code and phone-change screens, and posts each
 * outcome to LiveData or EventLiveData. Most public methods set the progress flag and launch a
 * repository call in viewModelScope. They then fold the result into onFailure or into a handler
 * that clears the flag and posts the value. The state the methods share is the device key pair,
 * the server RSA key posted by fetchConfig, the device id stored with saveUserId, the phone number
 * in phoneNumberLive, and the OTP expiry in expireSeconds. fetchConfig must succeed before any
 * encrypted sign-in or sign-up, because those calls read publicKeyLiveData.value when they run.
 * The two countdown timers and the QR polling job are cancelled in onCleared.
 */
package digital.neobank.features.register

import android.annotation.SuppressLint
import android.os.Build
import android.os.CountDownTimer
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.util.AttributionTracker
import digital.neobank.core.util.ScreenController
import digital.neobank.core.util.encodeFileBase64
import digital.neobank.core.util.BiometricKeyEncryptor
import digital.neobank.core.util.InvitationCodeDto
import digital.neobank.core.util.livedata.EventLiveData
import digital.neobank.core.util.security.CipherUtils
import digital.neobank.core.util.security.EncryptedRequest
import digital.neobank.core.util.security.EnumTypes
import digital.neobank.features.advanceMoney.AdvanceMoneyService
import digital.neobank.features.biometric.BiometricPasswordRepository
import digital.neobank.features.myCards.CardsDataSource
import digital.neobank.features.profile.ChangePhoneNumberOTPRequest
import digital.neobank.features.profile.ChangePhoneNumberResultDto
import digital.neobank.features.profile.DeviceDto
import digital.neobank.features.profile.VerifyChangePhoneNumberRequest
import digital.neobank.features.profile.DisabilityType
import digital.neobank.features.profile.OtpLine
import digital.neobank.features.profile.ProfileApiService
import digital.neobank.features.splash.SplashStore
import ir.dorravo.attribution.AttributionData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.security.KeyFactory
import java.security.KeyPair
import java.security.MessageDigest
import java.security.spec.X509EncodedKeySpec
import java.util.UUID

/**
 * Each dependency is a store or remote service that the methods below call directly, and no
 * repository result is cached here except through the LiveData fields.
 */
class RegisterViewModel(
    internal val signUpRepository: SignUpRemoteService,
    private val uploadVideoRepository: TrustedDeviceVideoRepository,
    private val gson: Gson,
    private val repository: SplashStore,
    private val badgeRepository: ScreenController,
    private val biometricRepository: BiometricPasswordRepository,
    private val biometricUtility: BiometricKeyEncryptor,
    private val profileRepository: ProfileApiService,
    private val myCardsRepository: CardsDataSource,
    private val signUpPrefManager: SignUpSessionStore,
    private val advanceMoneyRepository: AdvanceMoneyService,
) : BaseViewModel() {

    /**
     * Holds the device id that the last requestOtpForReset call sent.
     */
    private var requestId: String? = null
    /**
     * The OTP countdown started by restartTimer, kept so that a restart or onCleared can cancel
     * the running instance.
     */
    private var otpTimer: CountDownTimer? = null
    /**
     * The disabilityType parameters of signUpWithCode and signUpWithOtp shadow this property, so
     * those methods never read it.
     */
    var disabilityType: DisabilityType? = null
    /**
     * The countdown started by startTimer, used for the QR code lifetime. Each startTimer call
     * replaces it, and cancelTimersAndJobs clears it.
     */
    private var timer: CountDownTimer? = null
    /**
     * The QR polling coroutine started by checkQrCodeToken, cancelled before a new one starts and
     * by cancelTimersAndJobs.
     */
    private var otpJob: Job? = null

    val otpResentEvent = EventLiveData<Boolean>()

    /**
     * A sticky flag, unlike otpGeneratedEvent: it keeps true for new observers until clearErrors
     * posts false.
     */
    private val otpGeneratedLive = MutableLiveData<Boolean>()
    val otpGeneratedLiveData: LiveData<Boolean> get() = otpGeneratedLive

    val otpGeneratedEvent = EventLiveData<Boolean>()

    val otpSentEvent = EventLiveData<Boolean>()

    private val signInFields = EventLiveData<UserSignInFields>()
    val signInFieldsLiveData: LiveData<UserSignInFields> get() = signInFields

    private val nationalIdLive = EventLiveData<String>()
    val nationalIdLiveData: LiveData<String> get() = nationalIdLive

    private val signUpResultLive = EventLiveData<SignUpResposeModel>()
    val signUpResultLiveData: LiveData<SignUpResposeModel> get() = signUpResultLive

    private val phoneNumberLive = MutableLiveData<String>()
    val phoneNumberLiveData: LiveData<String> get() = phoneNumberLive

    /**
     * Seconds the current OTP stays valid, taken from each OTP response; restartTimer falls back
     * to 60 when it is null. The handlers use postValue, so the new value is readable only after
     * the main thread runs the posted update.
     */
    private val expireSeconds = MutableLiveData<Int?>()

    private val otpRemainingTimeLive = MutableLiveData<Long>()
    val otpRemainingTimeLiveData: LiveData<Long> get() = otpRemainingTimeLive

    /**
     * The server RSA key built by storePublicKey. Every encrypted request reads it through
     * publicKeyLiveData.value when it runs.
     */
    private val publicKeyLive = EventLiveData<java.security.PublicKey>()
    val publicKeyLiveData: LiveData<java.security.PublicKey> get() = publicKeyLive

    private val passwordResultLive = EventLiveData<Any?>()
    val passwordResultLiveData: LiveData<Any?> get() = passwordResultLive

    val keyPairMissing = EventLiveData<Boolean>()

    /**
     * The device key pair from CipherUtils. Its public half goes Base64-encoded in every sign-in
     * and sign-up body, and its private half decrypts the reply in decryptSignUpWithPrivateKey.
     * When it is null those methods return before doing anything else.
     */
    var keyPair: KeyPair? = CipherUtils.getKeyPair()

    init {
        // Without a stored key pair the session cannot be decrypted
        if (keyPair == null) {
            keyPairMissing.postValue(true)
            signUpRepository.clearSession()
        }
    }

    /**
     * Sticky like otpGeneratedLive; clearErrors resets it to false.
     */
    private val otpResentLive = MutableLiveData<Boolean>()
    val otpResentLiveData: LiveData<Boolean> get() = otpResentLive

    /**
     * Filled both by identify and by setIdentificationResult.
     */
    val identificationResult = EventLiveData<IdentificationResultDto>()

    private val uploadResultLive = EventLiveData<Any>()
    val uploadResultLiveData: LiveData<Any> get() = uploadResultLive

    private val dateLive = MutableLiveData<String>()
    val dateLiveData: LiveData<String> get() = dateLive

    private val changePhoneStateLive = EventLiveData<Boolean>()
    val changePhoneStateLiveData: LiveData<Boolean> get() = changePhoneStateLive

    private val invitationResultLive = EventLiveData<Any>()
    val invitationResultLiveData: LiveData<Any> get() = invitationResultLive

    val supportInfoLive = EventLiveData<Any>()

    private val advanceMoneyStateLive = EventLiveData<Any>()
    val advanceMoneyStateLiveData: LiveData<Any> get() = advanceMoneyStateLive

    private val signUpResponseLive = EventLiveData<SignUpResposeModel>()
    val signUpResponseLiveData: LiveData<SignUpResposeModel> get() = signUpResponseLive

    private val signInLive = EventLiveData<Any>()
    val signInLiveData: LiveData<Any> get() = signInLive

    private val loginCredentialsLive = EventLiveData<Pair<String, String>>()
    val loginCredentialsLiveData: LiveData<Pair<String, String>> get() = loginCredentialsLive

    /**
     * Receives the raw result of fetchSignUpStatus from checkTrustedDeviceFlow.
     */
    val trustedDeviceStatusLive = EventLiveData<Any>()

    private val otpErrorLive = EventLiveData<Any>()
    val otpErrorLiveData: LiveData<Any> get() = otpErrorLive

    private val resetPasswordLive = EventLiveData<Any>()
    val resetPasswordLiveData: LiveData<Any> get() = resetPasswordLive

    private val forgetPasswordLive = EventLiveData<Any>()
    val forgetPasswordLiveData: LiveData<Any> get() = forgetPasswordLive

    /**
     * handleTrustedDeviceRequest posts the same result here and to the next two fields. verifyOtp
     * reads trustedDeviceId from this one's current value.
     */
    private val trustedDeviceLive = EventLiveData<RequestTrustedDeviceResult>()
    val trustedDeviceLiveData: LiveData<RequestTrustedDeviceResult> get() = trustedDeviceLive

    private val otpSentLive = EventLiveData<RequestTrustedDeviceResult>()
    val otpSentLiveData: LiveData<RequestTrustedDeviceResult> get() = otpSentLive

    /**
     * A plain MutableLiveData, so a screen that subscribes later still receives the last
     * trusted-device result.
     */
    private val otpStateLive = MutableLiveData<RequestTrustedDeviceResult>()
    val otpStateLiveData: LiveData<RequestTrustedDeviceResult> get() = otpStateLive

    private val trustedDeviceVerifyLive = EventLiveData<TrustedDeviceVerifyOtpResponseDto>()
    val trustedDeviceVerifyLiveData: LiveData<TrustedDeviceVerifyOtpResponseDto> get() = trustedDeviceVerifyLive

    /**
     * Holds the sentence returned with a verified OTP, or an empty string when the server sent
     * none.
     */
    private val verifyTokenLive = MutableLiveData<String>()
    val verifyTokenLiveData: LiveData<String> get() = verifyTokenLive

    private val trustedDeviceDoneLive = EventLiveData<Boolean>()
    val trustedDeviceDoneLiveData: LiveData<Boolean> get() = trustedDeviceDoneLive

    private val otpVerifyResultLive = EventLiveData<Any>()
    val otpVerifyResultLiveData: LiveData<Any> get() = otpVerifyResultLive

    private val userDataLive = MutableLiveData<List<Any>>()
    val userDataLiveData: LiveData<List<Any>> get() = userDataLive

    private val submitResultLive = EventLiveData<Any>()
    val submitResultLiveData: LiveData<Any> get() = submitResultLive

    private val deleteDeviceResultLive = EventLiveData<Any>()
    val deleteDeviceResultLiveData: LiveData<Any> get() = deleteDeviceResultLive

    private val accountStateLive = MutableLiveData<Any>()
    val accountStateLiveData: LiveData<Any> get() = accountStateLive

    /**
     * Remaining seconds of the startTimer countdown.
     */
    private val timerLive = MutableLiveData<Long>()
    val timerLiveData: LiveData<Long> get() = timerLive

    /**
     * False while the startTimer countdown runs, and true once it finishes.
     */
    private val resendEnabledLive = MutableLiveData<Boolean>()
    val resendEnabledLiveData: LiveData<Boolean> get() = resendEnabledLive

    private val registrationLive = EventLiveData<Unit>()
    val registrationLiveData: LiveData<Unit> get() = registrationLive

    /**
     * isQrCodeLogin tests whether this holds a value.
     */
    private val qrCodeLive = EventLiveData<String>()
    val qrCodeLiveData: LiveData<String> get() = qrCodeLive

    private val registrationStepsLive = MutableLiveData<Any>()
    val registrationStepsLiveData: LiveData<Any> get() = registrationStepsLive

    private val termsLive = EventLiveData<Any>()
    val termsLiveData: LiveData<Any> get() = termsLive

    /**
     * Read from the profile repository on every access, with no caching.
     */
    val isProfileComplete: Boolean get() = profileRepository.isRegistrationComplete()

    /**
     * Read on every access; hasToken treats an empty string as no session.
     */
    val token: String
        get() = signUpRepository.getToken()

    /**
     * Success handler of requestOtpForChangePhone. It raises both the sticky and the event flag,
     * stores the expiry for restartTimer, and then clears the progress flag.
     */
    private fun handleSignUpResult(result: SignUpResultDto) {
        otpGeneratedLive.postValue(true)
        otpGeneratedEvent.postValue(true)
        expireSeconds.postValue(result.expireInSeconds)
        setProgressFlag(false)
    }

    /**
     * Success handler of requestOtpForPhoneNumber. It signals the phone-change state and the
     * OTP-sent event, and records the expiry.
     */
    private fun handleChangePhoneResult(result: ChangePhoneNumberResultDto) {
        changePhoneStateLive.postValue(true)
        otpSentEvent.postValue(true)
        expireSeconds.postValue(result.expireInSeconds)
        setProgressFlag(false)
    }

    /**
     * Success handler of requestOtpForPhone. It raises the sticky resend flag and two events, and
     * records the expiry.
     */
    private fun handleResendOtpResult(result: SignUpResultDto) {
        otpResentLive.postValue(true)
        otpResentEvent.postValue(true)
        otpSentEvent.postValue(true)
        expireSeconds.postValue(result.expireInSeconds)
        setProgressFlag(false)
    }

    /**
     * Decodes the Base64 key from the config as an X.509 SubjectPublicKeyInfo and builds an RSA
     * key from it. Bad Base64 or a bad key spec throws, and the progress flag is then left set. On
     * success the key is posted and the raw text goes to signUpRepository.setFirstName.
     */
    private fun storePublicKey(config: ConfigResponseModel) {
        val spec = X509EncodedKeySpec(Base64.decode(config.publicKey, Base64.NO_WRAP))
        val key = KeyFactory.getInstance("RSA").generatePublic(spec)
        publicKeyLive.postValue(key)
        signUpRepository.setFirstName(config.publicKey)
        setProgressFlag(false)
    }

    /**
     * Stops the QR countdown and polling first, so neither keeps running after a result arrives.
     * It then converts and stores the response, posts it, and fires the registration event.
     */
    internal fun handleIdentificationResult(result: QrCodeTokenDataDto) {
        cancelTimersAndJobs()
        val model = result.toSignUpResponseModel()
        signUpRepository.saveSignUpResponse(model)
        signUpRepository.setToken(model.userDisabilityType)
        signUpResponseLive.postValue(model)
        registrationLive.postValue(Unit)
    }

    /**
     * Success handler of requestOtpForReset. A null otpValidRemainingTime stays null after toInt,
     * so restartTimer then counts 60 seconds.
     */
    private fun handleTrustedDeviceRequest(result: RequestTrustedDeviceResult) {
        setProgressFlag(false)
        trustedDeviceLive.postValue(result)
        otpSentLive.postValue(result)
        otpStateLive.postValue(result)
        expireSeconds.postValue(result.otpValidRemainingTime?.toInt())
    }

    /**
     * The sentence goes to verifyTokenLive and the whole response to trustedDeviceVerifyLive.
     */
    private fun handleTrustedDeviceVerify(response: TrustedDeviceVerifyOtpResponseDto) {
        setProgressFlag(false)
        verifyTokenLive.postValue(response.uploadVideoSentence ?: "")
        trustedDeviceVerifyLive.postValue(response)
    }

    /**
     * Success handler of signUpWithOtp. It decrypts with CipherUtils.getPrivateKey() rather than
     * the keyPair property. The parsed model is only posted: it is not saved and no token is set.
     * Gson returns null for a null body, so the posted model can be null.
     */
    private fun decryptSignUpResponse(encrypted: EncryptedRequest) {
        setProgressFlag(false)
        val decrypted = CipherUtils.decryptMessage(
            encrypted,
            CipherUtils.getPrivateKey()
        )
        val model = gson.fromJson(decrypted?.body, SignUpResposeModel::class.java)
        signUpResultLive.postValue(model)
    }

    /**
     * Success handler of signUpWithCode and signInWithCredentials. It copies keyPair into a local
     * so that the whole decryption uses one key. It saves the decrypted model, posts it, and then
     * passes its userDisabilityType to setToken.
     */
    private fun decryptSignUpWithPrivateKey(encrypted: EncryptedRequest) {
        setProgressFlag(false)
        val keyPair = keyPair
        val decrypted = CipherUtils.decryptMessage(
            encrypted,
            keyPair?.private
        )
        val model = gson.fromJson(decrypted?.body, SignUpResposeModel::class.java)
        // A null body after decryption makes the parse return null, and this assertion then throws
        // in the view-model coroutine.
        signUpRepository.saveSignUpResponse(model!!)
        signUpResponseLive.postValue(model)
        signUpRepository.setToken(model.userDisabilityType)
    }

    /**
     * The old polling job is cancelled before the empty check, so an empty token also stops
     * earlier polling without starting new polling. The new job runs in viewModelScope and
     * receives this view model and its own scope.
     */
    private fun checkQrCodeToken(token: String) {
        otpJob?.cancel()
        if (token.isEmpty()) {
            return
        }
        otpJob = viewModelScope.launch {
            QrCodePollingCoroutine(this@RegisterViewModel, token, this).runSuspend()
        }
    }

    fun hasToken(): Boolean = token != ""

    /** The biometric credentials (national code and password, encrypted with the keystore key), Base64. */
    fun getRequestId(): String? = biometricRepository.password

    /**
     * A null or empty stored value both count as absent; signInWithCredentials sends this result
     * as a flag.
     */
    fun hasRequestId(): Boolean = !getRequestId().isNullOrEmpty()

    /** Posted once the local session is signed out; the sign-in screen then restarts the app. */
    val finishEvent = EventLiveData<Boolean>()

    /**
     * Logs out in the repository before posting the event, so the screen reacts only after the
     * session is gone.
     */
    fun signOut() {
        signUpRepository.logout()
        finishEvent.postValue(true)
    }

    /**
     * An empty id makes the next sign-in, sign-up or reset call generate and save a new random
     * UUID.
     */
    fun clearRequestId() = signUpRepository.saveUserId("")

    fun clearToken() = signUpRepository.clearSession()

    fun clearSettings() = signUpPrefManager.clearThemeOverride()

    fun clearCache() = signUpRepository.clearCachedData()

    fun saveFirebaseToken(token: String) = signUpRepository.saveNotificationToken(token)

    fun saveVersionInfo(versionInfo: String?) = repository.setFcmToken(versionInfo)

    /**
     * Encrypted sign-up for the phone number held in phoneNumberLive, which requestOtpForPhone or
     * a similar call must set first. The reply is decrypted with the device private key, saved and
     * posted.
     */
    fun signUpWithCode(
        code: String,
        deviceType: EnumTypes.DeviceType,
        career: String,
        androidId: String?,
        disabilityType: DisabilityType? = null
    ) {
        // Reuses the stored device id, or creates a UUID when the stored value is "". For example,
        // the first call saves a new UUID and later calls send that same id.
        val deviceId = if (signUpRepository.getUserId() == "")
            UUID.randomUUID().toString()
        else
            signUpRepository.getUserId()!!
        signUpRepository.saveUserId(deviceId)

        // The double-bang throws if the stored invitation code is null; an empty code is sent as
        // null.
        val inviteCode = signUpRepository.getInvitationCode()!!.let {
            if (it.isEmpty()) null else it
        }
        // A fresh random session key for each call, passed with the server key to encryptMessage.
        val sessionKey = UUID.randomUUID().toString()
        // Returns before the progress flag is set when there is no key pair or public encoding.
        keyPair?.public?.encoded ?: return
        setProgressFlag(true)

        viewModelScope.launch {
            // When no phone number has been set, the coroutine ends without making a request.
            val phone = phoneNumberLive.value ?: return@launch
            // When androidId is null, the device id is sent in its place.
            val requestBody = VerifySignUpRequestDto(
                code,
                deviceId,
                androidId ?: deviceId,
                deviceType,
                inviteCode,
                Base64.encodeToString(keyPair?.public?.encoded, Base64.NO_WRAP),
                "0.0.1-SNAPSHOT",
                Build.MODEL,
                Build.MANUFACTURER,
                career,
                Build.VERSION.RELEASE.toString(),
                "MYKET",
                145,
                disabilityType
            )

            val encrypted = CipherUtils.encryptMessage(gson.toJson(requestBody), sessionKey, publicKeyLiveData.value)

            val params = EncryptedLoginRequest("0.0.1-SNAPSHOT", encrypted)

            signUpRepository.verifyPhoneNumber(phone, params)
                .fold(::onFailure, ::decryptSignUpWithPrivateKey)
        }

        MessageDigest.getInstance("MD5")
    }

    /**
     * The success value is cast to IdentificationResultDto before it is posted.
     */
    fun identify(request: IdentificationRequestDto) {
        setProgressFlag(true)
        viewModelScope.launch {
            signUpRepository.sendIdentification(request).fold(::onFailure) {
                setProgressFlag(false)
                identificationResult.postValue(it as IdentificationResultDto)
            }
        }
    }

    fun checkTrustedDeviceFlow() {
        setProgressFlag(true)
        viewModelScope.launch {
            signUpRepository.fetchSignUpStatus().fold(::onFailure) {
                setProgressFlag(false)
                trustedDeviceStatusLive.postValue(it)
            }
        }
    }

    /**
     * Sets the sticky OTP flags back to false and posts false as a new event on the resend event
     * stream.
     */
    fun clearErrors() {
        otpGeneratedLive.postValue(false)
        otpResentLive.postValue(false)
        otpResentEvent.postValue(false)
    }

    fun enableBiometricPref() {
        signUpPrefManager.setBiometricEnabled(true)
    }

    /**
     * Sends the OTP for the trustedDeviceId held in trustedDeviceLiveData, or "" when
     * requestOtpForReset or setTrustedDeviceResult has posted none.
     */
    fun verifyOtp(otp: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            signUpRepository.verifyTrustedDeviceOtp(trustedDeviceLiveData.value?.trustedDeviceId ?: "", TrustedDeviceVerifyOtpRequestDto(otp)).fold(::onFailure, ::handleTrustedDeviceVerify)
        }
    }

    fun clearSignUpState() {
        signUpRepository.clearSignUpData()
    }

    /**
     * Wipes the device id, session, refresh token, cached data and last login method, so the next
     * sign call starts with a new device id.
     */
    fun clearPendingData() {
        signUpRepository.saveUserId("")
        signUpRepository.clearSession()
        signUpRepository.saveRefreshToken("")
        signUpRepository.clearCachedData()
        signUpRepository.saveLastLoginMethod(null)
    }

    fun verifyOtpAlt(otp: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            signUpRepository.verifyOtp(otp).fold(::onFailure) {
                setProgressFlag(false)
                otpVerifyResultLive.postValue(it)
            }
        }
    }

    /**
     * The dashboard call's result is not folded; the progress flag is cleared after it returns
     * either way.
     */
    fun syncProfile() {
        viewModelScope.launch {
            profileRepository.loadDashboardData()
            setProgressFlag(false)
        }
    }

    fun fetchUserData() {
        setProgressFlag(true)
        viewModelScope.launch {
            signUpRepository.getUserData().fold(::onFailure) {
                setProgressFlag(false)
                userDataLive.postValue(it)
            }
        }
    }

    fun loadConfig() {
        viewModelScope.launch {
            myCardsRepository.getCardsResult()
        }
    }

    /**
     * Sends the list that fetchUserData last loaded. When no list is loaded, no request is
     * launched.
     */
    fun submitUserData() {
        setProgressFlag(true)
        val list = userDataLiveData.value
        if (list != null) {
            viewModelScope.launch {
                signUpRepository.submitUserData(list).fold(::onFailure) {
                    setProgressFlag(false)
                    submitResultLive.postValue(it)
                }
            }
        }
    }

    fun fetchUserInfo() {
        viewModelScope.launch { profileRepository.fetchUserInfo() }
    }

    fun deleteDevice(deviceId: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            signUpRepository.deleteDevice(deviceId).fold(::onFailure) {
                setProgressFlag(false)
                deleteDeviceResultLive.postValue(it)
            }
        }
    }

    /**
     * Filled by fetchTrustedDevices from profileRepository.fetchInvitationStatus.
     */
    private val trustedDevicesLive = MutableLiveData<List<DeviceDto>?>()
    val trustedDevices: LiveData<List<DeviceDto>?> get() = trustedDevicesLive

    fun fetchTrustedDevices() {
        setProgressFlag(true)
        viewModelScope.launch {
            profileRepository.fetchInvitationStatus().fold(::onFailure) {
                setProgressFlag(false)
                trustedDevicesLive.postValue(it)
            }
        }
    }

    val lastTrustedDeviceLive = EventLiveData<GetLastTrustedDeviceResponse>()

    /** The new-device screen's identification choice: the server's last trusted-device request decides the next step. */
    fun signInWithIdentification() {
        setProgressFlag(true)
        viewModelScope.launch {
            signUpRepository.fetchTrustedDeviceStatus().fold(::onFailure) {
                setProgressFlag(false)
                lastTrustedDeviceLive.postValue(it as GetLastTrustedDeviceResponse)
            }
        }
    }

    /** The sign-in went through a QR code when one was generated. */
    fun isQrCodeLogin(): Boolean = qrCodeLive.value != null

    fun clearUserData() {
        profileRepository.clearCache()
    }

    /**
     * Must succeed before any encrypted request, because storePublicKey is what posts the server
     * key they read.
     */
    fun fetchConfig() {
        setProgressFlag(true)
        viewModelScope.launch {
            signUpRepository.getConfig("0.0.1-SNAPSHOT").fold(::onFailure, ::storePublicKey)
        }
    }

    fun fetchAccountState() {
        setProgressFlag(true)
        viewModelScope.launch {
            signUpRepository.getAccountState().fold(::onFailure) {
                setProgressFlag(false)
                accountStateLive.postValue(it)
            }
        }
    }

    fun fetchRegistrationSteps() {
        setProgressFlag(true)
        viewModelScope.launch {
            signUpRepository.getRegistrationSteps().fold(::onFailure) {
                setProgressFlag(false)
                registrationStepsLive.postValue(it)
            }
        }
    }

    /**
     * Defaults to 120 seconds. For example, seconds = 30 gives 30000 ms: timerLive first gets 30,
     * then drops about once per second, and resendEnabledLive turns true at the end. Any running
     * countdown is cancelled first.
     */
    fun startTimer(seconds: Long? = null) {
        val duration = (seconds ?: 120L) * ONE_SECOND_MS
        // The countdown timer needs the main looper
        viewModelScope.launch(Dispatchers.Main) {
            timer?.cancel()
            resendEnabledLive.postValue(false)
            timerLive.postValue(duration / ONE_SECOND_MS)
            timer = object : CountDownTimer(duration, ONE_SECOND_MS) {
                override fun onTick(millisUntilFinished: Long) {
                    timerLive.postValue(millisUntilFinished / ONE_SECOND_MS)
                }

                override fun onFinish() {
                    resendEnabledLive.postValue(true)
                }
            }
            timer?.start()
        }
    }

    fun fetchTerms() {
        setProgressFlag(true)
        viewModelScope.launch {
            signUpRepository.getTerms().fold(::onFailure) {
                setProgressFlag(false)
                termsLive.postValue(it)
            }
        }
    }

    /**
     * Counts down expireSeconds, or 60 when it is null; for example, 90 gives 90000 ms. It is not
     * moved to the main thread, so the caller must be on a thread with a Looper. The finish posts
     * 0 explicitly, because the last tick can arrive above zero.
     */
    fun restartTimer() {
        val expire = expireSeconds.value ?: 60
        val duration = expire * ONE_SECOND_MS
        otpTimer?.cancel()

        object : CountDownTimer(duration, ONE_SECOND_MS) {
            override fun onTick(millisUntilFinished: Long) {
                otpRemainingTimeLive.postValue(millisUntilFinished / ONE_SECOND_MS)
            }

            override fun onFinish() {
                otpRemainingTimeLive.postValue(0L)
            }
        }.also { otpTimer = it }.start()
    }

    fun isTrustedDeviceRegistered(): Boolean = signUpRepository.isBiometricEnabled()

    /**
     * The third field is always posted as an empty string.
     */
    fun setSignInFields(nationalId: String, password: String) {
        signInFields.postValue(UserSignInFields(nationalId, password, ""))
    }

    fun setNationalId(nationalId: String) {
        nationalIdLive.postValue(nationalId)
    }

    fun clearPasswordResult() {
        passwordResultLive.postValue(null)
    }

    fun clearBadge() {
        badgeRepository.clear()
    }

    /**
     * Requests a trusted-device OTP for the national code over the chosen line, which defaults to
     * SMS. The device id is reused or created as in the sign-in methods and also kept in
     * requestId. The reply goes to handleTrustedDeviceRequest, which records the OTP expiry.
     */
    fun requestOtpForReset(
        nationalCode: String,
        otpLine: OtpLine = OtpLine.SMS,
        resetPhoneNumber: String = ""
    ) {
        setProgressFlag(true)
        val currentRequestId = if (signUpRepository.getUserId() == "")
            UUID.randomUUID().toString()
        else
            signUpRepository.getUserId()!!
        signUpRepository.saveUserId(currentRequestId)
        requestId = currentRequestId
        setProgressFlag(true)

        viewModelScope.launch {
            signUpRepository.requestTrustedDevice(RequestTrustedDeviceDto(nationalCode, currentRequestId, otpLine, resetPhoneNumber))
                .fold(::onFailure, ::handleTrustedDeviceRequest)
        }
    }

    val qrCodeResponseLive = EventLiveData<GenerateQrCodeResponseDto>()

    /**
     * The success value is cast to GenerateQrCodeResponseDto, and a null code becomes "". The QR
     * countdown starts from its ttl, or 120 seconds when ttl is null, and polling starts only for
     * a non-empty code.
     */
    fun generateQrCode() {
        setProgressFlag(true)
        viewModelScope.launch {
            signUpRepository.fetchUserInfo().fold(::onFailure) { qrCode ->
                val qrToken = (qrCode as GenerateQrCodeResponseDto).qrCode.orEmpty()
                setProgressFlag(false)
                qrCodeLive.postValue(qrToken)
                qrCodeResponseLive.postValue(qrCode)
                // The code's countdown: the expiry text ticks on timerLive, resendEnabledLive marks it expired.
                startTimer(qrCode.ttl)
                checkQrCodeToken(qrToken)
            }
        }
    }

    fun enableOtpVerify() {
        profileRepository.setOtpVerifyEnabled(true)
    }

    fun saveDeviceId(deviceId: String?) {
        signUpRepository.saveUserId(deviceId ?: "")
    }

    fun saveToken(token: String?) {
        repository.saveToken(token)
    }

    fun saveDate(date: String) {
        dateLive.postValue(date)
    }

    fun setBiometricEnabled(value: Boolean) {
        signUpRepository.setBiometricEnabled(value)
    }

    fun fetchSupportInfo() {
        setProgressFlag(true)
        viewModelScope.launch {
            signUpRepository.getSupportInfo().fold(::onFailure) {
                setProgressFlag(false)
                supportInfoLive.postValue(it)
            }
        }
    }

    /**
     * Registers a callback with AttributionTracker that sends the attribution data once it is
     * available. The send runs in its own IO scope outside viewModelScope, so onCleared does not
     * cancel it.
     */
    fun openPermissionSettings() {
        AttributionTracker.whenAttributed { attributionData ->
            CoroutineScope(Dispatchers.IO).launch {
                signUpRepository.sendAttribution(attributionData)
            }
        }
    }

    fun submitPassword(pass: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            signUpRepository.setPassword(SetPasswordRequestDto(pass)).fold(::onFailure) {
                setProgressFlag(false)
                passwordResultLive.postValue(it)
            }
        }
    }

    /**
     * Posts locally without a network call, for screens that already hold an identification
     * result.
     */
    fun setIdentificationResult(data: IdentificationResultDto) {
        identificationResult.postValue(data)
    }

    /**
     * A null result is ignored. setValue is used here, so this must run on the main thread, and
     * restartTimer sees the new expiry at once.
     */
    fun setTrustedDeviceResult(result: RequestTrustedDeviceResult?) {
        if (result != null) {
            expireSeconds.value = result.otpValidRemainingTime?.toInt()
            trustedDeviceLive.postValue(result)
        }
    }

    private val credentialsSaved = EventLiveData<Boolean>()
    val credentialsSavedLiveData: LiveData<Boolean> get() = credentialsSaved

    /**
     * Runs on the IO dispatcher; despite the name, no sign-in request is made.
     */
    @SuppressLint("NewApi")
    fun signInWithPassword(passWord: String, nationalId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Saves the password for biometric sign-in; whether it was saved is posted.
            biometricUtility.storeEncryptedCredentials(nationalId, passWord) { credentialsSaved.postValue(it) }
        }
    }

    fun setFlag(value: Boolean) {
        profileRepository.setFlag(value)
    }

    fun refreshBadge() {
        badgeRepository.refresh()
    }

    fun setFlagAlt(value: Boolean) {
        profileRepository.setFlagAlt(value)
    }

    /**
     * The phone number is stored before the request, so a later signUpWithCode can read it.
     * Success goes to handleResendOtpResult.
     */
    fun requestOtpForPhone(phoneNumber: String, otpLine: OtpLine = OtpLine.SMS) {
        phoneNumberLive.postValue(phoneNumber)
        setProgressFlag(true)

        viewModelScope.launch {
            val call = signUpRepository.requestAssignOtp(
                ChangePhoneNumberOTPRequest(phoneNumber, otpLine)
            )
            call.fold(::onFailure, ::handleResendOtpResult)
        }
    }

    /**
     * Stores the phone number, then calls generateOtp; success goes to handleSignUpResult.
     */
    fun requestOtpForChangePhone(phoneNumber: String) {
        phoneNumberLive.postValue(phoneNumber)
        setProgressFlag(true)

        viewModelScope.launch {
            val call = signUpRepository.generateOtp(
                GenerateOTPRequestModel(phoneNumber)
            )
            call.fold(::onFailure, ::handleSignUpResult)
        }
    }

    override fun loadData() {}

    /**
     * Stops the QR countdown and polling, then the OTP countdown. The attribution send from
     * openPermissionSettings is not affected.
     */
    override fun onCleared() {
        cancelTimersAndJobs()
        otpTimer?.cancel()
        otpTimer = null
        super.onCleared()
    }

    /**
     * Like signUpWithCode, but the phone number is a parameter. The reply goes through
     * decryptSignUpResponse, so it is only posted to signUpResultLiveData and not saved.
     */
    fun signUpWithOtp(
        phoneNumber: String,
        otp: String,
        deviceType: EnumTypes.DeviceType,
        career: String,
        androidId: String?,
        disabilityType: DisabilityType? = null
    ) {
        val deviceId = if (signUpRepository.getUserId() == "")
            UUID.randomUUID().toString()
        else
            signUpRepository.getUserId()!!
        signUpRepository.saveUserId(deviceId)
        val inviteCode = signUpRepository.getInvitationCode()!!.let {
            if (it.isEmpty()) null else it
        }
        val sessionKey = UUID.randomUUID().toString()
        keyPair?.public?.encoded ?: return
        setProgressFlag(true)

        viewModelScope.launch {
            val requestBody = VerifySignUpRequestDto(
                otp,
                deviceId,
                androidId ?: deviceId,
                deviceType,
                inviteCode,
                Base64.encodeToString(keyPair?.public?.encoded, Base64.NO_WRAP),
                "0.0.1-SNAPSHOT",
                Build.MODEL,
                Build.MANUFACTURER,
                career,
                Build.VERSION.RELEASE.toString(),
                "MYKET",
                145,
                disabilityType
            )
            val encrypted = CipherUtils.encryptMessage(gson.toJson(requestBody), sessionKey, publicKeyLiveData.value)
            signUpRepository.verifyPhoneNumber(phoneNumber, EncryptedLoginRequest("0.0.1-SNAPSHOT", encrypted))
                .fold(::onFailure, ::decryptSignUpResponse)
        }
    }

    /**
     * The credentials pair is posted before the key-pair check, so observers receive it even when
     * the method then returns early. The body also reports whether biometrics are enabled and
     * whether biometric credentials are stored.
     */
    fun signInWithCredentials(
        nationalCode: String,
        password: String,
        deviceType: EnumTypes.DeviceType,
        isBiometricLogin: Boolean,
        isForceLogin: Boolean,
        lastLoginMethod: LastLoginMethod,
        career: String,
        androidId: String?
    ) {
        val deviceId = if (signUpRepository.getUserId() == "")
            UUID.randomUUID().toString()
        else
            signUpRepository.getUserId()!!
        signUpRepository.saveUserId(deviceId)
        loginCredentialsLive.postValue(Pair(nationalCode, password))
        val inviteCode = signUpRepository.getInvitationCode()!!.let {
            if (it.isEmpty()) null else it
        }
        val sessionKey = UUID.randomUUID().toString()
        keyPair?.public?.encoded ?: return
        setProgressFlag(true)

        viewModelScope.launch {
            // The login travels encrypted with the session key and the server key from fetchConfig.
            val requestBody = SignInRequestDto(
                password,
                nationalCode,
                androidId ?: deviceId,
                deviceId,
                deviceType,
                inviteCode,
                Base64.encodeToString(keyPair?.public?.encoded, Base64.NO_WRAP),
                "0.0.1-SNAPSHOT",
                Build.MODEL,
                Build.MANUFACTURER,
                career,
                Build.VERSION.RELEASE.toString(),
                "MYKET",
                isForceLogin,
                isBiometricLogin,
                signUpRepository.isBiometricEnabled(),
                hasRequestId(),
                lastLoginMethod,
                145
            )
            val encrypted = CipherUtils.encryptMessage(gson.toJson(requestBody), sessionKey, publicKeyLiveData.value)
            signUpRepository.signIn(EncryptedLoginRequest("0.0.1-SNAPSHOT", encrypted))
                .fold(::onFailure, ::decryptSignUpWithPrivateKey)
        }
    }

    /**
     * Leaves otpTimer running; onCleared cancels that one separately.
     */
    fun cancelTimersAndJobs() {
        timer?.cancel()
        timer = null
        otpJob?.cancel()
        otpJob = null
    }

    /**
     * Sets no progress flag, so the screen shows no loading state for this call.
     */
    fun fetchAdvanceMoneyState() {
        viewModelScope.launch {
            advanceMoneyRepository.getAdvanceMoneyStatus().fold(::onFailure) {
                advanceMoneyStateLive.postValue(it)
            }
        }
    }

    fun submitInvitationCode(invitationCode: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            profileRepository.submitInvitationCode(InvitationCodeDto(invitationCode)).fold(::onFailure) {
                setProgressFlag(false)
                invitationResultLive.postValue(it)
            }
        }
    }

    /**
     * Stores the phone number for verifyNewPhoneNumber, then requests the change OTP; success goes
     * to handleChangePhoneResult.
     */
    fun requestOtpForPhoneNumber(phoneNumber: String, otpLine: OtpLine = OtpLine.SMS) {
        phoneNumberLive.postValue(phoneNumber)
        setProgressFlag(true)

        viewModelScope.launch {
            val call = signUpRepository.requestChangePhoneNumberOtp(
                ChangePhoneNumberOTPRequest(phoneNumber, otpLine)
            )
            call.fold(::onFailure, ::handleChangePhoneResult)
        }
    }

    /** The code texted to the new phone number confirms the change; the screen then asks to sign in again. */
    fun verifyNewPhoneNumber(otp: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            signUpRepository.verifyChangePhoneNumber(phoneNumberLive.value ?: "", VerifyChangePhoneNumberRequest(otp)).fold(::onFailure) {
                setProgressFlag(false)
                forgetPasswordLive.postValue(it)
            }
        }
    }

    /**
     * Reads the file at imageAddress, encodes it to Base64 and uploads it as video/mp4 content for
     * the given trusted-device request.
     */
    fun uploadImage(trustedDeviceRequestId: String, imageAddress: String) {
        setProgressFlag(true)
        val uploadId = UUID.randomUUID().toString()
        viewModelScope.launch {
            uploadVideoRepository.uploadVideo(
                trustedDeviceRequestId,
                TrustedDeviceUploadVideoRequestDto(java.io.File(imageAddress).encodeFileBase64(2), "video/mp4")
            ).fold(::onFailure) {
                setProgressFlag(false)
                uploadResultLive.postValue(it)
            }
        }
    }

    /**
     * Posts completion of the trusted-device flow and clears the progress flag.
     */
    fun setTrustedDeviceVerified(result: TrustedDeviceVerifyOtpResponseDto) {
        setProgressFlag(false)
        trustedDeviceDoneLive.postValue(true)
    }

    /**
     * Milliseconds per second, used to convert between the seconds the server sends and the
     * milliseconds CountDownTimer uses.
     */
    private companion object {
        const val ONE_SECOND_MS = 1000L
    }
}
