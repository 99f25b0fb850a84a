/*
 * Holds one nullable selection flag; getSelected returns null until setSelected is called, so
 * callers must allow for three states rather than two.
 */
package com.valnodor.healthinsurance.model.helper.app_model.temporary;

public class ITransaction {
    private Boolean isSelected = null;

    public ITransaction() {
    }

    public Boolean getSelected() {
        return isSelected;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }
}
