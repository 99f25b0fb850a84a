/*
 * Holds shared constants: request codes for picking images from the gallery or the camera, a
 * shared preferences file name with the keys stored under it, and a broadcast action string.
 */
package com.tornevik;

public interface Constants {
    /**
     * Interface fields are implicitly public, static and final, so these request codes are
     * constants even without the final keyword.
     */
    public static int RQ_CODE_OPEN_GALLERY_FOR_IMAGES = 2;
    public static int RQ_CODE_OPEN_CAMERA_FOR_IMAGES = 1;
    public final static String SHARED_PREFS_FILE_NAME = "valnodor";
    public static final String SHARED_PREFS_KEY_IMAGE_PATH = "image_path";
    public static final String SHARED_PREFS_KEY_LAST_NAME = "last_name";
    public static final String SHARED_PREFS_KEY_FIRST_NAME = "first_name";
    public static final String SHARED_PREFS_KEY_EMAIL = "email";
    public static final String SHARED_PREFS_KEY_EMAIL_TEMP = "email_temp";
    public final static String SHARED_PREFS_KEY_EXPIRY = "expiry";
    public final static String SHARED_PREFS_KEY_TOKEN = "token";
    public final static String SHARED_PREFS_KEY_SID = "sid";
    public final static String SHARED_PREFS_KEY_CURR = "curr";
    public final static String SHARED_PREFS_USER_ID = "userId";
    public final static String SHARED_PREFS_KEY_TIME_ZONE = "timezone";

    public final static String BROADCAST_ALL_FINISH = "all_finish";
    public final static String SHARED_PREFS_KEY_IS_APP_CLOSE="is_app_close";
}
