package y7;

import java.io.InputStream;

/**
 * Stand-in for the HTTP client's response (obfuscated name y7.n_2): a() is the response entity,
 * whose g() is the body as read from the connection.
 */
public final class n_2 {
    private final Entity entity;

    public n_2(InputStream content) {
        entity = new Entity(content);
    }

    public Entity a() {
        return entity;
    }

    /** The response body. */
    public static final class Entity {
        private final InputStream content;

        Entity(InputStream content) {
            this.content = content;
        }

        /** The body stream; read it once. */
        public InputStream g() {
            return content;
        }
    }
}
