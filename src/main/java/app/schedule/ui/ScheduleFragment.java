/*
 * Shows one month of schedule events in a paged list, with labels for the previous and next months
 * and a category spinner as a filter. onCreate sets currentMonth, from saved state when present,
 * and derives previousMonth and nextMonth from it. refresh redraws the month labels, clears the
 * list and calls tryStartLoading. tryStartLoading builds a request from the month, category and
 * page, and serves it from ScheduleRepository's cache or the API. Results go to the presenter on
 * the main thread. showNews, showError and showEmpty are the view callbacks that fill the adapter
 * page by page or stop the refresh indicator.
 */
package app.schedule.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.twicejapan.sp.R;

import app.view.NewsView;

import navigation.ScheduleFilterView;

import app.model.MenuEntry;

import app.model.ScheduleEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import jp.co.jalmevel.emtgapp.api.entities.EmtgCategoryResponse;

import app.databinding.ScheduleCalendarBaseBinding;

import app.content.NewsPresenter;
import app.content.NewsListConsumer;
import app.content.NewsListErrorHandler;
import app.content.ScheduleListConsumer;

import app.list.RecyclerFragment;
import app.list.FilterDialog;
import app.list.TouchLockListener;

import app.camera.SwitchCameraClickListener;
import app.camera.TakeButtonClickListener;
import app.camera.ViewClickListener;

import app.security.EmtgApiService;
import app.security.ScheduleRepository;

import app.session.AppSession;

import app.stream.KeyedConsumer;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ScheduleFragment extends RecyclerFragment implements NewsView, ScheduleAdapter
    .ScheduleItemListener, ScheduleFilterView {
  public static final int INITIAL_PAGE = 0;
  public NewsPresenter presenter;
  public Calendar currentMonth;
  public Calendar nextMonth;
  public Calendar previousMonth;
  public CategoryAdapter categoryAdapter;
  /**
   * "-1" means no single category; tryStartLoading then sends the session's category_id[] list
   * instead.
   */
  public String selectedCategoryId = "-1";
  public ScheduleCalendarBaseBinding scheduleBinding;
  public ScheduleAdapter scheduleAdapter;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // The presenter holds a reference back to this view while the fragment is attached; onDetach
    // clears it.
    this.presenter = new NewsPresenter(getAppComponent().getRepository());
    this.presenter.view = this;

  }

  @Override
  public void onDetach() {
    super.onDetach();

    if (this.presenter != null)
      this.presenter.view = null;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.currentMonth = Calendar.getInstance();
    if (savedInstanceState != null) {
      // MONTH and YEAR take the values onSaveInstanceState writes. The day goes to 1 first, so a
      // shorter saved month does not roll into the next.
      this.currentMonth.set(Calendar.DAY_OF_MONTH, 1);
      this.currentMonth.set(Calendar.MONTH, savedInstanceState.getInt("currentMonth"));
      this.currentMonth.set(Calendar.YEAR, savedInstanceState.getInt("currentYear"));
    }
    // The neighbouring months are clones moved by one month, so they roll across years; a January
    // currentMonth gives a December previousMonth in the prior year.
    this.previousMonth = (Calendar)this.currentMonth.clone();
    this.nextMonth = (Calendar)this.currentMonth.clone();
    this.previousMonth.add(Calendar.MONTH, -1);
    this.nextMonth.add(Calendar.MONTH, 1);

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
    this.scheduleBinding = (ScheduleCalendarBaseBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_schedule, parent, false, null);
    this.scheduleBinding.layoutHeaderBack.relativeLayout.setOnClickListener(new ViewClickListener(this, 6));

    this.scheduleBinding.previousMonthButton.setOnClickListener(new SwitchCameraClickListener(this, 3));

    this.scheduleBinding.nextMonthButton.setOnClickListener(new TakeButtonClickListener(this, 4));

    this.scheduleAdapter = new ScheduleAdapter(getContext(), this);
    this.scheduleAdapter.columns = 1;

    this.recyclerView = this.scheduleBinding.scheduleList;
    this.adapter = this.scheduleAdapter;
    this.recyclerView.addOnScrollListener(this.scrollListener);
    this.recyclerView.setOnTouchListener(new TouchLockListener(this));
    this.refreshLayout = this.scheduleBinding.swipeRefreshLayout;

    this.refreshLayout.setOnRefreshListener(this.refreshListener);

    this.scheduleBinding.scheduleList.setLayoutManager(new LinearLayoutManager(getContext(),
        LinearLayoutManager.VERTICAL, false));
    this.scheduleBinding.scheduleList.setAdapter(this.scheduleAdapter);

    // Starts the first load for currentMonth while the view is being built.
    refresh();

    return this.scheduleBinding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstance) {
    super.onViewCreated(view, savedInstance);

    // The adapter draws from its categories field, not from this list, so the spinner stays empty
    // until categories is filled.
    this.categoryAdapter = new CategoryAdapter(getContext(), new ArrayList());
    this.scheduleBinding.categorySpinner.setAdapter(this.categoryAdapter);

    this.scheduleBinding.categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        EmtgCategoryResponse category = ScheduleFragment.this.categoryAdapter.categories.get(position);
        String oldCategoryId = ScheduleFragment.this.categoryAdapter.selectedCategoryId;
        String categoryId = category.getCategoryId();

        // Reselecting the current category does nothing, so setSelection(0) in onBecomeVisible
        // reloads only when the category actually changes.
        if (!categoryId.equals(oldCategoryId)) {
          ScheduleFragment.this.resetPaging();
          ScheduleFragment.this.scheduleAdapter.clearItems();

          // The fragment's id must be set before tryStartLoading, which reads it. The adapter's
          // copy, set afterwards, is compared on the next selection and highlighted in the
          // dropdown.
          ScheduleFragment.this.selectedCategoryId = categoryId;
          ScheduleFragment.this.tryStartLoading();

          ScheduleFragment.this.categoryAdapter.selectedCategoryId = categoryId;
        }
      }

      public void onNothingSelected(AdapterView<?> parent) {}
    });
  }

  @Override
  public boolean tryStartLoading() {
    // Returns false without requesting anything when the base class's tryStartLoading returns
    // true.
    if (super.tryStartLoading())
      return false;

    String categoryId = this.selectedCategoryId;
    boolean isRefresh = this.refreshing;
    NewsPresenter presenter = this.presenter;
    Date date = this.currentMonth.getTime();
    // With "-1" the session's category_id[] parameter is used; any other id is sent as a
    // one-element list.
    List<String> categoryIds = categoryId.equals("-1") ? (List<String>)AppSession.getParam("category_id[]") : new CategoryIdList(categoryId);

    // page counts from 0 while the request index counts from 1, so page 0 asks for index "1".
    String index = String.valueOf(this.page + 1);

    Objects.requireNonNull(presenter);
    Calendar cal = Calendar.getInstance();
    cal.setTime(date);
    // The month is formatted as yyyyMM with Locale.US digits; Calendar.MONTH 2 becomes the year
    // followed by 03.
    String month = new SimpleDateFormat("yyyyMM", Locale.US).format(cal.getTime());

    EmtgApiService api = presenter.api;

    Objects.requireNonNull(api);
    ScheduleRepository repository = ScheduleRepository.getInstance();

    String key = ScheduleRepository.buildKey(month, categoryIds);

    // On a refresh, the cached entry is dropped first so the request below goes to the API. Either
    // source is subscribed on an IO thread and observed on the main thread; RxJava's four-argument
    // subscribe takes next, error, complete and subscribe handlers in that order.
    if (isRefresh)
      repository.invalidate(key);

    // serve the page from the cache when present, otherwise fetch it
    (repository.hasPage(repository.cache.get(key), index, "100") ?
        Observable.just(repository.getPage(key, index, "100")) : api.service
        .getScheduleList("4.5.2", AppSession.getToken(), AppSession.INSTANCE.uid, "", "132", "144", "2", "1", categoryIds, month, (String) AppSession.getParam("order"), index, "100"))
        .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnNext(new KeyedConsumer(key))
      .subscribe(
          new ScheduleListConsumer(presenter, 1),
          new NewsListConsumer(presenter, 2),
          new NewsListErrorHandler(presenter),
          new ScheduleListConsumer(presenter, 2)
      );


    return true;
  }

  public void refresh() {
    // Calendar.MONTH is zero-based, hence the +1; MONTH 2 in year Y reads "Y/03". After the
    // labels, paging is reset and the list cleared before loading starts again.
    this.scheduleBinding.currentMonthText.setText(String.format(Locale.US, "%d/%02d", this.currentMonth
        .get(Calendar.YEAR), this.currentMonth.get(Calendar.MONTH) + 1));

    this.scheduleBinding.previousYearText.setText(String.valueOf(this.previousMonth.get(Calendar.YEAR)));
    this.scheduleBinding.previousMonthText.setText(String.format(Locale.US, "%02d", this.previousMonth
        .get(Calendar.MONTH) + 1));
    this.scheduleBinding.nextYearText.setText(String.valueOf(this.nextMonth.get(Calendar.YEAR)));
    this.scheduleBinding.nextMonthText.setText(String.format(Locale.US, "%02d", this.nextMonth
        .get(Calendar.MONTH) + 1));

    resetPaging();
    this.scheduleAdapter.clearItems();

    tryStartLoading();
  }

  @Override
  public void onNewsClick(ScheduleEvent schedule) {
    openLink(schedule.url, schedule.title);
  }

  @Override
  public void onVisibilityChanged(boolean isVisible) {}

  @Override
  public void onBecomeVisible(boolean shouldReset) {
    if (shouldReset) {
      // Only the MONTH field is compared with the current time. When it differs, all three
      // calendars are rebuilt and reloaded; otherwise the list just scrolls to the top. Either way
      // the first category is selected.
      if (this.currentMonth.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) {
        this
          .currentMonth = Calendar.getInstance();
        this.previousMonth = (Calendar)this.currentMonth.clone();
        this.nextMonth = (Calendar)this.currentMonth.clone();
        this.previousMonth.add(Calendar.MONTH, -1);
        this.nextMonth.add(Calendar.MONTH, 1);

        refresh();

        this.scheduleBinding.categorySpinner.setSelection(0);
      } else {
        this.scheduleBinding.categorySpinner.setSelection(0);
        this.scheduleBinding.scheduleList.scrollToPosition(0);
      }

    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    // Read back in onCreate; only month and year are kept, and the day is set to 1 there.
    outState.putInt("currentMonth", this.currentMonth.get(Calendar.MONTH));
    outState.putInt("currentYear", this.currentMonth.get(Calendar.YEAR));
  }

  @Override
  public void showNews(MenuEntry entry) {
    ArrayList<ScheduleRow> rows = new ArrayList<>();

    // Each event becomes a viewType 1 row.
    for (ScheduleEvent schedule : entry.events)
      rows.add(new ScheduleRow(schedule, 1));

    // The first page replaces the list through replaceItems; later pages are appended below.
    if (this.page == 0)
      this.scheduleAdapter.replaceItems(rows);
    else {
      ScheduleAdapter scheduleAdapter = this.scheduleAdapter;
      if (!rows.isEmpty()) {
        // drop the trailing margin row before appending the next page
        if (!scheduleAdapter.rows.isEmpty())
          scheduleAdapter.rows.remove(scheduleAdapter.rows.size() - 1);

        // lastIndex is the previous page's last row, so divider checks start there and a date
        // change across the page boundary also gets a divider: a page ending on 0310 followed by
        // one starting 0311 gets one between them. If no rows remain, it is -1 and
        // insertDateDividers does nothing.
        int lastIndex = scheduleAdapter.rows.size() - 1;
        scheduleAdapter.rows.addAll(rows);

        if (!scheduleAdapter.isFlat) {
          scheduleAdapter.insertDateDividers(lastIndex);
          scheduleAdapter.rows.add(new ScheduleRow(null, 3));
        }

        scheduleAdapter.notifyDataSetChanged();
      }
    }

    this.currentMonth.get(Calendar.MONTH);
    Calendar.getInstance().get(Calendar.MONTH);
    // The page advances even when the returned page had no events.
    nextPage();
    stopRefreshing();
  }

  @Override
  public void onReturnToRoot() {}

  @Override
  public void onItemAction(FilterDialog.Item selectedItem, String filterType1, String filterType2) {}

  /**
   * Only stops the refresh indicator; rows already shown stay in place.
   */
  @Override
  public void showError() {
    stopRefreshing();
  }

  @Override
  public void showEmpty() {
    stopRefreshing();
  }

  @Override
  public void setLoading(boolean loading) {}
}
