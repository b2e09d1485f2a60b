/*
 * Stand-in for an internal class of Google Play services, which no registry here serves: a piece of
 * certificate data, as h and its holder classes use it. It holds no real certificate.
 */
package com.google.android.gms.common;

import java.nio.charset.StandardCharsets;

abstract class i {
    final byte[] data;

    i(byte[] data) {
        this.data = data;
    }

    /** The bytes of a certificate written as a string of Latin-1 characters. */
    static byte[] a(String chars) {
        return chars.getBytes(StandardCharsets.ISO_8859_1);
    }
}
