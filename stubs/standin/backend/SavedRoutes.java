/*
 * Part of the backend stand-in (see Backend).
 */
package standin.backend;

final class SavedRoutes {
    private final State state;

    SavedRoutes(State state) {
        this.state = state;
    }

    void register(Backend backend) {
    }
}
