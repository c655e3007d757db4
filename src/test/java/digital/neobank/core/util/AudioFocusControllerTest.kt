/*
 * Checks that AudioFocusController gives up the same audio focus it took. Under Robolectric's SDK,
 * the AudioFocusRequest it registered is the one that gets abandoned. With SDK_INT forced to API
 * 26, the listener-based abandonAudioFocus is called.
 */
package digital.neobank.core.util

import android.content.Context
import android.media.AudioManager
import android.os.Build
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class AudioFocusControllerTest {
    @Test
    fun abandonReleasesTheRequestThatWasRegistered() {
        val audioManager = ApplicationProvider.getApplicationContext<Context>().getSystemService(AudioManager::class.java)!!
        val controller = AudioFocusController(audioManager)
        controller.requestFocus()
        // Robolectric's shadow records the last focus request. Its AudioFocusRequest must be
        // non-null, which shows the controller used the request-based API.
        val registered = shadowOf(audioManager).lastAudioFocusRequest?.audioFocusRequest
        assertNotNull(registered)
        controller.abandonFocus()
        assertSame(registered, shadowOf(audioManager).lastAbandonedAudioFocusRequest)
    }

    @Test
    fun abandonAtApi26GivesUpTheLegacyRequestsFocus() {
        var abandoned = false
        // A subclass of AudioManager flags any call to the listener-based abandonAudioFocus.
        val audioManager = object : AudioManager(ApplicationProvider.getApplicationContext<Context>()) {
            override fun abandonAudioFocus(l: AudioManager.OnAudioFocusChangeListener?): Int {
                abandoned = true
                return AudioManager.AUDIOFOCUS_REQUEST_GRANTED
            }
        }
        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is set to Oreo before the controller is built and restored in finally, so later
        // tests see the real level even if this one throws.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.O)
        try {
            val controller = AudioFocusController(audioManager)
            controller.requestFocus()
            controller.abandonFocus()
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        assertTrue(abandoned)
    }
}
