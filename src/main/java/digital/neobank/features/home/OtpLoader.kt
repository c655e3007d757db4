package digital.neobank.features.home

import androidx.lifecycle.viewModelScope
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.CreateResetTransactionPinResponse
import digital.neobank.features.profile.OtpLine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OtpLoader(private val homeViewModel: HomeViewModel, private val otpLine: OtpLine) {
    suspend fun runCoroutine(scope: CoroutineScope) {
        // Progress is set before the request; only the success path clears it, so a failure leaves
        // it on.
        homeViewModel.setProgressFlag(true)
        homeViewModel.homeDataSource.submitOtp(otpLine).fold({ onOtpFailure(homeViewModel, it) }, { onOtpCreated(homeViewModel, it) })
    }

    private fun onOtpFailure(homeViewModel: HomeViewModel, failure: Failure) {
        homeViewModel.onFailure(failure)
    }

    private fun onOtpCreated(homeViewModel: HomeViewModel, transactionPinResponse: CreateResetTransactionPinResponse) {
        // The transaction id and flow emission happen in a later Main coroutine, so
        // otpResponseLiveData is set before they run.
        homeViewModel.viewModelScope.launch(Dispatchers.Main) {
            // A null id is stored as an empty string.
            homeViewModel.setTransactionId(transactionPinResponse.id.orEmpty())
            homeViewModel.otpResponseFlow.emit(transactionPinResponse)
        }
        homeViewModel.otpResponseLiveData.value = transactionPinResponse
        homeViewModel.setProgressFlag(false)
    }
}
