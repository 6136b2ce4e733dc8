// Stands in for Firebase's FirebaseInstanceIdInternal (obfuscated name); no instance exists here.
package f7;

import com.google.android.gms.tasks.Task;

public interface a_2 {
    /** getTokenTask(). */
    Task<String> c();
}
