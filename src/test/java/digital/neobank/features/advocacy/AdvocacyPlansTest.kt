package digital.neobank.features.advocacy

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The advocacy start screen's plans (AdvocacyViewModel.loadPlans → GET poa/plans) in its PlanAdapter:
 * a plan with a mandate shows the mandate's status, one without hides it and says so; an active
 * mandate's details load for the details screen.
 */
@RunWith(RobolectricTestRunner::class)
class AdvocacyPlansTest : BankServerTest() {

    @Test
    fun plansShowTheirMandateOrItsAbsence() {
        server.addSession("poa-token", "0499370899", "Sara", "Karimi")
        server.addPoaPlan("poa-token", "p-1", "Shop", 500000.0, "CONFIRMED")
        server.addPoaPlan("poa-token", "p-2", "Market", 200000.0, null)
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        app.authToken = "poa-token"
        val vm = GlobalContext.get().get<AdvocacyViewModel>()

        vm.loadPlans()
        waitFor { vm.getPlans().value != null }
        val plans = vm.getPlans().value!!
        assertEquals(500000L, plans.totalBlockedAmount)
        assertTrue(plans.hasMandate!!)

        val context = ContextThemeWrapper(app, R.style.AppTheme)
        val adapter = PlanAdapter().apply { bindPlanItems(plans.items) }
        val rows = (0 until adapter.itemCount).map { i ->
            (adapter.onCreateViewHolder(FrameLayout(context), 0) as PlanAdapter.PlanViewHolder)
                .also { adapter.onBindViewHolder(it, i) }
        }
        assertEquals("Shop", rows[0].binding.captionText.text.toString())
        assertEquals(AdvocacyPlanStatus.CONFIRMED.value, rows[0].binding.badgeText.text.toString())
        assertEquals(View.GONE, rows[1].binding.badgeText.visibility)
        assertEquals(app.getString(R.string.noMandateStatus), rows[1].binding.valueText.text.toString())

        // A tap on the active mandate loads its details for the details screen.
        vm.loadPlanDetails(plans.items[0].mandate!!.id!!)
        waitFor { vm.getPlanDetails().value != null }
        assertEquals(AdvocacyStatus.CONFIRMED, vm.getPlanDetails().value!!.status)
        assertEquals("Shop", vm.getPlanDetails().value!!.merchantName)
    }
}
