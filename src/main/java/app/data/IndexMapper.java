/*
 * Extends ItemSource with mapIndex, which turns one int index into another.
 */
package app.data;

public interface IndexMapper<T> extends ItemSource<T> {
	int mapIndex(int idx);
}
