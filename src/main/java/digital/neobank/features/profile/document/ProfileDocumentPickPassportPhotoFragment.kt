/*
 * Shows the passport photo chosen for a profile document change and controls when its submit
 * button is enabled. The image path is kept in the shared ProfileDocumentViewModel map, keyed by
 * the string form of ChangeUserDocumentInfoType.PASSPORT. onViewCreated first restores any stored
 * path and then wires the listeners. A picked image comes back through onActivityResult, which
 * stores the path, shows it and re-checks the button. Every button update goes through
 * isFullCheck, which needs both the agreement box and a stored passport path.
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
import digital.neobank.databinding.FragmentPickPassportPhotoBinding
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

class ProfileDocumentPickPassportPhotoFragment : BaseFragment<ProfileDocumentViewModel, FragmentPickPassportPhotoBinding>() {

    override fun onBackPressClick() {
        activity?.onBackPressed()
    }

    override fun getLayoutResource(): Int = R.layout.profile_document
    override fun getMenuItems(): Int = 0

    override fun initView() {}

    private var imagePath: String? = null

    /**
     * Gate for the submit button. For example, a ticked box with no stored passport path gives
     * false, so the button stays disabled.
     */
    private fun isFullCheck() : Boolean {
        return binding.ckAgree.isChecked && viewModel.getChangeUserDocumentsImages().containsKey(ChangeUserDocumentInfoType.PASSPORT.toString())
    }

    override fun getViewBinding(): FragmentPickPassportPhotoBinding {
        return FragmentPickPassportPhotoBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.pickPassportPhotoTitle), 5, R.anim.toolbar_animation)
        // Reads the value only when arguments exist; without arguments imagePath stays null.
        imagePath = arguments?.let { ProfileDocumentPickPassportPhotoFragmentArgs.fromBundle(it).capturePassportImagePath }
        // Restores an image chosen earlier, for example when the user comes back to this screen.
        // This works because the path is held by the view model rather than by this fragment.
        loadSavedImageIfAvailable()
        setupListeners()
    }

    private fun loadSavedImageIfAvailable() {
        // The lookup uses the enum's toString() form as the key, so a path stored under any other
        // key is not found here.
        if (viewModel.getChangeUserDocumentsImages().containsKey(ChangeUserDocumentInfoType.PASSPORT.toString())) {
            val pathSaved = viewModel.getChangeUserDocumentsImages()[ChangeUserDocumentInfoType.PASSPORT.toString()]
            showImage(pathSaved, binding.imgPickPassportImage)
            showImageState()
        }
    }

    /**
     * A null path leaves the view as it is. A non-null path is treated as a local file, turned
     * into a file URI and loaded at the size given by documentImageDimen.
     */
    private fun showImage(pathSaved: String?, imgPassport: ImageView) {
        if (pathSaved != null) {
            val imageUri: Uri =  Uri.fromFile(File(pathSaved))
            imgPassport.loadImage(imageUri, resources.getDimension(R.dimen.documentImageDimen).toInt())
        }
    }

    private fun setupListeners() {
        binding.guidLink.onSetSingleClickListener {
        }
        // Each tick or untick re-runs isFullCheck, so unticking disables the button even when an
        // image is stored.
        binding.ckAgree.setOnCheckedChangeListener { buttonView, isChecked ->
            updateSubmitButton(buttonView, isChecked)
        }
        binding.btnSubmit.onSetSingleClickListener {
        }
        // Pushes the permission state into the view model each time the view is created. The value
        // is true only when all three checks pass.
        if (isBooleanGranted(requireActivity()) && isStoragePermissionGranted(requireActivity()) && isCameraPermissionGranted(requireActivity())) {
            viewModel.setFullPermission(true)
        } else {
            viewModel.setFullPermission(false)
        }
        // Ignores the emitted value and just re-runs isFullCheck, so any permission update
        // refreshes the button. Tying it to viewLifecycleOwner stops the updates once the view is
        // destroyed.
        viewModel.fullPermissionLiveData.observe(viewLifecycleOwner) {
            binding.btnSubmit.enable(isFullCheck())
        }
    }

    private fun updateSubmitButton(buttonView: CompoundButton, isChecked: Boolean) {
        binding.btnSubmit.enable(isFullCheck())
    }

    /**
     * Switches from the empty pick state to the picked state: it shows the image container and
     * img09786d and hides btnPassportImage.
     */
    private fun showImageState() {
        binding.containerPassportImage.setVisible(true)
        binding.btnPassportImage.setVisible(false)
        binding.img09786d.setVisible(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and a null intent leave everything unchanged. requestCode is not
        // checked, so any OK result carrying the extra is taken as the passport image.
        if (resultCode == Activity.RESULT_OK) {
            data ?: return
            if (data.hasExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT")) {
                val imageUrl = data.getStringExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT")
                // The path is stored before the button check below, so isFullCheck already sees
                // the new passport entry.
                viewModel.putChangeUserDocumentImage(ChangeUserDocumentInfoType.PASSPORT, imageUrl!!)
                showImage(imageUrl, binding.imgPickPassportImage)
                showImageState()
                binding.btnSubmit.enable(isFullCheck())
            }
        }
    }
}
