// Stands in for Firebase's ComponentContainer; type only.
package com.google.firebase.components;

public interface ComponentContainer {
}
