/*
 * Walks an advance request from the graph's m_AdvanceMoneyFragment start to the server. A
 * ProductInfo for product 31 travels in the intent and is also handed to the request screen's view
 * model. The request screen lowers the amount by one step, the contract shows the product's policy
 * and is confirmed, and the confirm screen's totals are checked before submitting. The graph is
 * hosted as in the follow-up tests, and the first screen the test works on is
 * AdvanceMoneyRequestMoneyFragment. At the end, the server holds one pending request for the
 * picked amount.
 */
package digital.neobank.features.advanceMoney

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.points.ProductInfo
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A request for an advance as AdvanceMoneyActivity opens it for its loan product (EXTRA_LOAN_PRODUCT: its advance-money
 * home, m_AdvanceMoneyFragment, with the product selected; EXTRA_LOAN_PRODUCT_ID on its intent), on the activity's graph
 * as the default nav host; the activity itself stops at LaunchGuard's dialog here.
 */
@RunWith(RobolectricTestRunner::class)
class AdvanceMoneyRequestTest : BankServerTest() {

    @Test
    fun anAdvanceIsRequestedForAnAmountOfTheProduct() {
        val token = "advance-request"
        server.addSession(token, "0499370861", "Sara", "Karimi")
        // The customer's account 0201-81 holds 4,000,000.
        server.addAccount(token, 81, "0201-81", 4_000_000.0, null)
        server.addAdvanceMoneyProduct(token, 31, "Salary advance", 20_000_000, 0, 15_000_000)
        // The server's terms for product 31 give a total of 10,250,000 and a wage of 60,000, which
        // the confirm screen must show. 10,000,000 at 2.5 percent is 250,000, which matches this
        // total.
        server.setLoanProductTerms("31", 2.5f, 10_250_000, "1405/04/01", wageAmount = 60_000)
        // The amount steps are 5, 10 and 15 million, with a maximum of 15,000,000. Starting from
        // 15,000,000, one minus tap moves to the step below, 10,000,000.
        val product = ProductInfo(
            autoConfirm = false, enabled = true, costLoyaltyPoint = 0, delaySettlementLoyaltyPoint = 0, id = 31L,
            amountSteps = listOf(5_000_000.0, 10_000_000.0, 15_000_000.0), interestPercent = 2.5f, deptAmount = 0.0,
            pendingRequestAmount = 0.0, maximumAmount = 15_000_000.0, creditAmount = 20_000_000.0,
            minimumAmount = 5_000_000.0, requiredCreditScore = 0, requiredLoyaltyPoint = 0, settleInMonth = 1,
            onTimeSettlementLoyaltyPoint = 0, penaltyPercent = 0f, installmentType = null, description = null,
            title = "Salary advance", hint = null, productWages = null, productGuides = emptyList(),
            policy = "The advance is settled in one payment within a month."
        )

        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = token
        // Both the full product and its id go on the intent, under the two extras.
        val intent = Intent().putExtra("EXTRA_LOAN_PRODUCT", product).putExtra("EXTRA_LOAN_PRODUCT_ID", 31L)
        val activity = Robolectric.buildActivity(Host::class.java, intent).setup().get()
        graphHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, graphHost).setPrimaryNavigationFragment(graphHost).commitNow()
        val graph = graphHost.navController.navInflater.inflate(R.navigation.m_advance_money_nav_graph)
        graph.setStartDestination(R.id.m_AdvanceMoneyFragment)
        graphHost.navController.graph = graph
        val request = awaitScreen<AdvanceMoneyRequestMoneyFragment>()
        // The product is handed to the view model directly, so the request screen has it without
        // picking it from the home's list.
        request.viewModel.selectProduct(product)
        // The test waits until the available amount shows 15,000,000 and the minus button is
        // visible before tapping it.
        waitFor { request.binding.tvCheckAdvanceMoneyAvailableAmount.text.contains("15,000,000") && request.binding.btnMinusAdvanceMoneyAmount.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, request.binding.btnMinusAdvanceMoneyAmount.visibility)
        request.binding.btnMinusAdvanceMoneyAmount.performClick()
        // After one minus tap, the amount field shows 10,000,000 and the submit button is enabled.
        waitFor { request.binding.etRequestAdvanceMoneyAmount.text.toString().contains("10,000,000") && request.binding.btnSubmitRequestAdvanceMoney.isEnabled }
        assertEquals(true, request.binding.btnSubmitRequestAdvanceMoney.isEnabled)
        request.binding.btnSubmitRequestAdvanceMoney.performClick()

        val contracts = awaitScreen<LoanContractsFragment>()
        waitFor { contracts.binding.btnConfirmLoanContracts.visibility == View.VISIBLE }
        // The contract text is the policy of the ProductInfo passed in.
        assertEquals(product.policy, contracts.binding.secondaryText.text.toString())
        contracts.binding.btnConfirmLoanContracts.performClick()

        val confirm = awaitScreen<AdvanceMoneyConfirmRequestMoneyFragment>()
        waitFor { confirm.binding.btnConfirmRequestAdvanceMoney.isEnabled && confirm.viewModel.progressFlag.value != true }
        // Both figures shown here are the server's seeded loan terms, not values computed from the
        // product.
        assertEquals("10,250,000", confirm.binding.tvConfirmAdvanceMoneyTotalAmount.text.toString())
        assertEquals("60,000", confirm.binding.tvConfirmAdvanceMoneyRequestWageAmount.text.toString())
        confirm.binding.btnConfirmRequestAdvanceMoney.performClick()

        waitFor { server.pendingAdvanceRequestAmounts(token).isNotEmpty() }
        // The amount sent is the picked step, 10,000,000, not the 10,250,000 total.
        assertEquals(listOf(10_000_000L), server.pendingAdvanceRequestAmounts(token))
    }
}
