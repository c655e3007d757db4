package digital.neobank.features.loans.installmentLoan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.util.PreferenceManager
import digital.neobank.features.advanceMoney.AdvanceMoneyRepository
import digital.neobank.features.advanceMoney.AssessmentOnProductResponseDto
import digital.neobank.features.advanceMoney.GetInstallmentLoanInitialReceiptInfoResponse
import digital.neobank.features.advanceMoney.InstallmentLoanOverviewResponse
import digital.neobank.features.advanceMoney.RequestCategory
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Each screen state sits in a private MutableLiveData and is exposed only as read-only LiveData,
 * so only this class can post values.
 */
@HiltViewModel
class InstallmentLoanViewModel @Inject constructor(
    private val preferenceManager: PreferenceManager,
    private val advanceMoneyRepository: AdvanceMoneyRepository
) : BaseViewModel() {

    private val _overviewInstallmentLiveData =
        MutableLiveData<InstallmentLoanOverviewResponse>()

    val installmentOverviewLiveData: LiveData<InstallmentLoanOverviewResponse>
        get() = _overviewInstallmentLiveData


    private val _assessmentLiveData =
        MutableLiveData<AssessmentOnProductResponseDto>()

    val assessmentLiveData: LiveData<AssessmentOnProductResponseDto>
        get() = _assessmentLiveData

    private val _installmentHistoryLiveData =
        MutableLiveData<List<RequestedOrActiveLoanInfo>>()

    val installmentHistoryLiveData: LiveData<List<RequestedOrActiveLoanInfo>>
        get() = _installmentHistoryLiveData


    private val _installmentReceiptLiveData =
        MutableLiveData<GetInstallmentLoanInitialReceiptInfoResponse>()

    val installmentReceiptLiveData: LiveData<GetInstallmentLoanInitialReceiptInfoResponse>
        get() = _installmentReceiptLiveData

    private val _installmentLoanInfoLiveData = MutableLiveData<LoanInfoResponse>()
    val loanInfoLiveData: LiveData<LoanInfoResponse>
        get() = _installmentLoanInfoLiveData


    fun getAssessment(productId: Long) {
        viewModelScope.launch {
            // The progress flag is cleared only on success. A null response keeps the previous
            // assessment in place instead of posting null.
            advanceMoneyRepository.getAssessment(productId).fold({ failure ->
                onFailure(failure)
            }, { response ->
                if (response != null) {
                    _assessmentLiveData.value = response
                }
                setProgressFlag(false)
            })
        }
    }

    /**
     * This suspends in the caller's scope rather than viewModelScope, so cancelling the caller
     * cancels the request. Progress is shown before the call starts.
     */
    suspend fun assignLoanToProduct(productId: String, settlementPeriodId: String) {
        setProgressFlag(true)
        advanceMoneyRepository.assignLoanToProduct(
        ).fold({ failure ->
            onFailure(failure)
        }, { response ->
            setProgressFlag(false)
        })
    }

    fun getRequestHistory(requestCategory: RequestCategory, status: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            advanceMoneyRepository.getInstallmentHistory(requestCategory, status)
                .fold({ failure ->
                    onFailure(failure)
                }, { response ->
                    _installmentHistoryLiveData.value = response.installmentRequestHistoryList
                    setProgressFlag(false)
                })
        }


    }

    fun getInitialReceiptInfo(
        productId: String,
        settlementPeriodId: String,
        requestId: String
    ) {
        setProgressFlag(true)
        viewModelScope.launch {
            // The progress flag is cleared before the receipt is posted, so observers see loading
            // end first.
            advanceMoneyRepository.getSettlementDetails(productId, settlementPeriodId, requestId)
                .fold({ failure ->
                    onFailure(failure)
                }, { response ->
                    setProgressFlag(false)
                    // The request ids are copied onto the response so observers of the receipt get
                    // them along with it.
                    response.productId = productId
                    response.settlementPeriodId = settlementPeriodId
                    _installmentReceiptLiveData.value = response
                })
        }

    }

    /**
     * The product id is kept in preferences, so it outlives this view model and is shared with
     * anything else reading the same preference.
     */
    fun getProductId() = preferenceManager.installmentLoanProductId

    fun setProductId(id: String) {
        preferenceManager.installmentLoanProductId = id
    }


    fun getLoanOverview(requestCategory: RequestCategory?) {
        setProgressFlag(true)
        viewModelScope.launch {
            // A null category sends a null name; otherwise the enum constant's name is sent.
            advanceMoneyRepository.getLoanOverview(requestCategory?.name).fold({ failure ->
                onFailure(failure)
            }, { response: InstallmentLoanOverviewResponse? ->
                setProgressFlag(false)
                // The response is nullable and is posted as is, so observers must handle null.
                _overviewInstallmentLiveData.value = response
            })
        }


    }


    fun getLoanInfo(productId: String, settlementPeriodId: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            advanceMoneyRepository.getLoanInfo(
                productId,
                settlementPeriodId
            ).fold({ failure ->
                onFailure(failure)
            }, { response ->
                _installmentLoanInfoLiveData.value = response
                setProgressFlag(false)
            })
        }
    }


}
