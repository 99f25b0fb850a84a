/*
 * Declares no fields or methods of its own and only reuses Response's shape under a separate type
 * name.
 */
package com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package;

import com.valnodor.healthinsurance.model.helper.Response;

public class TestWiseMemberListModel extends Response {

}
