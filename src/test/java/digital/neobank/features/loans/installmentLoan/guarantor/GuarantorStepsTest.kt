/*
 * Drives the guarantor side of a guarantee request, starting from the list of requests asked of
 * the customer. openRequests sets the session token, hosts the main graph on Host and starts it at
 * guarantorRequestsFragment. Each test seeds the fake server first and then taps the only row. A
 * waiting request leads to the guarantor's steps, where the validation buttons, left icon and
 * cancel text open the contract terms, the guide, the summary or the cancellation. A canceled
 * request opens its details instead. Several assertions are read back from the server: the
 * contract served, the signed contract, and the request's status.
 */
package digital.neobank.features.loans.installmentLoan.guarantor

import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.util.dastinelib.DastineClient
import digital.neobank.features.loans.LoanDigitalContractPDFViewerFragment
import digital.neobank.features.loans.installmentLoan.guarantor.history.InstallmentLoanGuarantorRequestsFragment
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import digitalsignature.DigitalSignatureVerifier

/**
 * Acting as a guarantor: a guarantee request waiting for the customer's answer opens the guarantor's steps
 * (the main graph's guarantee requests, as GuaranteeRequestsTest opens them); the guarantee step, once the
 * customer's digital signature is issued, opens the contract's terms (and its PDF), signed with the transaction PIN;
 * the steps' left icon opens the guide and the borrower's collateral step the request's summary; the steps' cancel text
 * declines the request.
 */
@RunWith(RobolectricTestRunner::class)
class GuarantorStepsTest : BankServerTest() {

    /** The main graph at the guarantee requests asked of the customer with [token]; their list. */
    private fun openRequests(token: String): androidx.recyclerview.widget.RecyclerView {
        // The token is set before the activity is built, so every request the screens send carries
        // this session.
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = token
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        graphHost = NavHostFragment()
        // commitNow attaches the host synchronously, so its navController is ready for the graph
        // that is set next.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, graphHost).commitNow()
        val graph = graphHost.navController.navInflater.inflate(R.navigation.nav_graph)
        // Overriding the start destination opens the main graph directly on the guarantee requests
        // list.
        graph.setStartDestination(R.id.guarantorRequestsFragment)
        graphHost.navController.setGraph(graph, null)
        return awaitScreen<InstallmentLoanGuarantorRequestsFragment>().binding.rcGuarantorList
    }

    @Test
    fun aWaitingRequestOpensTheGuarantorsStepsAndTheGuaranteeStepItsContract() {
        val token = "guarantor-steps"
        server.addSession(token, "0499370863", "Sara", "Karimi")
        // A request that is waiting for the guarantor's approval is the kind whose row opens the
        // guarantor's steps.
        server.addGuaranteeRequest(token, "7", "Omid Rahimi", 30_000_000, "WAITING_FOR_GUARANTOR_APPROVAL", 5)
        server.setGuaranteeFlow(token, "7", "ACCEPTED", 5)
        // The succeeded credit-rating step is expected in the steps view's top section. The step
        // that has not started is expected in the footer with its validation button.
        server.addGuaranteeStep(token, "7", "ICS", "SUCCEEDED", "Credit rating checked", "Your credit rating allows the guarantee")
        server.addGuaranteeStep(token, "7", "ACCEPT_GUARANTEE", "NOT_STARTED", "Accept and sign the guarantee", "Sign the contract")
        // an issued signature whose key this device holds
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        DigitalSignatureVerifier.sign2(app, "contract", "0499370863")
        // The server is given the public key of the key alias that ends with the same national
        // code passed to sign2 and addSession, so the issued signature matches a key this device
        // holds.
        server.addIssuedSignature(token, "ds-7", DastineClient(app).getPublicKey("BankinoDigitalSignatureKey0499370863").toString())
        // The contract is stored under am-7. Both the PDF fetch and the signing are later checked
        // against that id with the GUARANTEE_LOAN type.
        server.setLoanContract(token, "am-7", "Guarantee contract", "The guarantor repays what the borrower does not")

        // The PIN typed on the transaction PIN screen must equal this value for the signing to
        // succeed.
        server.setTransactionPin(token, "135790")
        val list = openRequests(token)
        waitFor { list.childCount == 1 }
        list.getChildAt(0).performClick()

        val steps = awaitScreen<InstallmentLoanGuarantorStepFragment>()
        val view = steps.binding.stepsView.binding
        waitFor { steps.viewModel.flowStepsLiveData.value != null && steps.viewModel.progressFlag.value == false }
        // idleBriefly lets the loaded steps bind into the views before their titles are read.
        idleBriefly()
        assertEquals("Credit rating checked", view.topSection.tvTitle.text.toString())
        assertEquals("Accept and sign the guarantee", view.footer.tvTitle.text.toString())
        assertTrue(view.footer.btnValidation.isShown)
        // The footer's validation button is what opens the contract's terms.
        view.footer.btnValidation.performClick()

        var terms = awaitScreen<InstallmentLoanGuarantorTermAndRulesFragment>()
        waitFor { terms.binding.labelOne.text.toString() == "The guarantor repays what the borrower does not" }
        // The terms' link opens the contract's PDF, as the bank serves it; back to the terms.
        terms.binding.labelTwo.performClick()
        val pdf = awaitScreen<LoanDigitalContractPDFViewerFragment>()
        // The PDF screen may appear before its fetch reaches the server, so the test polls the
        // server's record before asserting it.
        waitFor { server.loanContractServed("am-7", "GUARANTEE_LOAN") }
        assertTrue(server.loanContractServed("am-7", "GUARANTEE_LOAN"))
        // The PDF screen's right action returns to the terms, which are looked up again and waited
        // on until their text reloads.
        pdf.handleRightClick()
        terms = awaitScreen<InstallmentLoanGuarantorTermAndRulesFragment>()
        waitFor { terms.binding.labelOne.text.toString() == "The guarantor repays what the borrower does not" }
        assertEquals("Guarantee contract", terms.binding.footerText.text.toString())
        // The submit button stays disabled until the terms checkbox is ticked. The next lines tick
        // it and check that the button turns on.
        assertTrue(!terms.binding.submitButton.isEnabled)
        terms.binding.termsCheckBox.performClick()
        idleBriefly()
        assertTrue(terms.binding.submitButton.isEnabled)
        terms.binding.submitButton.performClick()

        // The transaction PIN signs the guarantee contract; the bank keeps it and the signing succeeds.
        val pin = awaitScreen<InstallmentLoanGuarantorTransactionPinFragment>()
        // The PIN is typed only after the screen's progress flag clears. Typing earlier could race
        // its loading.
        waitFor { pin.viewModel.progressFlag.value != true }
        idleBriefly()
        pin.binding.cardToCardViewEnterTransactionPin.setText("135790")
        // Submit becomes enabled only once the PIN field holds input, so the test waits for it
        // before tapping.
        waitFor { pin.binding.btnSubmitEnterTransactionPin.isEnabled }
        pin.binding.btnSubmitEnterTransactionPin.performClick()
        awaitScreen<InstallmentLoanGuarantorDigitalSignSuccessFragment>()
        // The signing is checked on the server: a signed GUARANTEE_LOAN contract must now exist
        // for am-7.
        assertNotNull(server.signedContract(token, "am-7", "GUARANTEE_LOAN"))
    }

    @Test
    fun theStepsOpenTheGuideAndTheRequestersSummary() {
        val token = "guarantor-summary"
        server.addSession(token, "0499370866", "Sara", "Karimi")
        server.addGuaranteeRequest(token, "10", "Reza Ahmadi", 25_000_000, "WAITING_FOR_GUARANTOR_APPROVAL", 4)
        server.setGuaranteeFlow(token, "10", "ACCEPTED", 4)
        // With only this collateral step, it is expected in the steps view's header rather than in
        // the top section or footer.
        server.addGuaranteeStep(token, "10", "GUARANTEE_REQUESTER_COLLATERAL", "NOT_STARTED", "The borrower's collateral", "See what you guarantee")
        val list = openRequests(token)
        waitFor { list.childCount == 1 }
        list.getChildAt(0).performClick()

        var steps = awaitScreen<InstallmentLoanGuarantorStepFragment>()
        waitFor { steps.viewModel.flowStepsLiveData.value != null && steps.viewModel.progressFlag.value == false }
        // The left icon opens the guarantor's guide: its four requirements.
        steps.handleLeftClick()
        val guide = awaitScreen<InstallmentLoanGuarantorGuidFragment>()
        // The guide lists exactly four items.
        assertEquals(4, guide.binding.recyclerView.adapter!!.itemCount)
        graphHost.navController.popBackStack() // back

        // After going back, the steps screen is looked up again and waited on, rather than reusing
        // the earlier reference.
        steps = awaitScreen<InstallmentLoanGuarantorStepFragment>()
        waitFor { steps.viewModel.flowStepsLiveData.value != null && steps.viewModel.progressFlag.value == false }
        idleBriefly()
        val header = steps.binding.stepsView.binding.header
        assertEquals("The borrower's collateral", header.tvTitle.text.toString())
        // The header's validation button on the collateral step opens the requester's summary.
        header.btnValidation.performClick()
        val summary = awaitScreen<InstallmentLoanGuarantorSummaryFragment>()
        waitFor { summary.binding.subtitleText.text.toString() == "Reza Ahmadi" }
        assertEquals("Reza Ahmadi", summary.binding.subtitleText.text.toString())
        // The total matches the 25,000,000 amount given to the guarantee request.
        assertEquals("25,000,000", summary.binding.totalText.text.toString())
    }

    @Test
    fun theStepsCancelTextDeclinesTheRequest() {
        val token = "guarantor-cancel"
        server.addSession(token, "0499370864", "Sara", "Karimi")
        server.addGuaranteeRequest(token, "8", "Nima Sadeghi", 20_000_000, "WAITING_FOR_GUARANTOR_APPROVAL", 3)
        server.setGuaranteeFlow(token, "8", "ACCEPTED", 3)
        // A single step that has not started is enough for the steps screen to show its cancel
        // text.
        server.addGuaranteeStep(token, "8", "ICS", "NOT_STARTED", "Credit rating", "Check your credit rating")
        val list = openRequests(token)
        waitFor { list.childCount == 1 }
        list.getChildAt(0).performClick()

        val steps = awaitScreen<InstallmentLoanGuarantorStepFragment>()
        waitFor { steps.viewModel.flowStepsLiveData.value != null && steps.viewModel.progressFlag.value == false }
        idleBriefly()
        assertEquals(steps.getString(R.string.installment_guarantor_request_cancellation_title), steps.binding.descriptionText.text.toString())
        // A non-zero width shows the text has been laid out, so performClick reaches a visible
        // view.
        assertTrue(steps.binding.descriptionText.width > 0)
        steps.binding.descriptionText.performClick()

        val cancellation = awaitScreen<InstallmentLoanGuarantorRequestCancellationFragment>()
        cancellation.binding.btnCancellation.performClick()
        // Declining needs a confirmation: the dialog's OK button sends it, and the app returns to
        // the requests list.
        tapInDialog(cancellation.getString(R.string.ok))
        awaitScreen<InstallmentLoanGuarantorRequestsFragment>()
        // The decline is checked on the server, where the request's status is now REJECTED.
        assertEquals("REJECTED", server.guaranteeRequestStatus(token, "8"))
    }

    @Test
    fun anEndedRequestOpensItsDetails() {
        val token = "guarantor-details"
        server.addSession(token, "0499370865", "Sara", "Karimi")
        // A canceled request opens its details screen rather than the guarantor's steps.
        server.addGuaranteeRequest(token, "9", "Leila Moradi", 15_000_000, "CANCELED", 0)
        val list = openRequests(token)
        waitFor { list.childCount == 1 }
        list.getChildAt(0).performClick()

        val details = awaitScreen<digital.neobank.features.loans.installmentLoan.guarantor.history.detail.InstallmentLoanGuarantorDetailsFragment>()
        waitFor { details.viewModel.guaranteeRequestLiveData.value != null && details.viewModel.progressFlag.value == false }
        idleBriefly()
        assertEquals("Leila Moradi", details.binding.subtitleText.text.toString())
        assertEquals(details.getString(R.string.requestCanceled), details.binding.tvWarning.text.toString())
        // The waiting-for-guarantee views stay hidden for a request that has already ended.
        assertTrue(!details.binding.waitForGuaranteeUis.isShown)
    }
}
