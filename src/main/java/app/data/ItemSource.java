package app.data;

/**
 * Source of items of type T; IndexMapper adds its index translation.
 */
public interface ItemSource<T> {
}
