/*
 * Adapts a lambda to LiveData's Observer by calling it with every changed value, and compares and
 * hashes by the wrapped lambda, not by wrapper identity.
 */
package digital.neobank.features.loans.installmentLoan

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverAlt(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equal means the other object is an Observer and a FunctionAdapter whose delegate equals this
     * lambda.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
