package unnamed;

import android.content.Context;

import com.evbeTra.MainActivity;

import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps each saved state in a private file of the app named by its key.
 */
public class SaveManager {

    public static void save(String key, StateSerializable state) {
        try {
            ObjectOutputStream oos = new ObjectOutputStream(MainActivity.getActivity().openFileOutput(key, Context.MODE_PRIVATE));
            try {
                state.writeState(oos);
            } finally {
                oos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the state saved under key back into state. Without a save the state keeps its values.
     */
    public static void load(String key, StateSerializable state) {
        File file = MainActivity.getActivity().getFileStreamPath(key);
        if (!file.exists()) {
            return;
        }
        try {
            ObjectInputStream ois = new ObjectInputStream(MainActivity.getActivity().openFileInput(key));
            try {
                state.readState(ois);
            } finally {
                ois.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
