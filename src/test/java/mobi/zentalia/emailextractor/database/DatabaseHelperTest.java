/*
 * Exercises DatabaseHelper's two tables against a fresh database for each test. In the e-mail
 * table, a repeated address is refused by addNewEmail and addSingleEmail with -1, and by addEmail
 * without adding a row. Ids must follow insertion order with no gaps left by refused inserts.
 * updateEmail must change only the name and report the rows it matched. The sort list must also
 * refuse duplicates, count, list in order and clear.
 */
package mobi.zentalia.emailextractor.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mobi.zentalia.emailextractor.model.EmailModel;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

	/**
	 * JUnit makes a new instance for each test method, so each test gets its own helper.
	 */
	private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());

	@Test
	public void emailsTableRejectsDuplicatesAndReadsBack() {
		long ann = db.addNewEmail("ann@example.com");
		assertTrue(ann > 0);
		assertEquals(-1, db.addNewEmail("ann@example.com"));
		long bob = db.addSingleEmail("bob@example.com", "Bob");
		// The duplicate is refused even with a different name, so uniqueness rests on the e-mail
		// alone.
		assertEquals(-1, db.addSingleEmail("bob@example.com", "Other"));
		db.addEmail("cy@example.com");
		db.addEmail("cy@example.com");
		// Three distinct addresses were offered. The repeated ann, bob and cy attempts must not
		// have added rows.
		assertEquals(3, db.getEmailsCount());

		EmailModel model = db.getEmail((int) bob);
		assertEquals(Arrays.asList(bob, "Bob", "bob@example.com"),
				Arrays.asList((long) model.getID(), model.getName(), model.getEmail()));
		model = db.getAllEmailss().get(2);
		// Cy was inserted third, and id 3 shows that the two refused inserts above did not take up
		// ids.
		assertEquals(Arrays.asList(3, "cy@example.com"), Arrays.asList(model.getID(), model.getEmail()));
	}

	@Test
	public void emailsTableUpdatesOnlyNameAndDeletes() {
		int ann = (int) db.addNewEmail("ann@example.com");
		db.addNewEmail("bob@example.com");
		assertEquals(1, db.updateEmail("Ann", ann));
		// An id that matches no row is not an error: the update just reports 0 rows changed.
		assertEquals(0, db.updateEmail("Nobody", 99));
		EmailModel model = db.getEmail(ann);
		assertEquals(Arrays.asList("Ann", "ann@example.com"), Arrays.asList(model.getName(), model.getEmail()));

		db.deleteEmail(ann);
		assertEquals("bob@example.com", db.getAllEmailss().get(0).getEmail());
		assertEquals(1, db.getEmailsCount());
		db.deleteAllEmails();
		assertEquals(0, db.getEmailsCount());
	}

	@Test
	public void sortListRejectsDuplicatesCountsAndClears() {
		assertTrue(db.addNewEmailSort("ann@example.com", "Ann") > 0);
		assertEquals(-1, db.addNewEmailSort("ann@example.com", "Other"));
		db.addNewEmailSort("bob@example.com", "Bob");
		assertEquals(2, db.getEmailsCountSortList());
		assertEquals("Ann", db.getAllEmailsSortList().get(0).getName());
		db.deleteAllEmailsSortList();
		assertEquals(0, db.getEmailsCountSortList());
	}
}
