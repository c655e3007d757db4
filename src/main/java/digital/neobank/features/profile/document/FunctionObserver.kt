/*
 * Wraps a lambda as a LiveData Observer and passes each value to it. Equality and hashCode are
 * based on the wrapped function, so two wrappers around the same lambda count as one observer.
 */
package digital.neobank.features.profile.document

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) = function(value)

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return when {
            other !is Observer<*> -> false
            other !is FunctionAdapter -> false
            else -> this.getFunctionDelegate() == other.getFunctionDelegate()
        }
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
