/*
 * Drives the add-contact form through the list screen's Add button, fills its fields in FIELDS
 * order and submits it. A valid new contact must be stored with all six fields, confirmed with a
 * toast and sent back to the list with FLAG_ACTIVITY_CLEAR_TOP. A duplicate e-mail gets a failure
 * toast and still returns to the list, without adding a row. A malformed e-mail keeps the form
 * open with the typed text and stores nothing. Cancel only closes the form.
 */
package mobi.zentalia.emailextractor.sortlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import mobi.zentalia.emailextractor.R;
import mobi.zentalia.emailextractor.Screens;
import mobi.zentalia.emailextractor.SortListDataBaseActivity;
import mobi.zentalia.emailextractor.database.DatabaseHelper;
import mobi.zentalia.emailextractor.model.EmailModel;

@RunWith(RobolectricTestRunner.class)
public class AddNewEmailActivitySortListDBTest {

	/**
	 * The order must match the value order that submit takes: name, e-mail, phone, skype, address,
	 * note.
	 */
	private static final int[] FIELDS = { R.id.editTextName, R.id.editTextEmail,
			R.id.editTextPhone, R.id.editTextSkype, R.id.editTextAddress, R.id.editTextNote };

	private Activity openForm() throws Exception {
		// A new list activity is built on every call, so each submit works on a separate form.
		Activity list = Robolectric.buildActivity(SortListDataBaseActivity.class).setup().get();
		list.findViewById(R.id.buttonAddNew).performClick();
		return Screens.next(list);
	}

	private Activity submit(String... values) throws Exception {
		Activity form = openForm();
		// Only the first values.length fields are typed. With two values, phone to note keep
		// whatever the form shows when it opens.
		for (int i = 0; i < values.length; i++) {
			((EditText) form.findViewById(FIELDS[i])).setText(values[i]);
		}
		form.findViewById(R.id.buttonAddNewEmail).performClick();
		return form;
	}

	@Test
	public void validContactsAreStoredAndListed() throws Exception {
		Activity form = submit("Ann", "ann@example.com", "1", "ann.s", "Main St", "friend");
		assertEquals("New Email Address added Successfully", ShadowToast.getTextOfLatestToast());
		Intent back = shadowOf(form).getNextStartedActivity();
		assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		// Bob goes through a separate form, and its empty strings check that the optional fields
		// may be blank.
		submit("Bob", "bob@example.com", "", "", "", "");

		// The list is built from the first submit's Intent only after Bob is stored. It loads rows
		// in onCreate, so both contacts appear.
		Activity list = Screens.open(back);
		assertEquals(Arrays.asList("Ann\nann@example.com", "Bob\nbob@example.com"), Screens.rows(list));
		EmailModel ann = new DatabaseHelper(form).getAllEmailsSortList().get(0);
		assertEquals(Arrays.asList("Ann", "ann@example.com", "1", "ann.s", "Main St", "friend"),
				Arrays.asList(ann.getName(), ann.getEmail(), ann.getPhone(), ann.getSkype(),
						ann.getAddress(), ann.getComments()));
	}

	@Test
	public void duplicateEmailIsRefused() throws Exception {
		submit("Ann", "ann@example.com");
		// The same e-mail with another name must still count as a duplicate.
		Activity form = submit("Other", "ann@example.com");
		assertEquals("Something wrong \n Causes: E-mail already exists ", ShadowToast.getTextOfLatestToast());
		assertEquals(SortListDataBaseActivity.class.getName(),
				shadowOf(form).getNextStartedActivity().getComponent().getClassName());
		// Only Ann's row exists afterwards, so the refused insert left the table unchanged.
		assertEquals(1, new DatabaseHelper(form).getEmailsCountSortList());
	}

	@Test
	public void invalidEmailStaysOnFormWithTypedText() throws Exception {
		Activity form = submit("Ann", "abc");
		assertEquals("Please enter correct email address", ShadowToast.getTextOfLatestToast());
		// Null here means the form started no activity at all after an invalid address.
		assertNull(shadowOf(form).getNextStartedActivity());
		assertFalse(form.isFinishing());
		assertEquals("abc", ((EditText) form.findViewById(R.id.editTextEmail)).getText().toString());
		assertEquals(0, new DatabaseHelper(form).getEmailsCountSortList());
	}

	@Test
	public void cancelClosesForm() throws Exception {
		Activity form = openForm();
		form.findViewById(R.id.buttonCancel).performClick();
		assertTrue(form.isFinishing());
	}
}
