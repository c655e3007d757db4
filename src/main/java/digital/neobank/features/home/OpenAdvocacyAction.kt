/*
 * Callable that opens the advocacy screen by sending a deep-link intent into its navigation graph,
 * hosted by AdvocacyActivity.
 */
package digital.neobank.features.home

import digital.neobank.R

import digital.neobank.core.extentions.sendDeepLinkIntent
import digital.neobank.features.advocacy.AdvocacyActivity

class OpenAdvocacyAction(private val fragment: HomeFragment) : () -> Unit {

    override operator fun invoke() {
        openAdvocacyScreen()
    }

    fun openAdvocacyScreen() {
        // Nothing opens until the primary account LiveData holds a value; with none loaded, the
        // call returns at once.
        val account = HomeFragment.homeViewModel(fragment).primaryAccountLiveData().value ?: return
        account.id
        try {
            fragment.requireContext()
                .sendDeepLinkIntent(
                    R.navigation.advocacy_nav_graph,
                    R.id.advocacyMainFragment,
                    null,
                    AdvocacyActivity::class.java
                )
        } catch (e: Exception) {
        }
    }
}
