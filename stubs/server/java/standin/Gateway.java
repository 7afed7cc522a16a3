/*
 * Listens on loopback only and tells a SOCKS5 greeting from HTTP by its first byte (5), so unlike
 * a general proxy it never reaches a real remote host: HTTP and intercepted HTTPS requests are
 * answered from the routes, and a SOCKS CONNECT reaches only a host and port registered through
 * forward.
 */
package standin;

import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.x509.X509V3CertificateGenerator;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.security.auth.x500.X500Principal;

/**
 * The stand-in gateway: the one port on this machine that the app's traffic reaches when StandInSetting is on.
 * <ul>
 * <li>HTTP proxy: absolute-URI requests, plain requests with a Host header, and CONNECT, whose TLS it ends itself with a
 * certificate for the named host signed by its own CA (made at start, served at GET /standin/ca.crt), then the same
 * dispatch. Each request becomes a {@link Request} that {@link Parts#routes} answer in order; no answer is a 404.</li>
 * <li>SOCKS5 proxy, for raw TCP to device addresses: a device stand-in listening on a local port registers it with
 * {@code Gateway.forward("192.168.43.1", 1211, localPort)} (e.g. from its part's code in Parts.routes, which runs at
 * each gateway start); a SOCKS CONNECT to that host and port is then piped to 127.0.0.1:localPort. An address that
 * nothing registered is refused.</li>
 * </ul>
 */
public final class Gateway {

    private static final Map<String, Integer> FORWARDS = new ConcurrentHashMap<>();

    private final ServerSocket mServer;
    private final List<Route> mRoutes;
    /** One CA per class loader, so clients that trusted an earlier gateway in this JVM trust the next one too. */
    private static KeyPair sCaKeys;
    private static X509Certificate sCa;
    private final Map<String, SSLContext> mContexts = new ConcurrentHashMap<>();

    /** Raw TCP through the SOCKS side to host:port (as the app names it) goes to 127.0.0.1:localPort. */
    public static void forward(String host, int port, int localPort) {
        FORWARDS.put(host + ":" + port, localPort);
    }

    private Gateway(Store store, int port) throws Exception {
        synchronized (Gateway.class) {
            if (sCa == null) {
                sCaKeys = newKeys();
                sCa = certificate("stand-in CA", null, sCaKeys, sCaKeys);
            }
        }
        mServer = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        mRoutes = Parts.routes(store);
    }

    /** Starts a gateway on port (0: any free port) that answers from store. */
    public static Gateway start(Store store, int port) throws Exception {
        final Gateway gateway = new Gateway(store, port);
        daemon(new Runnable() {
            @Override
            public void run() {
                gateway.accept();
            }
        });
        return gateway;
    }

    public int port() {
        return mServer.getLocalPort();
    }

    private static void daemon(Runnable runnable) {
        Thread thread = new Thread(runnable, "standin-gateway");
        thread.setDaemon(true);
        thread.start();
    }

    private void accept() {
        while (!mServer.isClosed()) {
            try {
                final Socket socket = mServer.accept();
                daemon(new Runnable() {
                    @Override
                    public void run() {
                        serve(socket);
                    }
                });
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try {
            PushbackInputStream in = new PushbackInputStream(socket.getInputStream());
            int first = in.read();
            if (first < 0) {
                return;
            }
            in.unread(first);
            if (first == 5) {
                socks(socket, in);
            } else {
                http(in, socket.getOutputStream(), null, 80, socket);
            }
        } catch (IOException e) {
            // the client went away
        } finally {
            close(socket);
        }
    }

    // ---- HTTP ----

    private void http(InputStream in, OutputStream out, String tunnelHost, int tunnelPort, Socket socket)
            throws IOException {
        while (true) {
            String line = readLine(in);
            if (line == null) {
                return;
            }
            if (line.isEmpty()) {
                continue;
            }
            String[] parts = line.split(" ");
            Map<String, String> headers = new LinkedHashMap<>();
            for (String h = readLine(in); h != null && !h.isEmpty(); h = readLine(in)) {
                int colon = h.indexOf(':');
                // A header name that appears twice keeps only its last value here, whereas HTTP
                // lets repeated fields of one name combine into a comma-separated list.
                headers.put(h.substring(0, colon).trim().toLowerCase(), h.substring(colon + 1).trim());
            }
            if ("CONNECT".equals(parts[0])) {
                int colon = parts[1].lastIndexOf(':');
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                String host = parts[1].substring(0, colon);
                int port = Integer.parseInt(parts[1].substring(colon + 1));
                // (the form every provider has, Robolectric's Conscrypt included)
                SSLSocket tls = (SSLSocket) context(host).getSocketFactory().createSocket(socket, host, port, true);
                tls.setUseClientMode(false);
                http(tls.getInputStream(), tls.getOutputStream(), host, port, tls);
                return;
            }
            byte[] body = body(in, headers);
            // The target is taken apart by hand: clients leave characters such as { } in queries unescaped.
            String target = parts[1];
            String host = tunnelHost;
            int port = tunnelPort;
            String authority = tunnelHost == null ? headers.get("host") : null;
            if (target.startsWith("http://") || target.startsWith("https://")) {
                int start = target.indexOf("//") + 2;
                int slash = target.indexOf('/', start);
                authority = target.substring(start, slash < 0 ? target.length() : slash);
                port = target.startsWith("https") ? 443 : 80;
                target = slash < 0 ? "/" : target.substring(slash);
            }
            if (authority != null) {
                int colon = authority.lastIndexOf(':');
                host = colon < 0 ? authority : authority.substring(0, colon);
                port = colon < 0 ? port : Integer.parseInt(authority.substring(colon + 1));
            }
            int question = target.indexOf('?');
            Reply reply = dispatch(new Request(parts[0], host, port, question < 0 ? target : target.substring(0, question),
                    question < 0 ? null : target.substring(question + 1), headers, body));
            String head = "HTTP/1.1 " + reply.status + " " + (reply.status < 400 ? "OK" : "Error") + "\r\n"
                    + "Content-Type: " + reply.contentType + "\r\nContent-Length: " + reply.body.length + "\r\n\r\n";
            out.write(head.getBytes(StandardCharsets.ISO_8859_1));
            if (!"HEAD".equals(parts[0])) {
                out.write(reply.body);
            }
            out.flush();
            if ("close".equalsIgnoreCase(headers.get("connection")) || line.endsWith("HTTP/1.0")) {
                return;
            }
        }
    }

    private Reply dispatch(Request request) {
        try {
            if ("/standin/ca.crt".equals(request.path)) {
                return new Reply(200, "application/x-pem-file", pem(sCa));
            }
            for (Route route : mRoutes) {
                Reply reply = route.handle(request);
                if (reply != null) {
                    return reply;
                }
            }
            return Reply.notFound();
        } catch (Exception e) {
            e.printStackTrace();
            return new Reply(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static byte[] body(InputStream in, Map<String, String> headers) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            for (int size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16); size > 0;
                 size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) {
                copy(in, body, size);
                readLine(in);
            }
            for (String trailer = readLine(in); trailer != null && !trailer.isEmpty(); trailer = readLine(in)) {
                // trailers are not used
            }
        } else if (headers.containsKey("content-length")) {
            copy(in, body, Long.parseLong(headers.get("content-length")));
        }
        return body.toByteArray();
    }

    private static void copy(InputStream in, OutputStream out, long length) throws IOException {
        byte[] buffer = new byte[8192];
        while (length > 0) {
            int n = in.read(buffer, 0, (int) Math.min(buffer.length, length));
            if (n < 0) {
                throw new EOFException();
            }
            out.write(buffer, 0, n);
            length -= n;
        }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) {
                return line.length() == 0 ? null : line.toString();
            }
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.toString();
    }

    // ---- SOCKS5 (RFC 1928, no authentication, CONNECT only) ----

    private void socks(Socket socket, InputStream in) throws IOException {
        OutputStream out = socket.getOutputStream();
        in.read();
        // RFC 1928 has the server pick one of the offered methods and answer 0xFF when none is
        // acceptable; this stub reads the offered list, ignores it and always answers method 0 (no
        // authentication). It also never checks the version byte skipped just above.
        byte[] methods = new byte[in.read()];
        readFully(in, methods);
        out.write(new byte[]{5, 0});
        byte[] head = new byte[4];
        readFully(in, head);
        String host;
        if (head[3] == 3) {
            byte[] name = new byte[in.read()];
            readFully(in, name);
            host = new String(name, StandardCharsets.ISO_8859_1);
        } else {
            byte[] address = new byte[head[3] == 1 ? 4 : 16];
            readFully(in, address);
            host = InetAddress.getByAddress(address).getHostAddress();
        }
        int port = (in.read() << 8) | in.read();
        Integer local = FORWARDS.get(host + ":" + port);
        // RFC 1928 answers an unsupported command such as BIND or UDP ASSOCIATE with reply code 7;
        // here any command other than CONNECT gets code 5 (connection refused), the same reply as
        // an address nothing registered.
        if (head[1] != 1 || local == null) {
            out.write(new byte[]{5, 5, 0, 1, 0, 0, 0, 0, 0, 0});
            return;
        }
        final Socket device = new Socket(InetAddress.getLoopbackAddress(), local);
        out.write(new byte[]{5, 0, 0, 1, 0, 0, 0, 0, 0, 0});
        out.flush();
        final InputStream fromDevice = device.getInputStream();
        final OutputStream toApp = out;
        daemon(new Runnable() {
            @Override
            public void run() {
                pipe(fromDevice, toApp);
                close(device);
            }
        });
        pipe(in, device.getOutputStream());
        close(device);
    }

    private static void pipe(InputStream in, OutputStream out) {
        byte[] buffer = new byte[8192];
        try {
            for (int n = in.read(buffer); n >= 0; n = in.read(buffer)) {
                out.write(buffer, 0, n);
                out.flush();
            }
        } catch (IOException e) {
            // one side closed
        }
    }

    private static void readFully(InputStream in, byte[] bytes) throws IOException {
        for (int off = 0; off < bytes.length; ) {
            int n = in.read(bytes, off, bytes.length - off);
            if (n < 0) {
                throw new EOFException();
            }
            off += n;
        }
    }

    private static void close(Socket socket) {
        try {
            socket.close();
        } catch (IOException e) {
            // already closed
        }
    }

    // ---- certificates ----

    private SSLContext context(String host) {
        SSLContext context = mContexts.get(host);
        if (context == null) {
            try {
                KeyPair keys = newKeys();
                KeyStore store = KeyStore.getInstance("PKCS12");
                store.load(null, null);
                store.setKeyEntry(host, keys.getPrivate(), new char[0],
                        new X509Certificate[]{certificate(host, host, keys, sCaKeys), sCa});
                KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                factory.init(store, new char[0]);
                context = SSLContext.getInstance("TLS");
                context.init(factory.getKeyManagers(), null, null);
                mContexts.put(host, context);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return context;
    }

    private static KeyPair newKeys() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        return generator.generateKeyPair();
    }

    /** A certificate for host (null: the CA itself), signed with the CA's keys. */
    @SuppressWarnings("deprecation")
    private static X509Certificate certificate(String name, String host, KeyPair keys, KeyPair caKeys) throws Exception {
        X509V3CertificateGenerator generator = new X509V3CertificateGenerator();
        generator.setSerialNumber(BigInteger.valueOf(System.nanoTime()));
        generator.setIssuerDN(new X500Principal("CN=stand-in CA"));
        generator.setSubjectDN(new X500Principal("CN=" + name));
        generator.setNotBefore(new Date(System.currentTimeMillis() - 86400000L));
        generator.setNotAfter(new Date(System.currentTimeMillis() + 365 * 86400000L));
        generator.setPublicKey(keys.getPublic());
        generator.setSignatureAlgorithm("SHA256WithRSA");
        if (host == null) {
            generator.addExtension(Extension.basicConstraints, true, new BasicConstraints(true));
        } else {
            boolean ip = host.matches("[0-9.]+");
            generator.addExtension(Extension.subjectAlternativeName, false,
                    new GeneralNames(new GeneralName(ip ? GeneralName.iPAddress : GeneralName.dNSName, host)));
        }
        return generator.generate(caKeys.getPrivate());
    }

    private static byte[] pem(X509Certificate certificate) throws Exception {
        return ("-----BEGIN CERTIFICATE-----\n" + Base64.getMimeEncoder().encodeToString(certificate.getEncoded())
                + "\n-----END CERTIFICATE-----\n").getBytes(StandardCharsets.US_ASCII);
    }
}
