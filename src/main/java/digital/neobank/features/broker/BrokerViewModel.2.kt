package digital.neobank.features.broker

import androidx.lifecycle.viewModelScope
import digital.neobank.core.exception.Failure
import digital.neobank.features.profile.digitalSignature.GetLastRequestUserDigitalSignatureResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BrokerViewModel : BaseViewModel() {

    suspend fun loadTotalFundAmount() {
        // Shares fetchBrokerIntro with loadFundsWithRefresh but only the summed total is kept; the
        // list itself is dropped.
        peekRepository().fetchBrokerIntro().fold(::totalAmountFailure, ::totalAmountSuccess)
    }

    private fun totalAmountFailure(failure: Failure) {
        handleFailure(failure)
        // Only failure clears the loading state here; the success path clears the progress flag
        // instead.
        getLoadingState().o(false)
    }

    private fun totalAmountSuccess(response: List<GetFundListResponseDto>) {
        // Sums customerTotalAmountInFund over every fund; an empty list yields 0, and that 0 is
        // still published. Funds holding 1500 and 2500 give 4000.
        var totalAmount = 0L
        if (response.isNotEmpty()) {
            response.forEach {
                totalAmount += it.customerTotalAmountInFund
            }
        }
        peekFundTotalAmount().o(totalAmount)
        setProgressFlag(false)
    }

    suspend fun loadFundsList() {
        peekRepository().loadBrokerSummary().fold(::fundsListFailure, ::fundsListSuccess)
    }

    private fun fundsListSuccess(response: List<GetFundListResponse>) {
        peekFundOrderEvent().o(response)
        setProgressFlag(false)
    }

    private fun fundsListFailure(failure: Failure) {
        handleFailure(failure)
    }

    suspend fun loadLastDigitalSignature() {
        peekDigitalSignatureRepository()
            .getLastDigitalSignature()
            .fold(::lastDigitalSignatureFailure, ::lastDigitalSignatureSuccess)
    }

    private fun lastDigitalSignatureSuccess(signature: GetLastRequestUserDigitalSignatureResponse) {
        // Here the progress flag is cleared before the signature is published, unlike the other
        // success handlers, which publish first.
        setProgressFlag(false)
        peekFundSejamEnabled().o(signature)
    }

    private fun lastDigitalSignatureFailure(failure: Failure) {
        handleFailure(failure)
    }

    suspend fun loadEstimatedUnits(
        fundISIN: String,
        totalPrice: Long
    ) {
        peekRepository().releaseUnit(fundISIN, totalPrice)
            .fold(::estimatedUnitsFailure, ::estimatedUnitsSuccess)
    }

    private fun estimatedUnitsFailure(failure: Failure) {
        handleFailure(failure)
    }

    private fun estimatedUnitsSuccess(estimatedNumberOfUnits: EstimatedNumberOfUnits) {
        peekFundDocumentEvent().o(estimatedNumberOfUnits)
        setProgressFlag(false)
    }

    suspend fun loadFundDetails(fundTrackingId: String) {
        peekRepository().verifySejamOtp(fundTrackingId)
            .fold(::fundDetailsFailure, ::fundDetailsSuccess)
    }

    private fun fundDetailsSuccess(response: FundDetailsResponseDto) {
        peekFundsErrorState().o(response)
        setProgressFlag(false)
    }

    private fun fundDetailsFailure(failure: Failure) {
        handleFailure(failure)
    }

    /**
     * showLoading only decides whether the loading state is cleared after a delay on success.
     */
    suspend fun loadFundsWithRefresh(showLoading: Boolean) {
        peekRepository().fetchBrokerIntro().fold(
            ::fundsWithRefreshFailure,
            { result -> fundsWithRefreshSuccess(showLoading, result) }
        )
    }

    /**
     * Publishes the same response to both the loading-state and cache holders before the progress
     * flag is cleared.
     */
    private fun fundsWithRefreshSuccess(showLoading: Boolean, response: List<GetFundListResponseDto>) {
        peekFundListLoadingState().o(response)
        peekFundListCache().o(response)
        setProgressFlag(false)

        // When showLoading is false the loading state is left as it is; this path never sets it to
        // false.
        if (showLoading) {
            // Runs on Main after the refresh result is already published, so the list is visible
            // about 500 ms before the loading indicator is cleared.
            viewModelScope.launch(Dispatchers.Main) { hideLoadingDelayed() }
        }
    }

    private fun fundsWithRefreshFailure(failure: Failure) {
        handleFailure(failure)
        // Failure clears the loading state at once, without the 500 ms delay used on success.
        getLoadingState().o(false)
    }

    private suspend fun hideLoadingDelayed() {
        delay(500)
        getLoadingState().o(false)
    }

    suspend fun loadFundHistory(fundISIN: String) {
        peekRepository().fetchInvoice(fundISIN).fold(
            ::fundHistoryFailure,
            ::fundHistorySuccess
        )
    }

    private fun fundHistorySuccess(response: List<GetFundInvoiceResponse>) {
        peekFundOrderState().o(response)
        setProgressFlag(false)
    }

    private fun fundHistoryFailure(failure: Failure) {
        handleFailure(failure)
    }

    suspend fun loadFundCategories() {
        peekRepository().clearSession().fold(
            ::fundCategoriesFailure,
            ::fundCategoriesSuccess
        )
    }

    private fun fundCategoriesFailure(failure: Failure) {
        handleFailure(failure)
    }

    private fun fundCategoriesSuccess(response: List<GetFundCategoryResponse>) {
        peekFundActionState().o(response)
        setProgressFlag(false)
    }
}
