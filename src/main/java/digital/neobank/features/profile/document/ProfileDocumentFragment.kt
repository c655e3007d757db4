/*
 * Shows the customer's identity documents in a list and routes a tapped one by its status. The
 * view model's document status LiveData fills the adapter through onIntroLoaded. A tap goes to
 * onDocumentResult, which opens the step screen, the rejection reasons or a verified document's
 * own screen. Otherwise it starts a change request and, once the request returns an id, opens the
 * photo picker for a passport or a signature. The handlers live in the companion object and take
 * the fragment as an argument.
 */
package digital.neobank.features.profile.document

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import digital.neobank.R
import digital.neobank.databinding.FragmentProfileDocumentBinding
import digital.neobank.features.myAccounts.ChangeUserDocumentStatusType
import digital.neobank.features.myAccounts.GetIntroChangeUserDocumentResponse
import digital.neobank.features.myAccounts.InitializedNewRequestChangeUserDocumentResponse
import digital.neobank.features.myAccounts.IntoChangeUserDocumentIntoChangeUserDocument
import digital.neobank.features.profile.ProfileViewModel
import digital.neobank.platform.BaseFragment

/**
 * The identity documents (the change-user-document page of ProfileSettingActivity's graph): the
 * bank's intro lists the customer's documents with their status (DocumentAdapter). Written from
 * what names it: its compiled lambdas' handlers (onIntroLoaded, onDocumentResult,
 * openPassportPhotoScreen, openSignaturePhotoScreen …) and its directions (ProfileDocumentDirections).
 * A document waiting for review opens the step screen; a verified one opens its kind's screen;
 * one that can start a change starts it and opens its photos.
 */
class ProfileDocumentFragment : BaseFragment<ProfileViewModel, FragmentProfileDocumentBinding>() {

    private val adapter = DocumentAdapter()

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.ic_back

    override fun inflateBinding() = FragmentProfileDocumentBinding.inflate(layoutInflater)

    override fun handleRightClick() {
        // The right toolbar icon is the back arrow, so its click acts as the system back.
        activity?.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.profile_documents_title), Gravity.RIGHT, R.color.secondaryColor)
        binding.documentsList.layoutManager = LinearLayoutManager(requireContext())
        binding.documentsList.adapter = adapter
        adapter.setListener { onDocumentResult(this, it) }
        // Observed with the view's lifecycle, so updates stop when the view is destroyed and a new
        // view observes afresh.
        viewModel.getDocumentStatusLiveData().observe(viewLifecycleOwner) { onIntroLoaded(this, it) }
    }

    companion object {

        fun onIntroLoaded(fragment: ProfileDocumentFragment, response: GetIntroChangeUserDocumentResponse) {
            fragment.adapter.submitList(response.introItems.orEmpty())
        }

        fun onDocumentResult(fragment: ProfileDocumentFragment, item: IntoChangeUserDocumentIntoChangeUserDocument) {
            // An item without a documentType does nothing on tap, whatever its status.
            val type = item.documentType ?: return
            val canInit = item.canInitializeFlow == true
            with(fragment) {
                // The branches are checked in order. An item waiting for verification goes to the
                // step screen even if verified is true, and a verified item never starts a new
                // request even when canInit is true. For example, statusType null, verified false,
                // canInit true and type "PASSPORT" reach the last branch.
                when {
                    item.statusType == ChangeUserDocumentStatusType.WAIT_FOR_VERIFY ->
                        findNavController().navigate(ProfileDocumentDirections.stepScreen(type))
                    item.statusType == ChangeUserDocumentStatusType.REJECTED ->
                        findNavController().navigate(ProfileDocumentDirections.rejectedReasonsFromDocument(item))
                    // Only these five types open a screen, each given canInit. A verified item of
                    // any other type does nothing.
                    item.verified == true -> when (type) {
                        "PASSPORT" -> findNavController().navigate(ProfileDocumentDirections.passportScreen(canInit))
                        "NATIONAL_CARD" -> findNavController().navigate(ProfileDocumentDirections.nationalCardScreen(canInit))
                        "USER_SIGNATURE" -> findNavController().navigate(ProfileDocumentDirections.signatureScreen(canInit))
                        "RESIDENCE_DOCUMENT" -> findNavController().navigate(ProfileDocumentDirections.mileViaScreen(canInit))
                        "BIRTH_CERT" -> findNavController().navigate(ProfileDocumentDirections.birthCertScreen(canInit))
                    }
                    canInit -> {
                        viewModel.initializedNewRequestChangeUserDocument(type, null)
                        // Removing the observers first keeps a single observer on the state, so
                        // repeated taps do not stack handlers that would navigate more than once.
                        viewModel.documentChangeRequestState.removeObservers(viewLifecycleOwner)
                        viewModel.documentChangeRequestState.observe(viewLifecycleOwner) { onRequestInitialized(this, it) }
                    }
                }
            }
        }

        private fun onRequestInitialized(fragment: ProfileDocumentFragment, response: InitializedNewRequestChangeUserDocumentResponse) {
            // Removed before navigating, so a later change of the state does not open a photo
            // screen again.
            fragment.viewModel.documentChangeRequestState.removeObservers(fragment.viewLifecycleOwner)
            val id = response.id ?: return
            // Chooses the screen by the response's documentType, not the tapped item's. Types
            // other than "PASSPORT" and "USER_SIGNATURE", and a null id, open nothing.
            when (response.documentType) {
                "PASSPORT" -> openPassportPhotoScreen(fragment, id)
                "USER_SIGNATURE" -> openSignaturePhotoScreen(fragment, id)
            }
        }

        fun openPassportPhotoScreen(fragment: ProfileDocumentFragment, id: String) =
            fragment.findNavController().navigate(ProfileDocumentDirections.pickPassportPhoto(id))

        fun openSignaturePhotoScreen(fragment: ProfileDocumentFragment, id: String) =
            fragment.findNavController().navigate(ProfileDocumentDirections.pickSignaturePhoto(id))
    }
}
