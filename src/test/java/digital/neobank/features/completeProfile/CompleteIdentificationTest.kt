/*
 * Opens the complete-profile graph with a session and an identity record on the fake server. It
 * first sends a national code differing from the session's in its last digit and checks that the
 * form shows its error and disables sending. After the send debounce, it enters the matching code,
 * a father's name, a certificate number, and a birth date set on the calendar dialog's number
 * pickers. The review screen must then show the identity's first and last name, the typed father's
 * name (not the record's) and the date. Confirming it sets the hosting activity's result to
 * RESULT_OK.
 */
package digital.neobank.features.completeProfile

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import digital.neobank.BankServerTest
import digital.neobank.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Complete identification on CompleteProfileActivity's graph (no screen of the tree opens that activity):
 * a wrong national code stops the form; the right one, with the birth date picked on the calendar, goes to
 * the bank's identification, whose answer the review screen shows, and confirming it ends the flow.
 */
@RunWith(RobolectricTestRunner::class)
class CompleteIdentificationTest : BankServerTest() {

    /**
     * Walks the view tree depth-first, in child order, and collects every NumberPicker. A view
     * that is neither a picker nor a group adds nothing.
     */
    private fun pickers(v: View): List<NumberPicker> =
        if (v is NumberPicker) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { pickers(g.getChildAt(it)) } } ?: emptyList()

    @Test
    fun theDetailsGoToTheBankAndComeBackForReview() {
        server.addSession("cp-token", "0499370880", "Nima", "Tehrani")
        // The identity's national code and birth date are the ones the second attempt enters
        // below.
        server.addIdentity("0499370880", "1370-05-12", "Nima", "Tehrani", "4521", "Hassan")
        openGraph(R.navigation.completeProfileNavigation, "cp-token")

        val form = awaitScreen<CompleteIdentificationFragment>()
        form.binding.etCompleteProfileNationalId.setText("0499370881")
        form.binding.btnSendCompleteProfile.performClick()
        assertEquals(View.VISIBLE, form.binding.layoutCompleteProfileError.visibility)
        assertEquals(View.VISIBLE, form.binding.tvCompleteProfileError.visibility) // hidden by the typing before
        assertFalse(form.binding.btnSendCompleteProfile.isEnabled)

        idleBriefly(1000) // past the send button's debounce
        form.binding.etCompleteProfileNationalId.setText("0499370880")
        form.binding.etCompleteProfileFatherName.setText("Reza")
        form.binding.etCompleteProfileCertificationId.setText("1234")
        form.binding.btnCompleteProfileCalendar.performClick()
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        // Destructuring needs at least three pickers, taken as year, month and day in tree order;
        // with fewer, the list's component3 throws IndexOutOfBoundsException.
        val (year, month, day) = pickers(picker.window!!.decorView)
        year.value = 1370; month.value = 5; day.value = 12
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleBriefly()
        // The picked 1370, 5 and 12 come out zero-padded as 1370-05-12, the same form the identity
        // was seeded with.
        assertEquals("1370-05-12", form.binding.tvCompleteProfileBirthDate.text.toString())
        form.binding.btnSendCompleteProfile.performClick()

        val review = awaitScreen<CompleteIdentificationVerifyFragment>()
        waitFor { listOf(review.binding.etName, review.binding.etFatherName, review.binding.etCalendarBirth).map { it.text.toString() } == listOf("Nima Tehrani", "Reza", "1370-05-12") }
        assertEquals("Nima Tehrani", review.binding.etName.text.toString())
        assertEquals("Reza", review.binding.etFatherName.text.toString())
        assertEquals("1370-05-12", review.binding.etCalendarBirth.text.toString())

        review.binding.btnVerifyCompleteProfile.performClick()
        // The result is read from the activity hosting the graph, through its Robolectric shadow.
        assertEquals(Activity.RESULT_OK, shadowOf(graphHost.requireActivity()).resultCode)
    }
}
