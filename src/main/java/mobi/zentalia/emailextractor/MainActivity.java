package mobi.zentalia.emailextractor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;

/**
 * The launcher: it opens the sort list and closes, so Back from the list leaves the app.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(new Intent(this, SortListDataBaseActivity.class));
		finish();
	}

	/**
	 * True when the text is one whole e-mail address, such as ann@example.com
	 */
	public static boolean isEmailValid(String email) {
		return Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}
}
