// Stands in for Firebase's Qualified component key.
package com.google.firebase.components;

public final class Qualified {
    public static Qualified unqualified(Class<?> type) {
        return new Qualified();
    }
}
