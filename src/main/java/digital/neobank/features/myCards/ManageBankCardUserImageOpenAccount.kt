/*
 * Shows the user-image step of a card screen titled with the renew-card string, on CardsViewModel.
 * onViewCreated sets a right-aligned toolbar, registers a back-press action and gives the guide
 * link and submit button to action objects that receive this fragment. The toolbar's right icon is
 * the ico_back drawable, and tapping it calls navigateBack.
 */
package digital.neobank.features.myCards

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.navArgs
import digital.neobank.core.extentions.setDebouncedClick
import digital.neobank.platform.BaseFragment
import androidx.navigation.fragment.NavHostFragment
import digital.neobank.R
import digital.neobank.R.string as StringRes
import digital.neobank.features.myCards.CardsViewModel as ManageCardViewModel
import digital.neobank.databinding.ManageBankCardUserImageBinding

class ManageBankCardUserImageOpenAccount :
    BaseFragment<ManageCardViewModel, ManageBankCardUserImageBinding>() {

    /**
     * Resolved lazily from the fragment arguments the first time it is read.
     */
    private val navArgs by navArgs<ManageBankCardNavArgs>()

    private var toolbarMenuId = 0

    /**
     * Although named layoutId, this holds a drawable, returned from getRightIconRes so the back
     * arrow sits on the right.
     */
    private val layoutId = R.drawable.ico_back

    override fun getLeftIconRes() = toolbarMenuId

    override fun inflateBinding() = ManageBankCardUserImageBinding.inflate(layoutInflater)

    override fun getRightIconRes() = layoutId

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(StringRes.renew_card_title), Gravity.RIGHT, R.color.toolbarBackground)
        // System back uses the same action object pattern as the buttons, while the toolbar's back goes
        // through handleRightClick below.
        registerBackPressCallback(ImageOpenAccountBackAction(this))
        binding.guidLink.setDebouncedClick(ImageOpenAccountGuideAction(this))
        binding.btnSubmitUserImage.setDebouncedClick(ImageOpenAccountSubmitAction(this))
    }

    /**
     * When the view model reports a previous screen, the whole activity finishes; otherwise one
     * entry is popped from this fragment's navigation stack.
     */
    private fun navigateBack() {
        if (viewModel.hasPreviousScreen()) {
            activity?.finish()
        } else {
            NavHostFragment.findNavController(this).popBackStack()
        }
    }

    override fun handleRightClick() {
        navigateBack()
    }

}
