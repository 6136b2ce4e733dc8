/*
 * Hosts a vertically scrolling list inside a swipe-to-refresh layout and keeps the paging state
 * that drives loading: page, hasMore, loading and refreshing. Scrolling to the bottom while more
 * pages remain, or pulling to refresh, goes through tryStartLoading, which sets loading; only
 * stopRefreshing clears that flag, and further starts are refused until it does. While a refresh
 * runs, TouchLockListener swallows touches on the list. pageStatus and the adapter's view status
 * are saved in the instance state and read back on creation.
 */
package app.list;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.twicejapan.sp.R;

import app.list.PageListener;
import fb.ViewStatus;

import app.databinding.FragmentRecyclerBaseLayoutBinding;

import app.security.AppPreferences;
import navigation.Reloadable;

public class RecyclerFragment extends BaseFragment implements Reloadable {

    public FragmentRecyclerBaseLayoutBinding binding;

    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;

    /**
     * A page request coming from the adapter is passed on to loadPage, which subclasses override.
     */
    public PageListener pageListener = new PageListener() {
        @Override
        public final void onPageRequested(int page_number) {
            loadPage(page_number);
        }
    };

    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            final CategoryAdapter adapter = RecyclerFragment.this.adapter;

            if (adapter == null)
                return;

            int childCount = recyclerView.getChildCount();

            int totalItems = 0;

            int firstVisible;

            final RecyclerView.LayoutManager layoutMgr = recyclerView.getLayoutManager();

            // Staggered grids are not tracked. GridLayoutManager is tested before
            // LinearLayoutManager because it is a subclass of it.
            if (layoutMgr instanceof StaggeredGridLayoutManager) {
                return;
            }

            if (layoutMgr instanceof GridLayoutManager) {

                totalItems = layoutMgr.getItemCount();
                firstVisible = ((GridLayoutManager) layoutMgr).findFirstVisibleItemPosition();

            } else if (layoutMgr instanceof LinearLayoutManager) {

                totalItems = layoutMgr.getItemCount();
                firstVisible = ((LinearLayoutManager) layoutMgr).findFirstVisibleItemPosition();

            } else {
                return;
            }

            // Copies the latest first visible position, child count and item count into the
            // adapter's fields.
            if (adapter.firstVisible != firstVisible) {
                adapter.firstVisible = firstVisible;
            }

            if (adapter.childCount != childCount) {
                adapter.childCount = childCount;
            }

            if (adapter.totalItems != totalItems) {
                adapter.totalItems = totalItems;
            }

            // A false result for direction 1 means the list is at its bottom edge. The next page
            // is requested only if hasMore is still true, and tryStartLoading refuses it while a
            // load is running.
            if (!recyclerView.canScrollVertically(1)) {

                if (hasMore) {

                    tryStartLoading();
                }
            }
        }

        @Override
        public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

    };

    public SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public final void onRefresh() {

            // Ignores the pull while a refresh or load is already under way, so overlapping loads
            // are not started.
            if (refreshing || loading) {

                return;
            }

            // Paging restarts at page 0 with hasMore true. The swipe gesture stays disabled until
            // stopRefreshing turns it back on, and refreshing = true also makes TouchLockListener
            // block touches on the list.
            resetPaging();

            if (refreshLayout != null) {
                refreshing = true;
                refreshLayout.setRefreshing(true);
                refreshLayout.setEnabled(false);
                if (adapter != null) {
                    adapter.clearPending();
                }
            }

            if (tryStartLoading()) {
                adapter.state = ViewStatus.VISIBLE_FIRST_ANIME;
            }
        }
    };

    public int page = 0;
    public int pageSize = 10;
    public boolean hasMore = true;

    public CategoryAdapter adapter = null;
    /**
     * Only message 1 is used: onPause queues it 5000 ms ahead and onResume drops it, both only
     * when pageStatus is true.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            synchronized (RecyclerFragment.this) {
            }
            return true;
        }
    });

    public boolean pageStatus = false;

    public boolean loading = false;
    public boolean refreshing = false;

    /**
     * Returns true when a load is already running and leaves the state untouched. Otherwise it
     * claims the slot by setting loading and returns false, so false means this call started the
     * load.
     */
    public boolean tryStartLoading() {

        if (loading) {

            return true;
        }

        loading = true;
        return false;
    }

    @Override
    public void onLoadError() {

    }

    @Override
    public void onDataLoaded() {

    }

    /**
     * Called on every view creation and on each refresh.
     */
    public final void resetPaging() {
        page = 0;
        hasMore = true;
    }

    public final void nextPage() {
        page++;
    }

    @Override
    public void onItemAction(FilterDialog.Item item, String id, String action) {

    }

    public void loadPage(int page_number) {

    }

    public CategoryAdapter createAdapter(LayoutInflater inflater) {

        // Gives the adapter the application context. getContext() must be non-null here, so this
        // needs an attached fragment.
        return new CategoryAdapter(getContext().getApplicationContext(), inflater);
    }

    /**
     * Clears loading every time, but clears refreshing only when the refresh layout exists, which
     * is also the only case in which onRefresh sets it.
     */
    public final void stopRefreshing() {
        loading = false;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.setEnabled(true);
            refreshing = false;
        }
    }

    public void onViewCreatedExtra() {

    }

    public View createHeaderView() {
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AppPreferences(getContext());
        // pageStatus defaults to false when the key is missing.
        if (savedInstanceState != null) {
            pageStatus = savedInstanceState.getBoolean("current_page_status", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The binding outlives view destruction until onDestroy, so this block, listener
        // registration included, runs once per binding and later calls reuse the same views.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recycler_base_layout, container, false);
            RecyclerView recyclerView = binding.recyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            if (adapter == null) {
                adapter = createAdapter(inflater);
                adapter.listener = pageListener;
                binding.recyclerView.setAdapter(adapter);
            }

            this.recyclerView = binding.recyclerView;
            this.adapter = adapter;

            recyclerView.addOnScrollListener(scrollListener);

            recyclerView.setOnTouchListener(new TouchLockListener(this));

            final View headerView = createHeaderView();
            if (headerView != null) {
                binding.headerContainer.addView(headerView);
            }

            onViewCreatedExtra();

            refreshLayout = binding.swipeRefreshLayout;
            refreshLayout.setOnRefreshListener(refreshListener);

        }

        // A saved view status overrides the adapter's state; the key matches the one written in
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            final ViewStatus status = (ViewStatus) savedInstanceState.getSerializable("view_visible_status");
            if (status != null) {
                this.adapter.state = status;
            }
        }

        resetPaging();

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (pageStatus) {
            Handler h = handler;
            if (h != null) {
                h.removeMessages(1);
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (pageStatus) {
            Handler h = handler;
            if (h != null) {
                h.removeMessages(1);
                // Removing first keeps at most one message 1 queued.
                h.sendEmptyMessageDelayed(1, 5000);
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);

        state.putBoolean("current_page_status", pageStatus);

        final CategoryAdapter adapter = this.adapter;
        if (adapter != null) {
            state.putSerializable("view_visible_status", adapter.state);
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Dropping the adapter and binding means the next onCreateView builds fresh views and a
        // fresh adapter.
        final CategoryAdapter adapter = this.adapter;
        if (adapter != null)
            adapter.clearPending();
        this.adapter = null;

        binding = null;
        recyclerView = null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

}
