// Stands in for Firebase's HeartBeatConsumer; type only.
package info;

public interface InfoConsumer {
}
