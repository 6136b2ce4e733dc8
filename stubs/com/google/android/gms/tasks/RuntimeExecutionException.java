// Stands in for Play services' RuntimeExecutionException: wraps the failure of a task read as a result.
package com.google.android.gms.tasks;

public class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
