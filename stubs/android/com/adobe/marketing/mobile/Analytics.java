// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile): keeps calls
// local; no analytics are sent.
package com.adobe.marketing.mobile;

/** The Analytics extension: registering it only records it with MobileCore. */
public final class Analytics {
    private Analytics() {
    }

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerExtension("Analytics");
    }
}
