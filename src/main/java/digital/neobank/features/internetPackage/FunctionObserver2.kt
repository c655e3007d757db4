/*
 * Adapts a one-argument Kotlin function into a LiveData Observer that forwards each change to it;
 * equality and hashing follow the wrapped function.
 */
package digital.neobank.features.internetPackage

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver2(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Any observer that is also a function adapter wrapping an equal function counts as equal.
     */
    override fun equals(other: Any?): Boolean {

        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
