package digital.neobank.features.loans.installmentLoan

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.loans.installmentLoan.icsStep.InstallmentLoanICSTransactionPinFragment
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.BaseActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * An installment-loan request's steps (InstallmentLoanStepsFragment), opened as
 * InstallmentLoanActivity opens them for a requested loan: the graph set again and the request
 * destination navigated with its advanceMoneyId.
 */
@RunWith(RobolectricTestRunner::class)
class InstallmentLoanStepsTest : BankServerTest() {

    /** InstallmentLoanActivity's screens sit on the app's own activity; LaunchGuard's dialog shows over it here. */
    class Host : BaseActivity() {
        override fun createBinding(): ViewBinding = throw UnsupportedOperationException()
    }

    private lateinit var host: NavHostFragment

    /** Opens a request's steps as InstallmentLoanActivity does: the graph set again, the request destination navigated. */
    private fun openSteps(token: String, advanceMoneyId: String): InstallmentLoanStepsFragment {
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = token
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        host.navController.setGraph(R.navigation.installment_loan_graph)
        host.navController.popBackStack()
        host.navController.navigate(R.id.loanRequestDestination, Bundle().apply { putString("advanceMoneyId", advanceMoneyId) })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val fragment = host.childFragmentManager.fragments.last() as InstallmentLoanStepsFragment
        waitFor { fragment.viewModel.advanceMoneyStepsLiveData.value != null }
        return fragment
    }

    @Test
    fun theStepsShowTheCreditCheckDoneAndTheGuarantorsDaysLeft() {
        server.addSession("installment-steps", "0499370855", "Sara", "Karimi")
        server.addLoanRequestStep("installment-steps", "am-9", "ICS", "SUCCEEDED", "Credit rating")
        server.addLoanRequestStep("installment-steps", "am-9", "INTRODUCE_GUARANTOR", "IN_PROGRESS", "Guarantor")
        val fragment = openSteps("installment-steps", "am-9")
        val steps = fragment.binding.stepView.binding

        assertEquals("Credit rating", steps.headerSection.labelText.text.toString())
        assertEquals(View.GONE, steps.headerSection.actionButton.visibility)
        assertEquals("Guarantor", steps.actionSection.title.text.toString())
        assertEquals(View.VISIBLE, steps.actionSection.text1.visibility)
        assertEquals(View.GONE, steps.statusSection.root.visibility)
    }

    @Test
    fun theCreditChecksTransactionPinLeadsToItsResult() {
        server.addSession("installment-ics", "0499370856", "Sara", "Karimi")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "installment-ics"
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        host.navController.setGraph(R.navigation.installment_loan_graph)
        host.navController.navigate(R.id.icsTransactionPinDestination)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val pin = host.childFragmentManager.fragments.last() as InstallmentLoanICSTransactionPinFragment

        pin.binding.btnSubmitEnterTransactionPin.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        assertEquals(R.id.icsEligibilitySuccessDestination, host.navController.currentDestination?.id)
    }

    @Test
    fun aDoneGuarantorStepLeadsToTheRequestsContract() {
        server.addSession("installment-terms", "0499370857", "Sara", "Karimi")
        server.addLoanRequestStep("installment-terms", "am-11", "INTRODUCE_GUARANTOR", "SUCCEEDED", "Guarantor")
        server.setLoanContract("installment-terms", "am-11", "Installment loan contract", "Twelve monthly installments")
        val steps = openSteps("installment-terms", "am-11")

        steps.binding.stepView.binding.actionSection.button.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val terms = host.childFragmentManager.fragments.last() as InstallmentLoanTermsAndRulesFragment
        waitFor { terms.binding.labelOne.text.isNotEmpty() }

        assertEquals("Installment loan contract", terms.binding.footerText.text.toString())
        assertEquals("Twelve monthly installments", terms.binding.labelOne.text.toString())
    }
}
