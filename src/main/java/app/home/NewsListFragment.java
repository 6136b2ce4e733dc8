/*
 * Shows a paged news list whose category and row style follow the title passed in the arguments.
 * onAttach links a NewsPresenter to this view and onCreateView starts the first request. The
 * presenter answers through showNews or showEmpty, which change the items list and the adapter
 * together so both stay in step. Each page is appended ahead of a single padding row that stays
 * last, and the ids given to rows let loadPage find an item.
 */
package app.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.twicejapan.sp.R;

import java.util.ArrayList;

import app.content.NewsPresenter;
import app.camera.ViewClickListener;
import app.list.CategoryAdapter;
import app.list.FilterDialog;
import app.list.ListItem;
import app.list.RecyclerFragment;
import app.model.MenuEntry;
import app.model.ScheduleEvent;
import app.view.NewsView;

public class NewsListFragment extends RecyclerFragment implements NewsView, NewsAdapter.OnNewsClickListener
{
    /**
     * Pages equal to this start a fresh list; showNews and showEmpty clear rows only then.
     */
    public static final int INITIAL_PAGE = 0;

    public NewsPresenter presenter;
    public NewsAdapter newsAdapter = null;
    /**
     * Mirror of the adapter's rows; every change is repeated on newsAdapter so ids searched in
     * loadPage match what is shown.
     */
    public ArrayList<ListItem> items = new ArrayList<>();

    public String title = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (getArguments() != null) {
            title = getArguments().getString("title_key");
        }
        // The presenter reports back through view, which onDetach clears.
        presenter = new NewsPresenter(getAppComponent().getRepository());
        presenter.view = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        view.setClickable(true);
        int padding = getResources().getDimensionPixelSize(R.dimen.news_padding_left_right);
        ViewGroup vg = view.findViewById(R.id.recycler_parent_layout);
        // The video list keeps full width; every other title gets side padding.
        if (!title.equalsIgnoreCase(getString(R.string.fragment_video_title)))
        {
            vg.setPadding(padding, 0, padding, 0);
        }
        vg.findViewById(R.id.recycler_view).setVerticalScrollBarEnabled(false);
        tryStartLoading();

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDataLoaded() {

    }

    @Override
    public void onLoadError() {

    }

    @Override
    public void setLoading(boolean isLoading) {

    }

    @Override
    public void showError() {
        stopRefreshing();
    }

    @Override
    public void onViewCreatedExtra() {

    }

    @Override
    public void onItemAction(FilterDialog.Item item, String action, String param) {

    }

    @Override
    public void refresh() {
        // Refresh sends no request: on the initial page it swaps in placeholder rows, and on any
        // page it stops refreshing.
        showEmpty();
    }

    @Override
    public CategoryAdapter createAdapter(LayoutInflater inflater) {
        newsAdapter = new NewsAdapter(getContext(), this, false);
        newsAdapter.columns = 1;
        // Seeding with rows already held lets a recreated adapter show the same content.
        newsAdapter.replaceItems(items);

        return newsAdapter;
    }

    @Override
    public View createHeaderView() {
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.recycler_view_header_news_v2, null);
        // An empty title keeps the header layout's own text.
        if (!title.isEmpty()) {
            ((TextView) headerView.findViewById(R.id.text)).setText(title.toUpperCase());
        }
        headerView.findViewById(R.id.back).setOnClickListener(new ViewClickListener(this, 4));

        return headerView;
    }

    @Override
    public boolean tryStartLoading() {
        // When the base check returns true no request is sent and false is returned.
        if (super.tryStartLoading()) {
            return false;
        }

        // The request page is one ahead of the counter: page 0 sends "1".
        String pageIndex = "" + (page + 1);
        String pageSizeStr = "" + pageSize;

        // Title is compared ignoring case with the live, media and video titles; any other title,
        // an empty one included, uses the last code.
        if (title.equalsIgnoreCase(getString(R.string.fragment_live_title)))
        {
            presenter.fetchNewsList(pageIndex, pageSizeStr, "10", refreshing);
        }
        else if (title.equalsIgnoreCase(getString(R.string.fragment_media_title)))
        {
            presenter.fetchNewsList(pageIndex, pageSizeStr, "13", refreshing);
        }
        else if (title.equalsIgnoreCase(getString(R.string.fragment_video_title)))
        {
            presenter.fetchNewsList(pageIndex, pageSizeStr, "19", refreshing);
        }
        else
        {
            presenter.fetchNewsList(pageIndex, pageSizeStr, "1", refreshing);
        }

        return true;
    }

    @Override
    public void loadPage(int position) {
        // open news detail
        ScheduleEvent news = null;
        NewsItem selItem = null;

        if (items != null && !items.isEmpty()) {
            for (int i = 0; i < items.size(); ++i) {
                // The cast relies on showNews and showEmpty adding only NewsItems; news ids start
                // at 1 and the padding row uses -1.
                NewsItem item = (NewsItem) items.get(i);
                if (item.id == position) {
                    selItem = item;
                    break;
                }
            }
        }

        if (selItem != null && selItem.news != null) {
            news = selItem.news;
        }

        if (news != null) {
            // Unlike onNewsClick, the detail gets a fixed title rather than the event's own.
            openDetail(news.id, "ベース");
        }
    }

    @Override
    public void showNews(MenuEntry result) {
        if (page == INITIAL_PAGE) {
            items.clear();
            newsAdapter.clearItems();
        }
        // A full page means more may follow: with pageSize 20, 20 events set hasMore and 19 clear
        // it.
        hasMore = result.events.size() == pageSize;

        ArrayList<NewsItem> tmpNewsList = new ArrayList<>();
        NewsAdapter.ViewType defaultViewType = NewsAdapter.ViewType.NEWS_CONTENT;
        if (title.equalsIgnoreCase(getString(R.string.fragment_video_title)))
        {
            defaultViewType = NewsAdapter.ViewType.VIDEO_CONTENT;
        }
        for (int i = 0; i < result.events.size(); i++) {
            ScheduleEvent news = result.events.get(i);
            // Ids continue from the list size, which still counts the old padding row: after 10
            // events plus padding (size 11), the next page starts at 11 + 0 + 1 = 12.
            tmpNewsList.add(new NewsItem(news, items.size() + tmpNewsList.size() + 1, defaultViewType));
        }
        // An empty page leaves the rows untouched and skips nextPage.
        if (!tmpNewsList.isEmpty()) {
            // add a padding item at the end
            tmpNewsList.add(new NewsItem(null, -1, NewsAdapter.ViewType.PADDING));

            // remove the previous padding item
            if (!items.isEmpty()) {
                // The old padding row leaves both lists before appending, so exactly one padding
                // row stays last.
                items.remove(items.size() - 1);
                int position = newsAdapter.size() - 1;
                if (position >= 0 && position < newsAdapter.items.size()) {
                    newsAdapter.items.remove(position);
                    newsAdapter.notifyDataSetChanged();
                }
            }
            items.addAll(tmpNewsList);
            newsAdapter.addItems(tmpNewsList);
            View rv = recyclerView != null ? recyclerView : (binding != null ? binding.recyclerView : null);
            rv.invalidate();
            nextPage();
        }
        stopRefreshing();
    }

    @Override
    public void showEmpty() {
        if (page == INITIAL_PAGE) {
            items.clear();
            newsAdapter.clearItems();
            ArrayList<NewsItem> tmpNewsList = new ArrayList<>();
            NewsAdapter.ViewType defaultViewType = NewsAdapter.ViewType.NEWS_CONTENT;
            if (title.equalsIgnoreCase(getString(R.string.fragment_video_title)))
            {
                defaultViewType = NewsAdapter.ViewType.VIDEO_CONTENT;
            }
            // Ten placeholder rows with ids 1 to 10 and null events; the adapter shows its dummy
            // image on each, and loadPage finds no event to open.
            for (int i = 0; i < 10; i++) {
                tmpNewsList.add(new NewsItem(null, i + 1, defaultViewType));
            }
            // add a padding item at the end
            tmpNewsList.add(new NewsItem(null, -1, NewsAdapter.ViewType.PADDING));

            items.addAll(tmpNewsList);
            newsAdapter.addItems(tmpNewsList);
            View rv = recyclerView != null ? recyclerView : (binding != null ? binding.recyclerView : null);
            rv.invalidate();
        }
        stopRefreshing();
    }

    @Override
    public void onNewsClick(ScheduleEvent news) {
        // open news detail
        openDetail(news.id, news.title);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // The presenter's view link is cleared so it no longer points at the detached fragment.
        presenter.view = null;
        presenter = null;
    }
}
