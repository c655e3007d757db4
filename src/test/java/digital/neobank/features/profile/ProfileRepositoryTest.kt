/*
 * Checks that the identity-verification flag, written through the Koin-provided ProfileApiService,
 * reads back through isIdentityConfirmed, first as false and then as true.
 */
package digital.neobank.features.profile

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Profile's ProfileApiService as featureModule39 builds it (ProfileRepositoryImpl on the app's preferences). */
@RunWith(RobolectricTestRunner::class)
class ProfileRepositoryTest {

    /**
     * Fetched from Koin's global context on each access. This class has no BankServerTest base, so
     * GlobalContext.get() needs Koin already started by the application.
     */
    private val profile get() = GlobalContext.get().get<ProfileApiService>()

    @Test
    fun identityVerificationFlagIsReadBackFromThePreferences() {
        // Writing false before true means a stale stored true cannot pass both assertions.
        profile.setIdentityVerificationRequired(false)
        assertFalse(profile.isIdentityConfirmed())
        profile.setIdentityVerificationRequired(true)
        assertTrue(profile.isIdentityConfirmed())
    }
}
