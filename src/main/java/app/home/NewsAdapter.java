/*
 * Binds news rows to a RecyclerView, choosing each row's layout from the ViewType carried by its
 * NewsItem. getItemViewType reports that type's id. onCreateViewHolder turns the id back into a
 * ViewType and builds either a data-bound video holder or a plain holder whose Range keeps the id
 * and layout. onBindViewHolder sizes each row from itemWidth and the type's height ratio, then
 * fills it from the item's ScheduleEvent. The selected flag, fixed at construction, switches news
 * rows between a flat white card and a raised gray one. Rows whose event is null show a
 * placeholder image instead.
 */
package app.home;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.twicejapan.sp.R;

import java.util.HashMap;

import app.databinding.VideoPlayerBinding;
import app.list.CategoryAdapter;
import app.list.ListItem;
import app.model.ScheduleEvent;
import app.util.DateFormatter;
import jp.co.jalmevel.emtgapp.utils.ImageLoader;

public final class NewsAdapter extends CategoryAdapter
{
    /**
     * Range whose start holds the view type id and whose end holds the layout resource: fromCell
     * reads start and onCreateViewHolder inflates end.
     */
    public final class ItemViewInfo extends Range {

        public ItemViewInfo(int viewType) {
            super(viewType, NewsAdapter.layoutResFor(viewType));
        }

    }

    // layout of the view type with the given id, the dummy layout if none matches
    private static int layoutResFor(int viewType)
    {
        // Linear scan over the four constants; an id no constant uses, such as 0, falls through to
        // the dummy layout.
        for (ViewType type : ViewType.values())
        {
            if (type.typeId == viewType)
            {
                return type.layoutRes;
            }
        }
        return R.layout.dummy_content_layout;
    }

    /**
     * Holder for every type except VIDEO_CONTENT, padding and invalid rows included; its views are
     * looked up by id at bind time.
     */
    public static final class NewsViewHolder extends CategoryViewHolder {

        public static final int DEFAULT_VIEW_TYPE = 0;

        public NewsViewHolder(View view, Range cell) {
            super(view, cell);
        }
    }

    /**
     * Keeps the generated binding so bind time reaches the thumbnail, title and status views
     * without lookups.
     */
    public final class VideoViewHolder extends CategoryViewHolder {

        public VideoPlayerBinding binding;
        public final NewsAdapter adapter = NewsAdapter.this;

        public VideoViewHolder(VideoPlayerBinding binding, Range cell) {
            super(binding.getRoot(), cell);
            this.binding = binding;
        }
    }

    /**
     * Each constant pairs the id returned from getItemViewType with its layout and, for the two
     * content types, the share of itemWidth used as row height; PADDING and INVALID keep
     * heightRatio at 0 because the two-argument constructor leaves it unset.
     */
    public enum ViewType
    {
        /**
         * With itemWidth 1080 px a news row is (int)(1080 × 0.24679486) = 266 px tall and a video
         * row (int)(1080 × 0.5861111) = 632 px.
         */
        NEWS_CONTENT(1, R.layout.recycler_view_cell_news, 0.24679486f),
        VIDEO_CONTENT(2, R.layout.video_content_layout, 0.5861111f),
        PADDING(3, R.layout.menu_list_space_layout),
        INVALID(-1, R.layout.dummy_content_layout);

        public int typeId;         // item view type
        public int layoutRes;      // corresponding item layout resource id
        public float heightRatio;

        ViewType(int typeId, int layoutRes) {
            this.typeId = typeId;
            this.layoutRes = layoutRes;
        }

        ViewType(int typeId, int layoutRes, float heightRatio) {
            this.typeId = typeId;
            this.layoutRes = layoutRes;
            this.heightRatio = heightRatio;
        }

        /**
         * Unmatched ids give INVALID rather than null, so callers compare with == without a null
         * check.
         */
        public static ViewType fromCell(Range cell)
        {
            for (ViewType type : ViewType.values())
            {
                if (type.typeId == cell.start)
                {
                    return type;
                }
            }
            return ViewType.INVALID;
        }
    }

    public OnNewsClickListener newsClickListener;
    public boolean selected;
    public HashMap colorByCategory = new HashMap<String, Integer>();

    public NewsAdapter(Context context, OnNewsClickListener listener, boolean selected) {
        super(context, LayoutInflater.from(context));
        this.newsClickListener = listener;
        this.selected = selected;

        // Only these three category keys are registered; the values are color resource ids, not
        // resolved colors.
        colorByCategory.put("info", R.color.color_news_category_info);
        colorByCategory.put("release", R.color.color_news_category_release);
        colorByCategory.put("tour", R.color.color_news_category_tour);

    }

    /**
     * Returns -1, INVALID's id, for an empty adapter or a non-NewsItem, which onCreateViewHolder
     * then maps to the dummy layout.
     */
    @Override
    public int getItemViewType(int position) {
        if (size() > 0) {
            // Get the current item
            ListItem item = getItem(position);

            if (item instanceof NewsItem) {
                // Return the ViewType as the ItemViewType
                return ((NewsItem)item).type.typeId;
            }
        }

        return -1;
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }

    @Override
    public int getItemCount() {
        return this.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        super.onCreateViewHolder(parent, viewType);

        // Starting from INVALID means an id not found below still gets the dummy layout in a
        // NewsViewHolder.
        ViewType cellType = ViewType.INVALID;
        for (ViewType type : ViewType.values())
        {
            if (type.typeId == viewType)
            {
                cellType = type;
                break;
            }
        }

        if (cellType == ViewType.VIDEO_CONTENT) {
            // attachToParent is false because RecyclerView attaches the row itself.
            VideoPlayerBinding binding = (VideoPlayerBinding) ViewDataBinding.inflateInternal(inflater, cellType.layoutRes, parent, false, null);
            return new VideoViewHolder(binding, new ItemViewInfo(viewType));
        } else {
            ItemViewInfo cell = new ItemViewInfo(viewType);
            // cell.end is the layout resource picked by layoutResFor.
            return new NewsViewHolder(inflater.inflate(cell.end, parent, false), cell);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NewsViewHolder) {
            NewsViewHolder newsHolder = (NewsViewHolder)holder;
            if (ViewType.fromCell(newsHolder.range) == ViewType.NEWS_CONTENT) {
                // Row height overrides the layout's own height with itemWidth times the news
                // ratio.
                newsHolder.itemView.getLayoutParams().height = (int)(itemWidth * ViewType.NEWS_CONTENT.heightRatio);

                final ListItem item = getItem(position);
                if (item instanceof NewsItem)
                {
                    final ScheduleEvent news = ((NewsItem) item).news;
                    if (news != null) {
                        ConstraintLayout layoutNews = newsHolder.itemView.findViewById(R.id.layout_news);
                        TextView textTime = newsHolder.itemView.findViewById(R.id.text_time);
                        TextView textTitle = newsHolder.itemView.findViewById(R.id.text_title);
                        TextView category = newsHolder.itemView.findViewById(R.id.text_category);
                        String time = DateFormatter.format(news.date, "yyyy.MM.dd");
                        String categoryText = news.category;

                        if (selected) {
                            // white
                            layoutNews.setBackgroundColor(context.getResources().getColor(R.color.white));
                            layoutNews.setElevation(0);
                        } else {
                            // gray
                            layoutNews.setBackgroundColor(context.getResources().getColor(R.color.home_schedule_background_color));
                            // Elevation 10 lets the gray unselected rows render as raised cards.
                            layoutNews.setElevation(10);
                        }

                        category.setBackgroundResource(categoryColor(categoryText));

                        textTitle.setText(news.title);
                        category.setText(categoryText);
                        textTime.setText(time);

                        // Hiding the placeholder here undoes a VISIBLE left over if this holder
                        // last showed a null event.
                        newsHolder.itemView.findViewById(R.id.image_dummy).setVisibility(View.GONE);
                        newsHolder.itemView.setOnClickListener(new HomeClickListener(this, news, 2));
                    } else {
                        // A null event, as in placeholder rows, shows only the placeholder image
                        // and sets no text or click listener.
                        newsHolder.itemView.findViewById(R.id.image_dummy).setVisibility(View.VISIBLE);
                    }
                }
            } else if (ViewType.fromCell(newsHolder.range) == ViewType.PADDING) {
                // The padding is 109 dp: 218 px at density 2.0.
                newsHolder.itemView.getLayoutParams().height = (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 109.0f, context.getResources().getDisplayMetrics()));
            }
        } else if (holder instanceof VideoViewHolder) {
            VideoViewHolder videoHolder = (VideoViewHolder)holder;
            // This cast holds because getItemViewType returns the video id only for NewsItems.
            NewsItem newsItem = (NewsItem)getItem(position);
            ScheduleEvent news = newsItem.news;
            // The item's own ratio is VIDEO_CONTENT's for any item that reaches this holder.
            videoHolder.itemView.getLayoutParams().height = (int)(itemWidth * newsItem.type.heightRatio);
            if (news != null) {
                // load news image
                ImageLoader.loadImage(videoHolder.binding.thumbnailLayoutBinding.thumbnail, (String) news.imageUrl, R.drawable.empty_dummy_thumbnail_image_rectangle);

                // Date uses the same yyyy.MM.dd pattern as news rows; the title goes into the
                // status text.
                videoHolder.binding.titleView.setText(DateFormatter.format(news.date, "yyyy.MM.dd"));
                videoHolder.binding.statusText.setText(news.title);

                videoHolder.binding.getRoot().setOnClickListener(new ContentClickListener(videoHolder, news, 2));
            }
        }
    }

    /**
     * NewsListFragment implements this and opens the detail page with the event's id and title.
     */
    public interface OnNewsClickListener {

        void onNewsClick(ScheduleEvent news);
    }
}
