/*
 * Wraps a lambda as a LiveData observer whose equality and hash follow the wrapped function, so
 * two wrappers of one lambda compare equal.
 */
package digital.neobank.features.pickPhoto

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (value: Any?) -> Unit) : androidx.lifecycle.Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) = function(value)
    override fun getFunctionDelegate(): Function<*> = function
    /**
     * Matches any Observer that is also a FunctionAdapter with an equal delegate, consistent with
     * hashCode below using the same function.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter &&
            function == other.functionDelegate
    override fun hashCode(): Int = function.hashCode()
}
