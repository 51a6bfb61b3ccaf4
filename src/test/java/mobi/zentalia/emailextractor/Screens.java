/*
 * Robolectric test helper that follows the screen flow as the system would. next takes the most
 * recent Intent an activity started and builds that activity with it. rows reads back the strings
 * shown in the sort list.
 */
package mobi.zentalia.emailextractor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * Test helper: starts the activity that an Intent names, as the system would, and reads the list's rows.
 */
public class Screens {

	public static Activity next(Activity from) throws Exception {
		// getNextStartedActivity removes the Intent from Robolectric's record, so each Intent is
		// followed once. If nothing was started it returns null, and open then fails.
		return open(shadowOf(from).getNextStartedActivity());
	}

	public static Activity open(Intent intent) throws Exception {
		// The class is looked up by name from the Intent's component. setup() takes it through
		// create, start and resume with the Intent attached, so getIntent() returns its extras.
		return Robolectric.buildActivity(Class.forName(intent.getComponent()
				.getClassName()).asSubclass(Activity.class), intent).setup().get();
	}

	public static List<String> rows(Activity list) {
		ListView listView = list.findViewById(R.id.listViewSortList);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < listView.getAdapter().getCount(); i++) {
			// The cast holds because the list screen uses an ArrayAdapter of Strings.
			rows.add((String) listView.getAdapter().getItem(i));
		}
		return rows;
	}
}
