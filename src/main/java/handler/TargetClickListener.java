/*
 * A click listener bound to one menu cell. When tapped, it passes the cell's fixed target id to
 * the item listener held by the adapter it was built with.
 */
package handler;

import android.view.View;

import app.menu.MenuListAdapter;

/**
 * Reports a tapped menu cell's target id to its adapter's listener (kind 1, the only kind).
 */
public final class TargetClickListener implements View.OnClickListener {
    public final MenuListAdapter adapter;
    public final int targetId;

    /**
     * The constructor keeps only the adapter and the target id.
     */
    public TargetClickListener(MenuListAdapter adapter, int targetId, int kind) {
        this.adapter = adapter;
        this.targetId = targetId;
    }

    @Override
    public void onClick(View view) {
        // Reads adapter.itemClickListener at tap time, not at construction, so that listener must
        // be set before the first tap.
        adapter.itemClickListener.onItemClick(targetId);
    }
}
