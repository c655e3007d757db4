/*
 * Two tests of the lifeStyle list. One seeds a SIGNED and a PENDING mandate, checks that each
 * lands in its own adapter, and checks that the chip switches which lists are visible. The other
 * builds the activity's hosting by hand, opens a signed mandate's details, and checks that the
 * toolbar's back icon returns to the list without finishing the host.
 */
package digital.neobank.features.lifeStyle

import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.ui.binding.FragmentContainerBinding
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.extentions.navigateToGraph
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** LifeStyleActivity's mandate list: the sections by status, the signed-only chip, and back from a mandate to it. */
@RunWith(RobolectricTestRunner::class)
class LifeStyleListTest : BankServerTest() {

    @Test
    fun theMandatesFallIntoTheirSectionsAndTheChipFiltersThem() {
        server.addSession("life-list", "0499370897", "Sara", "Karimi")
        server.addSplitPayMandate("life-list", 11, "Shop A", "SIGNED")
        server.addSplitPayMandate("life-list", 12, "Shop B", "PENDING")

        openGraph(R.navigation.lifeStyle, "life-list")
        val list = awaitScreen<LifeStyleListFragment>()
        // Both adapters fill asynchronously after the graph opens, so the test waits until each
        // holds a row. The SIGNED mandate goes to the active adapter and the PENDING one to the
        // wait-for-verify adapter.
        waitFor { list.directDebitActiveRequestAdapter.itemCount > 0 && list.directDebitWaitForVerifyRequestAdapter.itemCount > 0 }
        assertEquals("Shop A", list.directDebitActiveRequestAdapter.mandates.single().merchantName)
        assertEquals("Shop B", list.directDebitWaitForVerifyRequestAdapter.mandates.single().merchantName)
        // With only these two statuses seeded, listTertiary is expected to stay hidden.
        assertEquals(View.GONE, list.binding.listTertiary.visibility)

        // The lists switch after the click returns, so the hidden primary list is awaited before
        // the secondary list's visibility is asserted.
        list.binding.chipAll.performClick()
        waitFor { list.binding.listPrimary.visibility == View.GONE }
        assertEquals(View.VISIBLE, list.binding.listSecondary.visibility)
    }

    @Test
    fun backFromAMandatesDetailsReturnsToTheList() {
        server.addSession("life-back", "0499370898", "Sara", "Karimi")
        server.addSplitPayMandate("life-back", 31, "Shop D", "SIGNED")
        // This test does not go through openGraph, which takes the token as a parameter, so it
        // sets the token on the application itself.
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "life-back"
        // LifeStyleActivity's layout on the host (LaunchGuard keeps the activity's own), its graph set as the activity
        // sets it, on mainContainer, which is not the layout's default host
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        // Inflating FragmentContainerBinding into the content view supplies the mainContainer view
        // that navigateToGraph hosts the graph in.
        activity.findViewById<ViewGroup>(android.R.id.content)!!.addView(FragmentContainerBinding.inflate(activity.layoutInflater).root)
        activity.navigateToGraph(R.id.mainContainer, R.navigation.lifeStyle, R.id.lifeStyleEntry)
        // graphHost is reassigned so awaitScreen and tap read this activity's nav host.
        graphHost = activity.supportFragmentManager.findFragmentById(R.id.mainContainer) as NavHostFragment
        val rows = awaitScreen<LifeStyleListFragment>().binding.listSecondary
        waitFor { rows.findViewHolderForAdapterPosition(0) != null }
        // The SIGNED mandate is in listSecondary, so row 0 there opens its details.
        tap(rows.findViewHolderForAdapterPosition(0)!!.itemView)

        // the details' back icon (activity.onBackPressed) returns to the list and leaves the activity open
        tap(awaitScreen<LifeStyleDetailsFragment>().baseBinding.toolbar.rightImg)
        // isFinishing is checked before the list is awaited. A back press that closed the host
        // therefore fails here with this message rather than as a wait timeout.
        assertFalse("the back icon closed the activity", activity.isFinishing)
        awaitScreen<LifeStyleListFragment>()
    }
}
