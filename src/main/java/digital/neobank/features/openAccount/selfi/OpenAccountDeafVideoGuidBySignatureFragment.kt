/*
 * Shows the signature guide for deaf applicants and starts the signature video flow. Right after
 * the view is created, loadProfile and an identityEvent observer fill the sentence text and enable
 * the start button only when that sentence is non-empty. A tap on start requests camera-video
 * permission. It then calls loadCardTypes and observes otpSentEvent, so each emitted video address
 * leads to a preview or to a camera screen. The sentence handed to those screens is the fixed
 * string resource, not the loaded sentence.
 */
package digital.neobank.features.openAccount.selfi

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.DeafSignatureGuideBinding
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.openAccount.GenerateOpenAccountSentenceResponse
import digital.neobank.features.openAccount.OpenAccountViewModel
import digital.neobank.features.profile.CameraLibrary
import digital.neobank.platform.BaseFragment

class OpenAccountDeafVideoGuidBySignatureFragment :
    BaseFragment<OpenAccountViewModel, DeafSignatureGuideBinding>() {


    private fun init(
        bodyLanguageSentence: GenerateOpenAccountSentenceResponse?
    ) {
        // A null response changes nothing, so the button and text keep whatever state they already
        // had.
        if (bodyLanguageSentence == null) return
        // Null and "" both disable start. For example, a sentence of "abc" enables it and shows
        // "abc", while null disables it and shows an empty text.
        binding.btnStart.setButtonEnabled(!bodyLanguageSentence.sentence.isNullOrEmpty())
        // Falls back to "" so onResume's isNotEmpty check keeps the button disabled when no
        // sentence arrived.
        binding.textFive.text = bodyLanguageSentence.sentence ?: ""
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.deafVideoGuideTitle), Gravity.START)
        viewModel.loadProfile()
        viewModel.identityEvent.observe(viewLifecycleOwner) { signatureSentence ->
            init(signatureSentence)
        }
        binding.btnStart.setOnClickListener {
            requestPermission(
                permissionType = PermissionType.CAMERA_VIDEO,
                onGranted = { granted ->
                    if (granted) {
                        // Captured when permission is granted, so the camera branch uses the
                        // library value from that moment and not the value at each emission.
                        val library = viewModel.repository.cameraLibrary
                        val textValue = getString(R.string.signatureVideoSentence)
                        viewModel.loadCardTypes()
                        // Clears earlier otpSentEvent observers before adding a new one, so
                        // repeated taps leave one observer and one navigation per emission.
                        viewModel.otpSentEvent.removeObservers(viewLifecycleOwner)
                        viewModel.otpSentEvent
                            .observe(viewLifecycleOwner) { videoAddress ->
                                val bundle = Bundle()
                                bundle.apply {
                                    putString(
                                        "videoSentence", textValue
                                    )
                                }

                                // A non-empty address opens the preview with the sentence, the
                                // address and isDeafBySignature. An empty address goes to a camera
                                // with only the sentence and the flag.
                                if (videoAddress.isNotEmpty()) {
                                    bundle.apply {
                                        putString(
                                            "videoAddress", videoAddress
                                        )
                                        putBoolean("isDeafBySignature", true)
                                    }
                                    findNavController().navigateSafely(
                                        R.id.signatureVideoPreview,
                                        bundle
                                    )
                                } else {
                                    bundle.apply {
                                        putBoolean("isDeafBySignature", true)
                                    }
                                    // DEFAULT opens the default camera, any other non-null library
                                    // opens the custom camera, and null does nothing.
                                    when (library) {
                                        CameraLibrary.DEFAULT -> {
                                            findNavController().navigateSafely(
                                                R.id.signatureDefaultCamera,
                                                bundle
                                            )
                                        }

                                        null -> {}

                                        else -> {
                                            findNavController().navigateSafely(
                                                R.id.signatureCustomCamera,
                                                bundle
                                            )
                                        }
                                    }
                                }
                            }
                    }
                }
            )
        }
    }

    override fun getLeftIconRes(): Int {
        return 0
    }

    override fun getRightIconRes(): Int {
        return R.drawable.toolbar_right_icon
    }

    override fun handleRightClick() {
        super.handleRightClick()
        findNavController().navigateUp()
    }

    override fun onResume() {
        super.onResume()
        // Re-derives the button state from the shown text each time the screen resumes, in line
        // with the enable rule in init.
        binding.btnStart.setButtonEnabled(binding.textFive.text.isNotEmpty())
    }

    override fun inflateBinding(): DeafSignatureGuideBinding =
        DeafSignatureGuideBinding.inflate(layoutInflater)
}
