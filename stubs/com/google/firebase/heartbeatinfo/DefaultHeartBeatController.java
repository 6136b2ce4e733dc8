// Stands in for Firebase's DefaultHeartBeatController; type only.
package com.google.firebase.heartbeatinfo;

import android.content.Context;

import java.util.concurrent.Executor;

public class DefaultHeartBeatController {
    public DefaultHeartBeatController(Context context, String persistenceKey, Object consumers, Object userAgentProvider, Executor executor) {
    }
}
