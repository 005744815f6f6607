/*
 * Runs AppPreferences against a local StoreServer. One test checks that a cart session update
 * reaches the store only once an FCM id is stored; the other checks how verified phone numbers are
 * added.
 */
package com.jaldeza.prestashopgenericapp.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import store.StoreServer;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/** Polls isFcmLoggedOnServer until it is true or the time is up, and returns it. */
	private boolean fcmLoggedWithin(long millis) throws InterruptedException {
		// The store is reached from another thread, so the flag can only be waited for; sleeping
		// 20 ms per loop keeps the wait close to the given time.
		long end = System.currentTimeMillis() + millis;
		while(!AppPreferences.isFcmLoggedOnServer(context) && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		return AppPreferences.isFcmLoggedOnServer(context);
	}

	@Test
	public void cartSessionReachesStoreOnlyWithFcmId() throws Exception {
		// Port 0 lets the server take a free port, which url() then supplies as the view-store
		// URL.
		StoreServer store = new StoreServer(0);
		try {
			AppPreferences.setViewStoreURL(context, store.url());
			AppPreferences.updateCartSessionData(context, "session-without-id");
			// With no FCM id stored, the flag must stay false for a full second.
			assertFalse(fcmLoggedWithin(1000));

			AppPreferences.setFcmId(context, "fcm-1");
			AppPreferences.updateCartSessionData(context, "session-1");
			assertTrue(fcmLoggedWithin(5000));
			assertEquals("session-1", store.cartSessionOf("fcm-1"));
		} finally {
			store.stop();
		}
	}

	@Test
	public void verifiedPhoneNumberIsStoredOnce() {
		AppPreferences.addVerifiedPhoneNumber(context, "123");
		AppPreferences.addVerifiedPhoneNumber(context, "456");
		String list = AppPreferences.getVerifiedPhoneNumbersList(context);
		assertEquals(";verified;phone;number;123;verified;phone;number;456", list);

		// Adding 123 again changes nothing, while 23 is added even though 123 ends with it,
		// because entries are matched whole.
		AppPreferences.addVerifiedPhoneNumber(context, "123");
		assertEquals(list, AppPreferences.getVerifiedPhoneNumbersList(context));
		AppPreferences.addVerifiedPhoneNumber(context, "23");
		assertEquals(list + ";verified;phone;number;23", AppPreferences.getVerifiedPhoneNumbersList(context));
	}
}
