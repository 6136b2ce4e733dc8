// Stands in for Room's Migration: one schema step from startVersion to endVersion.
package z0;

public abstract class a_2 {
    public final int startVersion;
    public final int endVersion;

    public a_2(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    public abstract void migrate(b1.a_2 database);
}
