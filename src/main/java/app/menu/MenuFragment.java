/*
 * Shows a menu screen of two banner pagers and two two-column grids, and turns a menu response
 * into the grids' items. onCreateView wires views and adapters, onViewCreated subscribes to login
 * changes and calls loadMenu, and loadMenu sends the request through a MenuViewHolder whose view
 * is this fragment. applyMenuData filters, sorts and numbers the entries into item groups and
 * hands the joined lists to the adapters. Clicks return item ids, which two listeners route by
 * range to a search of those lists or to fixed pages. One Handler reposts each banner's scroll
 * task 3000 ms after page changes, resume and new data.
 */
package app.menu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.twicejapan.sp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.actions.ActionDispatcher;
import app.content.MenuStateConsumer;
import app.content.MenuViewHolder;
import app.databinding.BaseHomeBinding;
import app.decor.SubEntryComparator;
import app.dispatch.TaskSwitch;
import app.list.BaseFragment;
import app.list.CategoryAdapter;
import app.list.FilterDialog;
import app.list.ListItem;
import app.listener.ItemClickListener;
import app.logging.AppLogger;
import app.model.MenuEntries;
import app.order.EntryComparators;
import app.security.EmtgApiService;
import app.session.AppSession;
import app.sort.MenuComparators;
import app.task.RunnableTask;
import app.task.SwitchRunnable;
import app.view.MenuPageView;
import events.EventBus;
import events.LoginChangedEvent;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import jp.co.jalmevel.emtgapp.EMTGApplication;
import jp.co.jalmevel.emtgapp.api.entities.MenuFCResponse;
import navigation.BackHandler;
import navigation.ScheduleFilterView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import util.StringFormatHelper;

public class MenuFragment extends BaseFragment implements MenuPageView, BackHandler, ScheduleFilterView, MenuBannerAdapter.BannerListener {
    public static final int ZERO = 0;
    /**
     * Holds the holder of the latest request. loadMenu replaces it on each call, and onDetach
     * clears its view.
     */
    public MenuViewHolder menuViewHolder;
    public BaseHomeBinding binding;
    /**
     * Copied from the isSpecial flag of the last response. While it is true, each time the
     * fragment becomes visible the menu is fetched again.
     */
    public boolean reloadWhenVisible = false;

    /**
     * Item groups that applyMenuData builds. topItems joins the official and sub groups for the
     * main grid, and bottomItems joins the official, sub, menu and extra groups, in that order,
     * for the second grid. bottomExtraItems is filled in onAttach, and applyMenuData never clears
     * it.
     */
    public ArrayList<ListItem> topOfficialItems = new ArrayList();
    public ArrayList<ListItem> topItems = new ArrayList();
    public ArrayList<ListItem> topSubItems = new ArrayList();
    public ArrayList<ListItem> bottomOfficialItems = new ArrayList();
    public ArrayList<ListItem> bottomSubItems = new ArrayList();
    public ArrayList<ListItem> bottomMenuItems = new ArrayList();
    public ArrayList<ListItem> bottomExtraItems = new ArrayList();
    public ArrayList<ListItem> bottomItems = new ArrayList();

    /**
     * Sub and bottom-menu ids count on from 100; applyMenuData restarts them for each response,
     * while official items get ids counted from 1.
     */
    public int topItemCounter = 100;
    public int bottomItemCounter = 100;

    /**
     * mainMenuAdapter shows topItems and subMenuAdapter shows bottomItems. MenuSpanSizeLookup
     * reads these fields at layout time.
     */
    public MainItemMenuAdapter mainMenuAdapter;
    public MainItemMenuAdapter subMenuAdapter;

    /**
     * Bound to the looper of the thread that creates the fragment. Both banner scroll tasks are
     * posted to this one queue, here and in the two page listeners.
     */
    public Handler handler = new Handler();
    /**
     * Subscription to login events, alive from onViewCreated to onDestroyView.
     */
    public Disposable loginChanges;

    /**
     * Current page of each banner pager. The page listeners write each selected position here.
     */
    public int mainBannerIndex;
    public int subBannerIndex;
    /**
     * applyMenuData replaces their items lists as a whole whenever the response has banners.
     */
    public MenuBannerAdapter mainBannerAdapter;
    public MenuBannerAdapter subBannerAdapter;

    /**
     * Each post of these tasks, in this class and in the page listeners, comes after a
     * removeCallbacks for the same task, so those calls never leave a second copy waiting.
     */
    public SwitchRunnable subBannerScrollTask = new SwitchRunnable(this,9);
    public RunnableTask mainBannerScrollTask = new RunnableTask(this,11);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {
        // attachToRoot is false, so the container only supplies layout params and the returned
        // root is added by the fragment machinery.
        this.binding = (BaseHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_menu_brother, container, false, null);
        // Each listener class takes this fragment and an int that selects its action, so one class
        // serves several buttons.
        this.binding.headerButton.setOnClickListener(new MypageClickListener(this, 0));
        this.binding.firstIcon.setOnClickListener(new ShopClickListener(this, 0));
        this.binding.firstLinkButton.setOnClickListener(new BannerNavClickListener(this, 0));
        this.binding.secondIcon.setOnClickListener(new MypageClickListener(this, 1));
        this.binding.secondLinkButton.setOnClickListener(new ShopClickListener(this, 1));
        this.binding.mainMenuList.setFocusable(false);
        RecyclerView rv = this.binding.mainMenuList;
        GridLayoutManager mgr = new GridLayoutManager(getContext(), 2);
        // The lookup reads mainMenuAdapter only when asked for a span, so it works even though
        // that adapter is only created below.
        mgr.mSpanSizeLookup = new MenuSpanSizeLookup(this,true);
        rv.setLayoutManager(mgr);

        // With true, the adapter reports clicks to menuItemClickListener, which searches topItems.
        this.mainMenuAdapter = (MainItemMenuAdapter) createAdapter(inflater, true);
        this.binding.mainMenuList.setAdapter(this.mainMenuAdapter);

        this.binding.subMenuList.setFocusable(false);
        RecyclerView rv2 = this.binding.subMenuList;
        GridLayoutManager mgr2 = new GridLayoutManager(getContext(), 2);
        mgr2.mSpanSizeLookup = new MenuSpanSizeLookup(this,false);
        rv2.setLayoutManager(mgr2);
        // With false, the adapter reports clicks to linkClickListener, which handles the fixed
        // page ids and searches bottomItems for the rest.
        this.subMenuAdapter = (MainItemMenuAdapter) createAdapter(inflater, false);
        this.binding.subMenuList.setAdapter(this.subMenuAdapter);

        this.binding.mainBannerPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.fc_banner_page_margin));
        this.mainBannerAdapter = new MenuBannerAdapter(this);
        this.binding.mainBannerPager.addOnPageChangeListener(new BannerPageChangeListener(this));
        // start in the middle of the page range so the banner can scroll either way
        this.mainBannerIndex = 1073741823;
        // The adapter must be set first, because ViewPager ignores setCurrentItem while it has no
        // adapter with pages.
        this.binding.mainBannerPager.setAdapter(this.mainBannerAdapter);
        this.binding.mainBannerPager.setCurrentItem(this.mainBannerIndex);
        this.binding.mainBannerPrevButton.setOnClickListener(new ShopClickListener(this, 2));
        this.binding.mainBannerNextButton.setOnClickListener(new BannerNavClickListener(this, 2));
        this.binding.subBannerPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.fc_banner_page_margin));
        this.subBannerAdapter = new MenuBannerAdapter(this);
        // The sub pager mirrors the main one, with its own listener, index, adapter and scroll
        // task.
        this.binding.subBannerPager.addOnPageChangeListener(new SubBannerPageChangeListener(this));
        this.subBannerIndex = 1073741823;
        this.binding.subBannerPager.setAdapter(this.subBannerAdapter);
        this.binding.subBannerPager.setCurrentItem(this.subBannerIndex);
        this.binding.subBannerPrevButton.setOnClickListener(new BannerNavClickListener(this, 1));
        this.binding.subBannerNextButton.setOnClickListener(new MypageClickListener(this, 2));

        return this.binding.getRoot();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onViewCreated(View v, Bundle saveInstanceState) {
        super.onViewCreated(v, saveInstanceState);

        // Any LoginChangedEvent triggers the fragment's own handling, until onDestroyView. The
        // first load then starts right away.
        this.loginChanges = EventBus.INSTANCE.observe(LoginChangedEvent.class).subscribe(new TaskSwitch(this, 19));
        loadMenu();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This depends on onViewCreated having run, since loginChanges is only assigned there.
        this.loginChanges.dispose();
    }


    @Override
    public void onVisibilityChanged(boolean visible) {
        // A reload happens only when the fragment becomes visible and the last response set the
        // flag. Hiding the fragment never reloads.
        if (!visible || !this.reloadWhenVisible) {
            return;
        }
        loadMenu();
    }
    /**
     * This fragment takes no action on filter items, state changes or a return to root, so these
     * interface methods are empty.
     */
    @Override
    public void onItemAction(FilterDialog.Item type, String key, String value) { }

    @Override
    public void onStateChanged(boolean isStartMenu) { }

    @Override
    public void onReturnToRoot() { }

    /**
     * Returning false means this fragment never consumes the back press.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Ids 1 to 200 are searched in topItems. Zero, negative and larger ids are dropped without a
     * log.
     */
    public ItemClickListener menuItemClickListener = new ItemClickListener() {
        @Override
        public final void onItemClick(int itemId) {
            if (itemId > 0 && itemId <= 200) {
                openMenuItemById(itemId, true);
            }
        }
    };
    /**
     * Ids above 200 are the fixed pages built in onAttach, 201 to 205, and any other id above 200
     * opens nothing. Ids 1 to 200 are searched in bottomItems. Every id is logged after the
     * branch, whether or not it matched anything.
     */
    public ItemClickListener linkClickListener = new ItemClickListener() {
        @Override
        public final void onItemClick(int itemId) {
            if (200 < itemId) {
                switch (itemId) {
                    case 201:
                        openUrl("https://sp.fanclub.example/faq/");
                        break;
                    case 202:
                        openUrl("https://sp.fanclub.example/feature/terms");
                        break;
                    case 203:
                        openUrl("https://sp.fanclub.example/feature/deals");
                        break;
                    case 204:
                        openUrl("https://sp.fanclub.example/feature/privacy");
                        break;
                    case 205:
                        openUrl("https://sp.fanclub.example/feature/device");
                        break;
                }
            } else if (itemId > 0) {
                MenuFragment.this.openMenuItemById(itemId, false);
            }
            AppLogger.INSTANCE.log(StringFormatHelper.concat("EVENT_ID_: ", itemId), new Object[0]);
        }
    };

    /**
     * Both grids get a MainItemMenuAdapter, which the casts in onCreateView rely on. The flag only
     * decides which click listener it reports item ids to.
     */
    public CategoryAdapter createAdapter(LayoutInflater inflater, boolean flag) {
        MenuListAdapter adapter = new MainItemMenuAdapter(getContext(), inflater);
        ItemClickListener listener;
        if (flag) {
            listener = this.menuItemClickListener;
        } else {
            listener = this.linkClickListener;
        }
        // Two columns match the span count of 2 that both GridLayoutManagers get in onCreateView.
        adapter.columns = 2;
        adapter.itemClickListener = listener;
        return adapter;
    }

    // Opens the URL of the item with the given id from the top or the bottom menu list.
    public void openMenuItemById(int id, boolean flag) {
        // Every item in the list is cast to EntryMenuItem, so both lists may hold nothing else. The
        // first item with a matching id wins, and a miss is logged as an error instead of opening
        // anything.
        MenuEntries.NamedMenuEntry menuInfo = null;
        List<ListItem> list;
        if (flag) {
            list = this.topItems;
        } else {
            list = this.bottomItems;
        }
        // Example: for id 102 with flag false and two bottom official items ahead, the loop passes
        // those two and the spacer row, stops at the second bottom sub item and opens its url.
        for (ListItem entry : list) {
            EntryMenuItem item = (EntryMenuItem) entry;
            if (item.targetId == id) {
                menuInfo = item.menuInfo;
                break;
            }
        }
        if (menuInfo != null) {
            openUrl(menuInfo.url);
        } else {
            AppLogger.INSTANCE.error(StringFormatHelper.concat("MenuInfo is nothing itemId =", id), new Object[0]);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The fixed pages of linkClickListener, ids 201 to 205, close the bottom list in two columns,
        // led by a spacer row like the other groups.
        int[] titles = {R.string.emtg_menu_list_other_item_faq_title, R.string.emtg_menu_list_other_item_terms_of_service_title,
                R.string.emtg_menu_list_other_item_specified_commercial_transaction_law_title,
                R.string.emtg_menu_list_other_item_privacy_policy_title, R.string.emtg_menu_list_other_item_recommended_environment_title};
        this.bottomExtraItems.add(new EntryMenuItem(0.05277778f));
        for (int i = 0; i < titles.length; i++) {
            // Even indexes go left and odd ones right, so the five pages fill rows as left, right,
            // left, right, left.
            MenuListAdapter.MenuItemType type = i % 2 == 0 ? MenuListAdapter.MenuItemType.MENU_OTHER_ITEM_LEFT : MenuListAdapter.MenuItemType.MENU_OTHER_ITEM_RIGHT;
            // Only the title is set on the response. Clicks on these ids go through the fixed
            // branch of linkClickListener, never through openMenuItemById.
            MenuFCResponse row = new MenuFCResponse();
            row.name = context.getString(titles[i]);
            // The id is 201 + i, so i from 0 to 4 gives 201 to 205, the cases in
            // linkClickListener.
            this.bottomExtraItems.add(new EntryMenuItem(new MenuEntries.NamedMenuEntry(row), 201 + i, type, 1, 0.2611111f));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts both scroll timers when the fragment comes back. Removing first stops an
        // earlier post from running alongside the new one.
        this.handler.removeCallbacks(this.mainBannerScrollTask);
        this.handler.postDelayed(this.mainBannerScrollTask, 3000L);
        this.handler.removeCallbacks(this.subBannerScrollTask);
        this.handler.postDelayed(this.subBannerScrollTask, 3000L);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops both timers so no scroll runs while paused. onResume posts them again.
        this.handler.removeCallbacks(this.mainBannerScrollTask);
        this.handler.removeCallbacks(this.subBannerScrollTask);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The holder is null when loadMenu never ran. Clearing the view unlinks only the latest
        // holder from this fragment.
        if (this.menuViewHolder != null) {
            this.menuViewHolder.view = null;
        }
    }

    public void loadMenu() {
        // This needs an attached activity, because getActivity() is dereferenced directly. Each
        // call replaces the holder, and the old one keeps its view.
        EmtgApiService repository = ((EMTGApplication) getActivity().getApplication()).getRepository();
        // The holder is linked to this fragment before the request starts, so it already has its
        // view when results come back.
        MenuViewHolder holder = new MenuViewHolder(repository);
        this.menuViewHolder = holder;
        holder.view = this;
        // The request runs on an io thread and its results come on the main thread. The four
        // handlers, in RxJava's order for item, error, completion and subscription, are all bound
        // to the holder.
        repository.service.getMenuFCList("4.5.2", AppSession.getToken(), AppSession.INSTANCE.uid, "", "132", "144", "1", "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MenuStateConsumer(holder, 0), new ActionDispatcher(holder, 16), new TaskSwitch(holder, 24), new MenuStateConsumer(holder, 1));
    }

    /**
     * Each call rebuilds every group except bottomExtraItems from scratch, resetting ids and
     * lists, so two calls with the same data give the same lists.
     */
    public void applyMenuData(MenuEntries menuEntries, boolean isSpecial) {
        // A true isSpecial makes the next onVisibilityChanged(true) fetch the menu again.
        this.reloadWhenVisible = isSpecial;
        // Ids are numbered afresh for each response.
        this.topItemCounter = 100;
        this.bottomItemCounter = 100;

        ImageView imageView = this.binding.firstIcon;
        int visibility;
        // Each icon shows only if the first entry sets its flag. A null or empty entry list hides
        // both icons.
        if (menuEntries.entries == null || menuEntries.entries.isEmpty() ? false : menuEntries.entries.get(0).showFirstIcon) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        imageView.setVisibility(visibility);
        imageView = this.binding.secondIcon;
        if (menuEntries.entries == null || menuEntries.entries.isEmpty() ? false : menuEntries.entries.get(0).showSecondIcon) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        imageView.setVisibility(visibility);
        // A non-empty banner list replaces the adapter contents and restarts the 3000 ms scroll
        // timer, and an empty one hides the whole banner area.
        if (menuEntries.getMainBanners().size() != 0) {
            this.binding.mainBannerLayout.setVisibility(View.VISIBLE);
            MenuBannerAdapter mainBannerAdapter = this.mainBannerAdapter;
            List banners = menuEntries.getMainBanners();
            // Clearing before addAll replaces the banners instead of appending them, and
            // notifyDataSetChanged makes the pager show the new set.
            mainBannerAdapter.items.clear();
            mainBannerAdapter.items.addAll(banners);
            mainBannerAdapter.notifyDataSetChanged();
            this.handler.removeCallbacks(this.mainBannerScrollTask);
            this.handler.postDelayed(this.mainBannerScrollTask, 3000L);
        } else {
            this.binding.mainBannerLayout.setVisibility(View.GONE);
        }
        // The sub banners get the same handling, with their own layout, adapter and task.
        if (menuEntries.getSubBanners().size() != 0) {
            this.binding.subBannerLayout.setVisibility(View.VISIBLE);
            MenuBannerAdapter subBannerAdapter = this.subBannerAdapter;
            List subBanners = menuEntries.getSubBanners();
            subBannerAdapter.items.clear();
            subBannerAdapter.items.addAll(subBanners);
            subBannerAdapter.notifyDataSetChanged();
            this.handler.removeCallbacks(this.subBannerScrollTask);
            this.handler.postDelayed(this.subBannerScrollTask, 3000L);
        } else {
            this.binding.subBannerLayout.setVisibility(View.GONE);
        }

        // Top official entries have official "1", hidden other than "1" and area "1". equals is
        // called on these fields, so a null field reached by the test throws NullPointerException.
        this.topOfficialItems.clear();
        ArrayList topOfficialEntries = new ArrayList<>();
        if (menuEntries.entries != null) {
            Iterator it = menuEntries.entries.iterator();
            while (it.hasNext()) {
                MenuEntries.NamedMenuEntry next = (MenuEntries.NamedMenuEntry) it.next();
                if (next.official.equals("1") && !next.hidden.equals("1") && next.area.equals("1")) {
                    topOfficialEntries.add(next);
                }
            }
            // Sorting runs only when entries exist. Otherwise the list stays empty and the loop
            // below adds nothing.
            Collections.sort(topOfficialEntries, MenuComparators.TOP_OFFICIAL_ORDER);
        }
        // createMenuItem takes each id from the current size of topOfficialItems, so adding the
        // items in order numbers them one after another. j also picks the column, even left and
        // odd right.
        for (int j = 0; j < topOfficialEntries.size(); j++) {
            EntryMenuItem menuItem = createMenuItem(j, (MenuEntries.NamedMenuEntry) topOfficialEntries.get(j), true);
            this.topOfficialItems.add(menuItem);
        }
        // Top sub entries are not official, not hidden, of type "2" and in area "1".
        this.topSubItems.clear();
        ArrayList topSubEntries = new ArrayList<>();
        if (menuEntries.entries != null) {
            Iterator it = menuEntries.entries.iterator();
            while (it.hasNext()) {
                MenuEntries.NamedMenuEntry next = (MenuEntries.NamedMenuEntry) it.next();
                if (!next.official.equals("1") && !next.hidden.equals("1") && next.type.equals("2") && next.area.equals("1")) {
                    topSubEntries.add(next);
                }
            }
            Collections.sort(topSubEntries, MenuComparators.TOP_SUB_ORDER);
        }
        if (!topSubEntries.isEmpty()) {
            // A spacer row leads the group only when at least one sub entry exists.
            this.topSubItems.add(new EntryMenuItem(0.022222223f));
            Iterator it = topSubEntries.iterator();
            while (it.hasNext()) {
                MenuEntries.NamedMenuEntry next = (MenuEntries.NamedMenuEntry) it.next();
                // Each entry adds one to the counter: from 100 the entries get 101, 102 and on,
                // within the ids 1 to 200 that the top click listener looks up.
                this.topItemCounter = this.topItemCounter + 1;
                MenuListItem item = new EntryMenuItem(next, this.topItemCounter, MenuListAdapter.MenuItemType.MENU_SUB_ITEM_MIDDLE, 2, 0.14444445f);
                // Top sub items get LinkItemDecorator.INSTANCE, while bottom sub items get
                // ALT_INSTANCE.
                item.decorator = LinkItemDecorator.INSTANCE;
                this.topSubItems.add(item);
            }
        }
        // topItems is rebuilt as official items followed by sub items. This is the order the main
        // grid shows and the order openMenuItemById searches.
        this.topItems.clear();
        this.topItems.addAll(this.topOfficialItems);
        this.topItems.addAll(this.topSubItems);
        this.mainMenuAdapter.replaceItems(this.topItems);


        // Bottom official entries pass the same test as the top ones but with area "3", and use
        // their own comparator. Their ids also start at 1, and the two listeners keep them apart
        // from the top ids by each searching only its own list.
        this.bottomOfficialItems.clear();
        ArrayList bottomOfficialMenuList = new ArrayList<>();
        if (menuEntries.entries != null) {
            Iterator<MenuEntries.NamedMenuEntry> it = menuEntries.entries.iterator();
            while (it.hasNext()) {
                MenuEntries.NamedMenuEntry entry = it.next();
                if (entry.official.equals("1") && !entry.hidden.equals("1") && entry.area.equals("3")) {
                    bottomOfficialMenuList.add(entry);
                }
            }
            Collections.sort(bottomOfficialMenuList, EntryComparators.BOTTOM_OFFICIAL_ORDER);
        }
        for (int index = 0; index < bottomOfficialMenuList.size(); index++) {
            EntryMenuItem menuItem = createMenuItem(index, (MenuEntries.NamedMenuEntry) bottomOfficialMenuList.get(index), false);
            this.bottomOfficialItems.add(menuItem);
        }
        // Bottom sub entries are not official, not hidden, of type "2" and in area "3". They are
        // numbered from 101, like the top sub items.
        this.bottomSubItems.clear();
        ArrayList bottomSubEntries = new ArrayList<>();
        if (menuEntries.entries != null) {
            Iterator<MenuEntries.NamedMenuEntry> it = menuEntries.entries.iterator();
            while (it.hasNext()) {
                MenuEntries.NamedMenuEntry entry = it.next();
                if (!entry.official.equals("1") && !entry.hidden.equals("1") && entry.type.equals("2") && entry.area.equals("3")) {
                    bottomSubEntries.add(entry);
                }
            }
            Collections.sort(bottomSubEntries, SubEntryComparator.BOTTOM_SUB_ORDER);
        }
        if (!bottomSubEntries.isEmpty()) {
            this.bottomSubItems.add(new EntryMenuItem(0.022222223f));
            Iterator<MenuEntries.NamedMenuEntry> it = bottomSubEntries.iterator();
            while (it.hasNext()) {
                MenuEntries.NamedMenuEntry next = it.next();
                this.bottomItemCounter = this.bottomItemCounter + 1;
                EntryMenuItem menuItem = new EntryMenuItem(next, this.bottomItemCounter, MenuListAdapter.MenuItemType.MENU_SUB_ITEM_MIDDLE, 2, 0.14444445f);
                menuItem.decorator = LinkItemDecorator.ALT_INSTANCE;
                this.bottomSubItems.add(menuItem);
            }
        }
        // Bottom menu entries are all non-official entries of type "1". Neither the hidden flag
        // nor the area is checked.
        this.bottomMenuItems.clear();
        ArrayList bottomMenuList = new ArrayList<>();
        if (menuEntries.entries != null) {
            Iterator<MenuEntries.NamedMenuEntry> it = menuEntries.entries.iterator();
            while (it.hasNext()) {
                MenuEntries.NamedMenuEntry next = it.next();
                if (!next.official.equals("1") && next.type.equals("1")) {
                    bottomMenuList.add(next);
                }
            }
            Collections.sort(bottomMenuList, EntryComparators.BOTTOM_MENU_ORDER);
        }
        if (!bottomMenuList.isEmpty()) {
            this.bottomMenuItems.add(new EntryMenuItem(0.05277778f));
            // position starts at 1, so odd positions go left: three entries give left, right,
            // left.
            int position = 1;
            Iterator<MenuEntries.NamedMenuEntry> it = bottomMenuList.iterator();
            while (it.hasNext()) {
                MenuEntries.NamedMenuEntry next = it.next();
                boolean isLeft = position % 2 != 0;
                // The counter goes on by one from the sub items' last id, below the fixed pages'
                // 201 to 205.
                int itemId = ++this.bottomItemCounter;
                MenuListAdapter.MenuItemType menuItemType = isLeft ? MenuListAdapter.MenuItemType.MENU_SUB_ITEM_LEFT : MenuListAdapter.MenuItemType.MENU_SUB_ITEM_RIGHT;
                // Example: with two bottom sub items numbered 101 and 102, three menu items get
                // 103, 104 and 105. With no sub items they would start at 101.
                this.bottomMenuItems.add(new EntryMenuItem(next, itemId, menuItemType, 1, menuItemType.heightRatio));
                position++;
            }
        }
        // bottomItems is rebuilt as official, sub and menu items, then the fixed pages from
        // onAttach, so those pages always end the second grid.
        this.bottomItems.clear();
        this.bottomItems.addAll(this.bottomOfficialItems);
        this.bottomItems.addAll(this.bottomSubItems);
        this.bottomItems.addAll(this.bottomMenuItems);
        this.bottomItems.addAll(this.bottomExtraItems);
        this.subMenuAdapter.replaceItems(this.bottomItems);
    }

    /**
     * The id is one more than the size of the chosen official list at call time, so each item must
     * be added to that list before the next is created. The loops in applyMenuData do this. Index
     * 0 goes left and index 1 goes right.
     */
    public EntryMenuItem createMenuItem(int index, MenuEntries.NamedMenuEntry menuInfo, boolean isMain) {
        List<ListItem> menuItems;
        if (isMain) {
            menuItems = this.topOfficialItems;
        } else {
            menuItems = this.bottomOfficialItems;
        }

        MenuListAdapter.MenuItemType menuItemType;
        if (index % 2 == 0) {
            menuItemType = MenuListAdapter.MenuItemType.MENU_OFFICIAL_ITEM_LEFT;
        } else {
            menuItemType = MenuListAdapter.MenuItemType.MENU_OFFICIAL_ITEM_RIGHT;
        }
        return new EntryMenuItem(menuInfo, menuItems.size()+1, menuItemType, 1, menuItemType.heightRatio);
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either one goes to onEmptyUrl instead of
     * openLink.
     */
    public void openUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            onEmptyUrl();
        } else {
            openLink(url, null);
        }
    }

}
