package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Stand-in for AMap's web service as the served search SDK (com.amap.api:search 7.9.0) asks it: a form POST to
 * restsdk.amap.com, or first to its dual-stack name dualstack-arestapi.amap.com, answered in the service's JSON
 * (status "1", infocode "10000") from the places of "amap"."places" (each in the service's own fields: "location"
 * "lng,lat", "formatted_address", "country", "province", "city", "citycode", "district", "township", "adcode"):
 * - /v3/geocode/regeo (location=lng,lat): "regeocode", the formatted_address and addressComponent of the place
 *   nearest to that point;
 * - /v3/geocode/geo (address): "geocodes", the places whose formatted_address holds that text, and their count.
 */
public final class AMapGeocode implements Route {
    private final Store store;

    public AMapGeocode(Store store) {
        this.store = store;
    }

    @Override
    public Reply handle(Request r) {
        if (!r.host.equals("restsdk.amap.com") && !r.host.equals("dualstack-arestapi.amap.com")) {
            return null;
        }
        Map<String, String> q = Http.parseQuery(r.bodyText());
        q.putAll(r.query);
        JsonObject out = new JsonObject();
        out.addProperty("status", "1");
        out.addProperty("info", "OK");
        out.addProperty("infocode", "10000");
        synchronized (store) {
            JsonArray places = store.object("amap").getAsJsonArray("places");
            if (r.path.equals("/v3/geocode/regeo")) {
                out.add("regeocode", regeo(places, q.get("location")));
            } else if (r.path.equals("/v3/geocode/geo")) {
                JsonArray geocodes = new JsonArray();
                for (JsonElement e : places) {
                    if (e.getAsJsonObject().get("formatted_address").getAsString().contains(q.get("address"))) {
                        geocodes.add(e.deepCopy());
                    }
                }
                out.addProperty("count", String.valueOf(geocodes.size()));
                out.add("geocodes", geocodes);
            } else {
                return null;
            }
        }
        return Reply.json(out.toString());
    }

    /** The place nearest to "lng,lat" as the service's regeocode. */
    private static JsonObject regeo(JsonArray places, String location) {
        double[] asked = point(location);
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonElement e : places) {
            double[] at = point(e.getAsJsonObject().get("location").getAsString());
            double east = (at[0] - asked[0]) * Math.cos(Math.toRadians(asked[1]));
            double north = at[1] - asked[1];
            if (east * east + north * north < best) {
                best = east * east + north * north;
                nearest = e.getAsJsonObject();
            }
        }
        JsonObject component = nearest.deepCopy();
        component.remove("location");
        component.remove("formatted_address");
        JsonObject regeocode = new JsonObject();
        regeocode.add("formatted_address", nearest.get("formatted_address"));
        regeocode.add("addressComponent", component);
        return regeocode;
    }

    private static double[] point(String lngLat) {
        String[] parts = lngLat.split(",");
        return new double[]{Double.parseDouble(parts[0]), Double.parseDouble(parts[1])};
    }
}
