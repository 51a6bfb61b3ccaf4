/*
 * Opens the editor by tapping the first of two stored contacts in a real list activity, so the
 * editor gets the same extras the list sends. Update must save the edited name, phone, skype,
 * address and note, keep the e-mail shown read-only and return to a reloaded list. Delete must
 * remove only the edited row. Cancel must close the editor without writing or starting anything.
 */
package mobi.zentalia.emailextractor.sortlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mobi.zentalia.emailextractor.R;
import mobi.zentalia.emailextractor.Screens;
import mobi.zentalia.emailextractor.SortListDataBaseActivity;
import mobi.zentalia.emailextractor.database.DatabaseHelper;
import mobi.zentalia.emailextractor.model.EmailModel;

@RunWith(RobolectricTestRunner.class)
public class UpdateDeleteActivitySortListDBTest {

	private DatabaseHelper db;
	private Activity editor;

	@Before
	public void openFirstRow() throws Exception {
		db = new DatabaseHelper(RuntimeEnvironment.getApplication());
		// Ann is inserted first, so she is list position 0 and the row the editor opens.
		db.addNewEmailDetails(new EmailModel("Ann", "ann@example.com", "1", "ann.s", "Main St", "friend"));
		db.addNewEmailDetails(new EmailModel("Bob", "bob@example.com", "2", "bob.s", "High St", "boss"));
		Activity list = Robolectric.buildActivity(SortListDataBaseActivity.class).setup().get();
		((ListView) list.findViewById(R.id.listViewSortList)).performItemClick(null, 0, 0);
		// The editor is created from the tap's Intent, with Ann's values as extras.
		editor = Screens.next(list);
	}

	private String text(int id) {
		// The TextView cast covers both the e-mail label and the EditText fields, because EditText
		// extends TextView.
		return ((TextView) editor.findViewById(id)).getText().toString();
	}

	private void type(int id, String value) {
		((EditText) editor.findViewById(id)).setText(value);
	}

	@Test
	public void updateSavesFieldsAndKeepsEmail() throws Exception {
		// The e-mail is shown in a TextView rather than an EditText, which is why it can only be
		// read here and survives the update.
		assertEquals("ann@example.com", text(R.id.textViewEmail));
		assertEquals("friend", text(R.id.editTextNote));
		type(R.id.editTextName, "Anna");
		type(R.id.editTextPhone, "9");
		type(R.id.editTextSkype, "anna.s");
		type(R.id.editTextAddress, "Park Rd");
		// The note is cleared to check that an empty string is stored as "" rather than left
		// unchanged.
		type(R.id.editTextNote, "");
		editor.findViewById(R.id.buttonUpdate).performClick();

		Intent back = shadowOf(editor).getNextStartedActivity();
		assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		Activity list = Screens.open(back);
		assertEquals(Arrays.asList("Anna\nann@example.com", "Bob\nbob@example.com"), Screens.rows(list));
		// Index 0 is still Ann after the update, so the edit kept her row's place in the list.
		EmailModel ann = db.getAllEmailsSortList().get(0);
		assertEquals(Arrays.asList("Anna", "ann@example.com", "9", "anna.s", "Park Rd", ""),
				Arrays.asList(ann.getName(), ann.getEmail(), ann.getPhone(), ann.getSkype(),
						ann.getAddress(), ann.getComments()));
	}

	@Test
	public void deleteRemovesOnlyThatRow() throws Exception {
		editor.findViewById(R.id.buttonDelete).performClick();
		// Delete must return to the list, and the list rebuilt from that Intent shows Bob alone.
		assertEquals(Arrays.asList("Bob\nbob@example.com"), Screens.rows(Screens.next(editor)));
	}

	@Test
	public void cancelChangesNothing() {
		type(R.id.editTextName, "Anna");
		editor.findViewById(R.id.buttonCancel).performClick();
		assertTrue(editor.isFinishing());
		// Cancel starts no screen. It only finishes, so the edited name must not reach the table.
		assertNull(shadowOf(editor).getNextStartedActivity());
		assertEquals("Ann", db.getAllEmailsSortList().get(0).getName());
	}
}
