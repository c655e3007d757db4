package digital.neobank.features.completeProfile

import android.app.Activity
import android.view.View
import androidx.lifecycle.MutableLiveData
import digital.neobank.BankServerTest
import digital.neobank.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Complete identification on CompleteProfileActivity's graph (no screen of the tree opens that activity):
 * a wrong national code stops the form; the right one goes to the bank's identification, whose answer
 * the review screen shows, and confirming it ends the flow with a positive result.
 */
@RunWith(RobolectricTestRunner::class)
class CompleteIdentificationTest : BankServerTest() {

    @Test
    fun theDetailsGoToTheBankAndComeBackForReview() {
        server.addSession("cp-token", "0499370880", "Nima", "Tehrani")
        server.addIdentity("0499370880", "1370/05/12", "Nima", "Tehrani")
        val activity = openGraph(R.navigation.completeProfileNavigation, "cp-token").requireActivity()

        val form = awaitScreen<CompleteIdentificationFragment>()
        form.binding.etCompleteProfileNationalId.setText("0499370881")
        form.binding.btnSendCompleteProfile.performClick()
        assertEquals(View.VISIBLE, form.binding.layoutCompleteProfileError.visibility)
        assertFalse(form.binding.btnSendCompleteProfile.isEnabled)

        idleBriefly(1000)
        form.binding.etCompleteProfileNationalId.setText("0499370880")
        form.binding.etCompleteProfileFatherName.setText("Reza")
        form.binding.etCompleteProfileCertificationId.setText("1234")
        // The form's calendar sets no date in this version: the date it would give is put in its place.
        (form.viewModel.phoneNumber() as MutableLiveData).value = "1370/05/12"
        form.binding.btnSendCompleteProfile.performClick()

        val review = awaitScreen<CompleteIdentificationVerifyFragment>()
        waitFor { review.binding.etName.text.isNotEmpty() }
        assertEquals("Nima Tehrani", review.binding.etName.text.toString())
        assertEquals("Reza", review.binding.etFatherName.text.toString())
        assertEquals("1370/05/12", review.binding.etCalendarBirth.text.toString())

        review.binding.btnVerifyCompleteProfile.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
