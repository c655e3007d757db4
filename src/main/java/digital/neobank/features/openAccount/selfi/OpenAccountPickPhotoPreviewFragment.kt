/*
 * Shows the captured selfie for confirmation and uploads it as the selfie document. onResume takes
 * the image path from the navigation argument and loads it either as a remote URL or as a local
 * file. The confirm button is enabled only while the agreement checkbox is ticked. Confirming
 * starts an upload in the view model. The configurationEvent that follows picks the next screen
 * from the last open-account response held in refreshEvent: a selfie video step, deaf or regular,
 * or the next step. Back, the right icon and the secondary button all leave without uploading.
 */
package digital.neobank.features.openAccount.selfi

import digital.neobank.R

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.view.Gravity
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.CheckBoxScrollBinding2
import digital.neobank.core.extentions.loadUrlImageWithCallback as loadImageFromPath
import digital.neobank.core.extentions.loadUriImage as loadImageFromUri
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.openAccount.DOCUMENT_TYPE
import digital.neobank.features.openAccount.DisabilityType
import digital.neobank.features.openAccount.GetLastOpenAccountResponse
import digital.neobank.features.openAccount.OpenAccountViewModel
import digital.neobank.features.openAccount.UpdateUserDocumentResponse
import digital.neobank.platform.BaseFragment
import java.io.File

class OpenAccountPickPhotoPreviewFragment :
    BaseFragment<OpenAccountViewModel, CheckBoxScrollBinding2>() {

    /**
     * Empty until onResume copies the navigation argument in. confirmImage reads it to decide
     * whether a local file is uploaded.
     */
    private var imagePath: String = ""
    override fun getLeftIconRes() = 0
    override fun getRightIconRes() = R.drawable.res_id_de
    private val navArgs by navArgs<PickPhotoPreviewArgs>()
    override fun inflateBinding() = CheckBoxScrollBinding2.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()
        try {
            imagePath = navArgs.imageAddress
            // Paths starting with "http" are treated as remote images. Anything else, such as a
            // file path from the capture screen, is turned into a file Uri.
            if (imagePath.startsWith("http")) {
                binding.iconImage.loadImageFromPath(imagePath, 0)
            } else {
                binding.iconImage.loadImageFromUri(Uri.fromFile(File(imagePath)), 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.resourceIdON), Gravity.START)
        // Each upload result triggers navigation; the response itself is not inspected.
        viewModel.configurationEvent.observe(viewLifecycleOwner) { response -> navigateAfterUpload(response) }
        binding.primaryButton.setOnDebouncedClickListener { confirmImage() }
        registerBackPressCallback { navigateToHome() }
        binding.secondaryButton.setOnDebouncedClickListener { navigateToPreviousScreen(view) }
        binding.agreeCheckBox.setOnCheckedChangeListener { compoundButton, isChecked ->
            onConfirmCheckedChanged(compoundButton, isChecked)
        }
        // The listener fires only on later changes, so this call sets the button's starting
        // enabled state from the checkbox as it is now.
        onConfirmCheckedChanged(binding.agreeCheckBox, isConfirmChecked())
    }

    override fun handleRightClick() {
        findNavController().navigateSafely(R.id.actionToNextStep)
    }

    /**
     * Ignores its arguments and re-reads the checkbox, so the listener and the initial call give
     * the same result.
     */
    private fun onConfirmCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        binding.primaryButton.setButtonEnabled(isConfirmChecked())
    }

    private fun confirmImage() {
        // A local path uploads that file. For a remote image, an empty path is passed instead,
        // with the same document type and flag.
        if (!imagePath.startsWith("http")) {
            viewModel.uploadDocumentPrimary(imagePath, DOCUMENT_TYPE.SELFIE_PHOTO, true)
        } else {
            viewModel.uploadDocumentPrimary("", DOCUMENT_TYPE.SELFIE_PHOTO, true)
        }
    }

    /**
     * If refreshEvent holds no response, or the video step is disabled, the flow goes to the next
     * step. Otherwise the user's disability type picks the deaf or the regular selfie video
     * screen.
     */
    private fun navigateAfterUpload(response: UpdateUserDocumentResponse?) {
        val refreshEvent = viewModel.refreshEvent.value as GetLastOpenAccountResponse?
        if (refreshEvent?.selfieVideoStepEnabled == true) {
            val refreshEvent = viewModel.refreshEvent.value as GetLastOpenAccountResponse?
            if (refreshEvent?.userDisabilityType == DisabilityType.DEAF) {
                findNavController().navigate(R.id.actionToDeafSelfieVideo)
            } else {
                findNavController().navigate(R.id.actionToSelfieVideo)
            }
        } else {
            findNavController().navigate(R.id.actionToNextStep)
        }
    }

    private fun navigateToHome() {
        findNavController().navigateSafely(R.id.actionToNextStep)
    }

    /**
     * Returns to the camera screen to retake the photo; navigation errors are only printed.
     */
    private fun navigateToPreviousScreen(view: View) {
        try {
            Navigation.findNavController(view).navigateSafely(R.id.faceCamera)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun isConfirmChecked(): Boolean {
        return binding.agreeCheckBox.isChecked
    }
}
