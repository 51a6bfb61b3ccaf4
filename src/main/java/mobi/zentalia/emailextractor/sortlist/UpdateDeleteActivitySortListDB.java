/*
 * Edits or removes one sort_list row whose values arrive as string extras from the previous
 * screen. onCreate fills the fields from the intent and keeps the row id in _id. onClick builds an
 * EmailModel from the current fields, then either updates that row or deletes it, and goes back to
 * SortListDataBaseActivity. The email is shown read-only in a TextView, which matches
 * updateEmailSortList never writing the email column.
 */
package mobi.zentalia.emailextractor.sortlist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import mobi.zentalia.emailextractor.R;
import mobi.zentalia.emailextractor.SortListDataBaseActivity;
import mobi.zentalia.emailextractor.database.DatabaseHelper;
import mobi.zentalia.emailextractor.model.EmailModel;

public class UpdateDeleteActivitySortListDB extends Activity implements
		View.OnClickListener {
	private EditText etName, etPhone, etSkype, etAddress, etNote;
	private TextView evEmail;
	Button buttonUpdate, buttonDelete, buttonCancel;
	DatabaseHelper db;
	/**
	 * This is the primary key of the row being edited, parsed from the "id" extra. Both update and
	 * delete match on it.
	 */
	private int _id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTitle("Update or Dlete Contact ");

		setContentView(R.layout.fragment_update_delete_sortlist_db);

		db = new DatabaseHelper(this);

		evEmail = findViewById(R.id.textViewEmail);

		etName = findViewById(R.id.editTextName);
		etPhone = findViewById(R.id.editTextPhone);
		etSkype = findViewById(R.id.editTextSkype);
		etAddress = findViewById(R.id.editTextAddress);
		etNote = findViewById(R.id.editTextNote);

		buttonUpdate = findViewById(R.id.buttonUpdate);
		buttonDelete = findViewById(R.id.buttonDelete);
		buttonCancel = findViewById(R.id.buttonCancel);

		// getting values from intent previous activity
		Intent intent = getIntent();

		// Every extra is read as a String, so the caller must put the id as a String. If the id is
		// missing or not numeric, parseInt throws and the screen fails to open.
		String id = intent.getStringExtra("id");
		String name = intent.getStringExtra("name");
		String email = intent.getStringExtra("email");
		String phone = intent.getStringExtra("phone");
		String skype = intent.getStringExtra("skype");
		String address = intent.getStringExtra("address");
		String note = intent.getStringExtra("note");
		// set values in appropriate place
		_id = Integer.parseInt(id);
		etName.setText(name);
		evEmail.setText(email);
		etPhone.setText(phone);
		etSkype.setText(skype);
		etAddress.setText(address);
		etNote.setText(note);

		buttonUpdate.setOnClickListener(this);
		buttonDelete.setOnClickListener(this);

		buttonCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				finish();

			}
		});

	}

	/**
	 * Updates or deletes the contact depending on the clicked button
	 */
	@Override
	public void onClick(View view) {
		// The model is built before checking which button was pressed; the delete branch uses only
		// _id.
		String name = etName.getText().toString();
		String email = evEmail.getText().toString();
		String phone = etPhone.getText().toString();
		String skype = etSkype.getText().toString();
		String address = etAddress.getText().toString();
		String note = etNote.getText().toString();

		// create new EmailModel class to pass modified details
		EmailModel model = new EmailModel(_id, name, email, phone, skype,
				address, note);

		// Neither branch reads the returned row count. If the id is no longer in the table,
		// nothing changes and the screen still goes home.
		switch (view.getId()) {
		case R.id.buttonUpdate:
			// call db function to update values
			db.updateEmailSortList(model);
			returnHome();
			break;
		case R.id.buttonDelete:
			// call db function to delete values
			db.deleteSingleSortList(_id);
			returnHome();
			break;
		default:
			break;
		}

	}

	/**
	 * CLEAR_TOP brings an existing SortListDataBaseActivity in the task forward and closes this
	 * screen and anything else above it.
	 */
	public void returnHome() {
		Intent intent = new Intent(getApplicationContext(),
				SortListDataBaseActivity.class).setFlags(
				Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}
}
