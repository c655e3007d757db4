/*
 * Shows the confirmation screen after a lifestyle inquiry: a toolbar titled from
 * confirmedInquiryTitle with the lifestyle icon on the right, and a description text. The back
 * press and the right icon both pop the stack back to lifeStyleEntry and keep that destination.
 * The close button instead moves forward through LifeStyleConfirmedInquiryNavigation. Activity
 * live events are observed only for the lifetime of this view.
 */
package digital.neobank.features.lifeStyle

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.LottieDetailBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class LifeStyleConfirmedInquiryFragment: BaseFragment<LifeStyleViewModel, LottieDetailBinding>() {

    private val pageTitleRes = 0

    override fun inflateBinding() = LottieDetailBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(
            getString(R.string.confirmedInquiryTitle),
            Gravity.RIGHT, R.color.confirmedInquiryToolbar
            )

        (activity as BaseActivity)
            .liveEvent.observe(viewLifecycleOwner) {
                // Events are consumed without further handling.
            }

        // The system back press is routed here, so it returns to the entry screen and does not go
        // to the previous destination.
        registerBackPressCallback { navigateBack() }

        binding.titleText.setText(getString(R.string.confirmedInquiryDescription))

        // The debounced listener keeps fast repeated taps from starting several navigations.
        binding.closeButton.setOnDebouncedClickListener(action = { navigateToLifeStyleSteps() })
    }

    override fun getLeftIconRes() = pageTitleRes

    override fun getRightIconRes() = R.drawable.life_style_icon

    override fun handleLeftClick() {
    }

    override fun handleRightClick() {
        super.handleRightClick()
        // With inclusive false, lifeStyleEntry stays on the stack and becomes the visible screen.
        findNavController().popBackStack(R.id.lifeStyleEntry, false)
    }

    private fun navigateBack() {
        findNavController().popBackStack(R.id.lifeStyleEntry, false)
    }

    private fun navigateToLifeStyleSteps() {
        findNavController().navigateSafely(LifeStyleConfirmedInquiryNavigation.toConfirmedInquiry())
    }
}
