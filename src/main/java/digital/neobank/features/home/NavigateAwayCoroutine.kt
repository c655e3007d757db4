package digital.neobank.features.home

import androidx.navigation.fragment.findNavController
import digital.neobank.features.mainPage.MainActivity
import resources.ResourceIds

class NavigateAwayCoroutine(
    private val fragment: HomeFragment,
) : suspend () -> Unit {

    override suspend fun invoke() {
        execute()
    }

    fun execute() {
        (fragment.activity as MainActivity).setBottomNavVisible(false)
        val voucherDestination = ResourceIds.voucherDestination
        fragment.findNavController().navigate(voucherDestination)
    }
}
