/*
 * Callback interface that passes one selected CategoriesBaseQues to its implementer.
 */
package com.valnodor.healthinsurance.enb.model.steps.faq;

public interface FAQInterface {

    void questionSelected(CategoriesBaseQues question);
}
