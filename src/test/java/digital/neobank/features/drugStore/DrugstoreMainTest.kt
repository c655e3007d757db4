/*
 * Opens the drugstore graph with a product type and title, then checks the main screen. The
 * toolbar must take the passed title, the seeded remaining and used credit must appear formatted,
 * the visible words and buttons must match exactly, and tapping the eye icon must mask the
 * remaining credit. A second test taps the receipts card and hands the activity intent it starts
 * to a main graph host. That host must accept the intent as a deep link and land on the receipts
 * destination.
 */
package digital.neobank.features.drugStore

import digital.neobank.shownButtons
import digital.neobank.shownWords
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.core.os.bundleOf
import digital.neobank.BankServerTest
import org.robolectric.Shadows.shadowOf
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.features.home.MainGraphHost
import androidx.test.core.app.ApplicationProvider
import digital.neobank.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The drugstore's main screen (DrugstoreActivity's graph): the title its opener passes, the buyer's credit, shown and then masked. */
@RunWith(RobolectricTestRunner::class)
class DrugstoreMainTest : BankServerTest() {

    @Test
    fun theCreditShowsAndTheEyeMasksIt() {
        server.addSession("drug-main", "0499370898", "Sara", "Karimi")
        server.addBuyer("drug-main", "DRUGSTORE", "Drugstore credit", 4_000_000L, 1_000_000L)

        openGraph(R.navigation.drugstore_graph, "drug-main", bundleOf("businessProductType" to "DRUGSTORE", "title" to "Pharmacy credit"))
        val main = awaitScreen<DrugstoreMainFragment>()
        assertEquals("Pharmacy credit", main.toolbarTitle)
        // Both values arrive only after the buyer request returns, so the test waits for both
        // formatted texts before asserting.
        waitFor { main.binding.firstValue.text.toString() == "4,000,000" && main.binding.secondValue.text.toString() == "1,000,000" }
        assertEquals("4,000,000", main.binding.firstValue.text.toString())
        assertEquals("1,000,000", main.binding.secondValue.text.toString())
        // each credit beside its label, and the rows that open the receipts and the documents; no button no code handles
        assertEquals(listOf("Remaining credit", "4,000,000", "Used credit", "1,000,000", "Receipts", "Documents"), shownWords(main.binding.root))
        assertEquals(emptyList<String>(), shownButtons(main.binding.root))
        assertTrue(main.binding.firstValue.transformationMethod is HideReturnsTransformationMethod)

        main.binding.badgeImage.performClick()
        idleBriefly()
        // The seeded session has no transaction PIN, yet the credit still masks on the tap, so
        // masking does not depend on a PIN being set.
        assertFalse(main.viewModel.isTransactionPinSet)
        assertTrue(main.binding.firstValue.transformationMethod is PasswordTransformationMethod)
    }

    @Test
    fun theReceiptsCardOpensTheReceiptsOnTheMainScreen() {
        server.addSession("drug-receipts", "0499370897", "Sara", "Karimi")
        server.addBuyer("drug-receipts", "DRUGSTORE", "Drugstore credit", 4_000_000L, 1_000_000L)
        openGraph(R.navigation.drugstore_graph, "drug-receipts", bundleOf("businessProductType" to "DRUGSTORE"))
        val main = awaitScreen<DrugstoreMainFragment>()
        waitFor { main.binding.firstValue.text.isNotEmpty() }
        main.binding.cardLayout.performClick()

        // The deep link starts the main screen, whose graph (MainActivity's) opens the receipts from it.
        val link = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        // The card does not navigate inside this graph; it starts MainActivity. The recorded
        // intent is then given to a separate main graph host to see where it leads.
        assertEquals(MainActivity::class.java.name, link.component!!.className)
        val host = MainGraphHost.open()
        assertTrue(host.navController.handleDeepLink(link))
        idleBriefly()
        assertEquals(R.id.receiptsDestination, host.navController.currentDestination!!.id)
    }
}
