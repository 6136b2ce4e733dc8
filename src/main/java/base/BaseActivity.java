/*
 * Base activity holding a main-thread handler, a task to post later and a flag that an event is
 * waiting.
 */
package base;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities. pendingTask is posted on handler after an update event.
 */
public class BaseActivity extends AppCompatActivity {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable pendingTask;
    public boolean eventPending;
}
