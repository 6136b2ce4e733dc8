// Stands in for Firebase's FirebaseApp (obfuscated name): the one default app of the process.
package t6;

public class e_2 {
    private static final e_2 DEFAULT = new e_2();

    /** FirebaseApp.getInstance(). */
    public static e_2 c() {
        return DEFAULT;
    }
}
