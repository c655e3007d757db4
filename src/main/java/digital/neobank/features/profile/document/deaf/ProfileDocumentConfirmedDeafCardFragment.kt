/*
 * Offers two actions for the user's confirmed disability card: starting a change request, and
 * opening the password screen. The navigation argument canInit decides whether the change button
 * is shown, and it is passed on to the password screen as a non-null flag. A change request first
 * calls the view model and then waits on documentChangeRequestState. The first response that
 * carries an id navigates to the card picker.
 */
package digital.neobank.features.profile.document.deaf

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.NestedScrollButtonsBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener as setSafeOnClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.myAccounts.InitializedNewRequestChangeUserDocumentResponse
import digital.neobank.features.profile.ProfileViewModel
import digital.neobank.platform.BaseFragment

class ProfileDocumentConfirmedDeafCardFragment : BaseFragment<ProfileViewModel, NestedScrollButtonsBinding>() {

    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.toolbar_icon

    fun initView() {}

    override fun inflateBinding() = NestedScrollButtonsBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.str_confirmed_deaf_card), Gravity.RIGHT, R.color.toolbar_color)

        val bundle = arguments?.let { ConfirmedDeafCardFragmentArgs.fromBundle(it) }
        val canInit = bundle?.canInit

        // With no arguments, canInit is null and counts as false, so the change button stays
        // hidden.
        binding.firstButton.setVisible(canInit == true)
        binding.firstButton.setSafeOnClickListener { onChangeConfirmed(canInit) }
        binding.secondButton.setSafeOnClickListener { onUpdateAvailable(canInit) }


    }

    private fun onChangeConfirmed(canInit: Boolean?) {
        // This check repeats the visibility rule, so a click never starts a request unless canInit
        // is exactly true.
        if (canInit == true) {
            viewModel.initializedNewRequestChangeUserDocument("DISABILITY_DOCUMENT", null)
            // Removing earlier observers first means repeated taps leave a single callback on the
            // state.
            viewModel.documentChangeRequestState.removeObservers(viewLifecycleOwner)
            viewModel.documentChangeRequestState.observe(viewLifecycleOwner) {
                openPickDeafCardScreen(it)
            }
        }
    }

    private fun openPickDeafCardScreen(response: InitializedNewRequestChangeUserDocumentResponse) {
        // Detaching before navigating stops later emissions of the same state from triggering a
        // second navigation. A response without an id is dropped, and the screen stays where it
        // is.
        viewModel.documentChangeRequestState.removeObservers(viewLifecycleOwner)
        response.id?.let {
            findNavController().navigate(
                ConfirmedDeafCardFragmentDirections.actionToPickDeafCard(
                    it
                )
            )
        }
    }

    private fun onUpdateAvailable(canInit: Boolean?) {
        // The document kind goes as the same literal that starts the change request, and a null
        // canInit becomes false.
        findNavController().navigate(
            ConfirmedDeafCardFragmentDirections.actionToPasswordInputScreen(
                "DISABILITY_DOCUMENT",
                canInit == true
            )
        )
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }
}
