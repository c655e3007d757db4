/*
 * Shows the body-language guide for deaf applicants and, once camera-video permission is granted,
 * picks the next screen for recording the sign video. A tap on the action button requests
 * permission, then calls loadProfile and observes identityEvent. Each identity response passes its
 * sentence to init. init calls loadCardTypes and observes otpSentEvent. Each emitted video address
 * then leads either to the preview of an existing video or to a camera chosen by the repository's
 * camera library.
 */
package digital.neobank.features.openAccount.selfi

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.DeafBodyLanguageGuideBinding
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.extentions.highlightSearchTermWithColor
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.openAccount.OpenAccountViewModel
import digital.neobank.features.profile.CameraLibrary
import digital.neobank.platform.BaseFragment

class OpenAccountDeafVideoGuidByBodyLanguageFragment :
    BaseFragment<OpenAccountViewModel, DeafBodyLanguageGuideBinding>() {

    /**
     * Returns early on a null sentence, so no navigation observer is registered until the profile
     * response carries a sentence.
     */
    private fun init(bodyLanguageSentence: String?) {
        if (bodyLanguageSentence == null) return
        // Read once per init call, before the observer is registered, so the branch below uses the
        // library value from the moment the sentence arrived.
        val library = viewModel.repository.cameraLibrary
        viewModel.loadCardTypes()

        viewModel.otpSentEvent.observe(viewLifecycleOwner) { videoAddress ->
            val bundle = Bundle()
            bundle.apply {
                putString(
                    "videoSentence", bodyLanguageSentence
                )
            }

            // A non-empty address skips recording: for example "x.mp4" goes to the preview with
            // videoSentence, videoAddress and the flag, while an empty string goes to a camera
            // with only the sentence and the flag.
            if (videoAddress.isNotEmpty()) {
                bundle.apply {
                    putString(
                        "videoAddress", videoAddress
                    )
                    putBoolean("isDeafByBodyLanguage", true)
                }
                findNavController().navigateSafely(
                    R.id.bodyLanguageVideoPreview,
                    bundle
                )
            } else {
                bundle.apply {
                    putBoolean("isDeafByBodyLanguage", true)
                }
                // DEFAULT opens the default camera, any other non-null library opens the custom
                // camera, and a null library leaves the user on this screen.
                when (library) {
                    CameraLibrary.DEFAULT -> {
                        findNavController().navigateSafely(
                            R.id.bodyLanguageDefaultCamera,
                            bundle
                        )
                    }

                    null -> {
                    }

                    else -> {
                        findNavController().navigateSafely(
                            R.id.bodyLanguageCustomCamera,
                            bundle
                        )
                    }
                }
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.deafVideoGuideTitle), Gravity.START)
        // Applies highlight colour to parts of the footer hint through the project's
        // highlightSearchTermWithColor extension on the (view, text) pair.
        Pair(
            binding.footerText,
            getString(R.string.bodyLanguageGuideHint)
        ).highlightSearchTermWithColor(R.color.highlightColor)
        binding.actionButton.setOnClickListener {
            requestPermission(
                permissionType = PermissionType.CAMERA_VIDEO,
                onGranted = { granted ->
                    if (granted) {
                        // loadProfile runs before the observer is attached, and init only runs
                        // from identityEvent, so a denied permission never reaches any navigation.
                        viewModel.loadProfile()
                        viewModel.identityEvent.observe(viewLifecycleOwner) { response ->
                            init(response.sentence)
                        }
                    }
                }
            )
        }
    }

    override fun getLeftIconRes(): Int {
        // Zero leaves the toolbar without a left icon.
        return 0
    }

    override fun getRightIconRes(): Int {
        return R.drawable.toolbar_right_icon
    }

    override fun handleRightClick() {
        super.handleRightClick()
        // Calls super first, then pops this screen off the navigation back stack.
        findNavController().navigateUp()
    }

    override fun inflateBinding(): DeafBodyLanguageGuideBinding =
        DeafBodyLanguageGuideBinding.inflate(layoutInflater)
}
