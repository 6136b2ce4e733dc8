/*
 * A click handler whose kind selects the owner and item types. Kind 0 opens a BrotherAdapter item
 * through its HomeFragment listener, and kind 1 opens the link of the first item in a list,
 * passing no title. Kinds 2 and 3 pass a ScheduleEvent to the news adapter's listener or to the
 * schedule adapter's item listener. Any other kind passes owner, item and view to
 * DialogForActivity.q.
 */
package app.home;

import android.view.View;

import app.schedule.ui.ScheduleAdapter;

import app.model.ScheduleEvent;
import model.TopContent;

import java.util.List;

import jp.soltara.tixpluslib.ticket.DialogForActivity;

public final class HomeClickListener implements View.OnClickListener {

    public final int kind;
    public final Object owner;
    public final Object item;

    public HomeClickListener(final Object owner, final Object item, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0:
                final HomeFragment fragment = ((HomeFragment)((BrotherAdapter)owner).listener);
                final TopContent.Section.Item entry = (TopContent.Section.Item)(item);
                fragment.openLink(entry.linkUrl, entry.title);
                return;
            // Only element 0 is read, so an empty list throws IndexOutOfBoundsException here.
            case 1:
                ((HomeFragment)owner).openLink(((TopContent.Section.Item)(((List)item).get(0))).linkUrl, null);
                return;
            case 2: //news
                ((NewsAdapter)owner).newsClickListener.onNewsClick((ScheduleEvent)item);
                return;
            // The owner is a schedule item view holder, and the event goes through that holder's
            // adapter's itemListener.
            case 3: //schedules
                ((ScheduleAdapter.ScheduleItemViewHolder)owner).adapter.itemListener.onNewsClick((ScheduleEvent)item);
                return;
            default:
                DialogForActivity.q(
                        (DialogForActivity)owner,
                        (androidx.appcompat.app.AlertDialog)item,
                        view
                );
        }
    }
}
