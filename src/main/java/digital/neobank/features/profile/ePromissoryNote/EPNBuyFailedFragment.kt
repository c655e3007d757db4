/*
 * Shows a failed promissory-note purchase message and decides how the user leaves the screen.
 * onViewCreated compares the current back-stack destination id with the e_pnpcq_navigation graph
 * id; that flag picks the toolbar title and disables the confirm button. Confirm, toolbar back and
 * system back all go through navigateBack, which checks the destination again and either pops the
 * back stack or finishes the host activity.
 */
package digital.neobank.features.profile.ePromissoryNote

import digital.neobank.R

import android.os.Bundle
import android.view.View
import digital.neobank.databinding.FragmentEpnBuyFailedBinding
import digital.neobank.core.extentions.setEnabledState
import digital.neobank.core.extentions.setSafeClickListener
import digital.neobank.platform.BaseFragment
import navigation.NavControllerFinder
import resources.ToolbarRes

class EPNBuyFailedFragment : BaseFragment<EpnViewModel, FragmentEpnBuyFailedBinding>() {

    override fun getMenuId(): Int = 0

    override fun onBackPressed() {
        navigateBack()
    }

    override fun getLayoutId() = R.layout.promissory_note

    override fun inflateBinding() = FragmentEpnBuyFailedBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val currentBackStackId = NavControllerFinder.find(this)
            .currentBackStackEntry?.destination?.id
        // True only when both ids match; a null back-stack entry or destination makes the
        // comparison false, so the buy title is used.
        val isJustVisitMode = currentBackStackId == R.navigation.e_pnpcq_navigation
        val toolbarTitle = getString(
            if (isJustVisitMode) R.string.promissoryNoteVisitTitle else R.string.promissoryNoteBuyTitle
        )
        setupToolbar(toolbarTitle, 5, ToolbarRes.toolbar_ln_v1)
        binding.tvMessage.text = getString(R.string.promissoryNoteBuyFailedMessage)
        setSafeClickListener(binding.btnConfirm) { navigateBack() }
        setBackPressedAction { navigateBack() }
        // When the flag is true the confirm button is disabled, so the back actions set above are
        // the only way to call navigateBack.
        setEnabledState(binding.btnConfirm, !isJustVisitMode)
    }

    override fun navigateBack() {
        // Looks the destination up again instead of reusing the flag from onViewCreated, so the
        // choice reflects the back stack at the moment of the call.
        if (NavControllerFinder.find(this)
            .currentBackStackEntry?.destination?.id == R.navigation.e_pnpcq_navigation)
            // Popping returns to the previous destination inside the same activity; finishing
            // closes the whole activity.
            NavControllerFinder.find(this).popBackStack() else requireActivity().finish()
    }
}
