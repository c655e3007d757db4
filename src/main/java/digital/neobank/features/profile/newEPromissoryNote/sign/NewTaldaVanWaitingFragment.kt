/*
 * A waiting screen built on an action sheet layout that sits in the new e-promissory note signing
 * flow and decides where the user goes next. Back presses, whether from the registered callback or
 * from onBackPressed, return to the creation screen that matches the note owner's client type in
 * the view model's epnResponse. The action button instead leaves the flow: it goes back to home if
 * the flow started from home, and otherwise it closes the hosting activity.
 */
package digital.neobank.features.profile.newEPromissoryNote.sign

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.ActionSheetBinding
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.features.collatral.EpnStartDestination
import digital.neobank.features.profile.newEPromissoryNote.ClientType
import digital.neobank.features.profile.newEPromissoryNote.EpnPromissoryNoteViewModel
import digital.neobank.platform.BaseFragment

class NewTaldaVanWaitingFragment : BaseFragment<EpnPromissoryNoteViewModel, ActionSheetBinding>() {

    /**
     * Nothing in this class assigns it, so getLeftIconRes keeps returning 0.
     */
    private var toolbarTitleRes = 0

    override fun getLeftIconRes(): Int {
        return toolbarTitleRes
    }

    override fun getRightIconRes(): Int {
        return R.drawable.toolbar_icon
    }

    override fun inflateBinding(): ActionSheetBinding {
        return ActionSheetBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = getString(R.string.taldaVanWaitingTitle)

        setToolbar(title, Gravity.RIGHT, R.color.signWaitingToolbarColor)

        // Routes the system back press through the same owner-based navigation as onBackPressed,
        // so both paths end on the same screen.
        registerBackPressCallback { handleOwnerNavigation() }

        val actionButton = binding.actionButton

        actionButton.setDebouncedClickListener { handleWaitingExit() }
    }

    fun onBackPressed() {
        handleOwnerNavigation()
    }

    private fun handleWaitingExit() {
        // With a HOME start, the back stack is popped down to homeFragment and home stays on top.
        // Any other start destination finishes the whole activity.
        if (viewModel.epnDetails.epnStartDestination == EpnStartDestination.HOME) {
            findNavController().popBackStack(
                R.id.homeFragment,
                false
            )
        } else {
            requireActivity().finish()
        }
    }

    // Returns to the screen that matches the promissory note owner's client type.
    private fun handleOwnerNavigation() {
        // If the response or its owner client type is null, back does nothing and the user stays
        // on this screen.
        val response = viewModel.epnResponse ?: return
        val ownerType = response.ownerClientType ?: return
        val navController = findNavController()
        val destination = when (ownerType) {
            ClientType.COMPANY -> R.id.newEPNCompanyTypeFragment
            ClientType.BANKINO -> R.id.homeFragment
            ClientType.INDIVIDUAL -> R.id.newEPNIndividualTypeFragment
        }
        // Passing false keeps the chosen destination on the stack and removes only the screens
        // above it.
        navController.popBackStack(destination, false)
    }
}
