/*
 * Holds int identifiers for named layout entries. The values run from 0x7f030000 to 0x7f030017,
 * with 0x7f030016 unused. Fields with literal initializers are compile-time constants inlined into
 * callers. The rest are blank finals set in the static block, so they are read at run time. All 23
 * values are distinct.
 */
package android.support.v7.a;

public final class Layout {
    /**
     * This blank final has no initializer. Its value comes from the static block, so callers read
     * it at run time instead of inlining it.
     */
    public static final int abc_action_bar_title_item;
    public static final int abc_action_bar_up_container = 0x7f030001;
    public static final int abc_action_bar_view_list_nav_layout = 0x7f030002;
    public static final int abc_action_menu_item_layout;
    public static final int abc_action_menu_layout;
    public static final int abc_action_mode_bar = 0x7f030005;
    public static final int abc_action_mode_close_item_material;
    public static final int abc_activity_chooser_view = 0x7f030007;
    public static final int abc_activity_chooser_view_list_item;
    public static final int abc_expanded_menu_layout;
    public static final int abc_list_menu_item_checkbox;
    public static final int abc_list_menu_item_icon;
    public static final int abc_list_menu_item_layout;
    public static final int abc_list_menu_item_radio;
    public static final int abc_popup_menu_item_layout;
    public static final int abc_screen_content_include = 0x7f03000f;
    public static final int abc_screen_simple;
    public static final int abc_screen_simple_overlay_action_mode;
    public static final int abc_screen_toolbar;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f030013;
    public static final int abc_search_view = 0x7f030014;
    public static final int abc_simple_dropdown_hint = 0x7f030015;
    /**
     * The value jumps from 0x0015 to 0x0017, so low part 0x0016 is unused.
     */
    public static final int support_simple_spinner_dropdown_item = 0x7f030017;

    /**
     * This constructor has an empty body because the class holds only static fields.
     */
    public Layout() {
    }

    static {
        // Each blank final above must be assigned exactly once in this block. Leaving one out, or
        // assigning one twice, stops the class from compiling.
        abc_action_bar_title_item = 0x7f030000;
        abc_action_menu_item_layout = 0x7f030003;
        abc_action_menu_layout = 0x7f030004;
        abc_action_mode_close_item_material = 0x7f030006;
        abc_activity_chooser_view_list_item = 0x7f030008;
        abc_expanded_menu_layout = 0x7f030009;
        abc_list_menu_item_checkbox = 0x7f03000a;
        abc_list_menu_item_icon = 0x7f03000b;
        abc_list_menu_item_layout = 0x7f03000c;
        abc_list_menu_item_radio = 0x7f03000d;
        abc_popup_menu_item_layout = 0x7f03000e;
        abc_screen_simple = 0x7f030010;
        abc_screen_simple_overlay_action_mode = 0x7f030011;
        abc_screen_toolbar = 0x7f030012;
    }
}
