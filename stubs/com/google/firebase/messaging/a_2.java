// Stands in for Firebase messaging's token Store (obfuscated name); type only.
package com.google.firebase.messaging;

public class a_2 {
}
