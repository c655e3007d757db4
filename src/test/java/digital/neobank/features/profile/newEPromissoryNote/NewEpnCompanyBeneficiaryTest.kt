/*
 * Walks a company's note from the type selection to the owner's assessment. The server offers one
 * COMPANY type that needs inquiry, passes the issuer's inquiry and keeps the owner's inquiry
 * waiting. After the success screen the company form is filled field by field, and its submit
 * button stays off until the address is typed. The sent values must then appear as the note's
 * owner on the server while the app is back on the assessment.
 */
package digital.neobank.features.profile.newEPromissoryNote

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.profile.newEPromissoryNote.assessmentFlow.NewEPNAssessmentFragment
import digital.neobank.features.profile.newEPromissoryNote.assessmentFlow.NewEPNAssessmentSuccessFragment
import digital.neobank.platform.AndroidApplication
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Issuing a company's note: once the issuer's assessment passed, the note is created and its beneficiary company is
 * named (name, national id, registration date from the Persian date picker, phone, address); the bank keeps the
 * owner, and a company that needs the bank's checks goes on to the assessment as owner.
 */
@RunWith(RobolectricTestRunner::class)
class NewEpnCompanyBeneficiaryTest : BankServerTest() {

    @Test
    fun aCompanysNoteNamesTheCompanyWhichIsThenAssessedAsOwner() {
        server.addSession("epn-company", "0499370811", "Sara", "Karimi")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "epn-company"
        server.addEpnClientType("COMPANY", "Company", "A note of a company", needInquiry = true)
        server.setEpnInquiry("epn-company", "ISSUER", allVerified = true, waiting = false)
        // A waiting owner answer keeps the app on the assessment after the form is sent, which is
        // what the last assertion checks.
        server.setEpnInquiry("epn-company", "OWNER", allVerified = false, waiting = true)

        // NewEPNActivity's VAMINO start: the note's type.
        openGraph(R.navigation.newEpnGraph, "epn-company")
        graphHost.navController.graph = graphHost.navController.navInflater.inflate(R.navigation.newEpnGraph)
            .apply { setStartDestination(R.id.vaminoFragment) }
        val types = awaitScreen<NewEPNTypeSelectionFragment>()
        // Exactly one type, the COMPANY one seeded above; the idle after it lets row 0 bind before
        // the cast.
        waitFor { types.adapter.itemCount == 1 }
        idleBriefly()
        // The action button stays off until a type is chosen.
        assertTrue(!types.binding.actionButton.isEnabled)
        (types.binding.itemList.findViewHolderForAdapterPosition(0) as EpnTypeAdapter.EpnTypesClickHandler).binding.radioButton.performClick()
        assertTrue(types.binding.actionButton.isEnabled)
        types.binding.actionButton.performClick()
        awaitScreen<NewEPNAssessmentFragment>()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor { currentScreen() is NewEPNAssessmentSuccessFragment }
        val success = awaitScreen<NewEPNAssessmentSuccessFragment>()
        assertTrue(success.binding.positiveButton.isEnabled)
        success.binding.positiveButton.performClick()

        val form = awaitScreen<NewEPNCompanyTypeFragment>()
        // Waits until the submit button has a click listener, so that the click at the end has a
        // handler to run.
        waitFor { form.binding.submitButton.hasOnClickListeners() }
        form.binding.firstInput.setText("Azadico")
        form.binding.secondInput.setText("10101234567")
        form.binding.thirdInput.performClick()
        // The latest dialog is the date picker the third field opened; its positive button accepts
        // the date it is showing.
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleBriefly()
        // The picked date appears as four, two and two digits joined by slashes.
        assertTrue(form.binding.thirdInput.text.toString().matches(Regex("\\d{4}/\\d{2}/\\d{2}")))
        form.binding.fourthInput.setText("09121234567")
        // With the address still empty the submit stays off; it turns on only once the fifth field
        // has text.
        assertTrue(!form.binding.submitButton.isEnabled)
        form.binding.fifthInput.setText("Tehran,Azadi,12")
        assertTrue(form.binding.submitButton.isEnabled)
        form.binding.submitButton.performClick()

        waitFor { currentScreen() is NewEPNAssessmentFragment }
        // navArgs.epnId is the note the success button created, and its owner object holds what
        // the form sent.
        val owner = server.epn("epn-company", form.navArgs.epnId)!!.getAsJsonObject("owner")
        assertEquals("Azadico", owner.get("organizationName").asString)
        assertEquals("10101234567", owner.get("identityNumber").asString)
        assertEquals("09121234567", owner.get("organizationSupportingNumber").asString)
        // The app's field text normalizer (getNormalizedText) takes the date's separators out.
        assertEquals(form.binding.thirdInput.text.toString().replace("/", ""), owner.get("organizationRegisterDate").asString)
        assertEquals("Tehran,Azadi,12", owner.get("address").asString)
        assertTrue(currentScreen() is NewEPNAssessmentFragment)
    }
}
