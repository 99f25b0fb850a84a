// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile): keeps calls
// local; no analytics are sent.
package com.adobe.marketing.mobile;

/** Thrown when an extension is registered before MobileCore has an application. */
public class InvalidInitException extends Exception {
    public InvalidInitException(String message) {
        super(message);
    }
}
