/*
 * Hides the bottom navigation and then navigates the fragment to the voucher destination. The call
 * never suspends.
 */
package digital.neobank.features.home

import digital.neobank.R

import androidx.navigation.fragment.findNavController
import digital.neobank.features.mainPage.MainActivity

class NavigateAwayCoroutine(
    private val fragment: HomeFragment,
) : suspend () -> Unit {

    override suspend fun invoke() {
        execute()
    }

    fun execute() {
        (fragment.activity as MainActivity).setBottomNavVisible(false)
        val voucherDestination = R.id.voucherDestination
        // The bar is hidden first, so the destination opens without it.
        fragment.findNavController().navigate(voucherDestination)
    }
}
