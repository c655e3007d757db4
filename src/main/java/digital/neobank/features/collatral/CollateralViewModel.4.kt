/*
 * Fetches collateral and e-promissory-note data through the two repositories and publishes each
 * result in its own LiveData for observers. Each fetch runs inside launch and folds the repository
 * result. A failure goes to onFailure; a success is stored in the matching field and the progress
 * flag is cleared. Paged fund-collateral contracts are collected into a private LiveData that is
 * exposed read-only, and two flows provide one-second timers.
 */
package digital.neobank.features.collatral

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import digital.neobank.features.collatral.brokersAsCollatral.GetFundCollateralRequestProgressResponse
import digital.neobank.features.collatral.brokersAsCollatral.GetUserLastFundCollateralResponse
import digital.neobank.features.collatral.brokersAsCollatral.UserFundCollateralItem
import digital.neobank.features.profile.newEPromissoryNote.EPromissoryNoteRepository
import digital.neobank.features.profile.newEPromissoryNote.GetLastEpnResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow

class CollateralViewModel constructor(
    private val collateralRepository: CollateralRepository,
    private val ePNRepository: EPromissoryNoteRepository
) : BaseViewModel() {

    fun getCheckStatus(contractId: String) = launch {
        val response = collateralRepository.getFundCollateral(contractId)
        // fold takes the failure handler first and the success handler second; the lambda
        // parameter named response shadows the outer response.
        response.fold(
            { failure ->
                onFailure(failure)
            },
            { response ->
                run {
                    submitStatus.value = response
                    setProgressFlag(false)
                }
            })
    }

    fun getHintsDayCheque(daysNeed: Int) = launch {
        val response = collateralRepository.getChequeHints()
        response.fold(
            { failure -> onFailure(failure) },
            {
                setProgressFlag(false)
                // The cheque hints returned by getChequeHints are stored in otpResult.
                otpResult.value = it
            })
    }

    fun getLastEpn() = launch {
        val response = ePNRepository.getLastEpn()
        response.fold(
            { failure -> onFailure(failure) },
            {
                setProgressFlag(false)
                // The last e-promissory note from ePNRepository is stored in collateralStatuses.
                collateralStatuses.value = it
            })
    }

    val submitStatus = MutableLiveData<UserFundCollateralItem>()
    val otpResult = MutableLiveData<HintsChequesResponse>()
    val collateralStatuses = MutableLiveData<GetLastEpnResponse>()
    val contractSignStatus = MutableLiveData<GetUserLastFundCollateralResponse>()
    val uploadChequeImages = MutableLiveData<FundCollateralBaseResponse>()
    val guaranteeStatus = MutableLiveData<GetFundCollateralRequestProgressResponse>()
    val collateralTypesData = MutableLiveData<Pair<PagingData<GetUserFundCollateralListResponse>, Boolean>>()
    /**
     * Only this class writes the paged contracts; observers read the same object through
     * collateralContracts.
     */
    private val contractEvents: MutableLiveData<PagingData<GetUserFundCollateralsResponse>> = MutableLiveData()
    val collateralContracts: LiveData<PagingData<GetUserFundCollateralsResponse>> = contractEvents

    fun getLastFundCollateral() = launch {
        // Only this fetch turns the progress flag on itself; the other fetches here only clear it
        // on success.
        setProgressFlag(true)

        val response = collateralRepository.getLastFundCollateral()
        response.fold(
            { failure -> onFailure(failure) },
            {
                run {
                    contractSignStatus.value = it
                    setProgressFlag(false)
                }
            }
        )
    }

    fun getUserFundCollateral() = launch {
        // cachedIn keeps loaded pages in viewModelScope, and collectLatest keeps this coroutine
        // collecting, so each new PagingData replaces the LiveData value.
        collateralRepository.toFundCollateralItems(null)
            .cachedIn(viewModelScope).collectLatest {
                contractEvents.value = it
            }
    }

    /**
     * epn may be null and is passed to the repository unchanged.
     */
    fun getNextFundCollateralAction(contractId: Long, epn : String?) = launch {
        val response = collateralRepository.getNextFundCollateralAction(contractId, epn)
        response.fold(
            { failure -> onFailure(failure) },
            {
                run {
                    guaranteeStatus.value = it
                    setProgressFlag(false)
                }
            }
        )
    }

    // Emits the remaining seconds from the given value down to zero, one per second.
    fun countDownTimer(seconds: Long) = flow {
        // The delay comes before the emit, so seconds = 3 gives 3, 2, 1, 0 at one-second steps
        // over four seconds; a negative start gives an empty range and no emissions.
        for (second in seconds downTo 0) {
            delay(1000L)
            emit(second)
        }
    }

    // Emits 1 to 12, one per second.
    fun secondsTicker() = flow {
        // 1 until 13 excludes 13, and each value waits one second before it is emitted, so 12
        // arrives after twelve seconds.
        for (second in 1 until 13) {
            delay(1000L)
            emit(second)
        }
    }
}
