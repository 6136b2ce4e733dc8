/*
 * Maps Android layout resource ids and view tags to data-binding classes for 95 layouts.
 * getDataBinder turns a layout id into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. It
 * then checks the root view's tag against the one string that layout accepts and constructs the
 * binding class fixed for it. getLayoutId runs the other way, from a tag string to a layout
 * resource id through InnerLayoutIdLookup, and convertBrIdToString turns a variable id into its
 * name through InnerBrLookup. All three tables are static, filled once when their class is first
 * initialized, and must stay in step with the switch cases.
 */
package jp.co.jalmevel.emtgapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.twicejapan.sp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.ActivityMainBinding;
import app.databinding.ArticleItemBinding;
import app.databinding.BlogContentHeaderLayoutBinding;
import app.databinding.BlogContentLayoutBinding;
import app.databinding.BlogHeaderLayoutBinding;
import app.databinding.BlogHeaderSortCategoryListItemBinding;
import app.databinding.BlogHeaderSortCategoryListLayoutBinding;
import app.databinding.BottomTabBinding;
import app.databinding.DummyContentLayoutBinding;
import app.databinding.EmptyFrameBinding;
import app.databinding.EventHeaderBinding;
import app.databinding.EventItemBinding;
import app.databinding.FragmentEmtgWebViewBinding;
import app.databinding.FragmentHomeBinding;
import app.databinding.FragmentModalTicketWebViewBinding;
import app.databinding.FragmentMovieFullScreenBinding;
import app.databinding.FragmentMyPageBinding;
import app.databinding.FragmentNfTubeBinding;
import app.databinding.FragmentNfTubeWebBinding;
import app.databinding.FragmentQrLayoutBinding;
import app.databinding.FragmentRecyclerBaseLayoutBinding;
import app.databinding.FragmentSplashBinding;
import app.databinding.FrameLayoutBindingImpl;
import app.databinding.HomeBinding;
import app.databinding.HomeBrotherItemV2Binding;
import app.databinding.HomeDummyVerticalContentLayoutBinding;
import app.databinding.HomeFragmentBinding;
import app.databinding.HomeHeaderLayoutBinding;
import app.databinding.HomeItemBinding;
import app.databinding.HomeMediumBannerContentLayoutBinding;
import app.databinding.HomeMovieContentLayoutBinding;
import app.databinding.HomeNextLiveBannerContentLayoutBinding;
import app.databinding.HomeSampleContentLayoutBinding;
import app.databinding.HomeVerticalContentLayoutBinding;
import app.databinding.IconTitleBindingImpl;
import app.databinding.ImageItemBinding;
import app.databinding.ImageThumbnailBindingImpl;
import app.databinding.ListFilterHeaderBindingImpl;
import app.databinding.MainWebBinding;
import app.databinding.MenuHeaderItemBindingImpl;
import app.databinding.MenuListBinding;
import app.databinding.MenuListDividerLayoutBinding;
import app.databinding.MenuListDividerRightLayoutBinding;
import app.databinding.MenuListItemBindingImpl;
import app.databinding.MenuListLinkItemLeftLayoutBinding;
import app.databinding.MenuListLinkItemMiddleLayoutBinding;
import app.databinding.MenuListLinkItemRightLayoutBinding;
import app.databinding.MenuListMemberItemLeftLayoutBinding;
import app.databinding.MenuListMemberItemRightLayoutBinding;
import app.databinding.MenuListMemberItemViewBinding;
import app.databinding.MenuListOtherItemLeftLayoutBinding;
import app.databinding.MenuListOtherItemMiddleLayoutBinding;
import app.databinding.MenuListOtherItemRightLayoutBinding;
import app.databinding.MenuMainBinding;
import app.databinding.MenuListItemBinding;
import app.databinding.MenuMainItemLeftLayoutBinding;
import app.databinding.MenuOfficialListBinding;
import app.databinding.MovieWebViewBinding;
import app.databinding.NewsCardItemBindingImpl;
import app.databinding.NoticeLayoutBindingImpl;
import app.databinding.OfficialMenuBinding;
import app.databinding.PhotoContentDetailLayoutBinding;
import app.databinding.PhotoContentPrimaryLayoutBinding;
import app.databinding.PhotoContentSecondaryLayoutBinding;
import app.databinding.PhotoDetailBinding;
import app.databinding.PhotoDetailFullscreenContentBinding;
import app.databinding.PhotoDetailFullscreenLayoutBinding;
import app.databinding.PhotoDetailNormalContentLayoutBinding;
import app.databinding.PhotoDetailVerticalContentLayoutBinding;
import app.databinding.PhotoThumbnailLayoutBinding;
import app.databinding.PlaceholderBinding;
import app.databinding.RecyclerViewCellNewsBinding;
import app.databinding.RegionItemBinding;
import app.databinding.RelativeRootBinding;
import app.databinding.ScheduleCalendarBinding;
import app.databinding.ScheduleCategoryDropdownItemBinding;
import app.databinding.ScheduleCategoryItemBinding;
import app.databinding.ScheduleItemBinding;
import app.databinding.SubContentsBinding;
import app.databinding.SwipeWebViewBinding;
import app.databinding.ThumbnailImageBindingImpl;
import app.databinding.ThumbnailOverlayBinding;
import app.databinding.TopCropImageBindingImpl;
import app.databinding.VideoContentLayoutBinding;
import app.databinding.VideoItemBinding;
import app.databinding.VideoPlayerLayoutBindingImpl;
import app.databinding.VideosContentLayoutBinding;
import app.databinding.ViewCircleProgressBinding;
import app.databinding.ViewCustomButtonBinding;
import app.databinding.ViewMovieFragmentToolBarBinding;
import app.databinding.ViewWebFragmentToolBarBinding;
import app.databinding.WebViewBinding;
import app.databinding.WebViewFragmentBinding;
import app.databinding.WideOverLayerBinding;
import app.databinding.WideOverlayBinding;

/**
 * Extends the data-binding library's abstract mapper. The class declares no instance fields and
 * every method is final, so all instances behave alike and share the static tables below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not one of these layouts", so no layout may be given 0. The values
   * run without gaps from 1 to 95 in the sorted order of the layout names. They are compared only
   * with each other and with the bound 50 in getDataBinder, so any other positive value would
   * serve as long as both switches and the lookup table agree on it.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYMOVIEFULLSCREEN = 2;

  private static final int LAYOUT_ACTIVITYPHOTODETAILFULLSCREEN = 3;

  private static final int LAYOUT_ACTIVITYSHOWPUSHNOTIFICATION = 4;

  private static final int LAYOUT_ACTIVITYTICKETMODAL = 5;

  private static final int LAYOUT_BANNERFCITEM = 6;

  private static final int LAYOUT_BLOGCONTENTHEADERLAYOUT = 7;

  private static final int LAYOUT_BLOGCONTENTLAYOUT = 8;

  private static final int LAYOUT_BLOGHEADERLAYOUT = 9;

  private static final int LAYOUT_BLOGHEADERSORTCATEGORYLISTITEM = 10;

  private static final int LAYOUT_BLOGHEADERSORTCATEGORYLISTLAYOUT = 11;

  private static final int LAYOUT_DUMMYCONTENTLAYOUT = 12;

  private static final int LAYOUT_EMTGBOTTOMBAR = 13;

  private static final int LAYOUT_FRAGMENTAR = 14;

  private static final int LAYOUT_FRAGMENTEMTGWEBVIEW = 15;

  private static final int LAYOUT_FRAGMENTHOME = 16;

  private static final int LAYOUT_FRAGMENTLOOPVIEWPAGE = 17;

  private static final int LAYOUT_FRAGMENTMAINCONTAINER = 18;

  private static final int LAYOUT_FRAGMENTMENU = 19;

  private static final int LAYOUT_FRAGMENTMENUBROTHER = 20;

  private static final int LAYOUT_FRAGMENTMENUOFFICIAL = 21;

  private static final int LAYOUT_FRAGMENTMODALTICKETWEBVIEW = 22;

  private static final int LAYOUT_FRAGMENTMOVIEFULLSCREEN = 23;

  private static final int LAYOUT_FRAGMENTMYPAGE = 24;

  private static final int LAYOUT_FRAGMENTNFTUBE = 25;

  private static final int LAYOUT_FRAGMENTNFTUBEWEB = 26;

  private static final int LAYOUT_FRAGMENTQRLAYOUT = 27;

  private static final int LAYOUT_FRAGMENTRECYCLERBASELAYOUT = 28;

  private static final int LAYOUT_FRAGMENTREDIRECTWEBVIEW = 29;

  private static final int LAYOUT_FRAGMENTSCHEDULE = 30;

  private static final int LAYOUT_FRAGMENTSPLASH = 31;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 32;

  private static final int LAYOUT_FRAGMENTWEBVIEWMUSIC = 33;

  private static final int LAYOUT_FRAGMENTWEBVIEWTIMELINE = 34;

  private static final int LAYOUT_HOMEBANNERITEM = 35;

  private static final int LAYOUT_HOMEBROTHERITEM = 36;

  private static final int LAYOUT_HOMEBROTHERITEMV2 = 37;

  private static final int LAYOUT_HOMEDUMMYVERTICALCONTENTLAYOUT = 38;

  private static final int LAYOUT_HOMEHEADERLAYOUT = 39;

  private static final int LAYOUT_HOMEMEDIUMBANNERCONTENTLAYOUT = 40;

  private static final int LAYOUT_HOMEMOVIECONTENTLAYOUT = 41;

  private static final int LAYOUT_HOMENEXTLIVEBANNERCONTENTLAYOUT = 42;

  private static final int LAYOUT_HOMESAMPLECONTENTLAYOUT = 43;

  private static final int LAYOUT_HOMESHOWICONCONTENTLAYOUT = 44;

  private static final int LAYOUT_HOMEVERTICALCONTENTLAYOUT = 45;

  private static final int LAYOUT_INVALIDITEM = 46;

  private static final int LAYOUT_ITEMLOCATION = 47;

  private static final int LAYOUT_LAYOUTHEADERBACK = 48;

  private static final int LAYOUT_MEDIACONTENTLAYOUT = 49;

  /**
   * Highest value that has its case in the first switch of getDataBinder. A case for a value of 50
   * or less must stay in that first switch, because the second switch runs only for values above
   * 50.
   */
  private static final int LAYOUT_MENUFCBANNER = 50;

  /**
   * First value whose case lives in the second switch. The first switch has no case for it, so
   * control falls out of that switch and passes the "above 50" test before reaching its case.
   */
  private static final int LAYOUT_MENUHEADERITEMLAYOUT = 51;

  private static final int LAYOUT_MENUHEADERITEMVIEW = 52;

  private static final int LAYOUT_MENULISTDIVIDERLAYOUT = 53;

  private static final int LAYOUT_MENULISTDIVIDERRIGHTLAYOUT = 54;

  private static final int LAYOUT_MENULISTLINKITEMLEFTLAYOUT = 55;

  private static final int LAYOUT_MENULISTLINKITEMMIDDLELAYOUT = 56;

  private static final int LAYOUT_MENULISTLINKITEMRIGHTLAYOUT = 57;

  private static final int LAYOUT_MENULISTMEMBERITEMLEFTLAYOUT = 58;

  private static final int LAYOUT_MENULISTMEMBERITEMRIGHTLAYOUT = 59;

  private static final int LAYOUT_MENULISTMEMBERITEMVIEW = 60;

  private static final int LAYOUT_MENULISTOTHERITEMLEFTLAYOUT = 61;

  private static final int LAYOUT_MENULISTOTHERITEMMIDDLELAYOUT = 62;

  private static final int LAYOUT_MENULISTOTHERITEMRIGHTLAYOUT = 63;

  private static final int LAYOUT_MENULISTSPACELAYOUT = 64;

  private static final int LAYOUT_MENUMAINITEMLEFTLAYOUT = 65;

  private static final int LAYOUT_MENUMAINITEMRIGHTLAYOUT = 66;

  private static final int LAYOUT_MENUMAINITEMVIEW = 67;

  private static final int LAYOUT_MENUOFFICIALITEMLEFTLAYOUT = 68;

  private static final int LAYOUT_MENUOFFICIALITEMRIGHTLAYOUT = 69;

  private static final int LAYOUT_MENUOFFICIALITEMVIEW = 70;

  private static final int LAYOUT_NEWSCONTENTLAYOUT = 71;

  private static final int LAYOUT_PHOTOCONTENTDETAILLAYOUT = 72;

  private static final int LAYOUT_PHOTOCONTENTPRIMARYLAYOUT = 73;

  private static final int LAYOUT_PHOTOCONTENTSECONDARYLAYOUT = 74;

  private static final int LAYOUT_PHOTODETAILFULLSCREENCONTENT = 75;

  private static final int LAYOUT_PHOTODETAILFULLSCREENLAYOUT = 76;

  private static final int LAYOUT_PHOTODETAILNORMALCONTENTLAYOUT = 77;

  private static final int LAYOUT_PHOTODETAILVERTICALCONTENTLAYOUT = 78;

  private static final int LAYOUT_PHOTOTHUMBNAILLAYOUT = 79;

  private static final int LAYOUT_RADIOCONTENTLAYOUT = 80;

  private static final int LAYOUT_RECYCLERVIEWCELLNEWS = 81;

  private static final int LAYOUT_RECYCLERVIEWCELLTICKETV2 = 82;

  private static final int LAYOUT_SCHEDULECATEGORYDROPDOWNITEM = 83;

  private static final int LAYOUT_SCHEDULECATEGORYITEM = 84;

  private static final int LAYOUT_SCHEDULEITEM = 85;

  private static final int LAYOUT_SCHEDULEITEMDIVIDER = 86;

  private static final int LAYOUT_SHOWSCONTENTLAYOUT = 87;

  private static final int LAYOUT_THUMBNAILLAYOUT = 88;

  private static final int LAYOUT_VIDEOCONTENTLAYOUT = 89;

  private static final int LAYOUT_VIDEOCONTENTLAYOUT2 = 90;

  private static final int LAYOUT_VIDEOSCONTENTLAYOUT = 91;

  private static final int LAYOUT_VIEWCIRCLEPROGRESS = 92;

  private static final int LAYOUT_VIEWCUSTOMBUTTON = 93;

  private static final int LAYOUT_VIEWMOVIEFRAGMENTTOOLBAR = 94;

  /**
   * Largest local number. The count of layouts, 95, is also the initial capacity passed to
   * INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_VIEWWEBFRAGMENTTOOLBAR = 95;

  /**
   * Maps an R.layout resource id to the local number above. SparseIntArray keeps its keys sorted
   * and finds them by binary search, so the order of the put calls below does not matter. The
   * capacity of 95 is only a starting size, and the array grows if more layouts are added. The
   * table is filled in the static block, so it is complete before any instance method can read it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(95);

  static {
    // Each put pairs one layout resource with its own constant. A layout left out here makes
    // getDataBinder return null for it even though a switch case exists. Putting the same key
    // twice keeps only the later value, since SparseIntArray.put replaces an existing key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_movie_full_screen, LAYOUT_ACTIVITYMOVIEFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_detail_fullscreen, LAYOUT_ACTIVITYPHOTODETAILFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_push_notification, LAYOUT_ACTIVITYSHOWPUSHNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ticket_modal, LAYOUT_ACTIVITYTICKETMODAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_fc_item, LAYOUT_BANNERFCITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.blog_content_header_layout, LAYOUT_BLOGCONTENTHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.blog_content_layout, LAYOUT_BLOGCONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.blog_header_layout, LAYOUT_BLOGHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.blog_header_sort_category_list_item, LAYOUT_BLOGHEADERSORTCATEGORYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.blog_header_sort_category_list_layout, LAYOUT_BLOGHEADERSORTCATEGORYLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dummy_content_layout, LAYOUT_DUMMYCONTENTLAYOUT);
    // Example: a view inflated from emtg_bottom_bar gives this key, the lookup yields 13, and the
    // first switch in getDataBinder builds a BottomTabBinding once the tag matches.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emtg_bottom_bar, LAYOUT_EMTGBOTTOMBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ar, LAYOUT_FRAGMENTAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_emtg_web_view, LAYOUT_FRAGMENTEMTGWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loop_view_page, LAYOUT_FRAGMENTLOOPVIEWPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_container, LAYOUT_FRAGMENTMAINCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu, LAYOUT_FRAGMENTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu_brother, LAYOUT_FRAGMENTMENUBROTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu_official, LAYOUT_FRAGMENTMENUOFFICIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_modal_ticket_web_view, LAYOUT_FRAGMENTMODALTICKETWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_movie_full_screen, LAYOUT_FRAGMENTMOVIEFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_page, LAYOUT_FRAGMENTMYPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nf_tube, LAYOUT_FRAGMENTNFTUBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nf_tube_web, LAYOUT_FRAGMENTNFTUBEWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qr_layout, LAYOUT_FRAGMENTQRLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recycler_base_layout, LAYOUT_FRAGMENTRECYCLERBASELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_redirect_web_view, LAYOUT_FRAGMENTREDIRECTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedule, LAYOUT_FRAGMENTSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_view_music, LAYOUT_FRAGMENTWEBVIEWMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_view_timeline, LAYOUT_FRAGMENTWEBVIEWTIMELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_banner_item, LAYOUT_HOMEBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_brother_item, LAYOUT_HOMEBROTHERITEM);
    // home_brother_item and home_brother_item_v2 are separate resources with separate numbers, 36
    // and 37, and their cases build unrelated classes (NewsCardItemBindingImpl and
    // HomeBrotherItemV2Binding).
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_brother_item_v2, LAYOUT_HOMEBROTHERITEMV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_dummy_vertical_content_layout, LAYOUT_HOMEDUMMYVERTICALCONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_header_layout, LAYOUT_HOMEHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_medium_banner_content_layout, LAYOUT_HOMEMEDIUMBANNERCONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_movie_content_layout, LAYOUT_HOMEMOVIECONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_next_live_banner_content_layout, LAYOUT_HOMENEXTLIVEBANNERCONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_sample_content_layout, LAYOUT_HOMESAMPLECONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_show_icon_content_layout, LAYOUT_HOMESHOWICONCONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_vertical_content_layout, LAYOUT_HOMEVERTICALCONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invalid_item, LAYOUT_INVALIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_location, LAYOUT_ITEMLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header_back, LAYOUT_LAYOUTHEADERBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_content_layout, LAYOUT_MEDIACONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_fc_banner, LAYOUT_MENUFCBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_header_item_layout, LAYOUT_MENUHEADERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_header_item_view, LAYOUT_MENUHEADERITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_list_divider_layout, LAYOUT_MENULISTDIVIDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_list_divider_right_layout, LAYOUT_MENULISTDIVIDERRIGHTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_list_link_item_left_layout, LAYOUT_MENULISTLINKITEMLEFTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_list_link_item_middle_layout, LAYOUT_MENULISTLINKITEMMIDDLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_list_link_item_right_layout, LAYOUT_MENULISTLINKITEMRIGHTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_list_member_item_left_layout, LAYOUT_MENULISTMEMBERITEMLEFTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_list_member_item_right_layout, LAYOUT_MENULISTMEMBERITEMRIGHTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_list_member_item_view, LAYOUT_MENULISTMEMBERITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_list_other_item_left_layout, LAYOUT_MENULISTOTHERITEMLEFTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_list_other_item_middle_layout, LAYOUT_MENULISTOTHERITEMMIDDLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_list_other_item_right_layout, LAYOUT_MENULISTOTHERITEMRIGHTLAYOUT);
    // menu_list_space_layout maps to 64, so its case sits in the second switch and builds an
    // EmptyFrameBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_list_space_layout, LAYOUT_MENULISTSPACELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_main_item_left_layout, LAYOUT_MENUMAINITEMLEFTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_main_item_right_layout, LAYOUT_MENUMAINITEMRIGHTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_main_item_view, LAYOUT_MENUMAINITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_official_item_left_layout, LAYOUT_MENUOFFICIALITEMLEFTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_official_item_right_layout, LAYOUT_MENUOFFICIALITEMRIGHTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_official_item_view, LAYOUT_MENUOFFICIALITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_content_layout, LAYOUT_NEWSCONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_content_detail_layout, LAYOUT_PHOTOCONTENTDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_content_primary_layout, LAYOUT_PHOTOCONTENTPRIMARYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_content_secondary_layout, LAYOUT_PHOTOCONTENTSECONDARYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_detail_fullscreen_content, LAYOUT_PHOTODETAILFULLSCREENCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_detail_fullscreen_layout, LAYOUT_PHOTODETAILFULLSCREENLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_detail_normal_content_layout, LAYOUT_PHOTODETAILNORMALCONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_detail_vertical_content_layout, LAYOUT_PHOTODETAILVERTICALCONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_thumbnail_layout, LAYOUT_PHOTOTHUMBNAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.radio_content_layout, LAYOUT_RADIOCONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_view_cell_news, LAYOUT_RECYCLERVIEWCELLNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_view_cell_ticket_v2, LAYOUT_RECYCLERVIEWCELLTICKETV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_category_dropdown_item, LAYOUT_SCHEDULECATEGORYDROPDOWNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_category_item, LAYOUT_SCHEDULECATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_item, LAYOUT_SCHEDULEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_item_divider, LAYOUT_SCHEDULEITEMDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shows_content_layout, LAYOUT_SHOWSCONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.thumbnail_layout, LAYOUT_THUMBNAILLAYOUT);
    // video_content_layout (89) and video_content_layout_2 (90) are distinct keys. Their cases
    // build VideoContentLayoutBinding and ListFilterHeaderBindingImpl respectively, so the shared
    // name prefix says nothing about the class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_content_layout, LAYOUT_VIDEOCONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_content_layout_2, LAYOUT_VIDEOCONTENTLAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.videos_content_layout, LAYOUT_VIDEOSCONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_circle_progress, LAYOUT_VIEWCIRCLEPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_custom_button, LAYOUT_VIEWCUSTOMBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_movie_fragment_tool_bar, LAYOUT_VIEWMOVIEFRAGMENTTOOLBAR);
    // Last of the 95 puts. The static block runs once, when the class is initialized, so later
    // lookups only read the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_web_fragment_tool_bar, LAYOUT_VIEWWEBFRAGMENTTOOLBAR);
  }

  /**
   * Builds the binding for one root view inflated from layoutId. The id is first mapped to a local
   * number, and 0 means the layout is not listed, so the method returns null without touching the
   * view. For a listed layout the tag must be present and equal its expected string, or an
   * exception is thrown, so a listed layout never yields null. Example: an id that maps to 85
   * matches no case in the first switch, passes the "above 50" test, and reaches the schedule_item
   * case in the second.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a layout id that was never put. Since no constant is 0,
    // that value marks an unlisted layout for the test below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only listed layouts pass this test. For any other id the view is never read, so even a null
    // view with an unlisted id goes straight to the final null return.
    if(localizedLayoutId > 0) {
      // The tag is read once and compared as an Object in every case. A tag that is not a String
      // never equals a case's literal and ends in that case's IllegalArgumentException.
      final Object tag = view.getTag();
      // A missing tag throws a plain RuntimeException here, before either switch runs. A wrong tag
      // instead reaches a case and throws IllegalArgumentException, so the exception type
      // separates a missing tag from a mismatched one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, the layout's resource name wrapped as
      // "layout/<name>_0". Any other tag throws IllegalArgumentException naming the layout and the
      // tag received. The binding class built for each layout is fixed here, and many class names
      // differ from the layout name (schedule_item gives ArticleItemBinding). Code that casts
      // the result must use the class listed in that layout's case.
      switch(localizedLayoutId) {
        // Every case label is a compile-time constant, so the switch dispatches directly on the
        // local number. Each case body returns or throws, so no case falls through into the next,
        // and reordering cases does not change behavior.
        case  LAYOUT_ACTIVITYMAIN: {
          // The literal sits on the left of equals. The check above already rules out a null tag,
          // and a tag of any other type simply compares false.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(component, view);
          }
          // Throwing here, rather than breaking out, keeps a listed layout from ever reaching the
          // final null return. The message joins the tag through string concatenation, which
          // prints its toString() form.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOVIEFULLSCREEN: {
          if ("layout/activity_movie_full_screen_0".equals(tag)) {
            // WideOverLayerBinding differs only in letter case from WideOverlayBinding, which the
            // activity_show_push_notification case builds. They are two separate imported classes
            // and belong to different layouts.
            return new WideOverLayerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_movie_full_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTODETAILFULLSCREEN: {
          if ("layout/activity_photo_detail_fullscreen_0".equals(tag)) {
            return new PhotoDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_detail_fullscreen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOWPUSHNOTIFICATION: {
          if ("layout/activity_show_push_notification_0".equals(tag)) {
            return new WideOverlayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_push_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTICKETMODAL: {
          if ("layout/activity_ticket_modal_0".equals(tag)) {
            // This case and several others construct a class whose name ends in Impl, not a type
            // named after the layout. A caller that casts the result needs this exact class or one
            // of its supertypes.
            return new FrameLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ticket_modal is invalid. Received: " + tag);
        }
        case  LAYOUT_BANNERFCITEM: {
          if ("layout/banner_fc_item_0".equals(tag)) {
            return new TopCropImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_fc_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BLOGCONTENTHEADERLAYOUT: {
          if ("layout/blog_content_header_layout_0".equals(tag)) {
            return new BlogContentHeaderLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for blog_content_header_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BLOGCONTENTLAYOUT: {
          if ("layout/blog_content_layout_0".equals(tag)) {
            return new BlogContentLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for blog_content_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BLOGHEADERLAYOUT: {
          if ("layout/blog_header_layout_0".equals(tag)) {
            return new BlogHeaderLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for blog_header_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BLOGHEADERSORTCATEGORYLISTITEM: {
          if ("layout/blog_header_sort_category_list_item_0".equals(tag)) {
            return new BlogHeaderSortCategoryListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for blog_header_sort_category_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BLOGHEADERSORTCATEGORYLISTLAYOUT: {
          if ("layout/blog_header_sort_category_list_layout_0".equals(tag)) {
            return new BlogHeaderSortCategoryListLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for blog_header_sort_category_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DUMMYCONTENTLAYOUT: {
          if ("layout/dummy_content_layout_0".equals(tag)) {
            return new DummyContentLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dummy_content_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_EMTGBOTTOMBAR: {
          if ("layout/emtg_bottom_bar_0".equals(tag)) {
            return new BottomTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for emtg_bottom_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAR: {
          if ("layout/fragment_ar_0".equals(tag)) {
            // fragment_ar builds a WebViewFragmentBinding. Other web-view layouts below build
            // MovieWebViewBinding, SwipeWebViewBinding and WebViewBinding, and each name must stay
            // with its own layout.
            return new WebViewFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMTGWEBVIEW: {
          if ("layout/fragment_emtg_web_view_0".equals(tag)) {
            return new FragmentEmtgWebViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_emtg_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOOPVIEWPAGE: {
          if ("layout/fragment_loop_view_page_0".equals(tag)) {
            // fragment_loop_view_page builds a HomeFragmentBinding, while fragment_home builds a
            // FragmentHomeBinding. These two similarly named classes belong to different layouts.
            return new HomeFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loop_view_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINCONTAINER: {
          if ("layout/fragment_main_container_0".equals(tag)) {
            return new SubContentsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_container is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENU: {
          if ("layout/fragment_menu_0".equals(tag)) {
            return new MenuListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENUBROTHER: {
          if ("layout/fragment_menu_brother_0".equals(tag)) {
            // fragment_menu_brother builds a HomeBinding, while fragment_menu builds a
            // MenuListBinding. Neither class name follows its layout name.
            return new HomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu_brother is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENUOFFICIAL: {
          if ("layout/fragment_menu_official_0".equals(tag)) {
            // fragment_menu_official maps to 21 and builds a NoticeLayoutBindingImpl, one of the
            // Impl classes constructed directly.
            return new NoticeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu_official is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMODALTICKETWEBVIEW: {
          if ("layout/fragment_modal_ticket_web_view_0".equals(tag)) {
            return new FragmentModalTicketWebViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_modal_ticket_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOVIEFULLSCREEN: {
          if ("layout/fragment_movie_full_screen_0".equals(tag)) {
            return new FragmentMovieFullScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_movie_full_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYPAGE: {
          if ("layout/fragment_my_page_0".equals(tag)) {
            return new FragmentMyPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNFTUBE: {
          if ("layout/fragment_nf_tube_0".equals(tag)) {
            return new FragmentNfTubeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nf_tube is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNFTUBEWEB: {
          if ("layout/fragment_nf_tube_web_0".equals(tag)) {
            return new FragmentNfTubeWebBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nf_tube_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQRLAYOUT: {
          if ("layout/fragment_qr_layout_0".equals(tag)) {
            return new FragmentQrLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qr_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECYCLERBASELAYOUT: {
          if ("layout/fragment_recycler_base_layout_0".equals(tag)) {
            return new FragmentRecyclerBaseLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recycler_base_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREDIRECTWEBVIEW: {
          if ("layout/fragment_redirect_web_view_0".equals(tag)) {
            return new MainWebBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_redirect_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHEDULE: {
          if ("layout/fragment_schedule_0".equals(tag)) {
            return new ScheduleCalendarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPLASH: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new FragmentSplashBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        // The three web-view fragments map to 32, 33 and 34, and they build MovieWebViewBinding,
        // SwipeWebViewBinding and WebViewBinding in that order. A change to one of these cases
        // leaves the other two untouched.
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_web_view_0".equals(tag)) {
            return new MovieWebViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEWMUSIC: {
          if ("layout/fragment_web_view_music_0".equals(tag)) {
            return new SwipeWebViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_view_music is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEWTIMELINE: {
          if ("layout/fragment_web_view_timeline_0".equals(tag)) {
            return new WebViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_view_timeline is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBANNERITEM: {
          if ("layout/home_banner_item_0".equals(tag)) {
            return new ThumbnailImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_banner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBROTHERITEM: {
          if ("layout/home_brother_item_0".equals(tag)) {
            return new NewsCardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_brother_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBROTHERITEMV2: {
          if ("layout/home_brother_item_v2_0".equals(tag)) {
            return new HomeBrotherItemV2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_brother_item_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEDUMMYVERTICALCONTENTLAYOUT: {
          if ("layout/home_dummy_vertical_content_layout_0".equals(tag)) {
            return new HomeDummyVerticalContentLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_dummy_vertical_content_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEHEADERLAYOUT: {
          if ("layout/home_header_layout_0".equals(tag)) {
            return new HomeHeaderLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_header_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEMEDIUMBANNERCONTENTLAYOUT: {
          if ("layout/home_medium_banner_content_layout_0".equals(tag)) {
            return new HomeMediumBannerContentLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_medium_banner_content_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEMOVIECONTENTLAYOUT: {
          if ("layout/home_movie_content_layout_0".equals(tag)) {
            return new HomeMovieContentLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_movie_content_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMENEXTLIVEBANNERCONTENTLAYOUT: {
          if ("layout/home_next_live_banner_content_layout_0".equals(tag)) {
            return new HomeNextLiveBannerContentLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_next_live_banner_content_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMESAMPLECONTENTLAYOUT: {
          if ("layout/home_sample_content_layout_0".equals(tag)) {
            return new HomeSampleContentLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_sample_content_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMESHOWICONCONTENTLAYOUT: {
          if ("layout/home_show_icon_content_layout_0".equals(tag)) {
            // home_show_icon_content_layout builds a HomeItemBinding, the only case here that uses
            // that class.
            return new HomeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_show_icon_content_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEVERTICALCONTENTLAYOUT: {
          if ("layout/home_vertical_content_layout_0".equals(tag)) {
            return new HomeVerticalContentLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_vertical_content_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_INVALIDITEM: {
          if ("layout/invalid_item_0".equals(tag)) {
            // invalid_item is an ordinary listed layout, number 46. With the right tag it gets an
            // ImageItemBinding, and with a wrong tag it throws like every other case.
            return new ImageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for invalid_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOCATION: {
          if ("layout/item_location_0".equals(tag)) {
            return new RegionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_location is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHEADERBACK: {
          if ("layout/layout_header_back_0".equals(tag)) {
            return new RelativeRootBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_header_back is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIACONTENTLAYOUT: {
          if ("layout/media_content_layout_0".equals(tag)) {
            return new EventHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for media_content_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUFCBANNER: {
          if ("layout/menu_fc_banner_0".equals(tag)) {
            return new ImageThumbnailBindingImpl(component, view);
          }
          // Last case of the first switch. A value from 51 up matches none of the cases above,
          // leaves the switch without returning, and goes on to the range test below.
          throw new IllegalArgumentException("The tag for menu_fc_banner is invalid. Received: " + tag);
        }
      }
      // Layouts numbered above 50 are handled in a second block
      if(localizedLayoutId > 50) {
        // Each case here also returns or throws. The guard admits only values above 50, so a case
        // added to this block for a smaller value could never run.
        switch(localizedLayoutId) {
          case  LAYOUT_MENUHEADERITEMLAYOUT: {
            if ("layout/menu_header_item_layout_0".equals(tag)) {
              return new MenuHeaderItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for menu_header_item_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_MENUHEADERITEMVIEW: {
            if ("layout/menu_header_item_view_0".equals(tag)) {
              return new IconTitleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for menu_header_item_view is invalid. Received: " + tag);
          }
          case  LAYOUT_MENULISTDIVIDERLAYOUT: {
            if ("layout/menu_list_divider_layout_0".equals(tag)) {
              return new MenuListDividerLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for menu_list_divider_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_MENULISTDIVIDERRIGHTLAYOUT: {
            if ("layout/menu_list_divider_right_layout_0".equals(tag)) {
              return new MenuListDividerRightLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for menu_list_divider_right_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_MENULISTLINKITEMLEFTLAYOUT: {
            if ("layout/menu_list_link_item_left_layout_0".equals(tag)) {
              return new MenuListLinkItemLeftLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for menu_list_link_item_left_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_MENULISTLINKITEMMIDDLELAYOUT: {
            if ("layout/menu_list_link_item_middle_layout_0".equals(tag)) {
              return new MenuListLinkItemMiddleLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for menu_list_link_item_middle_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_MENULISTLINKITEMRIGHTLAYOUT: {
            if ("layout/menu_list_link_item_right_layout_0".equals(tag)) {
              return new MenuListLinkItemRightLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for menu_list_link_item_right_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_MENULISTMEMBERITEMLEFTLAYOUT: {
            if ("layout/menu_list_member_item_left_layout_0".equals(tag)) {
              return new MenuListMemberItemLeftLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for menu_list_member_item_left_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_MENULISTMEMBERITEMRIGHTLAYOUT: {
            if ("layout/menu_list_member_item_right_layout_0".equals(tag)) {
              return new MenuListMemberItemRightLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for menu_list_member_item_right_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_MENULISTMEMBERITEMVIEW: {
            if ("layout/menu_list_member_item_view_0".equals(tag)) {
              return new MenuListMemberItemViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for menu_list_member_item_view is invalid. Received: " + tag);
          }
          case  LAYOUT_MENULISTOTHERITEMLEFTLAYOUT: {
            if ("layout/menu_list_other_item_left_layout_0".equals(tag)) {
              return new MenuListOtherItemLeftLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for menu_list_other_item_left_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_MENULISTOTHERITEMMIDDLELAYOUT: {
            if ("layout/menu_list_other_item_middle_layout_0".equals(tag)) {
              return new MenuListOtherItemMiddleLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for menu_list_other_item_middle_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_MENULISTOTHERITEMRIGHTLAYOUT: {
            if ("layout/menu_list_other_item_right_layout_0".equals(tag)) {
              return new MenuListOtherItemRightLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for menu_list_other_item_right_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_MENULISTSPACELAYOUT: {
            if ("layout/menu_list_space_layout_0".equals(tag)) {
              // menu_list_space_layout builds an EmptyFrameBinding, reached through the second
              // switch because its number is 64.
              return new EmptyFrameBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for menu_list_space_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_MENUMAINITEMLEFTLAYOUT: {
            if ("layout/menu_main_item_left_layout_0".equals(tag)) {
              return new MenuMainItemLeftLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for menu_main_item_left_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_MENUMAINITEMRIGHTLAYOUT: {
            if ("layout/menu_main_item_right_layout_0".equals(tag)) {
              // menu_main_item_right_layout builds a MenuMainBinding, while its left counterpart
              // builds MenuMainItemLeftLayoutBinding. The left and right layouts do not share a
              // class.
              return new MenuMainBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for menu_main_item_right_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_MENUMAINITEMVIEW: {
            if ("layout/menu_main_item_view_0".equals(tag)) {
              // menu_main_item_view builds MenuListItemBinding, while menu_official_item_view
              // below builds MenuListItemBindingImpl. These are two distinct imported classes, and
              // their names differ only by the Impl suffix.
              return new MenuListItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for menu_main_item_view is invalid. Received: " + tag);
          }
          case  LAYOUT_MENUOFFICIALITEMLEFTLAYOUT: {
            if ("layout/menu_official_item_left_layout_0".equals(tag)) {
              // Both official-menu sides build differently named classes: OfficialMenuBinding here
              // for the left layout, and MenuOfficialListBinding for the right.
              return new OfficialMenuBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for menu_official_item_left_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_MENUOFFICIALITEMRIGHTLAYOUT: {
            if ("layout/menu_official_item_right_layout_0".equals(tag)) {
              return new MenuOfficialListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for menu_official_item_right_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_MENUOFFICIALITEMVIEW: {
            if ("layout/menu_official_item_view_0".equals(tag)) {
              return new MenuListItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for menu_official_item_view is invalid. Received: " + tag);
          }
          case  LAYOUT_NEWSCONTENTLAYOUT: {
            if ("layout/news_content_layout_0".equals(tag)) {
              // news_content_layout builds a VideoPlayerLayoutBindingImpl. The class name points
              // to a different kind of content than the layout name.
              return new VideoPlayerLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for news_content_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_PHOTOCONTENTDETAILLAYOUT: {
            if ("layout/photo_content_detail_layout_0".equals(tag)) {
              return new PhotoContentDetailLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for photo_content_detail_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_PHOTOCONTENTPRIMARYLAYOUT: {
            if ("layout/photo_content_primary_layout_0".equals(tag)) {
              return new PhotoContentPrimaryLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for photo_content_primary_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_PHOTOCONTENTSECONDARYLAYOUT: {
            if ("layout/photo_content_secondary_layout_0".equals(tag)) {
              return new PhotoContentSecondaryLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for photo_content_secondary_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_PHOTODETAILFULLSCREENCONTENT: {
            if ("layout/photo_detail_fullscreen_content_0".equals(tag)) {
              return new PhotoDetailFullscreenContentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for photo_detail_fullscreen_content is invalid. Received: " + tag);
          }
          case  LAYOUT_PHOTODETAILFULLSCREENLAYOUT: {
            if ("layout/photo_detail_fullscreen_layout_0".equals(tag)) {
              return new PhotoDetailFullscreenLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for photo_detail_fullscreen_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_PHOTODETAILNORMALCONTENTLAYOUT: {
            if ("layout/photo_detail_normal_content_layout_0".equals(tag)) {
              return new PhotoDetailNormalContentLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for photo_detail_normal_content_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_PHOTODETAILVERTICALCONTENTLAYOUT: {
            if ("layout/photo_detail_vertical_content_layout_0".equals(tag)) {
              return new PhotoDetailVerticalContentLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for photo_detail_vertical_content_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_PHOTOTHUMBNAILLAYOUT: {
            if ("layout/photo_thumbnail_layout_0".equals(tag)) {
              return new PhotoThumbnailLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for photo_thumbnail_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_RADIOCONTENTLAYOUT: {
            if ("layout/radio_content_layout_0".equals(tag)) {
              // radio_content_layout builds a VideoItemBinding. A cast to a radio-named binding
              // would not match this case.
              return new VideoItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for radio_content_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_RECYCLERVIEWCELLNEWS: {
            if ("layout/recycler_view_cell_news_0".equals(tag)) {
              return new RecyclerViewCellNewsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for recycler_view_cell_news is invalid. Received: " + tag);
          }
          case  LAYOUT_RECYCLERVIEWCELLTICKETV2: {
            if ("layout/recycler_view_cell_ticket_v2_0".equals(tag)) {
              // ScheduleItemBinding belongs to recycler_view_cell_ticket_v2, not to schedule_item.
              // Code that binds schedule_item must expect the class from the next case but one.
              return new ScheduleItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for recycler_view_cell_ticket_v2 is invalid. Received: " + tag);
          }
          case  LAYOUT_SCHEDULECATEGORYDROPDOWNITEM: {
            if ("layout/schedule_category_dropdown_item_0".equals(tag)) {
              return new ScheduleCategoryDropdownItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for schedule_category_dropdown_item is invalid. Received: " + tag);
          }
          case  LAYOUT_SCHEDULECATEGORYITEM: {
            if ("layout/schedule_category_item_0".equals(tag)) {
              return new ScheduleCategoryItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for schedule_category_item is invalid. Received: " + tag);
          }
          case  LAYOUT_SCHEDULEITEM: {
            if ("layout/schedule_item_0".equals(tag)) {
              return new ArticleItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for schedule_item is invalid. Received: " + tag);
          }
          case  LAYOUT_SCHEDULEITEMDIVIDER: {
            if ("layout/schedule_item_divider_0".equals(tag)) {
              // schedule_item_divider builds a PlaceholderBinding, number 86.
              return new PlaceholderBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for schedule_item_divider is invalid. Received: " + tag);
          }
          case  LAYOUT_SHOWSCONTENTLAYOUT: {
            if ("layout/shows_content_layout_0".equals(tag)) {
              // shows_content_layout builds an EventItemBinding, while media_content_layout in the
              // first switch builds an EventHeaderBinding.
              return new EventItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for shows_content_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_THUMBNAILLAYOUT: {
            if ("layout/thumbnail_layout_0".equals(tag)) {
              // thumbnail_layout builds a ThumbnailOverlayBinding. The class is unrelated to
              // photo_thumbnail_layout's PhotoThumbnailLayoutBinding.
              return new ThumbnailOverlayBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for thumbnail_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_VIDEOCONTENTLAYOUT: {
            if ("layout/video_content_layout_0".equals(tag)) {
              return new VideoContentLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for video_content_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_VIDEOCONTENTLAYOUT2: {
            if ("layout/video_content_layout_2_0".equals(tag)) {
              // The tag literal keeps the layout's own "_2" before the "_0" suffix, giving
              // "layout/video_content_layout_2_0". This case builds ListFilterHeaderBindingImpl,
              // unlike video_content_layout just above.
              return new ListFilterHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for video_content_layout_2 is invalid. Received: " + tag);
          }
          case  LAYOUT_VIDEOSCONTENTLAYOUT: {
            if ("layout/videos_content_layout_0".equals(tag)) {
              return new VideosContentLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for videos_content_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWCIRCLEPROGRESS: {
            if ("layout/view_circle_progress_0".equals(tag)) {
              return new ViewCircleProgressBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_circle_progress is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWCUSTOMBUTTON: {
            if ("layout/view_custom_button_0".equals(tag)) {
              return new ViewCustomButtonBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_custom_button is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWMOVIEFRAGMENTTOOLBAR: {
            if ("layout/view_movie_fragment_tool_bar_0".equals(tag)) {
              return new ViewMovieFragmentToolBarBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_movie_fragment_tool_bar is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWWEBFRAGMENTTOOLBAR: {
            if ("layout/view_web_fragment_tool_bar_0".equals(tag)) {
              // Highest local number, 95. Once both switches are done, the method can reach the
              // final return only if the lookup produced 0.
              return new ViewWebFragmentToolBarBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_web_fragment_tool_bar is invalid. Received: " + tag);
          }
        }
      }
    }
    // Reached only when layoutId is missing from INTERNAL_LAYOUT_ID_LOOKUP, because every listed
    // layout returns or throws above. Null tells the caller that this mapper has no binding for
    // that id.
    return null;
  }

  /**
   * Overload for a layout inflated into several root views. No path here constructs a binding:
   * after the checks below it returns null unless a missing tag makes it throw.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup. The same check keeps views[0] below
    // from going out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload, where 0 means an unlisted layout and skips the tag
    // check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read, and only to require that it exists. A null tag throws
      // the same RuntimeException message as the single-view overload, and the remaining views are
      // not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unlisted layouts and for listed ones whose first view carries a tag, so callers
    // get null in both cases.
    return null;
  }

  /**
   * Reverse of the tag check. A tag such as "layout/fragment_home_0" becomes the R.layout id of
   * fragment_home, not its local number 16. The result is 0 for a null tag or any string with no
   * entry, for example "layout/fragment_home" without the "_0" suffix.
   */
  @Override
  public final int getLayoutId(String tag) {
    // The early return for null avoids touching InnerLayoutIdLookup at all. That nested class
    // stays uninitialized until some call actually needs its map.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that class's static block, so the 95 tag
    // entries are built lazily on the first non-null call. The value is held as an Integer so that
    // a miss, which is null, can be told apart from a real id.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only on the non-null branch. Unboxing a miss directly would throw
    // NullPointerException, and the conditional turns it into 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup. Ids 0 to 18 are known: 18
   * gives "viewModel" and 0 gives "_all". Any other id, including a negative one, returns null
   * because SparseArray.get yields null for a missing key, and that null is passed back unchanged.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    // As in getLayoutId, the first read of InnerBrLookup.sKeys runs its static initializer, so the
    // 19 names are built only when some caller first asks for one.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call holding two more mappers: the androidx base-adapters mapper
   * first, then the mapper from the other library package. Both are newly constructed each time,
   * so callers may change the returned list without affecting later calls.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Initial capacity 2 matches the two mappers added below, so the list never grows while it is
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The name is fully qualified because that class has the same simple name,
    // DataBinderMapperImpl, as this one, and an import would clash.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Also fully qualified for the same name clash. It is added after the base-adapters mapper, so
    // it comes second in the list.
    result.add(new jp.soltara.tixpluslib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names of binding variables by numeric id: 19 entries, 0 to 18, with no gaps. As a static
   * nested class it is initialized only when sKeys is first read, not when the outer class loads.
   */
  public static final class InnerBrLookup {
    /**
     * SparseArray is keyed by a plain int, so the ids are not boxed. Capacity 19 equals the number
     * of entries below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      // Id 0 maps to "_all". The remaining names follow in plain string order, with uppercase
      // letters before lowercase.
      sKeys.put(0, "_all");
      sKeys.put(1, "blur");
      sKeys.put(2, "footer");
      sKeys.put(3, "fullscreen");
      sKeys.put(4, "gatePass");
      sKeys.put(5, "headerCell");
      // "mainCell" (6) and "maincell" (7) differ only in letter case and are separate ids. A
      // lookup returns exactly the spelling stored under that id.
      sKeys.put(6, "mainCell");
      sKeys.put(7, "maincell");
      sKeys.put(8, "navigationBar");
      sKeys.put(9, "newCollectionCell");
      sKeys.put(10, "qrCheck");
      sKeys.put(11, "smartTicketList");
      sKeys.put(12, "stampCheck");
      sKeys.put(13, "subCell");
      sKeys.put(14, "ticketCell");
      sKeys.put(15, "ticketPage");
      sKeys.put(16, "ticketSubCell");
      sKeys.put(17, "vaccineUnlock");
      // Highest id, 18. An id of 19 or above has no entry, so convertBrIdToString returns null for
      // it.
      sKeys.put(18, "viewModel");
    }
  }

  /**
   * Inverse of the tag strings checked in getDataBinder. Each key is the exact literal one case
   * compares against, and each value is the layout resource id that INTERNAL_LAYOUT_ID_LOOKUP maps
   * to a local number. Example: "layout/menu_list_space_layout_0" gives
   * R.layout.menu_list_space_layout, then 64, then an EmptyFrameBinding.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested 95 up to a table of 128 buckets, with a resize threshold of 96
     * at the default load factor of 0.75. All 95 entries therefore fit without a resize, and only
     * a 97th entry would trigger one.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(95);

    static {
      // Keys use the same "layout/<name>_0" form as the switch literals. A key spelled differently
      // here would make getLayoutId return 0 for a tag that getDataBinder accepts.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_movie_full_screen_0", R.layout.activity_movie_full_screen);
      sKeys.put("layout/activity_photo_detail_fullscreen_0", R.layout.activity_photo_detail_fullscreen);
      sKeys.put("layout/activity_show_push_notification_0", R.layout.activity_show_push_notification);
      sKeys.put("layout/activity_ticket_modal_0", R.layout.activity_ticket_modal);
      sKeys.put("layout/banner_fc_item_0", R.layout.banner_fc_item);
      sKeys.put("layout/blog_content_header_layout_0", R.layout.blog_content_header_layout);
      sKeys.put("layout/blog_content_layout_0", R.layout.blog_content_layout);
      sKeys.put("layout/blog_header_layout_0", R.layout.blog_header_layout);
      sKeys.put("layout/blog_header_sort_category_list_item_0", R.layout.blog_header_sort_category_list_item);
      sKeys.put("layout/blog_header_sort_category_list_layout_0", R.layout.blog_header_sort_category_list_layout);
      sKeys.put("layout/dummy_content_layout_0", R.layout.dummy_content_layout);
      sKeys.put("layout/emtg_bottom_bar_0", R.layout.emtg_bottom_bar);
      sKeys.put("layout/fragment_ar_0", R.layout.fragment_ar);
      sKeys.put("layout/fragment_emtg_web_view_0", R.layout.fragment_emtg_web_view);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_loop_view_page_0", R.layout.fragment_loop_view_page);
      sKeys.put("layout/fragment_main_container_0", R.layout.fragment_main_container);
      sKeys.put("layout/fragment_menu_0", R.layout.fragment_menu);
      sKeys.put("layout/fragment_menu_brother_0", R.layout.fragment_menu_brother);
      sKeys.put("layout/fragment_menu_official_0", R.layout.fragment_menu_official);
      sKeys.put("layout/fragment_modal_ticket_web_view_0", R.layout.fragment_modal_ticket_web_view);
      sKeys.put("layout/fragment_movie_full_screen_0", R.layout.fragment_movie_full_screen);
      sKeys.put("layout/fragment_my_page_0", R.layout.fragment_my_page);
      sKeys.put("layout/fragment_nf_tube_0", R.layout.fragment_nf_tube);
      sKeys.put("layout/fragment_nf_tube_web_0", R.layout.fragment_nf_tube_web);
      sKeys.put("layout/fragment_qr_layout_0", R.layout.fragment_qr_layout);
      sKeys.put("layout/fragment_recycler_base_layout_0", R.layout.fragment_recycler_base_layout);
      sKeys.put("layout/fragment_redirect_web_view_0", R.layout.fragment_redirect_web_view);
      sKeys.put("layout/fragment_schedule_0", R.layout.fragment_schedule);
      sKeys.put("layout/fragment_splash_0", R.layout.fragment_splash);
      sKeys.put("layout/fragment_web_view_0", R.layout.fragment_web_view);
      sKeys.put("layout/fragment_web_view_music_0", R.layout.fragment_web_view_music);
      sKeys.put("layout/fragment_web_view_timeline_0", R.layout.fragment_web_view_timeline);
      sKeys.put("layout/home_banner_item_0", R.layout.home_banner_item);
      sKeys.put("layout/home_brother_item_0", R.layout.home_brother_item);
      sKeys.put("layout/home_brother_item_v2_0", R.layout.home_brother_item_v2);
      sKeys.put("layout/home_dummy_vertical_content_layout_0", R.layout.home_dummy_vertical_content_layout);
      sKeys.put("layout/home_header_layout_0", R.layout.home_header_layout);
      sKeys.put("layout/home_medium_banner_content_layout_0", R.layout.home_medium_banner_content_layout);
      sKeys.put("layout/home_movie_content_layout_0", R.layout.home_movie_content_layout);
      sKeys.put("layout/home_next_live_banner_content_layout_0", R.layout.home_next_live_banner_content_layout);
      sKeys.put("layout/home_sample_content_layout_0", R.layout.home_sample_content_layout);
      sKeys.put("layout/home_show_icon_content_layout_0", R.layout.home_show_icon_content_layout);
      sKeys.put("layout/home_vertical_content_layout_0", R.layout.home_vertical_content_layout);
      sKeys.put("layout/invalid_item_0", R.layout.invalid_item);
      sKeys.put("layout/item_location_0", R.layout.item_location);
      sKeys.put("layout/layout_header_back_0", R.layout.layout_header_back);
      sKeys.put("layout/media_content_layout_0", R.layout.media_content_layout);
      sKeys.put("layout/menu_fc_banner_0", R.layout.menu_fc_banner);
      sKeys.put("layout/menu_header_item_layout_0", R.layout.menu_header_item_layout);
      sKeys.put("layout/menu_header_item_view_0", R.layout.menu_header_item_view);
      sKeys.put("layout/menu_list_divider_layout_0", R.layout.menu_list_divider_layout);
      sKeys.put("layout/menu_list_divider_right_layout_0", R.layout.menu_list_divider_right_layout);
      sKeys.put("layout/menu_list_link_item_left_layout_0", R.layout.menu_list_link_item_left_layout);
      sKeys.put("layout/menu_list_link_item_middle_layout_0", R.layout.menu_list_link_item_middle_layout);
      sKeys.put("layout/menu_list_link_item_right_layout_0", R.layout.menu_list_link_item_right_layout);
      sKeys.put("layout/menu_list_member_item_left_layout_0", R.layout.menu_list_member_item_left_layout);
      sKeys.put("layout/menu_list_member_item_right_layout_0", R.layout.menu_list_member_item_right_layout);
      sKeys.put("layout/menu_list_member_item_view_0", R.layout.menu_list_member_item_view);
      sKeys.put("layout/menu_list_other_item_left_layout_0", R.layout.menu_list_other_item_left_layout);
      sKeys.put("layout/menu_list_other_item_middle_layout_0", R.layout.menu_list_other_item_middle_layout);
      sKeys.put("layout/menu_list_other_item_right_layout_0", R.layout.menu_list_other_item_right_layout);
      sKeys.put("layout/menu_list_space_layout_0", R.layout.menu_list_space_layout);
      sKeys.put("layout/menu_main_item_left_layout_0", R.layout.menu_main_item_left_layout);
      sKeys.put("layout/menu_main_item_right_layout_0", R.layout.menu_main_item_right_layout);
      sKeys.put("layout/menu_main_item_view_0", R.layout.menu_main_item_view);
      sKeys.put("layout/menu_official_item_left_layout_0", R.layout.menu_official_item_left_layout);
      sKeys.put("layout/menu_official_item_right_layout_0", R.layout.menu_official_item_right_layout);
      sKeys.put("layout/menu_official_item_view_0", R.layout.menu_official_item_view);
      sKeys.put("layout/news_content_layout_0", R.layout.news_content_layout);
      sKeys.put("layout/photo_content_detail_layout_0", R.layout.photo_content_detail_layout);
      sKeys.put("layout/photo_content_primary_layout_0", R.layout.photo_content_primary_layout);
      sKeys.put("layout/photo_content_secondary_layout_0", R.layout.photo_content_secondary_layout);
      sKeys.put("layout/photo_detail_fullscreen_content_0", R.layout.photo_detail_fullscreen_content);
      sKeys.put("layout/photo_detail_fullscreen_layout_0", R.layout.photo_detail_fullscreen_layout);
      sKeys.put("layout/photo_detail_normal_content_layout_0", R.layout.photo_detail_normal_content_layout);
      sKeys.put("layout/photo_detail_vertical_content_layout_0", R.layout.photo_detail_vertical_content_layout);
      sKeys.put("layout/photo_thumbnail_layout_0", R.layout.photo_thumbnail_layout);
      sKeys.put("layout/radio_content_layout_0", R.layout.radio_content_layout);
      sKeys.put("layout/recycler_view_cell_news_0", R.layout.recycler_view_cell_news);
      sKeys.put("layout/recycler_view_cell_ticket_v2_0", R.layout.recycler_view_cell_ticket_v2);
      sKeys.put("layout/schedule_category_dropdown_item_0", R.layout.schedule_category_dropdown_item);
      sKeys.put("layout/schedule_category_item_0", R.layout.schedule_category_item);
      sKeys.put("layout/schedule_item_0", R.layout.schedule_item);
      sKeys.put("layout/schedule_item_divider_0", R.layout.schedule_item_divider);
      sKeys.put("layout/shows_content_layout_0", R.layout.shows_content_layout);
      sKeys.put("layout/thumbnail_layout_0", R.layout.thumbnail_layout);
      sKeys.put("layout/video_content_layout_0", R.layout.video_content_layout);
      // The key keeps the layout's "_2" before the "_0" suffix. It is a separate key from
      // "layout/video_content_layout_0" two entries up, so the two never collide.
      sKeys.put("layout/video_content_layout_2_0", R.layout.video_content_layout_2);
      sKeys.put("layout/videos_content_layout_0", R.layout.videos_content_layout);
      sKeys.put("layout/view_circle_progress_0", R.layout.view_circle_progress);
      sKeys.put("layout/view_custom_button_0", R.layout.view_custom_button);
      sKeys.put("layout/view_movie_fragment_tool_bar_0", R.layout.view_movie_fragment_tool_bar);
      // Last of the 95 keys, matching the last put in INTERNAL_LAYOUT_ID_LOOKUP and the last case
      // of the second switch.
      sKeys.put("layout/view_web_fragment_tool_bar_0", R.layout.view_web_fragment_tool_bar);
    }
  }
}
