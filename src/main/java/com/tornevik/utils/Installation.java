package com.tornevik.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

/**
 * Utility class to get random application installation ID which will persist <br>
 * <br>
 */
public class Installation {

    private static String installationId;
    /**
     * Reads the whole file in one pass, decoding it with the default charset.
     */
    private static String readFile(File file) throws IOException {
        RandomAccessFile f = new RandomAccessFile(file, "r");
        byte[] bytes = new byte[(int)f.length()];
        f.readFully(bytes);
        f.close();
        return new String(bytes);
    }

    private static void createInstallationFile(File installation) throws IOException {
        FileOutputStream out = new FileOutputStream(installation);
        String id = UUID.randomUUID().toString();
        out.write(id.getBytes());
        out.close();
    }

    /**
     * synchronized method returning the installation id, creating and storing a random UUID on first use
     * 
     * @param context
     * @return
     */
    public static synchronized String id(Context context) {
        // After the first successful call the cached value is returned and the file is not touched
        // again.
        if (installationId != null) {
            return installationId;
        }
        // The file lives in private app storage, so the ID lasts until app data is cleared or the
        // app is uninstalled.
        File installation = new File(context.getFilesDir(), "INSTALLATION");
        try {
            if (!installation.exists()) {
                createInstallationFile(installation);
            }
            installationId = readFile(installation);
        } catch (Exception e) {
            // I/O failures are rethrown unchecked, so callers never receive a null ID.
            throw new RuntimeException(e);
        }
        return installationId;
    }
}
