/*
 * Callback that receives the package plan list whose cart action was tapped in a popular-packages
 * view.
 */
package com.valnodor.healthinsurance.controller.utils.listener;

import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.HckPackagePlanList;

public interface OnClickPopularPackageCartListener {
    void setOnClickPopularPackageCart(HckPackagePlanList hckPackagePlanList);
}
