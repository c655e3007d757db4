package digital.neobank.features.intraBanksMoneyTransfer

import android.content.Intent
import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.ui.binding.FragmentHostBinding
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.history.SatnaPlusSuccessFragment
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.history.SatnaPlusTransactionRequestsHistoryFragment
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Satna plus requests: the transfer graph in its activity's nav host (container_nav), at its first
 * screen, with the extra that picks the requests' history; the customer's requests are listed, and a completed
 * one, tapped, opens its details with the signed receipt's link.
 */
@RunWith(RobolectricTestRunner::class)
class SatnaPlusRequestsTest : BankServerTest() {

    class Host : BaseActivity() {
        override fun createBinding() = FragmentHostBinding.inflate(layoutInflater)
    }

    @Test
    fun aCompletedRequestTappedInTheHistoryOpensItsReceipt() {
        server.addSession("satna-history", "0499370899", "Sara", "Karimi")
        server.addSatnaPlusRequest("satna-history", "41", 3_000_000_000.0, "WAIT_FOR_VERIFY", "IR820540102680020817909002", null)
        server.addSatnaPlusRequest("satna-history", "42", 2_500_000_000.0, "COMPLETED", "IR820540102680020817909002", "https://files.example/42.pdf")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "satna-history"
        val intent = Intent(ApplicationProvider.getApplicationContext(), Host::class.java).putExtra("EXTRA_STANA_TYPE", true)
        val activity = Robolectric.buildActivity(Host::class.java, intent).setup().get()
        // The activity's own nav host (container_nav), under LaunchGuard's dialog.
        activity.findViewById<ViewGroup>(android.R.id.content)!!.addView(FragmentContainerView(activity).apply { id = R.id.container_nav })
        val host = NavHostFragment.create(R.navigation.intra_banks_graph)
        activity.supportFragmentManager.beginTransaction().add(R.id.container_nav, host).commitNow()
        fun shown() = host.childFragmentManager.primaryNavigationFragment

        waitFor { (shown() as? SatnaPlusTransactionRequestsHistoryFragment)?.binding?.itemList?.let { it.adapter != null && it.childCount == 2 } == true }
        val list = (shown() as SatnaPlusTransactionRequestsHistoryFragment).binding.itemList
        list.getChildAt(1).performClick()
        waitFor { shown() is SatnaPlusSuccessFragment && (shown() as SatnaPlusSuccessFragment).isResumed }

        (shown() as SatnaPlusSuccessFragment).binding.leftLayout.performClick()
        assertEquals("https://files.example/42.pdf", shadowOf(activity).nextStartedActivity.data.toString())
    }
}
