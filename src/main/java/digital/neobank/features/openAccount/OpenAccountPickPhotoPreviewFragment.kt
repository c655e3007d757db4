/*
 * Shows a preview of the user's chosen photo and lets them confirm it or pick another. Each time
 * the screen resumes, the image address from the navigation arguments is stored and loaded, either
 * from a URL or from a local file. Confirming uploads a local image through the view model and
 * opens the video guide once a non-null response arrives; a remote address skips the upload. Both
 * back actions return to the photo guide.
 */
package digital.neobank.features.openAccount

import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import digital.neobank.R
import java.io.File
import jg.loadImageFromFile
import jg.loadImageFromUrl
import jg.setDebouncedClickListener
import jg.setEnabledIf
import ki.BaseFragment
import oh.safeNavigate
import ug.FragmentOpenAccountPickPhotoPreviewBinding
import uh.OpenAccountAddressTypeSelectionViewModel
import uh.OpenAccountPickPhotoPreviewArgs

class OpenAccountPickPhotoPreviewFragment :
    BaseFragment<OpenAccountAddressTypeSelectionViewModel, FragmentOpenAccountPickPhotoPreviewBinding>() {

    /**
     * Stays empty until onResume runs; any address containing "http" counts as remote, and
     * anything else counts as a file path.
     */
    private var imageAddress = ""

    private val navArgs: OpenAccountPickPhotoPreviewArgs by navArgs()

    private fun navigateToPhotoGuide() {
        findNavController().safeNavigate(R.id.action_pick_photo_preview_screen_to_photo_guid_screen)
    }

    private fun navigateToVideoGuide(response: UpdateUserDocumentResponse?) {
        findNavController().safeNavigate(R.id.action_pick_photo_preview_screen_to_video_guid_screen)
    }

    /**
     * Navigates with the nav controller of the passed view; any failure is printed and swallowed,
     * so the screen stays where it is.
     */
    private fun navigateToPickPhoto(view: View) {
        try {
            view.findNavController().safeNavigate(
                R.id.action_pick_photo_preview_screen_to_pick_photo_screen
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun uploadPhotoAndNavigate() {
        // Local images are uploaded first; remote ones are already on the server
        if (imageAddress.contains("http").not()) {
            viewModel.uploadUserImage(imageAddress)
            // The observer is tied to the view lifecycle, so navigation happens only while this
            // view exists; each confirm tap replaces the earlier observer on the same response.
            viewModel.getUpdateUserDocumentResponse().removeObservers(viewLifecycleOwner)
            viewModel.getUpdateUserDocumentResponse().observe(viewLifecycleOwner, Observer { response ->
                if (response != null) {
                    navigateToVideoGuide(response)
                }
            })
        } else {
            // A remote image needs no upload, so no response is passed on.
            navigateToVideoGuide(null)
        }
    }

    /**
     * Reads the checkbox directly rather than using the listener arguments.
     */
    private fun updateConfirmButton(button: CompoundButton, isChecked: Boolean) {
        binding.btnConfirmUserImage.setEnabledIf(isConfirmChecked())
    }

    private fun getArgs(): OpenAccountPickPhotoPreviewArgs = navArgs

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.str_open_account))
        setGravity(Gravity.START)
        binding.btnConfirmUserImage.setDebouncedClickListener {
            uploadPhotoAndNavigate()
        }
        setBackAction {
            navigateToPhotoGuide()
        }
        binding.btnRePickUserImage.setDebouncedClickListener {
            navigateToPickPhoto(view)
        }
        // The confirm button changes only when the checkbox is toggled; until then its state comes
        // from the layout.
        binding.confirmCheckBox.setOnCheckedChangeListener { button, isChecked ->
            updateConfirmButton(button, isChecked)
        }
    }

    override fun onBackPressed() {
        navigateToPhotoGuide()
    }

    private fun isConfirmChecked(): Boolean = binding.confirmCheckBox.isChecked

    override fun onResume() {
        super.onResume()
        try {
            // This runs again on every resume, so returning from another screen reloads the
            // address and image from the arguments.
            imageAddress = getArgs().imageAddress
            if (imageAddress.contains("http")) {
                binding.image.loadImageFromUrl(imageAddress, 0)
            } else {
                // A plain path is wrapped in a file Uri before loading.
                binding.image.loadImageFromFile(Uri.fromFile(File(imageAddress)), 0)
            }
        } catch (e: Exception) {
            // Errors from reading the arguments or loading the image are only printed, which
            // leaves the preview unchanged.
            e.printStackTrace()
        }
    }

    override fun inflateBinding() = FragmentOpenAccountPickPhotoPreviewBinding.inflate(layoutInflater)

    override fun getEndIconRes(): Int = 0

    override fun getStartIconRes(): Int = R.drawable.ico_back
}
