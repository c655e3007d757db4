/*
 * Seeds a guarantor inquiry that fails only its SHAHKAR row, then follows the failed screen's
 * secondary button to the new phone number screen and on to the code screen. The check is complete
 * when the server's number for the session has changed. The server starts with a different number
 * than the one typed. The code that is typed is read back from the server, so the test does not
 * depend on a fixed code.
 */
package digital.neobank.features.profile.newEPromissoryNote

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.util.dastinelib.DastineClient
import digital.neobank.features.profile.newEPromissoryNote.guarantee.NewEpnGuaranteeDescriptionFragment
import digital.neobank.features.profile.newEPromissoryNote.guarantee.assessmentFlow.NewEpnGuaranteeFailedFragment
import digital.neobank.features.profile.newEPromissoryNote.guarantee.assessmentFlow.NewEpnGuaranteeInquiryFragment
import digital.neobank.platform.AndroidApplication
import digitalsignature.DigitalSignatureVerifier
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A guarantee whose phone check (SHAHKAR: the number is not the customer's) failed: the failed screen's button
 * opens the phone number change; the new number gets a texted code, and that code makes it the customer's number
 * at the bank.
 */
@RunWith(RobolectricTestRunner::class)
class NewEpnPhoneChangeTest : BankServerTest() {

    /**
     * check builds one inquiry row as a map; its message is the title and status joined by a
     * colon, and typeCode names the check.
     */
    private fun check(title: String, status: String, code: String) =
        mapOf("title" to title, "message" to "$title: $status", "statusType" to status, "typeCode" to code, "updateDate" to "1403/01/01")

    @Test
    fun aFailedPhoneCheckLeadsToTheNumberChangeWhoseCodeChangesIt() {
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        DigitalSignatureVerifier.sign2(app, "contract", "0499370823")
        val deviceKey = DastineClient(app).getPublicKey("BankinoDigitalSignatureKey0499370823").toString()
        server.addSession("epn-phone", "0499370823", "Sara", "Karimi")
        server.setMobileNumber("epn-phone", "09120000002")
        server.addIssuedSignature("epn-phone", "ds-5", deviceKey)
        // One NOT_VERIFIED SHAHKAR row sits beside a VERIFIED CHEQUE row, so only the phone check
        // fails.
        server.setEpnInquiry("epn-phone", "GUARANTOR", allVerified = false, waiting = false,
            listOf(check("Phone", "NOT_VERIFIED", "SHAHKAR"), check("Cheques", "VERIFIED", "CHEQUE")), "SHAHKAR")

        openGraph(R.navigation.newEpnGraph, "epn-phone")
        tap(awaitScreen<NewEPNHomeFragment>().binding.textView3)
        awaitScreen<NewEpnGuaranteeDescriptionFragment>().binding.button.performClick()
        awaitScreen<NewEpnGuaranteeInquiryFragment>()
        // The clock is advanced a second for delayed work on the inquiry screen, and then the
        // failed screen is polled for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor { currentScreen() is NewEpnGuaranteeFailedFragment }
        val failed = awaitScreen<NewEpnGuaranteeFailedFragment>()
        idleBriefly()
        failed.binding.secondaryButton.performClick()

        val enter = awaitScreen<NewEPNNewPhoneNumberFragment>()
        idleBriefly()
        enter.binding.mobileNumber.setText("09121234568")
        // performClick would fire even on a disabled button, so this assertion is what shows that
        // the typed number is accepted.
        assertTrue(enter.binding.btnChangePhoneNumber.isEnabled)
        enter.binding.btnChangePhoneNumber.performClick()

        val verify = awaitScreen<NewEPNVerifyPhoneFragment>()
        // This waits until the server has generated a code for this session; the same code is then
        // read back and typed into the pin field.
        waitFor { server.phoneChangeOtp("epn-phone") != null }
        idleBriefly()
        assertEquals("Verify the new number", verify.baseBinding.toolbar.txtToolbarTitle.text.toString())
        verify.binding.includedPanel.editPin.setText(server.phoneChangeOtp("epn-phone"))
        assertTrue(verify.binding.confirmButton.isEnabled)
        tap(verify.binding.confirmButton)
        // The result is checked on the server's record rather than on any screen.
        waitFor { server.phoneNumber("epn-phone") == "09121234568" }
        assertEquals("09121234568", server.phoneNumber("epn-phone"))
    }
}
