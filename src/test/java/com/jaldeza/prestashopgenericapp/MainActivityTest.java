/*
 * Starts MainActivity under Robolectric, checks that the spin-win dialog is showing, clicks its
 * close view, and expects the dialog dismissed and the spin-win display time stored.
 */
package com.jaldeza.prestashopgenericapp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import app.resources.ResourceIds;

import com.jaldeza.prestashopgenericapp.classes.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startShowsSpinWinDialogAndCloseRecordsTime() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());

		// The stored time, read as milliseconds, must fall between the clock readings taken just
		// before and after the click.
		long before = System.currentTimeMillis();
		dialog.findViewById(ResourceIds.spinWinCloseId).performClick();
		long after = System.currentTimeMillis();

		assertFalse(dialog.isShowing());
		long shown = Long.parseLong(AppPreferences.getSpinWinDisplayTime(activity));
		assertTrue(before <= shown && shown <= after);
	}
}
