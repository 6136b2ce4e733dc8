// Stands in for the Guava Supplier that ExoPlayer's Builder takes.
package common;

public interface ValueSupplier {
    Object get();
}
