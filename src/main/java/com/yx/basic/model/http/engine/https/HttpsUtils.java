/*
 * Builds a TLS socket factory and its matching X509 trust manager for HTTPS clients. Certificates
 * from a PEM asset or from given streams go into an in-memory key store, and a trust manager built
 * from that store checks servers; when there are none, or loading fails, the system default trust
 * store is used instead. An optional BKS key store supplies client keys. Loading errors are logged
 * and lead to these fallbacks, while failures to set up the TLS context itself are thrown as
 * AssertionError.
 */
package com.yx.basic.model.http.engine.https;

import android.content.res.AssetManager;
import android.text.TextUtils;

import com.yx.basic.base.BaseApplication;
import com.yx.basic.utils.log.YXLog;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class HttpsUtils {

    static final String TAG = "HttpsUtils";

    /**
     * Returned as a pair because OkHttp's sslSocketFactory(factory, trustManager) needs both, and
     * the trust manager must be the one the factory was initialized with.
     */
    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }

    private static class UnSafeTrustManager implements X509TrustManager {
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
    }

    /**
     * Server chains are checked only by the trust manager built from the supplied certificates.
     */
    private static class MyTrustManager implements X509TrustManager {
        private X509TrustManager defaultTrustManager;
        private X509TrustManager localTrustManager;

        public MyTrustManager(X509TrustManager localTrustManager) throws NoSuchAlgorithmException, KeyStoreException {
            this.localTrustManager = localTrustManager;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // A null chain is rejected with IllegalArgumentException rather than
            // CertificateException, so it is raised before the delegate is reached.
            if (chain == null) {
                throw new IllegalArgumentException("there were no certificates.");
            }

            //单向认证证书校验
            localTrustManager.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    /**
     * The check is delegated to HttpsURLConnection's default hostname verifier, so a host passes
     * only when that verifier accepts it.
     */
    public class UnSafeHostnameVerifier implements HostnameVerifier {

        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }

    /**
     * Returns the first X509TrustManager in the array, or null if there is none.
     */
    private static X509TrustManager chooseTrustManager(TrustManager[] trustManagers) {
        for (TrustManager trustManager : trustManagers) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        return null;
    }

    /**
     * A null or empty asset name, or any failure while opening the asset, falls back to the system
     * default trust store.
     */
    public static SSLParams getSslSocketFactory(String pemCertificatesAssetName) {
        try {
            if (!TextUtils.isEmpty(pemCertificatesAssetName)) {
                BaseApplication context = BaseApplication.get();
                AssetManager am = context.getAssets();
                InputStream inputStream = am.open(pemCertificatesAssetName);
                // The asset stream is closed inside prepareTrustManager, so it is not closed here.
                return getSslSocketFactory(new InputStream[]{inputStream}, null, null);
            }
        } catch (Exception e) {
            YXLog.e(TAG, e);
        }
        return getSslSocketFactory(null, null, null);
    }

    /**
     * Returns client key managers from a BKS key store that is unlocked with the same password for
     * the store and its keys, or null when no client key is to be used.
     */
    private static KeyManager[] prepareKeyManager(InputStream bksFile, String password) {
        try {
            // Either argument missing means no client certificate; every exception below is logged
            // and also ends in null.
            if (bksFile == null || password == null) return null;
            KeyStore clientKeyStore = KeyStore.getInstance("BKS");
            clientKeyStore.load(bksFile, password.toCharArray());
            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagerFactory.init(clientKeyStore, password.toCharArray());
            return keyManagerFactory.getKeyManagers();

        } catch (KeyStoreException e) {
            YXLog.e(TAG, e);
        } catch (NoSuchAlgorithmException e) {
            YXLog.e(TAG, e);
        } catch (UnrecoverableKeyException e) {
            YXLog.e(TAG, e);
        } catch (CertificateException e) {
            YXLog.e(TAG, e);
        } catch (IOException e) {
            YXLog.e(TAG, e);
        } catch (Exception e) {
            YXLog.e(TAG, e);
        }
        return null;
    }

    /**
     * 准备信任管理器，用于证书合法性校验
     *
     * @param certificates 证书文件
     * @return TrustManager[] 信任管理器
     */
    private static TrustManager[] prepareTrustManager(InputStream... certificates) {
        // Null or zero-length input returns null, which makes getSslSocketFactory fall back to
        // system trust.
        if (certificates == null || certificates.length <= 0) {
            return null;
        }
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            // Create a KeyStore containing our trusted CAs
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with a null stream creates an empty key store, which then holds only the
            // certificates added below.
            keyStore.load(null);

            int index = 0;
            for (InputStream certificate : certificates) {

                // Aliases are the stream positions, so two certificates are stored as "0" and "1".
                String certificateAlias = Integer.toString(index++);
                keyStore.setCertificateEntry(certificateAlias, certificateFactory.generateCertificate(certificate));

                try {
                    if (certificate != null)
                        certificate.close();
                } catch (IOException e) {

                }
            }

            //将证书存入信任管理器
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // The factory is initialized with this store alone, so its trust managers accept only
            // chains that lead to these certificates.
            trustManagerFactory.init(keyStore);
            return trustManagerFactory.getTrustManagers();

        } catch (NoSuchAlgorithmException e) {
            YXLog.e(TAG, e);
        } catch (CertificateException e) {
            YXLog.e(TAG, e);
        } catch (KeyStoreException e) {
            YXLog.e(TAG, e);
        } catch (Exception e) {
            YXLog.e(TAG, e);
        } finally {
            // Runs on success and on failure, so streams after a certificate that failed to parse
            // are closed too.
            for (InputStream certificate : certificates) {
                try {
                    if (certificate != null)
                        certificate.close();
                } catch (IOException e) {

                }
            }
        }
        // Reached only after a logged exception; the caller treats null as a request for the
        // system default trust store.
        return null;
    }

    /**
     * certificates picks pinned trust versus system trust, while bksFile and password together
     * pick client authentication; the same trust manager goes into both the context and the
     * result.
     */
    public static SSLParams getSslSocketFactory(InputStream[] certificates, InputStream bksFile, String password) {
        SSLParams sslParams = new SSLParams();
        try {
            TrustManager[] trustManagers = prepareTrustManager(certificates);
            KeyManager[] keyManagers = prepareKeyManager(bksFile, password);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            X509TrustManager trustManager;
            if (trustManagers != null) {//使用指定证书
                trustManager = new MyTrustManager(chooseTrustManager(trustManagers));
            } else {//使用系统默认证书
                TrustManagerFactory defaultFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // Initializing with a null KeyStore loads the platform's default CA certificates.
                defaultFactory.init((KeyStore) null);
                trustManager = chooseTrustManager(defaultFactory.getTrustManagers());
            }

            // Null key managers mean the context presents no client certificate; a null
            // SecureRandom uses the default source.
            sslContext.init(keyManagers, new TrustManager[]{trustManager}, null);
            sslParams.sSLSocketFactory = sslContext.getSocketFactory();
            sslParams.trustManager = trustManager;
            return sslParams;
        } catch (NoSuchAlgorithmException e) {
            // Checked setup failures become unchecked AssertionError, so callers need no try
            // block.
            throw new AssertionError(e);
        } catch (KeyManagementException e) {
            throw new AssertionError(e);
        } catch (KeyStoreException e) {
            throw new AssertionError(e);
        }
    }
}
