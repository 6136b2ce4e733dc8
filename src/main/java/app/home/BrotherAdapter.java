/*
 * Feeds the brother pager with news-style cards and makes it behave as endless by cycling through
 * the items list. Each card shows the item's thumbnail, a new flag, its category, its title and a
 * yyyy.MM.dd date. A click hands the item to a HomeClickListener of kind 0, which reaches
 * HomeFragment.openLink through this adapter's listener field. The listener must therefore be a
 * HomeFragment, because that handler casts it.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;

import app.databinding.NewsCardItemBinding;

import com.twicejapan.sp.R;

import java.util.ArrayList;

import app.util.DateFormatter;

import jp.co.jalmevel.emtgapp.utils.ImageLoader;

import model.TopContent;

public final class BrotherAdapter extends PagerAdapter {

    public ArrayList items = new ArrayList();
    public BrotherListener listener;

    public BrotherAdapter(final BrotherListener listener) {
        this.listener = listener;
    }

    @Override
    public final void destroyItem(final ViewGroup container, final Object object) {
        container.removeView((View) object);
    }

    @Override
    public final int getCount() {
        // Integer.MAX_VALUE gives an effectively endless pager. An empty list gives 0 pages, so
        // instantiateItem never indexes into it.
        return this.items.size() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public final void finishUpdate() {
    }

    @Override
    public final Object instantiateItem(final ViewGroup container, final int position) {
        final NewsCardItemBinding binding
                = (NewsCardItemBinding) ViewDataBinding.inflateInternal(LayoutInflater.from(container.getContext()),
                        R.layout.home_brother_item, container, false, null);
        if (this.items.size() != 0) {
            // The modulo maps any pager position onto the list: with 4 items, position 10 shows
            // item 10 % 4 = 2.
            final TopContent.Section.Item item = ((TopContent.Section.Item)(this.items.get(position % this.items.size())));
            ImageLoader.loadImage(binding.thumbnail, item.imageUrl, R.drawable.empty_dummy_thumbnail_image_rectangle);
            // GONE rather than INVISIBLE, so a card that is not new keeps no empty space for the
            // flag.
            binding.newFlagView.setVisibility(item.isNew ? View.VISIBLE : View.GONE);
            binding.textCategory.setText(item.category);
            binding.textTitle.setText(item.title);
            binding.textDate.setText(DateFormatter.format(item.date, "yyyy.MM.dd"));
            // Twice the card's elevation puts the new-arrival layout above the card along the z
            // axis, so it draws over the card.
            binding.newArriveLayout.setElevation(binding.cardView.getElevation() * 2.0f);
            binding.getRoot().setOnClickListener(
                    new HomeClickListener(this, item, 0)
            );
        }
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public final boolean isViewFromObject(final View view, final Object object) {
        return view == object;
    }

    public interface BrotherListener {

    }

}
