/*
 * The test seeds deposit 52 for the session and starts nav_term_deposit_graph at the details
 * screen with id 52L, then waits until the three amounts are formatted. Tapping the eye icon must
 * mask the balance. Tapping the second panel must start an ACTION_VIEW intent, from the activity,
 * whose data ends with the deposit's certificate PDF path.
 */
package digital.neobank.features.broker.termDeposit

import android.content.Intent
import android.text.method.PasswordTransformationMethod
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.broker.termDeposit.create.TermDepositDetailsFragment
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A term deposit's details: its balance, units and interest paid, the eye that masks them, and its contract certificate. */
@RunWith(RobolectricTestRunner::class)
class TermDepositDetailsTest : BankServerTest() {

    @Test
    fun showsTheDepositMasksItsAmountsAndOpensItsCertificate() {
        server.addSession("deposit-details", "0499370833", "Sara", "Karimi")
        // The values 52, 120000000, 12 and 3500000 reappear below as the id, the 120,000,000
        // balance, the 12 units and the 3,500,000 interest paid.
        server.addTermDeposit("deposit-details", 52L, 120000000L, 12, 3500000L)
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "deposit-details"
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.nav_term_deposit_graph)
        graph.setStartDestination(R.id.termDepositDetailsFragment)
        // The id is passed as a Long, the same 52L that was given to the server.
        host.navController.setGraph(graph, bundleOf("id" to 52L))
        waitFor { host.childFragmentManager.fragments.isNotEmpty() }
        val details = host.childFragmentManager.fragments.single() as TermDepositDetailsFragment
        waitFor { listOf(details.binding.text1, details.binding.text2, details.binding.text3).map { it.text.toString() } == listOf("120,000,000", "12", "3,500,000") }

        assertEquals("120,000,000", details.binding.text1.text.toString())
        assertEquals("12", details.binding.text2.text.toString())
        assertEquals("3,500,000", details.binding.text3.text.toString())
        // Only text1 is checked after the click; a single click switches it to
        // PasswordTransformationMethod.
        details.binding.icon.performClick()
        assertTrue(details.binding.text1.transformationMethod is PasswordTransformationMethod)

        details.binding.panel2.performClick()
        var opened: Intent? = null
        // The activity's shadow records the intent, and reading nextStartedActivity removes it, so
        // the lambda keeps it in opened for the asserts.
        waitFor { opened = shadowOf(activity).nextStartedActivity; opened != null }
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        // The certificate url ends with the deposit's id, 52.
        assertTrue(opened!!.dataString!!.endsWith("/certificates/term-deposit-52.pdf"))
    }
}
