/*
 * Decodes an event message payload into a Metadata that holds one EventMessage. decode wraps the
 * buffer's backing array up to its limit and passes it to parseEventMessage, which reads the
 * fields in a fixed order: two zero-terminated strings, two longs, then all remaining bytes as
 * message data.
 */
package app.emsg;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.nio.ByteBuffer;
import java.util.Arrays;

import metadata.BufferMetadataDecoder;
import metadata.MetadataBuffer;

public final class EventMessageDecoder extends BufferMetadataDecoder {
    @Override
    public Metadata decode(MetadataBuffer inputBuffer, ByteBuffer byteBuffer) {
        // Reading starts at index zero of the backing array and stops at limit, so the
        // ByteBuffer's position and array offset play no part.
        return new Metadata(parseEventMessage(new ParsableByteArray(byteBuffer.array(), byteBuffer.limit())));
    }

    public EventMessage parseEventMessage(ParsableByteArray emsgData) {
        // checkNotNull throws if either string read yields null, so a short payload fails here
        // instead of producing null fields.
        String schemeIdUri = Assertions.checkNotNull(emsgData.readNullTerminatedString());
        String value = Assertions.checkNotNull(emsgData.readNullTerminatedString());
        long durationMs = emsgData.readLong();
        long id = emsgData.readLong();
        // The message data is copied from the current read position to the limit, so it is an
        // empty array when nothing follows the id.
        return new EventMessage(schemeIdUri, value, durationMs, id, Arrays.copyOfRange(emsgData.getData(), emsgData.getPosition(), emsgData.limit()));
    }
}
