/*
 * Drives a loan guarantor from the main graph's guarantee requests to the credit-rating step,
 * catches the intent that step starts, and replays what NewEPNActivity does with that intent on a
 * second host, so the guarantee flow runs on to the note's details. The server is seeded first:
 * one session, one guarantee request whose flow names note epn-loan-1, one not-started ICS step,
 * the borrower's issued note carrying that same id, and a guarantor inquiry that passes. graphHost
 * is reassigned to the second host's NavHostFragment before any of that host's screens are
 * awaited.
 */
package digital.neobank.features.profile.newEPromissoryNote

import android.content.Intent
import android.os.Looper
import android.widget.FrameLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.extentions.navigateToGraph
import digital.neobank.features.advanceMoney.GetSyncedGuaranteeFlowStepsResponse
import digital.neobank.features.loans.installmentLoan.guarantor.InstallmentLoanGuarantorStepFragment
import digital.neobank.features.loans.installmentLoan.guarantor.history.InstallmentLoanGuarantorRequestsFragment
import digital.neobank.features.profile.newEPromissoryNote.guarantee.NewEpnGuaranteeDescriptionFragment
import digital.neobank.features.profile.newEPromissoryNote.guarantee.NewEpnGuaranteeDetailFragment
import digital.neobank.features.profile.newEPromissoryNote.guarantee.assessmentFlow.NewEpnGuaranteeInquiryFragment
import digital.neobank.features.profile.newEPromissoryNote.guarantee.assessmentFlow.NewEpnGuaranteeSuccessFragment
import digital.neobank.platform.AndroidApplication
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.viewModelForClass
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A loan guarantor's credit-rating step opens the guarantee of the borrower's promissory note (the navigator's
 * openEpnWithSyncResponse: NewEPNActivity's GUARANTEE start on guaranteeGraph, with the loan's synced steps): the
 * description leads to the bank's inquiry of the guarantor, whose success asks the bank to guarantee the loan's note,
 * and the accepted action shows that note.
 */
@RunWith(RobolectricTestRunner::class)
class NewEpnLoanGuaranteeTest : BankServerTest() {

    @Test
    fun aGuarantorsCreditRatingStepGuaranteesTheLoansNote() {
        val token = "epn-loan-guarantee"
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        server.addSession(token, "0499370861", "Sara", "Karimi")
        server.addGuaranteeRequest(token, "8", "Omid Rahimi", 30_000_000, "WAITING_FOR_GUARANTOR_APPROVAL", 5)
        // epn-loan-1 is the note the flow names; the issuer note added two lines below has the
        // same id, and both the posted action's epnId and the details screen are checked against
        // it.
        server.setGuaranteeFlow(token, "8", "ACCEPTED", 5, epnId = "epn-loan-1")
        server.addGuaranteeStep(token, "8", "ICS", "NOT_STARTED", "Credit rating", "Check your credit rating")
        server.addBankinoEpn("epn-loan-borrower", "ISSUER", "epn-loan-1", "COMPLETED", 30_000_000.0, "5555666677778888")
        // Every check is verified and none is pending, so the inquiry ends on the success screen
        // this test waits for.
        server.setEpnInquiry(token, "GUARANTOR", allVerified = true, waiting = false)

        // The guarantor's steps, from the main graph's guarantee requests (as GuarantorStepsTest opens them).
        app.authToken = token
        // The NavHostFragment is added with commitNow, so it is attached and has its NavController
        // before setGraph is called.
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        graphHost = NavHostFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, graphHost).commitNow()
        // The start destination is replaced with guarantorRequestsFragment, so the graph opens
        // directly on the guarantee requests list.
        graphHost.navController.setGraph(
            graphHost.navController.navInflater.inflate(R.navigation.nav_graph).apply { setStartDestination(R.id.guarantorRequestsFragment) }, null)
        val requests = awaitScreen<InstallmentLoanGuarantorRequestsFragment>().binding.rcGuarantorList
        // The list binds its rows asynchronously; clicking before the one seeded request has a row
        // would find no child at index 0.
        waitFor { requests.childCount == 1 }
        requests.getChildAt(0).performClick()
        val steps = awaitScreen<InstallmentLoanGuarantorStepFragment>()
        // This waits until the flow steps have arrived and the progress flag is false. idleBriefly
        // then lets the step view settle before its validation button is read.
        waitFor { steps.viewModel.flowStepsLiveData.value != null && steps.viewModel.progressFlag.value == false }
        idleBriefly()
        val creditRating = steps.binding.stepsView.binding.topSection.btnValidation
        // performClick runs the listener even on a hidden or disabled view, so this assertion is
        // what shows that the step actually offers the check.
        assertTrue(creditRating.isShown && creditRating.isEnabled)
        creditRating.performClick()

        // started is declared outside the lambda so it keeps the intent once nextStartedActivity
        // stops returning null.
        var started: Intent? = null
        waitFor { started = shadowOf(app).nextStartedActivity; started != null }
        assertEquals(NewEPNActivity::class.java.name, started!!.component!!.className)
        // The synced steps travel as a Serializable extra; the cast fails if the key or the type
        // differs.
        val synced = started!!.getSerializableExtra("EXTRA_LOAN_SYNC_RESPONSE") as GetSyncedGuaranteeFlowStepsResponse

        // What NewEPNActivity does with it: the synced steps to the view model, guaranteeGraph at its GUARANTEE start.
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        // navigateToGraph targets newEpnContainer, so the second host needs a FrameLayout with
        // that id before the NavHostFragment is added to it.
        activity.findViewById<FrameLayout>(android.R.id.content)!!.addView(FrameLayout(activity).apply { id = R.id.newEpnContainer })
        graphHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(R.id.newEpnContainer, graphHost).commitNow()
        // The view model is owned by this activity, which is passed as the owner argument, and it
        // receives the synced steps before the guarantee graph is navigated to.
        activity.viewModelForClass(EpnPromissoryNoteViewModel::class, null, activity).value.setSyncedGuaranteeFlowSteps(synced)
        activity.navigateToGraph(R.id.newEpnContainer, R.navigation.guaranteeGraph, R.id.guaranteeFragment)

        awaitScreen<NewEpnGuaranteeDescriptionFragment>().binding.button.performClick()
        awaitScreen<NewEpnGuaranteeInquiryFragment>()
        // idleFor moves the main looper's clock forward one second, so work the inquiry screen
        // posted with a delay can run; waitFor then polls for the success screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor { currentScreen() is NewEpnGuaranteeSuccessFragment }
        awaitScreen<NewEpnGuaranteeSuccessFragment>().binding.actionButton.performClick()

        // The action is posted asynchronously; after the wait, single() asserts that exactly one
        // action was sent.
        waitFor { server.epnActions(token).isNotEmpty() }
        val asked = server.epnActions(token).single()
        assertEquals("GUARANTEE", asked.get("epnActionType").asString)
        assertEquals("epn-loan-1", asked.get("epnId").asString)
        val details = awaitScreen<NewEpnGuaranteeDetailFragment>()
        // The amount of 30,000,000 is shown with grouping commas, label2 shows the borrower note's
        // number, and label11 shows the session's first and last names joined by a space.
        assertEquals("30,000,000", details.binding.label1.text.toString())
        assertEquals("5555666677778888", details.binding.label2.text.toString())
        assertEquals("Sara Karimi", details.binding.label11.text.toString())
    }
}
