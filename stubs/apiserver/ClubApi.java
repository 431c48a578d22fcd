// Part of the stand-in for the app's web API server (see ApiServer).
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Clubs and their settings, banners, in-app payment, image upload and
 * the QR code mapping.
 */
class ClubApi {

    static void register(Router r) {
        r.add("GET", "user/current/clubs", ClubApi::myClubs);
        r.add("POST PUT", "user/current/clubs", ClubApi::transfer);
        r.add("GET", "club/app_settings", ClubApi::appSettings);
        r.add("GET", "club/search", ClubApi::search);
        r.add("GET", "club/services", ClubApi::services);
        r.add("GET", "club/#", c -> Reply.of(clubV1(club(c, c.id(1)))));
        r.add("GET", "content_banners", ClubApi::banners);
        r.add("POST PUT", "google_iab_payment", ClubApi::payment);
        r.add("POST PUT", "upload/image", ClubApi::upload);
        r.add("GET", "mapping", ClubApi::mapping);
    }

    private static JsonObject club(Call c, long id) {
        JsonObject club = c.store.clubs.get(id);
        if (club == null) {
            throw new Call.ApiError(404, "Club not found");
        }
        return club;
    }

    /** The user's clubs, a branded app's club joined (path not in the app's code; chosen here). */
    static Reply myClubs(Call c) {
        UserApi.joinBrandedClub(c);
        List<JsonObject> rows = new ArrayList<>();
        for (long id : c.store.clubsOf(c.account)) {
            if (c.store.clubs.containsKey(id)) {
                rows.add(clubV0(c, c.store.clubs.get(id)));
            }
        }
        return Reply.page(c, rows);
    }

    /** The club as myClubs sends it; a club without a web domain of its own has its pages here. */
    static JsonObject clubV0(Call c, JsonObject club) {
        JsonObject row = Store.out(club);
        row.addProperty("club_id", Store.num(club, "id", 0));
        if (Store.str(club, "domain") == null) {
            row.addProperty("domain", c.host);
        }
        return row;
    }

    /** The club as the v1 calls (club search, a club by id) send it. */
    static JsonObject clubV1(JsonObject club) {
        JsonObject row = new JsonObject();
        row.addProperty("id", Store.num(club, "id", 0));
        for (String key : new String[]{"name", "logo", "app_logo", "email", "website", "youtube", "phone", "description",
                "short_description"}) {
            row.addProperty(key, Store.str(club, key));
        }
        row.addProperty("address", Store.str(club, "formatted_address"));
        row.addProperty("hours", Store.str(club, "hours_notes"));
        row.add("coordinates", club.get("location").deepCopy());
        row.add("location", club.get("location").deepCopy());
        row.add("opening_hours", club.get("hours").deepCopy());
        row.add("opening_periods", club.get("hours").deepCopy());
        row.add("services", club.get("services").deepCopy());
        return row;
    }

    /** Adds a club to the user's clubs, leaving from_club_id when he is a member of it. */
    static Reply transfer(Call c) {
        JsonObject body = c.json();
        long clubId = Store.num(body, "club_id", 0);
        club(c, clubId);
        long fromClubId = Store.num(body, "from_club_id", 0);
        c.store.addClub(c.account, clubId);
        JsonArray clubs = c.account.getAsJsonArray("clubs");
        for (int i = 0; i < clubs.size(); i++) {
            if (fromClubId != clubId && clubs.get(i).getAsLong() == fromClubId) {
                clubs.remove(i);
                break;
            }
        }
        return Reply.of(Store.array(c.store.clubsOf(c.account)));
    }

    /**
     * Home screen settings (path not in the app's code; chosen here) and navigation items of
     * the user's clubs that have a custom home screen, changed since sync_from.
     */
    static Reply appSettings(Call c) {
        long since = c.syncFrom();
        List<JsonObject> rows = new ArrayList<>();
        for (long id : c.store.clubsOf(c.account)) {
            JsonObject club = c.store.clubs.get(id);
            JsonObject settings = club == null ? null : club.getAsJsonObject("_app_settings");
            if (settings != null && Store.num(club.getAsJsonObject("features"), "custom_home_screen", 0) == 1
                    && Store.num(club, "timestamp_edit", 0) >= since) {
                JsonObject row = settings.deepCopy();
                row.addProperty("club_id", id);
                rows.add(row);
            }
        }
        return Reply.page(c, rows);
    }

    /**
     * Clubs inside the map bounds that offer every service asked for. The app names a service
     * by its name (search dialog) or by a deep link's word, so the id or the name matches, in any case.
     */
    static Reply search(Call c) {
        double north = Double.parseDouble(value(c, "north_latitude"));
        double south = Double.parseDouble(value(c, "south_latitude"));
        double east = Double.parseDouble(value(c, "east_longitude"));
        double west = Double.parseDouble(value(c, "west_longitude"));
        List<String> wanted = new ArrayList<>();
        for (String service : c.params("services[]")) {
            wanted.add(service.toLowerCase(Locale.ROOT));
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject club : c.store.clubs.values()) {
            JsonObject location = club.getAsJsonObject("location");
            double lat = Store.dbl(location, "latitude", 0);
            double lon = Store.dbl(location, "longitude", 0);
            boolean inside = lat <= north && lat >= south
                    && (west <= east ? lon >= west && lon <= east : lon >= west || lon <= east);
            if (inside && serviceIds(club).containsAll(wanted)) {
                rows.add(clubV1(club));
            }
        }
        return Reply.page(c, rows);
    }

    private static String value(Call c, String name) {
        String value = c.param(name);
        if (value == null || !value.matches("-?[0-9.]+(E-?[0-9]+)?")) {
            throw new Call.ApiError(400, name + " is required");
        }
        return value;
    }

    private static List<String> serviceIds(JsonObject club) {
        List<String> ids = new ArrayList<>();
        for (JsonElement service : club.getAsJsonArray("services")) {
            ids.add(Store.str(service.getAsJsonObject(), "service_id").toLowerCase(Locale.ROOT));
            ids.add(Store.str(service.getAsJsonObject(), "name").toLowerCase(Locale.ROOT));
        }
        return ids;
    }

    /** The club's services; with from_superclub=1 those of every club of its superclub. */
    static Reply services(Call c) {
        JsonObject club = club(c, c.longParam("club_id", 0));
        long superclub = Store.num(club, "superclub_id", 0);
        boolean wholeChain = c.longParam("from_superclub", 0) == 1 && superclub != 0;
        Map<String, JsonObject> services = new LinkedHashMap<>();
        for (JsonObject other : c.store.clubs.values()) {
            if (other == club || (wholeChain && Store.num(other, "superclub_id", 0) == superclub)) {
                for (JsonElement service : other.getAsJsonArray("services")) {
                    String id = Store.str(service.getAsJsonObject(), "service_id");
                    if (!services.containsKey(id)) {
                        services.put(id, service.getAsJsonObject().deepCopy());
                    }
                }
            }
        }
        return Reply.page(c, new ArrayList<>(services.values()));
    }

    /** Banners of the user's clubs (and platform-wide ones, club_id 0) changed since sync_from. */
    static Reply banners(Call c) {
        long since = c.syncFrom();
        List<Long> clubs = c.store.clubsOf(c.account);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject banner : c.store.banners.values()) {
            long club = Store.num(banner, "club_id", 0);
            boolean deleted = Store.num(banner, "deleted", 0) == 1;
            if ((club == 0 || clubs.contains(club)) && Store.num(banner, "modified", Store.num(banner, "timestamp_edit", 0)) >= since
                    && !(deleted && since == 0)) {
                JsonObject row = Store.out(banner);
                row.remove("timestamp_edit");
                rows.add(row);
            }
        }
        return Reply.page(c, rows);
    }

    /**
     * The purchase is recorded, but a stand-in cannot verify a store purchase, so it is
     * refused and the user does not become pro.
     */
    static Reply payment(Call c) {
        JsonObject body = c.json();
        if (!body.has("inapp_purchase_data")) {
            throw new Call.ApiError(400, "inapp_purchase_data is required");
        }
        JsonObject record = body.deepCopy();
        record.addProperty("_user", c.me());
        record.addProperty("_received", Store.now());
        c.store.payments.add(record);
        throw new Call.ApiError(402, "Purchase could not be verified");
    }

    /** Stores an uploaded image and answers its file name; it is then served under /thumb/. */
    static Reply upload(Call c) {
        byte[] image = imageBytes(c);
        String type = imageType(image);
        if (!type.startsWith("image/")) {
            throw new Call.ApiError(400, "Body is not an image");
        }
        String name = c.store.newImageName(c.me(), type.substring(6).replace("jpeg", "jpg"));
        c.store.images.put(name, image);
        JsonObject result = new JsonObject();
        result.addProperty("filename", name);
        return Reply.of(result);
    }

    /**
     * The image of an upload: the file part of a multipart body, a Base64 string in a JSON or form
     * body, or the raw body.
     */
    private static byte[] imageBytes(Call c) {
        byte[] body = c.body;
        if (c.contentType.startsWith("multipart/")) {
            String boundary = "--" + c.contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            byte[] separator = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            int start = indexOf(body, boundary.getBytes(StandardCharsets.ISO_8859_1), 0);
            while (start >= 0) {
                int headersEnd = indexOf(body, separator, start);
                int next = indexOf(body, ("\r\n" + boundary).getBytes(StandardCharsets.ISO_8859_1), headersEnd + 4);
                if (headersEnd < 0 || next < 0) {
                    break;
                }
                byte[] part = Arrays.copyOfRange(body, headersEnd + 4, next);
                if (imageType(part).startsWith("image/")) {
                    return part;
                }
                start = next + 2;
            }
            return new byte[0];
        }
        if (c.contentType.startsWith("application/json") || c.contentType.startsWith("application/x-www-form-urlencoded")) {
            String text = new String(body, StandardCharsets.UTF_8);
            for (String candidate : text.split("[\"&=]")) {
                try {
                    byte[] decoded = Base64.getMimeDecoder().decode(Call.decode(candidate));
                    if (imageType(decoded).startsWith("image/")) {
                        return decoded;
                    }
                } catch (IllegalArgumentException e) {
                    // not Base64
                }
            }
        }
        return body;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            int j = 0;
            while (j < pattern.length && data[i + j] == pattern[j]) {
                j++;
            }
            if (j == pattern.length) {
                return i;
            }
        }
        return -1;
    }

    /** Content type by the file's signature. */
    static String imageType(byte[] data) {
        if (data.length > 3 && (data[0] & 0xff) == 0xff && (data[1] & 0xff) == 0xd8) {
            return "image/jpeg";
        } else if (data.length > 8 && (data[0] & 0xff) == 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G') {
            return "image/png";
        } else if (data.length > 6 && data[0] == 'G' && data[1] == 'I' && data[2] == 'F') {
            return "image/gif";
        } else if (data.length > 12 && data[0] == 'R' && data[8] == 'W' && data[9] == 'E' && data[10] == 'B' && data[11] == 'P') {
            return "image/webp";
        }
        return "application/octet-stream";
    }

    /** What a scanned code stands for (a v1 call); an empty list for an unknown code. */
    static Reply mapping(Call c) {
        String externalId = c.param("external_id");
        JsonArray result = new JsonArray();
        for (JsonObject mapping : c.store.mappings) {
            if (externalId != null && externalId.equals(Store.str(mapping, "external_id"))) {
                JsonObject row = new JsonObject();
                row.addProperty("type", Store.str(mapping, "type"));
                row.addProperty("id", Store.str(mapping, "id"));
                result.add(row);
            }
        }
        return Reply.of(result);
    }
}
