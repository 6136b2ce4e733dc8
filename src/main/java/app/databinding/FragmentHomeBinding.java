/*
 * Data binding for the home page layout. The constructor maps 26 views in one pass and casts each
 * slot to its field; the layout declares no variables, so a rebind only clears the dirty flag. The
 * root is a swipe-to-refresh layout around a scroll view holding thumbnails and sections for
 * schedules, banners, news and two brother carousels, each with its list or pager and buttons.
 * Field order, id order and slot order all follow one sequence.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.twicejapan.sp.R;

/** Binding for fragment_home: the home page sections. */
public final class FragmentHomeBinding extends ViewDataBinding {
    /**
     * Maps each layout id to its slot in the mapBindings array; the root has no entry, because it
     * takes slot 0.
     */
    public static final SparseIntArray sViewsWithIds;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final NestedScrollView scrollView;
    public final LinearLayout contentLayout;
    public final ImageView pickupThumbnail;
    public final ImageView firstThumbnail;
    public final ImageView secondThumbnail;
    /**
     * Each section's views sit in consecutive slots, with the section layout first.
     */
    public final LinearLayout scheduleSection;
    public final RecyclerView scheduleList;
    public final TextView scheduleMoreButton;
    public final LinearLayout bannerSection;
    public final ViewPager bannerPager;
    public final TextView bannerPrevButton;
    public final TextView bannerNextButton;
    public final LinearLayout newsSection;
    public final RecyclerView newsList;
    public final TextView newsMoreButton;
    public final LinearLayout brotherSection;
    public final ViewPager brotherPager;
    public final TextView brotherPrevButton;
    public final TextView brotherNextButton;
    public final TextView brotherMoreButton;
    /**
     * The V2 carousel mirrors the first one view for view, using slots 21 to 25 where the first
     * uses 16 to 20.
     */
    public final LinearLayout brotherV2Section;
    public final ViewPager brotherV2Pager;
    public final TextView brotherV2PrevButton;
    public final TextView brotherV2NextButton;
    public final TextView brotherV2MoreButton;
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll sets the flags to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 25 follow field order, so adding a view needs a new id entry, a new slot at
        // the end and a matching cast in the private constructor.
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.pickup_thumbnail, 3);
        sViewsWithIds.put(R.id.first_thumbnail, 4);
        sViewsWithIds.put(R.id.second_thumbnail, 5);
        sViewsWithIds.put(R.id.schedule_section, 6);
        sViewsWithIds.put(R.id.schedule_list, 7);
        sViewsWithIds.put(R.id.schedule_more_button, 8);
        sViewsWithIds.put(R.id.banner_section, 9);
        sViewsWithIds.put(R.id.banner_pager, 10);
        sViewsWithIds.put(R.id.banner_prev_button, 11);
        sViewsWithIds.put(R.id.banner_next_button, 12);
        sViewsWithIds.put(R.id.news_section, 13);
        sViewsWithIds.put(R.id.news_list, 14);
        sViewsWithIds.put(R.id.news_more_button, 15);
        sViewsWithIds.put(R.id.brother_section, 16);
        sViewsWithIds.put(R.id.brother_pager, 17);
        sViewsWithIds.put(R.id.brother_prev_button, 18);
        sViewsWithIds.put(R.id.brother_next_button, 19);
        sViewsWithIds.put(R.id.brother_more_button, 20);
        sViewsWithIds.put(R.id.brother_v2_section, 21);
        sViewsWithIds.put(R.id.brother_v2_pager, 22);
        sViewsWithIds.put(R.id.brother_v2_prev_button, 23);
        sViewsWithIds.put(R.id.brother_v2_next_button, 24);
        sViewsWithIds.put(R.id.brother_v2_more_button, 25);
    }

    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        // 26 is the array size: the root in slot 0 plus the 25 ids above; a smaller size would put
        // the last slots out of range.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }

    private FragmentHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root, so the root itself is the SwipeRefreshLayout.
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[0];
        this.scrollView = (NestedScrollView) bindings[1];
        this.contentLayout = (LinearLayout) bindings[2];
        this.pickupThumbnail = (ImageView) bindings[3];
        this.firstThumbnail = (ImageView) bindings[4];
        this.secondThumbnail = (ImageView) bindings[5];
        this.scheduleSection = (LinearLayout) bindings[6];
        this.scheduleList = (RecyclerView) bindings[7];
        this.scheduleMoreButton = (TextView) bindings[8];
        this.bannerSection = (LinearLayout) bindings[9];
        this.bannerPager = (ViewPager) bindings[10];
        this.bannerPrevButton = (TextView) bindings[11];
        this.bannerNextButton = (TextView) bindings[12];
        this.newsSection = (LinearLayout) bindings[13];
        this.newsList = (RecyclerView) bindings[14];
        this.newsMoreButton = (TextView) bindings[15];
        this.brotherSection = (LinearLayout) bindings[16];
        this.brotherPager = (ViewPager) bindings[17];
        this.brotherPrevButton = (TextView) bindings[18];
        this.brotherNextButton = (TextView) bindings[19];
        this.brotherMoreButton = (TextView) bindings[20];
        this.brotherV2Section = (LinearLayout) bindings[21];
        this.brotherV2Pager = (ViewPager) bindings[22];
        this.brotherV2PrevButton = (TextView) bindings[23];
        this.brotherV2NextButton = (TextView) bindings[24];
        this.brotherV2MoreButton = (TextView) bindings[25];
        ((SwipeRefreshLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it.
        setRootTag(root);
        // Sets the dirty flag to 1 and requests the first pass, which executeBindings answers by
        // clearing the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is only ever touched under the binding's own lock, here and in the methods
        // below.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction, and after each invalidateAll, until executeBindings has run.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and ignored, since no variable is bound.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole binding pass.
            mDirtyFlags = 0;
        }
    }
}
