/* Part of the backend replacement (see BackendServer): the content area's endpoints. */
package backend;

final class ContentRoutes {

    private ContentRoutes() {
    }

    static void register(BackendServer server) {
    }
}
