/*
 * One-method listener; implementations decide what each target id opens.
 */
package app.listener;

/**
 * Told the target id of a tapped menu cell.
 */
public interface ItemClickListener {
    void onItemClick(int itemId);
}
