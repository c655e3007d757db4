package digital.neobank.features.points

import androidx.core.os.bundleOf
import digital.neobank.BankServerTest
import digital.neobank.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** GainPointDescriptionActivity's graph starts on the description of a way to gain points, by the type it is given. */
@RunWith(RobolectricTestRunner::class)
class GainPointsDescriptionTest : BankServerTest() {

    @Test
    fun theOrganizationalPointsDescriptionShows() {
        openGraph(R.navigation.gain_point_description_graph, "gain-points", bundleOf("type" to "ORG"))
        val screen = awaitScreen<GainPointsDescriptionFragment>()
        assertEquals(screen.getString(R.string.org_point_description), screen.binding.descriptionTextView.text.toString())
    }
}
