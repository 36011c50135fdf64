/*
 * Streams one protobuf message as bytes for gRPC, holding either the live message or a byte buffer
 * made from it. While the message is still held, available and drainTo use its serialized size and
 * write it directly, and requireMessage can return it. The first read either encodes the message
 * straight into the caller's array or turns it into a buffer, and later reads go on from that
 * buffer. After drainTo, or after a read that takes the whole message, neither is left and reads
 * return -1.
 */
package app.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Parser;
import com.google.protobuf.MessageLite;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.grpc.Drainable;
import io.grpc.KnownLength;

final class MessageInputStream extends InputStream implements Drainable, KnownLength {
    private final Parser messageType;
    /**
     * Set only by the constructor and cleared on the first read or drain, so once null it stays
     * null.
     */
    private MessageLite message;
    private ByteArrayInputStream bufferedBytes;

    MessageInputStream(MessageLite message, Parser messageType) {
        this.message = message;
        this.messageType = messageType;
    }

    @Override
    public int available() {
        if (this.message != null) {
            return this.message.getSerializedSize();
        } else {
            return this.bufferedBytes != null ? this.bufferedBytes.available() : 0;
        }
    }

    /**
     * Throws once any read or drainTo has taken the message, since the message is not rebuilt from
     * the bytes.
     */
    MessageLite requireMessage() {
        if (this.message == null) {
            throw new IllegalStateException("message not available");
        } else {
            return this.message;
        }
    }

    @Override
    public int read() {
        if (this.message != null) {
            // A single-byte read has to serialize the whole message into a buffer first, so later
            // reads continue from that buffer.
            this.bufferedBytes = new ByteArrayInputStream(this.message.toByteArray());
            this.message = null;
        }

        return this.bufferedBytes != null ? this.bufferedBytes.read() : -1;
    }

    Parser getMessageType() {
        return this.messageType;
    }

    @Override
    public int drainTo(OutputStream output) throws IOException {
        int written;
        if (this.message != null) {
            written = this.message.getSerializedSize();
            this.message.writeTo(output);
            this.message = null;
        } else if (this.bufferedBytes != null) {
            // Sends only what is left in the buffer, so bytes already read are not written again;
            // the long count is cast to int.
            written = (int) this.bufferedBytes.transferTo(output);
            this.bufferedBytes = null;
        } else {
            written = 0;
        }

        return written;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (this.message != null) {
            int size = this.message.getSerializedSize();
            // An empty message ends the stream at once with -1 instead of returning 0.
            if (size == 0) {
                this.message = null;
                this.bufferedBytes = null;
                return -1;
            } else if (length >= size) {
                // When the caller's array has room for the whole message, it is encoded straight
                // into it, and checkNoSpaceLeft confirms exactly size bytes were written; e.g.
                // size 40 and length 64 write 40 bytes at offset and return 40.
                CodedOutputStream cos = CodedOutputStream.newInstance(buffer, offset, size);
                this.message.writeTo(cos);
                cos.flush();
                cos.checkNoSpaceLeft();
                this.message = null;
                this.bufferedBytes = null;
                return size;
            } else {
                // If the array is smaller than the message, the bytes go to a buffer so the rest
                // can be read in later calls.
                this.bufferedBytes = new ByteArrayInputStream(this.message.toByteArray());
                this.message = null;
                return this.bufferedBytes.read(buffer, offset, length);
            }
        } else {
            return this.bufferedBytes != null ? this.bufferedBytes.read(buffer, offset, length) : -1;
        }
    }
}
