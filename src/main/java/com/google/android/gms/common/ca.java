/*
 * Builds a static array of two i entries, from cb and cc.
 */
package com.google.android.gms.common;

final class ca {
	static final i[] a = new i[] {
	    new cb(i.a("")),
	    new cc(i.a(""))
	};
}
