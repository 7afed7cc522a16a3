package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the car box (a device on the phone's Wi-Fi, 192.168.43.1), its two socket services:
 * <ul>
 * <li>the command socket (port 12345, SocketClientDemo): one JSON line {"cmd":..,"params":[..]} in, one line
 * {"cmd":..,"result":..} out. get_X reads and set_X (or X for the switches) writes the Store key "box", whose names
 * are the commands' own (volume, edog_mode, fm_freq, ...); what is set is read back.</li>
 * <li>the app link (port 1211, AppService's BoxSocketThread): ONLINE/OFFLINE lines and {"cmd":"net"|"ota",...}; on
 * ONLINE the box pushes its info ({"type":"box"}) and its last OBD report ({"type":"odb_report"}), and an ota
 * command is answered with download progress pushes ({"type":"msg"}).</li>
 * </ul>
 */
final class CarBox {

    /** set_volume takes the app's 0..15 level; get_volume answers in percent */
    private static final int MAX_LEVEL = 15;

    private final Store mStore;
    private final Gson mGson = new Gson();
    private final ServerSocket mCommands;
    private final ServerSocket mLink;

    private CarBox(Store store) throws IOException {
        mStore = store;
        mCommands = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        mLink = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    }

    /** Starts both services on free loopback ports, which the gateway's SOCKS side reaches as the box's. */
    static void start(Store store) {
        JsonElement ip;
        synchronized (store) {
            ip = store.object("box").get("ip");
        }
        if (ip == null) {
            return;
        }
        final CarBox box;
        try {
            box = new CarBox(store);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Gateway.forward(ip.getAsString(), 12345, box.mCommands.getLocalPort());
        Gateway.forward(ip.getAsString(), 1211, box.mLink.getLocalPort());
        daemon(new Runnable() {
            @Override
            public void run() {
                box.accept(box.mCommands, false);
            }
        });
        daemon(new Runnable() {
            @Override
            public void run() {
                box.accept(box.mLink, true);
            }
        });
    }

    private static void daemon(Runnable runnable) {
        Thread thread = new Thread(runnable, "standin-carbox");
        thread.setDaemon(true);
        thread.start();
    }

    private void accept(ServerSocket server, final boolean link) {
        while (!server.isClosed()) {
            try {
                final Socket socket = server.accept();
                daemon(new Runnable() {
                    @Override
                    public void run() {
                        serve(socket, link);
                    }
                });
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket, boolean link) {
        try (Socket s = socket) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            OutputStream out = s.getOutputStream();
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                line = line.trim();
                if (line.isEmpty()) {
                    continue;
                }
                if (link) {
                    link(line, out);
                } else {
                    JsonObject command = new JsonParser().parse(line).getAsJsonObject();
                    JsonObject reply = new JsonObject();
                    reply.addProperty("cmd", command.get("cmd").getAsString());
                    synchronized (mStore) {
                        reply.add("result", answer(command.get("cmd").getAsString(),
                                command.has("params") ? command.getAsJsonArray("params") : new JsonArray()));
                    }
                    write(out, mGson.toJson(reply));
                }
            }
        } catch (IOException e) {
            // the app closed the link
        }
    }

    private static void write(OutputStream out, String line) throws IOException {
        synchronized (out) {
            out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
        }
    }

    private JsonElement answer(String cmd, JsonArray params) {
        JsonObject box = mStore.object("box");
        String param = params.size() > 0 ? params.get(0).getAsString() : null;
        switch (cmd) {
            case "get_box_version":
                JsonObject version = new JsonObject();
                version.add("curVersion", box.get("box_version"));
                return new JsonPrimitive(version.toString());
            case "get_ssid":
                return new JsonPrimitive(box.get("ssid").getAsString() + "," + box.get("password").getAsString());
            case "set_ssid_pwd":
                box.addProperty("ssid", param);
                box.addProperty("password", params.get(1).getAsString());
                return new JsonPrimitive(true);
            case "set_volume":
                box.addProperty("volume", (Integer.parseInt(param) * 100 + MAX_LEVEL - 1) / MAX_LEVEL);
                return new JsonPrimitive(box.get("volume").getAsInt() * MAX_LEVEL / 100);
            case "get_jd_auth":
                // the app clears the token by sending the text "null"
                String token = box.has("jd_auth") ? box.get("jd_auth").getAsString() : "";
                return new JsonPrimitive(!token.isEmpty() && !"null".equals(token));
            case "set_time":
                box.addProperty("clockOffset", Long.parseLong(param) - System.currentTimeMillis());
                return new JsonPrimitive(true);
            case "get_time":
                return new JsonPrimitive(System.currentTimeMillis()
                        + (box.has("clockOffset") ? box.get("clockOffset").getAsLong() : 0));
            case "get_iot_clients":
                return clients(box);
            case "bind_device":
                JsonArray bound = new JsonArray();
                bound.add(box.get("product_key"));
                bound.add(box.get("device_name"));
                if (box.get("net_type").getAsInt() == 0) {
                    bound.add("offline");
                }
                return bound;
            case "heart_beat":
            case "cmd_confirm_update":
                return new JsonPrimitive(true);
            default:
                String key = cmd.startsWith("get_") || cmd.startsWith("set_") ? cmd.substring(4)
                        : "enable_fm".equals(cmd) ? "fm_enable" : cmd;
                if (param != null) {
                    box.add(key, box.has(key) ? typed(box.get(key), param) : new JsonPrimitive(param));
                }
                return box.get(key);
        }
    }

    /** A parameter (always a string) stored as the kind of value the key already holds. */
    private static JsonElement typed(JsonElement old, String param) {
        JsonPrimitive p = old.getAsJsonPrimitive();
        if (p.isBoolean()) {
            return new JsonPrimitive("1".equals(param) || "true".equalsIgnoreCase(param));
        }
        return p.isNumber() ? new JsonPrimitive(new BigDecimal(param)) : new JsonPrimitive(param);
    }

    /** The DVRs on the box's hotspot, as DvrDeviceEntity: those of "dvrs" whose station SSID is the box's. */
    private JsonArray clients(JsonObject box) {
        JsonArray clients = new JsonArray();
        for (JsonElement e : mStore.list("dvrs")) {
            JsonObject dvr = e.getAsJsonObject();
            if (dvr.has("sta") && dvr.get("sta").getAsString().equals(box.get("ssid").getAsString())) {
                JsonObject client = new JsonObject();
                client.add("dvrname", dvr.get("name"));
                client.add("ipAddressString", dvr.get("ip"));
                client.add("macAddress", dvr.get("mac"));
                client.add("model", dvr.get("model"));
                client.addProperty("online", true);
                client.addProperty("selected", dvr.get("mac").equals(box.get("selected_device_mac")));
                clients.add(client);
            }
        }
        return clients;
    }

    private void link(String line, final OutputStream out) throws IOException {
        JsonObject box;
        synchronized (mStore) {
            box = mStore.object("box").deepCopy();
        }
        if ("ONLINE".equals(line)) {
            JsonObject info = new JsonObject();
            info.add("dev_obd", box.get("dev_obd"));
            write(out, push("box", info.toString()));
            if (box.has("obd")) {
                JsonObject obd = box.getAsJsonObject("obd");
                JsonObject report = new JsonObject();
                report.addProperty("type", "odb_report");
                report.add("content", obd.get("report"));
                report.add("data", obd.get("parking"));
                report.add("info", obd.get("fault"));
                report.add("imei", box.get("imei"));
                report.add("vin", obd.get("vin"));
                write(out, report.toString());
            }
        } else if (line.startsWith("{")) {
            JsonObject command = new JsonParser().parse(line).getAsJsonObject();
            String cmd = command.get("cmd").getAsString();
            synchronized (mStore) {
                mStore.object("box").add(cmd, command.get("value"));
            }
            if ("ota".equals(cmd)) {
                ota(out);
            }
        }
    }

    private static String push(String type, String content) {
        JsonObject push = new JsonObject();
        push.addProperty("type", type);
        push.addProperty("content", content);
        return push.toString();
    }

    /** The box downloads the package it was sent, reporting each fifth of it. */
    private static void ota(final OutputStream out) {
        daemon(new Runnable() {
            @Override
            public void run() {
                try {
                    for (int percent = 0; percent <= 100; percent += 20) {
                        JsonObject msg = new JsonObject();
                        msg.addProperty("msg", "download ota progress");
                        msg.addProperty("value", "download " + percent);
                        write(out, push("msg", msg.toString()));
                        Thread.sleep(200);
                    }
                } catch (IOException | InterruptedException e) {
                    // the app closed the link
                }
            }
        });
    }
}
