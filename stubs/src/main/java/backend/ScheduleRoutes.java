/* Part of the backend replacement (see BackendServer): the schedule area's endpoints. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;

/**
 * The timetable, group-lesson bookings, the team, coach services and personal appointments.
 * "lessons" are weekly templates ("day": 0 is Monday); each date of a requested week gets its own
 * lesson, whose appointment id is the template id and the date ("l1_2026-12-14"), so the timetable
 * always holds the current week. "bookings" holds the group bookings and personal appointments.
 */
final class ScheduleRoutes {

    private ScheduleRoutes() {
    }

    static void register(BackendServer server) {
        State state = server.state;

        // Timetable of one club for the dates from start_date to end_date (excluded)
        server.route("POST", "/schedule/get_timetable/", r -> {
            int clubId = r.intField("club_id", 0);
            JsonObject user = r.userOrNull();
            JsonArray lessons = new JsonArray();
            LocalDate end = LocalDate.parse(r.require("end_date"));
            for (LocalDate date = LocalDate.parse(r.require("start_date")); date.isBefore(end); date = date.plusDays(1)) {
                for (JsonElement e : state.filter("lessons", "clubId", String.valueOf(clubId))) {
                    JsonObject template = e.getAsJsonObject();
                    if (template.get("day").getAsInt() == date.getDayOfWeek().getValue() - 1) {
                        lessons.add(lesson(state, template, date, user));
                    }
                }
            }
            JsonArray trainers = new JsonArray();
            for (JsonElement e : state.filter("coaches", "clubId", String.valueOf(clubId))) {
                JsonObject coach = e.getAsJsonObject();
                JsonObject trainer = new JsonObject();
                trainer.addProperty("crm_id", text(coach, "id"));
                trainer.addProperty("name", fullName(coach));
                trainer.addProperty("full_name", fullName(coach));
                trainer.addProperty("last_name", text(coach, "lastName"));
                trainer.addProperty("position", text(coach, "position"));
                trainer.addProperty("image_url", text(coach, "imageUrl"));
                trainer.addProperty("description", text(coach, "description"));
                trainers.add(trainer);
            }
            JsonObject answer = new JsonObject();
            answer.add("lessons", lessons);
            answer.add("tabs", state.filter("scheduleTabs", "clubId", String.valueOf(clubId)));
            answer.add("trainers", trainers);
            return Response.ok(answer);
        });
        server.route("POST", "/schedule/lesson_available_v3/", r -> {
            JsonObject template = template(state, r.require("appointment_id"));
            LocalDate date = date(r.require("appointment_id"));
            boolean finished = started(template, date);
            int free = freePlaces(state, template, r.require("appointment_id"));
            boolean paid = paidPayment(state, r.userOrNull(), template) != null;
            JsonObject answer = new JsonObject();
            answer.addProperty("access", !finished);
            answer.addProperty("price", template.get("pay").getAsBoolean() && !paid ? template.get("price").getAsFloat() : 0f);
            answer.addProperty("available_slots", free);
            answer.add("error_code", null);
            answer.add("error_message", null);
            answer.add("error_message_full", null);
            if (finished) {
                answer.addProperty("error_code", 1026);
                answer.addProperty("error_message", "Запись закрыта");
                answer.addProperty("error_message_full", "Занятие уже началось");
            }
            answer.addProperty("should_hide_appointment_button", !template.get("entry").getAsBoolean());
            return Response.ok(answer);
        });
        server.route("POST", "/schedule/get_record_status/", r -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("entry", booking(state, r.user(), r.require("appointment_id")) != null);
            return Response.ok(answer);
        });
        // A booking takes a place, a cancel frees it
        server.route("POST", "/schedule/apply_for_group_lesson_v2/", r -> {
            JsonObject user = r.user();
            String appointmentId = r.require("appointment_id");
            JsonObject template = template(state, appointmentId);
            synchronized (state) {
                if (started(template, date(appointmentId))) throw message(420, "Занятие уже началось");
                if (booking(state, user, appointmentId) != null) throw message(420, "Вы уже записаны на это занятие");
                JsonObject payment = paidPayment(state, user, template);
                if (template.get("pay").getAsBoolean() && payment == null) throw message(420, "Сначала оплатите занятие");
                if (freePlaces(state, template, appointmentId) == 0) throw Response.error(405, "no places");
                if (payment != null) payment.addProperty("appointmentId", appointmentId);
                JsonObject booking = new JsonObject();
                booking.addProperty("id", state.nextId("bookings"));
                booking.addProperty("clientId", user.get("id").getAsInt());
                booking.addProperty("type", "Group");
                booking.addProperty("appointmentId", appointmentId);
                booking.addProperty("approved", true);
                state.list("bookings").add(booking);
            }
            return Response.ok(new JsonObject());
        });
        server.route("POST", "/schedule/cancel_lesson/", r -> {
            JsonObject user = r.user();
            String appointmentId = r.require("appointment_id");
            synchronized (state) {
                JsonObject booking = booking(state, user, appointmentId);
                if (booking == null) throw Response.notFound("booking");
                if (started(template(state, appointmentId), date(appointmentId))) throw Response.error(403, "lesson started");
                state.list("bookings").remove(booking);
            }
            return Response.ok(new JsonObject());
        });

        // Team, coach services and personal appointments
        server.route("GET", "/team/get_team/", r -> {
            JsonArray answer = new JsonArray();
            for (JsonElement e : state.filter("coaches", "clubId", r.require("club_id"))) {
                JsonObject coach = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("id", text(coach, "id"));
                row.addProperty("name", fullName(coach));
                for (String field : new String[]{"position", "phone", "email", "description"}) row.addProperty(field, text(coach, field));
                row.addProperty("image_url", text(coach, "imageUrl"));
                row.addProperty("working_hours", text(coach, "workingHours"));
                row.add("departments", coach.get("departments"));
                answer.add(row);
            }
            return Response.ok(answer);
        });
        server.route("GET", "/team/get_coach_products/", r -> {
            String sellerId = r.require("seller_id");
            JsonArray products = new JsonArray();
            for (JsonElement tree : state.filter("goods", "clubId", r.require("club_id"))) {
                addSellerProducts(tree.getAsJsonObject(), sellerId, products);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("category", "Услуги тренера");
            answer.add("childCategories", new JsonArray());
            answer.add("products", products);
            return Response.ok(answer);
        });
        server.route("POST", "/team/get_personal_appointment_services/", r -> services(state, ""));
        server.route("POST", "/team/get_coach_services/", r -> services(state, r.require("coach_id")));
        server.route("POST", "/team/get_coach_busy_time/", r ->
                Response.ok(busyTimes(state, r.require("coach_id"), LocalDate.parse(r.require("date")))));
        server.route("POST", "/team/get_available_trainers/", r -> {
            JsonObject service = state.find("personalServices", "id", r.require("service_id"));
            if (service == null) throw Response.notFound("service");
            String date = r.field("date");
            String time = r.field("time");
            JsonArray answer = new JsonArray();
            for (JsonElement e : state.filter("coaches", "clubId", r.require("club_id"))) {
                JsonObject coach = e.getAsJsonObject();
                if (!service.getAsJsonArray("coaches").contains(coach.get("id"))) continue;
                if (date != null && !date.isEmpty() && time != null && !time.isEmpty()
                        && busy(state, text(coach, "id"), LocalDate.parse(date), LocalTime.parse(time), service.get("duration").getAsInt())) {
                    continue;
                }
                JsonObject trainer = new JsonObject();
                trainer.addProperty("name", fullName(coach));
                trainer.addProperty("coach_id", text(coach, "id"));
                trainer.addProperty("position", text(coach, "position"));
                trainer.addProperty("phone", text(coach, "phone"));
                trainer.addProperty("image_url", text(coach, "imageUrl"));
                answer.add(trainer);
            }
            return Response.ok(answer);
        });
        server.route("POST", "/accounts/set_appointment_for_approval/", r -> {
            JsonObject user = r.user();
            JsonObject service = state.find("personalServices", "id", r.require("service_id"));
            JsonObject coach = state.find("coaches", "id", r.require("coach_id"));
            if (service == null || coach == null) throw Response.notFound("service or coach");
            LocalDateTime start = LocalDateTime.parse(r.require("datetime").replace(' ', 'T'));
            int duration = service.get("duration").getAsInt();
            synchronized (state) {
                if (!hasService(state, user, text(service, "name"))) throw Response.error(406, "service must be bought");
                if (busy(state, text(coach, "id"), start.toLocalDate(), start.toLocalTime(), duration)) throw Response.error(409, "time is taken");
                JsonObject booking = new JsonObject();
                int id = state.nextId("bookings");
                booking.addProperty("id", id);
                booking.addProperty("clientId", user.get("id").getAsInt());
                booking.addProperty("type", "Personal");
                booking.addProperty("appointmentId", "pa" + id);
                booking.addProperty("approved", false);
                booking.addProperty("coachId", text(coach, "id"));
                booking.addProperty("name", text(service, "name"));
                booking.addProperty("date", start.toLocalDate().toString());
                booking.addProperty("startTime", start.toLocalTime().toString());
                booking.addProperty("endTime", start.toLocalTime().plusMinutes(duration).toString());
                state.list("bookings").add(booking);
            }
            return Response.ok(new JsonObject());
        });

        // The client's bookings from today on
        server.route("POST", "/scheduled_lessons/list/", r -> {
            JsonObject user = r.user();
            JsonArray answer = new JsonArray();
            for (JsonElement e : state.filter("bookings", "clientId", user.get("id").getAsString())) {
                JsonObject booking = e.getAsJsonObject();
                JsonObject row;
                if (text(booking, "type").equals("Group")) {
                    JsonObject lesson = lesson(state, template(state, text(booking, "appointmentId")), date(text(booking, "appointmentId")), user);
                    row = scheduled("Group", lesson, state.find("coaches", "id", text(lesson, "coach_id")));
                } else {
                    row = scheduled("Personal", booking, state.find("coaches", "id", text(booking, "coachId")));
                    row.addProperty("start_time", text(booking, "startTime"));
                    row.addProperty("end_time", text(booking, "endTime"));
                    row.addProperty("appointment_id", text(booking, "appointmentId"));
                }
                row.addProperty("is_approved", booking.get("approved").getAsBoolean());
                if (!LocalDate.parse(text(row, "date")).isBefore(LocalDate.now())) answer.add(row);
            }
            return Response.ok(answer);
        });
        server.route("POST", "/scheduled_lessons/cancel/", r -> cancelBooking(state, r, true));
        server.route("POST", "/scheduled_lessons/cancel_not_approved/", r -> cancelBooking(state, r, false));
    }

    /** The lesson of that template on that date, as the timetable gives it. */
    private static JsonObject lesson(State state, JsonObject template, LocalDate date, JsonObject user) {
        String appointmentId = text(template, "id") + "_" + date;
        JsonObject lesson = new JsonObject();
        for (String field : new String[]{"name", "place", "description", "color"}) lesson.addProperty(field, text(template, field));
        lesson.addProperty("start_time", text(template, "startTime"));
        lesson.addProperty("end_time", text(template, "endTime"));
        lesson.addProperty("date", date.toString());
        lesson.addProperty("coach_id", text(template, "coachId"));
        lesson.addProperty("pay", template.get("pay").getAsBoolean());
        lesson.addProperty("availability", freePlaces(state, template, appointmentId));
        lesson.addProperty("service_id", text(template, "serviceId"));
        lesson.addProperty("appointment_id", appointmentId);
        lesson.addProperty("appointment", user != null && booking(state, user, appointmentId) != null);
        lesson.addProperty("tab_id", template.get("tabId").getAsInt());
        return lesson;
    }

    private static JsonObject template(State state, String appointmentId) throws Response {
        JsonObject template = state.find("lessons", "id", appointmentId.substring(0, Math.max(appointmentId.indexOf('_'), 0)));
        if (template == null) throw Response.notFound("lesson");
        return template;
    }

    private static LocalDate date(String appointmentId) {
        return LocalDate.parse(appointmentId.substring(appointmentId.indexOf('_') + 1));
    }

    private static boolean started(JsonObject template, LocalDate date) {
        return LocalDateTime.of(date, LocalTime.parse(text(template, "startTime"))).isBefore(LocalDateTime.now());
    }

    /** Places left, or -1 for a lesson without a limit. */
    private static int freePlaces(State state, JsonObject template, String appointmentId) {
        int capacity = template.get("capacity").getAsInt();
        return capacity < 0 ? -1 : Math.max(0, capacity - state.filter("bookings", "appointmentId", appointmentId).size());
    }

    private static JsonObject booking(State state, JsonObject user, String appointmentId) {
        for (JsonElement e : state.filter("bookings", "appointmentId", appointmentId)) {
            if (e.getAsJsonObject().get("clientId").getAsInt() == user.get("id").getAsInt()) return e.getAsJsonObject();
        }
        return null;
    }

    /** A paid payment of the client for the service of that paid lesson, not yet used for an enrol; or null. */
    private static JsonObject paidPayment(State state, JsonObject user, JsonObject template) {
        if (user == null || !template.get("pay").getAsBoolean()) return null;
        for (JsonElement e : state.filter("payments", "service_id", text(template, "serviceId"))) {
            JsonObject payment = e.getAsJsonObject();
            if (payment.get("clientId").getAsInt() == user.get("id").getAsInt() && text(payment, "status").equals("paid")
                    && !payment.has("appointmentId")) return payment;
        }
        return null;
    }

    private static Response message(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        body.addProperty("full_message", message);
        return new Response(status, body);
    }

    /** Personal-training services; of one coach when coachId is not empty. */
    private static Response services(State state, String coachId) {
        JsonArray answer = new JsonArray();
        for (JsonElement e : state.list("personalServices")) {
            JsonObject service = e.getAsJsonObject();
            if (!coachId.isEmpty() && !service.getAsJsonArray("coaches").contains(new com.google.gson.JsonPrimitive(coachId))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("id", text(service, "id"));
            row.addProperty("name", text(service, "name"));
            row.addProperty("status", "Active");
            row.addProperty("count", 0);
            row.addProperty("duration", service.get("duration").getAsInt());
            answer.add(row);
        }
        return Response.ok(answer);
    }

    /** Times of that day when the coach leads a group lesson or has a personal appointment. */
    private static JsonArray busyTimes(State state, String coachId, LocalDate date) {
        JsonArray answer = new JsonArray();
        for (JsonElement e : state.filter("lessons", "coachId", coachId)) {
            JsonObject template = e.getAsJsonObject();
            if (template.get("day").getAsInt() == date.getDayOfWeek().getValue() - 1) {
                answer.add(busyTime(text(template, "startTime"), text(template, "endTime")));
            }
        }
        for (JsonElement e : state.filter("bookings", "coachId", coachId)) {
            JsonObject booking = e.getAsJsonObject();
            if (text(booking, "date").equals(date.toString())) answer.add(busyTime(text(booking, "startTime"), text(booking, "endTime")));
        }
        return answer;
    }

    private static JsonObject busyTime(String start, String end) {
        JsonObject time = new JsonObject();
        time.addProperty("start_time", start);
        time.addProperty("end_time", end);
        return time;
    }

    private static boolean busy(State state, String coachId, LocalDate date, LocalTime start, int minutes) {
        LocalTime end = start.plusMinutes(minutes);
        for (JsonElement e : busyTimes(state, coachId, date)) {
            JsonObject time = e.getAsJsonObject();
            if (start.isBefore(LocalTime.parse(text(time, "end_time"))) && LocalTime.parse(text(time, "start_time")).isBefore(end)) return true;
        }
        return false;
    }

    /** Whether the client has an active purchased service of that name. */
    private static boolean hasService(State state, JsonObject user, String name) {
        for (JsonElement e : state.filter("clientServices", "clientId", user.get("id").getAsString())) {
            if (text(e.getAsJsonObject(), "name").equals(name) && text(e.getAsJsonObject(), "status").equals("Active")) return true;
        }
        return false;
    }

    private static void addSellerProducts(JsonObject category, String sellerId, JsonArray into) {
        for (JsonElement e : category.getAsJsonArray("products")) {
            if (e.getAsJsonObject().getAsJsonArray("employees").contains(new com.google.gson.JsonPrimitive(sellerId))) into.add(e);
        }
        for (JsonElement e : category.getAsJsonArray("childCategories")) addSellerProducts(e.getAsJsonObject(), sellerId, into);
    }

    /** A booked lesson as the client's list of bookings gives it. */
    private static JsonObject scheduled(String type, JsonObject lesson, JsonObject coach) {
        JsonObject row = new JsonObject();
        row.addProperty("type", type);
        for (String field : new String[]{"date", "name", "start_time", "end_time", "place", "appointment_id", "color", "description"}) {
            row.addProperty(field, text(lesson, field));
        }
        row.addProperty("availability", lesson.has("availability") ? lesson.get("availability").getAsInt() : -1);
        JsonObject trainer = new JsonObject();
        if (coach != null) {
            trainer.addProperty("image", text(coach, "imageUrl"));
            trainer.addProperty("name", text(coach, "name"));
            trainer.addProperty("last_name", text(coach, "lastName"));
            trainer.addProperty("phone", text(coach, "phone"));
            trainer.addProperty("crm_id", text(coach, "id"));
            trainer.addProperty("position", text(coach, "position"));
        }
        row.add("coach", trainer);
        return row;
    }

    private static Response cancelBooking(State state, Request r, boolean approved) throws Response {
        JsonObject user = r.user();
        synchronized (state) {
            JsonObject booking = booking(state, user, r.require("appointment_id"));
            if (booking == null || booking.get("approved").getAsBoolean() != approved) throw Response.notFound("booking");
            state.list("bookings").remove(booking);
        }
        return Response.ok(new JsonObject());
    }

    private static String fullName(JsonObject coach) {
        return (text(coach, "name") + " " + text(coach, "lastName")).trim();
    }

    private static String text(JsonObject object, String field) {
        JsonElement value = object == null ? null : object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
