/*
 * Calls submitPin(null) three times in a row against a single repository. The first call comes
 * before any push token is stored and submits nothing. The second comes after the messaging
 * service receives "push-1" and submits it.
 */
package digital.neobank.features.mainPage

import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.features.firebaseNotification.AppFirebaseMessagingService
import digital.neobank.platform.AndroidApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The main screen's device registration: the push token the service stored goes to POST auth/api/v1/device/submit, once. */
@RunWith(RobolectricTestRunner::class)
class DeviceRegistrationTest : BankServerTest() {

    @Test
    fun theStoredPushTokenIsSubmittedOnceAfterSignIn() {
        server.addSession("device-token", "0499370899", "Sara", "Karimi")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "device-token"
        val repository = GlobalContext.get().get<MainPageRepository>()

        runBlocking { repository.submitPin(null) }
        assertNull(server.submittedDevice("device-token"))

        Robolectric.buildService(AppFirebaseMessagingService::class.java).create().get().onNewToken("push-1")
        runBlocking { repository.submitPin(null) }
        assertTrue(server.submittedDevice("device-token")!!.contains("push-1"))

        // A new session for the same phone number does not submit the stored token again. This
        // shows the token goes up once, not once for each session.
        server.addSession("device-token-2", "0499370899", "Sara", "Karimi")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "device-token-2"
        runBlocking { repository.submitPin(null) }
        assertNull(server.submittedDevice("device-token-2"))
    }
}
