package encoding;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Base64 (RFC 4648 alphabet, "=" padding) on top of BlockEncoder: three bytes make one atom of
 * four characters. The text is written as one line, since PdfActivity passes it as a URL
 * parameter.
 */
public class ByteEncoder extends BlockEncoder {
    private static final char[] ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    @Override
    protected int atomSize() {
        return 3;
    }

    @Override
    protected int bufferSize() {
        return 57;
    }

    @Override
    protected void newLine(OutputStream outStream) {
    }

    @Override
    protected void encodeAtom(OutputStream outStream, byte[] data, int offset, int len)
            throws IOException {
        int b0 = data[offset] & 0xff;
        int b1 = len > 1 ? data[offset + 1] & 0xff : 0;
        int b2 = len > 2 ? data[offset + 2] & 0xff : 0;
        outStream.write(ALPHABET[b0 >>> 2]);
        outStream.write(ALPHABET[((b0 & 0x03) << 4) | (b1 >>> 4)]);
        outStream.write(len > 1 ? ALPHABET[((b1 & 0x0f) << 2) | (b2 >>> 6)] : '=');
        outStream.write(len > 2 ? ALPHABET[b2 & 0x3f] : '=');
    }
}
