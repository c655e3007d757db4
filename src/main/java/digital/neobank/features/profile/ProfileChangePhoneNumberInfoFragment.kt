/*
 * Shows a screen whose action button moves to the next navigation destination, while the right
 * toolbar icon goes back through the activity.
 */
package digital.neobank.features.profile

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.Navigation
import app.ui.binding.AnimatedDetailBinding
import digital.neobank.core.extentions.setOnSafeClick
import digital.neobank.features.advanceMoney.AdvanceMoneyViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

class ProfileChangePhoneNumberInfoFragment :
    BaseFragment<AdvanceMoneyViewModel, AnimatedDetailBinding>() {

    override fun getLeftIconRes() = 0
    override fun getRightIconRes() = R.drawable.res_id_de
    override fun inflateBinding() = AnimatedDetailBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.resourceIdBe), Gravity.RIGHT, R.color.toolbarColor)
        binding.actionButton.setOnSafeClick { next() }
    }

    /**
     * Treats the right toolbar icon like the system back action instead of popping the nav
     * controller directly.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    /**
     * Finds the controller from this fragment's view, so it must only run while the view exists,
     * as in the click handler.
     */
    private fun next() {
        Navigation.findNavController(requireView()).navigateSafely(R.id.idEf)
    }

}
