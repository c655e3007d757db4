/*
 * Adapts a function to a LiveData Observer; equality and hash use the wrapped function, so
 * wrappers of equal functions count as the same observer.
 */
package digital.neobank.features.broker

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit) :
    Observer<T>, FunctionAdapter {

    override fun onChanged(t: T): Unit = function(t)

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return (other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate())
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
