/*
 * Shows the passport currently on file and lets the user start a change request for it. On view
 * creation it asks the view model to load the online PASSPORT document and observes the result. A
 * successful load hides the footer and shows the image from the returned URL. A failure reported
 * through failedDocumentTypeState for PASSPORT shows the footer instead, and tapping it loads
 * again. The action button is enabled only when canInit is true; it starts a change request and
 * moves to the photo-pick screen with the returned id.
 */
package digital.neobank.features.profile.document.passport

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.navigation.fragment.findNavController
import app.ui.binding.CardPanelBinding
import digital.neobank.features.profile.document.passport.ProfileDocumentShowPassportPhotoDirections as ProfileDocumentShowPassportPhotoFragmentDirections
import digital.neobank.core.extentions.loadUrlImageNoCallback as loadImageUrl
import digital.neobank.core.extentions.setOnDebouncedClickListener as onSingleClick
import digital.neobank.core.extentions.setEnabledSelected as setEnabledState
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.myAccounts.ChangeUserDocumentInfoType
import digital.neobank.features.myAccounts.GetOnlineUserDocumentResponse
import digital.neobank.features.myAccounts.InitializedNewRequestChangeUserDocumentResponse
import digital.neobank.features.profile.ProfileViewModel
import digital.neobank.platform.BaseFragment
import profile.passport.nav.ShowPassportPhotoFragmentArgs

class ProfileDocumentShowPassportPhotoFragment :
    BaseFragment<ProfileViewModel, CardPanelBinding>() {

    override fun handleLeftClick() {
        // no ops!
    }

    override fun getLeftIconRes(): Int = toolbarId

    private var toolbarId: Int = 0

    override fun getRightIconRes(): Int = titleRes

    private val titleRes = R.drawable.ic_back

    override fun inflateBinding() = CardPanelBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.show_document__), Gravity.RIGHT, R.color.toolbarColor)
        val canInit = arguments?.let {
            ShowPassportPhotoFragmentArgs.fromBundle(it)
        }?.canInit
        // A missing argument gives null, which leaves the action button disabled.
        binding.actionButton.setEnabledState(canInit == true)
        viewModel.loadOnlineDocument(ChangeUserDocumentInfoType.PASSPORT)
        // Old observers are cleared first, so a rebuilt view leaves a single observer attached to
        // this document stream.
        viewModel.onlineDocument(ChangeUserDocumentInfoType.PASSPORT).removeObservers(viewLifecycleOwner)
        viewModel.onlineDocument(ChangeUserDocumentInfoType.PASSPORT).observe(viewLifecycleOwner, this::onOnlineDocumentLoaded)
        // failedDocumentTypeState carries the failed type rather than a flag, so onDocumentError
        // filters for PASSPORT.
        viewModel.failedDocumentTypeState.observe(viewLifecycleOwner, this::onDocumentError)
        bindListeners()
    }

    private fun bindListeners() {
        // The footer is the retry control: it is shown only after a PASSPORT load failure, and
        // tapping it runs the same load again.
        binding.footerBinding.root.onSingleClick {
            viewModel.loadOnlineDocument(ChangeUserDocumentInfoType.PASSPORT)
        }
        binding.actionButton.onSingleClick {
            viewModel.initializedNewRequestChangeUserDocument("PASSPORT", null)
            viewModel.documentChangeRequestState.removeObservers(viewLifecycleOwner)
            // As on the passport choice screen, the handler removes all observers on its first
            // emission.
            viewModel.documentChangeRequestState.observe(viewLifecycleOwner, this::navigateToPhotoScreen)
        }
    }

    /**
     * The observer is removed on every emission, even when the response has no id and no
     * navigation follows.
     */
    private fun navigateToPhotoScreen(it: InitializedNewRequestChangeUserDocumentResponse) {
        viewModel.documentChangeRequestState.removeObservers(viewLifecycleOwner)
        if (it.id != null) {
            findNavController().navigate(
                ProfileDocumentShowPassportPhotoFragmentDirections
                    .actionToPickPassportPhoto(it.id)
            )
        }
    }

    private fun onDocumentError(type: ChangeUserDocumentInfoType?) {
        // Failures for other document types leave this screen unchanged.
        when (type) {
            ChangeUserDocumentInfoType.PASSPORT -> binding.footerBinding.root.setVisible(true)
            else -> {}
        }
    }

    private fun onOnlineDocumentLoaded(it: GetOnlineUserDocumentResponse) {
        // A success hides any retry footer shown by an earlier failure.
        binding.footerBinding.root.setVisible(false)
        loadImageInto(
            it.url,
            binding.iconImage
        )
    }

    private fun loadImageInto(
        imageUrl: String?,
        iconImage: ImageView
    ) {
        // A null url leaves the image unchanged; the corner radius comes from a dimension
        // resource.
        imageUrl?.let {
            iconImage.loadImageUrl(
                requireContext(),
                it,
                resources.getDimension(R.dimen.imageCornerRadius).toInt()
            )
        }
    }

    override fun handleRightClick() {
        // Same back behaviour as the other passport screens.
        activity?.onBackPressed()
    }
}
