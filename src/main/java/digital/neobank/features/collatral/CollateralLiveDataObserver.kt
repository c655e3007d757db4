/*
 * Adapts a Kotlin lambda into a LiveData Observer that passes each emitted value straight to it.
 * Equality and hash code come from the wrapped lambda, so two wrappers of the same function
 * instance are equal.
 */
package digital.neobank.features.collatral

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class CollateralLiveDataObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(data: Any?) {
        function.invoke(data)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter)
            return false
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
