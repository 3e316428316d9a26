/*
 * Moves strings to and from files through Android's Base64 class. Writing Base64-decodes the given
 * text and stores the raw bytes that result. Reading loads those raw bytes and Base64-encodes them
 * again, so text written here comes back as Base64 text. Both file helpers copy through a
 * 1024-byte buffer.
 */
package unnamed;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileCipherUtil {
    private static final int BUFFER_SIZE = 1024;

    public static byte[] encryptText(String text) throws Exception {
        // Turns Base64 text into raw bytes; input that is not valid Base64 makes Base64.decode
        // throw IllegalArgumentException.
        return Base64.decode(text.getBytes(), Base64.DEFAULT);
    }

    public static String decryptToString(byte[] data) throws Exception {
        // NO_WRAP keeps the result on one line, with no line breaks and no trailing newline.
        return new String(Base64.encode(data, Base64.NO_WRAP));
    }

    public static String readDecryptedFile(String path) throws Exception {
        return decryptToString(readFileBytes(path));
    }

    public static void writeEncryptedFile(String path, String text) throws Exception {
        writeFileBytes(encryptText(text), path);
    }

    public static byte[] readFileBytes(String path) throws Exception {
        // A missing file yields this empty array instead of an exception.
        byte[] data = new byte[0];
        File file = new File(path);

        if (file.exists()) {
            FileInputStream input = new FileInputStream(file);
            ByteArrayOutputStream output = new ByteArrayOutputStream(2048);
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;

            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
                output.flush();
            }

            output.close();
            input.close();
            data = output.toByteArray();
        }

        return data;
    }

    public static void writeFileBytes(byte[] data, String path) throws Exception {
        InputStream input = new ByteArrayInputStream(data);
        File file = new File(path);

        // Creates any missing parent directories so that the FileOutputStream below can open the
        // file.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        file.createNewFile();

        // Opening the stream truncates any existing content, so afterwards the file holds exactly
        // the given bytes.
        OutputStream output = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;

            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
                output.flush();
            }
        } finally {
            output.close();
        }
        input.close();
    }
}
