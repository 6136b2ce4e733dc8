// Stands in for Firebase's RestrictedComponentContainer; nothing builds one here.
package components;

public abstract class RestrictedContainer implements ComponentContainer {
    public abstract <T> T get(Class<T> type);

    public abstract Object setOfProvider(Qualified key);

    public abstract Object getProvider(Class<?> type);

    public abstract Object getQualified(Qualified key);
}
