// Stand-in for AndroidX AppCompat: an Activity whose support action bar is the platform's.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;

public class AppCompatActivity extends Activity {

    public ActionBar getSupportActionBar() {
        // Real AppCompat returns its own ActionBar type.
        return getActionBar();
    }
}
