/*
 * Collects two birth certificate images, the first page and the description page, previews each,
 * and enables submit only when a confirmation checkbox is ticked and the view model holds paths
 * for both. onViewCreated reads the certificate type, document type and description from the
 * navigation arguments, chooses the title and the guide images by certificate type, and restores
 * any paths already saved. onStart then records permission state, re-registers a single state
 * observer, attaches the checkbox and submit listeners and sets the initial submit state.
 * onActivityResult routes picker results by request code to the matching document key and previews
 * them, then rechecks submit; the view model's documents map is the state these steps share.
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
import digital.neobank.databinding.ProfileDocumentPickBirthCertificatePhotoBinding
import digital.neobank.core.extentions.isCameraPermissionGranted
import digital.neobank.core.extentions.isMediaPermissionGranted
import digital.neobank.core.extentions.isStoragePermissionGranted
import digital.neobank.core.extentions.loadImage
import digital.neobank.core.extentions.setEnabledState
import digital.neobank.core.extentions.setOnSafeClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.myAccounts.ChangeUserDocumentInfoType
import digital.neobank.features.myAccounts.ChangeUserDocumentType
import digital.neobank.features.openAccount.BirthCertificateType
import digital.neobank.features.profile.ProfileDocumentViewModel
import digital.neobank.platform.BaseFragment
import java.io.File

class ProfileDocumentPickBirthCertificatePhotoFragment :
    BaseFragment<ProfileDocumentViewModel, ProfileDocumentPickBirthCertificatePhotoBinding>() {

    override val layoutId = R.layout.pick_photo_layout

    override fun createBinding() =
        ProfileDocumentPickBirthCertificatePhotoBinding.inflate(layoutInflater)

    override fun getMenuId(): Int = 0

    /**
     * Set from the navigation arguments. BIRTH_CERT puts the certificate title in the toolbar; any
     * other value, or null, shows it in the inline title view.
     */
    private var documentType: ChangeUserDocumentType? = null
    private var documentDescription: String? = null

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

    /**
     * Both pages are required: with the box ticked and only the first page saved, the result is
     * false.
     */
    private fun isSubmitEnabled() = binding.checkBox.isChecked &&
            viewModel().getDocuments()
                .containsKey(ChangeUserDocumentInfoType.BIRTH_CERTIFICATE_FIRST.toString()) &&
            viewModel().getDocuments()
                .containsKey(ChangeUserDocumentInfoType.BIRTH_CERTIFICATE_DESC.toString())

    /**
     * Shows the description container and img9086 and hides the description pick button, for both
     * restored and freshly picked images.
     */
    private fun showDescriptionView() {
        binding.containerBirthDateDescriptionImage.setVisible(true)
        binding.img9086.setVisible(true)
        binding.btnPickBirthCertificateDescriptionImage.setVisible(false)
    }

    /**
     * Does the same swap for the first-page slot, showing img09786d and hiding its pick button.
     */
    private fun showFirstPageView() {
        binding.containerBirthCertificateFirstPageImage.setVisible(true)
        binding.img09786d.setVisible(true)
        binding.btnBirthCertificateFirstPageImage.setVisible(false)
    }

    /**
     * For a BIRTH_CERT document the title goes to the toolbar and the inline title is hidden; in
     * that case an unknown or null certificate type gives an empty toolbar title. Otherwise the
     * inline title is shown and keeps its layout text when the type is neither page.
     */
    private fun updateTitle(documentType: ChangeUserDocumentType?, type: BirthCertificateType?) {
        if (documentType == ChangeUserDocumentType.BIRTH_CERT) {
            val title = when (type) {
                BirthCertificateType.BIRTH_CERT_FIRST_PAGE ->
                    getString(R.string.BIRTH_CERT_TITLE_TYPE_ONE)

                BirthCertificateType.BIRTH_CERT_SECOND_PAGE ->
                    getString(R.string.BIRTH_CERT_TITLE_TYPE_TWO)

                else -> ""
            }
            // Called after the generic title set in onViewCreated, so this title replaces it.
            setToolbarTitle(title, 5, R.anim.transition)
            binding.title.setVisible(false)
        } else {
            binding.title.setVisible(true)
            when (type) {
                BirthCertificateType.BIRTH_CERT_FIRST_PAGE -> {
                    binding.title.text =
                        getString(R.string.BIRTH_CERT_TITLE_TYPE_ONE)
                }

                BirthCertificateType.BIRTH_CERT_SECOND_PAGE -> {
                    binding.title.text =
                        getString(R.string.BIRTH_CERT_TITLE_TYPE_TWO)
                }

                else -> {}
            }
        }
    }

    /**
     * Uses literal keys, which must equal the toString of the enum constants the paths were saved
     * under for restored images to appear. Each page is restored on its own, so one can show
     * without the other.
     */
    private fun loadExistingImages() {
        if (viewModel().getDocuments().containsKey("BIRTH_CERTIFICATE_FIRST")) {
            val path =
                viewModel().getDocuments()["BIRTH_CERTIFICATE_FIRST"]
            showImage(path, binding.imgPickBirthCertificateFirstPageImage)
            showFirstPageView()
        }
        if (viewModel().getDocuments().containsKey("BIRTH_CERTIFICATE_DESC")) {
            val path =
                viewModel().getDocuments()["BIRTH_CERTIFICATE_DESC"]
            showImage(path, binding.imgBirthCertificateDescriptionImage)
            showDescriptionView()
        }
    }

    /**
     * Chooses the guide images for both slots by certificate type; a null or other type keeps what
     * the layout sets.
     */
    private fun updateImageResources(type: BirthCertificateType?) {
        when (type) {
            BirthCertificateType.BIRTH_CERT_FIRST_PAGE -> {
                binding.firstPageGuidDetailsImage.setImageResource(R.drawable.birth_cert_first_page_type_one)
                binding.descriptionGuidDetailsImage.setImageResource(R.drawable.birth_cert_desc_type_one)
            }

            BirthCertificateType.BIRTH_CERT_SECOND_PAGE -> {
                binding.firstPageGuidDetailsImage.setImageResource(R.drawable.birth_cert_first_page_type_two)
                binding.descriptionGuidDetailsImage.setImageResource(R.drawable.birth_cert_desc_type_two)
            }

            else -> {}
        }
    }

    override fun onStart() {
        super.onStart()
        // True only when the camera, storage and media checks all pass. It reruns on each start,
        // so a change made while the fragment was stopped is recorded.
        if (requireActivity().isCameraPermissionGranted() &&
            requireActivity().isStoragePermissionGranted() &&
            requireActivity().isMediaPermissionGranted()
        ) {
            viewModel().setPermissionsGranted(true)
        } else {
            viewModel().setPermissionsGranted(false)
        }

        // Observers from an earlier onStart are removed first, so only one stays registered;
        // registering with viewLifecycleOwner drops it when the view is destroyed.
        viewModel().state().removeObservers(viewLifecycleOwner)
        viewModel().state().observe(
            viewLifecycleOwner,
            BirthObserverWrapper(BirthStateChangeHandler(this))
        )
        // setOnCheckedChangeListener replaces any earlier listener, so repeated starts leave one
        // checkbox handler.
        binding.checkBox.setOnCheckedChangeListener { button, isChecked -> onCheckedChanged(this, button, isChecked) }
        binding.btnSubmitNationalCardImages.setOnSafeClickListener(
            BirthSubmitClickListener(this)
        )
        // Sets the button from the restored paths and the current checkbox state, since no change
        // event fires for them on start.
        binding.btnSubmitNationalCardImages.setEnabledState(isSubmitEnabled())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.BIRTH_CERT_PICK_TITLE), 5, R.anim.transition)
        // Each argument comes from its own fromBundle parse. With no arguments all three stay
        // null, so updateTitle takes its non-BIRTH_CERT branch without setting text and
        // updateImageResources does nothing.
        val type = arguments?.let {
            ProfileDocumentPickBirthCertificatePhotoFragmentArgs.fromBundle(it).birthCertificateType
        }
        documentType = arguments?.let {
            ProfileDocumentPickBirthCertificatePhotoFragmentArgs.fromBundle(it).documentType
        }
        documentDescription = arguments?.let {
            ProfileDocumentPickBirthCertificatePhotoFragmentArgs.fromBundle(it).documentDescription
        }

        updateTitle(documentType, type)
        updateImageResources(type)
        // Restored after the title and guide images are set; the submit button's state is set
        // later, in onStart.
        loadExistingImages()

        binding.guidLink.setOnSafeClickListener(
            BirthGuidLinkClickListener(this)
        )
    }

    override fun onRefresh() {
    }

    override fun onBackPressed() {
        activity?.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results, or results without the path extra, are ignored entirely.
        if (resultCode == Activity.RESULT_OK && data != null &&
            data.hasExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT")
        ) {
            val path = data.getStringExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT")
            // 893: first page picker, 665: description page picker
            if (requestCode == 893 &&
                resultCode == Activity.RESULT_OK
            ) {
                // Stored under the first-page key that isSubmitEnabled and loadExistingImages
                // read.
                viewModel().saveDocumentPath(
                    ChangeUserDocumentInfoType.BIRTH_CERTIFICATE_FIRST,
                    path!!
                )
                showImage(path, binding.imgPickBirthCertificateFirstPageImage)
                showFirstPageView()
            } else if (requestCode == 665 &&
                resultCode == Activity.RESULT_OK
            ) {
                viewModel().saveDocumentPath(
                    ChangeUserDocumentInfoType.BIRTH_CERTIFICATE_DESC,
                    path!!
                )
                showImage(path, binding.imgBirthCertificateDescriptionImage)
                showDescriptionView()
            }
            // Runs for every accepted result, so picking the description page enables submit if
            // the first page is already saved and the box is ticked.
            binding.btnSubmitNationalCardImages.setEnabledState(isSubmitEnabled())
        }
    }

    companion object {

        /**
         * Reads state from the fragment's checkbox and view model, not from the passed button or
         * value.
         */
        private fun updateSubmitButton(
            fragment: ProfileDocumentPickBirthCertificatePhotoFragment,
            compoundButton: CompoundButton,
            value: Boolean
        ) {
            fragment.binding.btnSubmitNationalCardImages.setEnabledState(fragment.isSubmitEnabled())
        }

        /**
         * Entry point for the checkbox listener set in onStart.
         */
        fun onCheckedChanged(
            fragment: ProfileDocumentPickBirthCertificatePhotoFragment,
            compoundButton: CompoundButton,
            value: Boolean
        ) =
            updateSubmitButton(fragment, compoundButton, value)
    }

}
