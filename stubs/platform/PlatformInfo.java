// Stands in for Firebase's UserAgentPublisher; type only.
package platform;

public interface PlatformInfo {
}
