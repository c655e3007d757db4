/*
 * Shows the signature photo chosen for a profile document change and enables
 * btnSubmitVerifySignature only when the agreement box is ticked and a signature path is stored.
 * The path lives in the ProfileDocumentViewModel image map under the string form of
 * ChangeUserDocumentInfoType.SIGNATURE_PHOTO, so it survives leaving and returning to this screen.
 * onViewCreated hides the title, restores any stored image and then wires the checkbox and the
 * permission observer. A picked image arrives through onActivityResult, which stores the path,
 * displays it and re-checks the button.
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
import digital.neobank.databinding.FragmentPickSignaturePhotoBinding
import digital.neobank.core.extentions.enable
import digital.neobank.core.extentions.isBooleanGranted
import digital.neobank.core.extentions.isCameraPermissionGranted
import digital.neobank.core.extentions.isStoragePermissionGranted
import digital.neobank.core.extentions.loadImage
import digital.neobank.core.extentions.onSetSingleClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.myAccounts.ChangeUserDocumentInfoType
import digital.neobank.features.profile.ProfileDocumentViewModel
import digital.neobank.platform.BaseFragment
import java.io.File

class ProfileDocumentPickSignaturePhotoFragment : BaseFragment<ProfileDocumentViewModel, FragmentPickSignaturePhotoBinding>() {

    override fun onBackPressClick() {
        activity?.onBackPressed()
    }

    override fun getLayoutResource(): Int = R.layout.profile_document
    override fun getMenuItems(): Int = 0

    override fun initView() {}

    private var imagePath: String? = null

    /**
     * Gate for the submit button. For example, an image stored but the box unticked gives false.
     */
    private fun isFullCheck() : Boolean {
        return binding.ckAgree.isChecked && viewModel.getChangeUserDocumentsImages().containsKey(ChangeUserDocumentInfoType.SIGNATURE_PHOTO.toString())
    }

    override fun getViewBinding(): FragmentPickSignaturePhotoBinding {
        return FragmentPickSignaturePhotoBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.pickSignaturePhotoTitle), 5, R.anim.toolbar_animation)
        // Hides the title view on this screen only; the toolbar title set above still names the
        // step.
        binding.title.setVisible(false)

        // Without arguments imagePath stays null; the argument name is used as the generated Args
        // class declares it.
        imagePath = arguments?.let { ProfileDocumentPickSignaturePhotoFragmentArgs.fromBundle(it).capturePassportImagePath }
        // Runs before setupListeners, so a restored image is already shown when the permission
        // observer first evaluates the button.
        loadSavedImageIfAvailable()
        setupListeners()
    }

    private fun loadSavedImageIfAvailable() {
        // The key is the enum's toString() form; paths stored under other document types are
        // ignored here.
        if (viewModel.getChangeUserDocumentsImages().containsKey(ChangeUserDocumentInfoType.SIGNATURE_PHOTO.toString())) {
            val pathSaved = viewModel.getChangeUserDocumentsImages()[ChangeUserDocumentInfoType.SIGNATURE_PHOTO.toString()]
            showImage(pathSaved, binding.imgPickSignatureImage)
            showImageState()
        }
    }

    /**
     * A null path does nothing. Otherwise the path is read as a local file, wrapped in a file URI
     * and loaded at the documentImageDimen size.
     */
    private fun showImage(pathSaved: String?, imgSignature: ImageView) {
        if (pathSaved != null) {
            val imageUri: Uri =  Uri.fromFile(File(pathSaved))
            imgSignature.loadImage(imageUri, resources.getDimension(R.dimen.documentImageDimen).toInt())
        }
    }

    private fun setupListeners() {
        binding.guidLink.onSetSingleClickListener {
        }
        // Every change of the box re-evaluates isFullCheck, so the button follows the box even
        // after an image is picked.
        binding.ckAgree.setOnCheckedChangeListener { buttonView, isChecked ->
            updateSubmitButton(buttonView, isChecked)
        }
        binding.btnSubmitVerifySignature.onSetSingleClickListener {
        }
        // The view model gets true only when all three permission checks pass, and false
        // otherwise. This is recomputed on each view creation.
        if (isBooleanGranted(requireActivity()) && isStoragePermissionGranted(requireActivity()) && isCameraPermissionGranted(requireActivity())) {
            viewModel.setFullPermission(true)
        } else {
            viewModel.setFullPermission(false)
        }
        // The emitted value is not read; each emission just re-runs isFullCheck. The observer ends
        // with the view's lifecycle.
        viewModel.fullPermissionLiveData.observe(viewLifecycleOwner) {
            binding.btnSubmitVerifySignature.enable(isFullCheck())
        }
    }

    private fun updateSubmitButton(buttonView: CompoundButton, isChecked: Boolean) {
        binding.btnSubmitVerifySignature.enable(isFullCheck())
    }

    /**
     * Moves the screen to its picked state: the image container and iBtnEdit become visible and
     * the pick button is hidden.
     */
    private fun showImageState() {
        binding.containerPickSignatureImage.setVisible(true)
        binding.btnPickSignatureImage.setVisible(false)
        binding.iBtnEdit.setVisible(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK with a non-null intent is handled. Any request code is accepted as long
        // as the result carries the expected extra.
        if (resultCode == Activity.RESULT_OK) {
            data ?: return
            if (data.hasExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT")) {
                val imageUrl = data.getStringExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT")
                // The path is stored before showing the image and re-checking the button, so
                // isFullCheck sees the SIGNATURE_PHOTO entry.
                viewModel.putChangeUserDocumentImage(ChangeUserDocumentInfoType.SIGNATURE_PHOTO, imageUrl!!)
                showImage(imageUrl, binding.imgPickSignatureImage)
                showImageState()
                binding.btnSubmitVerifySignature.enable(isFullCheck())
            }
        }
    }
}
