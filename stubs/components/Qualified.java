// Stands in for Firebase's Qualified component key.
package components;

public final class Qualified {
    public static Qualified of(Class<?> type) {
        return new Qualified();
    }
}
