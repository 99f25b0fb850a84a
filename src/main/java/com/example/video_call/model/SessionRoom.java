/*
 * Holds a session's room details together with its status and message strings.
 */
package com.example.video_call.model;

import androidx.annotation.Keep;

@Keep
public class SessionRoom {
    public RoomDetails roomDetails;
    public String callStatus;
    public String message;
    public String errorMessage;
    public String textMessage;
}
