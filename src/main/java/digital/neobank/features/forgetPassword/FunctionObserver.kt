package digital.neobank.features.forgetPassword

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override val functionDelegate: Function<Unit> get() = function

    /**
     * Equality compares wrapped functions, so two observers wrapping the same lambda count as
     * equal for removal.
     */
    override fun equals(other: Any?): Boolean {
        val func1 = functionDelegate
        if (other is Observer<*> && other is FunctionAdapter) {
            val func2 = other.functionDelegate
            return func1 == func2
        }
        return false
    }

    /**
     * Hash follows the delegate to stay consistent with equals.
     */
    override fun hashCode() = functionDelegate.hashCode()
}
