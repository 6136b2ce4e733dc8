// Stands in for Firebase's Qualified component key.
package components;

public final class Qualified {
    public final Class<?> type;

    private Qualified(Class<?> type) {
        this.type = type;
    }

    public static Qualified of(Class<?> type) {
        return new Qualified(type);
    }
}
