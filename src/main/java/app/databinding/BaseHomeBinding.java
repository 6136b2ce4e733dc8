/*
 * Abstract binding base for a home layout built of matching main and sub parts. Each part has a
 * banner pager with its layout and previous/next buttons, plus a menu list, alongside a header
 * button and paired icons and link buttons. The subclass hands the views in, and they are kept as
 * final references that are never observed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public abstract class BaseHomeBinding extends ViewDataBinding {
    /**
     * All four banner buttons share one type, so the compiler cannot catch two swapped constructor
     * arguments; keep parameter and field order identical.
     */
    public final RelativeLayout mainBannerNextButton;
    public final RelativeLayout subBannerNextButton;
    public final RelativeLayout mainBannerPrevButton;
    public final RelativeLayout subBannerPrevButton;
    public final CustomTextView headerButton;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final CustomTextView firstLinkButton;
    public final CustomTextView secondLinkButton;
    public final RelativeLayout mainBannerLayout;
    public final RelativeLayout subBannerLayout;
    /**
     * Each pager pairs with the layout and buttons that share its prefix.
     */
    public final ViewPager mainBannerPager;
    public final ViewPager subBannerPager;
    public final RecyclerView mainMenuList;
    public final RecyclerView subMenuList;

    public BaseHomeBinding(Object bindingComponent, View root, RelativeLayout mainBannerNextButton,
            RelativeLayout subBannerNextButton, RelativeLayout mainBannerPrevButton,
            RelativeLayout subBannerPrevButton, CustomTextView headerButton, ImageView firstIcon,
            ImageView secondIcon, CustomTextView firstLinkButton, CustomTextView secondLinkButton,
            RelativeLayout mainBannerLayout, RelativeLayout subBannerLayout, ViewPager mainBannerPager,
            ViewPager subBannerPager, RecyclerView mainMenuList, RecyclerView subMenuList) {
        // Zero observable fields: these views are assigned once and never tracked for changes.
        super(bindingComponent, root, 0);
        this.mainBannerNextButton = mainBannerNextButton;
        this.subBannerNextButton = subBannerNextButton;
        this.mainBannerPrevButton = mainBannerPrevButton;
        this.subBannerPrevButton = subBannerPrevButton;
        this.headerButton = headerButton;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.firstLinkButton = firstLinkButton;
        this.secondLinkButton = secondLinkButton;
        this.mainBannerLayout = mainBannerLayout;
        this.subBannerLayout = subBannerLayout;
        this.mainBannerPager = mainBannerPager;
        this.subBannerPager = subBannerPager;
        this.mainMenuList = mainMenuList;
        this.subMenuList = subMenuList;
    }
}
