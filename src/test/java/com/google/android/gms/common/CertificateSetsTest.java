/*
 * Checks that h.a() has h.b's length and holds every entry of h.a plus h.b's last entry, and that
 * h.b() has h.a's length.
 */
package com.google.android.gms.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class CertificateSetsTest {
    @Test
    public void setsHoldEveryEntryOfTheirArrays() {
        assertEquals(h.b.length, h.a().size());
        assertEquals(h.a.length, h.b().size());
        assertTrue(h.a().containsAll(Arrays.asList(h.a)));
        assertTrue(h.a().contains(h.b[h.b.length - 1]));
    }
}
