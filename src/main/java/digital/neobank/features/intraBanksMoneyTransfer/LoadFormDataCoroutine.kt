/*
 * Fills the form from a chosen account: it writes the sheba without its prefix, then launches
 * three coroutines in the given scope and suspends until all of them finish.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import digital.neobank.core.util.BankAccountBriefDto
import digital.neobank.core.util.BankDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

class LoadFormDataCoroutine(
    private val dto: BankAccountBriefDto?,
    private val fragment: IntraBanksFormFragment,
    private val list: List<BankDto>
) {

    suspend fun invokeOnScope(scope: CoroutineScope) {
        // A null account leaves the form untouched and launches nothing.
        dto?.let {
            // replace drops every "IR" in the string, not only a leading one.
            fragment.binding.shebaInput.setText(dto.sheba.replace("IR", ""))

            listOf(
                scope.launch { ResetFormStateCoroutine(fragment).invokeOnScope() },
                scope.launch { SatnaButtonsCoroutine(fragment).invokeOnScope() },
                scope.launch { BankMatchCoroutine(list, dto, fragment).runSuspend() }
            ).joinAll()
        }
    }
}
