package encoding;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

/**
 * This class defines the base class for block encoders, which are
 * algorithms for converting byte arrays to textual representation
 * suitable for transmission over text-based messaging systems such
 * as e-mail and network news (Usenet).  The Base64 encoding (defined
 * in RFC 1521) is the most well-known example.
 * 
 *  先分块  编码之后 添加前后缀
 */
public abstract class BlockEncoder {
	
	protected PrintStream out;

	/**
	 * Encode the data in the specified byte array and return a string.
	 */
	public String encode(byte bData[]) {
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		ByteArrayInputStream inStream = new ByteArrayInputStream(bData);
		try {
			encodeStream(inStream, outStream);
			// ISO-8859-1 maps each byte to exactly one char, so any bytes the subclass writes come
			// back unchanged in the string; a checked UnsupportedEncodingException is the only
			// expected failure, and it is rewrapped as an Error.
			return outStream.toString("8859_1");
		} catch (Exception ex) {
			/* This should never happen. */
			throw new Error("CharacterEncoder.encode internal error");
		}
	}

	/**
	 * Return the number of bytes that are encoded in an atom. This is an
	 * abstract method, it must be implemented by any of the subclasses.
	 */
	protected abstract int atomSize();

	/**
	 * Return the number of bytes encoded per output line. Note that this does
	 * not include the number of bytes in the prefix or the suffix.
	 */
	protected abstract int bufferSize();

	/**
	 * Write any prefix for a line holding amountOnLine bytes. By default the
	 * function does nothing.
	 */
	protected void writeLinePrefix(OutputStream aStream, int amountOnLine) {
	}

	/**
	 * This method should return any suffix for the output: it will be called as
	 * the last thing right before the stream is released. By default there is
	 * no suffix.
	 */
	protected void writeSuffix(OutputStream aStream) {
	}

	/**
	 * Encode one "atom" of information into characters, taking len bytes of
	 * data starting at the offset passed in.
	 */
	protected abstract void encodeAtom(OutputStream outStream, byte data[],
			int offset, int len) throws IOException;

	/**
	 * Fill the buffer from the input stream and return the number of bytes
	 * read; fewer than data.length only at the end of the stream.
	 */
	protected int readBlock(InputStream sInStream, byte data[]) throws IOException {
		// Reads one byte at a time so a stream returning short reads still fills the whole block
		// unless it has ended.
		for (int i = 0; i < data.length; i++) {
			int readOne = sInStream.read();
			if (readOne == -1)
				return (i);
			data[i] = (byte) readOne;
		}
		return (data.length);
	}

	/**
	 * Set the output stream to write to.
	 */
	protected void setOutput(OutputStream outStream) {
		// newLine writes through this PrintStream while atoms go straight to outStream;
		// PrintStream does not buffer unless autoflush-free buffering is added, so the order of
		// bytes is kept.
		out = new PrintStream(outStream);

	}

	/**
	 * Encode the input stream into the output stream, one buffer per line.
	 */
	public void encodeStream(InputStream inStream, OutputStream outStream)
			throws IOException {
		int j;

		int numBytes;

		// One line's worth of input; its length decides when a line is full.
		byte tmpbuffer[] = new byte[bufferSize()];

		setOutput(outStream);

		for (;;) {
			numBytes = readBlock(inStream, tmpbuffer);
			// Empty input reaches here at once, so only the suffix is written.
			if (numBytes == 0)
				break;
			writeLinePrefix(outStream, numBytes);

			// A short final block still gets encoded: with atomSize 3 and numBytes 7, atoms cover
			// bytes 0-2, 3-5 and then a one-byte atom at 6.
			for (j = 0; j < numBytes; j += atomSize()) {
				if ((j + atomSize()) <= numBytes)
					encodeAtom(outStream, tmpbuffer, j, atomSize());
				else
					encodeAtom(outStream, tmpbuffer, j, (numBytes) - j);
			}
			// A block shorter than bufferSize can only come from end of input, so it is the last
			// line and gets no line break; a full block is followed by newLine even when the input
			// ends exactly there, and the next read then returns 0.
			if (numBytes < bufferSize())
				break;
			else
				newLine(outStream);
		}
		writeSuffix(outStream);
	}

	/*
	 * Ends a full line of output.
	 */
	protected void newLine(OutputStream outStream) {
		out.println();
	}

}
