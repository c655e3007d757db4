/*
 * Adds two update hooks to the inherited interface, so a media period can push a replacement
 * manifest or a changed track selection into a source that already exists. SsMediaPeriod calls
 * updateManifest on the source of every live stream, and calls updateTrackSelection when it keeps
 * a stream across a new selection; the overridden methods only re-declare the inherited ones.
 */
package app.streaming;

import com.google.android.exoplayer2.U0_2;
import com.google.android.exoplayer2.source.chunk.e_2;
import com.google.android.exoplayer2.source.chunk.i_2;
import com.google.android.exoplayer2.source.chunk.l_2;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.a_2;
import com.google.android.exoplayer2.trackselection.j_2;
import com.google.android.exoplayer2.upstream.T_2;
import com.google.android.exoplayer2.upstream.U_2;

import java.io.IOException;
import java.util.List;

/** A chunk source for SmoothStreaming. */
public interface SmoothStreamingChunkSource extends l_2 {

    @Override
    void a();

    /**
     * The only re-declared method that is allowed to throw IOException, so callers must handle
     * that checked exception.
     */
    @Override
    void b() throws IOException;

    @Override
    boolean c(long positionUs, e_2 loadingChunk, List queue);

    @Override
    long d(long positionUs, U0_2 seekParameters);

    @Override
    void e(e_2 chunk);

    @Override
    boolean f(e_2 chunk, boolean cancelable, T_2 loadInfo, U_2 policy);

    @Override
    int g(long positionUs, List queue);

    @Override
    void h(long playbackPositionUs, long loadPositionUs, List queue, i_2 out);

    /**
     * Updates the manifest.
     *
     * @param newManifest The new manifest.
     */
    void updateManifest(a_2 newManifest);

    /**
     * Updates the track selection.
     *
     * @param trackSelection The track selection.
     */
    void updateTrackSelection(j_2 trackSelection);
}
