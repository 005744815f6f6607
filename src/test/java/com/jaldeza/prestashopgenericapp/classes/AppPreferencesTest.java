/*
 * Checks AppPreferences against Robolectric's application context. Each test reads the defaults
 * first, then sets values and reads them back. Along the way it pins down how colours are
 * filtered, how list values survive storage, and the order in which recent products are kept and
 * removed.
 */
package com.jaldeza.prestashopgenericapp.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Builds a list of the given items; List equality compares elements in order, so results equal
	 * it whatever list type they come back as.
	 */
	private static ArrayList<String> list(String... items) {
		return new ArrayList<String>(Arrays.asList(items));
	}

	@Test
	public void loginStateReadsBackWhatIsSet() {
		assertFalse(AppPreferences.isLogin(context));
		assertFalse(AppPreferences.isGuestLogin(context));
		AppPreferences.setLogin(context, true);
		AppPreferences.setGuestLogin(context, true);
		AppPreferences.setFacebookLogin(context, true);
		AppPreferences.setLoginUserEmail(context, "a@b.c");
		assertTrue(AppPreferences.isLogin(context));
		assertTrue(AppPreferences.isGuestLogin(context));
		assertTrue(AppPreferences.isFacebookLogin(context));
		// Setting the Facebook flag leaves Google's at its false default, so each login flag is
		// stored separately.
		assertFalse(AppPreferences.isGoogleLogin(context));
		assertEquals("a@b.c", AppPreferences.getLoginUserEmail(context));
	}

	@Test
	public void settingDefaultsHoldUntilReplaced() {
		assertTrue(AppPreferences.isAppFirstRun(context));
		assertTrue(AppPreferences.isFacebookLoginEnabled(context));
		assertTrue(AppPreferences.isLoggingEnabled(context));
		assertEquals("en", AppPreferences.getLanguageCode(context));
		assertEquals("YOUR_FACEBOOK_APP_ID", AppPreferences.getFacebookAppId(context));
		// Tab bar and spin-win used time default to the string "0", while the display time
		// defaults to an empty string.
		assertEquals("0", AppPreferences.getTabBarEnabled(context));
		assertEquals("0", AppPreferences.getSpinWinUsedTime(context));
		assertEquals("", AppPreferences.getSpinWinDisplayTime(context));
		assertFalse(AppPreferences.isFilledDemoAppUserForm(context));

		AppPreferences.setAppFirstRun(context, false);
		AppPreferences.setFacebookLoginEnabled(context, false);
		AppPreferences.setLoggingEnabled(context, false);
		AppPreferences.setLanguageCode(context, "fr");
		AppPreferences.setFacebookAppId(context, "42");
		AppPreferences.setTabBarEnabled(context, "1");
		AppPreferences.setSpinWinUsedTime(context, "1000");
		AppPreferences.setFilledDemoAppUserForm(context, true);
		assertFalse(AppPreferences.isAppFirstRun(context));
		assertFalse(AppPreferences.isFacebookLoginEnabled(context));
		assertFalse(AppPreferences.isLoggingEnabled(context));
		assertEquals("fr", AppPreferences.getLanguageCode(context));
		assertEquals("42", AppPreferences.getFacebookAppId(context));
		assertEquals("1", AppPreferences.getTabBarEnabled(context));
		assertEquals("1000", AppPreferences.getSpinWinUsedTime(context));
		// No setter for the display time is called here, so it still reads empty after the other
		// values change.
		assertEquals("", AppPreferences.getSpinWinDisplayTime(context));
		assertTrue(AppPreferences.isFilledDemoAppUserForm(context));
	}

	@Test
	public void colourIsKeptOnlyAsSixOrEightHexDigits() {
		assertEquals("f8f8f8", AppPreferences.getBackgroundColor(context));
		AppPreferences.setBackgroundColor(context, "123456");
		AppPreferences.setColorAccent(context, "80123456");
		assertEquals("123456", AppPreferences.getBackgroundColor(context));
		assertEquals("80123456", AppPreferences.getColorAccent(context));

		// A three-digit value, a value led by "#" and null are each refused, so the last accepted
		// value, 123456, is still read.
		AppPreferences.setBackgroundColor(context, "fff");
		AppPreferences.setBackgroundColor(context, "#abcdef");
		AppPreferences.setBackgroundColor(context, null);
		assertEquals("123456", AppPreferences.getBackgroundColor(context));

		// The theme colour has no such filter: it defaults to null and keeps "fff".
		assertNull(AppPreferences.getThemeColor(context));
		AppPreferences.setThemeColor(context, "fff");
		assertEquals("fff", AppPreferences.getThemeColor(context));
	}

	@Test
	public void cartItemsListRoundTripsAndEmptyListClearsIt() {
		AppPreferences.setCartItemCount(context, 2);
		assertEquals(2, AppPreferences.getCartItemCount(context));
		AppPreferences.setCartItemsList(context, list("3", "7"));
		assertEquals(list("3", "7"), AppPreferences.getCartItemsList(context));
		// An empty list is stored and read back as an empty list, not null.
		AppPreferences.setCartItemsList(context, list());
		assertEquals(list(), AppPreferences.getCartItemsList(context));
	}

	@Test
	public void recentProductsRunNewestFirst() {
		AppPreferences.addRecentProduct(context, "A");
		AppPreferences.addRecentProduct(context, "B");
		AppPreferences.addRecentProduct(context, "C");
		// Each add puts its separator and product in front: A gives ";recent;product;A", then B
		// gives ";recent;product;B;recent;product;A", so the newest comes first.
		assertEquals(";recent;product;C;recent;product;B;recent;product;A",
				AppPreferences.getRecentProductsList(context));

		// Without an index the last and oldest entry, A, is removed; index 0 then removes the
		// first and newest, C.
		AppPreferences.removeRecentProducts(context);
		assertEquals(";recent;product;C;recent;product;B", AppPreferences.getRecentProductsList(context));
		AppPreferences.removeRecentProducts(context, 0);
		assertEquals(";recent;product;B", AppPreferences.getRecentProductsList(context));
		AppPreferences.clearRecentProducts(context);
		// Clearing leaves an empty string rather than null.
		assertEquals("", AppPreferences.getRecentProductsList(context));
	}

	@Test
	public void searchListsReadBack() {
		// With nothing stored, recent search results read as an empty list.
		assertEquals(list(), AppPreferences.getRecentSearchResults(context));
		AppPreferences.setLatestSearchResults(context, list("shoes", "hats"));
		// An entry holding a comma, "a,b", comes back whole, so storage does not split entries on
		// commas.
		AppPreferences.setRecentSearchResults(context, list("a,b", "c"));
		assertEquals(list("shoes", "hats"), AppPreferences.getLatestSearchResults(context));
		assertEquals(list("a,b", "c"), AppPreferences.getRecentSearchResults(context));
		AppPreferences.setLatestSearchResults(context, list());
		assertEquals(list(), AppPreferences.getLatestSearchResults(context));
	}

	@Test
	public void anyKeyReadsBackAndMissingKeyReadsEmpty() {
		// A key that was never set reads as an empty string, not null.
		assertEquals("", AppPreferences.getPreference(context, "missing"));
		AppPreferences.setPreference(context, "custom", "value");
		assertEquals("value", AppPreferences.getPreference(context, "custom"));
	}
}
