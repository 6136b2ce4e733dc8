// Stands in for Firebase's HeartBeatConsumer; type only.
package com.google.firebase.heartbeatinfo;

public interface HeartBeatConsumer {
}
