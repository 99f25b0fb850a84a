/*
 * Declares nothing beyond what it inherits from Response and exists only as a distinct type.
 */
package com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.hck_package_local.vendor_appointmt;

import com.valnodor.healthinsurance.model.helper.Response;

public class SlotListForVendorAppointmentModel extends Response {

}
