// Stands in for Firebase encoders' EncodingException.
package com.google.firebase.encoders;

public class EncodingException extends Exception {
    public EncodingException(String message) {
        super(message);
    }
}
