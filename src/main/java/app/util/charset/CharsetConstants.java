/*
 * Holds six Charset constants resolved by name once at class load; every Java platform must
 * support each of these charsets, so the lookups cannot fail.
 */
package app.util.charset;

import java.nio.charset.Charset;

public abstract class CharsetConstants {

    public static final Charset LATIN1 = Charset.forName("ISO-8859-1");
    public static final Charset US_ASCII = Charset.forName("US-ASCII");
    public static final Charset UTF_16 = Charset.forName("UTF-16");
    public static final Charset UTF_16BE = Charset.forName("UTF-16BE");
    public static final Charset UTF_16LE = Charset.forName("UTF-16LE");
    public static final Charset UTF_8 = Charset.forName("UTF-8");
}
