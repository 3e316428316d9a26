/*
 * Resolves up to three configured host names to IP address strings and caches them under the
 * current network key. When c.a.i() holds, a lookup reads the cache. On a miss for a configured
 * host, it starts or reuses that host's single resolver thread and polls the cache until an
 * address appears, the thread ends or about 20 seconds pass. When c.a.h() holds instead, a fixed
 * address is picked by comparing two operator constants and kept in l. Network changes call b(),
 * which clears the cache on a key change and restarts the resolvers; all callers share one lazily
 * built instance.
 */
package com.fentenix.a;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.concurrent.ConcurrentHashMap;

public final class e implements i {
	/**
	 * Current network key; each resolver keeps the key it was started with, so a thread from an
	 * earlier key is not reused.
	 */
	private String d;
	/**
	 * Host-to-address cache, written by resolver threads and read by lookups without the outer
	 * lock.
	 */
	private ConcurrentHashMap e_2;
	/**
	 * One-slot holders for the resolver threads of a_3, b and c_3 respectively.
	 */
	private a[] g;
	private a[] h;
	private a[] i;
	public String a_3;
	public String b;
	public String c_3;
	private final String TAG = "DomainManager";
	private ConnectivityManager j;
	private static e f_2;
	/**
	 * Type of the last connected network, or -1 after a disconnect or failure, so refreshes happen
	 * only on a type change.
	 */
	private int k_2;
	/**
	 * Fixed address chosen once under c.a.h() and returned by every later lookup.
	 */
	private String l;

	/**
	 * Synchronized so that two concurrent first calls cannot build two instances.
	 */
	public static synchronized e a() {
		if (f_2 == null)
			f_2 = new e();
		return f_2;
	}

	private e() {
		this.d = a_2.NONE.a();
		this.e_2 = new ConcurrentHashMap();
		a_3 = null;
		b = null;
		c_3 = null;
		j = null;
		k_2 = -1;
		l = null;
		g = new a[1];
		h = new a[1];
		i = new a[1];
		c.a.a(this);
	}

	public static void a(Context context) {
		f.a(context);
	}

	/**
	 * Returns the resolver for a_3, and the loop body runs once. An empty or dead slot gets a new
	 * thread, started with the current key. A live thread is reused only if it holds the same key
	 * reference as d and that key is non-null. Otherwise it is told to discard its result and null
	 * is returned, which leaves the slot until the thread dies.
	 */
	private synchronized a c() {
		a resolver = null;
		for (int i = 0; i <= 0; ++i) {
			if (g[i] == null || !g[i].isAlive()) {
				resolver = g[i] = new a(
						this.a_3, this.d);
				resolver.start();

				return resolver;
			}

			if (g[i].b() != this.d) {
				g[i].a();
			} else {
				if (this.d != null) {
					resolver = g[i];
					return resolver;
				}

				g[i].a();
			}
		}

		return resolver;
	}

	/**
	 * Same single-slot logic as c(), for host b and array h.
	 */
	private synchronized a d() {
		a resolver = null;
		for (int i = 0; i <= 0; ++i) {
			if (h[i] == null || !h[i].isAlive()) {
				resolver = h[i] = new a(
						this.b, this.d);
				resolver.start();

				return resolver;
			}

			if (h[i].b() != this.d) {
				h[i].a();
			} else {
				if (this.d != null) {
					resolver = h[i];
					return resolver;
				}

				h[i].a();
			}
		}

		return resolver;
	}

	/**
	 * Same single-slot logic as c(), for host c_3 and array i.
	 */
	private synchronized a e() {
		a resolver = null;
		for (int index = 0; index <= 0; ++index) {
			if (i[index] == null || !i[index].isAlive()) {
				resolver = i[index] = new a(
						this.c_3, this.d);
				resolver.start();

				return resolver;
			}

			if (i[index].b() != this.d) {
				i[index].a();
			} else {
				if (this.d != null) {
					resolver = i[index];
					return resolver;
				}
				i[index].a();
			}
		}
		return resolver;
	}

	/**
	 * Returns null on a cache miss for any host other than the three configured ones, and null
	 * when neither c.a.i() nor c.a.h() holds.
	 */
	public final String a(String host) {
		a resolver = null;
		String ip = null;
		if (c.a.i()) {
			ip = (String) e_2.get(host);

			if (ip == null) {
				if ((host != null) && (host.length() > 0)
						&& (host.equals(a_3))) {
					resolver = c();
				} else if ((host != null) && (host.length() > 0)
						&& (host.equals(b))) {
					resolver = d();
				} else if ((host != null) && (host.length() > 0)
						&& (host.equals(c_3))) {
					resolver = e();
				}

				if (resolver == null) {
					return ip;
				}

				// wait up to about 20 seconds for the lookup thread
				long time = 0L;
				// Example: with a thread that never finishes, time reaches 20010 after 2001 sleeps
				// of 10 ms and the next check ends the loop.
				while (true) {
					ip = (String) e_2.get(host);
					if (ip != null) {
						break;
					}

					// A finished thread ends the wait, so a failed or cancelled lookup returns
					// null.
					if ((time > 20000L) || (resolver.c())) {
						break;
					}
					try {
						Thread.sleep(10L);

						time += 10L;
					} catch (InterruptedException e) {
						Log.e(TAG, "domain ip Exception", e);
						break;
					}
				}
			}
		} else if (c.a.h()) {
			if (l != null) {
				ip = l;
			} else {
				k netWorkOperator = c.a.b()
						.b();
				k simOperator = c.a.e();

				// An address is chosen only when both operator values match one of the three
				// constants; otherwise l stays null and the next call compares again.
				if (netWorkOperator.name().equals(simOperator.name())) {
					if (netWorkOperator.name().equals(
							k.CHINA_MOBILE.name())) {
						Log.i(TAG, "Use china mobile ip 120.236.2.103");
						l = "120.236.2.103";
						ip = l;
					} else if (netWorkOperator.name().equals(
							k.CHINA_UNICOM.name())) {
						Log.i(TAG, "Use china unicom ip 112.95.235.211");
						l = "112.95.235.211";
						ip = l;
					} else if (netWorkOperator.name().equals(
							k.CHINA_TELECOM.name())) {
						Log.i(TAG, "Use china telecom ip 113.106.88.211");
						l = "113.106.88.211";
						ip = l;
					}
				}
			}
		}
		return ip;
	}

	/**
	 * Re-reads the network key. If the key is missing or differs from d ignoring case, the method
	 * clears the cache and starts resolvers for each non-empty host. A null key refreshes on every
	 * call, even when d was already null.
	 */
	public final void b() {
		boolean haveKey = c.a.a();
		String key = null;
		if (haveKey) {
			if (c.a.h()) {
				key = c.a.d();
			} else if (c.a.i()) {
				key = c.a.a_2
						.a();
			} else {
				// With neither mode, key stays null, which counts as missing and forces the
				// refresh below.
				Log.e(TAG, "getKey Network(" + c.a.c()
						+ ") is unkown");
			}

			// This literal counts as a missing key.
			if ("00:00:00:00:00:00".equals(key)) {
				key = null;
			}

			boolean refresh = false;
			if (key == null) {
				this.d = null;
				refresh = true;
			} else if (!key.equalsIgnoreCase(this.d)) {
				this.d = key;
				refresh = true;
			}

			if (refresh) {
				this.e_2.clear();
				if (c.a.i()) {
					if ((this.a_3 != null)
							&& (this.a_3.length() > 0)) {
						c();
					}

					if ((this.b != null)
							&& (this.b.length() > 0)) {
						d();
					}

					if ((this.c_3 != null)
							&& (this.c_3.length() > 0))
						e();
				}
			}
		}
	}

	/**
	 * Setting a host neither clears its cached address nor restarts its resolver; that happens at
	 * the next refresh in b().
	 */
	public final void b(String host) {
		this.a_3 = host;
	}

	public final void c(String host) {
		this.b = host;
	}

	public final void d(String host) {
		this.c_3 = host;
	}

	/**
	 * Calls b() once per connection to a new network type. Going offline resets k_2, so
	 * reconnecting on the same type refreshes again.
	 */
	@Override
	public final void onNetworkStateChanged(h lastState,
			h currentState) {
		try {
			if (j == null) {
				j = ((ConnectivityManager) f
						.a("connectivity"));
			}

			NetworkInfo networkInfo = j
					.getActiveNetworkInfo();
			Log.i(TAG, "NetworkChangeReceiver " + networkInfo);
			if (c.a.a()) {
				if (c.a.i()) {
					Log.i(TAG,
							"WIFI info : "
									+ c.a.a_2.d());
				}
			}
			if ((networkInfo != null) && (networkInfo.isConnected())) {
				if (k_2 != networkInfo.getType()) {
					a().b();
					k_2 = networkInfo.getType();
				}
			} else {
				k_2 = -1;
			}
		} catch (Exception e) {
			// A failure also resets the type, so the next successful event triggers a refresh.
			k_2 = -1;
			Log.e(TAG, "Get networkInfo fail", e);
		}
	}

	/**
	 * Resolver thread for one host. It stores the address in the outer cache unless a() has
	 * cancelled it. It sets its done flag at the end of run on success or any Throwable, which
	 * lets a polling lookup stop. Fields read across threads are volatile.
	 */
	final class a extends Thread {
		private volatile String d;
		private String b;
		private volatile boolean c;
		private volatile boolean e_2;

		public a(String host, String address) {
			this.c = false;
			this.d = null;
			this.e_2 = false;
			this.b = null;

			this.b = host;
			this.d = address;
		}

		public final void a() {
			this.c = true;
		}

		public final String b() {
			return this.d;
		}

		public final boolean c() {
			return this.e_2;
		}

		@Override
		public final void run() {
			this.e_2 = false;

			try {
				String ip = InetAddress.getByName(this.b).getHostAddress();
				if ((ip != null) && (!(c))) {
					e.this.e_2.put(b, ip);
				}
			} catch (UnknownHostException unknownHostException) {
				Log.e(TAG, "Inet Address Analyze fail exception : ",
						unknownHostException);
			} catch (Exception exception) {
				Log.e(TAG, "Inet Address Analyze fail exception : ", exception);
			} catch (Error error) {
				Log.e(TAG, "Inet Address Analyze fail exception : ", error);
			}

			this.e_2 = true;
		}
	}
}
