/*
 * An Apache HttpClient SSL socket factory that builds sockets from its own TLS context, whose only
 * trust manager is SystemTrustManager. Layered sockets still go through the parent's hostname
 * verifier.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class TlsSocketFactory extends SSLSocketFactory {

  /**
   * This field is created before the constructor body runs; init in the constructor must finish
   * before any createSocket call uses it.
   */
  SSLContext sslContext = SSLContext.getInstance("TLS");

  public TlsSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException,
      KeyManagementException, KeyStoreException, UnrecoverableKeyException {
    super(truststore);

    TrustManager tm = new SystemTrustManager(this);

    // With no key managers the client presents no certificate; the null random source selects the
    // default. The overrides below build sockets from this context instead of the parent's.
    sslContext.init(null, new TrustManager[] {tm}, null);
  }

  @Override
  public Socket createSocket(Socket socket, String host, int port, boolean autoClose)
      throws IOException {
    Socket sslSocket = sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
    // The layered socket bypasses the parent's check, so verify the host here.
    getHostnameVerifier().verify(host, (SSLSocket) sslSocket);
    return sslSocket;
  }

  @Override
  public Socket createSocket() throws IOException {
    // Returns an unconnected socket from the same context; no hostname check happens here because
    // no host is known yet.
    return sslContext.getSocketFactory().createSocket();
  }
}
