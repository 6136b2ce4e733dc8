// Stands in for Firebase's RestrictedComponentContainer; nothing builds one here.
package com.google.firebase.components;

public abstract class RestrictedComponentContainer implements ComponentContainer {
    public abstract <T> T get(Class<T> type);

    public abstract Object setOfProvider(Qualified key);

    public abstract Object getProvider(Class<?> type);

    public abstract Object get(Qualified key);
}
