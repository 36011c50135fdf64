package app.proto;

import com.google.protobuf.bol_2;
import com.google.protobuf.gla_2;
import com.google.protobuf.lkt_2;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;

import stream.Drainable;
import stream.KnownLength;

/**
 * Wraps one message as a stream: it holds the message until first read, then its serialized bytes;
 * once drained or fully read, both are null.
 */
final class MessageInputStream extends InputStream implements Drainable, KnownLength {
    private final gla_2 messageType;
    private lkt_2 message;
    private ByteArrayInputStream bufferedBytes;

    MessageInputStream(lkt_2 message, gla_2 messageType) {
        this.message = message;
        this.messageType = messageType;
    }

    @Override
    public int available() {
        // Before the first read this is the full serialized size; after it, only the unread bytes
        // count.
        if (this.message != null) {
            return this.message.kfy();
        } else {
            return this.bufferedBytes != null ? this.bufferedBytes.available() : 0;
        }
    }

    lkt_2 requireMessage() {
        if (this.message == null) {
            throw new IllegalStateException("message not available");
        } else {
            return this.message;
        }
    }

    @Override
    public int read() {
        if (this.message != null) {
            // The first single-byte read serializes the message into a buffer and drops the
            // message, so requireMessage fails after any read.
            this.bufferedBytes = new ByteArrayInputStream(this.message.vni());
            this.message = null;
        }

        return this.bufferedBytes != null ? this.bufferedBytes.read() : -1;
    }

    gla_2 getMessageType() {
        return this.messageType;
    }

    @Override
    public int drainTo(OutputStream output) {
        int written;
        // Writing the message straight to the output skips the intermediate byte array; the
        // returned count is the size taken before writing.
        if (this.message != null) {
            written = this.message.kfy();
            this.message.aje(output);
            this.message = null;
        } else if (this.bufferedBytes != null) {
            // Bytes left over from earlier partial reads are copied, so written counts only what
            // remained.
            written = (int) MessageMarshaller.copy(this.bufferedBytes, output);
            this.bufferedBytes = null;
        } else {
            written = 0;
        }

        return written;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        if (this.message != null) {
            int size = this.message.kfy();
            // An empty message is reported as end of stream right away.
            if (size == 0) {
                this.message = null;
                this.bufferedBytes = null;
                return -1;
            } else if (length >= size) {
                bol_2 cos = bol_2.bdr(buffer, offset, size);
                this.message.aio(cos);
                cos.gla();
                cos.aio();
                this.message = null;
                this.bufferedBytes = null;
                return size;
            } else {
                // A buffer too small for the message falls back to buffering the full bytes and
                // serving them over later reads.
                this.bufferedBytes = new ByteArrayInputStream(this.message.vni());
                this.message = null;
                return this.bufferedBytes.read(buffer, offset, length);
            }
        } else {
            return this.bufferedBytes != null ? this.bufferedBytes.read(buffer, offset, length) : -1;
        }
    }
}
