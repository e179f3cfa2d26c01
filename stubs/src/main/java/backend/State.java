/* Part of the backend replacement (see BackendServer): its state in memory, seeded from backend/data.json. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;

public class State {

    /** Every collection of the seed, by its name ("clubs", "clients", "lessons", ...). */
    public final JsonObject data;
    /** Session token -> client id. */
    final Map<String, Integer> sessions = new HashMap<>();
    /** Phone -> the SMS code last issued for it. */
    public final Map<String, String> smsCodes = new HashMap<>();

    State(JsonObject data) {
        this.data = data;
    }

    /** The seed, its links (written for the default address, port 8000) moved to the server's own address. */
    static State seeded(String url) {
        try (Reader reader = new InputStreamReader(
                State.class.getResourceAsStream("/backend/data.json"), StandardCharsets.UTF_8)) {
            String seed = new Scanner(reader).useDelimiter("\\A").next().replace("http://127.0.0.1:8000/", url);
            return new State(new JsonParser().parse(seed).getAsJsonObject());
        } catch (Exception e) {
            throw new IllegalStateException("backend/data.json: " + e, e);
        }
    }

    /** The collection of that name (made empty when the seed lacks it). */
    public synchronized JsonArray list(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    /** The object of that collection whose "id" is id, or null. */
    public synchronized JsonObject byId(String name, long id) {
        return find(name, "id", String.valueOf(id));
    }

    /** The first object of that collection whose field equals value (compared as text), or null. */
    public synchronized JsonObject find(String name, String field, String value) {
        for (JsonElement e : list(name)) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && value != null && sameValue(v, value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** All objects of that collection whose field equals value. */
    public synchronized JsonArray filter(String name, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(name)) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && value != null && sameValue(v, value)) out.add(e);
        }
        return out;
    }

    /** One more than the highest "id" of that collection. */
    public synchronized int nextId(String name) {
        int max = 0;
        for (JsonElement e : list(name)) {
            JsonElement id = e.getAsJsonObject().get("id");
            if (id != null && id.isJsonPrimitive()) max = Math.max(max, (int) id.getAsDouble());
        }
        return max + 1;
    }

    /** Opens a session for the client and gives its token. */
    public synchronized String openSession(int clientId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, clientId);
        return token;
    }

    public synchronized void closeSession(String token) {
        sessions.remove(token);
    }

    synchronized JsonObject sessionUser(String token) {
        Integer id = token == null ? null : sessions.get(token);
        return id == null ? null : byId("clients", id);
    }

    private static boolean sameValue(JsonElement v, String value) {
        if (!v.isJsonPrimitive()) return false;
        if (v.getAsJsonPrimitive().isNumber()) {
            try {
                return v.getAsDouble() == Double.parseDouble(value);
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return v.getAsString().equals(value);
    }
}
