package app.streaming;

import com.google.android.exoplayer2.source.smoothstreaming.manifest.a_2;
import com.google.android.exoplayer2.trackselection.j_2;
import com.google.android.exoplayer2.upstream.a0_2;
import com.google.android.exoplayer2.upstream.g0_2;
import com.google.android.exoplayer2.upstream.o_2;

/** A factory for {@link SmoothStreamingChunkSource} instances. */
public interface ChunkSourceFactory {

    /**
     * Returns a new {@link SmoothStreamingChunkSource} instance.
     *
     * @param manifest The manifest.
     * @param elementIndex The index of the corresponding element in the manifest.
     * @param trackSelection The track selection.
     * @return A new instance.
     */
    SmoothStreamingChunkSource createChunkSource(
            a0_2 manifestLoaderErrorThrower,
            a_2 manifest,
            int elementIndex,
            j_2 trackSelection,
            g0_2 transferListener,
            o_2 loadErrorPolicy);
}
