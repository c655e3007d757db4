/*
 * Adapts a plain Kotlin function to a LiveData Observer and forwards each value to it. equals and
 * hashCode depend only on the wrapped function. So two wrappers around the same function instance
 * compare equal and hash alike.
 */
package digital.neobank.features.loans.vamino

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionWrapper(private val function: (Any?) -> Unit): Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }


    override fun getFunctionDelegate(): Function<*> = function

     override fun equals(other: Any?): Boolean {
        val isEqual = (other is Observer<*> && other is FunctionAdapter)
        return if (isEqual) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

     override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
