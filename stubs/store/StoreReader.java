// Stands in for Google datatransport's store read callback; type only.
package store;

public interface StoreReader {
    Object read();
}
