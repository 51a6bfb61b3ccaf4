/*
 * Reads every sort_list row through DatabaseHelper when the activity is created and shows each one
 * as a two-line list entry of name above e-mail. The models stay in contactData, and the adapter's
 * strings are built from them in the same order, so a list position picks the same model in both.
 * The Add button opens the blank entry form. Tapping a row hands that model's fields to the edit
 * screen as Intent extras.
 */
package mobi.zentalia.emailextractor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;

import mobi.zentalia.emailextractor.database.DatabaseHelper;
import mobi.zentalia.emailextractor.model.EmailModel;
import mobi.zentalia.emailextractor.sortlist.AddNewEmailActivitySortListDB;
import mobi.zentalia.emailextractor.sortlist.UpdateDeleteActivitySortListDB;

/**
 * Lists every sort_list row. The forms return here with FLAG_ACTIVITY_CLEAR_TOP, which recreates
 * this activity, so the rows are loaded in onCreate.
 */
public class SortListDataBaseActivity extends Activity implements
		AdapterView.OnItemClickListener {
	/**
	 * Filled once per onCreate. It is indexed by list position in onItemClick, so it must stay in
	 * step with the adapter's rows.
	 */
	private ArrayList<EmailModel> contactData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_sort_list_db);

		// A fresh helper and a fresh query on every creation is what makes returning to this
		// screen show the latest rows.
		contactData = new DatabaseHelper(this).getAllEmailsSortList();
		ArrayList<String> rows = new ArrayList<String>();
		for (EmailModel model : contactData) {
			// A null name or e-mail is shown as the text "null" here, because string concatenation
			// turns null into that word.
			rows.add(model.getName() + "\n" + model.getEmail());
		}

		ListView listView = findViewById(R.id.listViewSortList);
		listView.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, rows));
		listView.setOnItemClickListener(this);

		Button buttonAddNew = findViewById(R.id.buttonAddNew);
		buttonAddNew.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				startActivity(new Intent(SortListDataBaseActivity.this,
						AddNewEmailActivitySortListDB.class));
			}
		});
	}

	/**
	 * Opens the tapped row for editing, with its values as the string extras that
	 * UpdateDeleteActivitySortListDB reads.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long rowId) {
		// The position is used directly as an index into contactData. This works only because rows
		// was filled from contactData in the same order and nothing reorders the adapter.
		EmailModel model = contactData.get(position);
		Intent intent = new Intent(this, UpdateDeleteActivitySortListDB.class);
		// The int id is sent as a String so that every extra can be read back the same way with
		// getStringExtra.
		intent.putExtra("id", String.valueOf(model.getID()));
		intent.putExtra("name", model.getName());
		intent.putExtra("email", model.getEmail());
		intent.putExtra("phone", model.getPhone());
		intent.putExtra("skype", model.getSkype());
		intent.putExtra("address", model.getAddress());
		intent.putExtra("note", model.getComments());
		startActivity(intent);
	}
}
