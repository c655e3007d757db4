/*
 * Runs the digital signature graph against the test bank server. Its first screen loads the
 * customer's last signature request, and the tests check which screen each status opens before
 * walking the screens that follow. The graph is hosted by hand in a DigitalSignatureActivity,
 * started either directly by open or from the intent that the profile tab's token row starts in
 * openFromProfile. Both replace graphHost, so later awaits look into that graph. requestUpToTheFee
 * is shared by the two fee tests and returns the activity's controller along with the fee screen,
 * so each test can drive the lifecycle and the payment itself. Everything the tests arrange is
 * held by the server, keyed by the session token.
 */
package digital.neobank.features.profile.digitalSignature

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.util.dastinelib.DastineClient
import digitalsignature.DigitalSignatureVerifier
import digital.neobank.features.home.MainGraphHost
import digital.neobank.features.profile.ProfileFragment
import digital.neobank.features.profile.digitalSignature.history.DigitalSignatureDocumentDetailsFragment
import digital.neobank.features.profile.digitalSignature.history.DigitalSignatureDocumentHistoryFragment
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * DigitalSignatureActivity's graph (the profile tab's token row opens it): its first screen loads the
 * customer's last request and opens the screen of its status.
 */
@RunWith(RobolectricTestRunner::class)
class DigitalSignatureStatusTest : BankServerTest() {

    /** [awaitScreen], then idles briefly. */
    private inline fun <reified F : Fragment> await(): F = awaitScreen<F>().also { idleBriefly() }

    /**
     * Sets the session token before the activity is built so its requests carry it, then adds a
     * host for the signature graph to the activity's content. The returned controller lets a test
     * move the activity through its lifecycle.
     */
    private fun open(token: String): ActivityController<DigitalSignatureActivity> {
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = token
        val controller = Robolectric.buildActivity(DigitalSignatureActivity::class.java).setup()
        graphHost = NavHostFragment.create(R.navigation.digital_signature_graph)
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, graphHost).commitNow()
        return controller
    }

    /**
     * The profile tab (MainGraphHost holds it at STARTED) taps its token row; the activity it starts shows
     * its graph, hosted by hand (LaunchGuard keeps the activity's own screen).
     */
    private fun openFromProfile(token: String): ActivityController<DigitalSignatureActivity> {
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = token
        graphHost = MainGraphHost.open()
        graphHost.navController.navigate(R.id.btn_misc)
        // The tab is awaited without requiring it to be resumed. Its private observeProfileState
        // is then invoked by reflection before its rows are searched.
        val tab = awaitScreen<ProfileFragment>(resumed = false)
        tab.javaClass.getDeclaredMethod("observeProfileState").apply { isAccessible = true }.invoke(tab)
        val title = tab.getString(R.string.token_info)
        // A depth-first search of the tab's views for a TextView whose text is the token row's
        // title; it returns the first match, or null.
        fun row(v: View): View? = if (v is TextView && v.text.toString() == title) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { row(g.getChildAt(it)) } }
        waitFor { row(tab.binding.root) != null }
        var item = row(tab.binding.root)!!
        // Climbs from the matched text to the view that is a direct child of the RecyclerView,
        // which is the list item that takes the click.
        while (item.parent !is RecyclerView) item = item.parent as View
        item.performClick()
        var started: Intent? = null
        // Polls the application's started activities until the row's intent has been recorded.
        waitFor { started = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity; started != null }
        assertEquals(DigitalSignatureActivity::class.java.name, started!!.component!!.className)
        // Builds the activity from the intent the row started, so whatever that intent carries
        // reaches the activity.
        val controller = Robolectric.buildActivity(DigitalSignatureActivity::class.java, started).setup()
        graphHost = NavHostFragment.create(R.navigation.digital_signature_graph)
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, graphHost).commitNow()
        return controller
    }

    @Test
    fun fromTheProfileANumberNotTheCustomersIsChangedByItsCodeAndTheRequestMadeAgain() {
        server.addSession("ds-phone", "0499370814", "Sara", "Karimi")
        server.setTransactionPin("ds-phone", "135792")
        // The last request is rejected, and the customer's phone number is marked as not owned;
        // the terms step answers that with the registry dialog handled below.
        server.addSignatureRequest("ds-phone", "ds-4", "REJECTED", "The video is not clear")
        server.setUnownedPhoneNumber("ds-phone", "09120000014")
        openFromProfile("ds-phone")
        tap(await<DigitalSignatureRejectedFragment>().binding.btnAction)
        await<DigitalSignatureRejectReasonsFragment>().binding.button.performClick()
        await<DigitalSignatureInfoFragment>().binding.button.performClick()
        val terms = await<DigitalSignatureTermAndRulesFragment>()
        terms.binding.checkBox.isChecked = true
        terms.binding.actionButton.performClick()
        // the bank's registry holds the number under another national code (3701)
        tapInDialog(terms.getString(R.string.change_phone_number))

        // A new number is entered, then confirmed with the code the server sent for the phone
        // change, read through server.phoneChangeOtp.
        val number = await<DigitalSignatureNewPhoneNumberFragment>()
        number.binding.mobileNumber.setText("09120000015")
        number.binding.btnChangePhoneNumber.performClick()
        val code = await<DigitalSignatureVerifyPhoneNumberFragment>()
        code.binding.layoutSignUpPhoneVerifyPin.editPin.setText(server.phoneChangeOtp("ds-phone"))
        code.binding.btnSignUpPhoneVerify.performClick()
        tapInDialog(code.getString(R.string.phone_verified_dialog_confirm))

        val pin = await<DigitalSignatureEnterTransactionPinFragment>()
        pin.binding.pinField.setText("135792")
        tap(pin.binding.confirmButton)
        val details = await<DigitalSignatureConfirmAndInsertUserInfoFragment>()
        // The details screen shows the national code in its currency field. A request id other
        // than ds-4 shows that a new request was made.
        waitFor { details.binding.currency.text.toString() == "0499370814" }
        assertEquals("0499370814", details.binding.currency.text.toString())
        assertNotEquals("ds-4", server.signatureRequestId("ds-phone"))
    }

    @Test
    fun fromTheProfileACustomerWithNoRequestStartsOneFromTheSignaturesHome() {
        server.addSession("ds-first", "0499370818", "Sara", "Karimi")
        server.setTransactionPin("ds-first", "135792")
        openFromProfile("ds-first")
        val home = await<DigitalSignatureFragment>()
        // the status row (its text, then its click, come with the loaded last request)
        waitFor { home.binding.actionText.isShown && home.binding.actionText.hasOnClickListeners() }
        home.binding.actionText.performClick()
        await<DigitalSignatureInfoFragment>().binding.button.performClick()
        val terms = await<DigitalSignatureTermAndRulesFragment>()
        // the request waits for the terms to be accepted
        assertEquals(false, terms.binding.actionButton.isEnabled)
        assertEquals("I accept the terms and rules", terms.binding.checkBox.text.toString())
        // Checking the box enables the button, and tapping the button creates the request whose id
        // the server then holds.
        tap(terms.binding.checkBox)
        tap(terms.binding.actionButton)

        await<DigitalSignatureEnterTransactionPinFragment>()
        assertNotNull(server.signatureRequestId("ds-first"))
    }

    @Test
    fun anIssuedCertificateIsRevokedForANewRequest() {
        // the key of the issued certificate, made on this device
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        // sign2 makes a key on the device under the alias below, which ends with the same national
        // code. Its public key is registered as the issued certificate, so the certificate screen
        // opens first.
        DigitalSignatureVerifier.sign2(app, "contract", "0499370815")
        val alias = "BankinoDigitalSignatureKey0499370815"
        server.addSession("ds-revoke", "0499370815", "Sara", "Karimi")
        server.addIssuedSignature("ds-revoke", "ds-5", DastineClient(app).getPublicKey(alias).toString())
        open("ds-revoke")
        val certificate = await<DigitalSignatureCertificateFragment>()
        // the holder's names with their labels; the button asks for a new certificate
        assertEquals(listOf("First name", "Sara", "Last name", "Karimi"),
            certificate.binding.run { listOf(textRow7, textRow8, textRow11, textRow12) }.map { it.text.toString() })
        assertEquals("Get a new certificate", certificate.binding.actionButton.text.toString())
        // Confirming the dialog revokes the certificate: the server's request becomes REVOKED with
        // a revoked certificate, and the device no longer has a key under the alias.
        certificate.binding.actionButton.performClick()
        tapInDialog(certificate.getString(R.string.dialog_confirm))

        await<DigitalSignatureInfoFragment>()
        val kept = server.signatureRequest("ds-revoke")!!
        assertEquals("REVOKED", kept.get("statusType").asString)
        assertTrue(kept.getAsJsonObject("certificate").get("revoked").asBoolean)
        assertNull(DastineClient(app).getPublicKey(alias))
    }

    @Test
    fun withNoCertificateInUseTheSignedDocumentsListOpensADocument() {
        server.addSession("ds-docs", "0499370816", "Sara", "Karimi")
        // A REVOKED request leaves no certificate in use, and the server keeps one signed document
        // with a single content.
        server.addSignatureRequest("ds-docs", "ds-6", "REVOKED")
        server.addSignedDocument("ds-docs", "sr-1", "LOAN", "Loan contract", "Contract")
        open("ds-docs")
        await<DigitalSignatureFragment>().binding.signedDocumentsText.performClick()

        val list = await<DigitalSignatureDocumentHistoryFragment>().binding.itemList
        // The list is measured and laid out inside the wait because its view holders exist only
        // after a layout pass. The poll repeats until position 0 is bound.
        waitFor { list.measure(1080, 1920); list.layout(0, 0, 1080, 1920); list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // A single content opens straight in a viewer; its URL ends with the document id sr-1 and
        // the content's position, 0.
        val opened = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.dataString!!.endsWith("/digital-signature/api/v1/signed-documents/sr-1-0"))
    }

    @Test
    fun aSignedDocumentWithSeveralContentsOpensItsDetailsAndAContent() {
        server.addSession("ds-many", "0499370816", "Sara", "Karimi")
        server.addSignatureRequest("ds-many", "ds-7", "REVOKED")
        // Two contents, Contract and Appendix, make the row open the details list instead of a
        // viewer.
        server.addSignedDocument("ds-many", "sr-2", "LOAN", "Loan contract", "Contract", "Appendix")
        open("ds-many")
        await<DigitalSignatureFragment>().binding.signedDocumentsText.performClick()
        val list = await<DigitalSignatureDocumentHistoryFragment>().binding.itemList
        waitFor { list.measure(1080, 1920); list.layout(0, 0, 1080, 1920); list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val contents = await<DigitalSignatureDocumentDetailsFragment>().binding.rcHistoryList
        contents.measure(1080, 1920); contents.layout(0, 0, 1080, 1920)
        assertEquals(2, contents.adapter!!.itemCount)
        val row = contents.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Appendix", row.findViewById<TextView>(R.id.idPrimaryText)!!.text.toString())
        // The Appendix row is at position 1, so the opened URL ends with sr-2-1: the document id,
        // then the content's position.
        row.performClick()
        val opened = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertTrue(opened.dataString!!.endsWith("/digital-signature/api/v1/signed-documents/sr-2-1"))
    }

    @Test
    fun aRequestUnderReviewOpensTheWaitingScreen() {
        server.addSession("ds-wait", "0499370811", "Sara", "Karimi")
        server.addSignatureRequest("ds-wait", "ds-1", "WAIT_FOR_VERIFY")
        open("ds-wait")
        // A WAIT_FOR_VERIFY request opens the waiting screen directly.
        await<DigitalSignatureWaitForForVerifyFragment>()
    }

    @Test
    fun aRejectedRequestShowsTheReviewersReasons() {
        server.addSession("ds-rejected", "0499370812", "Sara", "Karimi")
        server.addSignatureRequest("ds-rejected", "ds-2", "REJECTED", "The video is not clear")
        open("ds-rejected")
        tap(await<DigitalSignatureRejectedFragment>().binding.btnAction)

        val reasons = await<DigitalSignatureRejectReasonsFragment>()
        // Waits until the reasons adapter's list holds exactly one item carrying the reviewer's
        // comment.
        waitFor { reasons.adapter.differ.currentList.singleOrNull()?.reviewComment == "The video is not clear" }
        assertEquals("The video is not clear", reasons.adapter.differ.currentList.single().reviewComment)
    }

    /**
     * A new request after a rejection up to its fee (the customer's one account holds [balance]): terms, PIN,
     * English name, the CSR sent, and the face video the picker hands back.
     */
    private fun requestUpToTheFee(token: String, nationalCode: String, balance: Double):
        Pair<ActivityController<DigitalSignatureActivity>, DigitalSignaturePreviewPaymentDetailFragment> {
        server.addSession(token, nationalCode, "Sara", "Karimi")
        server.setTransactionPin(token, "135792")
        // One account with the given balance, against an issue fee of 250000, decides the fee
        // screen's outcome. A balance of at least the fee pays it; a smaller one leads to a
        // top-up.
        server.addAccount(token, 31, "0131", balance, null)
        server.setSignatureWage("ISSUE", 250000.0)
        server.addSignatureRequest(token, "ds-3", "REJECTED", "The video is not clear")
        // Camera and audio permissions are granted ahead of the face video step.
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO)
        val controller = open(token)
        tap(await<DigitalSignatureRejectedFragment>().binding.btnAction)
        await<DigitalSignatureRejectReasonsFragment>().binding.button.performClick()
        await<DigitalSignatureInfoFragment>().binding.button.performClick()

        val terms = await<DigitalSignatureTermAndRulesFragment>()
        terms.binding.checkBox.isChecked = true
        terms.binding.actionButton.performClick()

        val pin = await<DigitalSignatureEnterTransactionPinFragment>()
        // Accepting the terms replaces the rejected ds-3 with a new request on the server.
        assertNotEquals("ds-3", server.signatureRequestId(token))
        pin.binding.pinField.setText("135792")
        tap(pin.binding.confirmButton)

        assertEquals(nationalCode, await<DigitalSignatureConfirmAndInsertUserInfoFragment>().binding.currency.text.toString())
        // a request with no English name yet shows it empty, not "null"
        assertEquals("", await<DigitalSignatureConfirmAndInsertUserInfoFragment>().binding.target.text.toString())
        // The English name is filled in on its own screen, after which the details screen shows
        // again.
        await<DigitalSignatureConfirmAndInsertUserInfoFragment>().binding.solidActionView.performClick()
        val english = await<DigitalSignatureEditEnglishInfoFragment>()
        english.binding.nameInput.setText("Sara")
        english.binding.emailInput.setText("Karimi")
        english.binding.submitButton.performClick()

        val details = await<DigitalSignatureConfirmAndInsertUserInfoFragment>()
        details.binding.checkBox.isChecked = true
        details.binding.actionButton.performClick()
        // Confirming the details sends the CSR; the wait ends once the server's request has
        // userCSRData.
        waitFor { server.signatureRequest(token)?.has("userCSRData") == true }
        val sent = server.signatureRequest(token)!!
        assertNotNull(sent.getAsJsonObject("userCSRData").get("userCsr"))
        assertEquals("Sara", sent.get("userEnFirstName").asString)

        // The face video picker, asked for the request's video, hands back its video.
        var picker: Intent? = null
        // Polls the activity's started-for-result intents until the picker's intent appears. Its
        // extras carry the new request's id, and it is handed back an OK result with a video
        // address so the flow moves on to the fee screen.
        waitFor { picker = shadowOf(controller.get()).nextStartedActivityForResult?.intent; picker != null }
        assertEquals(sent.get("id").asString, picker!!.getBundleExtra("EXTRA_FROM_WHICH_FLOW")!!.getString("ECTERA_REQUEST_ID"))
        shadowOf(controller.get()).receiveResult(picker, Activity.RESULT_OK, Intent().putExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT", "face.mp4"))
        val fee = await<DigitalSignaturePreviewPaymentDetailFragment>()
        return controller to fee
    }

    @Test
    fun aNewRequestAfterARejectionSendsItsCertificateRequest() {
        val (controller, fee) = requestUpToTheFee("ds-again", "0499370813", 900000.0)
        // the fee screen loads the fee when it stops and starts again; paying it submits the request for review
        controller.pause().stop().start().resume()
        // The fee text stays empty until the fee has loaded.
        waitFor { fee.binding.label6.text.isNotEmpty() }
        // 900000 covers the 250000 fee, so the button pays and the request moves to
        // WAIT_FOR_VERIFY.
        fee.binding.button.performClick()
        await<DigitalSignatureWaitForForVerifyFragment>()
        assertEquals("WAIT_FOR_VERIFY", server.signatureRequest("ds-again")!!.get("statusType").asString)
    }

    @Test
    fun aFeeOverTheBalanceIsToppedUpForTheShortfallAtTheGateway() {
        // 200000 is under the 250000 fee, so the button offers a top-up instead of payment.
        val (controller, fee) = requestUpToTheFee("ds-topup", "0499370817", 200000.0)
        controller.pause().stop().start().resume()
        waitFor { fee.binding.label6.text.isNotEmpty() && fee.binding.button.text.toString() == fee.getString(R.string.topUpButtonText) }
        assertEquals(fee.getString(R.string.topUpButtonText), fee.binding.button.text.toString())
        fee.binding.button.performClick()

        var page: Intent? = null
        // Skips started intents until one whose URI path starts with /ipg/, the gateway page.
        waitFor {
            shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
                ?.takeIf { it.data?.path?.startsWith("/ipg/") == true }?.let { page = it }
            page != null
        }
        // The page's last path segment names the charge. Its amount is the shortfall, 250000 -
        // 200000 = 50000, and the signature request stays unsubmitted.
        val charge = server.charge(page!!.data!!.lastPathSegment!!)!!
        assertEquals(50000L, charge.get("amount").asLong)
        assertEquals("exampleapp://digital-signature-topup", charge.get("callbackUrl").asString)
        assertEquals("TOP_UP", charge.get("paymentType").asString)
        assertNotEquals("WAIT_FOR_VERIFY", server.signatureRequest("ds-topup")!!.get("statusType").asString)
    }
}
