package digital.neobank.features.profile

import androidx.lifecycle.viewModelScope
import digital.neobank.core.util.CheckPasswordRequestDto
import digital.neobank.core.util.CheckPasswordResponseDto
import digital.neobank.core.util.CreateProtectedRequestAction
import digital.neobank.core.util.CreateProtectedResultDto
import digital.neobank.core.util.UserDetailDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ProfileViewModel : BaseViewModel() {

    private suspend fun setTransactionPin(dto: TransactionPinSetRequestDto) {
        profileRepository.confirmTransactionPin(dto)
            .fold(::onError) { applyPinSet(dto, it) }
    }

    private fun applyPinSet(dto: TransactionPinSetRequestDto, it: Unit) {
        setProgressFlag(false)
        sharedPreferencesManager.putTransactionPin(dto.transactionPin)
        changeSejamNameState.value = true
    }

    private suspend fun checkPassword(password: String) {
        profileRepository.checkPassword(CheckPasswordRequestDto(password))
            .fold(::onError) { applyPasswordCheck(it) }
    }

    private fun applyPasswordCheck(it: CheckPasswordResponseDto?) {
        changeSejamLiftState.value = it
        setProgressFlag(false)
    }

    private suspend fun verifyEmail(dto: VerifyEmailRequestDto, isPrimary: Boolean) {
        profileRepository.verifyEmail(dto)
            .fold(::onError) { applyVerification(isPrimary, it) }
    }

    private fun applyVerification(isPrimary: Boolean, it: Unit) {
        if (isPrimary) {
            changeSejamListState.value = true
        } else {
            changeSejamMapState.value = true
        }
        setProgressFlag(false)
    }

    private suspend fun confirmTransactionPin(dto: TransactionPinSetRequestDto) {
        profileRepository.confirmTransactionPin(dto)
            .fold(::onError) { applyPinConfirm(dto, it) }
    }

    private fun applyPinConfirm(dto: TransactionPinSetRequestDto, it: Unit) {
        setProgressFlag(false)
        sharedPreferencesManager.putTransactionPinConfirm(dto.transactionPin)
        changeSejamSpiralState.value = true
    }

    private suspend fun closeAccount() {
        profileRepository.performProtectedAction(CreateProtectedRequestAction.CLOSE_ACCOUNT)
            .fold(::onError, ::onSuccess)
    }

    private fun onSuccess(response: CreateProtectedResultDto) {
        accountOptions.value = response
        changeSejamPleatState.value = response.reviewComments
        setProgressFlag(false)
    }

    private suspend fun loadCards() {
        cardsDataSource.fetchPermissions()
            .fold(::onError) { applyCards(it) }
    }

    private fun applyCards(it: List<MyCardDto>?) {
        changeSejamDrainState.value = it
        setProgressFlag(false)
    }

    private suspend fun loadLayout() {
        // The current user detail is read but not used by the request
        val dto = changeSejamRefundState.value as UserDetailDto?

        profileRepository.fetchSupportLinks()
            .fold(::onError) { applyLayout(it) }
    }

    private fun applyLayout(it: LayoutDto?) {
        if (it != null)
            changeSejamLowerState.value = it
        setProgressFlag(false)
    }

    private suspend fun loadUserDetail() {
        profileRepository.fetchUserAddress()
            .fold({
                onError(it)
                loadingState.value = false
            }) { applyUserDetail(it) }
    }

    private fun applyUserDetail(it: UserDetailDto): Job {
        changeSejamBandState.value = it
        setProgressFlag(false)
        // Hide the loading indicator shortly after the details arrive
        return viewModelScope.launch(Dispatchers.Main) {
            delay(500)
            loadingState.value = false
        }
    }
}
