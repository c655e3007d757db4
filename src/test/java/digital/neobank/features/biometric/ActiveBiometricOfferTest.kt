package digital.neobank.features.biometric

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.profile.ProfileSettingActivity
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The offer to turn on fingerprint sign-in (ActiveBiometricFragment, first screen of BiometricActiveActivity's graph). */
@RunWith(RobolectricTestRunner::class)
class ActiveBiometricOfferTest : BankServerTest() {

    private fun openOffer(intent: Intent): ActiveBiometricFragment {
        val activity = Robolectric.buildActivity(Host::class.java, intent).setup().get()
        graphHost = NavHostFragment.create(R.navigation.biometricNavigation)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, graphHost).commitNow()
        return awaitScreen()
    }

    @Test
    fun theOfferOpensWithoutExtrasAndSkippingByBackStillAsksForTheInvitationCode() {
        server.addSession("biometric-offer", "0499370871", "Sara", "Karimi")
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        app.authToken = "biometric-offer"
        // started with no extras at all: activation is not optional, so no skip is offered
        val plain = openOffer(Intent(app, Host::class.java))
        assertEquals(View.GONE, plain.binding.btnOptionalDialogCancel.visibility)

        // optional activation on a sign-up that still needs its invitation code: back skips to that step, as skip does
        val optional = openOffer(Intent(app, Host::class.java)
            .putExtra("EXTRA_NEED_IGNORE_BIOMETRIC_ACTIVATION", true)
            .putExtra("EXTRA_NEED_INVITATION_CODE", true))
        while (shadowOf(app).nextStartedActivity != null) Unit
        optional.requireActivity().onBackPressedDispatcher.onBackPressed()
        var started: Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertEquals(ProfileSettingActivity::class.java.name, started!!.component!!.className)
        assertEquals("EXTRA_PROFILE_INVITATION_CODE", started!!.getStringExtra("EXTRA_PROFILE_PAGE"))
    }
}
