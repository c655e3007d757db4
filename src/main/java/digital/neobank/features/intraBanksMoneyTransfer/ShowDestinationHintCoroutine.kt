/*
 * Opens the keyboard for binding.i only when its raw text is empty, leaving a field that already
 * holds a value untouched.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import digital.neobank.core.extentions.showKeyboard
import kotlinx.coroutines.CoroutineScope

class ShowDestinationHintCoroutine(
    private val fragment: IntraBanksFormFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (fragment.binding.i.getRawText().isEmpty())
            fragment.binding.i.showKeyboard(fragment.requireContext())
    }
}
