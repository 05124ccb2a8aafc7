/*
 * Part of the backend stand-in (see Backend).
 */
package standin.backend;

final class ListingRoutes {
    private final State state;

    ListingRoutes(State state) {
        this.state = state;
    }

    void register(Backend backend) {
    }
}
