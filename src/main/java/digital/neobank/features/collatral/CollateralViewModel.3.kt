/*
 * Loads collateral data from three sources (the collateral repository, the advance-money service
 * and the digital-signature repository) and publishes each result into its own LiveData holder.
 * Each load method launches a coroutine in viewModelScope. It folds the returned result, sending
 * failures to onFailure from BaseViewModel and storing successes in a holder, usually clearing the
 * progress flag as well. selectedFundId is shared state: the wage and submit calls read it and
 * stop when it is null, so a fund must be chosen before calling them. Paging data is collected as
 * a stream rather than fetched once.
 */
package digital.neobank.features.collatral

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import digital.neobank.core.base.BaseViewModel
import digital.neobank.features.advanceMoney.AdvanceMoneyService
import digital.neobank.features.collatral.brokersAsCollatral.BrokerCollateralItemsListResponse
import digital.neobank.features.collatral.brokersAsCollatral.FundCollateralSubmitResponse
import digital.neobank.features.collatral.brokersAsCollatral.GetFoundCollateralContractResponse
import digital.neobank.features.collatral.brokersAsCollatral.GetFundCollateralWageResponse
import digital.neobank.features.collatral.brokersAsCollatral.IntroType
import digital.neobank.features.profile.digitalSignature.DigitalSignatureRepository
import digital.neobank.features.profile.digitalSignature.GetLastRequestUserDigitalSignatureResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class CollateralViewModel(
    private val collateralRepository: CollateralRepository,
    private val advanceMoneyService: AdvanceMoneyService,
    private val digitalSignatureRepository: DigitalSignatureRepository
) : BaseViewModel() {

    /**
     * Read by fetchFundCollateralWage and submitFundCollateral; while it is null, both return
     * without calling the repository or publishing anything.
     */
    var selectedFundId: String? = null

    /**
     * Star-projected, so one holder can carry paging emissions of whatever item type the passed
     * flow produces.
     */
    private val pagingData = MutableLiveData<PagingData<*>>()
    private val fundCollateralWage = MutableLiveData<GetFundCollateralWageResponse>()
    private val chequeRequest = MutableLiveData<ChequeRequest>()
    private val userCollateralsReport = MutableLiveData<GetUserCollateralsReportResponse>()
    /**
     * Receives the list only from loads requested with hideTour set, so its observers fire for
     * those calls alone.
     */
    private val collateralListOnRefresh = MutableLiveData<List<Any?>>()
    private val collateralList = MutableLiveData<List<Any?>>()
    private val collateralListForSelection = MutableLiveData<List<Any?>>()
    private val firstAdvanceMoneyItem = MutableLiveData<Any?>()
    private val lastRequestDigitalSignature = MutableLiveData<GetLastRequestUserDigitalSignatureResponse>()
    private val foundCollateralContract = MutableLiveData<GetFoundCollateralContractResponse>()
    private val brokerCollateralItems = MutableLiveData<BrokerCollateralItemsListResponse>()
    private val fundCollateralSubmit = MutableLiveData<FundCollateralSubmitResponse>()

    fun fetchFundCollateralWage(amount: String) {
        viewModelScope.launch {
            // Nothing to request until a fund has been selected
            val fundId = selectedFundId ?: return@launch
            // The amount is forwarded as the caller's string, unparsed; the first lambda handles
            // the failure side and the second the success value.
            collateralRepository.getFundCollateralWage(fundId, amount).fold(
                { onFailure(it) },
                {
                    fundCollateralWage.value = it
                    setProgressFlag(false)
                }
            )
        }
    }

    fun subscribePagingData(summaryData: Flow<PagingData<*>>) {
        viewModelScope.launch {
            // collect suspends for as long as the flow keeps emitting, so this coroutine lives
            // until viewModelScope is cancelled. Each emission clears the progress flag and
            // replaces the held paging data. Calling this again starts a second collector that
            // writes to the same holder.
            summaryData.collect {
                setProgressFlag(false)
                pagingData.value = it
            }
        }
    }

    fun loadChequeData(nationalCode: String) {
        // The flag is raised on the caller's thread before the coroutine starts, whereas
        // loadCollateralContract and loadBrokerItems raise it inside the coroutine.
        setProgressFlag(true)
        viewModelScope.launch {
            collateralRepository.getChequeRequest(nationalCode).fold(
                { onFailure(it) },
                {
                    setProgressFlag(false)
                    chequeRequest.value = it
                }
            )
        }
    }

    fun loadCollateralsReport() {
        setProgressFlag(true)
        viewModelScope.launch {
            collateralRepository.getUserCollateralsReport().fold(
                { onFailure(it) },
                {
                    setProgressFlag(false)
                    userCollateralsReport.value = it
                }
            )
        }
    }

    fun loadCollateralList(hideTour: Boolean) {
        viewModelScope.launch {
            collateralRepository.getCollateralList().fold(
                { onFailure(it) },
                {
                    setProgressFlag(false)
                    // With hideTour true, all three list holders get the same list; with false,
                    // only collateralList and collateralListForSelection are updated.
                    if (hideTour) {
                        collateralListOnRefresh.value = it
                    }
                    collateralList.value = it
                    collateralListForSelection.value = it
                }
            )
        }
    }

    fun loadFirstItem() {
        viewModelScope.launch {
            // This load neither raises nor lowers the progress flag. A null or empty list leaves
            // firstAdvanceMoneyItem unchanged, so an item published by an earlier call stays
            // visible.
            advanceMoneyService.getAdvanceMoneyList().fold(
                { onFailure(it) },
                {
                    // Only the first entry of a non-empty list is published
                    if (it != null && it.isNotEmpty()) {
                        firstAdvanceMoneyItem.value = it[0]
                    }
                    false
                }
            )
        }
    }

    fun loadDigitalSignature() {
        viewModelScope.launch {
            // The progress flag is only cleared here, never raised.
            digitalSignatureRepository.getLastRequestUserDigitalSignature().fold(
                { onFailure(it) },
                {
                    setProgressFlag(false)
                    lastRequestDigitalSignature.value = it
                }
            )
        }
    }

    fun loadCollateralContract(collateralType: String, collateralValueTitle: String) {
        viewModelScope.launch {
            setProgressFlag(true)
            collateralRepository.getFoundCollateralContract(collateralType, collateralValueTitle).fold(
                { onFailure(it) },
                {
                    // The contract is published before the flag is cleared, so observers receive
                    // the data while the flag is still set.
                    foundCollateralContract.value = it
                    setProgressFlag(false)
                }
            )
        }
    }

    fun loadBrokerItems(type: IntroType) {
        viewModelScope.launch {
            setProgressFlag(true)
            // The IntroType is passed straight to the repository; each success replaces the
            // previously published items.
            collateralRepository.getBrokerCollateralItems(type).fold(
                { onFailure(it) },
                {
                    brokerCollateralItems.value = it
                    setProgressFlag(false)
                }
            )
        }
    }

    fun submitFundCollateral() {
        viewModelScope.launch {
            setProgressFlag(true)
            // Nothing to submit until a fund has been selected
            val fundId = selectedFundId ?: return@launch
            // Only the selected fund id is sent; a successful response goes to
            // fundCollateralSubmit before the flag is cleared.
            collateralRepository.submitFundCollateral(fundId).fold(
                { onFailure(it) },
                {
                    fundCollateralSubmit.value = it
                    setProgressFlag(false)
                }
            )
        }
    }
}
