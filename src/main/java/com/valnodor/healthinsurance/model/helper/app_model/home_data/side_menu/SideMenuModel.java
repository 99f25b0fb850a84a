/*
 * Gson model of the side menu reply: a status string and the list of menu items. Each is left null
 * when its key is absent from the JSON.
 */
package com.valnodor.healthinsurance.model.helper.app_model.home_data.side_menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;
import java.util.List;

/**
 * Reply of side_menu_list.
 */
public class SideMenuModel extends Response {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("items")
    @Expose
    private List<SideMenuItem> items;

    public String getStatus() {
        return status;
    }

    public List<SideMenuItem> getItems() {
        return items;
    }
}
