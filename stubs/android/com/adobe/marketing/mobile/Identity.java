// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile): keeps calls
// local; no analytics are sent.
package com.adobe.marketing.mobile;

/** The Identity extension: registering it only records it with MobileCore. */
public final class Identity {
    private Identity() {
    }

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerExtension("Identity");
    }
}
