package com.google.android.gms.common;

final class ca_2 {
	static final i[] a = new i[] {
	    new cb(i.a("")),
	    new cc(i.a(""))
	};
}
