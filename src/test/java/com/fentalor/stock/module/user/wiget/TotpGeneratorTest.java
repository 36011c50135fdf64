/*
 * Checks TotpGenerator's 6-digit SHA-1 codes for a fixed key at given times in milliseconds, with
 * a period of 30 000 ms.
 */
package com.fentalor.stock.module.user.wiget;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The security code of the flow dialog: RFC 6238 SHA-1 codes, 6 digits, 30 s windows. */
public class TotpGeneratorTest {

    /**
     * The period is in milliseconds, and generate takes times in milliseconds too.
     */
    private final TotpGenerator totp = new TotpGenerator(new TotpConfig.Builder()
            .algorithm(HmacAlgorithm.HmacSHA1).digits(6).period(30000).build());

    private static final String KEY = "12345678901234567890";

    @Test
    public void codesFollowTheRfcVectors() {
        assertEquals(287082, totp.generate(KEY, 59_000L));
        // The expected codes are plain ints, so a code with a leading zero appears here with fewer
        // than six digits.
        assertEquals(81804, totp.generate(KEY, 1111111109_000L));
        assertEquals(50471, totp.generate(KEY, 1111111111_000L));
    }

    @Test
    public void theCodeHoldsForOneWindowAndChangesWithTheNext() {
        // 30 000 / 30 000 and 59 999 / 30 000 both give window 1, and 60 000 starts window 2.
        assertEquals(totp.generate(KEY, 30_000L), totp.generate(KEY, 59_999L));
        assertEquals(287082, totp.generate(KEY, 30_000L));
        assertEquals(359152, totp.generate(KEY, 60_000L));
    }
}
