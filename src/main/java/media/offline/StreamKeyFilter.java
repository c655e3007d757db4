/*
 * FilteringDataSourceFactory casts what filter returns back to StreamKeyFilter.
 */
package media.offline;

import com.google.android.exoplayer2.offline.StreamKey;

import java.util.List;

public interface StreamKeyFilter {
    Object filter(List<StreamKey> keys);
}
