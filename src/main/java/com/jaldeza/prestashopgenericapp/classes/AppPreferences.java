/*
 * Stores the app's settings, login flags, theme colours and cart, search and recent-product state
 * in one private SharedPreferences file, through static setter and getter pairs. Each setter opens
 * the file, writes one key with an Editor and saves it. Most setters save with commit(), which
 * writes to disk before returning. setFacebookAppId, setPreference and the two spin-win setters
 * use apply(), which writes in the background. Both update the in-memory copy at once, so a getter
 * called next sees the new value. Each getter reads one key and returns a fixed default when the
 * key is absent. List-like values are kept as delimited strings or Gson JSON, and
 * updateCartSessionData may also call AppUtils.updateFcmCartSession.
 */
package com.jaldeza.prestashopgenericapp.classes;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;

public class AppPreferences {

	
	/**
	 * Key strings under which each value is saved. Renaming one leaves the value already saved on
	 * a device under the old key, and the matching getter then returns its default until the
	 * setter runs again.
	 */
	private static final String LOGIN = "IsLogin";	
	private static final String GUEST_LOGIN = "IsLoginGuest";
	private static final String GOOGLE_LOGIN = "IsLoginGoogle";
	private static final String FACEBOOK_LOGIN = "IsFacebookLogin";
	private static final String DEFAULT_LANGUAGE_CODE = "defaultLanguageCode";
	private static final String LANGUAGE_CODE = "languageCode";
	private static final String DEFAULT_CURRENCY_ID = "defaultCurrencyId";
	private static final String CURRENCY_ID = "currencyId";
	private static final String CURRENCY_CODE = "currencyCode";
	private static final String THEME_COLOR = "themeColor";
	private static final String LOGIN_USER_EMAIL = "LoginUserEmail";
	private static final String LOGIN_USER_NAME = "loginUserName";
	private static final String LOGIN_USER_IMAGE_URI = "LoginUserImageURI";
	/**
	 * Name of the single preferences file used by every method, always opened with MODE_PRIVATE.
	 */
	private static final String APP_PREF = "AppPrefrences";
	private static final String FCM_ID = "fcmId";
	private static final String FACEBOOK_APPID = "facebookAppId";
	/**
	 * This key is public, unlike most, so other classes can refer to it directly. Its value is an
	 * int written by setWishlistItemCount, so it cannot be read back through getPreference, which
	 * only reads strings.
	 */
	public static final String WISHLIST_ITEM_COUNT = "WishlistItemCount";
	public static final String CART_ITEM_COUNT = "CartItemCount";
	public static final String CART_ITEMS_LIST = "cartItemsList";
	private static final String WISHLIST_ACTIVE_STATUS = "wishlistActiveStatus";
	public static final String VIEW_STORE_URL = "viewStoreURL";
	public static final String BACKGROUND_COLOR = "backgroundColor";
	private static final String FINGERPRINT_ENABLED_STATUS = "fingerprintEnabledStatus";
	private static final String FINGERPRINT_ENABLED_EMAIL_ID = "fingerprintEnabledEmailId";
	public static final String IS_APP_FIRST_RUN = "isAppFirstRun";
	private static final String LAST_GUEST_EMAIL = "lastGuestEmail";
	private static final String LAST_VIEW_YOUR_STORE_URL = "lastViewYourStoreURL";
	private static final String LAST_VIEW_YOUR_STORE_MOBILE_NUMBER = "lastViewYourStoreMobileNumber";
	private static final String IS_FILLED_DEMO_APP_USER_FORM = "isFilledDemoAppUserForm";
	public static final String IS_LOGGING_ENABLED = "isLoggingEnabled";
	private static final String CART_SESSION_DATA = "CartSessionData";
	private static final String COLOR_PRIMARY = "colorPrimary";
	private static final String COLOR_ACCENT = "colorAccent";
	private static final String RECENT_PRODUCTS_LIST = "recentProductsList";
	private static final String TAB_BAR = "TabBar";
	private static final String IS_TAB_BAR_ENABLED = "IsTabBarEnabled";
	private static final String FONT_TYPE = "fontType";
	private static final String LATEST_SEARCH_RESULTS = "latestSearchResults";
	private static final String GUEST_CHECKOUT_ALLOWED = "guestCheckoutAllowed";
	private static final String IS_LOGIN_REGISTERED_USER = "IsLoginRegisteredUser";
	private static final String FCM_LOGGED_ON_SERVER = "fcmLoggedOnServer";
	private static final String LOCATION_NAME = "locationName";
	private static final String LOCATION_LATITUDE = "locationLatitude";
	private static final String LOCATION_LONGITUDE = "locationLongitude";
	private static final String RECENT_SEARCH_RESULT = "recentSearchResult";
	private static final String VERIFIED_PHONE_NUMBERS_LIST = "verifiedPhoneNumbersList";
	private static final String PHONE_NUMBER_MANDATORY = "phoneNumberMandatory";
	private static final String PHONE_NUMBER_REGISTRATION_ENABLED = "phoneNumberRegistrationEnabled";
	private static final String IS_MARKET_PLACE = "isMarketPlace";
	private static final String IS_CUSTOMER_SELLER = "isCustomerSeller";
	private static final String IS_SELLER_REGISTRATION_ENABLED = "isSellerRegistrationEnabled";
	private static final String IS_FACEBOOK_LOGIN_ENABLED = "isFacebookLoginEnabled";
	private static final String IS_GOOGLE_LOGIN_ENABLED = "isGoogleLoginEnabled";
	private static final String BUTTON_TEXT_COLOR = "buttonTextColor";
	private static final String SPIN_WIN_DISPLAY_TIME = "spinWinDisplayTime";
	private static final String SPIN_WIN_USED_TIME = "spinWinUsedTime";
	
	/**
	 * The boolean setters all follow this pattern: open the file, put one value and commit. The
	 * matching is... getter decides the default, false for isLogin.
	 */
	public static void setLogin(Context context, boolean val) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putBoolean(LOGIN, val);
		editor.commit();
	}
	
	/**
	 * isAppFirstRun returns true until this is called with false, because its default is true.
	 */
	public static void setAppFirstRun(Context context, boolean val) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putBoolean(IS_APP_FIRST_RUN, val);
		editor.commit();
	}
	
	public static void setFilledDemoAppUserForm(Context context, boolean val) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putBoolean(IS_FILLED_DEMO_APP_USER_FORM, val);
		editor.commit();
	}
	
	public static void setGuestLogin(Context context, boolean val) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putBoolean(GUEST_LOGIN, val);
		editor.commit();
	}
	
	public static void setGoogleLogin(Context context, boolean val) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putBoolean(GOOGLE_LOGIN, val);
		editor.commit();
	}
	
	/**
	 * The Boolean parameter is unboxed by putBoolean, so passing null throws NullPointerException
	 * before anything is written.
	 */
	public static void setSellerRegistrationEnabled(Context context, Boolean val) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putBoolean(IS_SELLER_REGISTRATION_ENABLED, val);
		editor.commit();
	}
	
	public static void setFacebookLogin(Context context, boolean val) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putBoolean(FACEBOOK_LOGIN, val);
		editor.commit();
	}
	
	public static void setLoginRegisteredUser(Context context, boolean val) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putBoolean(IS_LOGIN_REGISTERED_USER, val);
		editor.commit();
	}
	
	public static void setFacebookLoginEnabled(Context context, boolean val) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putBoolean(IS_FACEBOOK_LOGIN_ENABLED, val);
		editor.commit();
	}
	
	public static void setGoogleLoginEnabled(Context context, boolean val) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putBoolean(IS_GOOGLE_LOGIN_ENABLED, val);
		editor.commit();
	}
	
	/**
	 * Takes a Boolean like setSellerRegistrationEnabled, with the same unboxing, so null throws.
	 * isMarketPlace returns false while the key is unset.
	 */
	public static void setMarketPlace(Context context, Boolean val) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putBoolean(IS_MARKET_PLACE, val);
		editor.commit();
	}
	
	/**
	 * Null is not accepted either, for the same reason. isCustomerSeller reads the key back with a
	 * default of false.
	 */
	public static void setCustomerSeller(Context context, Boolean val) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putBoolean(IS_CUSTOMER_SELLER, val);
		editor.commit();
	}
	
	/**
	 * Passing null to putString removes the key, so the getter then returns its default "" again.
	 * The same holds for every String setter here.
	 */
	public static void setLastViewYourStoreMobileNumber(Context context, String val) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putString(LAST_VIEW_YOUR_STORE_MOBILE_NUMBER, val);
		editor.commit();
	}
	
	/**
	 * Latitude and longitude are saved as strings, unparsed and unchecked. getLocationLatitude and
	 * getLocationLongitude return "" when unset, so callers must handle that before parsing a
	 * number.
	 */
	public static void setLocationLatitude(Context context, String val) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putString(LOCATION_LATITUDE, val);
		editor.commit();
	}
	
	public static void setLocationLongitude(Context context, String val) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putString(LOCATION_LONGITUDE, val);
		editor.commit();
	}
	
	public static void setLocationName(Context context, String val) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putString(LOCATION_NAME, val);
		editor.commit();
	}
	
	public static void setLastViewYourStoreURL(Context context, String val) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putString(LAST_VIEW_YOUR_STORE_URL, val);
		editor.commit();
	}
	
	public static void setLoggingEnabled(Context context, boolean val) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putBoolean(IS_LOGGING_ENABLED, val);
		editor.commit();
	}
	
	public static void setFingerprintEnabledStatus(Context context, boolean val) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putBoolean(FINGERPRINT_ENABLED_STATUS, val);
		editor.commit();
	}
	
	/**
	 * getDefaultLanguageCode returns "en" while this key is unset.
	 */
	public static void setDefaultLanguageCode(Context context, String val) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putString(DEFAULT_LANGUAGE_CODE, val);
		editor.commit();
	}
	
	/**
	 * Kept as a string, not a boolean. getTabBarEnabled returns "0" when nothing has been stored.
	 */
	public static void setTabBarEnabled(Context context, String val) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putString(IS_TAB_BAR_ENABLED, val);
		editor.commit();
	}
	
	public static void setLastGuestEmail(Context context, String val) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putString(LAST_GUEST_EMAIL, val);
		editor.commit();
	}
	
	/**
	 * updateCartSessionData reads this flag. While it is false, that method calls
	 * AppUtils.updateFcmCartSession on every update, whatever the value.
	 */
	public static void setFcmLoggedOnServer(Context context, boolean val) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putBoolean(FCM_LOGGED_ON_SERVER, val);
		editor.commit();
	}
	
	/**
	 * The current language, kept apart from the default language code. getLanguageCode also
	 * returns "en" when it is unset.
	 */
	public static void setLanguageCode(Context context, String val) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putString(LANGUAGE_CODE, val);
		editor.commit();
	}
	
	public static void setDefaultCurrencyId(Context context, String val) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putString(DEFAULT_CURRENCY_ID, val);
		editor.commit();
	}
	
	public static void setCurrencyId(Context context, String val) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putString(CURRENCY_ID, val);
		editor.commit();
	}
	
	public static void setCurrencyCode(Context context, String val) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putString(CURRENCY_CODE, val);
		editor.commit();
	}
	
	/**
	 * Unlike the other colour setters, this one does not check the value with Color.parseColor,
	 * and getThemeColor returns null, not "", when it is unset.
	 */
	public static void setThemeColor(Context context, String val) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putString(THEME_COLOR, val);
		editor.commit();
	}
	
	public static void setLoginUserEmail(Context context, String val) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putString(LOGIN_USER_EMAIL, val);
		editor.commit();
	}
	
	public static void setLoginUserName(Context context, String val) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putString(LOGIN_USER_NAME, val);
		editor.commit();
	}
	
	public static void setLoginUserImageURI(Context context, String val) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putString(LOGIN_USER_IMAGE_URI, val);
		editor.commit();
	}
	
	public static void setFcmId(Context context, String val) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putString(FCM_ID, val);
		editor.commit();
	}
	
	/**
	 * Saved with apply(), so the disk write runs in the background and no success result is
	 * available. Reads in this process still see the new value at once.
	 */
	public static void setFacebookAppId(Context context, String val) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putString(FACEBOOK_APPID, val);
		editor.apply();
	}
	
	/**
	 * Counts are saved as ints. getWishlistItemCount and getCartItemCount return 0 when unset, and
	 * no range check is made, so negative values are stored as given.
	 */
	public static void setWishlistItemCount(Context context, int val) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putInt(WISHLIST_ITEM_COUNT, val);
		editor.commit();
	}
	
	public static void setCartItemCount(Context context, int val) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putInt(CART_ITEM_COUNT, val);
		editor.commit();
	}
	
	/**
	 * val is a raw ArrayList, so elements of any type are accepted. A null list throws
	 * NullPointerException at size(). An element that itself contains a comma is split into
	 * several items by getCartItemsList.
	 */
	public static void setCartItemsList(Context context, ArrayList val) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		// An empty list stores "", which getCartItemsList reads as an empty list. Each element is
		// written through its string form followed by a comma: ["3", "7"] becomes "3,7,".
		if(val.size() > 0) {
			StringBuilder sb = new StringBuilder();
			for(int i = 0; i < val.size(); i++) {
				// append(Object) uses each element's string form, and a null element becomes the
				// text "null".
				sb.append(val.get(i)).append(",");
			}
			editor.putString(CART_ITEMS_LIST, sb.toString());
		} else {
			editor.putString(CART_ITEMS_LIST, "");
		}
		editor.commit();
	}
	
	public static void setWishlistActiveStatus(Context context, String val) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putString(WISHLIST_ACTIVE_STATUS, val);
		editor.commit();
	}
	
	public static void setViewStoreURL(Context context, String val) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putString(VIEW_STORE_URL, val);
		editor.commit();
	}
	
	/**
	 * Only values that Color.parseColor accepts once "#" is put in front are saved. For example
	 * "f8f8f8" becomes "#f8f8f8" and is stored. "fff" becomes "#fff", which has the wrong length,
	 * so parseColor throws and the method returns without writing. The old value, or the default
	 * "f8f8f8", stays. A null val becomes "#null", which also fails.
	 */
	public static void setBackgroundColor(Context context, String val) {
		try {
			// The parsed colour is discarded. The call only checks the value. The value is stored
			// without the leading "#".
			Color.parseColor("#"+val);
		} catch (Exception e) {
			return;
		}
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putString(BACKGROUND_COLOR, val);
		editor.commit();
	}
	
	/**
	 * Same check as setBackgroundColor. A rejected value leaves the previous colour, or the
	 * default "000000", in place.
	 */
	public static void setColorPrimary(Context context, String val) {
		try {
			Color.parseColor("#"+val);
		} catch (Exception e) {
			return;
		}
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putString(COLOR_PRIMARY, val);
		editor.commit();
	}
	
	/**
	 * Same check again. An invalid value is ignored silently, and getButtonTextColor falls back to
	 * "ffffff" while nothing valid has been stored.
	 */
	public static void setButtonTextColor(Context context, String val) {
		try {
			Color.parseColor("#"+val);
		} catch (Exception e) {
			return;
		}
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putString(BUTTON_TEXT_COLOR, val);
		editor.commit();
	}
	
	/**
	 * Same check. An accepted value is stored as passed, without "#", so callers must add "#"
	 * again before parsing it.
	 */
	public static void setColorAccent(Context context, String val) {
		try {
			Color.parseColor("#"+val);
		} catch (Exception e) {
			return;
		}
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putString(COLOR_ACCENT, val);
		editor.commit();
	}
	
	public static void setTabBar(Context context, String val) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putString(TAB_BAR, val);
		editor.commit();
	}
	
	public static void setFingerprintEnabledEmailId(Context context, String val) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putString(FINGERPRINT_ENABLED_EMAIL_ID, val);
		editor.commit();
	}
	
	public static void setGuestCheckoutAllowed(Context context, String val) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putString(GUEST_CHECKOUT_ALLOWED, val);
		editor.commit();
	}
	
	public static void setFontType(Context context, String val) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putString(FONT_TYPE, val);
		editor.commit();
	}
	
	public static void setPhoneNumberMandatory(Context context, String val) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putString(PHONE_NUMBER_MANDATORY, val);
		editor.commit();
	}
	
	public static void setPhoneNumberRegistrationEnabled(Context context, String val) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putString(PHONE_NUMBER_REGISTRATION_ENABLED, val);
		editor.commit();
	}
	
	/**
	 * Stores any string under a key chosen by the caller, with apply(). Using one of the class's
	 * own key names here overwrites that setting. If that key normally holds an int or boolean,
	 * its typed getter then throws ClassCastException.
	 */
	public static void setPreference(Context context, String key, String value) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putString(key, value);
		editor.apply();
	}
	
	/**
	 * Returns "" when the key is absent. SharedPreferences throws ClassCastException if the key
	 * holds a non-string value, such as CART_ITEM_COUNT or IS_APP_FIRST_RUN.
	 */
	public static String getPreference(Context context, String key) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		String value = preference.getString(key, "");
		return value;
	}
	
	/**
	 * Saved with apply() as an opaque string. getSpinWinUsedTime returns "0" when unset, while
	 * getSpinWinDisplayTime returns "".
	 */
	public static void setSpinWinUsedTime(Context context, String val) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putString(SPIN_WIN_USED_TIME, val);
		editor.apply();
	}
	
	public static void setSpinWinDisplayTime(Context context, String val) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putString(SPIN_WIN_DISPLAY_TIME, val);
		editor.apply();
	}
	
	/**
	 * Writes an empty string rather than removing the key. getRecentProductsList returns "" in
	 * both cases.
	 */
	public static void clearRecentProducts(Context context) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putString(RECENT_PRODUCTS_LIST, "");	
		editor.commit();
	}
	
	// New products are prepended, so the list runs from newest to oldest
	public static void addRecentProduct(Context context, String product) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		String products = getRecentProductsList(context);
		// The read in getRecentProductsList and this write are separate steps, so two calls
		// running at once can lose one of the additions.
		editor.putString(RECENT_PRODUCTS_LIST, ";recent;product;"+product+products);	
		editor.commit();
	}
	
	/**
	 * The server call is decided by comparing against the stored value, so the check must come
	 * before the write below. Otherwise the values would always be equal. A null val throws
	 * NullPointerException at equalsIgnoreCase.
	 */
	public static void updateCartSessionData(Context context, String val) {
		// AppUtils is called when the new value is non-empty and differs from the stored one,
		// ignoring case, or whenever the FCM flag is false. For example, with "abc" stored and the
		// flag true, "ABC" triggers no call and "" triggers no call, but "xyz" does.
		if((!val.equalsIgnoreCase(getCartSessionData(context)) && !val.equalsIgnoreCase("")) || !isFcmLoggedOnServer(context)) {
			AppUtils.updateFcmCartSession(null, context, val);
		}
		// The value is stored whether or not AppUtils was called, so "ABC" still replaces "abc"
		// here.
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putString(CART_SESSION_DATA, val);
		editor.commit();
	}
	
	/**
	 * Same rule and storing order as updateCartSessionData. The only difference is that the given
	 * activity is passed to AppUtils.updateFcmCartSession instead of null.
	 */
	public static void updateCartSessionDataWithActivity(Activity activity, Context context, String val) {
		if((!val.equalsIgnoreCase(getCartSessionData(context)) && !val.equalsIgnoreCase("")) || !isFcmLoggedOnServer(context)) {
			AppUtils.updateFcmCartSession(activity, context, val);
		}
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putString(CART_SESSION_DATA, val);
		editor.commit();
	}

	/**
	 * Returns a boxed Boolean built from the primitive read, so it is never null. The default is
	 * false when unset.
	 */
	public static Boolean isCustomerSeller(Context context) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		boolean isCustomerSeller = preference
				.getBoolean(IS_CUSTOMER_SELLER, false);
		return isCustomerSeller;
	}
	
	public static Boolean isSellerRegistrationEnabled(Context context) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		boolean isSellerRegistrationEnabled = preference
				.getBoolean(IS_SELLER_REGISTRATION_ENABLED, false);
		return isSellerRegistrationEnabled;
	}
	
	public static Boolean isMarketPlace(Context context) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		boolean isMarketPlace = preference
				.getBoolean(IS_MARKET_PLACE, false);
		return isMarketPlace;
	}
	
	/**
	 * The default is true, so Facebook login counts as enabled until
	 * setFacebookLoginEnabled(false) is stored. isGoogleLoginEnabled works the same way.
	 */
	public static boolean isFacebookLoginEnabled(Context context) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		boolean isFacebookLoginEnabled = preference
				.getBoolean(IS_FACEBOOK_LOGIN_ENABLED, true);
		return isFacebookLoginEnabled;
	}
	
	public static boolean isGoogleLoginEnabled(Context context) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		boolean isGoogleLoginEnabled = preference
				.getBoolean(IS_GOOGLE_LOGIN_ENABLED, true);
		return isGoogleLoginEnabled;
	}
	
	public static boolean isLoginRegisteredUser(Context context) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		boolean isLoginRegisteredUser = preference
				.getBoolean(IS_LOGIN_REGISTERED_USER, false);
		return isLoginRegisteredUser;
	}
	
	/**
	 * Returns true on a fresh install or after the data is cleared, because true is the default
	 * for an absent key.
	 */
	public static boolean isAppFirstRun(Context context) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		boolean isAppFirstRun = preference
				.getBoolean(IS_APP_FIRST_RUN, true);
		return isAppFirstRun;
	}
	
	public static boolean isFacebookLogin(Context context) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		boolean isFacebookLogin = preference
				.getBoolean(FACEBOOK_LOGIN, false);
		return isFacebookLogin;
	}
	
	public static boolean isGoogleLogin(Context context) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		boolean isGoogleLogin = preference
				.getBoolean(GOOGLE_LOGIN, false);
		return isGoogleLogin;
	}
	
	public static boolean isGuestLogin(Context context) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		boolean isGuestLogin = preference
				.getBoolean(GUEST_LOGIN, false);
		return isGuestLogin;
	}
	
	/**
	 * Only the LOGIN flag is read. The guest, Google, Facebook and registered-user flags are
	 * separate keys, each set on its own.
	 */
	public static boolean isLogin(Context context) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		boolean isLogin = preference
				.getBoolean(LOGIN, false);
		return isLogin;
	}
	
	public static boolean isFingerprintEnabledStatus(Context context) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		boolean isFingerprintEnabledStatus = preference
				.getBoolean(FINGERPRINT_ENABLED_STATUS, false);
		return isFingerprintEnabledStatus;
	}
	
	public static boolean isFilledDemoAppUserForm(Context context) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		boolean filledDemoAppUserForm = preference.getBoolean(
				IS_FILLED_DEMO_APP_USER_FORM, false);
		return filledDemoAppUserForm;
	}
	
	public static boolean isFcmLoggedOnServer(Context context) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		boolean isFcmLoggedOnServer = preference.getBoolean(
				FCM_LOGGED_ON_SERVER, false);
		return isFcmLoggedOnServer;
	}
	
	/**
	 * The default is true, so logging is on until setLoggingEnabled(false) is stored.
	 */
	public static Boolean isLoggingEnabled(Context context) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		Boolean isLoggingEnabled = preference.getBoolean(
				IS_LOGGING_ENABLED, true);
		return isLoggingEnabled;
	}
	
	public static String getLastViewYourStoreMobileNumber(Context context) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		String lastViewYourStoreMobileNumber = preference.getString(
				LAST_VIEW_YOUR_STORE_MOBILE_NUMBER, "");
		return lastViewYourStoreMobileNumber;
	}
	
	public static String getLocationLatitude(Context context) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		String locationLatitude = preference.getString(LOCATION_LATITUDE, "");
		return locationLatitude;
	}
	
	public static String getLocationLongitude(Context context) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		String locationLongitude = preference.getString(LOCATION_LONGITUDE, "");
		return locationLongitude;
	}
	
	public static String getLocationName(Context context) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		String locationName = preference.getString(LOCATION_NAME, "");
		return locationName;
	}
	
	public static String getLastViewYourStoreURL(Context context) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		String lastViewYourStoreURL = preference.getString(LAST_VIEW_YOUR_STORE_URL,
				"");
		return lastViewYourStoreURL;
	}

	public static String getLastGuestEmail(Context context) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		String lastGuestEmail = preference.getString(LAST_GUEST_EMAIL, "");
		return lastGuestEmail;
	}
	
	/**
	 * Returns the stored string, or "0" when unset. Callers compare the text themselves.
	 */
	public static String getTabBarEnabled(Context context) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		String isTabBarEnabled = preference.getString(IS_TAB_BAR_ENABLED, "0");
		return isTabBarEnabled;
	}
	
	/**
	 * Falls back to "en" when no language has been chosen.
	 */
	public static String getLanguageCode(Context context) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		String languageCode = preference.getString(LANGUAGE_CODE, "en");
		return languageCode;
	}
	
	public static String getDefaultLanguageCode(Context context) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		String defaultLanguageCode = preference.getString(DEFAULT_LANGUAGE_CODE, "en");
		return defaultLanguageCode;
	}
	
	public static String getDefaultCurrencyId(Context context) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		String defaultCurrencyId = preference.getString(DEFAULT_CURRENCY_ID, "");
		return defaultCurrencyId;
	}
	
	public static String getCurrencyId(Context context) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		String currencyId = preference.getString(CURRENCY_ID, "");
		return currencyId;
	}
	
	public static String getCurrencyCode(Context context) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		String currencyCode = preference.getString(CURRENCY_CODE, "");
		return currencyCode;
	}
	
	public static int getWishlistItemCount(Context context) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		int wishlistItemCount = preference.getInt(WISHLIST_ITEM_COUNT, 0);
		return wishlistItemCount;
	}
	
	public static int getCartItemCount(Context context) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		int cartItemCount = preference.getInt(CART_ITEM_COUNT, 0);
		return cartItemCount;
	}
	
	
	/**
	 * Reverses the format written by setCartItemsList. Each call builds a new list, so changing it
	 * does not change what is stored. Both an unset key and "" give an empty list.
	 */
	public static ArrayList<String> getCartItemsList(Context context) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		ArrayList<String> results = new ArrayList<String>();
		String resultsString = preference.getString(CART_ITEMS_LIST, null);
		if(resultsString != null && !resultsString.isEmpty()) {
			// String.split drops trailing empty strings, so the trailing comma from the writer
			// adds no empty item. For example "3,7," gives ["3", "7"], while "3,,7," keeps the
			// empty middle item as ["3", "", "7"].
			results = new ArrayList<String>(Arrays.asList(resultsString.split(",")));
		}
		return results;
	}
	
	public static String getWishlistActiveStatus(Context context) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		String wishlistActiveStatus = preference
				.getString(WISHLIST_ACTIVE_STATUS, "");
		return wishlistActiveStatus;
	}
	
	public static String getViewStoreURL(Context context) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		String viewStoreURL = preference.getString(VIEW_STORE_URL,
				"");
		return viewStoreURL;
	}
	
	/**
	 * The default is null here, unlike the other string getters, so callers must handle null
	 * before using the colour.
	 */
	public static String getThemeColor(Context context) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		String themeColor = preference.getString(THEME_COLOR, null);
		return themeColor;
	}
	
	public static String getLoginUserEmail(Context context) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		String loginUserEmail = preference.getString(LOGIN_USER_EMAIL, "");
		return loginUserEmail;
	}
	
	public static String getLoginUserName(Context context) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		String loginUserName = preference.getString(LOGIN_USER_NAME, "");
		return loginUserName;
	}
	
	/**
	 * Returns the stored hex digits without "#", or "f8f8f8" when unset.
	 */
	public static String getBackgroundColor(Context context) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		String backgroundColor = preference.getString(BACKGROUND_COLOR,
				"f8f8f8");
		return backgroundColor;
	}
	
	public static String getColorPrimary(Context context) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		String colorPrimary = preference.getString(COLOR_PRIMARY,
				"000000");
		return colorPrimary;
	}
	
	public static String getButtonTextColor(Context context) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		String buttonTextColor = preference.getString(BUTTON_TEXT_COLOR,
				"ffffff");
		return buttonTextColor;
	}
	
	public static String getColorAccent(Context context) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		String colorAccent = preference.getString(COLOR_ACCENT,
				"000000");
		return colorAccent;
	}
	
	public static String getTabBar(Context context) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		String tabBar = preference.getString(TAB_BAR,
				"");
		return tabBar;
	}
	
	public static String getFingerprintEnabledEmailId(Context context) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		String fingerprintEmailId = preference.getString(FINGERPRINT_ENABLED_EMAIL_ID,
				"");
		return fingerprintEmailId;
	}
	
	public static String getLoginUserImageURI(Context context) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		String loginUserImageURIStr = preference.getString(
				LOGIN_USER_IMAGE_URI, "");
		return loginUserImageURIStr;
	}
	
	public static String getFcmId(Context context) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		String fcmId = preference.getString(FCM_ID, "");
		return fcmId;
	}
	
	public static String getFacebookAppId(Context context) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		// The default is the literal placeholder text "YOUR_FACEBOOK_APP_ID" until
		// setFacebookAppId stores a real value.
		String facebookAppId = preference.getString(FACEBOOK_APPID, "YOUR_FACEBOOK_APP_ID");
		return facebookAppId;
	}
	
	public static String getFontType(Context context) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		// The default is an asset-style path, "fonts/Calibri.ttf", which callers use when no font
		// type has been stored.
		String fontType = preference.getString(FONT_TYPE, "fonts/Calibri.ttf");
		return fontType;
	}
	
	public static String getGuestCheckoutAllowed(Context context) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		String guestCheckoutAllowed = preference.getString(GUEST_CHECKOUT_ALLOWED, "");
		return guestCheckoutAllowed;
	}
	
	/**
	 * Returns "0" as a string when unset, and "" is the default for the display time below.
	 */
	public static String getSpinWinUsedTime(Context context) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		String spinWinUsedTime = preference.getString(SPIN_WIN_USED_TIME, "0");
		return spinWinUsedTime;
	}
	
	public static String getSpinWinDisplayTime(Context context) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		String spinWinDisplayTime = preference.getString(SPIN_WIN_DISPLAY_TIME, "");
		return spinWinDisplayTime;
	}
	
	public static String getCartSessionData(Context context) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		String cartSessionData = preference.getString(CART_SESSION_DATA, "");
		return cartSessionData;
	}
	
	public static String getRecentProductsList(Context context) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		String recentProductsString = preference.getString(RECENT_PRODUCTS_LIST, "");
		return recentProductsString;
	}
	
	public static String getPhoneNumberMandatory(Context context) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		String phoneNumberMandatory = preference.getString(PHONE_NUMBER_MANDATORY, "");
		return phoneNumberMandatory;
	}
	
	public static String getPhoneNumberRegistrationEnabled(Context context) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		String phoneNumberRegistrationEnabled = preference.getString(PHONE_NUMBER_REGISTRATION_ENABLED, "");
		return phoneNumberRegistrationEnabled;
	}
	
	/**
	 * Decodes the Gson JSON written by setRecentSearchResults. An unset key gives an empty list.
	 * If null was saved, the stored text is "null", which Gson decodes back to null, so this
	 * method can return null.
	 */
	public static ArrayList<String> getRecentSearchResults(Context context) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		Gson gson = new Gson();
	    String json = preference.getString(RECENT_SEARCH_RESULT, null);
		ArrayList<String> recentCategoryList = new ArrayList<>();
		if(json != null) {
			// The anonymous TypeToken subclass keeps the generic type ArrayList<String>, which the
			// erased class ArrayList alone would not carry to Gson.
			Type type = new TypeToken<ArrayList<String>>() {}.getType();
			recentCategoryList = gson.fromJson(json, type);
		}
		return recentCategoryList;
	}
	
	/**
	 * Saved as a JSON array, for example ["shoes","bags"], so items may contain commas. That is
	 * not true of the comma-joined cart and latest-search lists.
	 */
	public static void setRecentSearchResults(Context context, ArrayList<String> results) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putString(RECENT_SEARCH_RESULT, new Gson().toJson(results));
		editor.commit();
	}
	
	/**
	 * The raw string built by addVerifiedPhoneNumber, with each number preceded by
	 * ";verified;phone;number;". It is "" when nothing has been added.
	 */
	public static String getVerifiedPhoneNumbersList(Context context) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		String verifiedPhoneNumbersList = preference.getString(VERIFIED_PHONE_NUMBERS_LIST, "");
		return verifiedPhoneNumbersList;
	}
	
	/**
	 * A null list throws NullPointerException at size(). Saved with commit, so the value is on
	 * disk when the method returns.
	 */
	public static void setLatestSearchResults(Context context, ArrayList<String> results) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		// Same format and empty-list rule as setCartItemsList. An empty list stores "";
		// otherwise each result is followed by a comma.
		if(results.size() > 0) {
			StringBuilder sb = new StringBuilder();
			for(int i = 0; i < results.size(); i++) {
				sb.append(results.get(i)).append(",");
			}
			editor.putString(LATEST_SEARCH_RESULTS, sb.toString());
		} else {
			editor.putString(LATEST_SEARCH_RESULTS, "");
		}
		editor.commit();
	}
	
	/**
	 * Decoded the same way as getCartItemsList. For example "a,b," gives ["a", "b"], and an unset
	 * or empty key gives an empty list.
	 */
	public static ArrayList<String> getLatestSearchResults(Context context) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		ArrayList<String> results = new ArrayList<String>();
		String resultsString = preference.getString(LATEST_SEARCH_RESULTS, null);
		if(resultsString != null && !resultsString.isEmpty()) {
			results = new ArrayList<String>(Arrays.asList(resultsString.split(",")));
		}
		return results;
	}
	
	/**
	 * Appends the number only when AppUtils.isPhoneNumberVerified returns false for it, so a
	 * number it already reports as verified is not added a second time.
	 */
	public static void addVerifiedPhoneNumber(Context context, String number) {
		boolean isAvailable = AppUtils.isPhoneNumberVerified(context, number);
		if(!isAvailable) {
			SharedPreferences preference = context.getSharedPreferences(APP_PREF,
					Context.MODE_PRIVATE);
			Editor editor = preference.edit();
			// New numbers go at the end, the reverse of the recent-products order. Starting from
			// "", adding "111" gives ";verified;phone;number;111".
			editor.putString(VERIFIED_PHONE_NUMBERS_LIST, getVerifiedPhoneNumbersList(context)+";verified;phone;number;"+number);	
			editor.commit();
		}
	}
	
	// Without an index the last (oldest) entry is dropped, otherwise the entry at the given position
	public static void removeRecentProducts(Context context, int... index) {
		SharedPreferences preference = context.getSharedPreferences(APP_PREF,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		String products = getRecentProductsList(context);
		String newProducts = "";
		if(index.length == 0) {
			// Cuts the string at its last separator, removing the oldest entry. For example
			// ";recent;product;B;recent;product;A" becomes ";recent;product;B". On "", lastIndexOf
			// gives -1 and substring throws.
			newProducts = products.substring(0, products.lastIndexOf(";recent;product;"));
		} else {
			// The separator has no regex metacharacters, so split matches it literally. The string
			// starts with a separator, so entries[0] is always "" and entry k sits at
			// entries[k+1].
			String[] entries = products.split(";recent;product;");
			// For B then A, entries is ["", "B", "A"]. Index 0 blanks entries[1], removing B.
			entries[index[0]+1] = "";
			// Rebuilds the string from slot 1 and skips blanked slots, so ["", "", "A"] becomes
			// ";recent;product;A". An entry that was already an empty string is dropped as well.
			for(int i = 1; i < entries.length; i++) {
				if(!entries[i].isEmpty()) {
					newProducts = newProducts+";recent;product;"+entries[i];
				}
			}
		}
		// An emptied list is stored as "", the same value clearRecentProducts writes.
		editor.putString(RECENT_PRODUCTS_LIST, newProducts);	
		editor.commit();
	}
}
