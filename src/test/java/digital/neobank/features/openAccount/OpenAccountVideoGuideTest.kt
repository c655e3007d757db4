/*
 * This test opens the open-account graph with the request id written straight into
 * OpenAccountRepository, without seeding a request on the server. It grants camera and microphone
 * permissions through the application's shadow before any screen opens. It then navigates by id to
 * the selfie video screen and presses the guide's button, which starts the guide's loads. The test
 * polls for otpSentEvent because it is set last. Once it is set, identityEvent can be read.
 */
package digital.neobank.features.openAccount

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.openAccount.selfi.OpenAccountVideoGuidFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The selfie video step's guide in OpenAccountActivity's graph: once the camera is allowed it loads
 * the sentence the bank gives the request and the video sent so far (none yet; no camera here).
 */
@RunWith(RobolectricTestRunner::class)
class OpenAccountVideoGuideTest : BankServerTest() {

    @Test
    fun theGuideLoadsTheRequestsSentenceOnceTheCameraIsAllowed() {
        server.addSession("video-token", "0499370813", "Sara", "Karimi")
        server.addAccountType("1", "Current account", true)
        // The id has to be set before the graph opens, because the guide sends it to the server
        // and the server puts it into the sentence.
        GlobalContext.get().get<OpenAccountRepository>().setRequestId("req-3")
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val host = openGraph(R.navigation.open_account_graph, "video-token")
        idleBriefly(100)
        host.navController.navigate(R.id.selfieVideoScreen)
        idleBriefly(100)
        val guide = awaitScreen<OpenAccountVideoGuidFragment>()

        guide.binding.button.performClick()
        // This waits at most 200 × 25 ms = 5 s, plus idle time, for otpSentEvent to hold any
        // value.
        repeat(200) { if (guide.viewModel.otpSentEvent.value == null) { Thread.sleep(25); idleBriefly(100) } }

        // The expected sentence joins the session's first and last name with the request id set
        // above, so changing either one changes this text.
        assertEquals("I, Sara Karimi, open account request req-3", guide.viewModel.identityEvent.value!!.sentence)
        assertEquals("", guide.viewModel.otpSentEvent.value)
    }
}
