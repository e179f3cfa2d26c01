/* Part of the backend replacement (see BackendServer): the schedule area's endpoints. */
package backend;

final class ScheduleRoutes {

    private ScheduleRoutes() {
    }

    static void register(BackendServer server) {
    }
}
