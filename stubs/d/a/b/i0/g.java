package d.a.b.i0;

import java.io.InputStream;

/**
 * Stand-in for the older HTTP client build's response (obfuscated name d.a.b.i0.g): e is the
 * response entity, whose getContent() is the body as read from the connection.
 */
public final class g implements d.a.b.o {
    public final Entity e;

    public g(InputStream content) {
        e = new Entity(content);
    }

    /** The response body. */
    public static final class Entity {
        private final InputStream content;

        Entity(InputStream content) {
            this.content = content;
        }

        /** The body stream; read it once. */
        public InputStream getContent() {
            return content;
        }
    }
}
