package digital.neobank.features.advanceMoney

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.BaseActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The loan inquiry on AdvanceMoneyActivity's graph: the waiting screen polls the assessment until it is rejected. */
@RunWith(RobolectricTestRunner::class)
class AdvanceMoneyInquiryTest : BankServerTest() {

    /** The screens sit on the app's own activity (BaseActivity); LaunchGuard's dialog shows over it here. */
    class Host : BaseActivity() {
        override fun createBinding(): ViewBinding = throw UnsupportedOperationException()
    }

    @Test
    fun aRejectedAssessmentOpensTheRejectionWithItsMessage() {
        server.addSession("inquiry-token", "0499370899", "Sara", "Karimi")
        server.setProductAssessment("inquiry-token", 41L, "REJECTED", "Credit score too low")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "inquiry-token"
        val intent = Intent(ApplicationProvider.getApplicationContext(), Host::class.java).putExtra("EXTRA_LOAN_PRODUCT_ID", 41L)
        val activity = Robolectric.buildActivity(Host::class.java, intent).setup().get()
        val host = NavHostFragment.create(R.navigation.m_advance_money_nav_graph)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()

        fun current(): Fragment? = host.childFragmentManager.fragments.lastOrNull()
        repeat(400) {
            if (current() !is RejectedInquiryFragment || !current()!!.isResumed) {
                Thread.sleep(10); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            }
        }
        val rejected = current() as RejectedInquiryFragment
        assertEquals("Credit score too low", rejected.binding.secondLabel.text.toString())
    }
}
