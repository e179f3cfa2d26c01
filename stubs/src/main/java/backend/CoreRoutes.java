/* Part of the backend replacement (see BackendServer): the core area's endpoints (app settings, menu badges, push device, analytics). */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class CoreRoutes {

    private CoreRoutes() {
    }

    static void register(BackendServer server) {
        State state = server.state;

        // The remote app config: its time stamp, and the config itself with this server as backend and the seeded clubs.
        server.route("GET", "settings/version", request -> {
            JsonObject version = new JsonObject();
            version.addProperty("datetime", appSettings(state).get("datetime").getAsString());
            return Response.ok(version);
        });
        server.route("GET", "settings", request -> {
            JsonObject settings;
            JsonArray clubs = new JsonArray();
            synchronized (state) {
                settings = appSettings(state).getAsJsonObject("settings").deepCopy();
                for (JsonElement club : state.list("clubs")) clubs.add(club.deepCopy());
            }
            if (!settings.has("base_settings")) settings.add("base_settings", new JsonObject());
            settings.getAsJsonObject("base_settings").addProperty("backend_url", "http://" + request.header("Host") + "/");
            settings.add("clubs", clubs);
            return Response.ok(settings);
        });

        // Menu badges: notifications not read yet, and chat messages to the logged-in client not read yet.
        server.route("GET", "menu/badges", request -> {
            JsonObject client = request.userOrNull();
            int messages = 0;
            int chat = 0;
            synchronized (state) {
                for (JsonElement e : state.list("notifications")) {
                    JsonElement to = e.getAsJsonObject().get("clientId");
                    boolean mine = to == null || client != null && to.getAsInt() == client.get("id").getAsInt();
                    if (mine && !flag(e.getAsJsonObject(), "isRead")) messages++;
                }
                if (client != null) {
                    for (JsonElement e : state.filter("chatMessages", "clientId", client.get("id").getAsString())) {
                        JsonObject m = e.getAsJsonObject();
                        if (m.get("userId").getAsInt() != client.get("id").getAsInt() && !flag(m, "isRead")) chat++;
                    }
                }
            }
            JsonObject badges = new JsonObject();
            badges.addProperty("messages", messages);
            badges.addProperty("chat", chat);
            return Response.ok(badges);
        });
        server.route("GET", "menu/clients_count", request -> {
            JsonObject club = state.byId("clubs", request.intField("club_id", 0));
            if (club == null) throw Response.notFound("club");
            JsonObject count = new JsonObject();
            count.addProperty("count", club.has("clientsInClub") ? club.get("clientsInClub").getAsInt() : 0);
            return Response.ok(count);
        });

        // The device's push token (one row per device, tied to the client and the session when logged in).
        server.route("POST", "push/device", request -> {
            String deviceId = request.require("device_id");
            String token = request.require("fcm_token");
            JsonObject client = request.userOrNull();
            synchronized (state) {
                JsonObject device = state.find("devices", "deviceId", deviceId);
                if (device == null) {
                    device = new JsonObject();
                    device.addProperty("id", state.nextId("devices"));
                    device.addProperty("deviceId", deviceId);
                    state.list("devices").add(device);
                }
                device.addProperty("fcmToken", token);
                if (client != null) device.add("clientId", client.get("id"));
                if (client != null) device.addProperty("token", request.token());
            }
            return Response.ok(new JsonObject());
        });

        // The AppMetrica id of the installation, tied to the logged-in client.
        server.route("POST", "analytics/device", request -> {
            JsonObject client = request.user();
            String metricaId = request.require("metrica_device_id");
            synchronized (state) {
                JsonObject row = state.find("analyticsDevices", "metricaDeviceId", metricaId);
                if (row == null) {
                    row = new JsonObject();
                    row.addProperty("id", state.nextId("analyticsDevices"));
                    row.addProperty("metricaDeviceId", metricaId);
                    state.list("analyticsDevices").add(row);
                }
                row.add("clientId", client.get("id"));
            }
            return Response.ok(new JsonObject());
        });
    }

    private static JsonObject appSettings(State state) {
        return state.list("appSettings").get(0).getAsJsonObject();
    }

    private static boolean flag(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() && o.get(name).getAsBoolean();
    }
}
