/*
 * Drives a person's note through the issue screens against the bank server that BankServerTest
 * provides. nameTheBeneficiary opens the graph on the beneficiary form for a given epnId.
 * draftTheNote continues from there through the check, amount and date screens to the draft
 * preview. signInWith prepares the signature, session, PIN and auth token that signing needs. Each
 * test first seeds the server with what its path reads, such as the session, the note, its
 * reasons, a sign outcome or a wage. It then checks both the screens and what the server recorded,
 * such as the draft's request body or the note's status and treasury id. Timed steps such as the
 * bank's signing asks are reached by idling the main looper for fixed durations.
 */
package digital.neobank.features.profile.newEPromissoryNote

import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.extentions.formatAmount
import digital.neobank.features.collatral.EpnDetailsDto
import digital.neobank.features.profile.newEPromissoryNote.details.NewEPNIndividualTypeDetailFragment
import digital.neobank.features.profile.newEPromissoryNote.sign.NewTaldaVanFailedFragment
import digital.neobank.features.profile.newEPromissoryNote.sign.NewTaldaVanFragment
import digital.neobank.features.profile.newEPromissoryNote.sign.NewTaldaVanSuccessFragment
import digital.neobank.features.profile.newEPromissoryNote.sign.NewTaldaVanWaitingFragment
import digital.neobank.features.profile.newEPromissoryNote.wage.NewEPNWageFragment
import digital.neobank.platform.AndroidApplication
import digitalsignature.DigitalSignatureVerifier
import org.koin.androidx.viewmodel.ext.android.viewModelForClass
import digital.neobank.platform.custom_views.RadioItemViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.robolectric.shadows.ShadowDialog

/**
 * Issuing a person's note once its beneficiary is named: the beneficiary the bank kept is checked, then the note's
 * amount and reason (from the bank's reasons), its payment place and description, and its due date from the Persian
 * date picker, which generates the note's draft (its terms open the draft's PDF); the draft is signed with the
 * transaction PIN, the bank signs it (or fails it, or has not finished: the waiting screen), and once its fees are paid
 * the note is issued.
 */
@RunWith(RobolectricTestRunner::class)
class NewEpnIssueTest : BankServerTest() {

    /**
     * Opens the reason list from the field, picks the row whose radio text equals title and
     * confirms it. Comparing against the dialog seen before the click keeps an older dialog from
     * being taken for the new picker; a dialog only counts once it holds rvMessages.
     */
    private fun pickReason(field: View, title: String) {
        val before = ShadowDialog.getLatestDialog()
        field.performClick()
        waitFor { ShadowDialog.getLatestDialog().let { it !== before && it?.findViewById<View>(R.id.rvMessages) != null } }
        val picker = ShadowDialog.getLatestDialog()
        val list = picker.findViewById<RecyclerView>(R.id.rvMessages)!!
        // The list is measured and laid out by hand, 1000 px wide and at most 4000 px high, so
        // each row has a bound view holder; a null holder would make the cast to
        // RadioItemViewHolder below throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1000, list.measuredHeight)
        (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it) as RadioItemViewHolder }
            .first { it.binding.radioButton.text.toString() == title }.binding.radioButton.performClick()
        // The picked row is confirmed through the picker's toolbarSubtitle view, and idleBriefly
        // lets the resulting main-thread work run before the caller goes on.
        picker.findViewById<View>(R.id.toolbarSubtitle)!!.performClick()
        idleBriefly()
    }

    /** The beneficiary form of the bank's note [epnId], as the assessment's success opens it, filled and confirmed. */
    private fun nameTheBeneficiary(token: String, epnId: String, nationalCode: String? = null) {
        // openGraph with the token comes first, so the session is in place before the graph is
        // replaced below.
        openGraph(R.navigation.newEpnGraph, token)
        // NewEPNActivity's launch details (the customer's national code, whose key signs the note), as the activity hands them on.
        nationalCode?.let { graphHost.requireActivity().viewModelForClass(EpnPromissoryNoteViewModel::class, null, graphHost.requireActivity()).value.setEpnDetails(EpnDetailsDto(userNationalId = it)) }
        // The graph is inflated again with newEPNIndividualTypeFragment as its start and epnId as
        // its argument. The test therefore begins on the beneficiary form and skips every screen
        // before it; this is also the screen a later back press returns to.
        graphHost.navController.setGraph(
            graphHost.navController.navInflater.inflate(R.navigation.newEpnGraph).apply { setStartDestination(R.id.newEPNIndividualTypeFragment) },
            Bundle().apply { putString("epnId", epnId) })
        val form = awaitScreen<NewEPNIndividualTypeFragment>()
        // The final actionButton click would do nothing while the button has no listener yet.
        waitFor { form.binding.actionButton.hasOnClickListeners() }
        form.binding.inputOne.setText("0499370899")
        form.binding.inputTwo.setText("09121234567")
        // inputThree opens an AlertDialog, and its positive button accepts the value the dialog
        // shows.
        form.binding.inputThree.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        form.binding.inputFour.setText("Tehran,Azadi,12")
        form.binding.actionButton.performClick()
    }

    /**
     * Walks one note from the beneficiary check to a generated draft, then checks each field the
     * draft request sent to the server.
     */
    @Test
    fun theNotesAmountReasonAndDueDateGenerateItsDraft() {
        server.addSession("epn-issue", "0499370812", "Sara", "Karimi")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "epn-issue"
        server.addEpn("epn-issue", "epn-31", "INDIVIDUAL", needInquiry = false)
        server.addEpnReason("COLLATERAL", "Collateral")
        server.addEpnReason("OTHER", "Other")
        nameTheBeneficiary("epn-issue", "epn-31")

        // The beneficiary the bank kept, checked before the amount.
        val check = awaitScreen<NewEpnVerificationBeneficiaryInformationFragment>()
        // The caption showing the typed national code means the check screen has its beneficiary
        // data from the bank.
        waitFor { check.binding.captionText.text.toString() == "0499370899" }
        assertEquals("09121234567", check.binding.headerText.text.toString())
        check.binding.primaryButton.performClick()

        val amount = awaitScreen<NewEPNEnterAmountPromissoryNoteFragment>()
        // The note's details the screen loads fill its place and description: typed after they are in.
        waitFor { amount.viewModel.progressFlag.value == false }
        idleBriefly()
        amount.binding.inputOne.setText("25000000")
        // The helper text groups the typed digits by thousands: 25000000 is shown as 25,000,000.
        assertEquals("25,000,000", amount.binding.inputLayoutOne.helperText.toString())
        amount.binding.inputThree.setText("Tehran")
        amount.binding.inputFour.setText("Rent")
        // A reason typed in is no reason picked: the note's reason is one of the bank's.
        amount.binding.inputTwo.setText("Collateral")
        assertTrue(amount.binding.actionButton.isEnabled)
        // With only a typed reason, the click leaves the amount screen in place, as the next check
        // asserts.
        amount.binding.actionButton.performClick()
        idleBriefly()
        assertTrue(currentScreen() is NewEPNEnterAmountPromissoryNoteFragment)
        pickReason(amount.binding.inputTwo, "Other")
        // One second of looper time passes before the next click, so the flow goes on only after
        // the reason is picked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        amount.binding.actionButton.performClick()

        val date = awaitScreen<NewEPNChoiceDateFragment>()
        // With the second option checked, submit stays disabled until a date is taken from the
        // picker.
        date.binding.secondOption.isChecked = true
        assertFalse(date.binding.submitButton.isEnabled)
        date.binding.inputField.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleBriefly()
        val dueDate = date.binding.inputField.text.toString()
        // The picker's accepted date lands in the field as four, two and two digits split by
        // slashes.
        assertTrue(dueDate.matches(Regex("\\d{4}/\\d{2}/\\d{2}")))
        date.binding.submitButton.performClick()

        waitFor { server.epnDrafts("epn-issue").isNotEmpty() }
        val draft = server.epnDrafts("epn-issue").last()
        assertEquals("epn-31", draft.get("epnId").asString)
        assertEquals(25_000_000.0, draft.get("amount").asDouble, 0.0)
        assertEquals("OTHER", draft.get("epnReason").asString)
        assertEquals("Tehran", draft.get("paymentPlace").asString)
        assertEquals("Rent", draft.get("description").asString)
        // Only digits are compared, so the separators in either format don't matter: 1404/01/15
        // and 14040115 both reduce to 14040115.
        assertEquals(dueDate.filter { it.isDigit() }, draft.get("dueDate").asString.filter { it.isDigit() })
        assertTrue(draft.get("generatePromissoryDraft").asBoolean)
        // The request asks the bank to generate the draft, and the server's copy of the note
        // records that it did.
        assertTrue(server.epn("epn-issue", "epn-31")!!.get("draftGenerated").asBoolean)
    }

    /** The note's draft generated as [theNotesAmountReasonAndDueDateGenerateItsDraft] does it, up to its preview. */
    private fun draftTheNote(token: String, epnId: String, nationalCode: String): NewEPNIndividualTypeDetailFragment {
        // The nationalCode passed here goes into the activity's view model, which the later
        // signing needs.
        nameTheBeneficiary(token, epnId, nationalCode)
        awaitScreen<NewEpnVerificationBeneficiaryInformationFragment>().let { check ->
            waitFor { check.binding.captionText.text.isNotEmpty() }
            check.binding.primaryButton.performClick()
        }
        val amount = awaitScreen<NewEPNEnterAmountPromissoryNoteFragment>()
        // The note's details the screen loads fill its place and description: typed after they are in.
        waitFor { amount.viewModel.progressFlag.value == false }
        idleBriefly()
        amount.binding.inputOne.setText("25000000")
        amount.binding.inputThree.setText("Tehran")
        amount.binding.inputFour.setText("Rent")
        // The reason is picked from the list straight away, skipping the typed-reason detour of
        // the full test.
        pickReason(amount.binding.inputTwo, "Other")
        amount.binding.actionButton.performClick()
        val date = awaitScreen<NewEPNChoiceDateFragment>()
        // The first date option lets submit go on without the picker dialog.
        date.binding.firstOption.isChecked = true
        date.binding.submitButton.performClick()
        // The screen type comes from the return type: the draft's preview,
        // NewEPNIndividualTypeDetailFragment.
        return awaitScreen()
    }

    /**
     * Runs DigitalSignatureVerifier.sign2 for the national code, opens a session and sets the PIN
     * 135790 that the signing tests type. The token also becomes the app's authToken; unlike the
     * guarantee tests, no issued signature is registered.
     */
    private fun signInWith(token: String, nationalCode: String) {
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        DigitalSignatureVerifier.sign2(app, "contract", nationalCode)
        server.addSession(token, nationalCode, "Sara", "Karimi")
        server.setTransactionPin(token, "135790")
        app.authToken = token
    }


    /**
     * Takes one note through preview, PIN signing, the bank's completed signing, payment of its
     * fees and the result screen.
     */
    @Test
    fun aNoteIsSignedWithThePinItsFeesPaidAndItIsIssuedWithItsTreasuryId() {
        signInWith("epn-sign", "0499370813")
        server.addEpn("epn-sign", "epn-41", "INDIVIDUAL", needInquiry = false)
        server.addEpnReason("OTHER", "Other")
        server.setEpnSignOutcome("epn-sign", "epn-41", "COMPLETED")
        server.addEpnWage("epn-sign", "epn-41", 120_000.0, 500_000.0)
        val preview = draftTheNote("epn-sign", "epn-41", "0499370813")

        // The draft's preview: its continue waits for the terms to be accepted.
        assertEquals(25_000_000.0.formatAmount(), preview.binding.amountText.text.toString())
        assertFalse(preview.binding.btnContinue.isEnabled)
        preview.binding.termsCheckBox.performClick()
        preview.binding.btnContinue.performClick()

        // The PIN signs the draft's digest with the customer's key; the bank's signing is asked at 1 s.
        val pin = awaitScreen<NewEPNTransactionPinFragment>()
        pin.binding.cardToCardViewEnterTransactionPin.setText("135790")
        pin.binding.btnSubmitEnterTransactionPin.performClick()
        // A signedDraftDigest on the server's note shows that the PIN step sent the signed draft.
        waitFor { server.epn("epn-sign", "epn-41")!!.has("signedDraftDigest") }
        awaitScreen<NewTaldaVanFragment>()
        // Two seconds covers the bank's first ask at 1 s, whose COMPLETED answer opens the success
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val signed = awaitScreen<NewTaldaVanSuccessFragment>()
        signed.binding.actionButton.performClick()

        // The fees, paid from the balance: the note is submitted and gets its treasury id.
        val wage = awaitScreen<NewEPNWageFragment>()
        // labelSeven shows the first amount given to addEpnWage, 120,000, once the fees have
        // loaded.
        waitFor { wage.binding.labelSeven.text.toString() == 120_000.0.formatAmount() }
        assertEquals(120_000.0.formatAmount(), wage.binding.labelSeven.text.toString())
        wage.binding.actionButton.performClick()
        val result = awaitScreen<NewEPNResultFragment>()
        val note = server.epn("epn-sign", "epn-41")!!
        assertEquals("COMPLETED", note.get("statusType").asString)
        // The result screen's id argument is the treasury id the server assigned when the note was
        // completed.
        assertEquals(note.get("promissoryTreasuryId").asString, result.requireArguments().getString("id"))
    }

    @Test
    fun theDraftsTermsOpenTheNotesPdf() {
        signInWith("epn-pdf", "0499370815")
        server.addEpn("epn-pdf", "epn-43", "INDIVIDUAL", needInquiry = false)
        server.addEpnReason("OTHER", "Other")
        val preview = draftTheNote("epn-pdf", "epn-43", "0499370815")
        // The terms text gets its click listener only after the preview has loaded, so clicking
        // earlier would open nothing.
        waitFor { preview.binding.termsText.hasOnClickListeners() }
        preview.binding.termsText.performClick()

        // The viewer downloads the draft the bank generated.
        awaitScreen<EPNPDFViewerFragment>()
        // The server marks the note's draft as served once the viewer has downloaded it.
        waitFor { server.epnDraftServed("epn-43") }
        assertTrue(server.epnDraftServed("epn-43"))
    }

    /**
     * Checks that a wrong PIN signs nothing, then that a failed bank signing offers a retry that
     * reopens the signing screen.
     */
    @Test
    fun aSigningTheBankFailsShowsTheFailedScreenWhoseRetrySignsAgain() {
        signInWith("epn-sign-failed", "0499370814")
        server.addEpn("epn-sign-failed", "epn-42", "INDIVIDUAL", needInquiry = false)
        server.addEpnReason("OTHER", "Other")
        server.setEpnSignOutcome("epn-sign-failed", "epn-42", "FAILED")
        val preview = draftTheNote("epn-sign-failed", "epn-42", "0499370814")
        preview.binding.termsCheckBox.performClick()
        preview.binding.btnContinue.performClick()

        // A wrong PIN is told and signs nothing.
        val pin = awaitScreen<NewEPNTransactionPinFragment>()
        // 111111 differs from the PIN 135790 set by signInWith, so the PIN screen shows its error.
        pin.binding.cardToCardViewEnterTransactionPin.setText("111111")
        pin.binding.btnSubmitEnterTransactionPin.performClick()
        waitFor { pin.binding.txtErrorTransaction.isShown }
        assertFalse(server.epn("epn-sign-failed", "epn-42")!!.has("signedDraftDigest"))

        pin.binding.cardToCardViewEnterTransactionPin.setText("135790")
        // A second of looper time passes between the rejected PIN and the correct one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        pin.binding.btnSubmitEnterTransactionPin.performClick()
        awaitScreen<NewTaldaVanFragment>()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val failed = awaitScreen<NewTaldaVanFailedFragment>()
        // The failed screen's secondaryButton is its retry, and it leads back to
        // NewTaldaVanFragment.
        failed.binding.secondaryButton.performClick()
        awaitScreen<NewTaldaVanFragment>()
    }

    /**
     * Checks that a signing the bank has not finished ends on the waiting screen, and that going
     * back from it lands on the note's form.
     */
    @Test
    fun aSigningTheBankHasNotFinishedOpensTheWaitingScreenWhoseBackReturnsToTheNotesForm() {
        signInWith("epn-sign-waiting", "0499370816")
        server.addEpn("epn-sign-waiting", "epn-44", "INDIVIDUAL", needInquiry = false)
        server.addEpnReason("OTHER", "Other")
        server.setEpnSignOutcome("epn-sign-waiting", "epn-44", "WAITING")
        val preview = draftTheNote("epn-sign-waiting", "epn-44", "0499370816")
        preview.binding.termsCheckBox.performClick()
        preview.binding.btnContinue.performClick()
        val pin = awaitScreen<NewEPNTransactionPinFragment>()
        pin.binding.cardToCardViewEnterTransactionPin.setText("135790")
        pin.binding.btnSubmitEnterTransactionPin.performClick()
        awaitScreen<NewTaldaVanFragment>()
        // Asked at 1, 4, 7 and 10 s, the bank's side still waits: the waiting screen shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12))
        val waiting = awaitScreen<NewTaldaVanWaitingFragment>()
        // The server still holds the note's signing as WAITING, since its outcome was set that
        // way.
        assertEquals("WAITING", server.epn("epn-sign-waiting", "epn-44")!!.get("signStatusType").asString)
        // Back from the waiting screen lands on the individual-type form, the start destination
        // that nameTheBeneficiary set.
        waiting.requireActivity().onBackPressedDispatcher.onBackPressed()
        awaitScreen<NewEPNIndividualTypeFragment>()
    }
}
