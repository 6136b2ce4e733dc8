// Stands in for Glide's LazyHeaderFactory.
package headers;

public interface HeaderFactory {
    String buildHeader();
}
