package digital.neobank.features.lifeStyle

import android.view.View
import digital.neobank.BankServerTest
import digital.neobank.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** LifeStyleActivity's mandate list: the sections by status, and the signed-only chip. */
@RunWith(RobolectricTestRunner::class)
class LifeStyleListTest : BankServerTest() {

    @Test
    fun theMandatesFallIntoTheirSectionsAndTheChipFiltersThem() {
        server.addSession("life-list", "0499370897", "Sara", "Karimi")
        server.addSplitPayMandate("life-list", 11, "Shop A", "SIGNED")
        server.addSplitPayMandate("life-list", 12, "Shop B", "PENDING")

        openGraph(R.navigation.lifeStyle, "life-list")
        val list = awaitScreen<LifeStyleListFragment>()
        waitFor { list.directDebitActiveRequestAdapter.itemCount > 0 && list.directDebitWaitForVerifyRequestAdapter.itemCount > 0 }
        assertEquals("Shop A", list.directDebitActiveRequestAdapter.mandates.single().merchantName)
        assertEquals("Shop B", list.directDebitWaitForVerifyRequestAdapter.mandates.single().merchantName)
        assertEquals(View.GONE, list.binding.listTertiary.visibility)

        list.binding.chipAll.performClick()
        waitFor { list.binding.listPrimary.visibility == View.GONE }
        assertEquals(View.VISIBLE, list.binding.listSecondary.visibility)
    }
}
