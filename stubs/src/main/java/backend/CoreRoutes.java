/* Part of the backend replacement (see BackendServer): the core area's endpoints. */
package backend;

final class CoreRoutes {

    private CoreRoutes() {
    }

    static void register(BackendServer server) {
    }
}
