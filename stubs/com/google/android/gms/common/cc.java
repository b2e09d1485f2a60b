/* Stand-in for an internal class of Google Play services, which no registry here serves: certificate data. */
package com.google.android.gms.common;

final class cc extends i {
    cc(byte[] data) {
        super(data);
    }
}
