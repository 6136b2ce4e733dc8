/*
 * ViewPager adapter that makes a banner strip look endless. getCount reports Integer.MAX_VALUE,
 * and each page shows items[position % size], so pages cycle through the list. Each page is a
 * freshly inflated menu_fc_banner view. It is added to the container, returned as its own key
 * object, and removed again in destroyItem.
 */
package app.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;

import com.twicejapan.sp.R;

import app.databinding.ImageHeaderBinding;
import jp.co.jalmevel.emtgapp.utils.ImageLoader;
import app.home.ItemClickListener;
import app.model.MenuEntries;

import java.util.ArrayList;

public final class MenuBannerAdapter extends PagerAdapter
{
	public BannerListener listener;

	@Override
	public final int getCount()
	{
		return Integer.MAX_VALUE;
	}

	@Override
	public final boolean isViewFromObject(View view, Object object)
	{
		// Holds because instantiateItem returns the root view itself as the page's key.
		return view == object;
	}

	@Override
	public final void destroyItem(ViewGroup container, Object object)
	{
		container.removeView((View)object);
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position)
	{
		ImageHeaderBinding binding = (ImageHeaderBinding)ViewDataBinding.inflateInternal(LayoutInflater.from(container.getContext()), R.layout.menu_fc_banner, container, false, null);

		// With no items the page is left blank and gets no click listener. This also keeps the
		// modulo below from dividing by zero.
		if(items.size() != 0)
		{
			// Example: with 3 items, position 7 shows item 7 % 3 = 1.
			MenuEntries.NamedMenuEntry entry = (MenuEntries.NamedMenuEntry)items.get(position % items.size());	// 循環させるためのトリック

			ImageLoader.loadImage(binding.image, (String)entry.imageUrl, R.drawable.empty_dummy_thumbnail_image_rectangle);
			// The listener gets this adapter, the tapped entry and action code 1.
			binding.getRoot().setOnClickListener(new ItemClickListener(this, entry, 1));
		}

		container.addView(binding.getRoot());

		return binding.getRoot();
	}

	@Override
	public final void finishUpdate()
	{
	}

	public MenuBannerAdapter(BannerListener listener)
	{
		this.listener = listener;
	}

	public interface BannerListener
	{
	}

	/**
	 * Raw list. instantiateItem casts each element to NamedMenuEntry, so any other element type
	 * throws ClassCastException.
	 */
	public ArrayList items = new ArrayList();
}
