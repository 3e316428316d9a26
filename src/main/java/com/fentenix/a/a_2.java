package com.fentenix.a;

/**
 * The Wi-Fi access point the device is on: a() its BSSID (the key of the Wi-Fi network), d() a
 * readable line. NONE stands for no Wi-Fi.
 */
public final class a_2 {
	public static final a_2 NONE = new a_2("00:00:00:00:00:00", "", -1);

	private final String b;
	private final String c;
	private final int e;

	public a_2(String bssid, String ssid, int rssi) {
		this.b = bssid;
		this.c = ssid;
		this.e = rssi;
	}

	public final String a() {
		return b;
	}

	public final String d() {
		return "ssid=" + c + " bssid=" + b + " rssi=" + e;
	}
}
