package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The stand-in servers' state: one JSON tree, loaded from the data file given at start (stubs/server/data.json is the
 * example) and changed by every write the app makes. Each part keeps its own top-level keys. Callers synchronize on
 * the store while they read and change it.
 */
public final class Store {
    private final JsonObject root;

    public Store(JsonObject root) {
        this.root = root;
    }

    public static Store load(Path file) throws IOException {
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new Store(new JsonParser().parse(r).getAsJsonObject());
        }
    }

    /** the array under key, made empty when absent */
    public synchronized JsonArray list(String key) {
        JsonElement e = root.get(key);
        if (e == null) {
            e = new JsonArray();
            root.add(key, e);
        }
        return e.getAsJsonArray();
    }

    /** the object under key, made empty when absent */
    public synchronized JsonObject object(String key) {
        JsonElement e = root.get(key);
        if (e == null) {
            e = new JsonObject();
            root.add(key, e);
        }
        return e.getAsJsonObject();
    }

    /** a new id, one more than the last one given */
    public synchronized long nextId() {
        JsonObject meta = object("meta");
        long id = meta.has("lastId") ? meta.get("lastId").getAsLong() + 1 : 1000;
        meta.addProperty("lastId", id);
        return id;
    }
}
