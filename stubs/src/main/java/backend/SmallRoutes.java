/* Part of the backend replacement (see BackendServer): the small area's endpoints. */
package backend;

final class SmallRoutes {

    private SmallRoutes() {
    }

    static void register(BackendServer server) {
    }
}
