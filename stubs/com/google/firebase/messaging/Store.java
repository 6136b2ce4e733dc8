// Stands in for Firebase messaging's token Store; type only.
package com.google.firebase.messaging;

public class Store {
}
