package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the Gaode box's discovery (a device on the phone's Wi-Fi): every "every" ms it announces each of its
 * DVRs (Store key "gaode": "dvrs", IPs of entries of "dvrs", which answer the CGI as WifiDvr) as one UDP datagram
 * {"GaoDeDVRIp":ip,"DVRType":name} to "to":"port" (60009, where GaoDeUDPSocketThread listens; "to" is 127.0.0.1 here,
 * where the app runs, or 255.255.255.255 as the box sends it on a network that passes broadcasts).
 */
final class GaodeBox {

    private GaodeBox() {
    }

    static void start(final Store store) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try (DatagramSocket socket = new DatagramSocket()) {
                    socket.setBroadcast(true);
                    while (true) {
                        JsonObject gaode;
                        synchronized (store) {
                            gaode = store.object("gaode").deepCopy();
                        }
                        if (gaode.has("dvrs")) {
                            InetAddress to = InetAddress.getByName(gaode.get("to").getAsString());
                            for (JsonElement ip : gaode.getAsJsonArray("dvrs")) {
                                byte[] datagram = announcement(store, ip.getAsString()).getBytes(StandardCharsets.UTF_8);
                                socket.send(new DatagramPacket(datagram, datagram.length, to, gaode.get("port").getAsInt()));
                            }
                        }
                        Thread.sleep(gaode.has("every") ? gaode.get("every").getAsLong() : 2000);
                    }
                } catch (IOException | InterruptedException e) {
                    // no network to announce on
                }
            }
        }, "standin-gaode");
        thread.setDaemon(true);
        thread.start();
    }

    private static String announcement(Store store, String ip) {
        JsonObject announcement = new JsonObject();
        announcement.addProperty("GaoDeDVRIp", ip);
        synchronized (store) {
            for (JsonElement e : store.list("dvrs")) {
                if (ip.equals(e.getAsJsonObject().get("ip").getAsString())) {
                    announcement.add("DVRType", e.getAsJsonObject().get("name"));
                }
            }
        }
        return announcement.toString();
    }
}
