/* Part of the backend replacement (see BackendServer): the content area's endpoints. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

/**
 * Club news (their media and links are placeholder pictures), promotions, the pages that the links of
 * promotions and clubs open, notifications, chat rooms and messages, the goods catalogue, deposits and
 * payments. A card payment is a page this server serves itself: paying there records the payment
 * and redirects to the success address the app watches for; no money moves anywhere.
 */
final class ContentRoutes {

    static final String PAYMENT_SUCCESS = "https://www.payment-success.example/";
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private ContentRoutes() {
    }

    static void register(BackendServer server) {
        State state = server.state;

        server.route("GET", "/news/get_posts/", r -> {
            JsonObject answer = new JsonObject();
            answer.add("posts", ofClub(state, "news", r));
            return Response.ok(answer);
        });
        server.route("GET", "/promotions/get_promotions/", r -> Response.ok(ofClub(state, "promotions", r)));
        // News media, and a post's link, which the app opens full-screen as an image (NewsFragment): placeholder pictures
        server.route("GET", "/media/{file}", r -> image(r.pathParams.get("file")));
        server.route("GET", "/news/{id}/", r -> image("news" + r.pathInt("id") + ".png"));
        // The pages that the links of promotions and of clubs (site, offer) open
        server.route("GET", "/promotions/{id}/", r -> {
            JsonObject promotion = state.byId("promotions", r.pathInt("id"));
            if (promotion == null) throw Response.notFound("promotion");
            return page(text(promotion, "name"), text(promotion, "description"));
        });
        server.route("GET", "/oferta/", r -> page("Публичная оферта", "Оплачивая услуги в приложении, вы принимаете условия клубов: " + clubs(state) + "."));
        server.route("GET", "/", r -> page("Фитнес-клубы", clubs(state)));
        server.route("GET", "/notifications/get_messages_v2/", r -> {
            JsonObject user = r.userOrNull();
            JsonArray answer = new JsonArray();
            for (JsonElement e : state.list("notifications")) {
                JsonElement client = e.getAsJsonObject().get("clientId");
                if (client == null || user != null && client.getAsInt() == user.get("id").getAsInt()) answer.add(e);
            }
            return Response.ok(answer);
        });

        // Chat: rooms of the client with a coach or administrator; room 0 is the club's admin chat
        server.route("GET", "/chat/get_rooms/", r -> {
            int id = r.user().get("id").getAsInt();
            JsonArray answer = new JsonArray();
            for (JsonElement e : state.filter("chatRooms", "clientId", String.valueOf(id))) {
                JsonObject room = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("roomId", room.get("id").getAsInt());
                row.add("userProfile", room.get("companion"));
                JsonArray messages = state.filter("chatMessages", "roomId", room.get("id").getAsString());
                row.add("lastMessage", messages.size() == 0 ? null : messages.get(messages.size() - 1));
                answer.add(row);
            }
            return Response.ok(answer);
        });
        server.route("GET", "/chat/get_messages/", r -> messages(state, r.user(), room(state, r).get("id").getAsString()));
        server.route("GET", "/chat/get_admin_messages/", r -> messages(state, r.user(), "0"));
        server.route("GET", "/chat/get_companion/", r -> {
            JsonObject companion = room(state, r).getAsJsonObject("companion");
            JsonObject answer = new JsonObject();
            answer.addProperty("name", text(companion, "userName"));
            answer.addProperty("lastName", text(companion, "lastName"));
            answer.addProperty("image", text(companion, "userImage"));
            answer.addProperty("phone", text(companion, "phone").replace("+", ""));
            return Response.ok(answer);
        });
        server.route("POST", "/chat/send_message/", r -> send(state, r.user(), room(state, r).get("id").getAsInt(), r.require("text")));
        server.route("POST", "/chat/send_to_admin/", r -> send(state, r.user(), 0, r.require("text")));
        server.route("GET", "/chat/get_room_id/", r -> {
            JsonObject user = r.user();
            String companionId = r.require("client_id");
            JsonObject companion = null;
            for (JsonElement e : state.list("chatRooms")) {
                JsonObject room = e.getAsJsonObject();
                if (!text(room.getAsJsonObject("companion"), "userId").equals(companionId)) continue;
                if (room.get("clientId").getAsInt() == user.get("id").getAsInt()) return Response.ok(roomId(room));
                companion = room.getAsJsonObject("companion");
            }
            JsonObject coach = companion == null ? state.find("coaches", "id", companionId) : null;
            // no coach: a client of the club, as the client search picks them
            if (companion == null && coach == null) coach = state.find("clients", "id", companionId);
            if (coach != null) {
                companion = new JsonObject();
                companion.addProperty("userName", text(coach, "name"));
                companion.addProperty("lastName", text(coach, "lastName"));
                companion.addProperty("userImage", text(coach, "imageUrl"));
                companion.addProperty("userId", companionId.matches("\\d+") ? Integer.parseInt(companionId) : 0);
                companion.addProperty("isAdmin", false);
                companion.add("clubId", coach.get("clubId"));
                companion.addProperty("phone", text(coach, "phone"));
                companion.addProperty("addition", text(coach, "position"));
            }
            if (companion == null) throw Response.notFound("user");
            synchronized (state) {
                JsonObject room = new JsonObject();
                room.addProperty("id", state.nextId("chatRooms"));
                room.addProperty("clientId", user.get("id").getAsInt());
                room.add("companion", companion);
                state.list("chatRooms").add(room);
                return Response.ok(roomId(room));
            }
        });

        // Goods catalogue: one tree per club
        server.route("GET", "/goods/get_products/", r -> Response.ok(catalogue(state, r)));
        server.route("GET", "/goods/get_categories/", r -> {
            JsonArray names = new JsonArray();
            for (JsonElement e : catalogue(state, r).getAsJsonArray("childCategories")) names.add(e.getAsJsonObject().get("category"));
            return Response.ok(names);
        });
        server.route("GET", "/goods/get_category_products/", r -> {
            JsonObject category = findCategory(catalogue(state, r), r.require("category"));
            return Response.ok(category == null ? new JsonArray() : category.getAsJsonArray("products"));
        });

        // Payments: deposits, paying from a deposit, and the card payment page
        server.route("GET", "/payment/is_payment_available/", r -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("available", !state.data.has("paymentAvailable") || state.data.get("paymentAvailable").getAsBoolean());
            return Response.ok(answer);
        });
        server.route("GET", "/payment/get_deposits/", r -> Response.ok(state.filter("deposits", "clientId", r.user().get("id").getAsString())));
        server.route("POST", "/payment/pay_from_deposit/", r -> {
            JsonObject user = r.user();
            double amount = amount(r);
            synchronized (state) {
                JsonObject deposit = deposit(state, user, r.require("deposit_id"));
                if (deposit.get("balance").getAsDouble() < amount) throw Response.error(403, "not enough money");
                JsonObject payment = payment(state, user, r, "deposit");
                pay(state, payment, deposit, -amount);
                return Response.ok(payment);
            }
        });
        server.route("POST", "/payment/get_payment_form/", r -> {
            JsonObject user = r.user();
            amount(r);
            JsonObject payment;
            synchronized (state) {
                payment = payment(state, user, r, "card");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("form", "");
            answer.addProperty("base_url", server.url() + "payment/page/" + payment.get("id").getAsInt() + "/");
            answer.add("link", null);
            return Response.ok(answer);
        });
        server.route("GET", "/payment/page/{id}/", r -> {
            JsonObject payment = state.byId("payments", r.pathInt("id"));
            if (payment == null) throw Response.notFound("payment");
            Response page = Response.ok("<html><head><meta charset=\"utf-8\"></head><body><h3>Оплата картой</h3>"
                    + "<p>Сумма: " + payment.get("amount").getAsString() + " ₽</p>"
                    + "<form method=\"post\" action=\"pay/\"><input name=\"card\" placeholder=\"Номер карты\">"
                    + "<button type=\"submit\">Оплатить</button></form></body></html>");
            page.contentType = "text/html; charset=utf-8";
            return page;
        });
        server.route("POST", "/payment/page/{id}/pay/", r -> {
            synchronized (state) {
                JsonObject payment = state.byId("payments", r.pathInt("id"));
                if (payment == null) throw Response.notFound("payment");
                if (!"paid".equals(text(payment, "status"))) {
                    JsonObject client = state.byId("clients", payment.get("clientId").getAsInt());
                    String depositId = text(payment, "service_id").isEmpty() ? text(payment, "deposit_id") : "";
                    pay(state, payment, depositId.isEmpty() ? null : deposit(state, client, depositId), payment.get("amount").getAsDouble());
                }
                return new Response(302, "").header("Location", PAYMENT_SUCCESS + "?payment=" + payment.get("id").getAsInt());
            }
        });
    }

    /** The objects of a collection that belong to the requested club (or to every club). */
    private static JsonArray ofClub(State state, String collection, Request r) {
        String club = r.field("club_id");
        JsonArray answer = new JsonArray();
        for (JsonElement e : state.list(collection)) {
            JsonElement clubId = e.getAsJsonObject().get("clubId");
            if (clubId == null || club == null || clubId.getAsString().equals(club)) answer.add(e);
        }
        return answer;
    }

    private static Response image(String file) throws Exception {
        try (InputStream in = ContentRoutes.class.getResourceAsStream("/backend/media/" + file)) {
            if (in == null) throw Response.notFound(file);
            Response image = Response.ok(Request.readAll(in));
            image.contentType = "image/png";
            return image;
        }
    }

    private static Response page(String title, String text) {
        Response page = Response.ok("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h2>" + title
                + "</h2><p>" + text + "</p></body></html>");
        page.contentType = "text/html; charset=utf-8";
        return page;
    }

    /** The clubs with their addresses, as a line of text. */
    private static String clubs(State state) {
        StringBuilder clubs = new StringBuilder();
        for (JsonElement e : state.list("clubs")) {
            JsonObject club = e.getAsJsonObject();
            clubs.append(clubs.length() == 0 ? "" : ", ").append(text(club, "name")).append(" (").append(text(club, "address")).append(")");
        }
        return clubs.toString();
    }

    private static JsonObject room(State state, Request r) throws Response {
        JsonObject room = state.byId("chatRooms", Long.parseLong(r.require("room_id")));
        if (room == null || room.get("clientId").getAsInt() != r.user().get("id").getAsInt()) throw Response.notFound("room");
        return room;
    }

    private static JsonObject roomId(JsonObject room) {
        JsonObject answer = new JsonObject();
        answer.addProperty("roomId", room.get("id").getAsInt());
        answer.add("userProfile", room.get("companion"));
        return answer;
    }

    /** The room's messages as the client sees them, newest first; the companion's messages become read. */
    private static Response messages(State state, JsonObject user, String roomId) {
        int id = user.get("id").getAsInt();
        JsonArray answer = new JsonArray();
        synchronized (state) {
            JsonArray messages = state.filter("chatMessages", "roomId", roomId);
            for (int i = messages.size() - 1; i >= 0; i--) {
                JsonObject message = messages.get(i).getAsJsonObject();
                if (roomId.equals("0") && message.get("clientId").getAsInt() != id) continue;
                boolean mine = message.get("userId").getAsInt() == id;
                if (!mine) message.addProperty("isRead", true);
                JsonObject row = new JsonObject();
                row.addProperty("isMyMessage", mine);
                row.add("text", message.get("text"));
                row.add("date", message.get("date"));
                answer.add(row);
            }
        }
        return Response.ok(answer);
    }

    private static Response send(State state, JsonObject user, int roomId, String text) {
        synchronized (state) {
            JsonObject message = new JsonObject();
            message.addProperty("id", state.nextId("chatMessages"));
            message.addProperty("roomId", roomId);
            message.addProperty("clientId", user.get("id").getAsInt());
            message.addProperty("userId", user.get("id").getAsInt());
            message.addProperty("text", text);
            message.addProperty("date", LocalDateTime.now().format(DATE));
            message.addProperty("isRead", false);
            state.list("chatMessages").add(message);
        }
        return Response.ok(new JsonObject());
    }

    private static JsonObject catalogue(State state, Request r) {
        JsonArray trees = ofClub(state, "goods", r);
        if (trees.size() > 0) return trees.get(0).getAsJsonObject();
        JsonObject empty = new JsonObject();
        empty.addProperty("category", "Услуги");
        empty.add("childCategories", new JsonArray());
        empty.add("products", new JsonArray());
        return empty;
    }

    private static JsonObject findCategory(JsonObject tree, String name) {
        if (text(tree, "category").equals(name)) return tree;
        for (JsonElement e : tree.getAsJsonArray("childCategories")) {
            JsonObject found = findCategory(e.getAsJsonObject(), name);
            if (found != null) return found;
        }
        return null;
    }

    private static double amount(Request r) throws Response {
        double amount = Double.parseDouble(r.require("amount"));
        if (amount <= 0) throw Response.badRequest("amount must be positive");
        return amount;
    }

    private static JsonObject deposit(State state, JsonObject client, String depositId) throws Response {
        for (JsonElement e : state.filter("deposits", "clientId", client.get("id").getAsString())) {
            if (text(e.getAsJsonObject(), "id").equals(depositId)) return e.getAsJsonObject();
        }
        throw Response.notFound("deposit");
    }

    /** Records a new payment of the logged-in client from the request's payment form fields. */
    private static JsonObject payment(State state, JsonObject user, Request r, String method) throws Response {
        JsonObject payment = new JsonObject();
        payment.addProperty("id", state.nextId("payments"));
        payment.addProperty("clientId", user.get("id").getAsInt());
        payment.addProperty("method", method);
        payment.addProperty("amount", amount(r));
        for (String field : new String[]{"service_id", "seller_id", "deposit_id", "order_id"}) {
            payment.addProperty(field, r.field(field) == null ? "" : r.field(field));
        }
        payment.addProperty("debt", Boolean.parseBoolean(r.field("debt")));
        payment.addProperty("status", "new");
        payment.addProperty("date", LocalDateTime.now(ZoneOffset.UTC).format(DATE));
        state.list("payments").add(payment);
        return payment;
    }

    /**
     * Marks the payment paid: a deposit change is booked as a transaction, a debt payment settles
     * its debt (its service_id is the debt's document), an order of debts settles those debts, and
     * a bought club card becomes the client's membership.
     */
    private static void pay(State state, JsonObject payment, JsonObject deposit, double depositChange) {
        payment.addProperty("status", "paid");
        if (deposit != null) {
            deposit.addProperty("balance", deposit.get("balance").getAsDouble() + depositChange);
            JsonObject transaction = new JsonObject();
            transaction.addProperty("id", state.nextId("depositTransactions"));
            transaction.add("depositId", deposit.get("id"));
            transaction.addProperty("name", depositChange > 0 ? "Пополнение счёта" : "Оплата");
            transaction.add("date", payment.get("date"));
            transaction.addProperty("cost", depositChange);
            state.list("depositTransactions").add(transaction);
        }
        JsonObject order = state.find("orders", "order_id", text(payment, "order_id"));
        if (order != null) order.addProperty("paid", true);
        JsonArray documents = order == null ? new JsonArray() : order.getAsJsonArray("documents");
        if (order == null && payment.get("debt").getAsBoolean()) documents.add(payment.get("service_id"));
        for (JsonElement document : documents) {
            JsonArray debts = state.list("debts");
            for (int i = debts.size() - 1; i >= 0; i--) {
                if (text(debts.get(i).getAsJsonObject(), "document_id").equals(document.getAsString())) debts.remove(i);
            }
        }
        JsonObject card = state.find("clubCards", "id", text(payment, "service_id"));
        if (card == null) return;
        JsonObject membership = new JsonObject();
        membership.addProperty("id", "m-" + payment.get("id").getAsInt());
        membership.add("clientId", payment.get("clientId"));
        membership.add("name", card.get("name"));
        membership.addProperty("type", "Клубная карта");
        membership.addProperty("status", "Active");
        membership.addProperty("end_date", LocalDate.now().plusDays(card.get("days_count").getAsInt()).toString());
        membership.add("total_freeze_count", card.get("freeze_days_count"));
        membership.add("freeze_balance", card.get("freeze_days_count"));
        membership.addProperty("min_freeze_count", 1);
        membership.addProperty("total_guest_visits", 0);
        membership.addProperty("guest_visits_balance", 0);
        state.list("memberships").add(membership);
    }

    private static String text(JsonObject object, String field) {
        JsonElement value = object == null ? null : object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
