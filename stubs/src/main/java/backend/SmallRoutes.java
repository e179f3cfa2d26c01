/* Part of the backend replacement (see BackendServer): the small area's endpoints (analyses, verification,
 * client search, training history, the request form). */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class SmallRoutes {

    private SmallRoutes() {
    }

    static void register(BackendServer server) {
        State state = server.state;
        server.route("GET", "/analysis/get_analysis/", r -> Response.ok(analyses(r, state.filter("analyses", "clientId", id(r.user())))));
        server.route("GET", "/analysis/get_shared_analysis/", r -> {
            JsonArray shared = new JsonArray();
            for (JsonElement e : state.list("analyses")) if (!e.getAsJsonObject().has("clientId")) shared.add(e);
            return Response.ok(analyses(r, shared));
        });
        server.route("GET", "/analysis/document/{id}/", r -> {
            JsonObject doc = state.byId("analyses", r.pathInt("id"));
            if (doc == null) throw Response.notFound("analysis");
            if (doc.has("clientId") && !doc.get("clientId").getAsString().equals(id(r.user()))) throw Response.notFound("analysis");
            Response page = Response.ok("<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                    + "<title>" + doc.get("title").getAsString() + "</title></head><body><h2>" + doc.get("title").getAsString()
                    + "</h2><p>" + doc.get("text").getAsString() + "</p></body></html>");
            page.contentType = "text/html; charset=utf-8";
            return page;
        });

        server.route("POST", "/verification/save_selfie/", r -> {
            JsonObject v = verification(state, r.user());
            byte[] image = r.part("image");
            v.addProperty("selfie", image != null && image.length > 0);
            return status(v);
        });
        server.route("POST", "/verification/save_passport/", r -> {
            JsonObject v = verification(state, r.user());
            byte[] image = r.part("image");
            String address = r.field("address");
            boolean complete = image != null && image.length > 0 && address != null && !address.trim().isEmpty();
            if (complete) v.addProperty("address", address.trim());
            v.addProperty("status", complete ? "Verified" : "NotVerified");
            return status(v);
        });
        server.route("GET", "/verification/get_status/", r -> status(verification(state, r.user())));

        server.route("POST", "/clients/search/", r -> {
            r.user();
            String value = String.valueOf(r.field("value")).trim().toLowerCase();
            String digits = value.replaceAll("\\D", "");
            JsonArray found = new JsonArray();
            if (value.isEmpty()) return Response.ok(found);
            for (JsonElement e : state.list("clients")) {
                JsonObject c = e.getAsJsonObject();
                String name = (text(c, "name") + " " + text(c, "lastName")).toLowerCase();
                String phone = text(c, "phone").replaceAll("\\D", "");
                if (!name.contains(value) && (digits.isEmpty() || !phone.contains(digits))) continue;
                JsonObject client = new JsonObject();
                client.addProperty("id", text(c, "id"));
                client.addProperty("name", text(c, "name"));
                client.addProperty("lastName", text(c, "lastName"));
                client.addProperty("phone", text(c, "phone"));
                found.add(client);
            }
            return Response.ok(found);
        });

        server.route("GET", "/training_history/get_history/", r -> Response.ok(state.filter("trainingHistory", "clientId", id(r.user()))));

        server.route("POST", "/form/send_to_admin_emails/", r -> {
            String name = r.require("name"), phone = r.require("phone");
            JsonArray emails = new JsonArray();
            for (JsonElement e : state.filter("adminEmails", "clubId", String.valueOf(r.intField("club_id", 0)))) {
                emails.add(e.getAsJsonObject().get("email"));
            }
            JsonObject form = new JsonObject();
            synchronized (state) {
                form.addProperty("id", state.nextId("formRequests"));
                form.addProperty("name", name);
                form.addProperty("phone", phone);
                form.addProperty("clubId", r.intField("club_id", 0));
                form.add("sentTo", emails);
                state.list("formRequests").add(form);
            }
            BackendServer.LOG.info("form " + name + ", " + phone + " sent to " + emails);
            return Response.ok(form);
        });
    }

    private static String id(JsonObject client) {
        return client.get("id").getAsString();
    }

    private static String text(JsonObject o, String field) {
        JsonElement v = o.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    /** Analyses as the app reads them; fileUrl is the document this server serves. */
    private static JsonArray analyses(Request r, JsonArray from) {
        JsonArray out = new JsonArray();
        for (JsonElement e : from) {
            JsonObject a = new JsonObject();
            a.addProperty("title", e.getAsJsonObject().get("title").getAsString());
            a.addProperty("fileUrl", "http://" + r.header("Host") + "/analysis/document/" + e.getAsJsonObject().get("id").getAsString() + "/");
            out.add(a);
        }
        return out;
    }

    private static JsonObject verification(State state, JsonObject client) {
        synchronized (state) {
            JsonObject v = state.find("verifications", "clientId", id(client));
            if (v == null) {
                v = new JsonObject();
                v.addProperty("clientId", client.get("id").getAsInt());
                v.addProperty("status", "NotVerified");
                state.list("verifications").add(v);
            }
            return v;
        }
    }

    private static Response status(JsonObject verification) {
        JsonObject body = new JsonObject();
        body.add("status", verification.get("status"));
        return Response.ok(body);
    }
}
