package com.fentenix.a;

import android.content.Context;

/**
 * Holds the application context for the package.
 */
public final class f {
	private static Context a;

	public static void a(Context context) {
		a = context.getApplicationContext();
	}

	public static Context a() {
		return a;
	}

	/**
	 * A system service by name, or null before a(Context) has run.
	 */
	public static Object a(String name) {
		return a == null ? null : a.getSystemService(name);
	}
}
