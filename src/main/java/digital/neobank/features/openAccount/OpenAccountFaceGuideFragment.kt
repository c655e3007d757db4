/*
 * Runs the face-capture guide screen and decides where the proceed button leads. Each resume
 * restarts the animation and records in the view model whether camera, storage and microphone
 * permissions are all granted. It then observes photoVideoBothRequired and binds the proceed
 * button to an action carrying the latest flag. When the flag is true, proceeding resets and
 * observes the photo address, then navigates to the preview with the stored path or to the capture
 * screen. When it is false, the host activity advances to its next step.
 */
package digital.neobank.features.openAccount

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import digital.neobank.R
import jg.clickWithDebounce
import jg.hasCameraPermission
import jg.hasMicrophonePermission
import jg.hasStoragePermission
import ki.BaseFragment
import ug.FragmentOpenAccountFaceGuideBinding
import uh.OpenAccountAddressTypeSelectionViewModel

class OpenAccountFaceGuideFragment : BaseFragment<OpenAccountAddressTypeSelectionViewModel, FragmentOpenAccountFaceGuideBinding>() {

    override fun inflateBinding(): FragmentOpenAccountFaceGuideBinding {
        return FragmentOpenAccountFaceGuideBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.str_open_account))
        setToolbarGravity(Gravity.START)
    }

    override fun getMenuRes() = 0

    override fun getNavIconRes(): Int = R.drawable.ico_back

    override fun navigateBack() {
        activity?.let {
            it.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.b.playAnimation()

        // The nested checks pass true only when all three permissions hold; any single missing
        // permission ends in false.
        if (requireActivity().hasCameraPermission()) {
            if (requireActivity().hasStoragePermission()) {
                if (requireActivity().hasMicrophonePermission()) {
                    viewModel.setPermissionsGranted(true)
                } else {
                    viewModel.setPermissionsGranted(false)
                }
            } else {
                viewModel.setPermissionsGranted(false)
            }
        } else {
            viewModel.setPermissionsGranted(false)
        }
        // The observer rebinds the button every time the flag emits, so a click always uses the
        // value seen most recently.
        viewModel.photoVideoBothRequired().observe(viewLifecycleOwner) { showVideo ->
            binding.c.clickWithDebounce(action = ProceedClickAction(showVideo, this))
        }
    }

    private class ProceedClickAction(
        private val showVideo: Boolean,
        private val fragment: OpenAccountFaceGuideFragment
    ) : () -> Unit {
        override fun invoke() {
            onProceed()
        }

        private fun onProceed() {
            // The reset is called before the observer is attached, and the observer's answer
            // decides between preview and capture.
            if (showVideo) {
                with(fragment) {
                    viewModel.resetPhotoAddress()
                    viewModel.photoAddress()
                        .observe(viewLifecycleOwner, PhotoAddressObserver(this))
                }
            } else {
                (fragment.activity as OpenAccountActivity).goToNextStep()
            }
        }

        private class PhotoAddressObserver(
            private val fragment: OpenAccountFaceGuideFragment
        ) : Observer<String> {
            override fun onChanged(photoAddress: String) {
                // A non-empty address means a photo already exists, so it goes to preview under
                // the "imageAddress" key; an empty string sends the user to take a new photo.
                if (photoAddress.isNotEmpty()) {
                    val bundle = Bundle().apply {
                        putString("imageAddress", photoAddress)
                    }
                    fragment.findNavController().navigate(
                        R.id.action_photo_guid_screen_to_pick_photo_preview_screen, bundle
                    )
                } else {
                    fragment.findNavController()
                        .navigate(R.id.action_photo_guid_screen_to_pick_photo_screen)
                }
            }
        }
    }
}
