package digital.neobank.features.profile.document

import androidx.lifecycle.Observer
import callbacks.ValueCallback
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: ValueCallback<T>) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) = function(value)

    override val functionDelegate: Function<*>
        get() = function

    /**
     * Equality goes by the wrapped callback, so two wrappers of the same callback count as one
     * observer. This lets removeObserver find an observer by a fresh wrapper.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            other !is Observer<*> -> false
            other !is FunctionAdapter -> false
            else -> this.functionDelegate == other.functionDelegate
        }
    }

    /**
     * Consistent with equals, which compares the same delegate.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
