/* Part of the backend replacement (see BackendServer): the profile area's endpoints. */
package backend;

final class ProfileRoutes {

    private ProfileRoutes() {
    }

    static void register(BackendServer server) {
    }
}
