// Stands in for androidx.appcompat.app.AppCompatActivity: a FragmentActivity that can use a Toolbar as its action bar.
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    /** Needs a window without its own action bar, as in the library. */
    public void setSupportActionBar(Toolbar toolbar) {
        // Sets the framework action bar, unlike the library, which keeps its own support action
        // bar.
        setActionBar(toolbar);
    }
}
