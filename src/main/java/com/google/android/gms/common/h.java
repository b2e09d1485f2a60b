/*
 * Collects elements from the `a` arrays of many classes into two static arrays and turns each into
 * a set on demand. Field a takes chosen single elements, and b joins whole arrays in order. The
 * sets from methods a() and b() are built on the first call and cached in c and d.
 */
package com.google.android.gms.common;

import java.util.HashSet;
import java.util.Set;

class h {
	static final i[] a = new i[] {dn.a[0], dq.a[0], cw.a[0], hi.a[0], ae.a[0], gw.a[0], cz.a[0], at.a[0], hf.a[0], gz.a[0],
		ct.a[0], ca.a[0], df.a[0], j.a[0], bx.a[0], dh.a[0], fi.a[0], aq.a[0], et.a[0], ew.a[0], ek.a[0], ab.a[0],
		bf.a[0], az.a[0], bc.a[0], eq.a[0], fu.a[0], v.a[0], y.a[0], cn.a[0], bo.a[0], gd.a[0], gd.a[1], m.a[0],
		ic.a[0], fx.a[0], fo.a[0], fe.a[0], bl.a[0], eb.a[0], eb.a[1], aw.a[0], bi.a[0], s.a[0], hn.a[0], an.a[0],
		hw.a[0], bu.a[0], ez.a[0], fb.a[0], ck.a[0], dk.a[0], fl.a[0], dw.a[0], dc.a[0], cg.a[0], hl.a[0], ah.a[0],
		dt.a[0], gi.a[0], ht.a[0], ak.a[0], cq.a[0], dz.a[0], gl.a[0], p.a[0], br.a[0], en.a[0], hz.a[0], fr.a[0],
		ei.a[0], ga.a[0], cd.a[0], ef.a[0], gt.a[0], hc.a[0], gq.a[0], hq.a[0]};

	/**
	 * Unlike a, this also includes go.a and every element of each array, not just the first one or
	 * two.
	 */
	static final i[] b = a(dn.a, dq.a, go.a, cw.a, hi.a, ae.a, gw.a, cz.a, at.a, hf.a, gz.a, ct.a, ca.a, df.a, 
		j.a, bx.a, dh.a, fi.a, aq.a, et.a, ew.a, ek.a, ab.a, bf.a, az.a, bc.a, eq.a, fu.a, v.a, y.a, cn.a, bo.a, gd.a, 
		m.a, ic.a, fx.a, fo.a, fe.a, bl.a, eb.a, aw.a, bi.a, s.a, hn.a, an.a, hw.a, bu.a, ez.a, fb.a, ck.a, dk.a, 
		fl.a, dw.a, dc.a, cg.a, hl.a, ah.a, dt.a, gi.a, ht.a, ak.a, cq.a, dz.a, gl.a, p.a, br.a, en.a, hz.a, fr.a, 
		ei.a, ga.a, cd.a, ef.a, gt.a, hc.a, gq.a, hq.a);

	private static Set c;
	private static Set d;

	/**
	 * Later calls return the same cached set, so changes made to it by a caller stay visible.
	 */
	static Set a() {
      if (c == null)
      {
      	c = a(b);
      }
      return c;
	}

	private static Set a(i[] descs) {
		// Equal elements collapse into one entry.
		Set set = new HashSet(descs.length);
      for (i desc : descs) {
      	set.add(desc);
      }
      return set;
	}

	/**
	 * The first pass sums the lengths so the result can be sized once, and the second copies the
	 * elements in argument order; with no arguments the result is empty.
	 */
	static i[] a(i[]... descs) {
		int len = 0;
      for (i[] desc : descs) {
      	len += desc.length;
      }
      
      i[] ret = new i[len];

      int index = 0;
      for (i[] desc : descs) {
	      for (i anDesc : desc) {
	      	ret[index++] = anDesc;
	      }
      }
      return ret;
  	}

	/**
	 * Built from the first-element array a rather than b.
	 */
	static Set b() {
      if (d == null) {
      	d = a(a);
      }
      return d;
	}
}
