/*
 * Shows the residence document currently on file and lets the user start a change request for it.
 * On view creation it asks ProfileViewModel to load the document, shows its image by URL when
 * onlineDocument emits, and shows the included view when failedDocumentTypeState reports
 * RESIDENCE_DOCUMENT. Tapping that included view calls loadOnlineDocument again. The canInit
 * argument both enables the action button and gates saveResidenceDocument, which opens a change
 * request and navigates with the returned id, as the address-document screen does.
 */
package digital.neobank.features.profile.document.mileVia

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView

import androidx.navigation.fragment.findNavController

import app.ui.binding.LoadingScreenBinding

import digital.neobank.core.extentions.loadUrlImageNoCallback as loadFromUrl
import digital.neobank.core.extentions.setEnabledSelected as setEnabledState
import digital.neobank.core.extentions.setOnDebouncedClickListener as setSafeOnClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.myAccounts.ChangeUserDocumentInfoType
import digital.neobank.features.myAccounts.GetOnlineUserDocumentResponse
import digital.neobank.features.myAccounts.InitializedNewRequestChangeUserDocumentResponse
import digital.neobank.features.profile.ProfileViewModel
import digital.neobank.platform.BaseFragment

import milevia.ShowMileViaPhotoFragmentArgs


class ProfileDocumentShowMileViaPhotoFragment :
    BaseFragment<ProfileViewModel, LoadingScreenBinding>() {
    private var menuId: Int = 0

    private val contentLayoutId: Int = R.drawable.right_icon

    override fun getLeftIconRes(): Int = menuId

    override fun getRightIconRes(): Int = contentLayoutId

    /**
     * A null URL leaves the image view unchanged; otherwise the image is loaded at the
     * documentImageDimen size.
     */
    private fun loadImageUrl(
        imageUrl: String?, imageView: ImageView
    ) {
        imageUrl?.let {
            imageView.loadFromUrl(
                requireContext(),
                it,
                resources.getDimension(R.dimen.documentImageDimen).toInt()
            )
        }
    }

    override fun handleLeftClick() {
    }

    override fun inflateBinding(): LoadingScreenBinding {
        return LoadingScreenBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            getString(R.string.mileViaPhotoTitle),
            Gravity.RIGHT,
            R.color.toolbarColor,
        )
        val args = arguments?.let { ShowMileViaPhotoFragmentArgs.fromBundle(it).canInit }
        // A missing arguments bundle gives null here, which leaves the button disabled.
        binding.actionButton.setEnabledState(args == true)
        // The load starts before the observers are attached; LiveData still hands them its latest
        // value once they observe.
        viewModel.loadOnlineDocument(ChangeUserDocumentInfoType.RESIDENCE_DOCUMENT)
        // Clearing first keeps a recreated view from adding a second visibility observer.
        viewModel.failedDocumentTypeState.removeObservers(viewLifecycleOwner)
        viewModel.failedDocumentTypeState.observe(viewLifecycleOwner) { document ->
            updateDocumentVisibility(document)
        }
        viewModel.onlineDocument(ChangeUserDocumentInfoType.RESIDENCE_DOCUMENT).observe(viewLifecycleOwner) { showOnlineDocumentImage(it) }
        binding.includedBinding.root.setSafeOnClickListener {
            selectResidenceDocument()
        }
        binding.actionButton.setSafeOnClickListener {
            saveResidenceDocument(args)
        }
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    private fun navigateToDescription(
        response: InitializedNewRequestChangeUserDocumentResponse
    ) {
        response.documentType
        // Removing the observer before navigating keeps a later emission from navigating again.
        viewModel.documentChangeRequestState.removeObservers(viewLifecycleOwner)
        // With a null id the user stays on this screen.
        response.id?.let {
            val navAction =
                ProfileDocumentShowMileViaPhotoDirections.actionToAddressAndDescription(
                    it
                )
            findNavController().navigate(navAction)
        }
    }

    private fun saveResidenceDocument(isConfirmed: Boolean?) {
        // Checked again here, so a tap that reaches this handler with a false or null flag starts
        // no request.
        if (isConfirmed == true) {
            viewModel.initializedNewRequestChangeUserDocument("RESIDENCE_DOCUMENT", null)
            // Clearing earlier observers keeps repeated taps from stacking navigations for one
            // response.
            viewModel.documentChangeRequestState.removeObservers(viewLifecycleOwner)
            viewModel.documentChangeRequestState.observe(viewLifecycleOwner) { response ->
                navigateToDescription(response)
            }
        }
    }

    private fun selectResidenceDocument() {
        // Starts a new load; its outcome arrives through the observers set up in onViewCreated.
        viewModel.loadOnlineDocument(ChangeUserDocumentInfoType.RESIDENCE_DOCUMENT)
    }

    private fun showOnlineDocumentImage(response: GetOnlineUserDocumentResponse) {
        // A successful load hides the included view before showing the image, so the two are not
        // visible together.
        binding.includedBinding.root.setVisible(false)
        loadImageUrl(response.url, binding.iconImage)
    }

    private fun updateDocumentVisibility(document: ChangeUserDocumentInfoType?) {
        // Only a residence-document report shows the included view; any other type or null leaves
        // it as it is.
        when (document) {
            ChangeUserDocumentInfoType.RESIDENCE_DOCUMENT -> binding.includedBinding.root.setVisible(true)
            else -> {}
        }
    }

}
