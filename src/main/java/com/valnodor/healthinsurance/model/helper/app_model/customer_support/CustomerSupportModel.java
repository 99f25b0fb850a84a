/*
 * Declares no members, so it carries exactly what Response carries, under its own type.
 */
package com.valnodor.healthinsurance.model.helper.app_model.customer_support;

import com.valnodor.healthinsurance.model.helper.Response;

public class CustomerSupportModel extends Response {}
