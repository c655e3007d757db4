/*
 * Guide screen shown before video capture. On view creation it checks camera, microphone and
 * storage permissions and stores the result in the ViewModel, and the guide button acts on that
 * state. With permission, a click requests a sentence. The sentence then leads, through the video
 * address, to either the preview screen or the recording screen. Without permission, a click ends
 * the open-account flow through the activity. The video player is released when the view is
 * destroyed.
 */
package digital.neobank.features.openAccount

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import digital.neobank.R
import jg.hasCameraPermission
import jg.hasMicrophonePermission
import jg.hasStoragePermission
import ki.BaseFragment
import oh.navigateTo
import ug.OpenAccountVideoGuidBinding
import uh.OpenAccountAddressTypeSelectionViewModel

class OpenAccountVideoGuidFragment :
    BaseFragment<
            OpenAccountAddressTypeSelectionViewModel,
            OpenAccountVideoGuidBinding>() {

    private var isPermissionGranted: Boolean = false

    // ─── Setup ───────────────────────────────────────────────────────────────

    private fun setupGuideButton() {
        // Each emission sets a new click listener, replacing the last one, so the button always
        // acts on the latest permission state.
        viewModel.guideButtonState.observe(viewLifecycleOwner) { isGranted ->
            binding.btnGuide.setOnClickListener {
                if (isGranted) {
                    viewModel.requestSentence()
                    // Removing before observing keeps one sentence observer even after several
                    // clicks.
                    viewModel.sentenceResponse.removeObservers(viewLifecycleOwner)
                    viewModel.sentenceResponse.observe(viewLifecycleOwner) {
                        observeSentence(it.sentence)
                    }
                } else {
                    (activity as OpenAccountActivity).finishOpenAccountFlow()
                }
            }
        }
    }

    private fun observeSentence(sentence: String?) {
        // A null sentence does nothing, so no screen opens.
        if (sentence == null) return
        // Called before the address observer is attached, so the observer's first delivery comes
        // after the reset.
        viewModel.resetVideoState()
        viewModel.videoAddress.removeObservers(viewLifecycleOwner)
        viewModel.videoAddress.observe(viewLifecycleOwner) { address ->
            if (address.isNotEmpty()) {
                // A non-empty address such as "x" opens the preview screen with both keys. An
                // empty address opens the recording screen with only the sentence.
                val bundle = Bundle().apply {
                    putString("videoSentence", sentence)
                    putString("videoAddress", address)
                }
                findNavController().navigateTo(
                    R.id.action_video_guid_screen_to_pick_video_preview_screen,
                    bundle
                )
            } else {
                val bundle = Bundle().apply { putString("videoSentence", sentence) }
                findNavController().navigateTo(
                    R.id.action_video_guid_screen_to_pick_video_screen,
                    bundle
                )
            }
        }
    }

    // ─── Fragment lifecycle ───────────────────────────────────────────────────

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<BaseFragment>.onViewCreated(view, savedInstanceState)

        setToolbarTitle(getString(R.string.str_open_account))
        setToolbarGravity(Gravity.START)

        // All three permissions are required, and any missing one stores false. The check runs
        // only here, so a permission granted later takes effect only when the view is created
        // again.
        if (requireActivity().hasCameraPermission()
            && requireActivity().hasMicrophonePermission()
            && requireActivity().hasStoragePermission()
        ) viewModel.setPermissionGranted(true)
        else viewModel.setPermissionGranted(false)

        setupGuideButton()
        // viewModel.guideButtonState.observe inside setupGuideButton handles updates
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        // Released before super so the binding is still reachable.
        binding.videoPlayer.release()
        super.onDestroyView()
    }

    override fun onBackPressed() {
        activity?.onBackPressed()
    }

    override fun inflateBinding() =
        OpenAccountVideoGuidBinding.inflate(layoutInflater)

    override fun getToolbarActionIcon(): Int = 0

    override fun getToolbarNavigationIcon(): Int = R.drawable.ico_back
}
