/* Stand-in for an internal class of Google Play services, which no registry here serves: certificate data. */
package com.google.android.gms.common;

final class cb extends i {
    cb(byte[] data) {
        super(data);
    }
}
