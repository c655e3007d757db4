package digital.neobank.features.splash

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The splash's route after the version check, with the view model as the application's Koin builds it. */
@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest {

    @Test
    fun firstLaunchGoesToTheIntroAndLaterLaunchesToSignIn() {
        val routes = mutableListOf<Boolean>()
        val first = GlobalContext.get().get<SplashViewModel>()
        first.loggedInResult.observeForever { routes.add(it) }
        first.continueStartup()

        val next = GlobalContext.get().get<SplashViewModel>()
        next.loggedInResult.observeForever { routes.add(it) }
        next.continueStartup()

        // false: the intro was not shown yet (SplashActivity opens it); true: it was (sign-in).
        assertEquals(listOf(false, true), routes)
    }
}
