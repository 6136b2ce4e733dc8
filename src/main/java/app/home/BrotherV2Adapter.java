/*
 * Builds the article cards for the second brother pager from the home_brother_item_v2 layout. The
 * fields and the endless, modulo-based paging match the first brother pager. Clicks go to a
 * ContentClickListener of kind 0, which casts this adapter's listener to HomeFragment and opens
 * the item's link with its title. The host fills items and keeps the adapter attached to
 * brotherV2Pager.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;

import app.databinding.ArticleCardItemBinding;

import com.twicejapan.sp.R;

import java.util.ArrayList;

import app.util.DateFormatter;

import jp.co.jalmevel.emtgapp.utils.ImageLoader;

import model.TopContent;

public final class BrotherV2Adapter extends PagerAdapter {

    public ArrayList items = new ArrayList();
    public BrotherV2Listener listener;

    public BrotherV2Adapter(final BrotherV2Listener listener) {
        this.listener = listener;
    }

    @Override
    public final void destroyItem(final ViewGroup container, final Object object) {
        container.removeView((View) object);
    }

    @Override
    public final int getCount() {
        // An empty list reports no pages. Otherwise Integer.MAX_VALUE stands in for an unbounded
        // count, so the user can keep swiping either way.
        return this.items.size() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public final void finishUpdate() {
    }

    @Override
    public final Object instantiateItem(final ViewGroup container, final int position) {
        final ArticleCardItemBinding binding
                = (ArticleCardItemBinding) ViewDataBinding.inflateInternal(LayoutInflater.from(container.getContext()),
                        R.layout.home_brother_item_v2, container, false, null);
        if (this.items.size() != 0) {
            // Any position picks an item by remainder: with 5 items, position 12 shows item 12 % 5
            // = 2.
            final TopContent.Section.Item item = ((TopContent.Section.Item)(this.items.get(position % this.items.size())));
            ImageLoader.loadImage(binding.thumbnail, item.imageUrl, R.drawable.empty_dummy_thumbnail_image_rectangle);
            // A card that is not new hides the flag entirely (GONE), so no space is left for it.
            binding.newFlagView.setVisibility(item.isNew ? View.VISIBLE : View.GONE);
            binding.textCategory.setText(item.category);
            binding.textTitle.setText(item.title);
            binding.textDate.setText(DateFormatter.format(item.date, "yyyy.MM.dd"));
            // Doubling the card's elevation keeps the new-arrival layout drawn over the card.
            binding.newArriveLayout.setElevation(binding.cardView.getElevation() * 2.0f);
            binding.getRoot().setOnClickListener(
                    new ContentClickListener(this, item, 0)
            );
        }
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public final boolean isViewFromObject(final View view, final Object object) {
        return view == object;
    }

    public interface BrotherV2Listener {

    }

}
