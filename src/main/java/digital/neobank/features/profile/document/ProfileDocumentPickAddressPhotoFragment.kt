/*
 * Lets the user attach a residence document image and confirm it, keeping the submit button
 * enabled only while a confirmation checkbox is ticked and the view model holds a path under the
 * RESIDENCE_DOCUMENT key. On view creation it restores any path the view model already holds as a
 * preview, then wires the listeners, records permission state in the view model and observes its
 * state. Picker results come back through onActivityResult, which stores the path, shows the
 * preview and recomputes the submit state. Checkbox changes reach the same recompute through the
 * companion's onCheckedChanged.
 */
package digital.neobank.features.profile.document

import digital.neobank.R

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import digital.neobank.databinding.ProfileDocumentPickAddressPhotoBinding
import digital.neobank.core.extentions.isCameraPermissionGranted
import digital.neobank.core.extentions.isMediaPermissionGranted
import digital.neobank.core.extentions.isStoragePermissionGranted
import digital.neobank.core.extentions.loadImage
import digital.neobank.core.extentions.setEnabledState
import digital.neobank.core.extentions.setOnSafeClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.myAccounts.ChangeUserDocumentInfoType
import digital.neobank.features.profile.ProfileDocumentViewModel
import digital.neobank.platform.BaseFragment
import java.io.File

class ProfileDocumentPickAddressPhotoFragment :
    BaseFragment<ProfileDocumentViewModel, ProfileDocumentPickAddressPhotoBinding>() {

    override val layoutId = R.layout.pick_photo_layout

    override fun createBinding() =
        ProfileDocumentPickAddressPhotoBinding.inflate(layoutInflater)

    override fun getMenuId(): Int = 0

    private var documentPath: String? = null

    /**
     * True only when both hold: a ticked box with nothing picked yet gives false. The key is the
     * enum constant's toString, so it must match the key the view model stores paths under.
     */
    private fun isSubmitEnabled() = binding.checkBox.isChecked &&
            viewModel().getDocuments().containsKey(ChangeUserDocumentInfoType.RESIDENCE_DOCUMENT.toString())

    /**
     * Swaps the pick button for the preview container and edit button, for both a restored path
     * and a freshly picked one.
     */
    private fun showImageContainer() {
        binding.containerDocumentImage.setVisible(true)
        binding.btnEdit.setVisible(true)
        binding.btnPickDocumentImage.setVisible(false)
    }

    private fun setupViews() {
        binding.guidLink.setOnSafeClickListener(
            AddressGuidLinkClickListener(this)
        )
        binding.checkBox.setOnCheckedChangeListener { button, isChecked -> onCheckedChanged(this, button, isChecked) }
        binding.btnSubmitAddressDocuments.setOnSafeClickListener(
            AddressSubmitClickListener(this)
        )

        // All three checks must pass for true; a single missing permission records false.
        if (requireActivity().isCameraPermissionGranted() &&
            requireActivity().isStoragePermissionGranted() &&
            requireActivity().isMediaPermissionGranted()
        ) {
            viewModel().setPermissionsGranted(true)
        } else {
            viewModel().setPermissionsGranted(false)
        }

        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed.
        viewModel().state()
            .observe(viewLifecycleOwner, AddressObserverWrapper(AddressStateChangeHandler(this)))
    }

    /**
     * Lets a saved residence path reappear as a preview when the view is recreated, without going
     * back through the picker.
     */
    private fun loadExistingImage() {
        if (viewModel().getDocuments().containsKey(ChangeUserDocumentInfoType.RESIDENCE_DOCUMENT.toString())) {
            val path =
                viewModel().getDocuments()[ChangeUserDocumentInfoType.RESIDENCE_DOCUMENT.toString()]
            showImage(path, binding.imgDocumentImage)
            showImageContainer()
        }
    }

    /**
     * A null path is ignored. Otherwise the path becomes a file Uri and is loaded at the
     * IMAGE_PREVIEW_SIZE dimension, converted to pixels and truncated to an Int.
     */
    private fun showImage(path: String?, imageView: ImageView) {
        if (path != null) {
            val uri = Uri.fromFile(File(path))
            loadImage(
                imageView,
                uri,
                resources.getDimension(R.dimen.IMAGE_PREVIEW_SIZE).toInt()
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.ADDRESS_PICK_TITLE), 5, R.anim.transition)
        documentPath = arguments?.let {
            ProfileDocumentPickAddressPhotoFragmentArgs.fromBundle(it).documentPath
        }

        loadExistingImage()
        setupViews()
    }

    override fun onRefresh() {
    }

    override fun onBackPressed() {
        activity?.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results, or results without the path extra, are ignored and leave the submit
        // state unchanged.
        if (resultCode == Activity.RESULT_OK && data != null &&
            data.hasExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT")
        ) {
            val path = data.getStringExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT")
            // result of the residence document image picker
            if (requestCode == 344) {
                viewModel().saveDocumentPath(
                    ChangeUserDocumentInfoType.RESIDENCE_DOCUMENT,
                    path!!
                )
                showImage(path, binding.imgDocumentImage)
                showImageContainer()
            }
            // Runs for every accepted result, including request codes other than 344, which store
            // nothing.
            binding.btnSubmitAddressDocuments.setEnabledState(isSubmitEnabled())
        }
    }

    companion object {
        /**
         * Recomputes from the fragment's checkbox and view model rather than from the passed
         * button or value, so the result is the same whatever triggered it.
         */
        private fun updateSubmitButton(
            fragment: ProfileDocumentPickAddressPhotoFragment,
            compoundButton: CompoundButton,
            value: Boolean
        ) {
            fragment.binding.btnSubmitAddressDocuments.setEnabledState(fragment.isSubmitEnabled())
        }

        /**
         * Static entry point used by the checkbox listener set in setupViews; it takes the
         * fragment as an argument.
         */
        fun onCheckedChanged(
            fragment: ProfileDocumentPickAddressPhotoFragment,
            compoundButton: CompoundButton,
            value: Boolean
        ) =
            updateSubmitButton(fragment, compoundButton, value)
    }

}
