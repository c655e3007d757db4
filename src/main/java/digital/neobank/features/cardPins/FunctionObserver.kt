/*
 * Wraps a one-argument function as a LiveData observer. Equality and hash delegate to the wrapped
 * function, so two wrappers of the same function compare equal when observers are matched or
 * removed.
 */
package digital.neobank.features.cardPins

class FunctionObserver(
    private val function: kotlin.Function1<Any?, Unit>
) : androidx.lifecycle.Observer<Any?>, kotlin.jvm.internal.FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): kotlin.Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        if (other !is androidx.lifecycle.Observer<*>) return false
        if (other !is kotlin.jvm.internal.FunctionAdapter) return false
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
