/*
 * Serializable, @Keep-annotated holder for a consultation room's doctor, room name, timing
 * strings, token and user.
 */
package com.example.video_call.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class RoomDetails implements Serializable {
    public int consultationId;
    public String doctorName;
    public String roomName;
    public String createdAt;
    public String duration;
    public String token;
    public String userName;
    public String doctorProfileImage;
   
}
