package standin;

import com.google.gson.JsonObject;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

/**
 * Stand-in for the A50 DVR's network side (a device on the phone's Wi-Fi at the Store key "a50"'s "ip"): HTTP port
 * 9000 serves the files of its SD card folder ("files"; by default CARD, this run's own, which the A50 client library's
 * Robolectric stand-in, ShadowAVAPIs, writes to), and TCP port 9002 streams frames after the client's "SZBZ" hello: a
 * 32-byte header (payload length at 4, frame number at 12, time stamp at 16, frame type at 25, record state at 27: 111
 * while "recording") and a payload. There is no sensor: each payload is an empty H.264 slice. ShadowAVAPIs starts and
 * stops the recording of the A50 started last through recording() and record().
 */
public final class A50Device implements Route {

    private static final int FRAME_MS = 66;
    /** The SD card of this run: a new, empty folder, gone when the JVM ends. */
    public static final File CARD = newCard();
    private static A50Device sLast;

    private final Store mStore;
    private final ServerSocket mFrames;

    private A50Device(Store store) throws IOException {
        mStore = store;
        mFrames = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    }

    /** Starts the frame service on a free loopback port, which the gateway's SOCKS side reaches as the A50's 9002. */
    static A50Device start(Store store) {
        final A50Device a50;
        try {
            a50 = new A50Device(store);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        sLast = a50;
        if (a50.state().has("ip")) {
            Gateway.forward(a50.state().get("ip").getAsString(), 9002, a50.mFrames.getLocalPort());
        }
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                a50.accept();
            }
        }, "standin-a50");
        thread.setDaemon(true);
        thread.start();
        return a50;
    }

    private JsonObject state() {
        synchronized (mStore) {
            return mStore.object("a50").deepCopy();
        }
    }

    private Path card() {
        JsonObject a50 = state();
        return (a50.has("files") ? new File(a50.get("files").getAsString()) : CARD).toPath();
    }

    private static File newCard() {
        try {
            final Path card = Files.createTempDirectory("a50-sdcard");
            Runtime.getRuntime().addShutdownHook(new Thread(new Runnable() {
                @Override
                public void run() {
                    try (Stream<Path> files = Files.walk(card)) {
                        files.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
                    } catch (IOException e) {
                        // nothing left to remove
                    }
                }
            }));
            return card.toFile();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Whether the A50 started last records. */
    public static boolean recording() {
        return sLast.isRecording();
    }

    private boolean isRecording() {
        JsonObject a50 = state();
        return a50.has("recording") && a50.get("recording").getAsBoolean();
    }

    /** Starts or stops the recording of the A50 started last. */
    public static void record(boolean on) {
        synchronized (sLast.mStore) {
            sLast.mStore.object("a50").addProperty("recording", on);
        }
    }

    @Override
    public Reply handle(Request r) throws Exception {
        JsonObject a50 = state();
        if (!a50.has("ip") || !r.host.equals(a50.get("ip").getAsString()) || r.port != 9000) {
            return null;
        }
        Path card = card();
        Path file = card.resolve(URLDecoder.decode(r.path, "UTF-8").substring(1)).normalize();
        if (file.startsWith(card) && Files.isRegularFile(file)) {
            return new Reply(200, "application/octet-stream", Files.readAllBytes(file));
        }
        return Reply.notFound();
    }

    private void accept() {
        while (!mFrames.isClosed()) {
            try {
                final Socket socket = mFrames.accept();
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        stream(socket);
                    }
                }, "standin-a50-frames");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void stream(Socket socket) {
        try (Socket s = socket) {
            byte[] hello = new byte[8];
            new DataInputStream(s.getInputStream()).readFully(hello);
            if (hello[0] != 'S' || hello[1] != 'Z' || hello[2] != 'B' || hello[3] != 'Z') {
                return;
            }
            OutputStream out = s.getOutputStream();
            long start = System.currentTimeMillis();
            for (int frame = 0; ; frame++) {
                // an IDR slice each second, P slices between
                byte[] payload = {0, 0, 0, 1, (byte) (frame % 15 == 0 ? 0x65 : 0x41), (byte) 0x88};
                boolean recording = isRecording();
                ByteBuffer head = ByteBuffer.allocate(32).order(ByteOrder.LITTLE_ENDIAN);
                head.put(new byte[]{'S', 'Z', 'B', 'Z'}).putInt(4, payload.length).putInt(12, frame)
                        .putLong(16, System.currentTimeMillis() - start).put(25, (byte) 1)
                        .put(27, (byte) (recording ? 111 : 0));
                out.write(head.array());
                out.write(payload);
                out.flush();
                Thread.sleep(FRAME_MS);
            }
        } catch (IOException | InterruptedException e) {
            // the app closed the stream
        }
    }
}
