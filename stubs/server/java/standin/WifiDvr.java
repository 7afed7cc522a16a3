/*
 * Imitates the HTTP side of Wi-Fi dashcams inside the test JVM: unlike a real DVR, no camera,
 * firmware or radio is involved, and each command only reads or changes that DVR's entry in the
 * Store or the files of its temporary card folder.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

/**
 * Stand-in for the Wi-Fi DVRs (A60, SG09, F5, W200 ... and the Gaode box's DVR), devices on the phone's Wi-Fi: the
 * HTTP CGI /cgi-bin/Config.cgi (get, set, dir, del, duration), the menu /cammenu.xml, the firmware uploads
 * (/cgi-bin/FWupload.cgi, /action/upload, /cgi-bin/upload.cgi) and file downloads by path. Each DVR of the Store key
 * "dvrs" answers at its "ip"; its SD card starts as a copy of its "files" folder (DIR/F front, DIR/R rear lens), and
 * what the app sets is kept in its entry. Answers are "0\nOK\n" plus "key=value" lines, or "709\n?".
 */
final class WifiDvr implements Route {

    private static final String OK = "0\nOK\n";
    private static final String FAIL = "709\n?";
    private static final String[] UPLOADS = {"/cgi-bin/FWupload.cgi", "/action/upload", "/cgi-bin/upload.cgi"};

    private final Store mStore;
    private final Map<String, Path> mCards = new HashMap<>();
    private final Map<String, JsonObject> mFactory = new HashMap<>();

    WifiDvr(Store store) {
        mStore = store;
    }

    @Override
    public Reply handle(Request r) throws Exception {
        synchronized (mStore) {
            JsonObject dvr = find(r.host);
            if (dvr == null || r.port != 80) {
                return null;
            }
            Path card = card(dvr);
            if ("/cgi-bin/Config.cgi".equals(r.path)) {
                return Reply.text(cgi(dvr, card, pairs(r.rawQuery)));
            }
            if ("/cammenu.xml".equals(r.path)) {
                return new Reply(200, "text/xml", menuXml(dvr).getBytes(StandardCharsets.UTF_8));
            }
            for (String upload : UPLOADS) {
                if (upload.equals(r.path) && "POST".equals(r.method)) {
                    return upload(dvr, r);
                }
            }
            Path file = card.resolve(URLDecoder.decode(r.path, "UTF-8").substring(1)).normalize();
            if (file.startsWith(card) && Files.isRegularFile(file)) {
                return new Reply(200, "application/octet-stream", Files.readAllBytes(file));
            }
            return Reply.notFound();
        }
    }

    private JsonObject find(String host) {
        for (JsonElement e : mStore.list("dvrs")) {
            if (host.equals(e.getAsJsonObject().get("ip").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The DVR's SD card: a copy of its files folder, made on its first request. */
    private Path card(JsonObject dvr) throws IOException {
        String mac = dvr.get("mac").getAsString();
        Path card = mCards.get(mac);
        if (card == null) {
            card = Files.createTempDirectory("dvr-sd");
            card.toFile().deleteOnExit();
            Path from = new File(dvr.get("files").getAsString()).toPath();
            try (Stream<Path> files = Files.walk(from)) {
                for (Path f : (Iterable<Path>) files::iterator) {
                    Path to = card.resolve(from.relativize(f).toString());
                    if (Files.isDirectory(f)) {
                        Files.createDirectories(to);
                    } else {
                        Files.copy(f, to, StandardCopyOption.COPY_ATTRIBUTES);
                    }
                }
            }
            mCards.put(mac, card);
            mFactory.put(mac, dvr.getAsJsonObject("settings").deepCopy());
        }
        return card;
    }

    /** name=value pairs of the query in their order (property and value repeat). */
    private static List<String[]> pairs(String query) throws IOException {
        List<String[]> pairs = new ArrayList<>();
        for (String pair : query.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                pairs.add(new String[]{pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), "UTF-8")});
            }
        }
        return pairs;
    }

    private static String param(List<String[]> pairs, String name) {
        for (String[] p : pairs) {
            if (p[0].equals(name)) {
                return p[1];
            }
        }
        return "";
    }

    private String cgi(JsonObject dvr, Path card, List<String[]> pairs) throws IOException {
        String action = param(pairs, "action");
        String property = param(pairs, "property");
        switch (action) {
            case "get":
                return get(dvr, pairs);
            case "set":
                StringBuilder answer = new StringBuilder();
                for (int i = 0; i + 1 < pairs.size(); i++) {
                    if ("property".equals(pairs.get(i)[0]) && "value".equals(pairs.get(i + 1)[0])) {
                        if (!set(dvr, card, pairs.get(i)[1], pairs.get(i + 1)[1])) {
                            return FAIL;
                        }
                        answer.append(OK);
                    }
                }
                return answer.length() == 0 ? FAIL : answer.toString();
            case "dir":
                return dir(card, property, param(pairs, "format"), Integer.parseInt(param(pairs, "count")),
                        Integer.parseInt(param(pairs, "from")), "1".equals(param(pairs, "camid")) ? "R" : "F");
            case "del":
                return Files.deleteIfExists(file(card, property)) ? OK : FAIL;
            case "duration":
                long ms = durationMs(file(card, property));
                return ms < 0 ? FAIL : ms + "\n";
            default:
                return FAIL;
        }
    }

    private static Path file(Path card, String name) {
        Path file = card.resolve(name.startsWith("/") ? name.substring(1) : name).normalize();
        return file.startsWith(card) ? file : card.resolve("none");
    }

    /** Every readable property of the DVR now, under the names the CGI gives them. */
    private static Map<String, String> properties(JsonObject dvr) {
        Map<String, String> p = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : dvr.getAsJsonObject("settings").entrySet()) {
            p.put("Camera.Menu." + e.getKey(), e.getValue().getAsString());
        }
        for (Map.Entry<String, JsonElement> e : dvr.getAsJsonObject("sd").entrySet()) {
            p.put("Camera.SD." + e.getKey(), e.getValue().getAsString());
        }
        p.put("Camera.Preview.MJPEG.status.record", dvr.get("record").getAsString());
        p.put("Camera.Preview.MJPEG.status.mode", "Video");
        p.put("Camera.Preview.MJPEG.status.MovieAudio", dvr.getAsJsonObject("settings").get("MovieAudio").getAsString());
        String[] clock = new SimpleDateFormat("yyyy M d H m s").format(new Date(now(dvr))).split(" ");
        String[] fields = {"year", "month", "day", "hour", "minute", "second"};
        for (int i = 0; i < fields.length; i++) {
            p.put("Camera.Preview.MJPEG.TimeStamp." + fields[i], clock[i]);
        }
        p.put("Camera.Preview.MJPEG.TimeStamp.mode", dvr.get("model").getAsString());
        p.put("Camera.Preview.RTSP.av", dvr.get("rtsp").getAsString());
        p.put("Camera.Preview.Source.Total", dvr.get("lenses").getAsString());
        p.put("Camera.Preview.Source.Camid", dvr.get("camid").getAsString());
        return p;
    }

    private static String get(JsonObject dvr, List<String[]> pairs) {
        Map<String, String> all = properties(dvr);
        StringBuilder lines = new StringBuilder();
        for (String[] pair : pairs) {
            if (!"property".equals(pair[0])) {
                continue;
            }
            boolean group = pair[1].endsWith(".*");
            String asked = group ? pair[1].substring(0, pair[1].length() - 1) : pair[1];
            for (Map.Entry<String, String> e : all.entrySet()) {
                if (group ? e.getKey().startsWith(asked) : e.getKey().equalsIgnoreCase(asked)) {
                    lines.append(e.getKey()).append('=').append(e.getValue()).append('\n');
                }
            }
        }
        return lines.length() == 0 ? FAIL : OK + lines;
    }

    private boolean set(JsonObject dvr, Path card, String property, String value) throws IOException {
        switch (property) {
            case "Video":
                if ("capture".equals(value)) {
                    return snapshot(dvr, card);
                }
                if ("record".equals(value)) {
                    // Only the stored status flips between Recording and Standby; unlike a real
                    // DVR, no clip is ever written, so the card holds just the copied files and
                    // the photos that snapshot makes.
                    dvr.addProperty("record", "Recording".equals(dvr.get("record").getAsString()) ? "Standby" : "Recording");
                }
                return "record".equals(value) || "rec_short".equals(value);
            case "Camera.Preview.Source.Camid":
                if (!"front".equals(value) && !("rear".equals(value) && dvr.get("lenses").getAsInt() > 1)) {
                    return false;
                }
                dvr.addProperty("camid", value);
                return true;
            case "TimeSettings":
                try {
                    dvr.addProperty("clockOffset",
                            new SimpleDateFormat("yyyy$MM$dd$HH$mm$ss$").parse(value).getTime() - System.currentTimeMillis());
                    return true;
                } catch (ParseException e) {
                    return false;
                }
            case "FWupdate":
                // the update starts only in update mode, after a firmware file was uploaded
                boolean ready = dvr.has("fwupdate") && "ready".equals(dvr.get("fwupdate").getAsString());
                if ("start".equals(value) && !(ready && dvr.has("uploads"))) {
                    return false;
                }
                // Nothing is flashed, unlike on a real DVR: "start" is only stored, and the
                // uploaded firmware stays as base64 entries under "uploads".
                dvr.addProperty("fwupdate", value);
                return true;
            case "FactoryReset":
                dvr.add("settings", mFactory.get(dvr.get("mac").getAsString()).deepCopy());
                return true;
            case "SD0":
                try (Stream<Path> files = Files.walk(card)) {
                    for (Path f : (Iterable<Path>) files::iterator) {
                        if (Files.isRegularFile(f)) {
                            Files.delete(f);
                        }
                    }
                }
                return true;
            case "Net.Dev.1.Mode":
            case "Net.WIFI_STA.AP.SSID":
            case "Net.WIFI_STA.AP.CryptoKey":
                dvr.addProperty(property, value);
                return true;
            case "Net":
                return "reset".equals(value);
            case "Net.Dev.1.Type":
                return "STA".equals(value) && joinBox(dvr);
            default:
                return setting(dvr, property, value);
        }
    }

    /** A menu setting: the property must be one the DVR has, and a value its menu offers. */
    private static boolean setting(JsonObject dvr, String property, String value) {
        for (JsonElement m : dvr.getAsJsonArray("menu")) {
            JsonObject menu = m.getAsJsonObject();
            if (menu.get("id").getAsString().equalsIgnoreCase(property)
                    && !menu.getAsJsonArray("items").contains(new JsonPrimitive(value))) {
                return false;
            }
        }
        JsonObject settings = dvr.getAsJsonObject("settings");
        for (String key : settings.keySet()) {
            if (key.equalsIgnoreCase(property)) {
                settings.addProperty(key, value);
                return true;
            }
        }
        return false;
    }

    /** Station mode: the DVR joins the car box's hotspot when the name and key it was given are the box's. */
    private boolean joinBox(JsonObject dvr) {
        JsonObject box = mStore.object("box");
        if (!dvr.has("Net.WIFI_STA.AP.SSID") || !box.has("ssid")
                || !box.get("ssid").getAsString().equals(dvr.get("Net.WIFI_STA.AP.SSID").getAsString())
                || !box.get("password").getAsString().equals(dvr.get("Net.WIFI_STA.AP.CryptoKey").getAsString())) {
            return false;
        }
        int host = 100;
        for (JsonElement e : mStore.list("dvrs")) {
            if (e.getAsJsonObject().get("ip").getAsString().startsWith("192.168.43.")) {
                host++;
            }
        }
        // No Wi-Fi link is made, unlike on a real DVR: the entry's ip is rewritten to
        // 192.168.43.(100 + DVRs already on that subnet), so the first DVR to join gets .100 and
        // later requests reach it at that address.
        dvr.addProperty("ip", "192.168.43." + host);
        dvr.addProperty("sta", box.get("ssid").getAsString());
        return true;
    }

    private static long now(JsonObject dvr) {
        return System.currentTimeMillis() + (dvr.has("clockOffset") ? dvr.get("clockOffset").getAsLong() : 0);
    }

    /** No sensor here: the photo is a blank frame, named by the DVR's clock. */
    private static boolean snapshot(JsonObject dvr, Path card) throws IOException {
        Path photo = card.resolve("photo/" + ("rear".equals(dvr.get("camid").getAsString()) ? "R" : "F")
                + "/IMG" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now(dvr))) + ".JPG");
        Files.createDirectories(photo.getParent());
        return ImageIO.write(new BufferedImage(640, 360, BufferedImage.TYPE_INT_RGB), "jpg", photo.toFile());
    }

    /** One page of a folder's files, newest name first, as the XML FileBrowser reads. */
    private static String dir(Path card, String folder, String format, int count, int from, String lens)
            throws IOException {
        List<Path> files = new ArrayList<>();
        Path dir = card.resolve(folder).resolve(lens);
        if (Files.isDirectory(dir)) {
            try (Stream<Path> list = Files.list(dir)) {
                for (Path f : (Iterable<Path>) list::iterator) {
                    if (Files.isRegularFile(f) && ("all".equals(format) || ext(f).equals(format))) {
                        files.add(f);
                    }
                }
            }
        }
        Collections.sort(files, Collections.reverseOrder());
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        StringBuilder xml = new StringBuilder("<" + folder + ">");
        for (Path f : files.subList(Math.min(from, files.size()), Math.min(from + count, files.size()))) {
            xml.append("<file><name>/").append(card.relativize(f).toString().replace(File.separatorChar, '/'))
                    .append("</name><format>").append(ext(f)).append("</format><size>").append(Files.size(f))
                    .append("</size><attr>RW</attr><time>").append(time.format(new Date(f.toFile().lastModified())))
                    .append("</time></file>");
        }
        return xml.append("</").append(folder).append(">").toString();
    }

    private static String ext(Path f) {
        String name = f.getFileName().toString();
        return name.substring(name.lastIndexOf('.') + 1).toLowerCase();
    }

    /** The length of an MP4 from its movie header (mvhd: timescale and duration), or -1. */
    private static long durationMs(Path file) throws IOException {
        if (!Files.isRegularFile(file)) {
            return -1;
        }
        byte[] b = Files.readAllBytes(file);
        for (int i = 4; i + 24 < b.length; i++) {
            if (b[i] == 'm' && b[i + 1] == 'v' && b[i + 2] == 'h' && b[i + 3] == 'd') {
                ByteBuffer box = ByteBuffer.wrap(b, i + 4, b.length - i - 4);
                boolean v1 = box.get() == 1;
                box.position(box.position() + 3 + (v1 ? 16 : 8));
                long scale = box.getInt() & 0xffffffffL;
                long duration = v1 ? box.getLong() : box.getInt() & 0xffffffffL;
                return scale == 0 ? -1 : duration * 1000 / scale;
            }
        }
        return -1;
    }

    private static String menuXml(JsonObject dvr) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><camera>");
        for (JsonElement m : dvr.getAsJsonArray("menu")) {
            JsonObject menu = m.getAsJsonObject();
            xml.append("<menu id=\"").append(menu.get("id").getAsString()).append("\" title=\"")
                    .append(menu.get("title").getAsString()).append("\">");
            for (JsonElement item : menu.getAsJsonArray("items")) {
                xml.append("<item id=\"").append(item.getAsString()).append("\">").append(item.getAsString())
                        .append("</item>");
            }
            xml.append("</menu>");
        }
        return xml.append("</camera>").toString();
    }

    /** A multipart upload: each file part is kept under "uploads" (path, name, base64 data). */
    private static Reply upload(JsonObject dvr, Request r) {
        String type = r.headers.getOrDefault("content-type", "");
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return new Reply(400, "text/plain", FAIL.getBytes(StandardCharsets.UTF_8));
        }
        String boundary = "--" + type.substring(b + 9).replace("\"", "");
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        JsonArray uploads = dvr.has("uploads") ? dvr.getAsJsonArray("uploads") : new JsonArray();
        for (String part : body.split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("filename=\"");
            if (head < 0 || name < 0 || name > head) {
                continue;
            }
            JsonObject upload = new JsonObject();
            upload.addProperty("path", r.path);
            upload.addProperty("name", part.substring(name + 10, part.indexOf('"', name + 10)));
            byte[] data = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            upload.addProperty("size", data.length);
            upload.addProperty("data", Base64.getEncoder().encodeToString(data));
            uploads.add(upload);
        }
        dvr.add("uploads", uploads);
        return Reply.text(OK);
    }
}
