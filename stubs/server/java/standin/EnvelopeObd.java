package standin;

import static standin.EnvelopeApi.cond;
import static standin.EnvelopeApi.num;
import static standin.EnvelopeApi.ok;
import static standin.EnvelopeApi.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend: the OBD types of milato's envelope API (see EnvelopeApi), computed from the
 * monthly records the boxes upload, kept under "obd" ({obdKey, carId, userId, staticYear, staticMonth, totalKm,
 * totalOilWear, addoilTimes, rapidUpTimes, rapidDownTimes, irregularDrivingTimes, overtimeDrivingTimes, fireUpHour,
 * mileageLately, oilWearLately, updateTs}).
 * ObdLatestRecordQue (the car's totals and its last trip), ObdKMListQue and ObdOilWearListQue (one entry a month of
 * staticYear, January to its last month so far, or of staticMonth alone), ObdKMSortQue (cars by distance) and
 * ObdOilWearSortQue (by fuel per 100 km).
 */
final class EnvelopeObd {
    private final Store store;

    EnvelopeObd(Store store) {
        this.store = store;
    }

    JsonObject handle(String type, JsonObject req) {
        JsonObject c = cond(req);
        switch (type) {
            case "ObdLatestRecordQue":
                List<JsonObject> recs = records(c);
                if (recs.isEmpty()) {
                    return EnvelopeApi.fail("no record");
                }
                JsonObject latest = recs.get(0);
                for (JsonObject r : recs) {
                    latest = num(r, "updateTs") > num(latest, "updateTs") ? r : latest;
                }
                JsonObject out = sum(recs);
                for (String key : new String[]{"mileageLately", "oilWearLately", "fireUpHour"}) {
                    out.addProperty(key, num(latest, key));
                }
                return ok(out);
            case "ObdKMListQue":
            case "ObdOilWearListQue":
                return ok(months(year(records(c), c)));
            case "ObdKMSortQue":
            case "ObdOilWearSortQue":
                return ok(rank("ObdKMSortQue".equals(type)));
            default:
                return null;
        }
    }

    /** the records matching the condition's carId, obdKey, staticYear and staticMonth (those it gives) */
    private List<JsonObject> records(JsonObject c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.list("obd")) {
            JsonObject r = e.getAsJsonObject();
            boolean match = true;
            for (String key : new String[]{"carId", "obdKey", "staticYear", "staticMonth"}) {
                match &= str(c, key).isEmpty() || str(c, key).equals(str(r, key));
            }
            if (match) {
                out.add(r);
            }
        }
        out.sort(Comparator.comparingDouble((JsonObject r) -> num(r, "staticYear") * 100 + num(r, "staticMonth")));
        return out;
    }

    /**
     * a year asked alone, every month of it up to its last so far (December for a past year), a month without a record
     * as zeros: the screens read the year's totals from the entry of that last month
     */
    private static List<JsonObject> year(List<JsonObject> recs, JsonObject c) {
        if (str(c, "staticYear").isEmpty() || !str(c, "staticMonth").isEmpty()) {
            return recs;
        }
        Calendar now = Calendar.getInstance();
        int year = (int) num(c, "staticYear");
        int last = year == now.get(Calendar.YEAR) ? now.get(Calendar.MONTH) + 1 : 12;
        List<JsonObject> out = new ArrayList<>(recs);
        for (int month = 1; month <= last; month++) {
            boolean held = false;
            for (JsonObject r : recs) {
                held |= num(r, "staticMonth") == month;
            }
            if (!held) {
                JsonObject empty = new JsonObject();
                empty.addProperty("staticYear", year);
                empty.addProperty("staticMonth", month);
                out.add(empty);
            }
        }
        out.sort(Comparator.comparingDouble((JsonObject r) -> num(r, "staticMonth")));
        return out;
    }

    private static JsonObject sum(List<JsonObject> recs) {
        JsonObject s = new JsonObject();
        for (String key : new String[]{"totalKm", "totalOilWear", "addoilTimes", "rapidUpTimes", "rapidDownTimes",
                "irregularDrivingTimes", "overtimeDrivingTimes"}) {
            double v = 0;
            for (JsonObject r : recs) {
                v += num(r, key);
            }
            s.addProperty(key, v);
        }
        s.addProperty("oilWearHundredKm", per100(num(s, "totalOilWear"), num(s, "totalKm")));
        return s;
    }

    /** OBDMonthEntity / MileageOilYearEntity: each month's own figures (currentRecord*) beside the period's totals */
    private static JsonArray months(List<JsonObject> recs) {
        JsonObject total = sum(recs);
        JsonArray out = new JsonArray();
        for (JsonObject r : recs) {
            JsonObject m = r.deepCopy();
            m.addProperty("currentRecordTotalKm", num(r, "totalKm"));
            m.addProperty("currentRecordTotalOilWear", num(r, "totalOilWear"));
            m.addProperty("currentRecordAddoilTimes", num(r, "addoilTimes"));
            m.addProperty("currentRecordOilWearHundredKm", per100(num(r, "totalOilWear"), num(r, "totalKm")));
            m.addProperty("oilWearHundredKm", per100(num(r, "totalOilWear"), num(r, "totalKm")));
            for (String key : new String[]{"totalKm", "totalOilWear", "addoilTimes"}) {
                m.addProperty(key, num(total, key));
            }
            out.add(m);
        }
        return out;
    }

    /** RankOBDEntity a car (obdKey), with its owner's name and photo from "users" */
    private JsonArray rank(boolean byDistance) {
        Map<String, List<JsonObject>> cars = new LinkedHashMap<>();
        for (JsonElement e : store.list("obd")) {
            String key = str(e.getAsJsonObject(), "obdKey");
            if (!cars.containsKey(key)) {
                cars.put(key, new ArrayList<JsonObject>());
            }
            cars.get(key).add(e.getAsJsonObject());
        }
        List<JsonObject> list = new ArrayList<>();
        for (List<JsonObject> recs : cars.values()) {
            JsonObject car = sum(recs);
            if (!byDistance && num(car, "totalKm") == 0) {
                continue;
            }
            JsonObject first = recs.get(0);
            car.addProperty("obdKey", str(first, "obdKey"));
            car.addProperty("carId", str(first, "carId"));
            car.addProperty("currentRecordTotalKm", num(car, "totalKm"));
            car.addProperty("currentRecordTotalOilWear", num(car, "totalOilWear"));
            JsonObject user = EnvelopeApi.user(store, str(first, "userId"));
            car.addProperty("nickName", user == null ? "" : str(user, "nickName"));
            car.addProperty("avatarUrl", user == null ? "" : str(user, "avatarUrl"));
            list.add(car);
        }
        if (byDistance) {
            list.sort(Comparator.comparingDouble((JsonObject car) -> num(car, "totalKm")).reversed());
        } else {
            list.sort(Comparator.comparingDouble((JsonObject car) -> num(car, "oilWearHundredKm")));
        }
        JsonArray out = new JsonArray();
        for (JsonObject car : list) {
            out.add(car);
        }
        return out;
    }

    private static double per100(double oil, double km) {
        return km == 0 ? 0 : Math.round(oil / km * 10000) / 100.0;
    }
}
