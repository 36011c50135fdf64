package identity;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public class Base64UuidGenerator {
   private static final byte VERSION_BITS = Byte.parseByte("01110000", 2);
   private static final byte LOW_NIBBLE_MASK = Byte.parseByte("00001111", 2);

   private static byte[] writeUuid(UUID uuid, byte[] buffer) {
       ByteBuffer bb = ByteBuffer.wrap(buffer);
       bb.putLong(uuid.getMostSignificantBits());
       bb.putLong(uuid.getLeastSignificantBits());
       return bb.array();
   }

   // flags 11: URL-safe, no wrap, no padding
   private static String encodeBase64(byte[] bytes) {
       // 17 bytes encode to 23 characters; keeping 22 keeps 132 bits, which is the 16 bytes plus
       // the high nibble of the spare byte.
       return new String(Base64.encode(bytes, 11), Charset.defaultCharset()).substring(0, 22);
   }

   public String generate() {
       byte[] buffer = new byte[17];
       writeUuid(UUID.randomUUID(), buffer);
       // keep the original first byte in the spare slot, then give the first byte a fixed high nibble
       buffer[16] = buffer[0];
       // The first byte's low nibble stays as it was. Its high nibble survives in the spare byte,
       // so all 128 random bits reach the output.
       buffer[0] = (byte)(buffer[16] & LOW_NIBBLE_MASK | VERSION_BITS);
       return encodeBase64(buffer);
   }
}
