package digital.neobank.features.myAccounts

import android.util.Base64
import androidx.lifecycle.viewModelScope
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.CoreUiHelpers
import digital.neobank.core.util.CreateProtectedResultDto
import digital.neobank.core.util.ProtectedRequestUploadVideoDto
import kotlinx.coroutines.launch
import java.io.File

class MyAccountsViewModel() : BaseViewModel() {

    fun loadAccounts(sourceCardNumber: String, destCardNumber: String) {
        viewModelScope.launch { LoadAccountsAction(sourceCardNumber, destCardNumber).execute() }
    }

    private inner class LoadAccountsAction(
        private val sourceCardNumber: String,
        private val destCardNumber: String
    ) {
        /**
         * The source and destination card numbers are passed to searchDestinations; success
         * publishes the list and clears progress, failure goes to handleFailure.
         */
        suspend fun execute() = repository.searchDestinations(sourceCardNumber, destCardNumber).either(::failureCallback, ::accountsCallback)
        private fun failureCallback(failure: Failure) = onFailure(failure)
        private fun accountsCallback(list: List<TransferListItemDto>) {
            successEvent.value = list
            progress.value = false
        }
    }

    fun removeAccount(id: Long) {
        viewModelScope.launch { RemoveAccountAction(id).execute() }
    }

    fun uploadVideo(videoPath: String) {
        viewModelScope.launch { UploadVideoAction(videoPath).execute() }
    }

    private inner class UploadVideoAction(private val videoInput: String) {
        suspend fun execute() {
            // Throws if the file cannot be encoded or no page event has been set, because both use
            // !!. The page event must hold a CreateProtectedResultDto or the cast throws; a null
            // id is sent as an empty string.
            val videoRequestDto = ProtectedRequestUploadVideoDto(CoreUiHelpers.encodeFileBase64(File(videoInput), Base64.NO_WRAP)!!, (pageEvent.value!! as CreateProtectedResultDto).id ?: "", "video/mp4")
            val result = repository.uploadClosingVideo(videoRequestDto)
            result.either(::onFailure, ::uploadCallback)
        }

        /**
         * Any result payload counts as success. Progress is cleared here, but this action never
         * sets it to true itself.
         */
        private fun uploadCallback(any:Any?) {
            messageEvent.value = true
            progress.value = false
        }

    }

    private inner class RemoveAccountAction(private val id: Long) {
        suspend fun execute() {
            // Progress is set before the call so the UI shows loading for the whole request; only
            // the success path clears it here.
            progress.value = true
            val result =
                repository.setDefaultBankAccount(id)
            result.either(::failureCallback, ::successCallback)
        }

        private fun successCallback(data: Unit) {
            // Success is reported through tags, not successEvent, so observers of the list are not
            // triggered.
            tags.value = true
            progress.value = false
        }

        private fun failureCallback(failure: Failure) = onFailure(failure)
    }

    fun archiveAccount(id: Long) {
        viewModelScope.launch { ArchiveAccountAction(id).execute() }
    }

    private inner class ArchiveAccountAction(private val id: Long) {
        suspend fun execute() {
            progress.value = true
            repository.setWithdrawalDefault(id)
                .either(::failureCallback, ::successCallback)
        }

        private fun failureCallback(failure: Failure) = onFailure(failure)
        private fun successCallback(unit: Unit) {
            // Success is reported through errors as true, so observers must read it as completion,
            // not failure.
            errors.value = true
            progress.value = false
        }
    }

    fun updateShowBalanceSetting(isFavorite: Boolean, accNumber: String) {
        viewModelScope.launch { UpdateShowBalanceAction(isFavorite, accNumber).execute() }
    }

    private inner class UpdateShowBalanceAction(
        private val isFavorite: Boolean,
        private val accNumber: String
    ) {
        suspend fun execute() {
            progress.value = true

            // The account number travels separately from the request body, which carries only the
            // flag.
            repository.updateShowBalanceSetting(
                UpdateAccountShowBalanceSettingRequestDto(isFavorite),
                accNumber
            )
                .either(::failureCallback, ::successCallback)
        }

        private fun failureCallback(failure: Failure) = onFailure(failure)
        private fun successCallback(unit: Unit) {
            refreshEvent.value = true
            progress.value = false
        }
    }

}
