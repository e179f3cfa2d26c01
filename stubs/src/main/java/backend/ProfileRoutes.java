/* Part of the backend replacement (see BackendServer): the profile area's endpoints. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Random;

final class ProfileRoutes {

    private static final Random RANDOM = new Random();

    private ProfileRoutes() {
    }

    static void register(BackendServer server) {
        State state = server.state;

        // SMS login: a code is issued (and logged), then checked; the session is a "token=" cookie.
        server.route("POST", "/accounts/request_sms_code/", r -> {
            String phone = phone(r.require("phone"));
            if (state.find("clients", "phone", phone) == null && !text(r.json(), "first_name").isEmpty()) {
                JsonObject client = new JsonObject();
                client.addProperty("id", state.nextId("clients"));
                client.addProperty("phone", phone);
                client.addProperty("name", text(r.json(), "first_name"));
                client.addProperty("lastName", text(r.json(), "last_name"));
                client.addProperty("birthDate", text(r.json(), "date_of_birth"));
                client.addProperty("gender", text(r.json(), "gender"));
                client.addProperty("email", "");
                client.addProperty("imageURL", "");
                state.list("clients").add(client);
            }
            String code = String.format("%04d", RANDOM.nextInt(10000));
            synchronized (state) {
                state.smsCodes.put(phone, code);
            }
            BackendServer.LOG.info("SMS code for " + phone + ": " + code);
            return Response.ok(new JsonObject());
        });
        server.route("POST", "/accounts/login_by_sms/", r -> login(state, r));
        server.route("POST", "/accounts/login_by_sms_to_club/", r -> login(state, r));
        // The app clears its cookie first, so the device's session is closed and the device untied by device_id.
        server.route("GET", "/accounts/logout/", r -> {
            state.closeSession(r.token());
            synchronized (state) {
                JsonObject device = state.find("devices", "deviceId", String.valueOf(r.field("device_id")));
                if (device != null && device.has("token")) state.closeSession(device.remove("token").getAsString());
                if (device != null) device.remove("clientId");
            }
            return Response.ok(new JsonObject());
        });

        // Profile
        server.route("GET", "/accounts/get_client_profile/", r -> Response.ok(profile(r.user())));
        server.route("POST", "/accounts/update_client_profile/", r -> {
            JsonObject client = r.user();
            synchronized (state) {
                client.addProperty("name", String.valueOf(r.field("first_name")));
                client.addProperty("lastName", String.valueOf(r.field("last_name")));
                client.addProperty("email", String.valueOf(r.field("email")));
                client.addProperty("birthDate", String.valueOf(r.field("date_of_birth")));
                client.addProperty("gender", String.valueOf(r.field("gender")));
                if (r.part("image") != null) client.addProperty("imageSize", r.part("image").length);
            }
            return Response.ok(profile(client));
        });
        server.route("GET", "/accounts/get_full_client_profile/", r -> {
            String id = id(r.user());
            JsonObject answer = new JsonObject();
            answer.add("deposits", state.filter("deposits", "clientId", id));
            answer.add("memberships", state.filter("memberships", "clientId", id));
            answer.add("packages", state.filter("packages", "clientId", id));
            answer.add("services", state.filter("clientServices", "clientId", id));
            answer.add("debts", state.filter("debts", "clientId", id));
            return Response.ok(answer);
        });

        // Club cards for sale, memberships and their freezes
        server.route("GET", "/memberships/club_cards/", r -> {
            JsonObject answer = new JsonObject();
            answer.add("memberships", state.filter("clubCards", "clubId", String.valueOf(r.intField("club_id", 0))));
            return Response.ok(answer);
        });
        server.route("POST", "/memberships/membership_detail/", r -> {
            JsonObject detail = membership(state, r, r.require("id")).deepCopy();
            detail.add("services", state.filter("clientServices", "membershipId", text(detail, "id")));
            return Response.ok(detail);
        });
        server.route("POST", "/memberships/freeze/", r -> {
            LocalDate start = LocalDate.now();
            return freeze(state, r, r.require("membership_id"), start, start.plusDays(r.intField("count", 0) - 1));
        });
        server.route("POST", "/memberships/freeze_by_dates/", r ->
                freeze(state, r, r.require("id"), LocalDate.parse(r.require("start_date")), LocalDate.parse(r.require("end_date"))));

        // Debts and the order that pays them all
        server.route("GET", "/accounts/debts/", r -> Response.ok(state.filter("debts", "clientId", id(r.user()))));
        server.route("POST", "/accounts/debts/order_for_all/", r -> {
            String id = id(r.user());
            JsonArray debts = state.filter("debts", "clientId", id);
            double amount = 0;
            JsonArray documents = new JsonArray();
            for (JsonElement e : debts) {
                amount += e.getAsJsonObject().get("cost").getAsDouble();
                documents.add(e.getAsJsonObject().get("document_id"));
            }
            JsonObject order = new JsonObject();
            order.addProperty("order_id", "");
            order.addProperty("amount", amount);
            if (debts.size() > 0) {
                synchronized (state) {
                    int next = state.nextId("orders");
                    order.addProperty("order_id", "order-" + next);
                    JsonObject stored = order.deepCopy();
                    stored.addProperty("id", next);
                    stored.addProperty("clientId", Integer.parseInt(id));
                    stored.add("documents", documents);
                    state.list("orders").add(stored);
                }
            }
            return Response.ok(order);
        });

        // Deposits (personal and bonus accounts) with their transactions
        server.route("GET", "/accounts/deposit_details/", r -> {
            JsonObject deposit = null;
            for (JsonElement e : state.filter("deposits", "clientId", id(r.user()))) {
                if (text(e.getAsJsonObject(), "id").equals(r.require("id"))) deposit = e.getAsJsonObject().deepCopy();
            }
            if (deposit == null) throw Response.notFound("deposit");
            deposit.add("transactions", state.filter("depositTransactions", "depositId", text(deposit, "id")));
            return Response.ok(deposit);
        });
    }

    private static Response login(State state, Request r) throws Response {
        String phone = phone(r.require("phone"));
        JsonObject client = state.find("clients", "phone", phone);
        if (client == null) throw Response.notFound("client");
        synchronized (state) {
            if (!r.require("code").equals(state.smsCodes.get(phone))) throw Response.error(403, "wrong code");
            state.smsCodes.remove(phone);
        }
        String token = state.openSession(client.get("id").getAsInt());
        JsonObject user = new JsonObject();
        for (String field : new String[]{"name", "lastName", "gender", "email", "imageURL", "birthDate"}) {
            user.addProperty(field, text(client, field));
        }
        JsonObject answer = new JsonObject();
        answer.add("user", user);
        return Response.ok(answer).header("Set-Cookie", "token=" + token + "; Path=/");
    }

    private static JsonObject profile(JsonObject client) {
        JsonObject profile = new JsonObject();
        profile.addProperty("name", text(client, "name"));
        profile.addProperty("lastName", text(client, "lastName"));
        profile.addProperty("email", text(client, "email"));
        profile.addProperty("birthDate", text(client, "birthDate"));
        profile.addProperty("gender", text(client, "gender"));
        profile.addProperty("imageUrl", text(client, "imageURL"));
        return profile;
    }

    private static JsonObject membership(State state, Request r, String membershipId) throws Response {
        for (JsonElement e : state.filter("memberships", "clientId", id(r.user()))) {
            if (text(e.getAsJsonObject(), "id").equals(membershipId)) return e.getAsJsonObject();
        }
        throw Response.notFound("membership");
    }

    /** Freezes the client's membership for the days from start to end (both included). */
    private static Response freeze(State state, Request r, String membershipId, LocalDate start, LocalDate end) throws Response {
        JsonObject membership = membership(state, r, membershipId);
        int days = (int) ChronoUnit.DAYS.between(start, end) + 1;
        synchronized (state) {
            int balance = membership.get("freeze_balance").getAsInt();
            if (days < membership.get("min_freeze_count").getAsInt() || days > balance) {
                throw Response.badRequest("freeze of " + days + " days is not allowed");
            }
            membership.addProperty("freeze_balance", balance - days);
            membership.addProperty("status", "Frozen");
            JsonObject freeze = new JsonObject();
            freeze.addProperty("id", state.nextId("freezes"));
            freeze.addProperty("membershipId", membershipId);
            freeze.addProperty("start_date", start.toString());
            freeze.addProperty("end_date", end.toString());
            freeze.addProperty("days", days);
            state.list("freezes").add(freeze);
        }
        return Response.ok(new JsonObject());
    }

    private static String phone(String value) {
        return value.replaceAll("\\D", "");
    }

    private static String id(JsonObject client) {
        return client.get("id").getAsString();
    }

    private static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
