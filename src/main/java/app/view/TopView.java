/*
 * Marker interface with no methods; implementing it adds no obligations.
 */
package app.view;

public interface TopView {
}
