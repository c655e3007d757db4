/*
 * Wraps a function as a LiveData Observer that passes each value on to it. Equality and hash code
 * follow the wrapped function, so two wrappers around one function count as the same observer.
 */
package digital.neobank.features.openAccount.campaignAndWage

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver2(private val function: (Any) -> Unit) : Observer<Any>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: Any) {
        function.invoke(value)
    }

    /**
     * Only another Observer that also implements FunctionAdapter with an equal delegate is equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*>) {
            if (other is FunctionAdapter) {
                return getFunctionDelegate() == other.getFunctionDelegate()
            }
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
