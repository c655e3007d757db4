/*
 * Fills InternetPackageViewModel with three duration sections and checks that filterByDuration
 * keeps the favourites plus the chosen duration, and that a null filter shows every row again.
 */
package digital.neobank.features.internetPackage

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The package list's duration filter: the chosen duration's packages stay, and the favourites always do. */
@RunWith(RobolectricTestRunner::class)
class InternetPackageDurationFilterTest {

    @Test
    fun aDurationKeepsItsOwnPackagesAndTheFavourites() {
        // Each section carries its duration and a map from that duration to one package per code
        // given.
        fun section(duration: PeriodicDuration, vararg codes: String) = ItemView(
            duration = DetailedDuration(name = duration, title = duration.name),
            packages = hashMapOf(duration to codes.map { InternetPackageDto(packageCode = it, periodicDuration = duration) }),
        )
        val adapter = InternetPackageViewModel()
        adapter.updateItems(listOf(
            section(PeriodicDuration.FAV, "fav-1"),
            section(PeriodicDuration.DAILY, "d-1"),
            section(PeriodicDuration.MONTHLY, "m-1", "m-2"),
        ), SimCardType.PRE_PAID)

        adapter.filterByDuration(PeriodicDuration.MONTHLY)
        // The nulls are rows with no package code, one before each kept section: favourites, then
        // monthly. The daily section is dropped.
        assertEquals(listOf(null, "fav-1", null, "m-1", "m-2"), adapter.visibleItems.map { it.packageCode })

        adapter.filterByDuration(null)
        // No filter shows all three sections: 4 packages plus 3 code-less rows makes 7.
        assertEquals(7, adapter.itemCount)
    }
}
