/*
 * Each class here wraps one call on the view model's collateralRepository and routes the result
 * through fold or foldSuspend to a CollateralPresenterCallback. On success, results are written
 * into the view model's observable fields and progressFlag is cleared; failures are forwarded to
 * viewModel.onFailure. The classes share state only through the view model: progressFlag,
 * pendingJob, contractId and the value holders. CollateralContractCreator stores the new contract
 * id through setContractId, and UserCollateralLoader reads contractId, doing nothing while it is
 * null. UserCollateralsFetcher's handler also starts a paging collector, replacing any earlier one
 * kept in pendingJob.
 */
package digital.neobank.features.collatral

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import digital.neobank.core.exception.Failure
import digital.neobank.features.collatral.brokersAsCollatral.CreateCollateralContractRequest
import digital.neobank.features.collatral.brokersAsCollatral.CreateCollateralContractResponse
import digital.neobank.features.collatral.brokersAsCollatral.GetFundCollateralOptionsResponse
import digital.neobank.features.collatral.brokersAsCollatral.GetUserFoundCollateralsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class UserCollateralsFetcher(
    private val viewModel: CollateralViewModel
) {
    //region Call
    suspend fun invokeTyped() {
        // Unlike the other loaders, this does not set progressFlag before the request, but the
        // success handler still clears it.
        val response = viewModel.collateralRepository.getCollateralHelp()
        // foldSuspend is used because the success branch, UserCollateralsHandler.invokeTyped, is
        // itself a suspend function.
        response.foldSuspend(
            CollateralPresenterCallback(viewModel, 5),
            UserCollateralsHandler(viewModel)::invokeTyped
        )
    }

    class UserCollateralsHandler(
        private val viewModel: CollateralViewModel
    ) {
        suspend fun invokeTyped(item: GetUserFoundCollateralsResponse) {
            with(viewModel) {
                // The response is published before paging starts, so observers see it even when no
                // collector is launched.
                accountData.value = item
                // The comparison with true treats null like false: paging starts when
                // showIntroductionPage is false or null and is skipped only when it is exactly
                // true.
                if (item.showIntroductionPage != true) {
                    // Cancelling the previous job first means only one collector writes
                    // contractEvents; without it, two collectors started by repeated fetches would
                    // interleave their PagingData.
                    pendingJob?.cancel()
                    // The job runs in viewModelScope, so it also stops when the view model is
                    // cleared, and it runs on the Main dispatcher.
                    pendingJob = viewModelScope.launch(Dispatchers.Main) {
                        CollateralFlowCollector(
                            viewModel = viewModel,
                            item = item
                        ).invokeTyped()
                    }
                }
                // This runs right after launch returns, without waiting for any page to load, and
                // also when paging was skipped.
                progressFlag = false
            }
        }

        class CollateralFlowCollector(
            private val viewModel: CollateralViewModel,
            private val item: GetUserFoundCollateralsResponse
        ) {
            suspend fun invokeTyped() {
                // cachedIn ties the paging cache to this collector's scope, so the cache is
                // released when the collector job is cancelled. collectLatest drops work on
                // an older PagingData when a newer one arrives.
                coroutineScope {
                    viewModel.collateralRepository.toFundCollateralItems(item).cachedIn(this)
                        .collectLatest(PagedCollateralCollector(viewModel)::invokeTyped)
                }
            }

            class PagedCollateralCollector(
                private val viewModel: CollateralViewModel
            ) {
                suspend fun invokeTyped(data: PagingData<*>) {
                    // Each new PagingData replaces the previous value, so observers only ever hold
                    // the latest stream.
                    viewModel.contractEvents.value = data
                }
            }
        }
    }
    //endregion

    //region Failure
    fun onFailure(failure: Failure) = handleFailure(failure)

    private fun handleFailure(failure: Failure) {
        viewModel.onFailure(failure)
    }
    //endregion
}

class CollateralContractCreator(
    private val viewModel: CollateralViewModel,
    private val request: CreateCollateralContractRequest
) {
    //region Call
    suspend fun invokeTyped() {
        // The flag is cleared in handleSuccess; the failure path only calls viewModel.onFailure.
        viewModel.progressFlag = true
        val response =
            viewModel.collateralRepository.createCollateralContract(request = request)
        response.fold(
            CollateralPresenterCallback(viewModel, 8),
            CollateralPresenterCallback(viewModel, 9)
        )
    }
    //endregion

    //region Success
    fun onSuccess(response: CreateCollateralContractResponse) =
        handleSuccess(response)

    private fun handleSuccess(response: CreateCollateralContractResponse) {
        with(viewModel) {
            // Storing the id here is what later lets UserCollateralLoader proceed instead of
            // returning early.
            setContractId(response.fundCollateralId)
            // The whole response is published, not only the id.
            signingStatus.value = response
            progressFlag = false
        }
    }
    //endregion

    //region Failure
    fun onFailure(failure: Failure) = handleFailure(failure)

    private fun handleFailure(failure: Failure) {
        viewModel.onFailure(failure)
    }
    //endregion
}

class UserCollateralLoader(
    private val viewModel: CollateralViewModel
) {
    //region Call
    suspend fun invokeTyped() {
        // With no stored contract id, this returns before any request, and progressFlag is left as
        // it was.
        val id = viewModel.contractId ?: return
        val response =
            viewModel.collateralRepository.cancelFundCollateral(fundCollateralId = id)
        response.fold(
            CollateralPresenterCallback(viewModel, 3),
            CollateralPresenterCallback(viewModel, 4)
        )
    }
    //endregion

    //region Success
    fun onSuccess(item: Unit) = handleSuccess(item)

    private fun handleSuccess(item: Unit) {
        with(viewModel) {
            // The value carries no data, so writing Unit acts purely as a completion signal to
            // observers.
            collateralSigned.value = item
            progressFlag = false
        }
    }
    //endregion

    //region Failure
    fun onFailure(failure: Failure) = handleFailure(failure)

    private fun handleFailure(failure: Failure) {
        viewModel.onFailure(failure)
    }
    //endregion
}

class CollateralOptionsLoader(
    private val viewModel: CollateralViewModel,
    private val fundId: Long
) {
    //region Call
    suspend fun invokeTyped() {
        // The flag is set before the suspending request, so it is already raised while the call is
        // pending.
        viewModel.progressFlag = true
        val response =
            viewModel.collateralRepository.getFundCollateralOptions(fundId = fundId)
        response.fold(
            CollateralPresenterCallback(viewModel, 10),
            CollateralPresenterCallback(viewModel, 11)
        )
    }
    //endregion

    //region Success
    fun onSuccess(item: GetFundCollateralOptionsResponse) =
        handleSuccess(item)

    private fun handleSuccess(item: GetFundCollateralOptionsResponse) {
        with(viewModel) {
            // The options response for the given fundId is published as is, with no filtering.
            contractDetails.value = item
            progressFlag = false
        }
    }
    //endregion

    //region Failure
    fun onFailure(failure: Failure) = handleFailure(failure)

    private fun handleFailure(failure: Failure) {
        viewModel.onFailure(failure)
    }
    //endregion
}

class CollateralProductsLoader(
    private val viewModel: CollateralViewModel,
    private val code: String,
    private val amount: Long?,
    private val limit: Long?,
    private val guaranteed: Boolean,
    private val isChecked: Boolean,
    private val description: String,
    private val items: java.util.ArrayList<String>
) {
    //region Call
    suspend fun invokeTyped() {
        // isChecked is passed as shouldDeleteIfExist, and amount and limit may be null and go
        // through unchanged.
        val response = viewModel.collateralRepository.calculateCollateral(
            code = code,
            amount = amount,
            limit = limit,
            guaranteed = guaranteed,
            shouldDeleteIfExist = isChecked,
            description = description,
            items = items
        )
        response.fold(
            CollateralPresenterCallback(viewModel, 1),
            CollateralPresenterCallback(viewModel, 2)
        )
    }
    //endregion

    //region Success
    fun onProductsSuccess(item: ProviderCollateralProductsResponse) =
        handleProductsSuccess(item)

    private fun handleProductsSuccess(item: ProviderCollateralProductsResponse) {
        with(viewModel) {
            // Here the flag is cleared before the value is published, the reverse of
            // CollateralOptionsLoader.
            progressFlag = false
            bankAccounts.value = item
        }
    }
    //endregion

    //region Failure
    fun onProductsFailure(failure: Failure) = handleProductsFailure(
        failure
    )

    private fun handleProductsFailure(failure: Failure) {
        viewModel.onFailure(failure)
    }
    //endregion
}

class ChequeInquiryLoader(
    private val viewModel: CollateralViewModel,
    private val serial: Long?,
    private val sayadId: String,
    private val branchCode: String
) {
    //region Call
    suspend fun invokeTyped() {
        // The request is built from the constructor values unchanged; a null serial is passed
        // through as null.
        val request = InquiryChequeRequest(
            serial = serial,
            sayadId = sayadId,
            branchCode = branchCode
        )
        val response =
            viewModel.collateralRepository.inquiryCheque(cheque = request)
        response.fold(
            CollateralPresenterCallback(viewModel, 6),
            CollateralPresenterCallback(viewModel, 7)
        )
    }
    //endregion

    //region Success
    fun onSuccess(item: InquiryChequeResponse) = handleSuccess(item)

    private fun handleSuccess(item: InquiryChequeResponse) {
        with(viewModel) {
            // The flag is cleared before guarantorList is updated, so observers of both see
            // loading end first.
            progressFlag = false
            guarantorList.value = item
        }
    }
    //endregion

    //region Failure
    fun onFailure(failure: Failure) = handleFailure(failure)

    private fun handleFailure(failure: Failure) {
        viewModel.onFailure(failure)
    }
//endregion
}
