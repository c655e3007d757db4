/*
 * Adapts a one-argument lambda into an Observer that passes each changed value straight to it;
 * equality and hash code follow the wrapped lambda rather than the wrapper.
 */
package digital.neobank.features.forgetPassword

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        val func1 = getFunctionDelegate()
        // Any other Observer that is also a FunctionAdapter matches when its delegate equals this
        // lambda.
        if (other is Observer<*> && other is FunctionAdapter) {
            val func2 = other.getFunctionDelegate()
            return func1 == func2
        }
        return false
    }

    override fun hashCode() = getFunctionDelegate().hashCode()
}
