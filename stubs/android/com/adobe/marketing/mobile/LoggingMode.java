// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile): keeps calls
// local; no analytics are sent.
package com.adobe.marketing.mobile;

/** How much the stand-in SDK writes to the Android log. */
public enum LoggingMode {
    ERROR,
    WARNING,
    DEBUG,
    VERBOSE
}
