/*
 * Hides the account progress indicator, then navigates to the card pins destination with this
 * account's number as its argument. Invoke never suspends.
 */
package digital.neobank.features.home

import androidx.navigation.fragment.findNavController
import digital.neobank.core.util.BankAccount

class NavigateToAccountDetailsCoroutine(
    private val fragment: HomeFragment,
    private val account: BankAccount,
) : suspend () -> Unit {

    override suspend fun invoke() {
        execute()
    }

    fun execute() {
        fragment.accountProgress.hide()
        val accountTransitionDto =
            HomeNavDirections.toCardPinsDefault().setAccountNo(account.accountNo ?: "")
        fragment.findNavController()
            .navigate(accountTransitionDto)
    }
}
