package digital.neobank.core.util

import android.content.Context
import android.media.AudioManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AudioFocusControllerTest {
    @Test
    fun abandonReleasesTheRequestThatWasRegistered() {
        val audioManager = ApplicationProvider.getApplicationContext<Context>().getSystemService(AudioManager::class.java)!!
        val controller = AudioFocusController(audioManager)
        controller.requestFocus()
        val registered = shadowOf(audioManager).lastAudioFocusRequest?.audioFocusRequest
        assertNotNull(registered)
        controller.abandonFocus()
        assertSame(registered, shadowOf(audioManager).lastAbandonedAudioFocusRequest)
    }
}
