package com.tornevik.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Additional methods for the applications needs. <br>
 * 
 *
 */
public class ConnectivityUtils {
	
	/**
	 * getting active network.
	 * 
	 * @param context
	 * @return
	 */
	public static NetworkInfo getActiveNetwork(Context context) {
		// Returns null when the connectivity service is unavailable or no network is active.
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if(cm == null) return null;
		return cm.getActiveNetworkInfo();
	}
	
	/**
	 * method to get android unique device id.
	 * 
	 * @param context
	 * @return
	 */
	public static String getDeviceId(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getDeviceId();
	}
	
	/**
	 * Returns max maxNoOfDigits of mobile number if have<br>
	 * Returns only avaiable digits if mobile number is less than maxNoOfDigits
	 * 
	 * @param context
	 * @param maxNoOfDigits
	 * @return
	 */
	public static String getMobileNumber(Context context, int maxNoOfDigits){
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE); 
		String mobNumber = telephonyManager.getLine1Number();
		if(mobNumber == null) mobNumber = "";
		mobNumber = mobNumber.trim();
		int mobNumberLen = mobNumber.length();
		
		// Empty numbers and non-positive limits return the trimmed number without stripping
		// non-digits.
		if(mobNumberLen == 0) return mobNumber;
		if(maxNoOfDigits <= 0) return mobNumber;
		
		for(int i=0; i<mobNumberLen; i++){
			// Each non-digit removes every copy of that character at once. The index steps back
			// because the string shrank under it.
			if(!Character.isDigit(mobNumber.charAt(i))){
				mobNumber = mobNumber.replace(""+mobNumber.charAt(i), "");
				mobNumberLen = mobNumber.length();
				i--;
			}
		}
		
		// Keeps the last maxNoOfDigits digits, e.g. "919876543210" with 10 gives "9876543210".
		if(mobNumberLen <= maxNoOfDigits) return mobNumber;
		int sIndex = mobNumberLen-maxNoOfDigits;
		mobNumber = mobNumber.substring(sIndex);
		return mobNumber;
	}
	
	/**
	 * returns true if network connection is connected
	 * @return
	 */
	public static boolean isNetworkEnabled(Context context){
		NetworkInfo activeNetwork = getActiveNetwork(context);
		return activeNetwork != null && activeNetwork.isConnected();
	}
	
	/**
	 * returns true if SIM operator is indian
	 * @return
	 */
	public static boolean isSimOperatorIndian(Context context){
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE); 
        String SIMCountry = telephonyManager.getSimCountryIso();
        // An unknown or missing SIM country is treated as Indian.
        if(StringUtils.isNullOrEmpty(SIMCountry)) return true;

        return "IN".equalsIgnoreCase(SIMCountry);
	}
	
	/**
	 * logs the network state
	 */
	public static void logNetworkState(Context context){
		NetworkInfo activeNetwork = getActiveNetwork(context);
		if(activeNetwork == null){
            return;
		}

		// Each message overwrites the previous one and none is written anywhere.
		String msg = "Active Network. Type: "+activeNetwork.getTypeName();

		msg = "Active Network. isConnected: "+activeNetwork.isConnected();

		msg = "Active Network. isConnectedOrConnecting: "+activeNetwork.isConnectedOrConnecting();

		msg = "Active Network. N/W State Reason: "+activeNetwork.getReason();
	}
}
