package digital.neobank.features.myCards

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import digital.neobank.core.extentions.setDebouncedClick
import digital.neobank.platform.BaseFragment
import h0.NavControllerFinder
import m6.LayoutRes
import m6.StringRes
import m6.ToolbarRes
import t6.ManageBankCardUserImageBinding

/**
 * Card renewal screen for the user image step, reached while opening an account.
 */
class ManageBankCardUserImageOpenAccount :
    BaseFragment<ManageCardViewModel, ManageBankCardUserImageBinding>() {

    private val navArgs by navArgs<ManageBankCardNavArgs>()

    private var toolbarMenuId = 0

    private val layoutId = LayoutRes.default_screen

    override fun getToolbarMenuId() = toolbarMenuId

    override fun inflateBinding() = ManageBankCardUserImageBinding.inflate(layoutInflater)

    override fun getLayoutId() = layoutId

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(getString(StringRes.renew_card_title), 5, ToolbarRes.defaultMenu)
        // Toolbar back uses the same action object pattern as the buttons, while system back goes
        // through handleBack below.
        setBackAction(ImageOpenAccountBackAction(this))
        binding.guidLink.setDebouncedClick(ImageOpenAccountGuideAction(this))
        binding.btnSubmitUserImage.setDebouncedClick(ImageOpenAccountSubmitAction(this))
    }

    private fun navigateBack() {
        // With a previous screen the whole activity is closed instead of popping this fragment
        // from the navigation stack.
        if (viewModel.hasPreviousScreen()) {
            activity?.finish()
        } else {
            NavControllerFinder.findNavController(this).s0()
        }
    }

    override fun handleBack() {
        navigateBack()
    }

}
