/*
 * Checks the main path through the app against two contacts stored before each test. The launcher
 * must open the list screen, which must show "name\nemail" rows in insertion order. The Add button
 * must start the add form. Tapping a row must send that row's id and fields as string extras. The
 * last test checks that isEmailValid accepts a whole address and rejects an empty or bare word.
 */
package mobi.zentalia.emailextractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mobi.zentalia.emailextractor.database.DatabaseHelper;
import mobi.zentalia.emailextractor.model.EmailModel;
import mobi.zentalia.emailextractor.sortlist.AddNewEmailActivitySortListDB;
import mobi.zentalia.emailextractor.sortlist.UpdateDeleteActivitySortListDB;

@RunWith(RobolectricTestRunner.class)
public class SortListDataBaseActivityTest {

	@Before
	public void storeRows() {
		// Inserts through the application context before each test, so the list activities built
		// later load exactly these rows.
		DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
		db.addNewEmailDetails(new EmailModel("Ann", "ann@example.com", "1", "ann.s", "Main St", "friend"));
		db.addNewEmailDetails(new EmailModel("Bob", "bob@example.com", "2", "bob.s", "High St", "boss"));
	}

	@Test
	public void launcherOpensListOfStoredRows() throws Exception {
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// MainActivity starts the list and finishes in onCreate, so the list is the next started
		// activity recorded for main.
		Activity list = Screens.next(main);
		assertEquals(SortListDataBaseActivity.class, list.getClass());
		assertEquals(Arrays.asList("Ann\nann@example.com", "Bob\nbob@example.com"), Screens.rows(list));
	}

	@Test
	public void addButtonOpensFormAndRowTapOpensEditorWithThatRow() {
		Activity list = Robolectric.buildActivity(SortListDataBaseActivity.class).setup().get();
		// Each getNextStartedActivity call below removes the Intent it returns. That lets the row
		// tap's Intent be read separately after the button's.
		list.findViewById(R.id.buttonAddNew).performClick();
		assertEquals(AddNewEmailActivitySortListDB.class.getName(),
				shadowOf(list).getNextStartedActivity().getComponent().getClassName());

		((ListView) list.findViewById(R.id.listViewSortList)).performItemClick(null, 1, 0);
		Intent intent = shadowOf(list).getNextStartedActivity();
		assertEquals(UpdateDeleteActivitySortListDB.class.getName(), intent.getComponent().getClassName());
		// Expects Bob's id to be 2, as the second insert into a table that starts empty for this
		// test.
		assertEquals("2", intent.getStringExtra("id"));
		assertEquals(Arrays.asList("Bob", "bob@example.com", "2", "bob.s", "High St", "boss"),
				Arrays.asList(intent.getStringExtra("name"), intent.getStringExtra("email"),
						intent.getStringExtra("phone"), intent.getStringExtra("skype"),
						intent.getStringExtra("address"), intent.getStringExtra("note")));
	}

	@Test
	public void isEmailValidAcceptsOnlyWholeAddresses() {
		assertTrue(MainActivity.isEmailValid("ann@example.com"));
		assertFalse(MainActivity.isEmailValid(""));
		assertFalse(MainActivity.isEmailValid("abc"));
	}
}
