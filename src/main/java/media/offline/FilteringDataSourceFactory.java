/*
 * Wraps another b0_2: each call to a delegates upstream and passes the result through
 * StreamKeyFilter.filter with the stored keys.
 */
package media.offline;

import android.net.Uri;

import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.upstream.b0_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class FilteringDataSourceFactory implements b0_2 {
    private final b0_2 upstream;
    private final List<StreamKey> streamKeys;

    public FilteringDataSourceFactory(b0_2 upstream, List<StreamKey> streamKeys) {
        this.upstream = upstream;
        this.streamKeys = streamKeys;
    }

    @Override
    public StreamKeyFilter a(Uri uri, InputStream data) throws IOException {
        StreamKeyFilter dataSource = (StreamKeyFilter) this.upstream.a(uri, data);
        // A null or empty key list returns the upstream result unfiltered. Both the upstream
        // result and the value that filter returns must be StreamKeyFilter, or the casts throw.
        return (this.streamKeys == null || this.streamKeys.isEmpty()) ? dataSource : (StreamKeyFilter) dataSource.filter(this.streamKeys);
    }
}
