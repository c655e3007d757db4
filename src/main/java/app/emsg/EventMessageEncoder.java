/*
 * Serializes an EventMessage into the byte layout the decoder reads: scheme id and value as
 * zero-terminated strings, then duration and id as big-endian longs, then the raw message data.
 * One byte stream and the data stream wrapping it are reused by every encode call on an instance,
 * so calls on one instance share that buffer.
 */
package app.emsg;

import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class EventMessageEncoder {
    private final ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream(512);
    private final DataOutputStream dataStream = new DataOutputStream(byteBuffer);

    private static void writeNullTerminated(DataOutputStream stream, String value) throws IOException {
        // writeBytes emits one byte per char, its low eight bits, and the zero byte after it marks
        // where the string ends.
        stream.writeBytes(value);
        stream.writeByte(0);
    }

    public byte[] encode(EventMessage eventMessage) {
        // Reset drops the previous message's bytes, so each returned array holds only this
        // message.
        this.byteBuffer.reset();
        try {
            writeNullTerminated(this.dataStream, eventMessage.schemeIdUri);
            String value = eventMessage.value;
            // A null value is written as an empty string, so it decodes back as empty text, not
            // null.
            if (value == null) {
                value = "";
            }
            writeNullTerminated(this.dataStream, value);
            this.dataStream.writeLong(eventMessage.durationMs);
            this.dataStream.writeLong(eventMessage.id);
            this.dataStream.write(eventMessage.messageData);
            this.dataStream.flush();
            return this.byteBuffer.toByteArray();
        } catch (IOException e) {
            // An IOException is wrapped unchecked, so encode declares no checked exception.
            throw new RuntimeException(e);
        }
    }
}
