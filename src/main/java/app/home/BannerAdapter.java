/*
 * Supplies the banner ViewPager with one image page per item and makes the pager behave as endless
 * by mapping every position back into the items list. The host fills the public items list and
 * passes itself as listener. Each page's click goes to an ItemClickListener of kind 0, which casts
 * the listener to HomeFragment and opens the item's link. A page is added to the container when
 * created and removed when destroyed, and its root view is also the key the pager checks in
 * isViewFromObject.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;

import app.databinding.ImageBannerBinding;

import com.twicejapan.sp.R;

import java.util.ArrayList;

import jp.co.jalmevel.emtgapp.utils.ImageLoader;

import model.TopContent;

public final class BannerAdapter extends PagerAdapter {

    public ArrayList items = new ArrayList();
    public BannerListener listener;

    public BannerAdapter(final BannerListener listener) {
        this.listener = listener;
    }

    @Override
    public final void destroyItem(final ViewGroup container, final Object object) {
        container.removeView((View) object);
    }

    @Override
    public final int getCount() {
        // Reporting Integer.MAX_VALUE lets the pager be swiped almost without end in both
        // directions. An empty list reports 0, so no page is ever built from it.
        return this.items.size() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public final void finishUpdate() {
    }

    @Override
    public final Object instantiateItem(final ViewGroup container, final int position) {
        final ImageBannerBinding binding
                = (ImageBannerBinding) ViewDataBinding.inflateInternal(LayoutInflater.from(container.getContext()),
                        R.layout.home_banner_item, container, false, null);
        if (this.items.size() != 0) {
            // Positions wrap around the list: with 3 items, position 7 shows item 7 % 3 = 1.
            final TopContent.Section.Item item = ((TopContent.Section.Item)(this.items.get(position % this.items.size())));
            ImageLoader.loadImage(binding.image, item.imageUrl, R.drawable.empty_dummy_thumbnail_image_rectangle);
            binding.getRoot().setOnClickListener(
                    new ItemClickListener(
                            this,
                            item,
                            0
                    )
            );
        }
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public final boolean isViewFromObject(final View view, final Object object) {
        return view == object;
    }

    public interface BannerListener {

    }

}
