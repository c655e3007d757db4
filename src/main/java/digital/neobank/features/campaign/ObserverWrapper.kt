/*
 * Adapts a plain Kotlin function into a LiveData Observer. Equality and hash code come from the
 * wrapped function, so wrappers around equal functions count as the same observer.
 */
package digital.neobank.features.campaign

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverWrapper<T>(private val callback: (T) -> Unit) :
    Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) = callback.invoke(value)

    override fun getFunctionDelegate(): Function<*> = callback

    override fun equals(other: Any?): Boolean = (other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate)

    override fun hashCode(): Int = functionDelegate.hashCode()
}
