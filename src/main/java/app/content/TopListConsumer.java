/*
 * Applies the home screen's top request to a HomeFragment, chosen by type: 0 handles the received
 * list and any other type handles subscription. A non-empty list saves the login state from its
 * first element and builds a TopContent. Its sections 1 to 7 then go to the fragment's thumbnails,
 * schedule rows, banner pager, news list, two brother carousels and pickup thumbnail, and loading
 * is finished. The presenter's view is read on each call and must be a HomeFragment whenever it is
 * attached.
 */
package app.content;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.databinding.FragmentHomeBinding;
import app.home.BannerAdapter;
import app.home.BrotherAdapter;
import app.home.BrotherV2Adapter;
import app.home.HomeClickListener;
import app.home.HomeFragment;
import app.home.NewsAdapter;
import app.home.NewsItem;
import app.logging.AppLogger;
import app.model.ScheduleEvent;
import model.TopContent;
import app.schedule.ui.ScheduleRow;
import app.session.AppSession;
import app.view.TopView;
import io.reactivex.disposables.Disposable;
import jp.co.jalmevel.emtgapp.api.entities.EmtgTopResponse;
import io.reactivex.functions.Consumer;

public final class TopListConsumer implements Consumer {
    public final int type;
    public final TopPresenter presenter;

    public TopListConsumer(TopPresenter topPresenter, int type) {
        this.type = type;
        this.presenter = topPresenter;
    }

    @Override
    public final void accept(Object value) {
        switch (this.type) {
            case 0:
                List list = (List) value;
                AppLogger.INSTANCE.log("m", "fetchTopList onNext()");
                // An empty list or a null first element only ends loading.
                if (list.isEmpty() || list.get(0) == null) {
                    TopView topView = presenter.view;
                    if (topView != null) {
                        ((HomeFragment) topView).finishLoading();
                        return;
                    }
                    return;
                }
                // The first element must be an EmtgTopResponse or the cast throws; its login flag
                // is saved to the session even when no view is attached.
                AppSession.setLoggedIn(((EmtgTopResponse) list.get(0)).isLoggedIn());
                TopContent topContent = new TopContent(list);
                TopView topView2 = presenter.view;
                if (topView2 != null) {
                    HomeFragment homeFragment = (HomeFragment) topView2;
                    List<TopContent.Section.Item> thumbnails = topContent.section(1).items;
                    // At most two thumbnails are bound. With three items only indexes 0 and 1 are
                    // used; with one item only the first slot is filled and the second keeps its
                    // earlier content.
                    for (int i = 0; i < Math.min(2, thumbnails.size()); i++) {
                        TopContent.Section.Item item = thumbnails.get(i);
                        FragmentHomeBinding binding = homeFragment.binding;
                        homeFragment.bindThumbnail(i == 0 ? binding.firstThumbnail : binding.secondThumbnail, item);
                    }
                    List<TopContent.Section.Item> scheduleEntries = topContent.section(2).items;
                    ArrayList<ScheduleRow> scheduleRows = new ArrayList<>();
                    for (TopContent.Section.Item entry : scheduleEntries) {
                        // Each row copies the item's fields into a ScheduleEvent, with empty text
                        // for the fourth and sixth fields, and uses view type 1.
                        scheduleRows.add(new ScheduleRow(new ScheduleEvent(entry.id, entry.title, entry.text, "", entry.imageUrl, "", entry.url, entry.category, entry.date, entry.tag), 1));
                    }
                    homeFragment.bannerAdapter.replaceItems(scheduleRows);
                    List<TopContent.Section.Item> banners = topContent.section(3).items;
                    BannerAdapter bannerAdapter = homeFragment.bannerPagerAdapter;
                    // The item list is cleared and refilled in place before notifyDataSetChanged,
                    // so the adapter shows exactly the new section; the brother carousels below
                    // follow the same steps.
                    bannerAdapter.items.clear();
                    bannerAdapter.items.addAll(banners);
                    bannerAdapter.notifyDataSetChanged();
                    // Removing the pending scroll first leaves only one auto-scroll runnable
                    // queued for each carousel, even after repeated loads; scrolling starts again
                    // after 3000 ms.
                    homeFragment.handler.removeCallbacks(homeFragment.bannerScroll);
                    homeFragment.handler.postDelayed(homeFragment.bannerScroll, 3000L);
                    List<TopContent.Section.Item> newsEntries = topContent.section(4).items;
                    ArrayList newsItems = new ArrayList();
                    for (TopContent.Section.Item newsEntry : newsEntries) {
                        // Each item id must be a decimal integer, or Integer.parseInt throws
                        // NumberFormatException, for example for "a1".
                        newsItems.add(new NewsItem(new ScheduleEvent(newsEntry.id, newsEntry.title, newsEntry.text, "", newsEntry.imageUrl, "", newsEntry.url, newsEntry.category, newsEntry.date, newsEntry.tag), Integer.parseInt(newsEntry.id), NewsAdapter.ViewType.NEWS_CONTENT));
                    }
                    homeFragment.listAdapter.replaceItems(newsItems);
                    List<TopContent.Section.Item> brothers = topContent.section(5).items;
                    BrotherAdapter brotherAdapter = homeFragment.brotherAdapter;
                    brotherAdapter.items.clear();
                    brotherAdapter.items.addAll(brothers);
                    brotherAdapter.notifyDataSetChanged();
                    homeFragment.handler.removeCallbacks(homeFragment.brotherScroll);
                    homeFragment.handler.postDelayed(homeFragment.brotherScroll, 3000L);
                    List<TopContent.Section.Item> brothersV2 = topContent.section(6).items;
                    BrotherV2Adapter brotherV2Adapter = homeFragment.brotherV2Adapter;
                    brotherV2Adapter.items.clear();
                    brotherV2Adapter.items.addAll(brothersV2);
                    brotherV2Adapter.notifyDataSetChanged();
                    homeFragment.handler.removeCallbacks(homeFragment.brotherV2Scroll);
                    homeFragment.handler.postDelayed(homeFragment.brotherV2Scroll, 3000L);
                    List<TopContent.Section.Item> pickups = topContent.section(7).items;
                    // Only the first pickup is shown; a null or empty section leaves the pickup
                    // thumbnail and its click listener as they were.
                    if (pickups != null && pickups.size() != 0) {
                        homeFragment.bindThumbnail(homeFragment.binding.pickupThumbnail, pickups.get(0));
                        homeFragment.binding.pickupThumbnail.setOnClickListener(new HomeClickListener(homeFragment, pickups, 1));
                    }
                    homeFragment.playEntranceAnimation();
                    // Both flags are cleared and the swipe refresh indicator is stopped only after
                    // every section has been bound.
                    homeFragment.loading = false;
                    homeFragment.binding.swipeRefreshLayout.setRefreshing(false);
                    homeFragment.reloading = false;
                    return;
                }
                return;
            default:
                Disposable disposable = (Disposable) value;
                AppLogger.INSTANCE.log("m", "fetchTopList onSubscribe()");
                // Throws NullPointerException when no view is attached at subscription time.
                Objects.requireNonNull(presenter.view);
                return;
        }
    }
}
