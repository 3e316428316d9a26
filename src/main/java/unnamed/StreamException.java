/*
 * IOException subtype with no message and nothing beyond its no-argument constructor.
 */
package unnamed;

import java.io.IOException;

public class StreamException extends IOException {
    public StreamException() {
        super();
    }
}
