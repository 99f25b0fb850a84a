/*
 * Carries a room-details response read by Gson, with two string maps that callers read back as
 * lists sorted by value. getRoomDetails and getRoomTypes each copy their map's entries into a new
 * list and sort it by value, in descending string order, on every call. Callers therefore never
 * see the HashMap's own unordered iteration. Both getters return null when their map was absent
 * from the JSON.
 */
package com.valnodor.healthinsurance.model.helper.app_model.claims;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FetchRoomDetailsModel extends Response {

    @SerializedName("claimType")
    @Expose
    @Nullable
    private String claimType;
    @Nullable
    @SerializedName("displayMsg")
    @Expose
    private String displayMsg;

    @SerializedName("roomDetails")
    @Expose
    @Nullable
    private HashMap<String,String> roomDetails;

    /**
     * The JSON key is "roomTypes" while the field is roomType; Gson matches on the annotation
     * value, not on the field name.
     */
    @SerializedName("roomTypes")
    @Expose
    @Nullable
    private HashMap<String,String> roomType;

    @SerializedName("status")
    @Expose
    private String status;

    public String getClaimType() {
        return claimType;
    }

    @Nullable
    public String getDisplayMsg() {
        return displayMsg;
    }

    public List<Map.Entry<String, String>> getRoomDetails() {
        if(roomDetails != null) {
            Set<Map.Entry<String, String>> entrySet = roomDetails.entrySet();
            ArrayList<Map.Entry<String, String>> entryArrayList = new ArrayList<>(entrySet);
            Collections.sort(entryArrayList, new Comparator<Map.Entry<String, String>>() {
                @Override
                public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                    // Comparing o2 against o1 gives descending order; String.compareTo is
                    // lexicographic and case-sensitive, so values "B", "A", "C" come back as C, B,
                    // A, and "b" sorts ahead of "Z"; a null value in the map makes this throw
                    // NullPointerException.
                    return o2.getValue().compareTo(o1.getValue());
                }
            });
            return  entryArrayList;
        } else {
            return null;
        }
    }


    /**
     * Works the same way over roomType; Collections.sort is stable, so entries with equal values
     * keep their HashMap iteration order.
     */
    public List<Map.Entry<String, String>> getRoomTypes() {
        if(roomType != null) {
            Set<Map.Entry<String, String>> entrySet = roomType.entrySet();
            ArrayList<Map.Entry<String, String>> entryArrayList = new ArrayList<>(entrySet);
            Collections.sort(entryArrayList, new Comparator<Map.Entry<String, String>>() {
                @Override
                public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                    return o2.getValue().compareTo(o1.getValue());
                }
            });
            return  entryArrayList;
        } else {
            return null;
        }
    }

    public String getStatus() {
        return status;
    }

    public void setClaimType(String claimType) {
        this.claimType = claimType;
    }

    public void setDisplayMsg(@Nullable String displayMsg) {
        this.displayMsg = displayMsg;
    }

    public void setRoomDetails(HashMap<String,String> roomDetails) {
        this.roomDetails = roomDetails;
    }

    public void setRoomTypes(HashMap<String,String> roomTypes) {
        this.roomType = roomTypes;
    }

    public void setStatus(String status) {
        this.status = status;
    }


}
