/*
 * Single callback that hands a HomeModel to the implementer once the configuration is available.
 */
package com.valnodor.healthinsurance.controller.utils.interfaces;

import com.valnodor.healthinsurance.model.helper.app_model.home_data.HomeModel;

public interface OnHomePolicyDetailsApiCompleteListener {

    void onHomeConfigAvailable(HomeModel model);

}
