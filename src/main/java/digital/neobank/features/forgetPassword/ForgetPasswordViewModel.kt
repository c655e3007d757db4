/*
 * Runs a password-recovery flow. It builds device and identity requests, sends them through the
 * forgot-password data source, and publishes each outcome on its own LiveData for the screen to
 * observe. fetchConfig must succeed first, because the server RSA key it stores in
 * publicKeyLiveData guards the request methods and encrypts several bodies. Some responses are
 * decrypted with the stored private key and then parsed with Gson. The cached token, trackingId,
 * the posted result ids and the entered OTP carry data from one step to the next, so
 * resetPasswordWithOtp, submitNewPassword and uploadVideo depend on earlier results having been
 * posted.
 */
package digital.neobank.features.forgetPassword

import android.os.Build
import android.os.CountDownTimer
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.encodeFileBase64
import digital.neobank.core.util.livedata.EventLiveData
import digital.neobank.core.util.security.CipherUtils
import digital.neobank.core.util.security.EncryptedRequest
import digital.neobank.core.util.security.EnumTypes
import digital.neobank.features.myCards.CardsDataSource
import digital.neobank.features.profile.OtpLine
import digital.neobank.features.profile.ProfileApiService
import digital.neobank.features.profile.UserConfigurationDto
import digital.neobank.features.register.SignUpRemoteService
import digital.neobank.features.register.SignUpSessionStore
import java.io.File
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyFactory
import java.security.KeyPair
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import java.text.ParseException
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each network call folds its result: the first branch casts the error to Failure and passes it to
 * BaseViewModel's onFailure, and the second branch hands the typed value to a completion step that
 * clears the progress flag.
 */
class ForgetPasswordViewModel(
  private val repository: ForgotPasswordDataSource,
  private val signUpRepository: SignUpRemoteService,
  private val signUpPrefManager: SignUpSessionStore,
  private val profileRepository: ProfileApiService,
  private val myCardsRepository: CardsDataSource,
  private val gson: Gson,
) : BaseViewModel() {

  /**
   * Holds at most one live timer. startCountdown cancels the previous timer before replacing it,
   * and onCleared cancels it so no ticks arrive after the ViewModel is gone.
   */
  private var countDownTimer: CountDownTimer? = null

  /**
   * Holds the server public key. It is null until configDone posts it, and because postValue is
   * asynchronous it is readable only after that post has been dispatched to the main thread.
   */
  private val publicKeyLiveData = EventLiveData<PublicKey>()

  /**
   * Receives true from init when CipherUtils has no stored key pair; nothing else posts to it.
   */
  val keyMissingLiveData = EventLiveData<Boolean>()

  var nationalCode: String? = null

  /**
   * Holds the device key pair. Its public half is sent Base64-encoded without line wraps as the
   * client secret or key field of the request DTOs.
   */
  var keyPair: KeyPair? = null

  /**
   * Set to the cached token by the request methods. verifyOtp and submitNewPassword send it as the
   * device id and fall back to "" when no request has run yet.
   */
  private var trackingId: String? = null

  /**
   * Sent as the last DTO argument by requestForgetPassword. requestResetPassword overwrites it
   * with phoneNumber after its call returns, so a later requestForgetPassword sends that number.
   */
  var verificationCode = ""

  var stateFlag = false

  // Forgot password flow

  private val _requestResultLiveData = EventLiveData<RequestForgotPasswordResult?>()
  /**
   * Holds a one-shot result. Its id is the path id used by submitNewPassword and the fallback id
   * used by resetPasswordWithOtp.
   */
  val requestResultLiveData: LiveData<RequestForgotPasswordResult?>
    get() = _requestResultLiveData

  private val _forgotPasswordResultLiveData =
    MutableLiveData<RequestForgotPasswordResult?>()
  /**
   * A plain MutableLiveData, so its value persists for later reads. Both request paths post here,
   * and resetPasswordWithOtp prefers this id.
   */
  val forgotPasswordResultLiveData: LiveData<RequestForgotPasswordResult?>
    get() = _forgotPasswordResultLiveData

  private val _lastForgotPasswordResultLiveData =
    EventLiveData<RequestLastForgotPasswordResult?>()
  val lastForgotPasswordResultLiveData: LiveData<RequestLastForgotPasswordResult?>
    get() = _lastForgotPasswordResultLiveData

  /**
   * The OTP the user entered. resetPasswordWithOtp sends it as "" when it is still null.
   */
  private val _otp = MutableLiveData<String?>(null)
  val otp: LiveData<String?>
    get() = _otp

  private val _resetPasswordResultLiveData =
    EventLiveData<ResetPasswordResultDto?>()
  val resetPasswordResultLiveData: LiveData<ResetPasswordResultDto?>
    get() = _resetPasswordResultLiveData

  private val _validateOtpResultLiveData =
    EventLiveData<RequestForgotPasswordResult?>()
  val validateOtpResultLiveData: LiveData<RequestForgotPasswordResult?>
    get() = _validateOtpResultLiveData

  private val _otpVerifyResultLiveData =
    EventLiveData<RequestForgotPasswordWithOTPResult?>()
  val otpVerifyResultLiveData: LiveData<RequestForgotPasswordWithOTPResult?>
    get() = _otpVerifyResultLiveData

  var password: String? = null

  private val timerValue = MutableLiveData<Int>()

  private val _remainingSecondsLiveData = MutableLiveData<Long>()
  /**
   * Whole seconds left. The value is truncated, so 59,800 ms left reads as 59.
   */
  val remainingSecondsLiveData: LiveData<Long>
    get() = _remainingSecondsLiveData

  private val _timerFinishedLiveData = MutableLiveData<Boolean?>()
  val timerFinishedLiveData: LiveData<Boolean?>
    get() = _timerFinishedLiveData

  // Set once the OTP has been validated
  val sessionStateLiveData = EventLiveData<Boolean>()

  private val _statusMessageLiveData = MutableLiveData<String?>()
  val statusMessageLiveData: LiveData<String?>
    get() = _statusMessageLiveData

  private val _videoSentenceLiveData = EventLiveData<String>()
  val videoSentenceLiveData: LiveData<String>
    get() = _videoSentenceLiveData

  /**
   * The id returned by the OTP-and-password verification. uploadVideo uses it as the upload path
   * id.
   */
  private val _requestIdLiveData = MutableLiveData<String?>()
  val requestIdLiveData: LiveData<String?>
    get() = _requestIdLiveData

  private val _videoUploadedLiveData = EventLiveData<Boolean>()
  val videoUploadedLiveData: LiveData<Boolean>
    get() = _videoUploadedLiveData

  private val _userConfigurationLiveData = EventLiveData<UserConfigurationDto?>()
  val userConfigurationLiveData: LiveData<UserConfigurationDto?>
    get() = _userConfigurationLiveData

  init {
    // A missing stored key pair leaves keyPair null, so the key-guarded request methods return
    // early for this ViewModel's whole life.
    keyPair = CipherUtils.getKeyPair()

    // A missing stored key pair is only reported here; the requests that send the public key
    // return without sending anything.
    if (keyPair == null) {
      keyMissingLiveData.postValue(true)
    }
  }

  override fun loadData() {

  }

  override fun onCleared() {
    countDownTimer?.cancel()
    super.onCleared()
  }

  /**
   * Example: seconds = 60 gives 60,000 ms with a tick every 200 ms, so the same second value is
   * posted about five times before it drops. The Long multiplication keeps large second counts
   * from overflowing Int.
   */
  fun startCountdown(seconds: Int) {
    val millis = seconds * 1000L
    countDownTimer?.cancel()

    countDownTimer = object : CountDownTimer(millis, 200L) {
      override fun onTick(millisUntilFinished: Long) {
        _remainingSecondsLiveData.postValue(millisUntilFinished / 1000)
      }

      override fun onFinish() {
        _timerFinishedLiveData.postValue(true)
      }
    }.start()
  }

  fun setTimerValue(value: Int) {
    timerValue.postValue(value)
  }

  fun clearOtp() {
    _otp.postValue(null)
  }

  fun clearRequestResult() {
    _requestResultLiveData.postValue(null)
  }

  /**
   * Returns silently unless both the server key and the device public key exist. The progress flag
   * is set only after these guards, so an early return leaves no spinner running.
   */
  fun requestForgetPassword(
    nationalCode: String,
    deviceType: EnumTypes.DeviceType,
    career: String,
    uniqueId: String?,
    otpLine: OtpLine = OtpLine.SMS,
    phoneNumber: String = "",
    isWithoutOtp: Boolean = false
  ) {

    publicKeyLiveData.value ?: return
    keyPair?.public?.encoded ?: return


    setProgressFlag(true)
    this.nationalCode = nationalCode

    // Reuses the stored token when it is non-empty; otherwise a fresh random UUID becomes the
    // token, is saved, and also serves as trackingId.
    val cachedToken = repository.getCachedToken().ifEmpty { UUID.randomUUID().toString() }
    repository.setToken(cachedToken)

    val requestId = signUpRepository.getUserId()
    val secretKey = UUID.randomUUID().toString()

    trackingId = cachedToken

    // viewModelScope runs on the main dispatcher here, so the posted results come straight back to
    // the main thread.
    viewModelScope.launch {
      // A null uniqueId falls back to the cached token, so the device id and the unique id are
      // then the same value.
      val deviceUniqueId = uniqueId ?: cachedToken

      val requestDto = RequestForgotPasswordDto(
        nationalCode,
        cachedToken,
        deviceUniqueId,
        deviceType,
        requestId,
        Base64.encodeToString(keyPair?.public?.encoded, Base64.NO_WRAP),
        "0.0.1-SNAPSHOT",
        Build.MODEL,
        Build.MANUFACTURER,
        career,
        Build.VERSION.RELEASE,
        "MYKET",
        145,
        otpLine = otpLine,
        verificationCode
      )

      val result = repository.requestResetTokenDto(requestDto)

      // The no-OTP path posts only forgotPasswordResultLiveData and leaves requestResultLiveData
      // as it was. The other path posts to both through requestForgetPassDone.
      if (isWithoutOtp) {
        result.fold(
          { onFailure(it as Failure) },
          {
            _forgotPasswordResultLiveData.postValue(it as RequestForgotPasswordResult)
            setProgressFlag(false)
          }
        )

      } else
        result.fold(
          { onFailure(it as Failure) },
          { requestForgetPassDone(it as RequestForgotPasswordResult) }
        )

    }


  }

  /**
   * Works the same way as requestForgetPassword, but it stores the password, runs the call on the
   * IO dispatcher, and passes phoneNumber as the DTO's last field.
   */
  fun requestResetPassword(
    nationalCode: String,
    password: String,
    deviceType: EnumTypes.DeviceType,
    career: String,
    uniqueId: String?,
    otpLine: OtpLine = OtpLine.SMS,
    phoneNumber: String = ""
  ) {

    publicKeyLiveData.value ?: return
    keyPair?.public?.encoded ?: return


    setProgressFlag(true)
    this.nationalCode = nationalCode
    this.password = password

    val cachedToken = repository.getCachedToken().ifEmpty { UUID.randomUUID().toString() }
    repository.setToken(cachedToken)

    val requestId = signUpRepository.getUserId()
    val secretKey = UUID.randomUUID().toString()

    trackingId = cachedToken

    viewModelScope.launch(Dispatchers.IO) {
      val deviceUniqueId = uniqueId ?: cachedToken

      val requestDto = RequestForgotPasswordDto(
        nationalCode,
        cachedToken,
        deviceUniqueId,
        deviceType,
        requestId,
        Base64.encodeToString(keyPair?.public?.encoded, Base64.NO_WRAP),
        "0.0.1-SNAPSHOT",
        Build.MODEL,
        Build.MANUFACTURER,
        career,
        Build.VERSION.RELEASE,
        "MYKET",
        145,
        otpLine = otpLine,
        phoneNumber
      )

      val result = repository.requestResetTokenDto(requestDto)

      verificationCode = phoneNumber

      result.fold(
        { onFailure(it as Failure) },
        { requestForgetPassDone(it as RequestForgotPasswordResult) }
      )
    }


  }

  /**
   * Takes the id from forgotPasswordResultLiveData when it has one; otherwise it takes the id from
   * requestResultLiveData. One of them must hold an id, or the non-null assertion throws before
   * anything is launched.
   */
  fun resetPasswordWithOtp(newPassword: String) {

    val secretKey = UUID.randomUUID().toString()

    val forgotPasswordId =
      if (_forgotPasswordResultLiveData.value?.id == null)
        _requestResultLiveData.value?.id!!
      else
        _forgotPasswordResultLiveData.value?.id ?: ""

    setProgressFlag(true)

    viewModelScope.launch {
      val otpRequestDto = ForgotPassValidateOtpWithPasswordRequestDto(
        newPassword = newPassword,
        otp = _otp.value.orEmpty()
      )

      val result = repository.verifyOtpWithPassword(forgotPasswordId, otpRequestDto)

      result.fold(
        { onFailure(it as Failure) },
        { requestResetPassVerifyDone(it as RequestForgotPasswordWithOTPResult) }
      )
    }


  }

  /**
   * Serializes the last-step DTO to JSON and encrypts it with a fresh random secret and the server
   * key. The DTO is wrapped with the version string, and the encrypted reply is handled by
   * lastRequestForgetPassDone.
   */
  fun resetPasswordLast(
    nationalCode: String,
    deviceType: EnumTypes.DeviceType,
    career: String,
    uniqueId: String?,
    text: String? = ""
  ) {
    // Both keys are checked before any state changes, so nationalCode stays as it was when a key
    // is missing.
    publicKeyLiveData.value ?: return
    keyPair?.public?.encoded ?: return

    this.nationalCode = nationalCode

    val cachedToken = repository.getCachedToken().ifEmpty { UUID.randomUUID().toString() }
    repository.setToken(cachedToken)

    val secretKey = UUID.randomUUID().toString()
    val requestId = signUpRepository.getUserId()

    trackingId = cachedToken

    setProgressFlag(true)

    viewModelScope.launch(Dispatchers.IO) {

      val dto = LastResetPasswordRequestDto(
        deviceId = cachedToken,
        clientSecret = Base64.encodeToString(keyPair?.public?.encoded, Base64.NO_WRAP),
        deviceType = deviceType,
        nationalCode = nationalCode,
        deviceUniqueId = uniqueId,
        notificationId = requestId,
        version = "0.0.1-SNAPSHOT",
        deviceModel = Build.MODEL,
        deviceVendor = Build.MANUFACTURER,
        career = career,
        osVersion = Build.VERSION.RELEASE,
        buildTarget = "MYKET",
        appVersion = 145,
      )

      // A new secretKey is drawn on every call, so two identical requests produce different
      // ciphertexts.
      val encryptedRequest =
        CipherUtils.encryptMessage(gson.toJson(dto), secretKey, publicKeyLiveData.value)

      val body = EncryptedLastForgotPassRequest(
        version = "0.0.1-SNAPSHOT",
        encryptedRequest
      )

      val result = repository.resetPasswordLast(body)
      result.fold(
        { onFailure(it as Failure) },
        { lastRequestForgetPassDone(it as EncryptedRequest) }
      )
    }


  }

  private fun lastRequestForgetPassDone(result: EncryptedRequest) {
    setProgressFlag(false)

    // The reply is decrypted with the device private key that matches the public key sent in the
    // request, and only its body is parsed.
    val decryptedResult = CipherUtils.decryptMessage(result, CipherUtils.getPrivateKey())
    val resetPassResult =
      gson.fromJson(decryptedResult?.body, RequestLastForgotPasswordResult::class.java)

    _lastForgotPasswordResultLiveData.postValue(resetPassResult)

    // Observers of the sentence always receive a non-null string, which is "" when the server sent
    // none.
    _videoSentenceLiveData.postValue(resetPassResult.videoSentence ?: "")

  }

  private fun requestForgetPassDone(result: RequestForgotPasswordResult) {
    setProgressFlag(false)

    // Both LiveData receive the same result object, so either id source in resetPasswordWithOtp
    // sees the same id.
    _requestResultLiveData.postValue(result)

    _forgotPasswordResultLiveData.postValue(result)
  }

  private fun requestResetPassVerifyDone(result: RequestForgotPasswordWithOTPResult) {
    setProgressFlag(false)

    _videoSentenceLiveData.postValue(result.videoSentence ?: "")
    // This id becomes the path id that uploadVideo reads later.
    _requestIdLiveData.postValue(result.id ?: "")

    _otpVerifyResultLiveData.postValue(result)
  }

  /**
   * Reads the video at the given path and sends it as Base64 content labelled video/mp4. The
   * target id comes from requestIdLiveData.
   */
  fun uploadVideo(
    imageAddress: String,
    sentenceId: String = ""
  ) {

    setProgressFlag(true)

    val secretKey = UUID.randomUUID().toString()

    viewModelScope.launch {
      val file = File(imageAddress)
      // The file is read and Base64-encoded whole off the main thread; the results are set on it.
      val base64 = withContext(Dispatchers.IO) { file.encodeFileBase64(2) }

      val dto = ForgetPasswordUploadVideoRequestDto(
        content = base64,
        mimeType = "video/mp4",
      )
      // The string template turns a null id into the text "null" rather than throwing.
      val tempId = "${_requestIdLiveData.value}"

      val result = repository.uploadVideo(tempId, dto)

      result.fold(
        { onFailure(it as Failure) },
        { uploadVideoDone(it as ForgotPasswordUploadVideoResult) }
      )
    }

  }

  fun uploadVideoDone(result: ForgotPasswordUploadVideoResult) {
    setProgressFlag(false)
    _videoUploadedLiveData.postValue(true)
  }

  /**
   * Encrypts the OTP with the tracking id under the server key. A success posts true to
   * sessionStateLiveData without reading the response body.
   */
  fun verifyOtp(otp: String) {
    setProgressFlag(true)
    viewModelScope.launch(Dispatchers.IO) {
      val otpRequestDto = ForgotPassValidateOtpRequestDto(
        deviceId = trackingId ?: "",
        otp = otp,
      )

      val secretKey = UUID.randomUUID().toString()
      val encryptedRequest =
        CipherUtils.encryptMessage(gson.toJson(otpRequestDto), secretKey, publicKeyLiveData.value)

      val body = EncryptedForgotPassValidateOtpRequest(
        version = "0.0.1-SNAPSHOT",
        encryptedRequest
      )

      val result = repository.validateOtp(body)

      result.fold(
        { onFailure(it as Failure) },
        {
          setProgressFlag(false)
          sessionStateLiveData.postValue(true)
        }
      )
    }

  }

  // Reset flow

  fun requestResetPassDone(result: EncryptedRequest) {
    // Runs on submitNewPassword's success path. It decrypts the reply and parses the body as
    // RequestForgotPasswordResult for validateOtpResultLiveData.
    setProgressFlag(false)
    val decryptedResult = CipherUtils.decryptMessage(result, CipherUtils.getPrivateKey())
    val resetPassResult = gson.fromJson(
      decryptedResult?.body,
      RequestForgotPasswordResult::class.java
    )
    _validateOtpResultLiveData.postValue(resetPassResult)
  }

  // Profile / session

  fun setProfileEnabled() {
    profileRepository.setAutoLogoutEnabled(true)
  }

  /**
   * The declared exceptions are not caught here, so a decryption or parse failure propagates to
   * the caller instead of reaching onFailure.
   */
  @Throws(IOException::class, GeneralSecurityException::class, ParseException::class)
  fun handleResetPasswordResult(result: EncryptedRequest) {
    // Follows the same decrypt-then-parse steps as requestResetPassDone, but parses into
    // ResetPasswordResultDto.
    setProgressFlag(false)
    val decryptedResult = CipherUtils.decryptMessage(result, CipherUtils.getPrivateKey())
    val resetResult = gson.fromJson(
      decryptedResult?.body,
      ResetPasswordResultDto::class.java
    )
    _resetPasswordResultLiveData.postValue(resetResult)
  }

  /**
   * Sends the new password with trackingId, encrypted under the server key, to the path named by
   * the request result id.
   */
  fun submitNewPassword(newPassword: String) {

    val secretKey = UUID.randomUUID().toString()

    setProgressFlag(true)

    viewModelScope.launch(Dispatchers.IO) {
      val body = ResetPasswordRequestDto(trackingId ?: "", newPassword = newPassword)

      // The non-null assertion runs inside the IO coroutine, so an unset request result makes the
      // throw happen there after the progress flag is already on.
      val requestId = _requestResultLiveData.value?.id!!

      val encryptedRequest =
        CipherUtils.encryptMessage(gson.toJson(body), secretKey, publicKeyLiveData.value)

      val dto = EncryptedForgotPassRequest(encryptedRequest)

      val result = repository.setNewPassword(requestId, dto)
      result.fold(
        { onFailure(it as Failure) },
        { requestResetPassDone(it as EncryptedRequest) }
      )
    }


  }

  fun clearTimerFinished() {
    _timerFinishedLiveData.postValue(null)
  }

  fun setSignatureEnabled() {
    signUpPrefManager.setBiometricEnabled(true)
  }

  fun saveSignUpValue(nationalCode: String?) {
    signUpRepository.saveNationalCode(nationalCode)
  }

  fun clearSignUpData() {
    signUpRepository.clearSignUpData()
  }

  fun clearSession() {
    // The device name is blanked first, then the session, the sign-up data and the cached data are
    // cleared in that order.
    signUpRepository.setDeviceName("")
    signUpRepository.clearSession()
    signUpRepository.clearSignUpData()
    signUpRepository.clearCachedData()
  }

  fun setProfileFlag(active: Boolean) {
    profileRepository.setSignatureEnabled(active)
  }

  fun loadUserProfile() {
    // Clears the progress flag once loading finishes but never sets it. The dashboard result is
    // not kept by this class.
    viewModelScope.launch(Dispatchers.IO) {
      profileRepository.loadDashboardData()
      setProgressFlag(false)
    }
  }

  fun setOtp(text: String?) {
    _otp.postValue(text)
  }

  fun loadMyCards() {
    viewModelScope.launch {
      myCardsRepository.getCardsResult()
    }
  }

  fun clearStoredToken() {
    repository.navigateBack()
  }

  /**
   * Any non-empty stored token counts as a pending session.
   */
  fun hasPendingSession(): Boolean = repository.getToken() != ""

  /**
   * Must succeed before any key-guarded request can send, because configDone is the only place
   * that sets the server key.
   */
  fun fetchConfig() {
    setProgressFlag(true)

    viewModelScope.launch {
      val result = repository.getConfig("0.0.1-SNAPSHOT")

      result.fold(
        { onFailure(it as Failure) },
        { configDone(it as ConfigResponseModel) }
      )

    }

  }

  fun loadUserConfiguration() {
    setProgressFlag(true)

    viewModelScope.launch(Dispatchers.IO) {
      // On success, the configuration's cameraLibrary is stored through saveAccessToken, and the
      // whole DTO is then posted.
      val result = signUpRepository.fetchSignUpStatus()
      result.fold(
        { onFailure(it as Failure) },
        {
          setProgressFlag(false)
          signUpRepository.saveAccessToken((it as UserConfigurationDto).cameraLibrary)
          _userConfigurationLiveData.postValue(it)
        }
      )
    }

  }

  /**
   * Decodes the Base64 X.509 key and builds an RSA PublicKey from it. A malformed key makes
   * generatePublic throw here, and the progress flag is then left on.
   */
  private fun configDone(model: ConfigResponseModel) {
    // Decode public key (RSA)
    val keySpec = X509EncodedKeySpec(Base64.decode(model.publicKey, Base64.NO_WRAP))
    val keyFactory = KeyFactory.getInstance("RSA")
    val publicKey = keyFactory.generatePublic(keySpec)

    // Save to in-memory LiveData
    publicKeyLiveData.postValue(publicKey)

    // Stores the raw Base64 key string through setPhoneNumber.
    repository.setPhoneNumber(model.publicKey)

    setProgressFlag(false)

  }

}
