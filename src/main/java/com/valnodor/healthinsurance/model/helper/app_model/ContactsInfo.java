/*
 * Plain holder for one invite-list contact. Its fields start null and false and are filled through
 * setters.
 */
package com.valnodor.healthinsurance.model.helper.app_model;

/**
 * A device contact offered in the invite list.
 */
public class ContactsInfo {

    /**
     * contactId has a setter but no getter, so other classes can write it but not read it back.
     */
    private String contactId;

    private String displayName;

    private String phoneNumber;

    /**
     * Starts false; it holds the row's checked state as last set through setSelected.
     */
    private boolean selected;

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
