package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus

import androidx.lifecycle.Observer
import digital.neobank.R
import digital.neobank.core.components.permission.PermissionType

/**
 * The satna plus video guide's (SatnaPlusVideoGuideFragment) pick button: with the camera and the microphone allowed,
 * the face video picker records the request's sentence and answers (the video's address) on request code 1, which
 * the guide's onActivityResult sends.
 */
class SatnaGuideVideoPickAction(private val fragment: SatnaPlusVideoGuideFragment) : () -> Unit {
    override fun invoke() {
        fragment.requestPermission(PermissionType.CAMERA_VIDEO) { granted ->
            if (granted) fragment.navigator.openFaceVideoPicker(
                fragment,
                1,
                fragment.getString(R.string.verify_video_screen_title),
                fragment.viewModel.satnaPlusCreated.value?.uploadVideoSentence ?: "",
                fragment.getString(R.string.sallat_plus_guide_video_text),
                fragment.getString(R.string.verify_video_screen_title),
                true, false, false, null
            )
        }
    }
}

/** The guide keeps the address of the video sent for the request. */
class SatnaGuideStatusAction(private val fragment: SatnaPlusVideoGuideFragment) : Observer<String> {
    override fun onChanged(value: String) {
        fragment.videoAddress = value
    }
}

/** The video sent, the guide goes back to the step that opened it. */
class SatnaGuideVideoAction(private val fragment: SatnaPlusVideoGuideFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) fragment.handleRightClick()
    }
}
