package digital.neobank.features.openAccount

import android.os.Bundle
import android.view.View
import digital.neobank.core.extentions.isDarkTheme
import digital.neobank.core.extentions.loadImage
import digital.neobank.core.extentions.setDebouncedClick
import digital.neobank.platform.BaseFragment
import app.ui.binding.ButtonPairBinding

class WelcomePageFragment : BaseFragment<OpenAccountViewModel, ButtonPairBinding>() {

    override val leftIconRes: Int get() = 0
    override val rightIconRes: Int get() = 0

    override fun inflateBinding(): ButtonPairBinding = ButtonPairBinding.inflate(layoutInflater)

    override fun handleRightClick() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideToolbar()

        binding.apply {
            // Reads the current value once; a refresh event that arrives later does not update
            // these labels.
            labelSecondary.text = viewModel.refreshEvent.value?.welcomeTitle
            labelPrimary.text = viewModel.refreshEvent.value?.welcomeMessage

            // Falls back to an empty URL when no refresh event has arrived yet, so loadImage
            // always gets a non-null string.
            val pictureUrl: String =
                if (isDarkTheme(binding.root.context)) {
                    viewModel.refreshEvent.value?.welcomeDarkImage ?: ""
                } else {
                    viewModel.refreshEvent.value?.welcomeImage ?: ""
                }

            imgLogo.loadImage(pictureUrl)

            // Debounced so a double tap cannot set the flag and navigate home twice.
            btnSignin.setDebouncedClick { completeOpenAccount(this@WelcomePageFragment) }
            // Back closes the activity without setting the flag, unlike the sign-in button.
            registerBackPressCallback { finishActivity(this@WelcomePageFragment) }
        }
    }

    private fun completeOpenAccount(fragment: WelcomePageFragment) {
        // The flag is set before navigating so home sees it; the activity is then finished so back
        // cannot return to this page.
        fragment.viewModel.enableRepositoryFlag(true)
        fragment.appSettings.navigateToHome(fragment.requireActivity(), true)
        fragment.activity?.finish()
    }

    private fun finishActivity(fragment: WelcomePageFragment) {
        fragment.activity?.finish()
    }
}
