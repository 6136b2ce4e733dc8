/*
 * Turns a list of ScheduleRow objects into RecyclerView items: event cards, date dividers and a
 * bottom margin row. getItemViewType reads each row's viewType, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills event cards and sizes margin rows. Unless isFlat is
 * set, replaceItems and insertDateDividers add a divider between rows whose month-day differs and
 * append a trailing margin row. The rows list is public and the fragment also edits it directly
 * when appending pages, so callers must call notifyDataSetChanged after changing it.
 */
package app.schedule.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.twicejapan.sp.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.BaseArticleBinding;
import app.databinding.BaseEmptyBinding;
import app.databinding.BaseImageBinding;
import app.databinding.RootViewBinding;

import app.home.HomeClickListener;

import app.list.CategoryAdapter;

import app.model.ScheduleEvent;

import app.util.DateFormatter;

public final class ScheduleAdapter extends CategoryAdapter {
  /**
   * When true, no dividers or margin row are added, and event cards are drawn white with no
   * elevation.
   */
  public boolean isFlat;
  /**
   * Order here is display order; RecyclerView positions index straight into this list.
   */
  public ArrayList<ScheduleRow> rows = new ArrayList<>();
  public ScheduleItemListener itemListener;

  public ScheduleAdapter(Context context, ScheduleItemListener listener) {
    super(context, LayoutInflater.from(context));

    this.itemListener = listener;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    super.onCreateViewHolder(parent, viewType);
    LayoutInflater inflater = this.inflater;

    // View types: 1 is an event card, 2 a divider and 3 the bottom margin; any other value
    // inflates the invalid_item layout.
    switch (viewType) {
      case 1:
        BaseArticleBinding binding = (BaseArticleBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.schedule_item, parent, false, null);

        // Only event rows get a holder that keeps the binding, because onBindViewHolder needs its
        // child views.
        return new ScheduleItemViewHolder(binding);
      case 2:
        RootViewBinding rootViewBinding = (RootViewBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.schedule_item_divider, parent, false, null);
        return new BindingViewHolder(rootViewBinding);
      case 3:
        BaseEmptyBinding listSpaceLayoutBinding = (BaseEmptyBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.menu_list_space_layout, parent, false, null);
        return new BindingViewHolder(listSpaceLayoutBinding);
      default:
        BaseImageBinding baseItemBinding = (BaseImageBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.invalid_item, parent, false, null);
        return new BindingViewHolder(baseItemBinding);
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof ScheduleItemViewHolder) {
      // Height follows the item width at a fixed ratio; for example, an itemWidth of 1000 px gives
      // 246 px.
      holder.itemView.getLayoutParams().height = (int) (itemWidth * 0.24679486F);

      ScheduleItemViewHolder scheduleHolder = (ScheduleItemViewHolder) holder;
      ScheduleEvent schedule = rows.get(position).schedule;

      String shortCategoryName = schedule.categoryName;
      scheduleHolder.binding.categoryLabel.setBackgroundResource(categoryColor(shortCategoryName));

      scheduleHolder.binding.dateText.setText(DateFormatter.format(schedule.date, "yyyy.MM.dd"));
      scheduleHolder.binding.titleText.setText(schedule.title);
      scheduleHolder.binding.categoryLabel.setText(shortCategoryName);

      // Both branches set background and elevation, so a recycled card never keeps the other
      // mode's look.
      if (isFlat) {
        scheduleHolder.binding.container.setBackgroundColor(this.context.getResources().getColor(R.color.white));
        scheduleHolder.binding.container.setElevation(0f);
      }
      else {
        scheduleHolder.binding.container.setBackgroundColor(this.context.getResources().getColor(R.color.home_schedule_background_color));
        scheduleHolder.binding.container.setElevation(10f);
      }

      scheduleHolder.binding.getRoot().setOnClickListener(new HomeClickListener(scheduleHolder, schedule, 3));
    } else if (rows.get(position).viewType == 3) {
      // Margin rows are fixed at 109 dp, converted to pixels for the screen's density.
      holder.itemView.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 109, context.getResources().getDisplayMetrics());
    }
  }

  @Override
  public int getItemViewType(int position) {
    return rows.get(position).viewType;
  }

  @Override
  public int getItemCount() {
    return rows.size();
  }

  @Override
  public void clearItems() {
    rows.clear();
    notifyDataSetChanged();
  }

  /**
   * An empty list returns early and leaves the current rows and display unchanged. Otherwise the
   * rows are replaced, and in non-flat mode dividers are added starting from the first row and a
   * margin row is appended.
   */
  public void replaceItems(List<ScheduleRow> items) {
    if (items.isEmpty())
      return;

    rows.clear();
    rows.addAll(items);

    if (!isFlat) {
      insertDateDividers(0);
      rows.add(new ScheduleRow(null, 3));
    }

    notifyDataSetChanged();
  }

  // inserts a divider row wherever the MMdd date changes after the given index
  public void insertDateDividers(int index) {
    // An out-of-range start, such as -1 from an empty list, does nothing. The row at index and
    // every later row must carry an event, because each schedule's date is read.
    if (!(index >= 0 && index < rows.size()))
      return;

    ScheduleRow last = rows.get(index);

    // Dates are compared as MMdd text, so only month and day decide where a new group starts.
    String lastDate = DateFormatter.format(last.schedule.date, "MMdd");

    for (int i = index + 1; i < rows.size(); i++) {
      ScheduleRow current = rows.get(i);

      String currentDate = DateFormatter.format(current.schedule.date, "MMdd");

      if (!currentDate.equals(lastDate)) {
        // Example: for dates 0301, 0301, 0305, a divider is inserted before the 0305 row. The
        // divider takes index i and pushes the current row to i+1, so ++i plus the loop step move
        // past both.
        rows.add(i, new ScheduleRow(null, 2));

        lastDate = currentDate;
        ++i;
      }
    }
  }

  public interface ScheduleItemListener {
    void onNewsClick(ScheduleEvent schedule);
  }

  /**
   * Keeps the event-card binding so onBindViewHolder can reach its views without lookups.
   */
  public final class ScheduleItemViewHolder extends BindingViewHolder {
    public BaseArticleBinding binding;
    public final ScheduleAdapter adapter = ScheduleAdapter.this;

    public ScheduleItemViewHolder(BaseArticleBinding binding) {
      super(binding);

      this.binding = binding;
    }
  }
}
