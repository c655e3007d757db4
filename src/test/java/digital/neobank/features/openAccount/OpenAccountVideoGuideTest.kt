package digital.neobank.features.openAccount

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.openAccount.selfi.OpenAccountVideoGuidFragment
import digital.neobank.platform.AndroidApplication
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The selfie video step's guide in OpenAccountActivity's graph: once the camera is allowed it loads
 * the sentence the bank gives the request and the video sent so far (none yet; no camera here).
 */
@RunWith(RobolectricTestRunner::class)
class OpenAccountVideoGuideTest : BankServerTest() {

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    @Test
    fun theGuideLoadsTheRequestsSentenceOnceTheCameraIsAllowed() {
        server.addSession("video-token", "0499370813", "Sara", "Karimi")
        server.addAccountType("1", "Current account", true)
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "video-token"
        GlobalContext.get().get<OpenAccountRepository>().setRequestId("req-3")
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment.create(R.navigation.open_account_graph)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        idle()
        host.navController.navigate(R.id.selfieVideoScreen)
        idle()
        val guide = host.childFragmentManager.primaryNavigationFragment as OpenAccountVideoGuidFragment

        guide.binding.button.performClick()
        repeat(200) { if (guide.viewModel.otpSentEvent.value == null) { Thread.sleep(25); idle() } }

        assertEquals("I, Sara Karimi, open account request req-3", guide.viewModel.identityEvent.value!!.sentence)
        assertEquals("", guide.viewModel.otpSentEvent.value)
    }
}
