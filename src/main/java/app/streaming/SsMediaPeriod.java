/*
 * Builds the track groups of one SmoothStreaming period from its manifest and turns each selected
 * track into a chunk sample stream, backed by a source from the chunk source factory. o stores the
 * callback and calls it back at once. p releases, keeps or creates streams slot by slot and then
 * rebuilds the composite loader, to which g, h, f, i and c delegate. updateManifest pushes a new
 * manifest into every live stream's source and notifies the callback, and releaseMediaPeriod
 * releases every stream and drops the callback.
 */
package app.streaming;

import com.google.android.exoplayer2.U0_2;
import com.google.android.exoplayer2.b0_2;
import com.google.android.exoplayer2.drm.p_2;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.source.G_2;
import com.google.android.exoplayer2.source.X_2;
import com.google.android.exoplayer2.source.Y_2;
import com.google.android.exoplayer2.source.Z_2;
import com.google.android.exoplayer2.source.g_2;
import com.google.android.exoplayer2.source.i0_2;
import com.google.android.exoplayer2.source.j0_2;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.a_2;
import com.google.android.exoplayer2.source.u_2;
import com.google.android.exoplayer2.source.v_2;
import com.google.android.exoplayer2.trackselection.j_2;
import com.google.android.exoplayer2.upstream.U_2;
import com.google.android.exoplayer2.upstream.a0_2;
import com.google.android.exoplayer2.upstream.c_2;
import com.google.android.exoplayer2.upstream.g0_2;
import com.google.android.exoplayer2.upstream.o_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** A SmoothStreaming {@link v_2}. */
public final class SsMediaPeriod
    implements v_2, Y_2 {

    private final o_2 loadErrorPolicy;
    /**
     * Not final: updateManifest replaces it, and buildSampleStream reads the current value, so
     * streams created later use the newest manifest.
     */
    private a_2 manifest;
    private final g0_2 transferListener;
    private final a0_2 dataSourceFactory;
    private final ChunkSourceFactory chunkSourceFactory;

    private final p_2 drmSessionManager;
    private final com.google.android.exoplayer2.drm.j_2 drmEventListener;
    private final U_2 mediaEventDispatcher;

    private final G_2 eventDispatcher;
    private final c_2 compositeLoaderFactory;

    /**
     * Null until o runs and again after releaseMediaPeriod; updateManifest and
     * onChunkSampleStreamReady dereference it, so they must only run between those two points.
     */
    private u_2 callback;
    /**
     * Holds only the streams in use, in slot order; it starts empty and p rebuilds it on each
     * call.
     */
    private com.google.android.exoplayer2.source.chunk.j_2[] sampleStreams;
    /**
     * Built over sampleStreams and rebuilt each time that array is replaced, so the delegating
     * load methods always see the current streams.
     */
    private Z_2 sequenceableLoader;
    private final j0_2 trackGroups;
    private final g_2 sequenceableLoaderFactory;

    /**
     * Creates the media period.
     *
     * @param manifest The initial manifest.
     * @param chunkSourceFactory A {@link ChunkSourceFactory} for creating the media chunk sources.
     */
    public SsMediaPeriod(
            a_2 manifest,
            ChunkSourceFactory chunkSourceFactory,
            g0_2 transferListener,
            g_2 compositeSequenceableLoaderFactory,
            o_2 loadErrorPolicy,
            p_2 drmSessionManager,
            com.google.android.exoplayer2.drm.j_2 drmEventListener,
            U_2 mediaEventDispatcher,
            G_2 eventDispatcher,
            a0_2 dataSourceFactory,
            c_2 compositeLoaderFactory
    ) {
        this.manifest = manifest;
        this.chunkSourceFactory = chunkSourceFactory;
        this.transferListener = transferListener;
        this.dataSourceFactory = dataSourceFactory;

        this.loadErrorPolicy = loadErrorPolicy;
        this.drmSessionManager = drmSessionManager;
        this.drmEventListener = drmEventListener;
        this.mediaEventDispatcher = mediaEventDispatcher;

        this.eventDispatcher = eventDispatcher;
        this.compositeLoaderFactory = compositeLoaderFactory;
        this.sequenceableLoaderFactory = compositeSequenceableLoaderFactory;
        // Computed once from the first manifest; later manifests passed to updateManifest leave
        // the groups unchanged.
        this.trackGroups = buildTrackGroups(manifest, drmSessionManager);

        // An empty array gives the composite loader a valid object before any track has been
        // selected.
        sampleStreams = newSampleStreamArray(0);
        sequenceableLoader = compositeSequenceableLoaderFactory.a(sampleStreams);
    }

    public void updateManifest(a_2 manifest) {
        this.manifest = manifest;
        for (com.google.android.exoplayer2.source.chunk.j_2 sampleStream :
                sampleStreams) {
            ((SmoothStreamingChunkSource) sampleStream.F()).updateManifest(manifest);
        }
        callback.a(this);
    }

    public void releaseMediaPeriod() {
        for (com.google.android.exoplayer2.source.chunk.j_2 sampleStream : sampleStreams) {
            sampleStream.Q();
        }
        callback = null;
    }

    @Override
    public void o(u_2 callback, long positionUs) {
        this.callback = callback;
        // The callback is invoked synchronously, before o returns, with this period as its
        // argument.
        callback.l(this);
    }

    @Override
    public void t() throws IOException {
        // The same object is handed to every chunk source as its first argument, so its error
        // check covers them all.
        dataSourceFactory.b();
    }

    @Override
    public j0_2 v() {
        return trackGroups;
    }

    @Override
    public List<StreamKey> k(List<j_2> trackSelections) {
        List<StreamKey> streamKeys = new ArrayList<>();
        for (int i = 0; i < trackSelections.size(); i++) {
            j_2 trackSelection = trackSelections.get(i);
            // Group i was built from manifest element i, so the index c returns serves as the
            // stream element index; a selection of three tracks adds three keys sharing that
            // index.
            int streamElementIndex = trackGroups.c(trackSelection.d());
            for (int j = 0; j < trackSelection.length(); j++) {
                streamKeys.add(new StreamKey(streamElementIndex, trackSelection.b(j)));
            }
        }
        return streamKeys;
    }

    @Override
    public long p(
            j_2[] selections,
            boolean[] mayRetainStreamFlags,
            X_2[] streams,
            boolean[] streamResetFlags,
            long positionUs) {
        List<com.google.android.exoplayer2.source.chunk.j_2> sampleStreamsList = new ArrayList<>();
        for (int i = 0; i < selections.length; i++) {
            if (streams[i] != null) {
                com.google.android.exoplayer2.source.chunk.j_2 stream = (com.google.android.exoplayer2.source.chunk.j_2) streams[i];
                // A stream is released when its slot has no new selection or may not be kept;
                // otherwise its chunk source takes the new selection and the stream stays.
                if (selections[i] == null || !mayRetainStreamFlags[i]) {
                    stream.Q();
                    streams[i] = null;
                } else {
                    ((SmoothStreamingChunkSource) stream.F()).updateTrackSelection(selections[i]);
                    sampleStreamsList.add(stream);
                }
            }
            // Runs for empty slots and for slots just cleared above, so a stream that was released
            // with a selection still present is rebuilt at positionUs and flagged for reset.
            if (streams[i] == null && selections[i] != null) {
                com.google.android.exoplayer2.source.chunk.j_2 stream = buildSampleStream(selections[i], positionUs);
                sampleStreamsList.add(stream);
                streams[i] = stream;
                streamResetFlags[i] = true;
            }
        }
        // The new array holds exactly the streams kept or created, in slot order; released ones
        // drop out.
        sampleStreams = newSampleStreamArray(sampleStreamsList.size());
        sampleStreamsList.toArray(sampleStreams);
        sequenceableLoader = sequenceableLoaderFactory.a(sampleStreams);
        return positionUs;
    }

    @Override
    public void w(long positionUs, boolean toKeyframe) {
        for (com.google.android.exoplayer2.source.chunk.j_2 sampleStream : sampleStreams) {
            sampleStream.w(positionUs, toKeyframe);
        }
    }

    @Override
    public long d(long positionUs, U0_2 seekParameters) {
        for (com.google.android.exoplayer2.source.chunk.j_2 sampleStream : sampleStreams) {
            // The first stream whose a field is 2 decides the adjusted position; if no stream
            // matches, positionUs comes back unchanged.
            if (sampleStream.a == 2) {
                return sampleStream.d(positionUs, seekParameters);
            }
        }
        return positionUs;
    }

    @Override
    public void a(Z_2 source) {
        // Every notification from a loader is assumed to come from a chunk sample stream; any
        // other type makes the cast throw.
        onChunkSampleStreamReady((com.google.android.exoplayer2.source.chunk.j_2) source);
    }

    public void onChunkSampleStreamReady(com.google.android.exoplayer2.source.chunk.j_2 sampleStream) {
        callback.a(this);
    }

    @Override
    public boolean g(long positionUs) {
        return sequenceableLoader.g(positionUs);
    }

    @Override
    public long h() {
        return sequenceableLoader.h();
    }

    @Override
    public long f() {
        return sequenceableLoader.f();
    }

    @Override
    public void i(long positionUs) {
        sequenceableLoader.i(positionUs);
    }

    @Override
    public boolean c() {
        return sequenceableLoader.c();
    }

    @Override
    public long n() {
        // Always returns the same constant, whatever the period's state.
        return -9223372036854775807L;
    }

    @Override
    public long m(long positionUs) {
        for (com.google.android.exoplayer2.source.chunk.j_2 sampleStream : sampleStreams) {
            // Each stream is moved to positionUs, and that position is returned as is.
            sampleStream.T(positionUs);
        }
        return positionUs;
    }

    // Private methods.

    private com.google.android.exoplayer2.source.chunk.j_2 buildSampleStream(
            j_2 selection, long positionUs) {
        // The element index selects both the manifest element whose a field the stream receives
        // and the element the chunk source is built for.
        int streamElementIndex = trackGroups.c(selection.d());
        SmoothStreamingChunkSource chunkSource =
                chunkSourceFactory.createChunkSource(
                        dataSourceFactory,
                        manifest,
                        streamElementIndex,
                        selection,
                        transferListener,
                        loadErrorPolicy);
        // Passing this as the stream's callback routes its notifications back through a(Z_2).
        return new com.google.android.exoplayer2.source.chunk.j_2(
                manifest.f[streamElementIndex].a,
                null,
                null,
                chunkSource,
                this,
                compositeLoaderFactory,
                positionUs,
                drmSessionManager,
                drmEventListener,
                mediaEventDispatcher,
                eventDispatcher
        );
    }

    private static j0_2 buildTrackGroups(
            a_2 manifest, p_2 drmSessionManager) {
        // One group for each manifest element; group i gets the id Integer.toString(i), so "0",
        // "1" and so on.
        i0_2[] trackGroups = new i0_2[manifest.f.length];
        for (int i = 0; i < manifest.f.length; i++) {
            b0_2[] manifestFormats = manifest.f[i].j;
            b0_2[] exposedFormats = new b0_2[manifestFormats.length];
            for (int j = 0; j < manifestFormats.length; j++) {
                b0_2 manifestFormat = manifestFormats[j];
                // Each exposed format is the result of the manifest format's c, given what the DRM
                // session manager's b returns for that format; the manifest array itself is never
                // written.
                exposedFormats[j] =
                        manifestFormat.c(drmSessionManager.b(manifestFormat));
            }
            trackGroups[i] = new i0_2(Integer.toString(i), exposedFormats);
        }
        return new j0_2(trackGroups);
    }

    private static com.google.android.exoplayer2.source.chunk.j_2[] newSampleStreamArray(int length) {
        return new com.google.android.exoplayer2.source.chunk.j_2[length];
    }
}
