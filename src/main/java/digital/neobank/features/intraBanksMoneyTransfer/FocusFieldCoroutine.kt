/*
 * Requests focus for binding.h when focusAmount is true and for binding.i otherwise, as a
 * coroutine body that ignores its scope.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import kotlinx.coroutines.CoroutineScope

class FocusFieldCoroutine(
    private val focusAmount: Boolean,
    private val fragment: IntraBanksFormFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (focusAmount)
            fragment.binding.h.requestFocus()
        else fragment.binding.i.requestFocus()
    }
}
