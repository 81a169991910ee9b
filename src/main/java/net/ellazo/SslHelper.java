/*
 * Builds the SSLSocketFactory and X509TrustManager pair that OkHttp expects. Each public create
 * method feeds buildConfig, which may load client keys from a BKS key store and trusted
 * certificates from streams. buildConfig then picks one trust manager: the one passed in first,
 * otherwise one built from the certificates, otherwise the platform's. The chosen manager both
 * initialises a TLS SSLContext and is returned next to that context's socket factory, so the two
 * always match.
 */
package net.ellazo;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslHelper {
    /**
     * Keeps the factory together with the trust manager it was built from, since OkHttp's
     * sslSocketFactory takes both.
     */
    public static class SslConfig {
        public SSLSocketFactory socketFactory;
        public X509TrustManager trustManager;
    }

    public static X509TrustManager trustAllManager = new X509TrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    };

    public static HostnameVerifier trustAllHostnames = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return true;
        }
    };

    private static X509TrustManager findX509TrustManager(TrustManager[] trustManagers) {
        // Returns the first X509 manager in array order, or null when there is none.
        for (TrustManager trustManager : trustManagers) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        return null;
    }

    // Trust manager backed by the platform's trusted CA certificates
    private static X509TrustManager systemTrustManager() throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
                TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init((KeyStore) null);
        return findX509TrustManager(trustManagerFactory.getTrustManagers());
    }

    public static SslConfig createDefault() {
        // No key store and no certificates are given, and the varargs array is empty, so the
        // platform trust manager is used.
        return buildConfig(null, null, null);
    }

    public static SslConfig createWithKeyAndTrust(InputStream keyStream, String keyStorePassword,
                                                   X509TrustManager trustManager) {
        // The trust manager passed in wins over any certificates. Key managers come from the
        // stream only when the password is also non-null.
        return buildConfig(trustManager, keyStream, keyStorePassword);
    }

    public static SslConfig createWithKeyAndCerts(InputStream keyStream, String keyStorePassword,
                                                   InputStream... certificates) {
        // The certificates decide trust here. If they cannot be loaded, trust falls back to the
        // platform store.
        return buildConfig(null, keyStream, keyStorePassword, certificates);
    }

    public static SslConfig createWithTrustManager(X509TrustManager trustManager) {
        return buildConfig(trustManager, null, null);
    }

    public static SslConfig createWithCerts(InputStream... certificates) {
        return buildConfig(null, null, null, certificates);
    }

    private static SslConfig buildConfig(X509TrustManager trustManager, InputStream keyStream,
                                         String keyStorePassword, InputStream... certificates) {
        SslConfig config = new SslConfig();
        try {
            KeyManager[] keyManagers = loadKeyManagers(keyStream, keyStorePassword);
            TrustManager[] trustManagers = loadTrustManagers(certificates);

            // loadTrustManagers returns null both when there are no certificates and when loading
            // fails, so both cases reach the platform trust manager.
            if (trustManager == null) {
                if (trustManagers != null) {
                    trustManager = findX509TrustManager(trustManagers);
                } else {
                    trustManager = systemTrustManager();
                }
            }

            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers leave key selection to the provider's default, and the null
            // SecureRandom likewise takes the default source.
            sslContext.init(keyManagers, new TrustManager[]{trustManager}, null);
            config.socketFactory = sslContext.getSocketFactory();
            config.trustManager = trustManager;
        } catch (NoSuchAlgorithmException e) {
            // Checked setup failures are rethrown as AssertionError, an unchecked error that
            // callers do not have to declare.
            throw new AssertionError(e);
        } catch (KeyManagementException e) {
            throw new AssertionError(e);
        } catch (KeyStoreException e) {
            throw new AssertionError(e);
        }
        return config;
    }

    private static KeyManager[] loadKeyManagers(InputStream keyStream, String keyStorePassword) {
        // Both the stream and the password are needed. Without them, or on any load failure, this
        // returns null and no key managers are loaded here.
        if (keyStream != null && keyStorePassword != null) {
            try {
                // BKS is the Bouncy Castle key store format available on Android. The same
                // password opens the store and unlocks its keys.
                KeyStore keyStore = KeyStore.getInstance("BKS");
                keyStore.load(keyStream, keyStorePassword.toCharArray());
                KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(
                        KeyManagerFactory.getDefaultAlgorithm());
                keyManagerFactory.init(keyStore, keyStorePassword.toCharArray());
                return keyManagerFactory.getKeyManagers();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    private static TrustManager[] loadTrustManagers(InputStream... certificates) {
        if (certificates != null && certificates.length > 0) {
            try {
                CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // Loading with null creates an empty store to receive the certificates.
                keyStore.load(null);
                int index = 0;
                for (InputStream certificate : certificates) {
                    // Each alias is the certificate's position in the argument list (0, 1, 2 and
                    // so on), so no two entries share an alias.
                    keyStore.setCertificateEntry(Integer.toString(index++),
                            certificateFactory.generateCertificate(certificate));
                    // Each stream is closed after it is parsed, so callers hand the streams over.
                    if (certificate != null) {
                        try {
                            certificate.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
                        TrustManagerFactory.getDefaultAlgorithm());
                // The resulting managers trust exactly the certificates placed in this store.
                trustManagerFactory.init(keyStore);
                return trustManagerFactory.getTrustManagers();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }
}
