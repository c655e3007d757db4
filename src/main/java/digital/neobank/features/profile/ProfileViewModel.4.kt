package digital.neobank.features.profile

import digital.neobank.core.exception.Failure
import digital.neobank.core.util.CreateProtectedRequestAction
import digital.neobank.core.util.CreateProtectedRequestDto
import digital.neobank.core.util.CreateProtectedResultDto
import digital.neobank.core.util.InvitationCodeResponse
import digital.neobank.core.util.UserDetailDto
import digital.neobank.features.myCards.RenewCardStatusResultDto
import digital.neobank.features.profile.iranianCreditScore.LatestICSResponseDto

/**
 * Each inner class runs one repository call and sends the result to LiveData. fold calls the
 * failure handler on the left and the success handler on the right, so only one of them runs.
 */
class ProfileViewModel : BaseViewModel() {

    private inner class InvitationCodeFetch {
        suspend fun runSuspend(){
            profileRepository.fetchCustomerStatus().fold(::handleFailure, ::handleSuccess)
        }

        private fun handleSuccess(response: InvitationCodeResponse) {
            invitationCodeLiveData.postValue(response)
        }

        private fun handleFailure(failure: Failure) {
            showFailure(failure)
        }
    }

    private inner class RenewCardStatusFetch {

        suspend fun runSuspend(){
            cardsDataSource.getLastRenewCardStatus().fold(::handleFailure, ::handleSuccess)
        }

        private fun handleSuccess(it: RenewCardStatusResultDto) {
            setProgressFlag(true)
            renewCardStatusLiveData.postValue(it)
        }

        private fun handleFailure(it: Failure) {
            showFailure(it)
        }
    }

    /**
     * Asks for a protected request to reset the transaction PIN over the given OtpLine. Progress
     * is set before the call and cleared only in the success handler.
     */
    private inner class ProtectedPinResetRequest constructor(private val line: OtpLine) {

        suspend fun runSuspend(){

            setProgressFlag(true)

            // Read but not part of the request
            val userProfile: UserDetailDto? = changeSejamRefundState().value

            // The action is fixed to RESET_TRANSACTION_PIN; only the OTP line comes from the
            // caller.
            val createProtectedRequestDto =
                CreateProtectedRequestDto(
                    CreateProtectedRequestAction.RESET_TRANSACTION_PIN, line
                )

            profileRepository.createProtectedRequest(createProtectedRequestDto)
                .fold(::handleFailure, ::handleSuccess)
        }

        private fun handleSuccess(createProtectedResultDto: CreateProtectedResultDto) {
            createProtectedResultLiveData.postValue(createProtectedResultDto)
            // Null videoSentence and id are posted as empty strings, so observers of these two
            // never get null.
            videoSentenceLiveData.postValue(createProtectedResultDto.videoSentence ?: "")
            protectedIdLiveData.postValue(createProtectedResultDto.id ?: "")
            // Progress is cleared only after all three results are posted.
            setProgressFlag(false)
        }

        private fun handleFailure(failure: Failure) {
            showFailure(failure)
        }
    }

    private inner class ResetPinAction {

        suspend fun runSuspend(){
            setProgressFlag(true)
            profileRepository.performProtectedAction(CreateProtectedRequestAction.RESET_TRANSACTION_PIN)
                .fold(::handleFailure, ::handleSuccess)
        }

        private fun handleSuccess(it: CreateProtectedResultDto) {
            resetPinResultLiveData.postValue(it)
            setProgressFlag(false)
        }

        private fun handleFailure(it: Failure) {
            showFailure(it)
        }
    }

    /**
     * Runs any protected action. Unlike ResetPinAction it does not set progress itself, but it
     * clears progress on success.
     */
    private inner class ProtectedAction constructor(private val action: CreateProtectedRequestAction) {

        suspend fun runSuspend(){
            profileRepository.performProtectedAction(action)
                .fold(::handleFailure, ::handleSuccess)
        }

        private fun handleSuccess(it: CreateProtectedResultDto) {
            protectedActionResultLiveData.postValue(it)
            setProgressFlag(false)
        }

        private fun handleFailure(it: Failure) {
            showFailure(it)
        }
    }

    private inner class LatestCreditScoreFetch  {

        suspend fun runSuspend(){
            // The null argument is passed through as it stands.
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
     * Uses the same call as UserProfileRefresh. The two differ only on failure: this one posts to
     * loadingFailedLiveData, the refresh clears progress.
     */
    private inner class UserProfileFetch {

        suspend fun runSuspend(){
            profileRepository.fetchClosingStatus().fold(::handleFailure, ::handleSuccess)
        }

        private fun handleSuccess(userProfileDto: UserProfileDto) {
            // The loaded flag is posted before the profile data. With postValue, each LiveData
            // delivers only its latest value once it reaches the main thread.
            userProfileLoadedLiveData.postValue(true)
            userProfileLiveData.postValue(userProfileDto)
            profileInfoLiveData.postValue(userProfileDto)
        }

        private fun handleFailure(failure: Failure) {
            showFailure(failure)
            loadingFailedLiveData.postValue(false)
        }
    }

    private inner class UserProfileRefresh {
        suspend fun runSuspend(){
            profileRepository.fetchClosingStatus().fold(::handleFailure, ::handleSuccess)
        }

        private fun handleSuccess(userProfileDto: UserProfileDto) {
            userProfileLoadedLiveData.postValue(true)
            userProfileLiveData.postValue(userProfileDto)
            profileInfoLiveData.postValue(userProfileDto)
        }

        private fun handleFailure(failure: Failure) {
            showFailure(failure)
            setProgressFlag(false)
        }
    }

    private inner class ReportListFetch {

        suspend fun runSuspend(){
            transactionReportRepository.getProvinces()
                .fold(::handleFailure, ::handleSuccess)
        }

        private fun handleSuccess(reportList: List<Report?>?) {
            // A null list keeps the last posted list, but progress is cleared either way.
            if (reportList != null) {
                reportListLiveData.postValue(reportList)
            }
            setProgressFlag(false)
        }

        private fun handleFailure(failure: Failure) {
            showFailure(failure)
        }
    }
}
