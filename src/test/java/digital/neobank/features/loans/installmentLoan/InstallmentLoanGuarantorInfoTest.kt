/*
 * Exercises introducing a guarantor from a request's steps, with the test bank server seeded for
 * each test: a borrower's session, a session for the guarantor to be introduced, a relation type,
 * and the guarantor step's status. Each test opens the steps with the graph's start popped and
 * waits until they load and no progress shows. It then passes through the guarantor's answer
 * screen to the form and fills it with the shared introduceReza helper. What the form sent is read
 * back from the server's record of the introduced guarantor.
 */
package digital.neobank.features.loans.installmentLoan

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.R
import digital.neobank.features.loans.LoanGraphTest
import digital.neobank.features.loans.installmentLoan.sign.InstallmentLoanConfirmedInquiryFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * An installment request's guarantor step: the steps' guarantor row (the steps opened as InstallmentLoanActivity opens
 * them for a request) shows the guarantor who refused, whose button introduces another (national code, mobile number,
 * birth date, relation), sent to the bank.
 */
@RunWith(RobolectricTestRunner::class)
class InstallmentLoanGuarantorInfoTest : LoanGraphTest() {

    /** On the guarantor's form: Reza's national code, a mobile number, a birth date and the first relation, sent. */
    private fun introduceReza() {
        val info = awaitScreen<InstallmentLoanGuarantorInfoFragment>()
        // The helper waits out the form's loading (progressFlag not true) before touching any
        // field.
        waitFor { info.viewModel.progressFlag.value != true }
        info.binding.etNationalCode.setText("0499370872")
        info.binding.mobileNumberField.setText("09121234567")
        info.binding.tvBirthDate.performClick()
        // Tapping the birth date opens a date picker. Confirming it with its positive button
        // accepts the date it offers, so no date is typed.
        tapInDialog(info.getString(R.string.date_picker_positive_text))

        // the relation types' dialog follows the birth date while no relation is chosen
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rcOptionalRadioDialog)?.findViewHolderForAdapterPosition(0) != null }
        // The dialog is captured once, after its first row exists. The same dialog is then used
        // for the row tap and for its select button.
        val relations = ShadowDialog.getLatestDialog()
        relations.findViewById<RecyclerView>(R.id.rcOptionalRadioDialog)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The select button is awaited until visible, which here follows choosing a row.
        waitFor { relations.findViewById<View>(R.id.btnSelectCardItems)!!.visibility == View.VISIBLE }
        relations.findViewById<View>(R.id.btnSelectCardItems)!!.performClick()
        // Waiting for submit to enable and then reading the relation field confirms the dialog's
        // choice was applied. The field shows the title registered with addGuarantorRelationType.
        waitFor { info.binding.btnSubmitInfo.isEnabled }
        assertEquals("Friend", info.binding.etRelation.text.toString())
        info.binding.btnSubmitInfo.performClick()
    }

    @Test
    fun aFirstGuarantorIsIntroducedFromTheStepsButtonAndTheRequestGoesOn() {
        val token = "installment-guarantor-first"
        server.addSession(token, "0499370867", "Sara", "Karimi")
        // The guarantor's session carries the same national code that the helper later types into
        // the form.
        server.addSession("guarantor-reza-2", "0499370872", "Reza", "Ahmadi")
        server.addGuarantorRelationType("FRIEND", "Friend")
        // NOT_STARTED means no guarantor yet, so the row offers both the guide link and the button
        // that introduces one.
        server.addLoanRequestStep(token, "am-52", "INTRODUCE_GUARANTOR", "NOT_STARTED", "Guarantor")
        val steps = openAt(R.navigation.installment_loan_graph, token, R.id.loanRequestDestination,
            bundleOf("advanceMoneyId" to "am-52"), popStart = true) as InstallmentLoanStepsFragment
        waitFor { steps.viewModel.advanceMoneyStepsLiveData.value != null && steps.viewModel.progressFlag.value != true }
        // the card's guide link, before a guarantor is introduced, opens the guide's page
        tap(steps.binding.stepView.binding.actionSection.text3)
        // The guide link starts an outside activity. nextStartedActivity takes that intent off the
        // shadow application's queue, and its data string is the guide's address.
        val guide = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals("https://www.example.com/loans/guarantor-guide", guide.dataString)
        tap(steps.binding.stepView.binding.actionSection.button)

        val result = awaitScreen<InstallmentLoanGuarantorResultFragment>()
        // The positive button is pressed only after the guarantor request info has loaded, here
        // with no earlier guarantor.
        waitFor { result.viewModel.guarantorRequestInfo().value != null }
        result.binding.positiveButton.performClick()
        introduceReza()

        val confirmed = awaitScreen<InstallmentLoanConfirmedInquiryFragment>()
        // The server keeps the introduced guarantor as a JSON object of the sent fields. Its
        // national code must be the one typed in the form.
        assertEquals("0499370872", server.introducedGuarantor(token, "am-52")!!.get("guarantorNationalCode").asString)
        // The form never takes a name, so the full name in the title comes from the session
        // registered for that national code.
        assertEquals(true, confirmed.binding.titleText.text.contains("Reza Ahmadi"))
        confirmed.binding.closeButton.performClick()
        awaitScreen<InstallmentLoanGuarantorConfirmationFragment>()

        // the request's steps again: the guarantor's step waits for them, with the days the bank gives them
        val again = openAt(R.navigation.installment_loan_graph, token, R.id.loanRequestDestination,
            bundleOf("advanceMoneyId" to "am-52"), popStart = true) as InstallmentLoanStepsFragment
        val waiting = again.binding.stepView.binding.actionSection.text1
        waitFor { waiting.text.toString() == "The guarantor has 3 days to answer" }
        assertEquals("The guarantor has 3 days to answer", waiting.text.toString())
    }

    @Test
    fun anotherGuarantorIsIntroducedAfterTheFirstRefused() {
        val token = "installment-guarantor-new"
        server.addSession(token, "0499370864", "Sara", "Karimi")
        server.addSession("guarantor-reza", "0499370872", "Reza", "Ahmadi")
        server.addGuarantorRelationType("FRIEND", "Friend")
        // A FAILED step with the earlier guarantor in REJECT state makes the row offer to change
        // the guarantor.
        server.addLoanRequestStep(token, "am-51", "INTRODUCE_GUARANTOR", "FAILED", "Guarantor")
        server.setGuarantorRequestInfo(token, "am-51", "Ali", "Rezaei", "0012345679", "09357654321", "1368/11/02", "REJECT")
        val steps = openAt(R.navigation.installment_loan_graph, token, R.id.loanRequestDestination,
            bundleOf("advanceMoneyId" to "am-51"), popStart = true) as InstallmentLoanStepsFragment
        waitFor { steps.viewModel.advanceMoneyStepsLiveData.value != null && steps.viewModel.progressFlag.value != true }
        // the card opens the guarantor's answer; it offers to change the guarantor
        assertEquals("Change the guarantor", steps.binding.stepView.binding.actionSection.text2.text.toString())
        tap(steps.binding.stepView.binding.actionSection.container)

        val result = awaitScreen<InstallmentLoanGuarantorResultFragment>()
        // The check waits until the refused guarantor's first name is shown before reading the
        // positive button, which is the way to a new guarantor.
        waitFor { result.binding.valueOne.text.toString() == "Ali" }
        assertEquals(View.VISIBLE, result.binding.positiveButton.visibility)
        result.binding.positiveButton.performClick()

        introduceReza()

        // The server record is polled until it carries the new national code, and only then are
        // its other fields read.
        waitFor { server.introducedGuarantor(token, "am-51")?.get("guarantorNationalCode")?.asString == "0499370872" }
        val guarantor = server.introducedGuarantor(token, "am-51")!!
        assertEquals("Reza", guarantor.get("guarantorFirstName").asString)
        // The relation is stored by its key as registered, not by the title the field showed.
        assertEquals("FRIEND", guarantor.get("guarantorRelationType").asString)
        assertEquals("09121234567", guarantor.get("guarantorMobileNumber").asString)
    }
}
