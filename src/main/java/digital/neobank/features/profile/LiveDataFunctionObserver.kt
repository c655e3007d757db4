package digital.neobank.features.profile

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as an Observer; two wrappers are equal when they wrap the same function.
class LiveDataFunctionObserver(
    private val function: (Any?) -> Unit,
) : Observer<Any?>,
    FunctionAdapter {
    /**
     * Passes each value straight to the wrapped function.
     */
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equal to any Observer that is also a FunctionAdapter with an equal delegate, so the same
     * function wrapped twice can find or remove the other wrapper.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
