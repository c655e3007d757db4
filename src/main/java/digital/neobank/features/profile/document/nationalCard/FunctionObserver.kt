/*
 * Wraps a Kotlin lambda as a LiveData Observer that passes each value to it. Equality and hashing
 * come from the wrapped lambda, not from the wrapper instance.
 */
package digital.neobank.features.profile.document.nationalCard

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val callback: (T) -> Unit) :
    Observer<T>, FunctionAdapter {

    override fun onChanged(t: T) {
        callback.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> {
        return callback
    }

    /**
     * Two wrappers around the same lambda object compare equal, even though they are different
     * instances.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            this.getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }
}
