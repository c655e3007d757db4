package digital.neobank.features.profile

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.BalanceDto
import digital.neobank.core.util.CreateProtectedCloseAccountRequestDto
import digital.neobank.core.util.CreateProtectedRequestAction
import digital.neobank.core.util.CreateProtectedResultDto
import digital.neobank.core.util.OtpTransactionSmsRequestDto
import digital.neobank.core.util.RejectAccountBankDto
import digital.neobank.features.broker.ChangeSejamShebaOtpResponse
import digital.neobank.features.myAccounts.InitializedNewRequestChangeUserDocumentRequest
import digital.neobank.features.myAccounts.InitializedNewRequestChangeUserDocumentResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class ProfileViewModel : BaseViewModel() {

    /**
     * Each call launches a new coroutine in viewModelScope. Overlapping calls are not
     * deduplicated, so their results may arrive in any order.
     */
    fun verifySmsCode(nid: String, otp: String) {
        viewModelScope.launch { SendOtpSmsJob.invoke(this@ProfileViewModel, nid, otp) }
    }

    /**
     * Runs InvoiceWalletJob, which posts the response url to changeSejamRopeState.
     */
    fun getUserDocument(nid: String) {
        viewModelScope.launch { InvoiceWalletJob.invoke(this@ProfileViewModel, nid) }
    }

    /**
     * Runs LoadBalanceJob, which calls fetchDigitalSignatureStatus and publishes its result to
     * cardListLiveData and changeSejamTempestState.
     */
    fun checkIdentityVerificationStatus() {
        viewModelScope.launch { LoadBalanceJob.invoke(this@ProfileViewModel) }
    }

    fun addResidenceInfo(nid: String, req: AddUserResidenceInfoRequest) {
        viewModelScope.launch { AddResidenceInfoJob.invoke(this@ProfileViewModel, nid, req) }
    }

    /**
     * Runs RejectAccountBankJob, which posts the fetched details to changeSejamWindState.
     */
    fun fetchBankAccountDetails(depositNumber: Long) {
        viewModelScope.launch { RejectAccountBankJob.invoke(this@ProfileViewModel, depositNumber) }
    }

    /**
     * Starts the protected close-account request. On success the result reaches observers through
     * changeSejamSlideState.
     */
    fun sendUnregisterRequest(reasonId: String, action: CreateProtectedRequestAction) {
        viewModelScope.launch { CreateProtectedCloseAccountJob.invoke(this@ProfileViewModel, reasonId, action) }
    }

    fun initializedNewRequestChangeUserDocument(
        requestType: String,
        description: String
    ) {
        viewModelScope.launch {
            InitChangeUserDocumentJob.invoke(
                this@ProfileViewModel, requestType, description
            )
        }
    }

    val cardListLiveData = MutableLiveData<BalanceDto>()
    val changeSejamSplashState = MutableLiveData<InitializedNewRequestChangeUserDocumentResponse>()
    /**
     * Holds the url from InvoiceWalletResponse and may be null.
     */
    val changeSejamRopeState = MutableLiveData<String?>()
    val changeSejamWindState = MutableLiveData<RejectAccountBankDto?>()
    /**
     * Holds the result of SMS OTP verification. It is typed Any because the success value is
     * passed through without being inspected.
     */
    val changeSejamFiberState = MutableLiveData<Any>()
    val changeSejamTapeState = MutableLiveData<AddUserResidenceInfoResponse>()
    val changeSejamSlideState = MutableLiveData<Pair<String, String>>()
    /**
     * This is a plain field, not LiveData, so changes to it are never pushed to observers and must
     * be read directly.
     */
    var changeSejamStreamState = false
    val changeSejamCrimpState = MutableLiveData<ChangeSejamShebaOtpResponse?>()
    val changeSejamGlideState = MutableLiveData<ChangeSejamShebaOtpResponse?>()
    val changeSejamRingState = MutableLiveData<Long>()
    val changeSejamCoilState = MutableLiveData<Boolean>()
    val changeSejamTempestState = MutableLiveData<Boolean>()

    private class ChangeSejamShebaOtpJob {
        companion object {
            suspend fun invoke(viewModel: ProfileViewModel) {
                // The success value from refreshAccounts is handled as a
                // ChangeSejamShebaOtpResponse.
                viewModel.brokerRepository.refreshAccounts().fold({ handleFailure().invoke(viewModel, it) }, { applyShebaOtp().invoke(viewModel, it) })
            }

            private fun handleFailure() = { viewModel: ProfileViewModel, failure: Failure -> viewModel.handleFailure(failure) }

            /**
             * changeSejamGlideState is set before changeSejamCrimpState, and both receive the same
             * response object.
             */
            private fun applyShebaOtp() = { viewModel: ProfileViewModel, response: ChangeSejamShebaOtpResponse ->
                viewModel.setProgressFlag(false)
                viewModel.changeSejamGlideState.value = response
                viewModel.changeSejamCrimpState.value = response
            }
        }
    }

    /**
     * Counts down from millisInFuture.element, as read when the timer is constructed, ticking
     * every 200 ms. Reassigning the Ref afterwards does not change a running timer.
     */
    private class ResendCountDownTimer(
        millisInFuture: Ref.LongRef,
        private val viewModel: ProfileViewModel
    ) : CountDownTimer(millisInFuture.element, 200) {
        override fun onFinish() {
            // Fires once the countdown reaches zero, unless the timer was cancelled first.
            viewModel.changeSejamCoilState.value = true
        }

        // Publishes the remaining time in whole seconds
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 2999 ms remaining publishes 2, and the final
            // sub-second ticks publish 0 before onFinish runs.
            viewModel.changeSejamRingState.value = (millisUntilFinished / 1000)
        }
    }

    /**
     * Wraps handleFailure as a Function1 so it can be passed where a plain function value is
     * expected.
     */
    private class HandleFailureReference(private val owner: ProfileViewModel) : Function1<Failure, Unit> {
        override fun invoke(p1: Failure) {
            owner.handleFailure(p1)
        }
    }

    /**
     * Wraps changeNumberRequestDone as a Function1, in the same way HandleFailureReference does
     * for handleFailure.
     */
    private class ChangeNumberResultReference(private val owner: ProfileViewModel) : Function1<ChangePhoneNumberResultDto, Unit> {
        override fun invoke(p1: ChangePhoneNumberResultDto) {
            owner.changeNumberRequestDone(p1)
        }
    }

    private class InitChangeUserDocumentJob {
        companion object {
            suspend fun invoke(viewModel: ProfileViewModel, requestType: String, description: String) {
                val request = InitializedNewRequestChangeUserDocumentRequest(requestType, description)
                viewModel.profileRepository.initChangeDocumentRequest(request).fold({ handleFailure().invoke(viewModel, it) }, { applyDocumentResponse().invoke(viewModel, it) })
            }

            private fun handleFailure() = { viewModel: ProfileViewModel, failure: Failure -> viewModel.handleFailure(failure) }

            private fun applyDocumentResponse() = { viewModel: ProfileViewModel, response: InitializedNewRequestChangeUserDocumentResponse ->
                viewModel.changeSejamSplashState.value = response
                viewModel.setProgressFlag(false)
            }
        }
    }

    private class CreateProtectedCloseAccountJob {
        companion object {
            suspend fun invoke(viewModel: ProfileViewModel, reasonId: String, action: CreateProtectedRequestAction) {
                // The request goes out with an empty list as its third argument.
                val request = CreateProtectedCloseAccountRequestDto(action, reasonId, arrayListOf())
                viewModel.profileRepository.createProtectedCloseAccount(request)
                    .fold({
                        handleFailure().invoke(viewModel, it)
                    }, {
                        applyProtectedResult().invoke(viewModel, it)
                    })
            }

            /**
             * The stream flag is cleared on failure too, so it never stays set after a
             * close-account attempt finishes either way.
             */
            private fun handleFailure() = { viewModel: ProfileViewModel, failure: Failure ->
                viewModel.handleFailure(failure)
                viewModel.changeSejamStreamState = false
            }
            /**
             * The stream flag is cleared before the slide pair is posted, so observers of
             * changeSejamSlideState see it already false. Null videoSentence or id become empty
             * strings, so the pair never holds null.
             */
            private fun applyProtectedResult() = { viewModel: ProfileViewModel, result: CreateProtectedResultDto ->
                viewModel.changeSejamStreamState = false
                viewModel.changeSejamSlideState.value = Pair(result.videoSentence ?: "", result.id ?: "")
                viewModel.setProgressFlag(false)
            }
        }
    }

    private class SendOtpSmsJob {
        companion object {
            suspend fun invoke(viewModel: ProfileViewModel, nid: String, otp: String) {
                val otpTransactionSmsRequestDto = OtpTransactionSmsRequestDto(otp)
                viewModel.profileRepository.verifySmsOtp(nid, otpTransactionSmsRequestDto).fold({ handleFailure().invoke(viewModel, it) }, { applyOtpResult().invoke(viewModel, it) })
            }

            private fun handleFailure() = { viewModel: ProfileViewModel, failure: Failure -> viewModel.handleFailure(failure) }
            private fun applyOtpResult() = { viewModel: ProfileViewModel, result: Any ->
                viewModel.changeSejamFiberState.value = result
                viewModel.setProgressFlag(false)
            }
        }
    }

    private class RejectAccountBankJob {
        companion object {
            suspend fun invoke(viewModel: ProfileViewModel, depositNumber: Long) {
                // Only this job raises the progress flag itself. The other jobs only lower it, on
                // success, and on failure the flag is left to handleFailure.
                viewModel.setProgressFlag(true)
                viewModel.profileRepository.fetchAccountDetails(depositNumber)
                    .fold({ handleFailure().invoke(viewModel, it) }, { applyRejection().invoke(viewModel, it) })
            }

            private fun handleFailure() = { viewModel: ProfileViewModel, failure: Failure -> viewModel.handleFailure(failure) }
            private fun applyRejection() = { viewModel: ProfileViewModel, result: RejectAccountBankDto ->
                viewModel.changeSejamWindState.value = result
                viewModel.setProgressFlag(false)
            }
        }
    }

    private class InvoiceWalletJob {
        companion object {
            suspend fun invoke(viewModel: ProfileViewModel, nid: String) {
                viewModel.profileRepository.fetchUserDocument(nid)
                    .fold({ handleFailure().invoke(viewModel, it) }, { applyInvoiceUrl().invoke(viewModel, it) })
            }

            private fun handleFailure() = { viewModel: ProfileViewModel, failure: Failure -> viewModel.handleFailure(failure) }
            private fun applyInvoiceUrl() = { viewModel: ProfileViewModel, response: InvoiceWalletResponse ->
                viewModel.changeSejamRopeState.value = response.url
                viewModel.setProgressFlag(false)
            }
        }
    }

    private class AddResidenceInfoJob {
        companion object {
            suspend fun invoke(viewModel: ProfileViewModel, nid: String, req: AddUserResidenceInfoRequest) {
                viewModel.profileRepository.addResidenceInfo(nid, req)
                    .fold({ handleFailure().invoke(viewModel, it) }, { applyResidenceInfo().invoke(viewModel, it) })
            }

            private fun handleFailure() = { viewModel: ProfileViewModel, failure: Failure -> viewModel.handleFailure(failure) }
            private fun applyResidenceInfo() = { viewModel: ProfileViewModel, response: AddUserResidenceInfoResponse ->
                viewModel.changeSejamTapeState.value = response
                viewModel.setProgressFlag(false)
            }
        }
    }

    private class LoadBalanceJob {
        companion object {
            suspend fun invoke(viewModel: ProfileViewModel) {
                viewModel.profileRepository.fetchDigitalSignatureStatus()
                    .fold({ handleFailure().invoke(viewModel, it) }, { applyBalance().invoke(viewModel, it) })
            }

            private fun handleFailure() = { viewModel: ProfileViewModel, failure: Failure -> viewModel.handleFailure(failure) }
            /**
             * A null balance leaves cardListLiveData holding its previous value.
             * changeSejamTempestState is still set to true, so observers learn that the call
             * completed whether or not a balance arrived.
             */
            private fun applyBalance() = { viewModel: ProfileViewModel, balance: BalanceDto? ->
                viewModel.setProgressFlag(false)
                if (balance != null) {
                    viewModel.cardListLiveData.value = balance
                }
                viewModel.changeSejamTempestState.value = true
            }
        }
    }
}
