/*
 * Paired add and remove callbacks, each taking one OpdFilterCenter item.
 */
package com.valnodor.healthinsurance.controller.utils.interfaces;

import com.valnodor.healthinsurance.model.helper.app_model.opd.transaction_history.OpdFilterCenter;

public interface OpdCenterFilterCheckedListener {
    void add(OpdFilterCenter item);
    void remove(OpdFilterCenter item);
}
