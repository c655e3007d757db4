/*
 * Holds the broker screen's state for the UI. Each request method launches a coroutine in
 * viewModelScope and calls the matching repository method. A failure goes to handleFailure; a
 * success is written to its LiveData and then loading is cleared. The resend countdown runs on its
 * own: ResendCountdownTimer posts the whole seconds left to resendCountState and sets
 * resendCountEvent when time runs out, while isResendCodeAvailable is a cold Flow that counts
 * seconds up.
 */
package digital.neobank.features.broker

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import digital.neobank.core.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@HiltViewModel
class BrokerViewModel @Inject constructor(
    private val repository: BrokerRepository
) : BaseViewModel() {
    private val _fundTransactionsState = MutableLiveData<SaveUnitRequestResponse>()
    val fundTransactionsState: LiveData<SaveUnitRequestResponse>
        get() = _fundTransactionsState

    fun fetchBrokerStatus(sejamToken: String) {
        viewModelScope.launch {
            // On success the status response is stored before loading is turned off, so observers
            // of fundTransactionsState get the data first.
            repository.fetchBrokerStatus(sejamToken).either({ handleFailure(it) }, { response ->
                _fundTransactionsState.value = response
                showLoading(false)
            })
        }
    }

    //requestReceipt
    private val _fundStatusEvent = MutableLiveData<RequestReceiptResponse>()
    val fundStatusEvent: LiveData<RequestReceiptResponse> get() = _fundStatusEvent

    fun requestReceipt(id: String, type: ReceiptRequestType) {
        viewModelScope.launch {
            repository.requestReceipt(id, type).either({ handleFailure(it) }, { response ->
                _fundStatusEvent.value = response
                // This path clears loading by writing loadingState directly, where the other
                // success paths call showLoading(false).
                loadingState.value = false
            })
        }
    }

    //Resend Otp
    fun resendSejamOtp(id: String) {
        viewModelScope.launch {
            // fundSummaryEvent is a Unit LiveData, so a successful OTP resend only tells observers
            // that it happened and carries no data.
            repository.resendSejamOtp(id).either({ handleFailure(it) }, { result ->
                _fundSummaryEvent.value = result
                showLoading(false)
            })
        }
    }

    private val _resendCountState = MutableLiveData<Long>()
    val resendCountState: LiveData<Long> get() = _resendCountState

    private val _fundSummaryEvent = MutableLiveData<Unit>()
    val fundSummaryEvent: LiveData<Unit> get() = _fundSummaryEvent

    private val _resendCountEvent = MutableLiveData<Boolean>()
    val resendCountEvent: LiveData<Boolean>
        get() = _resendCountEvent

    /**
     * A tick comes every 200 ms, so the shown second changes soon after a boundary passes; with
     * integer division, 59,800 ms left shows as 59.
     */
    inner class ResendCountdownTimer(millisInFuture: Long) : CountDownTimer(millisInFuture, 200) {
        override fun onTick(millisUntilFinished: Long) {
            _resendCountState.value = millisUntilFinished / 1000
        }

        override fun onFinish() {
            // resendCountEvent is only ever set to true, at this point when the countdown has run
            // out.
            _resendCountEvent.value = true
        }
    }

    // Emits the elapsed seconds, one value per second
    fun isResendCodeAvailable(): Flow<Int> = flow {
        // `1 until 35` emits 1 through 34, so the flow completes about 34 seconds after collection
        // starts; flowOn runs the delays on Dispatchers.Default.
        for (i in 1 until 35) {
            delay(1000L)
            emit(i)
        }
    }.flowOn(Dispatchers.Default)
}
