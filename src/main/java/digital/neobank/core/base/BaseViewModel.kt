/*
 * Base ViewModel that holds event LiveData channels for failures, server errors, progress, busy
 * and loading state; subclasses set them and screens observe them. onFailure and onServerError
 * both publish the error, then reset loading, progress and busy to false, so any indicator a
 * subclass turned on is cleared on either error path. executeSafely runs a suspending source and
 * hands the resulting Flow to a callback.
 */
package digital.neobank.core.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.livedata.EventLiveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel() {

    var failureMessage = EventLiveData<Failure>()

    var serverError = EventLiveData<GeneralServerError>()
    var failureEvent = EventLiveData<Failure>()
    var progressFlag = EventLiveData<Boolean>()
    private val _loading = EventLiveData<Boolean>()
    private val _busy: MutableLiveData<Boolean> = EventLiveData()

    val busy: LiveData<Boolean> get() = _busy

    val loading: LiveData<Boolean> get() = _loading

    /**
     * Same instance as loading, typed as EventLiveData instead of read-only LiveData.
     */
    val loadingState: EventLiveData<Boolean> get() = _loading

    abstract fun loadData()

    fun setBusy(busy: Boolean) {
        _busy.value = busy
    }

    fun setProgressFlag(flag: Boolean) {
        progressFlag.value = flag
    }

    open fun onFailure(failure: Failure) {
        failureEvent.value = failure
        failureMessage.value = failure
        _loading.value = false
        setProgressFlag(false)
        setBusy(false)
    }

    fun <T> executeSafely(
        execute: suspend () -> Flow<T?>,
        onSuccess: (Flow<T?>) -> Unit,
    ) {
        // The coroutine runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        // The Flow is passed to onSuccess without being collected here.
        viewModelScope.launch {
            try {
                onSuccess(execute())
            } catch (e: Exception) {
                // exceptions from execute or onSuccess are ignored
            }
        }
    }

    fun onServerError(error: GeneralServerError) {
        serverError.setValue(error)
        _loading.value = false
        setProgressFlag(false)
        setBusy(false)
    }
}
