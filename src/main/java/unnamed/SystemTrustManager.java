/*
 * Takes the first X509TrustManager from the default TrustManagerFactory and forwards every
 * certificate check and issuer query to it, so trust decisions come from the platform.
 * TlsSocketFactory constructs it, passes itself in and installs it in its TLS context. If no such
 * manager is found, the constructor fails with KeyStoreException.
 */
package unnamed;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Checks certificates against the platform's default trust store.
 */
class SystemTrustManager implements X509TrustManager {

  final TlsSocketFactory factory;
  private final X509TrustManager delegate;

  SystemTrustManager(TlsSocketFactory factory)
      throws NoSuchAlgorithmException, KeyStoreException {
    this.factory = factory;
    delegate = findDefaultTrustManager();
  }

  private static X509TrustManager findDefaultTrustManager()
      throws NoSuchAlgorithmException, KeyStoreException {
    TrustManagerFactory tmf =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
    // A null KeyStore makes the factory load the platform's default trust store instead of a
    // custom one.
    tmf.init((KeyStore) null);
    // A factory can return managers of several kinds, so the loop takes the first X509 one.
    for (TrustManager tm : tmf.getTrustManagers()) {
      if (tm instanceof X509TrustManager) {
        return (X509TrustManager) tm;
      }
    }
    // Reached only when no X509 manager was returned; the constructor propagates it, so
    // constructing TlsSocketFactory fails as well.
    throw new KeyStoreException("No X509TrustManager available");
  }

  @Override
  public X509Certificate[] getAcceptedIssuers() {
    return delegate.getAcceptedIssuers();
  }

  @Override
  public void checkClientTrusted(X509Certificate[] chain, String authType)
      throws CertificateException {
    delegate.checkClientTrusted(chain, authType);
  }

  @Override
  public void checkServerTrusted(X509Certificate[] chain, String authType)
      throws CertificateException {
    // A rejected chain throws CertificateException straight through, with no catch here, and the
    // connection attempt fails.
    delegate.checkServerTrusted(chain, authType);
  }
}
