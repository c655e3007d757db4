package androidx.camera.video

import android.net.Uri
import java.io.File
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stand-in for the device under CameraX's Recorder (camera frames, encoders and muxer), which a test
 * machine does not have: a started recording writes [clip] to the file the app asked for and
 * reports Start; stopping it reports Finalize with that file, as the Recorder does once the muxer
 * has closed it. PendingRecording, Recording and the app's own recording code stay real.
 */
@Implements(Recorder::class)
class RecorderStandIn {
    private val recordings = mutableMapOf<Recording, PendingRecording>()

    @Implementation
    protected fun start(pending: PendingRecording): Recording {
        val recording = Recording.from(pending, recordings.size + 1L)
        (recording.outputOptions as FileOutputOptions).file.writeBytes(clip)
        recordings[recording] = pending
        report(pending, VideoRecordEvent.start(recording.outputOptions, stats(0)))
        return recording
    }

    @Implementation
    protected fun stop(recording: Recording, error: Int, cause: Throwable?) {
        val pending = recordings.remove(recording) ?: return
        val file = (recording.outputOptions as FileOutputOptions).file
        report(pending, VideoRecordEvent.finalize(recording.outputOptions, stats(file.length()), OutputResults.of(Uri.fromFile(file))))
    }

    @Implementation
    protected fun mute(recording: Recording, muted: Boolean) {
    }

    private fun stats(bytes: Long) =
        RecordingStats.of(0L, bytes, AudioStats.of(AudioStats.AUDIO_STATE_ACTIVE, null, 0.0, 0L))

    private fun report(pending: PendingRecording, event: VideoRecordEvent) {
        // PendingRecording keeps the app's listener and executor for the Recorder (Kotlin-private here).
        @Suppress("UNCHECKED_CAST")
        val listener = PendingRecording::class.java.getMethod("getEventListener").invoke(pending)
            as androidx.core.util.Consumer<VideoRecordEvent>
        val executor = PendingRecording::class.java.getMethod("getListenerExecutor").invoke(pending) as java.util.concurrent.Executor
        executor.execute { listener.accept(event) }
    }

    companion object {
        /** What the camera records: the bytes of the clip. */
        var clip = ByteArray(2048) { (it % 251).toByte() }
    }
}
