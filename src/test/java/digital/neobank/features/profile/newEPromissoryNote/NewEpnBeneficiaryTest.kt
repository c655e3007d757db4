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
 * Issuing a person's note: once the issuer's assessment passed, the note is created and its beneficiary is named
 * (national code, phone, birth date from the Persian date picker, address); the bank keeps the owner, and a
 * beneficiary whose type needs the bank's checks goes on to the assessment as owner, whose success goes on to the
 * beneficiary's check.
 */
@RunWith(RobolectricTestRunner::class)
class NewEpnBeneficiaryTest : BankServerTest() {

    @Test
    fun aPersonsNoteNamesItsBeneficiaryWhoIsThenAssessedAsOwner() {
        val form = nameTheBeneficiary("epn-owner", "0499370811", ownerVerified = false)
        val owner = server.epn("epn-owner", form.args.epnId)!!.getAsJsonObject("owner")
        assertEquals("0499370899", owner.get("identityNumber").asString)
        assertEquals("09121234567", owner.get("phoneNumber").asString)
        // The app's field text normalizer (getNormalizedText) takes the date's separators out.
        assertEquals(form.binding.inputThree.text.toString().replace("/", ""), owner.get("birthDate").asString)
        assertEquals("Tehran,Azadi,12", owner.get("address").asString)
        assertTrue(currentScreen() is NewEPNAssessmentFragment)
    }

    @Test
    fun theAssessedOwnersSuccessGoesOnToTheBeneficiarysCheck() {
        nameTheBeneficiary("epn-owner-ok", "0499370812", ownerVerified = true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor { currentScreen() is NewEPNAssessmentSuccessFragment }
        awaitScreen<NewEPNAssessmentSuccessFragment>().binding.positiveButton.performClick()
        awaitScreen<NewEpnVerificationBeneficiaryInformationFragment>()
    }

    /** The note's type, the issuer's passed assessment, then the beneficiary's form sent, up to the owner's assessment. */
    private fun nameTheBeneficiary(token: String, nationalCode: String, ownerVerified: Boolean): NewEPNIndividualTypeFragment {
        server.addSession(token, nationalCode, "Sara", "Karimi")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = token
        server.addEpnClientType("INDIVIDUAL", "Person", "A note of a person", needInquiry = true)
        server.setEpnInquiry(token, "ISSUER", allVerified = true, waiting = false)
        server.setEpnInquiry(token, "OWNER", allVerified = ownerVerified, waiting = !ownerVerified)

        // NewEPNActivity's VAMINO start: the note's type.
        openGraph(R.navigation.newEpnGraph, token)
        graphHost.navController.graph = graphHost.navController.navInflater.inflate(R.navigation.newEpnGraph)
            .apply { setStartDestination(R.id.vaminoFragment) }
        val types = awaitScreen<NewEPNTypeSelectionFragment>()
        waitFor { types.adapter.itemCount > 0 }
        idleBriefly()
        (types.binding.itemList.findViewHolderForAdapterPosition(0) as EpnTypeAdapter.EpnTypesClickHandler).binding.radioButton.performClick()
        types.binding.actionButton.performClick()
        awaitScreen<NewEPNAssessmentFragment>()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor { currentScreen() is NewEPNAssessmentSuccessFragment }
        awaitScreen<NewEPNAssessmentSuccessFragment>().binding.positiveButton.performClick()

        val form = awaitScreen<NewEPNIndividualTypeFragment>()
        waitFor { form.binding.actionButton.hasOnClickListeners() }
        form.binding.inputOne.setText("0499370899")
        form.binding.inputTwo.setText("09121234567")
        form.binding.inputThree.performClick()
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleBriefly()
        assertTrue(form.binding.inputThree.text.toString().matches(Regex("\\d{4}/\\d{2}/\\d{2}")))
        form.binding.inputFour.setText("Tehran,Azadi,12")
        assertTrue(form.binding.actionButton.isEnabled)
        form.binding.actionButton.performClick()

        waitFor { currentScreen() is NewEPNAssessmentFragment }
        return form
    }
}
