package com.valnodor.constant;

/**
 * Endpoint and identifier constants. The hex values are encrypted and are passed through
 * AESUtils.decrypt before use, as ValnodorApplication does with AdobeURL.
 */
public interface UrlConstant {

    public static final String BASE_URL = "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76";

    public static final String APP_REFFER_URL = "51B0B8F1E9AC07E3B42F7A7207E3D4BADF9EBB342CBF37CD00325949B5D9A9FB";
    /**
     * Decrypted at startup to give the Adobe Mobile Core app ID.
     */
    public static final String AdobeURL = "BE9A372069B01711D78B5736D87BF222545D447E2DD9A2456EEDEBEAF8AD7F45A2941119B8FD39FBCDA52DB33B86B4B7";
    public static final String SLEEP_APNEA_URL = "https://my.portal.example/sleepapnea/";

    boolean E_CONSULTATION=false;

    /**
     * Broadcast action name.
     */
    String BROADCAST_ALL_FINISH = "all_finish";

    public static final String SHARED_PREFS_FILE_NAME = "valnodor";
    public static final String SHARED_PREFS_KEY_SID = "sid";
}
