/*
 * Passes every observed value, possibly null, straight to the wrapped callback, and exposes that
 * callback as functionDelegate so that wrappers are compared by it.
 */
package digital.neobank.features.register

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as a LiveData observer; equality follows the wrapped function.
class LiveDataFunctionObserver(private val function: CallbackTypes.ValueCallback) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override val functionDelegate: Function<*>
        get() = function

    override fun equals(other: Any?): Boolean {
        // A match is possible only with another FunctionAdapter observer; any other object,
        // including a plain Observer, gives false.
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == (other as FunctionAdapter).functionDelegate
        }
        return false
    }

    /**
     * Hashes by the delegate, so wrappers that are equal share a hash code.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
