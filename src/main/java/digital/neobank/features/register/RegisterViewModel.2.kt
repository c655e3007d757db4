/*
 * Drives the registration and account-setup screens. Each public action either hands its input to
 * an observer's execute or launches a one-shot coroutine object in viewModelScope whose run calls
 * one repository and folds the result into a failure handler and a success handler. Success
 * handlers usually clear the progress flag and publish into LiveData, most of it taken from the
 * injected flow provider, which also holds username, password and signUpToken. Every failure path
 * that is not ignored ends in handleFailure. Some steps need earlier state: trusted-device OTP
 * checks read identificationResult, and phone-change verification reads expireSeconds.
 */
package digital.neobank.features.register

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.BiometricKeyEncryptor
import digital.neobank.core.util.CoreUiHelpers
import digital.neobank.core.util.InvitationCodeDto
import digital.neobank.core.util.security.EncryptedRequest
import digital.neobank.features.advanceMoney.AdvanceMoneyService
import digital.neobank.features.profile.ProfileApiService
import digital.neobank.features.profile.VerifyChangePhoneNumberOTPResponse
import digital.neobank.features.profile.VerifyChangePhoneNumberRequest
import kotlinx.coroutines.launch
import java.io.File
import java.security.KeyPair
import java.util.UUID
import javax.inject.Inject

/**
 * The public fields below are bound to the provider's objects once, at construction, so values
 * written through them land in the provider.
 */
@HiltViewModel
class RegisterViewModel @Inject constructor(
    private val biometricUtility: BiometricKeyEncryptor,
    private val identificationRepository: IdentificationRepository,
    private val cloudServiceRepository: CloudServiceRepository,
    private val signUpRepository: SignUpRepository,
    private val profileRepository: ProfileApiService,
    private val authRepository: AuthRepository,
    private val transactionRepository: TransactionRepository,
    private val advanceMoneyRepository: AdvanceMoneyService,
    private val uploadVideoRepository: UploadVideoRepository,
    private val flow: SignUpModeFlowProvider
) : BaseViewModel(), SignUpModeViewModelActions {

    val termCheckedState = flow.termCheckedState

    val expireSeconds = flow.expireSeconds
    val blockTime = flow.blockTime
    val callExpireTime = flow.callExpireTime

    val logoutProgress = flow.logoutProgress
    val logoutSuccess = flow.logoutSuccess
    /**
     * The username, password, signUpToken and installation-id properties keep no storage of their
     * own; each get and set forwards to the provider field.
     */
    var username: String
        get() = flow.username
        set(value) { flow.username = value }
    var password: String
        get() = flow.password
        set(value) { flow.password = value }
    /**
     * verifyDone reads this token to key the verified response, so it must be set before
     * verifySignUp succeeds.
     */
    var signUpToken: String
        get() = flow.signUpToken
        set(value) { flow.signUpToken = value }
    var anyDeskInstallationId: String
        get() = flow.anyDeskId
        set(value) { flow.anyDeskId = value }
    /**
     * These vars start as references to the provider's LiveData objects; assigning a new object to
     * one of them changes only this view model's reference, not the provider's.
     */
    var shouldCloseRegisterState: MutableLiveData<Boolean> = flow.shouldCloseRegisterState
    var videoNationalCardPath: MutableLiveData<String> = flow.videoNationalCardPath
    var videoStartIdentificationPath: MutableLiveData<String> = flow.videoStartIdentificationPath
    private val termsChecked = flow.termsChecked
    private val cooldownRequest = flow.cooldownRequest
    private val signUpVerifyObserver = SignUpVerifyObserver()
    private val verifyObserver = VerifyObserver()
    private val activateTwoPassObserve = ActivateTwoPassObserve()
    private val getPersonalInfoObserve = GetPersonalInfoObserve()
    /**
     * The observer receives the provider's termsChecked LiveData so a sign-up response writes
     * straight into that shared value.
     */
    private val signUpObserver = SignUpObserver(termsChecked)
    private val cancelSignUpObserver = CancelSignUpObserver()
    private val sendSignUpOtpObserver = SendSignUpOtpObserver()
    private val depositObserver = DepositObserver()
    private val personalInfoObserver = PersonalInfoObserver()
    private val depositInfoObserver = DepositInfoObserver()
    private val logoutObserver = LogoutObserver()

    val inviteResult = flow.inviteResult
    val buyPriorityState = flow.buyPriorityState
    val changePhoneStateLive = flow.changePhoneStateLive
    /**
     * These observers take this view model as a constructor argument instead of being inner
     * classes.
     */
    private val changePhoneNumberWithOtpObserver = ChangePhoneNumberWithOtpObserver(this)
    private val verifyMobileWithOtpObserver = VerifyMobileWithOtpObserver(this)
    private val getCurrentPriorityObserver = GetCurrentPriorityObserver(this)
    private val buyPriorityObserver = BuyPriorityObserver(this)
    private val getThriftInfoObserver = GetThriftInfoObserver(this)
    private val advanceMoneyObserve = AdvanceMoneyObserve()

    fun buyPriority(requestPriorityDto: RequestPriorityDto) {
        buyPriorityObserver.execute(requestPriorityDto)
    }

    fun getCurrentPriority() {
        // The observer's execute takes an input, so an empty string is passed when there is
        // nothing to send.
        getCurrentPriorityObserver.execute("")
    }

    /**
     * Both the result and the failure of this load are dropped by LoadAdvanceMoneyCoroutine, so it
     * has no visible effect here.
     */
    fun loadAdvanceMoney() = viewModelScope.launch { LoadAdvanceMoneyCoroutine().run() }

    fun advanceMoney() = viewModelScope.launch {
        // Requires moneyAdvanceUserProfile.isCardOwner to be non-null; the !! throws inside the
        // launched coroutine otherwise, and neither fold handler runs.
        advanceMoneyRepository.advanceMoney(AdvanceMoneyRequest(moneyAdvanceUserProfile.isCardOwner!!)).fold(advanceMoneyObserve::onFailure, advanceMoneyObserve::onSuccess)
    }

    suspend fun getBuyPriorityState() = buyPriorityState as LiveData<Any>

    /**
     * The new value is stored before the provider is notified, so termChecked sees the updated
     * state.
     */
    override fun setTermCheckedState(accepted: Boolean) {
        termCheckedState.value = accepted
        flow.termChecked()
    }

    /**
     * Clears progress; keyPairMissing gets true only when a pair with a non-null private key
     * arrives, and false for a null pair or a null private key.
     */
    override fun onGenerationSuccess(keyPair: KeyPair?) {
        setProgressFlag(false)
        if (keyPair?.private != null)
            keyPairMissing.setValue(true)
        else keyPairMissing.setValue(false)
    }

    /**
     * Generation failure clears the progress flag.
     */
    override fun onGenerationFailed() {
        setProgressFlag(false)
    }

    suspend fun getChangePhoneState(): LiveData<ChangePhoneNumberState> = changePhoneStateLive

    /**
     * Written by onGenerationSuccess and by ProcessTrustedDeviceCoroutine; getKeyPairMissing turns
     * it into a shared flow and then into LiveData bound to viewModelScope's context.
     */
    private val keyPairMissing = SingleLiveEvent<Boolean>()

    suspend fun getKeyPairMissing(): LiveData<Boolean> = keyPairMissing.toSharedFlow().asLiveData(viewModelScope.coroutineContext)

    suspend fun getInviteResult(): LiveData<Unit> = inviteResult

    /**
     * Setting null lets a later successful submission post Unit again as a distinct change.
     */
    fun resetInviteResult() {
        inviteResult.value = null
    }

    fun logout() = logoutObserver.execute(Unit)

    /**
     * Each launcher returns the Job, so a caller can cancel it; viewModelScope cancels every such
     * coroutine when the view model is cleared.
     */
    fun submitInvitationCode(d: String) = viewModelScope.launch { SubmitInvitationCodeCoroutine(d).run() }

    fun loadAllowedActions() = viewModelScope.launch { LoadAllowedActionsCoroutine().run() }

    fun denySignUp(statusReason: String) = viewModelScope.launch { DenySignUpCoroutine(statusReason).run() }

    fun confirmSignUp() = viewModelScope.launch { ConfirmSignUpCoroutine().run() }

    fun sendCustomerLog(checkList: String) = viewModelScope.launch { SendCustomerLogCoroutine(checkList).run() }

    fun uploadVideo(c: String, e: String) = viewModelScope.launch { UploadVideoCoroutine(c, e).run() }

    fun resolutionDeviceSignUpMobile(c: String) = viewModelScope.launch { ResolutionDeviceSignUpMobileCoroutine(c).run() }

    fun resolutionDeviceLoginMobile(c: String) = viewModelScope.launch { ResolutionDeviceLoginMobileCoroutine(c).run() }

    fun verifyTrustedDeviceOtp(c: String) = viewModelScope.launch { VerifyOtpTrustedCoroutine(c).run() }

    fun processTrustedDevice(d: String, e: String) = viewModelScope.launch { ProcessTrustedDeviceCoroutine(d, e).run() }

    fun negotiateActions(c: String, e: String) = viewModelScope.launch { NegotiateActionsCoroutine(c, e).run() }

    fun assignPhoneToUser(b: Boolean, c: String, e: String) = viewModelScope.launch { AssignPhoneToUserCoroutine(b, c, e).run() }

    fun changePhone(d: String, e: Boolean?) = viewModelScope.launch { ChangePhoneCoroutine(d, e).run() }

    fun verifyChangedPhone(d: String, e: Boolean?) = viewModelScope.launch { VerifyChangedPhoneCoroutine(d, e).run() }

    fun activateTwoPass(d: String, e: String?, f: String?, g: String?) = viewModelScope.launch { ActivateTwoPassCoroutine(d, e, f, g).run() }

    fun twoPassBiometric(d: String) = viewModelScope.launch { TwoPassBiometricCoroutine(d).run() }

    fun twoPassActivateBiometric() = viewModelScope.launch { TwoPassActivateBiometricCoroutine().run() }

    fun verifyChangePhone(d: String) = viewModelScope.launch { VerifyChangePhoneCoroutine(d).run() }

    /**
     * The username is stored before the request, so it stays set even when verification fails;
     * success continues in verifyDone and failure in handleFailure.
     */
    suspend fun verifySignUp(d: String, e: String) {
        username = e
        signUpRepository.verify(VerificationRequest(d, e))
            .fold(::handleFailure, ::verifyDone)
    }

    /**
     * Each observer overloads invoke by argument type; onFailure and onSuccess exist so they can
     * be passed as fold's two function references.
     */
    private inner class ActivateTwoPassObserve {
        operator fun invoke(b: TransferEntity) = applyActivateTwoPassDone(b)
        operator fun invoke(f: Failure) = handleFailure(f)
        fun onFailure(f: Failure) = invoke(f)
        fun onSuccess(b: TransferEntity) = invoke(b)
        private fun applyActivateTwoPassDone(b: TransferEntity) { setProgressFlag(false); twoPassActivateLive.setValue(b) }
    }

    private inner class GetPersonalInfoObserve {
        operator fun invoke(d: PersonalInfoResult) = applyGetPersonalInfo(d)
        operator fun invoke(f: Failure) = handleFailure(f)
        fun onFailure(f: Failure) = invoke(f)
        fun onSuccess(d: PersonalInfoResult) = invoke(d)
        private fun applyGetPersonalInfo(d: PersonalInfoResult) { setProgressFlag(false); updateUserInfoInLocal(d) }
    }

    private inner class SignUpObserver(private val termsChecked: MutableLiveData<Boolean>) {
        operator fun invoke(u: SignUpResult?) = applySignUpResponse(u)
        operator fun invoke(f: Failure) = handleFailure(f)
        fun onFailure(f: Failure) = invoke(f)
        fun onSuccess(u: SignUpResult?) = invoke(u)
        /**
         * termsChecked becomes true only when the result and its nested sheba value are both
         * non-null; a null result yields false.
         */
        private fun applySignUpResponse(u: SignUpResult?) { termsChecked.value = (u?.sheba?.sheba != null) }
    }

    private inner class CancelSignUpObserver {
        operator fun invoke(u: String) = applyCancelSignUpSuccess(u)
        operator fun invoke(f: Failure) = handleFailure(f)
        fun onFailure(f: Failure) = invoke(f)
        fun onSuccess(u: String) = invoke(u)
        private fun applyCancelSignUpSuccess(u: String) { setProgressFlag(false); cancelSignUp.setValue(u) }
    }

    private inner class SendSignUpOtpObserver {
        operator fun invoke(u: SignUpResultDto?) = applyOtpSent(u)
        operator fun invoke(f: Failure) = handleFailure(f)
        fun onFailure(f: Failure) = invoke(f)
        fun onSuccess(u: SignUpResultDto?) = invoke(u)
        /**
         * Only the progress flag is cleared; the response itself is not read.
         */
        private fun applyOtpSent(u: SignUpResultDto?) { setProgressFlag(false) }
    }

    /**
     * These nested classes are not inner, so they reach the view model's members through the vm
     * reference passed to them.
     */
    private class GetThriftInfoObserve(private val vm: RegisterViewModel) {
        operator fun invoke(d: ThriftInfoDto) = vm.applyThriftInfo(d)
        operator fun invoke(f: Failure) = vm.handleFailure(f)
        fun onFailure(f: Failure) = invoke(f)
        fun onSuccess(d: ThriftInfoDto) = invoke(d)
    }

    private class BuyPriorityObserve(private val vm: RegisterViewModel) {
        operator fun invoke(u: RequestPriorityResultDto?) = vm.applyRequestPriorityResult(u)
        operator fun invoke(f: Failure) = vm.handleFailure(f)
        fun onFailure(f: Failure) = invoke(f)
        fun onSuccess(u: RequestPriorityResultDto?) = invoke(u)
    }

    private class GetCurrentPriorityObserve(private val vm: RegisterViewModel) {
        operator fun invoke(u: RequestPriorityResultEntity) = vm.applyCurrentPriorityResult(u)
        operator fun invoke(f: Failure) = vm.handleFailure(f)
        fun onFailure(f: Failure) = invoke(f)
        fun onSuccess(u: RequestPriorityResultEntity) = invoke(u)
    }

    private class VerifyMobileWithOtpObserve(private val vm: RegisterViewModel) {
        operator fun invoke(u: EncryptedRequest) = vm.applyVerifyMobileResponse(u)
        operator fun invoke(f: Failure) = vm.handleFailure(f)
        fun onFailure(f: Failure) = invoke(f)
        fun onSuccess(u: EncryptedRequest) = invoke(u)
    }

    private class ChangePhoneNumberWithOtpObserve(private val vm: RegisterViewModel) {
        operator fun invoke(u: String?) = vm.applyChangePhoneNumberStarted(u)
        operator fun invoke(f: Failure) = vm.handleFailure(f)
        fun onFailure(f: Failure) = invoke(f)
        fun onSuccess(u: String?) = invoke(u)
    }

    private inner class AdvanceMoneyObserve {
        operator fun invoke(b: EncryptedRequest) = applyAdvanceMoneyResult(b)
        operator fun invoke(f: Failure) = handleFailure(f)
        fun onFailure(f: Failure) = invoke(f)
        fun onSuccess(b: EncryptedRequest) = invoke(b)
        /**
         * This handler publishes the result without touching the progress flag.
         */
        private fun applyAdvanceMoneyResult(b: EncryptedRequest) { advanceMoneyResult.setValue(b) }
    }

    /**
     * Public, unlike the other done-handlers, and it publishes into assignPhoneState rather than a
     * video-specific value.
     */
    fun uploadVideoDone(b: TrustedDeviceVerifyOtpResponseDto) { setProgressFlag(false); assignPhoneState.setValue(b) }

    private fun verifyOtpTrustedDone(c: TrustedDeviceVerifyOtpResponseDto) { setProgressFlag(false); trustedDeviceResult.setValue(c) }

    /**
     * The sign-up token is put into the response as its key before getPersonalInfo is called, so
     * the token must already be set.
     */
    private fun verifyDone(d: EncryptedRequest) { d.putEncryptKey(signUpToken); getPersonalInfo() }

    /**
     * The response is ignored; only the progress flag is cleared.
     */
    private fun assignPhoneDone(u: SignUpResultDto) { setProgressFlag(false) }

    private fun updateUserInfoInLocal(d: PersonalInfoResult) = flow.updateUserInfoInLocal(d)

    /**
     * Progress is cleared first, then the common error handling runs, then the specific one, each
     * receiving the same possibly-null failure.
     */
    private fun handleFailure(failure: Failure?) { setProgressFlag(false); handleCommonErrors(failure); handleFailures(failure) }

    private inner class LoadAdvanceMoneyCoroutine {
        suspend fun run() {
            // Both fold handlers are empty, so failures produce no error handling and no progress
            // change.
            advanceMoneyRepository.loadAdvanceMoney().fold(::ignoreFailure, ::ignoreResult)
        }
        private fun ignoreFailure(f: Failure) { }
        private fun ignoreResult(u: Any?) { }
    }

    private inner class VerifyOtpTrustedCoroutine(private val c: String) {
        suspend fun run() {
            val bodies = TrustedDeviceVerifyOtpRequestDto(c)
            UUID.randomUUID().toString()
            // identificationResult must hold a RequestTrustedDeviceResult with a non-null
            // trustedDeviceId: another type throws ClassCastException at the cast, and a null
            // value or id throws at the !!.
            val result = identificationResult.value as RequestTrustedDeviceResult?
            signUpRepository.verifyTrustedDeviceOtp(result?.trustedDeviceId!!, bodies)
                .fold(::handleFailure, ::verifyOtpTrustedDone)
        }
    }

    private inner class UploadVideoCoroutine(private val c: String, private val e: String) {
        suspend fun run() {
            // The file at path c is Base64-encoded with flag 2; the !! throws if encoding returns
            // null, and e is sent as the upload's identifier with a fixed mp4 MIME type.
            val path = CoreUiHelpers.encodeFileBase64(File(c), 2)!!
            uploadVideoRepository.uploadVideo(e, TrustedDeviceUploadVideoRequestDto(path, "video/mp4"))
                .fold(::handleFailure, ::uploadVideoDone)
        }
    }

    private inner class VerifyChangePhoneCoroutine(private val d: String) {
        suspend fun run() {
            val bodies = VerifyChangePhoneNumberRequest(d)
            // expireSeconds must hold a value; its current value is sent as the first argument,
            // and a null throws before any request.
            signUpRepository.verifyChangePhoneNumber(expireSeconds.value!!, bodies)
                .fold(::onPhoneChangeFailure, ::onPhoneChanged)
        }
        /**
         * Only the updatePhoneNumber part of the response is published to changePhoneStateLive.
         */
        private fun onPhoneChanged(u: VerifyChangePhoneNumberOTPResponse) { setProgressFlag(false); changePhoneStateLive.setValue(u.updatePhoneNumber) }
        private fun onPhoneChangeFailure(f: Failure) { handleFailure(f) }
    }

    private inner class ProcessTrustedDeviceCoroutine(private val d: String, private val e: String) {
        suspend fun run() {
            // Progress is raised before storage starts; the callback clears it and reports its
            // boolean through keyPairMissing.
            setProgressFlag(true)
            biometricUtility.storeEncryptedCredentials(d, e, ::onTrustedDeviceResult)
        }
        private fun onTrustedDeviceResult(z: Boolean) { setProgressFlag(false); keyPairMissing.setValue(z) }
    }

    private inner class SubmitInvitationCodeCoroutine(private val d: String) {
        suspend fun run() {
            profileRepository.submitInvitationCode(InvitationCodeDto(d)).fold(::onInvitationCodeFailure, ::onInvitationCodeSent)
        }
        private fun onInvitationCodeFailure(f: Failure) { handleFailure(f) }
        /**
         * Unit is posted before progress is cleared; resetInviteResult nulls it so the next
         * success is observed again.
         */
        private fun onInvitationCodeSent(u: Unit) { inviteResult.setValue(u); setProgressFlag(false) }
    }
}
