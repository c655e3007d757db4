package digital.neobank.core.util

import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import org.koin.core.component.KoinComponent

/**
 * An AudioFocusController class with functions to request and abandon audio focus.
 * It uses the AudioFocusRequest API above Android O,
 * and falls back to the deprecated requestAudioFocus and abandonAudioFocus methods on older versions
 */
class AudioFocusController(private val audioManager: AudioManager) : KoinComponent {
    private var focusRequest: AudioFocusRequest? = null

    fun requestFocus() {
        // Greater than O, so API 26 itself takes the legacy branch.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .build()
            // The stored request is the one registered, so abandonFocus releases it.
            audioManager.requestAudioFocus(focusRequest!!)
        } else {
            audioManager.requestAudioFocus(
                null,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            )
        }
    }

    fun abandonFocus() {
        if (Build.VERSION.SDK_INT >Build.VERSION_CODES.O) {
            focusRequest?.let {
                audioManager.abandonAudioFocusRequest(it)
                focusRequest = null
            }
        } else {
            // The legacy request was made with no listener, so it is abandoned with none.
            audioManager.abandonAudioFocus(null)
        }
    }
}
