package digital.neobank.features.pickPhoto

import android.os.Bundle
import android.view.View
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.pickPhoto.KYC.PickFaceVideoDeafVideoGuidByBodyLanguageFragment
import digital.neobank.features.pickPhoto.KYC.PickFaceVideoSelectDeafVideoTypeFragment
import digital.neobank.features.pickPhoto.videoGuid.PickFaceVideoGuid1Fragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A deaf user's face video for the digital signature (openFaceVideoPicker with isDeaf = true): the
 * body-language choice opens its guide, whose button opens the face video guide for the camera
 * setting sign-in kept (the default one here); that guide shows the signature flow's fifth part and
 * leads a deaf user back to the body-language guide.
 */
@RunWith(RobolectricTestRunner::class)
class PickFaceVideoGuideTest : BankServerTest() {

    @Test
    fun theBodyLanguageGuideOpensTheVideoGuideOfTheSignatureFlow() {
        server.addSession("pick-guide", "0499370892", "Sara", "Karimi")
        openGraph(R.navigation.defaultStyle, "pick-guide")
        awaitScreen<PickFacePhotoFragment>()
        graphHost.requireActivity().intent.putExtra("EXTRA_PICK_FACE_VIDEO_GUID_TITLE", "Video")
            .putExtra("EXTRA_IS_DEAF", true)
            .putExtra("EXTRA_FROM_WHICH_FLOW", Bundle().apply {
                putSerializable("EXTRA_FROM_WHICH_FLOW_ENUM", FromWhichFlow.DOCUMENT_DIGITAL_SIGNATURE)
            })
        graphHost.navController.popBackStack()
        graphHost.navController.navigate(R.id.pickFaceVideoDeafFragment)

        val choice = awaitScreen<PickFaceVideoSelectDeafVideoTypeFragment>()
        choice.binding.optionTwoRadio.performClick()
        choice.binding.primaryButton.performClick()
        awaitScreen<PickFaceVideoDeafVideoGuidByBodyLanguageFragment>().binding.actionButton.performClick()

        val guide = awaitScreen<PickFaceVideoGuid1Fragment>()
        assertEquals(View.VISIBLE, guide.binding.groupPart5.visibility)
        assertEquals(guide.getString(R.string.part5_signature), guide.binding.tvPart5Title.text.toString())
        guide.binding.btnSubmitUserImage.performClick()
        awaitScreen<PickFaceVideoDeafVideoGuidByBodyLanguageFragment>()
    }
}
