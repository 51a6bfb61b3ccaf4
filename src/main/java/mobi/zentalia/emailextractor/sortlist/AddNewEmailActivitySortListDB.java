/*
 * Collects a new contact's name, email, phone, Skype, address and note and stores them in the
 * sort_list table. When the add button is pressed, it checks the email with
 * MainActivity.isEmailValid and inserts through DatabaseHelper.addNewEmailDetails. It then shows a
 * toast for either success or a failed insert and opens SortListDataBaseActivity. The cancel
 * button only finishes the screen.
 */
package mobi.zentalia.emailextractor.sortlist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.util.ArrayList;

import mobi.zentalia.emailextractor.MainActivity;
import mobi.zentalia.emailextractor.R;
import mobi.zentalia.emailextractor.SortListDataBaseActivity;
import mobi.zentalia.emailextractor.database.DatabaseHelper;
import mobi.zentalia.emailextractor.model.EmailModel;

public class AddNewEmailActivitySortListDB extends Activity implements
		View.OnClickListener {
	private EditText etName, etEmailId, etPhone, etSkype, etAddress, etNote;
	private Button btnAddEmail, btnCancel;
	DatabaseHelper db;
	private ArrayList<EmailModel> contactData = new ArrayList<EmailModel>();
	MainActivity mainActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		db = new DatabaseHelper(this);
		mainActivity = new MainActivity();

		setTitle("Add New E-mail");

		setContentView(R.layout.fragment_add_new_email_sortlist_db);

		etName = findViewById(R.id.editTextName);
		etEmailId = findViewById(R.id.editTextEmail);
		etPhone = findViewById(R.id.editTextPhone);
		etSkype = findViewById(R.id.editTextSkype);
		etAddress = findViewById(R.id.editTextAddress);
		etNote = findViewById(R.id.editTextNote);

		btnAddEmail = findViewById(R.id.buttonAddNewEmail);
		btnCancel = findViewById(R.id.buttonCancel);

		btnAddEmail.setOnClickListener(this);

		btnCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				finish();

			}
		});

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.buttonAddNewEmail:
			String name = etName.getText().toString();
			String email = etEmailId.getText().toString();
			String phone = etPhone.getText().toString();
			String skype = etSkype.getText().toString();
			String address = etAddress.getText().toString();
			String comments = etNote.getText().toString();
			// An invalid address stops here with a toast and nothing is written, so the screen
			// stays open for correction.
			if (MainActivity.isEmailValid(email)) {
				EmailModel model = new EmailModel(name, email, phone, skype,
						address, comments);

				// adding new users details to database
				long lastIdInserted = db.addNewEmailDetails(model);

				// insert returns -1 on failure. Because the sort_list email column is UNIQUE, a
				// repeated address is the case the message names.
				if (lastIdInserted != -1) {
					Toast.makeText(this,
							"New Email Address added Successfully",
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(
							this,
							"Something wrong \n Causes: E-mail already exists ",
							Toast.LENGTH_SHORT).show();

				}
				// after add emails moving to main page SortListDataBase

				Intent intent = new Intent(this, SortListDataBaseActivity.class)
						.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(
								Intent.FLAG_ACTIVITY_NO_ANIMATION);
				// This runs whether or not the insert succeeded. CLEAR_TOP returns to an existing
				// SortListDataBaseActivity in the task and closes this screen above it, and
				// NO_ANIMATION skips the transition.
				startActivity(intent);
			} else {
				Toast.makeText(this, "Please enter correct email address",
						Toast.LENGTH_SHORT).show();

			}

		default:
			break;
		}

	}

}
