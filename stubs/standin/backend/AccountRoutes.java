/*
 * Part of the backend stand-in (see Backend).
 */
package standin.backend;

final class AccountRoutes {
    private final State state;

    AccountRoutes(State state) {
        this.state = state;
    }

    void register(Backend backend) {
    }
}
