/*
 * Part of the backend stand-in (see Backend).
 */
package standin.backend;

final class SellerRoutes {
    private final State state;

    SellerRoutes(State state) {
        this.state = state;
    }

    void register(Backend backend) {
    }
}
