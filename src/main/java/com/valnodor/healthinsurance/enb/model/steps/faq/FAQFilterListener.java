/*
 * Callback interface whose one method hands a string to a list filter.
 */
package com.valnodor.healthinsurance.enb.model.steps.faq;

public interface FAQFilterListener {

    void filterListItem(String s);
}
