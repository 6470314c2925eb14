/*
 * Builds TLS trust material from a certificate asset chosen by a source number and the current API
 * status, and offers OkHttp client helpers. The private chain runs openCrtSource into an X.509
 * Certificate and stores it as the only entry of an in-memory PKCS12 store from the BC provider.
 * That store initializes the default TrustManagerFactory, whose trust managers set up a TLS
 * SSLContext that trusts just that certificate.
 */
package com.renteto.parents.api.utils;

import android.content.Context;

import com.renteto.parents.api.Api;
import com.renteto.parents.api.ApiConfig;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class Security {
    final static String TAG = Security.class.getSimpleName();

    public static OkHttpClient createSecurityClient(int source) throws Exception {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        return builder.build();
    }

    /**
     * Null key managers mean the context presents no client certificate, and a null SecureRandom
     * lets the provider use its default source.
     */
    private static SSLSocketFactory generateSSLSocketFactory(int source) throws Exception {
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, generateTrustManagers(source), null);
        return sslContext.getSocketFactory();
    }


    private static TrustManager[] generateTrustManagers(int source) throws Exception {
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init(generateKeyStore(source));
        return trustManagerFactory.getTrustManagers();
    }


    /**
     * load(null, null) must run before setCertificateEntry because it initializes an empty
     * keystore, and entry calls on an unloaded store throw KeyStoreException. The certificate is
     * stored under the alias trust.
     */
    private static KeyStore generateKeyStore(int source) throws Exception {
        Certificate certificate = generateCertificateWithCrtSource(openCrtSource(source));
        KeyStore trustStore = KeyStore.getInstance("PKCS12", "BC");
        trustStore.load(null, null);
        trustStore.setCertificateEntry("trust", certificate);
        return trustStore;
    }

    private static Certificate generateCertificateWithCrtSource(InputStream source) throws Exception {
        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
        return certificateFactory.generateCertificate(source);
    }

    /**
     * Picks the asset name from source: 1 and any unlisted value use the lower-cased API status
     * name plus .crt, and 2 adds a fixed prefix. For example, a status named ABC with source 1
     * opens abc.crt. The stream is returned open for the caller to read. An IOException is only
     * printed, and null is returned.
     */
    private static InputStream openCrtSource(int source) {
        InputStream in = null;
        Context context = ApiConfig.context;
        try {
            switch (source) {
                case 1:
                    in = context.getAssets().open(Api.apiStatus.name().toLowerCase() + ".crt");
                    break;
                case 2:
                    in = context.getAssets().open("xiaohe_" + Api.apiStatus.name().toLowerCase() + ".crt");
                    break;
                default:
                    in = context.getAssets().open(Api.apiStatus.name().toLowerCase() + ".crt");
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return in;
    }

    /**
     * init the ssl verification with the platform default trust managers
     */
    public static void initWithIgnoreSSLVerification(OkHttpClient client) throws Exception {
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // Casting null to KeyStore selects the init(KeyStore) overload, and a null store makes the
        // factory load the platform's default trusted certificates.
        trustManagerFactory.init((KeyStore) null);
        TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
        SSLContext sc = SSLContext.getInstance("TLS");
        sc.init(null, trustManagers, new SecureRandom());
        SSLSocketFactory sslSocketFactory = sc.getSocketFactory();
        OkHttpClient.Builder builder = client.newBuilder();
        builder.sslSocketFactory(sslSocketFactory);
    }
}
