package digital.neobank.features.carServices

import androidx.paging.PagingData
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

suspend fun loadVehicleDelete(showProgress: Boolean, plateType: String) {
    flipProgressFlag(showProgress)
    // The repository call runs on Dispatchers.IO, and emission resumes on the caller's context.
    val result = withContext(Dispatchers.IO) { carServicesRepository.deleteUserVehicle(plateType) }
    // The progress flag is cleared on both branches, so the indicator never stays on after a
    // failure or a success.
    result.fold({
        // handleFailure already clears the flag, so the following flipProgressFlag(false) repeats
        // that step.
        handleFailure(it)
        flipProgressFlag(false)
    }) {
        deleteEventsFlow.emit(Result.Success(it))
        flipProgressFlag(false)
    }
}

suspend fun loadReceipt(showProgress: Boolean, typicalLongNullable: String) {
    flipProgressFlag(showProgress)
    val result = withContext(Dispatchers.IO) { carServicesRepository.generateTransactionReceipt(typicalLongNullable) }
    result.fold({
        handleFailure(it)
        flipProgressFlag(false)
    }) {
        receiptEventsFlow.emit(it)
        flipProgressFlag(false)
    }
}

private suspend fun loadPaymentDetails(
    showProgress: Boolean,
    typicalLongNullable: GetCarServicePaymentDetailsRequest,
) {
    flipProgressFlag(showProgress)
    val result = withContext(Dispatchers.IO) { carServicesRepository.getCarServicePaymentDetails(typicalLongNullable) }
    result.fold({
        handleFailure(it)
        flipProgressFlag(false)
    }) {
        detailsEventsFlow.emit(it)
        flipProgressFlag(false)
    }
}

private suspend fun loadPlateAlphabets(
    showProgress: Boolean,
    typicalLongNullable: String,
) {
    flipProgressFlag(showProgress)
    val result = withContext(Dispatchers.IO) { carServicesRepository.getPlateAlphabets(typicalLongNullable) }
    result.fold({
        handleFailure(it)
        flipProgressFlag(false)
    }) {
        plateEventsFlow.emit(it)
        flipProgressFlag(false)
    }
}

/**
 * Each collected page turns the progress flag off before emitting, so the indicator clears as soon
 * as any page arrives. The showProgress value is not applied here; it travels with the page to
 * filtersState.
 */
private fun loadPagingList(showProgress: Boolean) = FlowCollector<PagingData<CarServiceItem>> {
    flipProgressFlag(false)
    filtersState.emit(it to showProgress)
}

private fun loadVehiclesPagingList(showProgress: Boolean) =
    FlowCollector<PagingData<UserVehicleItem>> {
        flipProgressFlag(false)
        vehiclesFiltersState.emit(it to showProgress)
    }

/**
 * Sets failureMessage to the failure's message and always turns progress off.
 */
private fun handleFailure(it: Failure) {
    failureMessage.value = it.message
    flipProgressFlag(false)
}
