/*
 * Holds one contact row as plain fields with getters and setters. It has no checks and no
 * behaviour of its own. The constructor used decides which fields are set, and any field not
 * passed stays null, or 0 for the id.
 */
package mobi.zentalia.emailextractor.model;

/**
 * One row of my_tbl (id, name, email) or of sort_list, which adds phone, skype, address and
 * comments.
 */
public class EmailModel {

	/**
	 * An id of 0 means the id was never set. That is the case for models built with the six-string
	 * constructor.
	 */
	private int _id;
	private String _name, _email, _phone, _skype, _address, _comments;

	public EmailModel() {
	}

	/**
	 * Sets only id, name and e-mail. Phone, skype, address and comments stay null.
	 */
	public EmailModel(int id, String name, String email) {
		this._id = id;
		this._name = name;
		this._email = email;
	}

	/**
	 * Leaves the id at 0. The tests pass models built this way to addNewEmailDetails to insert new
	 * rows.
	 */
	public EmailModel(String name, String email, String phone, String skype,
			String address, String comments) {
		this._name = name;
		this._email = email;
		this._phone = phone;
		this._skype = skype;
		this._address = address;
		this._comments = comments;
	}

	public EmailModel(int id, String name, String email, String phone,
			String skype, String address, String comments) {
		// Runs the six-field constructor first, then fills in the id that it leaves unset.
		this(name, email, phone, skype, address, comments);
		this._id = id;
	}

	public int getID() {
		return _id;
	}

	public void setID(int id) {
		this._id = id;
	}

	public String getName() {
		return _name;
	}

	public void setName(String name) {
		this._name = name;
	}

	public String getEmail() {
		return _email;
	}

	public void setEmail(String email) {
		this._email = email;
	}

	public String getPhone() {
		return _phone;
	}

	public void setPhone(String phone) {
		this._phone = phone;
	}

	public String getSkype() {
		return _skype;
	}

	public void setSkype(String skype) {
		this._skype = skype;
	}

	public String getAddress() {
		return _address;
	}

	public void setAddress(String address) {
		this._address = address;
	}

	public String getComments() {
		return _comments;
	}

	public void setComments(String comments) {
		this._comments = comments;
	}
}
