/* Part of the backend replacement (see BackendServer): one answer, or an error thrown as it. */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class Response extends Exception {

    public final int status;
    public final Object body;
    public String contentType = "application/json; charset=utf-8";
    public final Map<String, String> headers = new LinkedHashMap<>();

    public Response(int status, Object body) {
        super(null, null, false, false);
        this.status = status;
        this.body = body;
    }

    public static Response ok(Object body) {
        return new Response(200, body);
    }

    public static Response error(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("error", message);
        return new Response(status, body);
    }

    public static Response unauthorized() {
        return error(401, "login needed");
    }

    public static Response notFound(String what) {
        return error(404, what + " not found");
    }

    public static Response badRequest(String message) {
        return error(400, message);
    }

    public Response header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    byte[] bytes() {
        if (body instanceof byte[]) return (byte[]) body;
        String text = body instanceof String ? (String) body
                : BackendServer.GSON.toJson(body instanceof JsonElement ? body : BackendServer.GSON.toJsonTree(body));
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
