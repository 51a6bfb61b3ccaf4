/*
 * Stores email addresses in SQLite across two tables: a plain table of id, name and unique email,
 * and a sort list that adds phone, Skype, address and comments. Each public method gets the
 * database from SQLiteOpenHelper and runs one insert, query, update or delete on it. Every insert
 * and delete method closes the database afterwards. Insert methods that return a long give the new
 * row id, or -1 when SQLite rejects the row; callers use -1 to detect an address that is already
 * stored. Reads map cursor columns by position, so they depend on the column order set in
 * onCreate.
 */
package mobi.zentalia.emailextractor.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import mobi.zentalia.emailextractor.model.EmailModel;

public class DatabaseHelper extends SQLiteOpenHelper {

	private static final String KEY_ID = "id";
	private static final String KEY_NAME = "name";
	private static final String KEY_EMAIL = "email";

	/**
	 * Raising DATABASE_VERSION makes onUpgrade run on existing installs, and onUpgrade drops both
	 * tables.
	 */
	private static final String TABLE_EMAIL = "my_tbl";
	private static final String DATABASE_NAME = "mydb";
	private static final int DATABASE_VERSION = 1;

	/**
	 * The id, name and email column names are the same strings as in the email table, so both
	 * schemas share them.
	 */
	private static final String KEY_ID_SORT = "id";
	private static final String KEY_NAME_SORT = "name";
	private static final String KEY_EMAIL_SORT = "email";
	private static final String KEY_PHONE_SORT = "phone";
	private static final String KEY_SKYPE_SORT = "skype";
	private static final String KEY_ADDRESS_SORT = "address";
	private static final String KEY_COMMENTS_SORT = "comments";
	private static final String TABLE_SORT_LIST = "sort_list";

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);

	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The UNIQUE constraint on email makes a second insert of the same address fail, so insert
		// returns -1. Name defaults to a single space, so a row inserted with only an email still
		// gets a non-null name.
		String CREATE_DATA_TABLE = "CREATE TABLE " + TABLE_EMAIL + "("
				+ KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_NAME
				+ " TEXT DEFAULT ' '," + KEY_EMAIL + " TEXT NOT NULL UNIQUE"
				+ ")";

		// The sort list columns are id, name, email, phone, skype, address, comments in that
		// order, and getAllEmailsSortList reads them by index 0 to 6. The email column is unique
		// within this table only, independent of the email table.
		String CREATE_DATA_SORT_LIST = "CREATE TABLE " + TABLE_SORT_LIST + "("
				+ KEY_ID_SORT + " INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ KEY_NAME_SORT + " TEXT DEFAULT ' '," + KEY_EMAIL_SORT
				+ " TEXT NOT NULL UNIQUE," + KEY_PHONE_SORT
				+ " TEXT DEFAULT ' '," + KEY_SKYPE_SORT + " TEXT DEFAULT ' '"
				+ "," + KEY_ADDRESS_SORT + " TEXT DEFAULT ' '" + ","
				+ KEY_COMMENTS_SORT + " TEXT DEFAULT ' '" + ")";

		db.execSQL(CREATE_DATA_TABLE);
		db.execSQL(CREATE_DATA_SORT_LIST);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Every stored row in both tables is discarded and the empty schema is rebuilt; no data is
		// carried over to the new version.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_EMAIL);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_SORT_LIST);
		onCreate(db);
	}

	/**
	 * Add a new email to the email table
	 */
	public void addEmail(String email) {
		// Does the same insert as addNewEmail, but the row id, or -1 on a duplicate, is discarded.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_EMAIL, email);

		db.insert(TABLE_EMAIL, null, values);
		db.close();

	}

	/**
	 * Stores only the email, so name takes its single-space default. Returns the new row id, or -1
	 * when the insert fails, for example when the address is already in the table.
	 */
	public long addNewEmail(String email) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_EMAIL, email);

		long lastIdInserted = db.insert(TABLE_EMAIL, null, values);

		db.close();

		return lastIdInserted;
	}

	/**
	 * Also stores a name. A null name is written as SQL NULL rather than taking the column
	 * default.
	 */
	public long addSingleEmail(String email, String name) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_NAME, name);
		values.put(KEY_EMAIL, email);
		long lastIdInserted = db.insert(TABLE_EMAIL, null, values);
		db.close();

		return lastIdInserted;
	}

	/**
	 * Finds one row by primary key; columns 0 to 2 follow the projection (id, name, email). The id
	 * is read as a string and parsed back to int. A row with this id must exist, because the
	 * cursor is read as soon as moveToFirst is called.
	 */
	EmailModel getEmail(int id) {
		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.query(TABLE_EMAIL, new String[] { KEY_ID, KEY_NAME,
				KEY_EMAIL }, KEY_ID + "=?",
				new String[] { String.valueOf(id) }, null, null, null, null);
		if (cursor != null) {
			cursor.moveToFirst();
		}
		EmailModel model = new EmailModel(Integer.parseInt(cursor.getString(0)),
				cursor.getString(1), cursor.getString(2));
		cursor.close();
		// return contact
		return model;
	}

	/**
	 * Returns every row in SQLite's default order, reading id, name and email by position. An
	 * empty table gives an empty list because moveToFirst returns false.
	 */
	public ArrayList<EmailModel> getAllEmailss() {
		ArrayList<EmailModel> contactList = new ArrayList<EmailModel>();
		// Select All Query
		String selectQuery = "SELECT  * FROM " + TABLE_EMAIL;

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				EmailModel model = new EmailModel();
				model.setID(Integer.parseInt(cursor.getString(0)));
				model.setName(cursor.getString(1));
				model.setEmail(cursor.getString(2));
				// Adding contact to list
				contactList.add(model);
			} while (cursor.moveToNext());
		}
		cursor.close();

		// return contact list
		return contactList;
	}

	/**
	 * Update the name of the email with the given id
	 */
	public int updateEmail(String name, int id) {
		// Only the name column is written. The result is the number of rows changed, which is 0
		// when no row has this id.
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_NAME, name);

		// updating row
		return db.update(TABLE_EMAIL, values, KEY_ID + " = ?",
				new String[] { String.valueOf(id) });
	}

	/**
	 * Delete the email with the given id
	 */
	public void deleteEmail(int id) {
		SQLiteDatabase db = this.getWritableDatabase();
		// An unknown id deletes nothing, and the caller is not told.
		db.delete(TABLE_EMAIL, KEY_ID + " = ?", new String[] { String.valueOf(id) });
		db.close();
	}

	public void deleteAllEmails() {
		SQLiteDatabase db = this.getWritableDatabase();
		// A null where clause removes every row. AUTOINCREMENT keeps ids rising, so rows added
		// later do not reuse old ids.
		db.delete(TABLE_EMAIL, null, null);
		db.close();
	}

	public int getEmailsCount() {
		// Counts by loading every row into a cursor and taking getCount, so the cost grows with
		// the table size.
		String countQuery = "SELECT  * FROM " + TABLE_EMAIL;
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);
		int count = cursor.getCount();
		cursor.close();
		return count;
	}

	/**
	 * Add a new email Address to the sort list
	 */
	public long addNewEmailSort(String email, String name) {
		// The phone, Skype, address and comments columns take their single-space default. Returns
		// -1 when this email is already in sort_list.
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_EMAIL_SORT, email);
		values.put(KEY_NAME_SORT, name);

		long lastIdInserted = db.insert(TABLE_SORT_LIST, null, values);

		db.close();

		return lastIdInserted;
	}

	// adding users data from add new email activity
	public long addNewEmailDetails(EmailModel model) {
		// All six detail fields are copied from the model. A duplicate email in sort_list yields
		// -1, which AddNewEmailActivitySortListDB reports as an existing address.
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();

		values.put(KEY_NAME_SORT, model.getName());
		values.put(KEY_EMAIL_SORT, model.getEmail());
		values.put(KEY_PHONE_SORT, model.getPhone());
		values.put(KEY_SKYPE_SORT, model.getSkype());
		values.put(KEY_ADDRESS_SORT, model.getAddress());
		values.put(KEY_COMMENTS_SORT, model.getComments());

		long lastIdInserted = db.insert(TABLE_SORT_LIST, null, values);

		db.close();

		return lastIdInserted;
	}

	/**
	 * Get all emails in the sort list
	 */
	public ArrayList<EmailModel> getAllEmailsSortList() {
		// Indexes 0 to 6 follow the column order in onCreate, so adding or reordering columns
		// there must be matched here.
		ArrayList<EmailModel> contactList = new ArrayList<EmailModel>();
		// Select All Query
		String selectQuery = "SELECT  * FROM " + TABLE_SORT_LIST;

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				EmailModel model = new EmailModel();
				model.setID(Integer.parseInt(cursor.getString(0)));
				model.setName(cursor.getString(1));
				model.setEmail(cursor.getString(2));
				model.setPhone(cursor.getString(3));
				model.setSkype(cursor.getString(4));
				model.setAddress(cursor.getString(5));
				model.setComments(cursor.getString(6));
				// Adding contact to list
				contactList.add(model);
			} while (cursor.moveToNext());
		}
		cursor.close();

		// return contact list
		return contactList;
	}

	/**
	 * Update information in sort_list Table for the row with the model's id
	 */
	public int updateEmailSortList(EmailModel model) {
		// Email is not written, so the row keeps its address and the UNIQUE constraint cannot be
		// hit here. The row is matched by model.getID(), and the count of changed rows is
		// returned.
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_NAME_SORT, model.getName());
		values.put(KEY_PHONE_SORT, model.getPhone());
		values.put(KEY_SKYPE_SORT, model.getSkype());
		values.put(KEY_ADDRESS_SORT, model.getAddress());
		values.put(KEY_COMMENTS_SORT, model.getComments());

		// updating row
		return db.update(TABLE_SORT_LIST, values, KEY_ID_SORT + " = ?",
				new String[] { String.valueOf(model.getID()) });
	}

	/**
	 * Delete single item from the sort list
	 */
	public void deleteSingleSortList(int id) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(TABLE_SORT_LIST, KEY_ID_SORT + " = ?",
				new String[] { String.valueOf(id) });
		db.close();
	}

	/**
	 * delete all emails in the sort list
	 */
	public void deleteAllEmailsSortList() {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(TABLE_SORT_LIST, null, null);
		db.close();
	}

	/**
	 * Get total emails in the sort list table
	 */
	public int getEmailsCountSortList() {
		// Counts the same way as getEmailsCount, by loading all rows and reading getCount.
		String countQuery = "SELECT  * FROM " + TABLE_SORT_LIST;
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);
		int count = cursor.getCount();
		cursor.close();

		return count;
	}

}
