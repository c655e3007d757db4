package digital.neobank.core.util.livedata

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A live data for one-off events: each value set is delivered once, and an observer that starts
 * observing later does not receive the last value again. A value set from a background thread is
 * handed to the main thread and set there.
 */
open class EventLiveData<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    /** Sets the value as no event: no observer is handed it (null clears an event left pending). */
    fun setEventValue(value: T?) {
        pending.set(false)
        super.setValue(value)
    }

    override fun setValue(value: T?) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { setValue(value) }
            return
        }
        pending.set(true)
        super.setValue(value)
    }
}
