/*
 * Holds one suspend function object per broker request, each wrapping a single repository call
 * made for a BrokerViewModel. Each folds the call's result: a failure goes to the view model's
 * onFailure, and a success is posted to one of the view model's LiveData fields before the
 * progress flag is cleared. postValue hands the value over to the main thread, so posting works
 * from whatever thread the call finishes on. The report loader is the exception: it posts nothing
 * and only replaces the view model's paged flow.
 */
package digital.neobank.features.broker

import digital.neobank.core.exception.Failure
import kotlinx.coroutines.CoroutineScope

internal class BrokerCustomerFundSuspend(
    private val viewModel: BrokerViewModel,
    private val id: String,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used; the repository call is awaited directly and its result folded, with
     * the left side as failure and the right side as success.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.downloadContract(id)
            .fold({ failure -> onFailure(failure) }, { result -> onSuccess(result) })
    }

    private fun onFailure(failure: Failure) {
        // The failure is handed on unchanged, and nothing is posted to _fundActionResult.
        viewModel.onFailure(failure)
    }

    private fun onSuccess(result: BrokerCustomerFundDto) {
        viewModel._fundActionResult.postValue(result)
        // Cleared only after the value is posted, and only on success; the failure path does not
        // touch it here.
        viewModel.setProgressFlag(false)
    }
}

/**
 * Calls resendSejamOtp for the id; success carries no data, so the Unit posted to _fundOtpEvent
 * only signals that the call succeeded.
 */
internal class ConfirmCoroutine(
    private val viewModel: BrokerViewModel,
    private val id: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.resendSejamOtp(id)
            .fold({ failure -> onFailure(failure) }, { result -> onSuccess(result) })
    }

    private fun onFailure(failure: Failure) {
        viewModel.onFailure(failure)
    }

    private fun onSuccess(result: Unit) {
        viewModel._fundOtpEvent.postValue(result)
        viewModel.setProgressFlag(false)
    }
}

internal class DownloadCertificateSuspend(
    private val viewModel: BrokerViewModel,
    private val id: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.fetchContractDetails(id)
            .fold({ failure -> onFailure(failure) }, { result -> onSuccess(result) })
    }

    private fun onFailure(failure: Failure) {
        viewModel.onFailure(failure)
    }

    private fun onSuccess(result: DownloadCustomerFundCertificateResponseDto) {
        viewModel._certificateDownloadEvent.postValue(result)
        viewModel.setProgressFlag(false)
    }
}

internal class DownloadContractSuspend(
    private val viewModel: BrokerViewModel,
    private val id: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.fetchSejamStatus(id)
            .fold({ failure -> onFailure(failure) }, { result -> onSuccess(result) })
    }

    private fun onFailure(failure: Failure) {
        viewModel.onFailure(failure)
    }

    private fun onSuccess(result: DownloadCustomerFundContractResponseDto) {
        viewModel._contractDownloadEvent.postValue(result)
        viewModel.setProgressFlag(false)
    }
}

/**
 * Returns the same response type as SaveUnitSuspend but posts it to _fundReceiptEvent, so the
 * observers of each event see only the answers to their own request.
 */
internal class SaveUnitCoroutine(
    private val viewModel: BrokerViewModel,
    private val id: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.fetchBrokerStatus(id)
            .fold({ failure -> onFailure(failure) }, { result -> onSuccess(result) })
    }

    private fun onFailure(failure: Failure) {
        viewModel.onFailure(failure)
    }

    private fun onSuccess(result: SaveUnitRequestResponse) {
        viewModel._fundReceiptEvent.postValue(result)
        viewModel.setProgressFlag(false)
    }
}

internal class RequestReceiptCoroutine(
    private val viewModel: BrokerViewModel,
    private val id: String, private val requestType: ReceiptRequestType?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The request type may be null and is passed on as it is.
        viewModel.repository.requestReceipt(id, requestType)
            .fold({ failure -> onFailure(failure) }, { result -> onSuccess(result) })
    }

    private fun onFailure(failure: Failure) {
        viewModel.onFailure(failure)
    }

    private fun onSuccess(result: RequestReceiptResponse) {
        viewModel._fundStatusEvent.postValue(result)
        // Unlike the other requests, success here also clears loadingState as well as the progress
        // flag.
        viewModel.loadingState.postValue(false)
        viewModel.setProgressFlag(false)
    }
}

internal class SaveUnitSuspend(
    private val viewModel: BrokerViewModel,
    private val id: String, private val amount: Long, private val otp: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The amount and the one-time code travel together in one SaveUnitRequestDto.
        viewModel.repository.saveUnit(id, SaveUnitRequestDto(amount, otp))
            .fold({ failure -> onFailure(failure) }, { result -> onSuccess(result) })
    }

    private fun onFailure(failure: Failure) {
        viewModel.onFailure(failure)
    }

    private fun onSuccess(result: SaveUnitRequestResponse) {
        viewModel._fundActionsEvent.postValue(result)
        viewModel.setProgressFlag(false)
    }
}

internal class BrokerContractSuspend(
    private val viewModel: BrokerViewModel,
    private val id: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.fetchWaitingInvoice(id)
            .fold({ failure -> onFailure(failure) }, { result -> onSuccess(result) })
    }

    private fun onFailure(failure: Failure) {
        viewModel.onFailure(failure)
    }

    private fun onSuccess(result: GetBrokerContractResponseDto) {
        viewModel._contractEvent.postValue(result)
        viewModel.setProgressFlag(false)
    }
}

/**
 * The only request in this group that takes no id argument.
 */
internal class BrokerIntroSuspend(
    private val viewModel: BrokerViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.getSejamInquiry()
            .fold({ failure -> onFailure(failure) }, { result -> onSuccess(result) })
    }

    private fun onFailure(failure: Failure) {
        viewModel.onFailure(failure)
    }

    private fun onSuccess(result: BrokerIntroResponseDto) {
        viewModel._fundCategoriesEvent.postValue(result)
        viewModel.setProgressFlag(false)
    }
}

/**
 * Its CancellationEstimatedAmount is the type BrokerDecreaseFundFragment's by-units handler takes,
 * pairing the typed units with the estimated amount.
 */
internal class CancellationAmountSuspend(
    private val viewModel: BrokerViewModel,
    private val id: String, private val amount: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.increaseInvoice(id, amount)
            .fold({ failure -> onFailure(failure) }, { result -> onSuccess(result) })
    }

    private fun onFailure(failure: Failure) {
        viewModel.onFailure(failure)
    }

    private fun onSuccess(result: CancellationEstimatedAmount) {
        viewModel._fundTransactionsState.postValue(result)
        viewModel.setProgressFlag(false)
    }
}

/**
 * Its CancellationEstimatedNumberOfUnits is the type the sale screen's by-amount handler takes; a
 * zero unit count there stops the sale with an error.
 */
internal class CancellationUnitsSuspend(
    private val viewModel: BrokerViewModel,
    private val id: String, private val amount: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.withdrawFunds(id, amount)
            .fold({ failure -> onFailure(failure) }, { result -> onSuccess(result) })
    }

    private fun onFailure(failure: Failure) {
        viewModel.onFailure(failure)
    }

    private fun onSuccess(result: CancellationEstimatedNumberOfUnits) {
        viewModel._cancelUnitsEstimateEvent.postValue(result)
        viewModel.setProgressFlag(false)
    }
}

/**
 * Stores the repository's paged flow for the query in _customerFundActionsFlow; it posts no value
 * and leaves the progress flag as it is.
 */
internal class BrokerReportSuspend(
    private val unused: Any?,
    private val query: BrokerReportRequestDto,
    private val viewModel: BrokerViewModel,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // The cast checks only that the result is a Flow; its element type is not checked here.
        viewModel._customerFundActionsFlow =
            viewModel.repository.fetchBrokerReports(query) as kotlinx.coroutines.flow.Flow<androidx.paging.PagingData<CustomerFundActionsItem>>
    }
}
