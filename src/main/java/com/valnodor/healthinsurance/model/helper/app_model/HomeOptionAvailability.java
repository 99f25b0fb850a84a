/*
 * Plain holder for one titled option. It has an availability flag set through the constructor and
 * three show-when-disabled flags that only their setters change, and it applies no logic of its
 * own.
 */
package com.valnodor.healthinsurance.model.helper.app_model;

public class HomeOptionAvailability {
    private String title;
    /**
     * A Boolean wrapper, so it can hold null; unboxing getAvailable() into a boolean while it is
     * null throws NullPointerException.
     */
    private Boolean isAvailable;
    /**
     * These three primitive flags start false because the constructor never sets them.
     */
    private boolean showAmexWhenHckIsDisabled;
    private boolean showNiramayaWhenHckIsDisabled;
    private boolean showThyrocareWhenHckIsDisabled;

    /**
     * Both values are stored as given, null included.
     */
    public HomeOptionAvailability(String title, Boolean isAvailable) {
        this.title = title;
        this.isAvailable = isAvailable;
    }

    public Boolean getAvailable() {
        return isAvailable;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowAmexWhenHckIsDisabled() {
        return showAmexWhenHckIsDisabled;
    }

    public boolean isShowNiramayaWhenHckIsDisabled() {
        return showNiramayaWhenHckIsDisabled;
    }

    public boolean isShowThyrocareWhenHckIsDisabled() {
        return showThyrocareWhenHckIsDisabled;
    }

    public void setAvailable(Boolean available) {
        isAvailable = available;
    }

    public void setShowAmexWhenHckIsDisabled(boolean showAmexWhenHckIsDisabled) {
        this.showAmexWhenHckIsDisabled = showAmexWhenHckIsDisabled;
    }

    public void setShowNiramayaWhenHckIsDisabled(boolean showNiramayaWhenHckIsDisabled) {
        this.showNiramayaWhenHckIsDisabled = showNiramayaWhenHckIsDisabled;
    }

    public void setShowThyrocareWhenHckIsDisabled(boolean showThyrocareWhenHckIsDisabled) {
        this.showThyrocareWhenHckIsDisabled = showThyrocareWhenHckIsDisabled;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
