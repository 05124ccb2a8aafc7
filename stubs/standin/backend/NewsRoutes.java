/*
 * Part of the backend stand-in (see Backend).
 */
package standin.backend;

final class NewsRoutes {
    private final State state;

    NewsRoutes(State state) {
        this.state = state;
    }

    void register(Backend backend) {
    }
}
