/*
 * The home screen fragment: it sets up a one-column schedule list, a news list and three endless
 * pagers, loads top content through TopPresenter, and reveals the sections with a staggered
 * slide-up animation. onAttach creates the presenter and links it back to this view. onViewCreated
 * wires every view and calls loadContent, and finishLoading plays the animation and clears the
 * loading state. One Handler drives auto-scroll: each pager's onPageSelected records its index and
 * reposts that pager's runnable for 3 s later. onPause removes all three runnables, and onResume
 * queues them again.
 */
package app.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import app.actions.ActionDispatcher;
import app.list.BaseFragment;
import app.list.FilterDialog;
import app.security.EmtgApiService;
import app.security.ScheduleRepository;

import com.twicejapan.sp.R;

import app.content.TopListConsumer;
import app.content.TopPresenter;

import app.databinding.FragmentHomeBinding;

import app.dispatch.TaskSwitch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import jp.co.jalmevel.emtgapp.activities.MainActivity;
import jp.co.jalmevel.emtgapp.utils.ImageLoader;

import app.model.ScheduleEvent;
import model.TopContent;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import v4.Callbacks;

import app.schedule.ui.ScheduleAdapter;

import app.session.AppLaunchState;
import app.session.AppSession;
import app.view.TopView;
import navigation.NotificationOpener;
import navigation.ScheduleFilterView;

public class HomeFragment
        extends BaseFragment
        implements TopView,
        ScheduleFilterView,
        ScheduleAdapter.ScheduleItemListener,
        BrotherAdapter.BrotherListener,
        BannerAdapter.BannerListener,
        NewsAdapter.OnNewsClickListener,
        BrotherV2Adapter.BrotherV2Listener {

    public static final int DEFAULT_INDEX = 0;
    public FragmentHomeBinding binding;
    /**
     * Guards loadContent against overlapping loads. loadContent sets it and finishLoading clears
     * it.
     */
    public boolean loading;
    /**
     * Marks a forced refresh. loadContent then empties the cached lists, and playEntranceAnimation
     * starts 500 ms sooner. finishLoading resets it.
     */
    public boolean reloading;
    /**
     * Sections slid in by playEntranceAnimation. A section's position in this list sets its extra
     * 100 ms start delay.
     */
    public List<View> animatedViews;
    /**
     * Posts the three auto-scroll runnables. Every post is preceded by removeCallbacks for the
     * same runnable, so at most one copy of each is pending.
     */
    public Handler handler = new Handler();
    public HomeScrollRunnable brotherScroll = new HomeScrollRunnable(this, 0);
    public BrotherV2ScrollRunnable brotherV2Scroll = new BrotherV2ScrollRunnable(this, 16);
    public HomeBannerRunnable bannerScroll = new HomeBannerRunnable(this, 0);
    public ScheduleAdapter bannerAdapter;
    public BannerAdapter bannerPagerAdapter;
    public NewsAdapter listAdapter;
    public BrotherAdapter brotherAdapter;
    public BrotherV2Adapter brotherV2Adapter;
    /**
     * The current page of the banner, brother and brother v2 pagers. onPageSelected updates each
     * one, and the next/prev buttons and auto-scroll runnables step from it.
     */
    public int bannerIndex;
    public int brotherIndex;
    public int brotherV2Index;
    public TopPresenter presenter;
    /**
     * Set by onVisibilityChanged. When false, playEntranceAnimation only makes the content
     * visible.
     */
    public boolean animationEnabled = true;

    @Override
    public final void onItemAction(final FilterDialog.Item action, final String from, final String to) {
    }

    @Override
    public final void onStateChanged(final boolean any) {
    }

    @Override
    public final void onVisibilityChanged(final boolean enabled) {
        animationEnabled = enabled;
    }

    @Override
    public final void onReturnToRoot() {
    }

    /**
     * Serves as the click callback of the NewsAdapter built in onViewCreated. It opens the event's
     * url with the event's title.
     */
    @Override
    public final void onNewsClick(final ScheduleEvent scheduleEvent) {
        openLink(scheduleEvent.url, scheduleEvent.title);
    }

    public final void loadContent() {
        // A call made while a load is still running is dropped. It is not queued.
        if (loading) {
            return;
        }
        loading = true;
        binding.swipeRefreshLayout.setRefreshing(true);
        String.valueOf(NotificationOpener.state);
        // When the opener state is 1, nothing is fetched. The launch state is cleared and
        // finishLoading runs at once. animatedViews is assigned here because onViewCreated calls
        // loadContent before it sets the list, and the animation iterates over it.
        if (NotificationOpener.state == 1) {
            animatedViews = Arrays.<View>asList(
                    binding.scheduleSection,
                    binding.bannerSection,
                    binding.newsSection,
                    binding.brotherSection,
                    binding.brotherV2Section
            );
            AppLaunchState.clear(null);
            finishLoading();
            return;
        }
        final TopPresenter presenter = this.presenter;
        boolean forcedRefresh = reloading;
        EmtgApiService api = presenter.api;
        ScheduleRepository cache = ScheduleRepository.getInstance();
        HashMap<String, String> params = new HashMap<>();
        // Emptying both cached lists makes the check below fall through to the network request.
        if (forcedRefresh) {
            cache.topItems.clear();
            cache.extraItems.clear();
        }
        // A non-empty cache is replayed as a single emission through Observable.just. An empty or
        // null cache uses the API call.
        Observable source;
        // cached items are served without a network request
        if (cache.topItems == null || cache.topItems.isEmpty() ? false : true) {
            ArrayList items;
            synchronized(cache.topItems) {
                items = cache.topItems;
            }
            source = Observable.just(items);
        } else {
            // The network request is built from fixed arguments plus the session token and uid.
            // params stays empty.
            source = api.service.getTopContentList("4.5.2", AppSession.getToken(), AppSession.INSTANCE.uid,
                    "", "v4",
                    "132",
                    "144",
                    "1",
                    "1",
                    params
            );
        }
        // Loading runs on the IO scheduler. Results are observed on the main thread because the
        // handlers touch views.
        source.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(Callbacks.logResponse)
        .subscribe(
                new TopListConsumer(
                        presenter,
                        0
                ),
                new ActionDispatcher(
                        presenter,
                        15
                ),
                new TaskSwitch(
                        presenter,
                        22
                ),
                new TopListConsumer(
                        presenter,
                        1
                )
        );
    }

    /**
     * Slides each section up from one screen height below, over 600 ms with deceleration. The
     * start delay is 1000 ms, or 500 ms on a reload, plus 100 ms per index. On a first load the
     * fifth section (i = 4) starts at 1000 + 400 = 1400 ms, and on a reload at 900 ms.
     */
    public final void playEntranceAnimation() {
        if (!animationEnabled) {
            // No start action runs, so the sections are shown at once.
            binding.contentLayout.setVisibility(View.VISIBLE);
            return;
        }
        // Scrolls back to the top so the sections slide into the visible part of the page.
        binding.scrollView.scrollTo(0, 0);
        for (int i = 0; i < animatedViews.size(); i++) {
            final View v = animatedViews.get(i);
            v.setTranslationY(
                    ((MainActivity)getActivity())
                            .getResources()
                            .getDisplayMetrics()
                            .heightPixels
            );
            ((MainActivity)getActivity()).animateBottomMenu(1);
            // Every section gets its own start action (HomeBannerRunnable kind 1, which shows
            // contentLayout) and end action (HomeScrollRunnable kind 1, which calls
            // animateBottomMenu(2)). Both therefore run once per section, not once overall.
            v.animate()
                    .translationY(0)
                    .setInterpolator(new DecelerateInterpolator())
                    .setDuration(600)
                    .setStartDelay(1000
                            + ((reloading)
                            ? -500
                            : 0
                    ) + (i * 100)
                    )
                    .withStartAction(
                            new HomeBannerRunnable(this, 1)
                    )
                    .withEndAction(
                            new HomeScrollRunnable(this, 1)
                    )
                    .start();
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = (FragmentHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, container, false, null);
        return binding.getRoot();
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        // The presenter lives from attach to detach. presenter.view points back here so results
        // reach this fragment, and onDetach clears both links.
        presenter = new TopPresenter(getAppComponent().getRepository());
        presenter.view = this;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        presenter.view = null;
        presenter = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops all three auto-scrolls while the fragment is paused, so no page changes are posted
        // to hidden pagers.
        handler.removeCallbacks(brotherScroll);
        handler.removeCallbacks(brotherV2Scroll);
        handler.removeCallbacks(bannerScroll);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Removing before posting keeps each runnable queued only once. The first auto-advance
        // comes 3 s after resume.
        handler.removeCallbacks(brotherScroll);
        handler.postDelayed(brotherScroll, 3000);
        handler.removeCallbacks(brotherV2Scroll);
        handler.postDelayed(brotherV2Scroll, 3000);
        handler.removeCallbacks(bannerScroll);
        handler.postDelayed(bannerScroll, 3000);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.scheduleMoreButton.setOnClickListener(
                new HomeNavClickListener(this, 0)
        );
        bannerAdapter = new ScheduleAdapter(getContext(), this);
        // The schedule list is laid out as one flat column, in a vertical LinearLayoutManager.
        bannerAdapter.columns = 1;
        bannerAdapter.isFlat = true;
        binding.scheduleList.setFocusable(false);
        binding.scheduleList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.scheduleList.setAdapter(bannerAdapter);

        binding.bannerPager
                .setPageMargin(getResources()
                        .getDimensionPixelSize(R.dimen.home_banner_page_margin));
        bannerPagerAdapter = new BannerAdapter(this);
        binding.bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public final void onPageScrollStateChanged(final int state) {
            }

            @Override
            public final void onPageSelected(final int position) {
                // Every page change, manual or automatic, restarts this pager's 3 s timer, so a
                // swipe also postpones the next auto-advance.
                bannerIndex = position;
                handler.removeCallbacks(bannerScroll);
                handler.postDelayed(bannerScroll, 3000);
            }

            @Override
            public final void onPageScrolled(final int position, final float positionOffset) {
            }
        });
        // The adapter was just created with no items, so getCount is 0 and the index starts at 0.
        // With items, the start would be the middle, Integer.MAX_VALUE / 2 = 1073741823, leaving
        // room to scroll both ways.
        bannerIndex = bannerPagerAdapter.getCount() / 2;
        binding.bannerPager.setAdapter(bannerPagerAdapter);
        binding.bannerPager.setCurrentItem(bannerIndex);
        // Next goes through HomeTabClickListener kind 0 and previous through HomeNavClickListener
        // kind 1. Both step bannerIndex by one.
        binding.bannerNextButton.setOnClickListener(
                new HomeTabClickListener(this, 0)
        );
        binding.bannerPrevButton.setOnClickListener(
                new HomeNavClickListener(this, 1)
        );
        // The news "more" button opens a NewsListFragment through HomeActionClickListener kind 0.
        binding.newsMoreButton.setOnClickListener(
                new HomeActionClickListener(this, 0)
        );
        listAdapter = new NewsAdapter(getContext(), this, true);
        listAdapter.columns = 1;
        binding.newsList.setFocusable(false);
        binding.newsList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.newsList.setAdapter(listAdapter);

        binding.brotherPager
                .setPageMargin(getResources().getDimensionPixelSize(R.dimen.home_brother_page_margin));
        brotherAdapter = new BrotherAdapter(this);
        binding.brotherPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public final void onPageScrollStateChanged(final int state) {
            }

            @Override
            public final void onPageSelected(final int position) {
                brotherIndex = position;
                handler.removeCallbacks(brotherScroll);
                handler.postDelayed(brotherScroll, 3000);
            }

            @Override
            public final void onPageScrolled(final int position, final float positionOffset) {
            }
        });
        // Same empty-adapter start as the banner: the index is 0 until items arrive.
        brotherIndex = brotherAdapter.getCount() / 2;
        binding.brotherPager.setAdapter(brotherAdapter);
        binding.brotherPager.setCurrentItem(brotherIndex);
        // The brother "more" button switches to the FC bottom-menu tab. Next uses
        // HomeNavClickListener kind 2 and previous HomeActionClickListener kind 1.
        binding.brotherMoreButton.setOnClickListener(
                new HomeTabClickListener(this, 1)
        );
        binding.brotherNextButton.setOnClickListener(
                new HomeNavClickListener(this, 2)
        );
        binding.brotherPrevButton.setOnClickListener(
                new HomeActionClickListener(this, 1)
        );

        binding.brotherV2Pager
                .setPageMargin(getResources().getDimensionPixelSize(R.dimen.home_brother_page_margin));
        brotherV2Adapter = new BrotherV2Adapter(this);
        binding.brotherV2Pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public final void onPageScrollStateChanged(final int state) {
            }

            @Override
            public final void onPageSelected(final int position) {
                brotherV2Index = position;
                handler.removeCallbacks(brotherV2Scroll);
                handler.postDelayed(brotherV2Scroll, 3000);
            }

            @Override
            public final void onPageScrolled(final int position, final float positionOffset) {
            }
        });
        brotherV2Index = brotherV2Adapter.getCount() / 2;
        binding.brotherV2Pager.setAdapter(brotherV2Adapter);
        binding.brotherV2Pager.setCurrentItem(brotherV2Index);
        // The v2 buttons mirror the brother ones: "more" uses HomeTabClickListener kind 2, next
        // uses HomeNavClickListener kind 3, and previous uses HomeActionClickListener kind 2.
        binding.brotherV2MoreButton.setOnClickListener(
                new HomeTabClickListener(this, 2)
        );
        binding.brotherV2NextButton.setOnClickListener(
                new HomeNavClickListener(this, 3)
        );
        binding.brotherV2PrevButton.setOnClickListener(
                new HomeActionClickListener(this, 2)
        );

        // position of the refresh spinner
        final SwipeRefreshLayout swipe = binding.swipeRefreshLayout;
        // The spinner travels from -40 dp, above the top edge, down to 48 dp. Setting
        // mUsingCustomStart and mOriginalOffsetTop before reset() makes reset() return the spinner
        // to that custom start.
        final int start = ((MainActivity)getActivity()).dpToPx(-40);
        final int end = ((MainActivity)getActivity()).dpToPx(48);
        swipe.mScale = false;
        swipe.mOriginalOffsetTop = start;
        swipe.mSpinnerOffsetEnd = end;
        swipe.mUsingCustomStart = true;
        swipe.reset();
        swipe.mRefreshing = false;
        binding.swipeRefreshLayout
                .setOnRefreshListener(
                        new TaskSwitch(this, 18)
                );
        // loadContent runs before animatedViews is assigned below. Only the notification shortcut
        // in loadContent sets the list itself.
        loadContent();
        animatedViews = Arrays.<View>asList(
                binding.scheduleSection,
                binding.bannerSection,
                binding.newsSection,
                binding.brotherSection,
                binding.brotherV2Section
        );
        // Hidden until the first entrance animation starts. HomeBannerRunnable kind 1 shows it, or
        // playEntranceAnimation itself while the animation is off.
        binding.contentLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Ends a load by playing the entrance animation, then clearing loading and reloading and
     * stopping the spinner. The animation reads reloading when it computes each start delay, so it
     * must run before reloading is reset.
     */
    public final void finishLoading() {
        playEntranceAnimation();
        loading = false;
        binding.swipeRefreshLayout.setRefreshing(false);
        reloading = false;
    }

    /**
     * Sets the view height from the item's aspect ratio, using the view's measured width. For
     * example, a width of 300 px and a 400x200 image give 300 * 200 / 400 = 150. A zero image
     * width or height skips resizing, which also avoids dividing by zero. A view not yet measured
     * has width 0 and gets height 0.
     */
    public final void bindThumbnail(final ImageView imageView, final TopContent.Section.Item item) {
        if (item.imageWidth != 0 && item.imageHeight != 0) {
            final ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.height = (int)(imageView.getMeasuredWidth() * ((float)item.imageHeight / (float)item.imageWidth));
        }
        // Kind 1 of ContentClickListener takes this fragment directly as owner and opens the
        // item's link and title.
        imageView.setOnClickListener(new ContentClickListener(this, item, 1));
        ImageLoader.loadImage(imageView, item.imageUrl, R.drawable.empty_dummy_thumbnail_image_rectangle);
    }

}
