/*
 * Contract for objects that write their own state to an object stream and read it back, either of
 * which may throw.
 */
package unnamed;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public interface StateSerializable {
    void readState(ObjectInputStream objectInputStream) throws Exception;

    void writeState(ObjectOutputStream objectOutputStream) throws Exception;
}
