// Stands in for Firebase's UserAgentPublisher; type only.
package com.google.firebase.platforminfo;

public interface UserAgentPublisher {
}
