/*
 * Shows the two choices for the residence document, starting a change or continuing with the
 * current one, both gated by the canInit navigation argument. The change button asks
 * ProfileViewModel to open a change request for "RESIDENCE_DOCUMENT", then observes
 * documentChangeRequestState and moves to the address-and-description screen with the returned id.
 * The current-document button goes straight to password input with the same document key and the
 * flag. Observers are removed before each new observe, and again before navigating, so repeated
 * taps or later emissions cannot stack up navigations.
 */
package digital.neobank.features.profile.document.mileVia

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.navigation.fragment.findNavController

import digital.neobank.databinding.FragmentProfileDocumentKindBinding

import digital.neobank.core.extentions.setOnDebouncedClickListener as setSafeOnClickListener
import digital.neobank.features.myAccounts.InitializedNewRequestChangeUserDocumentResponse
import digital.neobank.features.profile.ProfileViewModel
import digital.neobank.platform.BaseFragment

import milevia.AddressDocumentFragmentArgs


class ProfileDocumentAddressDocumentFragment :
    BaseFragment<ProfileViewModel, FragmentProfileDocumentKindBinding>() {
    /**
     * Never reassigned here, so getLeftIconRes always returns 0.
     */
    private var menuId: Int = 0
    private val contentLayoutId: Int = R.drawable.right_icon

    override fun getLeftIconRes(): Int = menuId

    override fun getRightIconRes(): Int = contentLayoutId

    override fun handleLeftClick() {
    }

    override fun inflateBinding(): FragmentProfileDocumentKindBinding {
        return FragmentProfileDocumentKindBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            getString(R.string.residenceDocumentTitle),
            Gravity.RIGHT,
            R.color.toolbarColor,
        )
        // Null when the fragment has no arguments bundle; each click handler then treats null as
        // false.
        val args = arguments?.let { AddressDocumentFragmentArgs.fromBundle(it).canInit }

        binding.btnChangeDoc.setSafeOnClickListener { saveResidenceDocument(args) }

        binding.btnCurrentDoc.setSafeOnClickListener { openPasswordInput(args) }
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    private fun openPasswordInput(isConfirmed: Boolean?) {
        // Comparing with true maps a null flag to false, so the action always gets a non-null
        // Boolean.
        val navAction = ProfileDocumentMileViaDirections
            .actionToPasswordInput("RESIDENCE_DOCUMENT", isConfirmed == true)
        findNavController().navigate(navAction)
    }

    private fun openDescription(residenceDocumentInitiateResponse: InitializedNewRequestChangeUserDocumentResponse) {
        // Removing the observer first keeps a later emission of the same state from navigating a
        // second time, for example after returning to this screen.
        viewModel.documentChangeRequestState.removeObservers(viewLifecycleOwner)
        // With a null id the request is ignored and the user stays on this screen.
        residenceDocumentInitiateResponse.id?.let {
            val navAction = ProfileDocumentMileViaDirections.actionToAddressAndDescription(it)
            findNavController().navigate(navAction)
        }
    }

    private fun saveResidenceDocument(isConfirmed: Boolean?) {
        // When the flag is false or null the tap does nothing at all.
        if (isConfirmed == true) {
            viewModel.initializedNewRequestChangeUserDocument("RESIDENCE_DOCUMENT", null)
            // Clearing earlier observers before adding one keeps repeated taps from registering
            // several navigations for one response.
            viewModel.documentChangeRequestState.removeObservers(viewLifecycleOwner)
            viewModel.documentChangeRequestState.observe(viewLifecycleOwner) { response ->
                openDescription(response)
            }
        }
    }

}
