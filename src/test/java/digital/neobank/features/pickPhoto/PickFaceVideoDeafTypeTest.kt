package digital.neobank.features.pickPhoto

import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.pickPhoto.KYC.PickFaceVideoDeafVideoGuidByBodyLanguageFragment
import digital.neobank.features.pickPhoto.KYC.PickFaceVideoSelectDeafVideoTypeFragment
import digital.neobank.features.pickPhoto.videoGuid.PickFaceVideoDeafGuid1Fragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A deaf user's face video (openFaceVideoPicker with isDeaf = true): PickPhotoActivity swaps its
 * start screen for the choice of video type, one choice at a time; the first choice opens the first
 * guide, which leads a deaf user on to the body-language guide.
 */
@RunWith(RobolectricTestRunner::class)
class PickFaceVideoDeafTypeTest : BankServerTest() {

    @Test
    fun theFirstChoiceLeadsThroughItsGuideToTheBodyLanguageGuide() {
        server.addSession("pick-deaf", "0499370891", "Sara", "Karimi")
        openGraph(R.navigation.defaultStyle, "pick-deaf")
        awaitScreen<PickFacePhotoFragment>()
        graphHost.requireActivity().intent.putExtra("EXTRA_PICK_FACE_VIDEO_GUID_TITLE", "Video")
        graphHost.navController.popBackStack()
        graphHost.navController.navigate(R.id.pickFaceVideoDeafFragment)

        val choice = awaitScreen<PickFaceVideoSelectDeafVideoTypeFragment>()
        assertFalse(choice.binding.primaryButton.isEnabled)
        choice.binding.optionTwoRadio.performClick()
        assertTrue(choice.binding.primaryButton.isEnabled)
        choice.binding.optionOneRadio.performClick()
        assertTrue(choice.binding.optionOneRadio.isChecked)
        assertFalse(choice.binding.optionTwoRadio.isChecked)
        choice.binding.primaryButton.performClick()

        // The first choice shows the first deaf guide; from there a deaf user goes on to the
        // body-language guide.
        graphHost.requireActivity().intent.putExtra("EXTRA_IS_DEAF", true)
        awaitScreen<PickFaceVideoDeafGuid1Fragment>().binding.btnSubmitUserImage.performClick()
        awaitScreen<PickFaceVideoDeafVideoGuidByBodyLanguageFragment>()
    }
}
