/* Part of the backend replacement (see BackendServer): one request, its fields and its session. */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Request {

    final Map<String, String> pathParams = new HashMap<>();
    private final HttpExchange exchange;
    private final State state;
    private final byte[] body;
    private final Map<String, String> query = new LinkedHashMap<>();
    private final Map<String, byte[]> parts = new LinkedHashMap<>();
    private JsonObject json;

    Request(HttpExchange exchange, State state) throws IOException {
        this.exchange = exchange;
        this.state = state;
        this.body = readAll(exchange.getRequestBody());
        parseForm(exchange.getRequestURI().getRawQuery(), query);
        String type = header("Content-Type");
        json = new JsonObject();
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            Map<String, String> form = new LinkedHashMap<>();
            parseForm(BackendServer.utf8(body), form);
            for (Map.Entry<String, String> e : form.entrySet()) json.addProperty(e.getKey(), e.getValue());
        } else if (body.length > 0) {
            JsonElement parsed = new JsonParser().parse(BackendServer.utf8(body));
            if (parsed.isJsonObject()) json = parsed.getAsJsonObject();
            else json.add("items", parsed);
        }
    }

    public String method() {
        return exchange.getRequestMethod();
    }

    public String pathString() {
        return exchange.getRequestURI().getPath();
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    public int pathInt(String name) {
        return Integer.parseInt(pathParams.get(name));
    }

    /** The JSON body; a form body is given as an object of strings. */
    public JsonObject json() {
        return json;
    }

    /** A field of the body, else of the query string; null when absent. */
    public String field(String name) {
        JsonElement value = json.get(name);
        if (value != null && !value.isJsonNull()) return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        if (parts.containsKey(name)) return BackendServer.utf8(parts.get(name));
        return query.get(name);
    }

    public String require(String name) throws Response {
        String value = field(name);
        if (value == null || value.isEmpty()) throw Response.badRequest(name + " is missing");
        return value;
    }

    public int intField(String name, int fallback) {
        String value = field(name);
        try {
            return value == null ? fallback : (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A part of a multipart body (an upload), or null. */
    public byte[] part(String name) {
        return parts.get(name);
    }

    /** The session token from the Cookie header, or null. */
    public String token() {
        String cookies = header("Cookie");
        if (cookies == null) return null;
        for (String cookie : cookies.split(";")) {
            String c = cookie.trim();
            if (c.startsWith("token=")) return c.substring(6);
        }
        return null;
    }

    /** The logged-in client, or a 401 answer. */
    public JsonObject user() throws Response {
        JsonObject user = state.sessionUser(token());
        if (user == null) throw Response.unauthorized();
        return user;
    }

    /** The logged-in client, or null. */
    public JsonObject userOrNull() {
        return state.sessionUser(token());
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private void parseMultipart(String boundary) {
        String text = new String(body, java.nio.charset.StandardCharsets.ISO_8859_1);
        for (String section : text.split("--" + boundary)) {
            int headerEnd = section.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = section.substring(0, headerEnd);
            int nameAt = headers.indexOf("name=\"");
            if (nameAt < 0) continue;
            String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
            String content = section.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            parts.put(name, content.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
        }
    }
}
