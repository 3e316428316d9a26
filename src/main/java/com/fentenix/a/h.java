package com.fentenix.a;

import android.net.ConnectivityManager;

/**
 * One reading of the network: its connection type (a ConnectivityManager TYPE_ value, -1 when
 * offline) and, on a mobile network, its operator.
 */
public final class h {
	public static final h NONE = new h(-1, k.UNKNOWN);

	private final int a;
	private final k b;

	public h(int type, k operator) {
		this.a = type;
		this.b = operator;
	}

	public final int a() {
		return a;
	}

	public final k b() {
		return b;
	}

	public final boolean c() {
		return a == ConnectivityManager.TYPE_WIFI;
	}

	public final boolean d() {
		return a == ConnectivityManager.TYPE_MOBILE;
	}

	@Override
	public String toString() {
		return c() ? "WIFI" : d() ? "MOBILE(" + b + ")" : a < 0 ? "NONE" : "TYPE" + a;
	}
}
