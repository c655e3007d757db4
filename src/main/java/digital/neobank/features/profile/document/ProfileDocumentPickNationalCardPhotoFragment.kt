/*
 * Shows the national card's front and back photos stored in the shared ProfileDocumentViewModel,
 * and opens the evidence image picker for whichever side the user taps. onViewCreated first reads
 * documentId and documentType from the navigation arguments, then sets the titles from the type,
 * redraws any stored photos and wires the listeners. Each picker result comes back in
 * onActivityResult. The request code picks the side, the path is saved in the view model and the
 * image is drawn. The submit button is checked again on picks, checkbox changes, state emissions
 * and resume. It is enabled only when both sides are stored and the confirm checkbox is ticked.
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
import androidx.navigation.fragment.findNavController
import bindings.NationalCardPhotoBinding
import digital.neobank.core.extentions.isCameraPermitted
import digital.neobank.core.extentions.isLocationPermitted
import digital.neobank.core.extentions.isStoragePermitted
import digital.neobank.core.extentions.loadImage
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnSafeClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.myAccounts.ChangeUserDocumentInfoType
import digital.neobank.features.myAccounts.ChangeUserDocumentType
import digital.neobank.features.profile.ProfileDocumentViewModel
import digital.neobank.platform.BaseFragment
import java.io.File

class ProfileDocumentPickNationalCardPhotoFragment :
    BaseFragment<ProfileDocumentViewModel, NationalCardPhotoBinding>() {

    private val layoutRes = R.layout.pick_photo_fragment
    /**
     * Never reassigned, so menuId() always returns 0.
     */
    private var menuId: Int = 0

    /**
     * Set from the arguments. Only NATIONAL_CARD versus anything else, including null, matters,
     * and only for the titles.
     */
    private var documentType: ChangeUserDocumentType? = null
    /**
     * Must be set by the arguments before submit, because the submit click force-unwraps it.
     */
    private var documentId: String? = null

    override fun createBinding(): NationalCardPhotoBinding =
        NationalCardPhotoBinding.inflate(layoutInflater)

    override fun layoutId(): Int {
        return layoutRes
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(getString(R.string.toolbarTitle), 5, R.anim.slide_in)

        arguments?.let {
            NationalCardPhotoFragmentArgs.fromBundle(it).let { data ->
                documentId = data.documentId
                documentType = data.type
            }
        }

        // Runs after the arguments are parsed so documentType is known. It calls setupToolbar a
        // second time, which replaces the toolbar title set just above.
        updateTitle(documentType)

        showExistingImages()

        setupViews()
    }

    /**
     * Example: NATIONAL_CARD puts pageTitle in the toolbar and hides the in-page title. Any other
     * type, or null, keeps toolbarTitle in the toolbar and shows pageTitle in the visible in-page
     * title instead.
     */
    private fun updateTitle(type: ChangeUserDocumentType?) {
        val toolbarTitle: String
        if (type == ChangeUserDocumentType.NATIONAL_CARD) {
            toolbarTitle = getString(R.string.pageTitle)
            binding.title.setVisible(false)
        } else {
            toolbarTitle = getString(R.string.toolbarTitle)
            binding.title.setVisible(true)
            binding.title.text = getString(R.string.pageTitle)
        }
        setupToolbar(toolbarTitle, 5, R.anim.slide_in)
    }

    /**
     * Each side is looked up by its enum's toString() key, MELLI_CARD_FRONT or MELLI_CARD_BACK. A
     * missing side keeps its pick button.
     */
    private fun showExistingImages() {
        if (viewModel.documents()
                .containsKey(ChangeUserDocumentInfoType.MELLI_CARD_FRONT.toString())
        ) {
            val path =
                viewModel.documents()[ChangeUserDocumentInfoType.MELLI_CARD_FRONT.toString()]
            val imageView = binding.imgPickFrontNationalCardImage

            showImage(path, imageView)

            showFrontImage()
        }

        if (viewModel.documents()
                .containsKey(ChangeUserDocumentInfoType.MELLI_CARD_BACK.toString())
        ) {
            val path =
                viewModel.documents()[ChangeUserDocumentInfoType.MELLI_CARD_BACK.toString()]
            val imageView = binding.imgPickBackNationalCardImage

            showImage(path, imageView)

            showBackImage()
        }
    }

    private fun setupViews() {
        binding.guidLink.setOnSafeClickListener {
            findNavController().navigate(
                ProfileDocumentPickNationalCardPhotoFragmentDirections.actionProfileDocumentPickMelliCardPhotoFragmentToLearnMoreFragment()
            )
        }

        binding.checkboxConfirm.setOnCheckedChangeListener { compoundButton, b ->
            updateSubmitButton(compoundButton, b)
        }

        binding.btnSubmitNationalCardImages.setOnSafeClickListener {
            findNavController().navigate(
                ProfileDocumentPickNationalCardPhotoFragmentDirections.actionProfileDocumentPickNationalCardPhotoFragmentToProfileDocumentUploadAndRahavardFragment(
                    documentId!!
                )
            )
        }

        // The pick and edit buttons of each side open the image picker with the request code
        // onActivityResult reads for that side: 344 for the front, 355 for the back.
        binding.btnPickFrontNationalCardImage.setOnSafeClickListener { navigator.openEvidenceImagePicker(this, 344, getString(R.string.national_card_front_title), getString(R.string.national_card_front_description), false) }
        // The edit buttons reopen the picker with the same code as the matching pick button, so a
        // replacement photo goes through the same onActivityResult branch as the first one.
        binding.btnEdit.setOnSafeClickListener { navigator.openEvidenceImagePicker(this, 344, getString(R.string.national_card_front_title), getString(R.string.national_card_front_description), false) }
        binding.btnPickBackNationalCardImage.setOnSafeClickListener { navigator.openEvidenceImagePicker(this, 355, getString(R.string.national_card_back_title), getString(R.string.national_card_back_description), false) }
        binding.ibtnEditBackNationalCardImage.setOnSafeClickListener { navigator.openEvidenceImagePicker(this, 355, getString(R.string.national_card_back_title), getString(R.string.national_card_back_description), false) }

        // The flag is true only when camera, storage and location are all granted. It is recorded
        // again on every view setup.
        if (isCameraPermitted(requireActivity()) && isStoragePermitted(requireActivity()) && isLocationPermitted(
                requireActivity()
            )
        ) {
            viewModel.setPermissionsGranted(true)

        } else {
            viewModel.setPermissionsGranted(false)

        }

        // Any state emission checks the button again, so document changes made through the view
        // model are reflected.
        viewModel.state().observe(viewLifecycleOwner) {
            binding.btnSubmitNationalCardImages.setButtonEnabled(isSubmitEnabled())
        }
    }

    /**
     * Both parameters are unused. isSubmitEnabled reads the checkbox itself.
     */
    private fun updateSubmitButton(
        compoundButton: CompoundButton,
        isChecked: Boolean
    ) {
        binding.btnSubmitNationalCardImages.setButtonEnabled(isSubmitEnabled())
    }

    /**
     * Example: the front stored and the box ticked gives false until the back is also stored.
     * Unticking after both are stored turns it false again.
     */
    private fun isSubmitEnabled() = (binding.checkboxConfirm.isChecked &&
            viewModel.documents()
                .containsKey(ChangeUserDocumentInfoType.MELLI_CARD_FRONT.toString()) &&
            viewModel.documents().containsKey(ChangeUserDocumentInfoType.MELLI_CARD_BACK.toString()))

    /**
     * Replaces the front pick button with the image container and btnEdit.
     */
    private fun showFrontImage() {
        binding.containerPickFrontNationalCardImage.setVisible(true)
        binding.btnEdit.setVisible(true)
        binding.btnPickFrontNationalCardImage.setVisible(false)
    }

    /**
     * Replaces the back pick button with the image container and its own edit button.
     */
    private fun showBackImage() {
        binding.containerPickBackNationalCardImage.setVisible(true)
        binding.btnPickBackNationalCardImage.setVisible(false)
        binding.ibtnEditBackNationalCardImage.setVisible(true)
    }

    /**
     * A null path is skipped. Otherwise the file is shown through a file Uri, with the corner
     * radius from imageRadius truncated to an Int.
     */
    private fun showImage(path: String?, imageView: ImageView) {
        path?.let {
            val uri = Uri.fromFile(File(it))

            imageView.loadImage(
                uri,
                resources.getDimension(R.dimen.imageRadius).toInt()
            )
        }

    }

    /**
     * Checks the button again on every resume, so it matches the stored documents without waiting
     * for a state emission or a pick.
     */
    override fun onResume() {
        super.onResume()

        binding.btnSubmitNationalCardImages.setButtonEnabled(isSubmitEnabled())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK result that carries the path extra changes anything. Cancels and results
        // without the extra are ignored.
        if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra(
                "EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT"
            )
        ) {
            val path = data.getStringExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT")

            // 355: back side picked, 344: front side picked
            when (requestCode) {
                355 -> {
                    // path!! throws if the extra is present but null. The document is stored
                    // before drawing so that the final check counts this side.
                    viewModel.setDocument(ChangeUserDocumentInfoType.MELLI_CARD_BACK, path!!)

                    showImage(path, binding.imgPickBackNationalCardImage)

                    showBackImage()
                }

                344 -> {
                    viewModel.setDocument(ChangeUserDocumentInfoType.MELLI_CARD_FRONT, path!!)

                    showImage(path, binding.imgPickFrontNationalCardImage)

                    showFrontImage()
                }
            }

            // Runs even when the request code matches neither side, in which case only the button
            // is checked again.
            binding.btnSubmitNationalCardImages.setButtonEnabled(isSubmitEnabled())
        }

    }

    /**
     * Pause needs no work here.
     */
    override fun onFragmentPause() {

    }

    override fun navigateBack() {
        // Hands back navigation to the activity, if the fragment is attached.
        activity?.onBackPressed()
    }

    override fun menuId(): Int {
        return menuId
    }
}
