/*
 * Adapts a function to a LiveData Observer that passes each changed value straight to the
 * function.
 */
package digital.neobank.features.profile.iranianCreditScore

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    private val listener: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    /**
     *  Called when value changed
     * */
    override fun onChanged(value: Any?) {
        listener(value)
    }

    override fun getFunctionDelegate(): Function<*> = listener

    /**
     * Two observers are equal when both expose equal function delegates, so a second wrapper built
     * around the same function matches this one, for example when removing it.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
