/*
 * Shows the welcome screen, filling its two labels and image from the latest refresh event held by
 * OpenAccountViewModel. The toolbar is hidden and both side icon resources return 0. The button
 * sets the repository flag, opens the main screen with the card notice and finishes the host
 * activity. Back only finishes the activity.
 */
package digital.neobank.features.openAccount

import android.os.Bundle
import android.view.View
import digital.neobank.core.extentions.isDarkTheme
import digital.neobank.core.extentions.loadUrlImageWithLoading
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.platform.BaseFragment
import app.ui.binding.ButtonPairBinding

class WelcomePageFragment : BaseFragment<OpenAccountViewModel, ButtonPairBinding>() {

    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = 0

    override fun inflateBinding(): ButtonPairBinding = ButtonPairBinding.inflate(layoutInflater)

    override fun handleRightClick() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideToolbarLayout()

        binding.apply {
            // Reads the current value once, with no observer. If no refresh event has been posted
            // yet, both labels get null text.
            labelSecondary.text = viewModel.refreshEvent.value?.welcomeTitle
            labelPrimary.text = viewModel.refreshEvent.value?.welcomeMessage

            // Falls back to an empty URL when no refresh event has arrived yet, so the loader
            // always gets a non-null string.
            val pictureUrl: String =
                if (binding.root.context.isDarkTheme()) {
                    viewModel.refreshEvent.value?.welcomeDarkImage ?: ""
                } else {
                    viewModel.refreshEvent.value?.welcomeImage ?: ""
                }

            iconLeft.loadUrlImageWithLoading(pictureUrl)

            // Debounced so rapid taps do not repeat the flag update and navigation.
            button.setOnDebouncedClickListener { completeOpenAccount(this@WelcomePageFragment) }
            registerBackPressCallback { finishActivity(this@WelcomePageFragment) }
        }
    }

    /**
     * The flag is set before the main screen is opened. Finishing the activity afterwards keeps
     * back from returning the user to this flow.
     */
    private fun completeOpenAccount(fragment: WelcomePageFragment) {
        fragment.viewModel.enableRepositoryFlag(true)
        fragment.navigator.openMainWithCardNotice(fragment.requireActivity(), true)
        fragment.activity?.finish()
    }

    private fun finishActivity(fragment: WelcomePageFragment) {
        fragment.activity?.finish()
    }
}
