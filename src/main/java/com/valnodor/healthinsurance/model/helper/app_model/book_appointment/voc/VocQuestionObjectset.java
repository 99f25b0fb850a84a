package com.valnodor.healthinsurance.model.helper.app_model.book_appointment.voc;

import com.valnodor.healthinsurance.model.helper.Response;

/**
 * One answered question in the reply to a survey submission ("question_objectset" of
 * VocQuestionSubmitResponse). The app reads none of its members.
 */
public class VocQuestionObjectset extends Response {
}
