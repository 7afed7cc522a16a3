// Stand-in setting (the app has none): the one place that reads where the stand-ins of stubs/server run, and points
// every backend host and every device address the code names at them. Off unless one of these is given:
//   -Dhzbox.server=host:port   the gateway for every http/https host the code names (including fixed server IPs)
//   -Dhzbox.devices=host:port  the gateway for the device addresses 192.168.x.x: http/https and raw sockets
// The constants in the code stay; a JVM-wide ProxySelector sends their requests to the gateway, and the JVM is made
// to trust the certificate authority that the gateway signs its TLS certificates with.
package standin;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class StandInSetting {

    private StandInSetting() {
    }

    /** Called once at the app's start (AApplication); does nothing while both properties are unset. */
    public static void apply() {
        final Proxy server = proxy(System.getProperty("hzbox.server"), Proxy.Type.HTTP);
        final Proxy devices = proxy(System.getProperty("hzbox.devices"), Proxy.Type.HTTP);
        if (server == null && devices == null) {
            return;
        }
        final Proxy devicesSocks = proxy(System.getProperty("hzbox.devices"), Proxy.Type.SOCKS);
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                String host = uri.getHost() == null ? "" : uri.getHost();
                boolean http = "http".equals(uri.getScheme()) || "https".equals(uri.getScheme());
                Proxy proxy = null;
                if (host.startsWith("192.168.")) {
                    proxy = http ? devices : devicesSocks;
                } else if (http && !host.equals("localhost") && !host.startsWith("127.")) {
                    proxy = server;
                }
                // Everything else, the gateway's own address included, goes direct (OkHttp's socket to the proxy
                // asks here too, as socket://127.0.0.1:port).
                return Collections.singletonList(proxy == null ? Proxy.NO_PROXY : proxy);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });
        trust((InetSocketAddress) (server != null ? server : devices).address());
    }

    private static Proxy proxy(String hostPort, Proxy.Type type) {
        if (hostPort == null || hostPort.isEmpty()) {
            return null;
        }
        int colon = hostPort.lastIndexOf(':');
        return new Proxy(type, InetSocketAddress.createUnresolved(hostPort.substring(0, colon),
                Integer.parseInt(hostPort.substring(colon + 1))));
    }

    /**
     * Fetches the gateway's CA certificate over plain HTTP and makes it the JVM's trust store: OkHttp reads the
     * javax.net.ssl.trustStore properties for every client it builds, HttpsURLConnection takes the default context.
     */
    private static void trust(InetSocketAddress gateway) {
        try {
            URL url = new URL("http://" + gateway.getHostString() + ":" + gateway.getPort() + "/standin/ca.crt");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection(Proxy.NO_PROXY);
            Certificate ca;
            try (InputStream in = connection.getInputStream()) {
                ca = CertificateFactory.getInstance("X.509").generateCertificate(in);
            }
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(null, null);
            store.setCertificateEntry("standin-ca", ca);
            File file = File.createTempFile("standin-trust", ".p12");
            file.deleteOnExit();
            try (OutputStream out = new FileOutputStream(file)) {
                store.store(out, "standin".toCharArray());
            }
            System.setProperty("javax.net.ssl.trustStore", file.getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStorePassword", "standin");
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init(store);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, factory.getTrustManagers(), null);
            SSLContext.setDefault(context);
            HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
        } catch (Exception e) {
            throw new IllegalStateException("stand-in gateway at " + gateway + " gave no certificate", e);
        }
    }
}
