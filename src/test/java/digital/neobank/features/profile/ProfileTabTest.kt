/*
 * Calls ProfileApiService, taken from the Koin graph, against the test bank server under one
 * session token. It reads the profile, verifies the email, and then expects the session to no
 * longer serve the profile.
 */
package digital.neobank.features.profile

import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.core.util.Either
import digital.neobank.platform.AndroidApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * The profile tab's server calls as ProfileViewModel makes them (loadProfile, sendVerifyEmail,
 * signOut) through the app's ProfileApiService and network stack.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTabTest : BankServerTest() {

    @Test
    fun loadsTheProfileVerifiesTheEmailAndSignsOut() {
        server.addSession("profile-token", "0499370899", "Sara", "Karimi")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "profile-token"
        // The service is fetched after the token is set on the application, and the session
        // already exists on the server.
        val profile = GlobalContext.get().get<ProfileApiService>()

        // The cast makes a Left response fail the test with a ClassCastException rather than an
        // assertion message.
        val user = (runBlocking { profile.getUserProfile() } as Either.Right).b
        assertEquals("Karimi", user.lastName)

        assertTrue(runBlocking { profile.verifyEmail(VerifyEmailRequestDto("735512")) } is Either.Right)
        assertTrue(server.emailVerified("profile-token"))

        // After fetchSmsTemplates returns Right, the same profile call that worked above must now
        // return Left.
        assertTrue(runBlocking { profile.fetchSmsTemplates() } is Either.Right)
        assertTrue(runBlocking { profile.getUserProfile() } is Either.Left)
    }
}
