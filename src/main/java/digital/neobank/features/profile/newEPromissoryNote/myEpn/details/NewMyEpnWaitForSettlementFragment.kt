/*
 * Shows a waiting screen with an animated action after a settlement request. The back press, the
 * action button and the toolbar's right icon each go through navigateBack, so any of them leaves
 * by navigating up one destination.
 */
package digital.neobank.features.profile.newEPromissoryNote.myEpn.details

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.AnimatedActionBinding
import digital.neobank.core.extentions.*
import digital.neobank.features.profile.newEPromissoryNote.EpnPromissoryNoteViewModel
import digital.neobank.platform.BaseFragment

class NewMyEpnWaitForSettlementFragment : BaseFragment<EpnPromissoryNoteViewModel, AnimatedActionBinding>() {
    private var layoutId = 0

    // --- Private handlers ---

    private fun navigateBack() {
        findNavController().navigateUp()
    }

    /**
     * layoutId is never reassigned here, so this always returns 0.
     */
    override fun getLeftIconRes(): Int = layoutId

    override fun getRightIconRes(): Int = R.drawable.toolbar_right_icon

    override fun inflateBinding(): AnimatedActionBinding =
        AnimatedActionBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolBarTitle = getString(R.string.epnSettlementToolbarTitle)
        setToolbar(
            toolBarTitle,
            Gravity.RIGHT,
            R.color.toolbarColor
        )

        // Back presses are routed to navigateBack instead of the default back handling, so they
        // leave the same way as the buttons.
        registerBackPressCallback { navigateBack() }
        binding.actionButton.setOnDebouncedClickListener { navigateBack() }
    }

    override fun handleRightClick() {
        navigateBack()
    }


}
