/*
 * Shows a waiting screen with a Lottie and text layout under a subscribe toolbar while an inquiry
 * is pending. Both the toolbar's right icon and the system back press leave the screen by
 * navigating up.
 */
package digital.neobank.features.lifeStyle

import digital.neobank.R
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.LottieTextBinding
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class LifeStyleWaitingForInquiryFragment : BaseFragment<LifeStyleViewModel, LottieTextBinding>() {
    /**
     * Stays 0, so getLeftIconRes reports no left icon.
     */
    private var menuId: Int = 0

    override fun getLeftIconRes() = menuId

    override fun getRightIconRes() = R.drawable.toolbarRightIcon

    override fun handleLeftClick() {

    }

    override fun inflateBinding(): LottieTextBinding = LottieTextBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            getString(R.string.lifeStyleSubscribe),
            Gravity.RIGHT,
            R.color.inquiryToolbarColor
        )

        // The emitted value is not used here
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) { }

        // System back is routed to the same navigateUp as the right icon, so both leave the screen
        // the same way.
        registerBackPressCallback { findNavController().navigateUp() }
    }

    override fun handleRightClick() {
        // The base handler runs before this screen navigates up.
        super.handleRightClick()
        findNavController().navigateUp()
    }
}
