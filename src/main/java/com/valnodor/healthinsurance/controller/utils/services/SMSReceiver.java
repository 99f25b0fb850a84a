/*
 * Listens for incoming SMS broadcasts, rebuilds each message from its raw PDU bytes, and for
 * bodies containing the keyword pulls out a four-digit code and passes it to a static listener.
 * Because the listener is a single static field, whichever component assigned it last receives
 * every code, and codes are dropped while it is null.
 */
package com.valnodor.healthinsurance.controller.utils.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.valnodor.healthinsurance.controller.utils.interfaces.SMSListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SMSReceiver extends BroadcastReceiver {
    private static String bodyKeyword = "Acme Insurance";      // only messages containing this keyword are checked for an OTP

    /**
     * Matches exactly four digits, so a longer run is split: in "123456" find() returns "1234" and
     * then cannot match the remaining "56".
     */
    private String otpPattern = "[0-9]{4}";
    public static SMSListener mListener;

    @Override
    public void onReceive(Context context, Intent intent) {

        Bundle data = intent.getExtras();

        if (data != null) {

            // The "pdus" extra holds one byte array per PDU, and each one is turned into its own
            // SmsMessage and checked on its own.
            Object[] pdus = (Object[]) data.get("pdus");

            if (pdus != null) {

                for (int i = 0; i < pdus.length; i++) {


                    final byte[] pdu = (byte[]) pdus[i];

                    SmsMessage smsMessage = SmsMessage.createFromPdu(pdu);
                    smsMessage.getDisplayOriginatingAddress();

                    String message = smsMessage.getMessageBody();

                    // Messages with a null body or without the keyword are skipped before any
                    // pattern matching.
                    if (message != null && message.contains(bodyKeyword)) {

                        // the last four-digit match in the message is taken as the OTP
                        String requiredCode = "";


                        Pattern pattern = Pattern.compile(otpPattern);
                        Matcher matcher = pattern.matcher(message);
                        // Each find() overwrites requiredCode, so "code 1234 ref 5678" yields
                        // "5678"; with no match the listener is still called, with requiredCode as
                        // initialised.
                        while (matcher.find()) {
                            int start = matcher.start();
                            int end = matcher.end();
                            requiredCode = message.substring(start, end);
                        }


                        if (mListener != null) {
                            mListener.messageReceived(requiredCode);
                        }
                    }
                }
            }


        }

    }

}
