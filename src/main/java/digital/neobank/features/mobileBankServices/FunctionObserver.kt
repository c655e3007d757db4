/*
 * Adapts a one-argument Kotlin function into a LiveData Observer that passes every emitted value
 * to it. Equality and hash code follow the wrapped function, so two wrappers around the same
 * function count as one observer.
 */
package digital.neobank.features.mobileBankServices

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    private val function: Function1<Any?, Any?>
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    final override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

}
