/*
 * Holds int ids for the app-compat string resources as static final fields. Most are set inline,
 * so javac copies their values into any class that reads them. The rest are blank finals filled in
 * the static block, so readers fetch those at run time after this class is initialized.
 */
package androidx.appcompat;

public final class R$string {

    public final static int abc_action_bar_home_description = 2131951621;
    /**
     * This is a blank final with no initializer, so the static block below must assign it exactly
     * once or compilation fails.
     */
    public final static int abc_action_bar_up_description;

    public final static int abc_action_menu_overflow_description = 2131951623;

    public final static int abc_action_mode_done = 2131951624;

    public final static int abc_activity_chooser_view_see_all = 2131951625;

    public final static int abc_activitychooserview_choose_application = 2131951626;

    /**
     * The capital labels and the shortcut labels after them are also blank finals set in the
     * static block.
     */
    public final static int abc_capital_off;
    public final static int abc_capital_on;

    public final static int abc_menu_alt_shortcut_label;
    public final static int abc_menu_ctrl_shortcut_label;
    public final static int abc_menu_delete_shortcut_label;
    public final static int abc_menu_enter_shortcut_label;
    public final static int abc_menu_function_shortcut_label;
    public final static int abc_menu_meta_shortcut_label;
    public final static int abc_menu_shift_shortcut_label;
    public final static int abc_menu_space_shortcut_label;
    public final static int abc_menu_sym_shortcut_label;
    public final static int abc_prepend_shortcut_label;

    public final static int abc_search_hint = 2131951639;

    public final static int abc_searchview_description_clear  = 2131951640;
    public final static int abc_searchview_description_query  = 2131951641;
    /**
     * This is the only searchview id set in the static block; its neighbours are inline constants.
     */
    public final static int abc_searchview_description_search;
    public final static int abc_searchview_description_submit = 2131951643;
    public final static int abc_searchview_description_voice  = 2131951644;

    public final static int abc_shareactionprovider_share_with             = 2131951645;
    public final static int abc_shareactionprovider_share_with_application = 2131951646;

    public final static int abc_toolbar_collapse_description = 2131951647;
    /**
     * Its id lies outside the consecutive run that the abc_ fields share in declaration order.
     */
    public final static int search_menu_title                = 2131952100;

    // Assigned here rather than inline so these ids are not compile-time constants
    static {
        // These assignments run once, when the class is first initialized. Reading any of these
        // fields from another class triggers that initialization, while reading the inline
        // constants does not.
        abc_action_bar_up_description     = 2131951622;
        abc_capital_off                   = 2131951627;
        abc_capital_on                    = 2131951628;
        abc_menu_alt_shortcut_label       = 2131951629;
        abc_menu_ctrl_shortcut_label      = 2131951630;
        abc_menu_delete_shortcut_label    = 2131951631;
        abc_menu_enter_shortcut_label     = 2131951632;
        abc_menu_function_shortcut_label  = 2131951633;
        abc_menu_meta_shortcut_label      = 2131951634;
        abc_menu_shift_shortcut_label     = 2131951635;
        abc_menu_space_shortcut_label     = 2131951636;
        abc_menu_sym_shortcut_label       = 2131951637;
        abc_prepend_shortcut_label        = 2131951638;
        abc_searchview_description_search = 2131951642;
    }


    /**
     * The constructor is private so the class cannot be instantiated, since it only carries static
     * ids.
     */
    private R$string() {}

}
