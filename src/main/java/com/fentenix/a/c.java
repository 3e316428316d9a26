package com.fentenix.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The network-state cache. It reads the active network when asked, keeps the last reading, and on
 * each connectivity broadcast tells the registered listeners the old and the new reading.
 */
public final class c {
	public static final c a = new c();

	/** The Wi-Fi access point of the last reading, {@link com.fentenix.a.a_2#NONE} off Wi-Fi. */
	public a_2 a_2 = com.fentenix.a.a_2.NONE;

	private final CopyOnWriteArrayList<i> b = new CopyOnWriteArrayList<i>();
	private h c = h.NONE;
	private boolean d;

	private c() {
	}

	/**
	 * Registers a listener; the first one starts watching connectivity broadcasts.
	 */
	public final synchronized void a(i listener) {
		b.add(listener);
		Context context = f.a();
		if (!d && context != null) {
			d = true;
			context.registerReceiver(new BroadcastReceiver() {
				@Override
				public void onReceive(Context ctx, Intent intent) {
					h last = c;
					h current = b();
					for (i l : c.this.b) {
						l.onNetworkStateChanged(last, current);
					}
				}
			}, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		}
	}

	private NetworkInfo f() {
		ConnectivityManager manager = (ConnectivityManager) f.a("connectivity");
		return manager == null ? null : manager.getActiveNetworkInfo();
	}

	/**
	 * Reads the network now and keeps the reading.
	 */
	public final synchronized h b() {
		NetworkInfo info = f();
		if (info == null || !info.isConnected()) {
			c = h.NONE;
		} else {
			k operator = k.UNKNOWN;
			if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
				TelephonyManager telephony = (TelephonyManager) f.a("phone");
				if (telephony != null) {
					operator = k.a(telephony.getNetworkOperator());
				}
			}
			c = new h(info.getType(), operator);
		}
		a_2 = c.c() ? g() : com.fentenix.a.a_2.NONE;
		return c;
	}

	private com.fentenix.a.a_2 g() {
		WifiManager wifi = (WifiManager) f.a("wifi");
		WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
		if (info == null || info.getBSSID() == null) {
			return com.fentenix.a.a_2.NONE;
		}
		return new com.fentenix.a.a_2(info.getBSSID(), info.getSSID(), info.getRssi());
	}

	/** Whether any network is connected. */
	public final boolean a() {
		return b() != h.NONE;
	}

	/** The connection type of the last reading, as text. */
	public final String c() {
		return c.toString();
	}

	/** The key of the mobile network: its operator code and access point name. */
	public final String d() {
		NetworkInfo info = f();
		TelephonyManager telephony = (TelephonyManager) f.a("phone");
		String operator = telephony == null ? "" : telephony.getNetworkOperator();
		return operator + ":" + (info == null ? "" : info.getExtraInfo());
	}

	/** The operator of the SIM card. */
	public final k e() {
		TelephonyManager telephony = (TelephonyManager) f.a("phone");
		return telephony == null ? k.UNKNOWN : k.a(telephony.getSimOperator());
	}

	/** Whether the current network is mobile data. */
	public final boolean h() {
		return b().d();
	}

	/** Whether the current network is Wi-Fi. */
	public final boolean i() {
		return b().c();
	}
}
