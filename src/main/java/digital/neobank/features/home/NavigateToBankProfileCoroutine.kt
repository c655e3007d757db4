/*
 * Navigates from the home screen to the bank account profile through the generated direction;
 * invoke never suspends.
 */
package digital.neobank.features.home

import androidx.navigation.fragment.findNavController

class NavigateToBankProfileCoroutine(
    private val fragment: HomeFragment,
) : suspend () -> Unit {

    override suspend fun invoke() {
        execute()
    }

    fun execute() {
        val navigation =
            HomeFragmentDirections.actionHomeScreenToAccountBankProfile()

        fragment.findNavController().navigate(navigation)
    }
}
