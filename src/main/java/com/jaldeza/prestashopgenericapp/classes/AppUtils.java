/*
 * Two static helpers work over values kept by AppPreferences. isPhoneNumberVerified tests a number
 * against the stored verified list, a single string in which a separator leads each entry.
 * updateFcmCartSession posts the FCM id, login e-mail and cart session to the store as a
 * URL-encoded form, and records the store's success in AppPreferences.
 */
package com.jaldeza.prestashopgenericapp.classes;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class AppUtils {

	private static final String VERIFIED_PHONE_NUMBER_SEPARATOR = ";verified;phone;number;";
	/**
	 * Appended to the view-store URL to reach the store's cart session service.
	 */
	private static final String FCM_CART_SESSION_PATH = "/fcm_cart_session";

	/**
	 * True when the number is one of the entries that addVerifiedPhoneNumber has stored.
	 */
	public static boolean isPhoneNumberVerified(Context context, String number) {
		// The added separator lets the last entry match too: ";verified;phone;number;123" becomes
		// "...123;verified;phone;number;", so 123 is found, but 23 is not, because its search
		// needs a separator right before the 2.
		String numbers = AppPreferences.getVerifiedPhoneNumbersList(context) + VERIFIED_PHONE_NUMBER_SEPARATOR;
		return numbers.contains(VERIFIED_PHONE_NUMBER_SEPARATOR + number + VERIFIED_PHONE_NUMBER_SEPARATOR);
	}

	/**
	 * Sends this device's FCM id, the login e-mail and the cart session to the store on a
	 * background thread. Only the store's success marks the FCM id as logged on the server; on any
	 * failure the flag stays, so the next update is sent again.
	 */
	public static void updateFcmCartSession(Activity activity, final Context context, final String cartSession) {
		// The network work runs on a new thread, so the method returns at once and callers must
		// poll the flag to see the result.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					String form = "fcm_id=" + URLEncoder.encode(AppPreferences.getFcmId(context), "UTF-8")
							+ "&email=" + URLEncoder.encode(AppPreferences.getLoginUserEmail(context), "UTF-8")
							+ "&cart_session=" + URLEncoder.encode(cartSession, "UTF-8");
					URL url = new URL(AppPreferences.getViewStoreURL(context) + FCM_CART_SESSION_PATH);
					HttpURLConnection connection = (HttpURLConnection) url.openConnection();
					connection.setRequestMethod("POST");
					connection.setDoOutput(true);
					connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					OutputStream out = connection.getOutputStream();
					out.write(form.getBytes("UTF-8"));
					out.close();
					// Any other status, such as a 400 refusal, skips the reply and leaves the flag
					// unchanged.
					if(connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
						JsonObject reply = new Gson().fromJson(
								new InputStreamReader(connection.getInputStream(), "UTF-8"), JsonObject.class);
						// If the reply has no status field, get returns null, and the exception
						// that follows lands in the catch below.
						if("success".equals(reply.get("status").getAsString())) {
							AppPreferences.setFcmLoggedOnServer(context, true);
						}
					}
					connection.disconnect();
				} catch (Exception e) {
					// No URL, no answer or an unreadable one: the flag stays as it is.
				}
			}
		}).start();
	}
}
