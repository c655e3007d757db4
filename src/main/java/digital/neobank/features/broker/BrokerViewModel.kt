/*
 * Holds the request state for the broker screens. Most ask methods run a repository call inside
 * withViewModelScope and write the outcome into a LiveData field kept for that request, then
 * return that same field for callers to observe. There are two result styles. Some methods wrap
 * results with progress, failed and success after an API_DELAY pause. Others post the raw
 * response, call setLoading(false) on success, and send failures to handleFailure, which throws.
 * Fund actions and fund prices are paged instead, exposed as flows of PagingData.
 */
package digital.neobank.features.broker

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import digital.neobank.core.exception.Failure
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Uses only brokerRepository for data. Calling a method again writes into the same LiveData, so an
 * observer sees the newest result rather than a separate stream per call.
 */
class BrokerViewModel(private val brokerRepository: BrokerRepository) : BaseViewModel() {

    /**
     * There is one LiveData per request kind, and none of these fields is reassigned, so the
     * object an ask method returns stays the one to observe across repeated calls.
     */
    private val contractsStatusRegisterEvent = MutableLiveData<RegisterContractsStatusStateDto>()
    private val getBrokerContractEvent = MutableLiveData<GetBrokerContractResponseDto>()
    private val getActiveFundCurrentStateEvent = MutableLiveData<GetActiveFundCurrentPriceStateDto>()
    private val getTerminationFundPreviewStateEvent = MutableLiveData<GetTerminationFundPreviewStateDto>()
    private val getTerminationFundSaleEvent = MutableLiveData<CancellationEstimatedAmount>()
    private val getTerminationFundAmountEvent = MutableLiveData<CancellationEstimatedNumberOfUnits>()
    private val getBrokerCustomerFundEvent = MutableLiveData<BrokerCustomerFundDto>()
    private val getSaveUnitEvent = MutableLiveData<SaveUnitRequestResponse>()
    private val getFundCertificateEvent = MutableLiveData<DownloadCustomerFundCertificateResponseDto>()
    private val getFundContractEvent = MutableLiveData<DownloadCustomerFundContractResponseDto>()
    private val getFundHistoryEvent = MutableLiveData<DownloadCustomerFundHistoryStateDto>()
    private val getFundTrendEvent = MutableLiveData<GetFundTrendStateDto>()
    private val getFundPricesEvent = MutableLiveData<GetFundPricesStateDto>()
    private val brokerLoadingState = MutableLiveData<BrokerIntroResponseDto>()

    /**
     * This stays null until askForBrokerFundActions first assigns it. Because that assignment runs
     * in a launched coroutine, a read straight after the call may still see the earlier flow.
     */
    var customerFundActions: Flow<PagingData<CustomerFundHistoryResponseDto>>? = null
        private set
    /**
     * It starts as null so the returned StateFlow has a value before any page arrives.
     */
    private val customerFundPrice = MutableStateFlow<PagingData<CustomerFundPricesHistoryResponseDto>?>(null)
    /**
     * Holds the Job of the coroutine currently collecting fund prices, so that the next price
     * request can cancel it.
     */
    private var fundPricesJob: Job? = null


    fun askForActiveFundsCurrentPrices(dto: ActiveFundCurrentPriceDtoNew?): MutableLiveData<GetActiveFundCurrentPriceStateDto> {
        withViewModelScope(getActiveFundCurrentStateEvent) {
            // With a null dto the repository is not called and the receiver below is null.
            // Progress is then posted with an empty ActiveFundCurrentPriceDtoNew, the delay runs,
            // and no failed or success state follows.
            dto?.let { brokerRepository.getActiveFundCurrentPrice(it) }
                .apply {
                    // Progress is set only after the repository call has returned, so it shows
                    // just during the API_DELAY pause before the final state.
                    getActiveFundCurrentStateEvent.value =
                        progress(this?.data ?: ActiveFundCurrentPriceDtoNew())
                    delay(API_DELAY)

                    this?.either(
                        fnL = { failure ->
                            getActiveFundCurrentStateEvent.value = failed(failure?.message)
                        },
                        fnR = { response ->
                            getActiveFundCurrentStateEvent.value = success(response)
                        })
                }
        }
        return getActiveFundCurrentStateEvent
    }

    fun askForTerminationFundPreview(nationalCode: String, id: Long): MutableLiveData<GetTerminationFundPreviewStateDto> {
        withViewModelScope(getTerminationFundPreviewStateEvent) {
            nationalCode.let { brokerRepository.getTerminationFundPreview(nationalCode, id) }
                .apply {
                    // Unlike the active fund price request, progress here carries no payload.
                    getTerminationFundPreviewStateEvent.value = progress()
                    delay(API_DELAY)

                    this?.either(
                        fnL = { failure ->
                            getTerminationFundPreviewStateEvent.value = failed(failure?.message)
                        },
                        fnR = { response ->
                            getTerminationFundPreviewStateEvent.value = success(response)
                        })
                }
        }
        return getTerminationFundPreviewStateEvent
    }

    fun askForTerminationFundSale(nationalCode: String, unit: Long): MutableLiveData<CancellationEstimatedAmount> {
        withViewModelScope(getTerminationFundSaleEvent) {
            nationalCode.let { brokerRepository.getTerminationFundSale(nationalCode, unit) }
                .apply {
                    // A failure is not posted here but thrown through handleFailure.
                    // setLoading(false) runs only on the success branch.
                    either(
                        fnL = { failure ->
                            handleFailure(failure)
                        },
                        fnR = { response ->
                            getTerminationFundSaleEvent.value = response
                            setLoading(false)
                        })
                }
        }
        return getTerminationFundSaleEvent
    }

    /**
     * Same shape as askForTerminationFundSale, but it sends an amount and posts a
     * CancellationEstimatedNumberOfUnits as the raw response.
     */
    fun askForTerminationFundAmount(nationalCode: String, amount: Long): MutableLiveData<CancellationEstimatedNumberOfUnits> {
        withViewModelScope(getTerminationFundAmountEvent) {
            nationalCode.let { brokerRepository.getTerminationFundAmount(nationalCode, amount) }
                .apply {
                    either(
                        fnL = { failure ->
                            handleFailure(failure)
                        },
                        fnR = { response ->
                            getTerminationFundAmountEvent.value = response
                            setLoading(false)
                        })
                }
        }
        return getTerminationFundAmountEvent
    }

    fun askForNationalCodeAmountRegistration(dto: RegisterContractsStatusDto?): MutableLiveData<RegisterContractsStatusStateDto> {
        withViewModelScope(contractsStatusRegisterEvent) {
            // A null dto behaves as in askForActiveFundsCurrentPrices: progress with an empty
            // RegisterContractsStatusDto, the delay, and no final state.
            dto?.let { brokerRepository.registerContractsStatus(it) }
                .apply {
                    contractsStatusRegisterEvent.value =
                        progress(this?.data ?: RegisterContractsStatusDto())
                    delay(API_DELAY)

                    this?.either(
                        fnL = { failure ->
                            contractsStatusRegisterEvent.value = failed(failure?.message)
                        },
                        fnR = { response ->
                            contractsStatusRegisterEvent.value = success(response)
                        })
                }
        }
        return contractsStatusRegisterEvent
    }

    fun askForBrokerContract(orderId: String): MutableLiveData<GetBrokerContractResponseDto> {
        withViewModelScope(getBrokerContractEvent) {
            brokerRepository.getBrokerContract(orderId)
                .apply {
                    either(
                        fnL = { failure ->
                            handleFailure(failure)
                        },
                        fnR = { response ->
                            getBrokerContractEvent.value = response
                            setLoading(false)
                        })
                }
        }
        return getBrokerContractEvent
    }

    fun askForBrokerCustomerFund(nationalCode: String): MutableLiveData<BrokerCustomerFundDto> {
        withViewModelScope(getBrokerCustomerFundEvent) {
            brokerRepository.getBrokerFundCustomer(nationalCode)
                .apply {
                    either(
                        fnL = { failure ->
                            handleFailure(failure)
                        },
                        fnR = { response ->
                            getBrokerCustomerFundEvent.value = response
                            setLoading(false)
                        })
                }
        }
        return getBrokerCustomerFundEvent
    }


    fun askForSaveUnit(nationalCode: String, activeFundId: Long, amount: String): MutableLiveData<SaveUnitRequestResponse> {
        withViewModelScope(getSaveUnitEvent) {
            // amount travels as a String inside SaveUnitRequestDto together with activeFundId, and
            // it is neither parsed nor checked here.
            brokerRepository.saveUnit(nationalCode, SaveUnitRequestDto(activeFundId, amount))
                .apply {
                    either(
                        fnL = { failure ->
                            handleFailure(failure)
                        },
                        fnR = { response ->
                            getSaveUnitEvent.value = response
                            setLoading(false)
                        })
                }
        }
        return getSaveUnitEvent
    }

    fun askForBrokerFundCertificate(nationalCode: String): MutableLiveData<DownloadCustomerFundCertificateResponseDto> {
        withViewModelScope(getFundCertificateEvent) {
            brokerRepository.downloadCustomerFundCertificate(nationalCode)
                .apply {
                    either(
                        fnL = { failure ->
                            handleFailure(failure)
                        },
                        fnR = { response ->
                            getFundCertificateEvent.value = response
                            setLoading(false)
                        })
                }
        }
        return getFundCertificateEvent
    }

    fun askForBrokerFundContract(orderId: String): MutableLiveData<DownloadCustomerFundContractResponseDto> {
        withViewModelScope(getFundContractEvent) {
            brokerRepository.downloadCustomerFundContract(orderId)
                .apply {
                    either(
                        fnL = { failure ->
                            handleFailure(failure)
                        },
                        fnR = { response ->
                            getFundContractEvent.value = response
                            setLoading(false)
                        })
                }
        }
        return getFundContractEvent
    }

    fun askForBrokerFundHistory(orderId: String): MutableLiveData<DownloadCustomerFundHistoryStateDto> {
        withViewModelScope(getFundHistoryEvent) {
            // Progress is posted before the request starts, so it covers the network time as well
            // as the API_DELAY pause.
            getFundHistoryEvent.value = progress()
            brokerRepository.downloadCustomerFundHistory(orderId)
                .apply {
                    delay(API_DELAY)
                    this?.either(
                        fnL = { failure ->
                            getFundHistoryEvent.value = failed(failure?.message)
                        },
                        fnR = { response ->
                            getFundHistoryEvent.value = success(response)
                        })
                }
        }
        return getFundHistoryEvent
    }

    fun askForBrokerFundActions(dto: BrokerReportRequestDto) {
        viewModelScope.launch {
            try {
                // cachedIn(viewModelScope) keeps loaded pages for as long as the ViewModel scope
                // lives, so a new collector reuses them instead of starting over.
                customerFundActions = brokerRepository.getBrokerFundActions(dto)
                    .cachedIn(viewModelScope)
            } catch (e: Exception) {
                // errors are ignored and the previous list stays
            }
        }
    }

    fun askForBrokerFundPrices(dto: String?): StateFlow<PagingData<CustomerFundPricesHistoryResponseDto>?> {
        withViewModelScope(getFundPricesEvent) {
            // A null dto skips everything, and the current value of customerFundPrice is returned
            // unchanged.
            dto?.let {
                // collectLatest below does not complete by itself. The earlier collection
                // therefore has to be cancelled before this coroutine's Job takes its place;
                // otherwise two collectors would keep emitting into customerFundPrice.
                fundPricesJob?.cancel()
                fundPricesJob = coroutineContext[Job]
                getFundPricesEvent.value = progress()
                // Placeholders are off and pages hold NETWORK_PAGE_SIZE items. Pager calls the
                // factory whenever it needs a new source, and each one is built with the same dto.
                Pager(PagingConfig(enablePlaceholders = false,
                    pageSize = NETWORK_PAGE_SIZE
                ),
                    pagingSourceFactory = { BrokerPricesPagingDataSource(brokerRepository, it) }
                ).flow.catch {
                    // Errors from the upstream paging flow end in a failed state with a fixed
                    // message. Errors thrown inside collectLatest are not caught here.
                    getFundPricesEvent.value = failed("سبد قیمت خالی است")
                }.cachedIn(this).collectLatest {
                    customerFundPrice.emit(it)
                    // success is posted again for every new PagingData, not once per request.
                    getFundPricesEvent.value = success()
                }
            }
        }

        // The StateFlow is returned at once while collection goes on in the background, so
        // repeated calls hand back the same flow.
        return customerFundPrice
    }

    fun getFundTrend(): MutableLiveData<GetFundTrendStateDto> {
        withViewModelScope(getFundTrendEvent) {
            getFundTrendEvent.value = progress()
            // The argument is a fixed literal, so this request is the same for every caller.
            brokerRepository.fetchBrokerFundTrend("199654440")
                .apply {
                    delay(API_DELAY)
                    this?.either(
                        fnL = { failure ->
                            getFundTrendEvent.value = failed(failure?.message)
                        },
                        fnR = { response ->
                            getFundTrendEvent.value = success(response)
                        })
                }
        }
        return getFundTrendEvent
    }

    fun askForBrokerLoadingState(): MutableLiveData<BrokerIntroResponseDto> {
        withViewModelScope(brokerLoadingState) {
            brokerRepository.getBrokerIntro()
                .apply {
                    either(
                        fnL = { failure ->
                            handleFailure(failure)
                        },
                        fnR = { response ->
                            brokerLoadingState.value = response
                            setLoading(false)
                        })
                }
        }
        return brokerLoadingState
    }

    /**
     * Turns a failure into a thrown NeoBankNotFoundException carrying failure.toString(). The
     * throw happens inside the fnL lambda, so the loading flag is not cleared by these methods on
     * that path.
     */
    private fun handleFailure(failure: Failure) {
        throw NeoBankNotFoundException(failure.toString())
    }
}
