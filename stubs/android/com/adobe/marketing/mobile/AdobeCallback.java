// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile): keeps calls
// local; no analytics are sent.
package com.adobe.marketing.mobile;

/** Callback the SDK answers asynchronous calls with. */
public interface AdobeCallback<T> {
    void call(T value);
}
