/*
 * Single callback that hands a MainQuestionnaire response to the implementer.
 */
package com.valnodor.healthinsurance.controller.utils.interfaces;

import com.valnodor.healthinsurance.model.helper.app_model.renewals.health_questionnaire.MainQuestionnaire;

public interface QuestionnaireListener {

    void setQuestionnaireResponse(MainQuestionnaire response);
}
