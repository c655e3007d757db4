/*
 * Prepares the home screen from a coroutine. It shows the bottom navigation, updates the view and
 * adds the fragment's layout listener to the root view tree. It then observes the activity's live
 * event for the view's lifetime, and each event rebuilds the screen and refreshes the main
 * activity state.
 */
package digital.neobank.features.home

import androidx.lifecycle.Observer
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.platform.BaseActivity
import kotlinx.coroutines.CoroutineScope

class HomeViewSetupCoroutine(
    private val fragment: HomeFragment,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is ignored, and the setup runs without suspending.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        invokeWithScope()
    }

    fun invokeWithScope() {
        (fragment.activity as MainActivity).setBottomNavVisible(true)
        fragment.updateHomeView()

        // Adding the listener to the root view's tree observer means layout passes anywhere in the
        // window's hierarchy reach it.
        val hierarchy = fragment.homeBinding.root.rootView.viewTreeObserver
        val preDrawListener = fragment.globalLayoutListener
        hierarchy.addOnGlobalLayoutListener(preDrawListener)

        (fragment.activity as BaseActivity)
            .liveEvent
            .observe(
                fragment.viewLifecycleOwner,
                Observer { isChangedTheme -> launchSetup(fragment, isChangedTheme) },
            )
    }

    companion object {

        fun launchSetup(
            fragment: HomeFragment,
            isChangedTheme: Boolean,
        ) {
            setupHomeScreen(fragment, isChangedTheme)
        }

        // The event value itself is not used; every event rebuilds the home screen.
        private fun setupHomeScreen(
            fragment: HomeFragment,
            isChangedTheme: Boolean,
        ) {
            // State is reset before the adapter is rebound and the view updated, so the update
            // reflects the cleared state.
            fragment.resetHomeState()
            fragment.bindHomeAdapter(fragment.homeAdapter)
            fragment.updateHomeView()

            (fragment.activity as MainActivity).refreshMainState()
        }
    }
}
