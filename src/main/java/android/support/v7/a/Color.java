/*
 * Holds int identifiers for named color entries as public static final fields, all sharing one
 * high part and differing in the low part. Most values are literal compile-time constants. One is
 * a blank final set in the static initializer, so it is read at run time rather than copied into
 * calling code. Each of the 58 values is distinct. The values are not sorted by field name.
 */
package android.support.v7.a;

/**
 * The class is final and has only static members, so an instance carries no state and the fields
 * are read through the class name.
 */
public final class Color {
    /**
     * A field with a literal initializer is a compile-time constant that javac copies into every
     * class that reads it, so changing the number here needs those callers to be recompiled too.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f0b003c;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f0b003d;
    /**
     * This blank final has no initializer and gets its value only in the static block below. It is
     * therefore not a compile-time constant: callers read it at run time, and that first read
     * triggers this class's initialization.
     */
    public static final int abc_input_method_navigation_guard;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f0b003e;
    public static final int abc_primary_text_disable_only_material_light = 0x7f0b003f;
    public static final int abc_primary_text_material_dark = 0x7f0b0040;
    public static final int abc_primary_text_material_light = 0x7f0b0041;
    public static final int abc_search_url_text = 0x7f0b0042;
    /**
     * The numbers do not follow alphabetical order. This entry has low part 0x0001 although its
     * neighbours are near 0x0042, so a field's position says nothing about its value.
     */
    public static final int abc_search_url_text_normal = 0x7f0b0001;
    public static final int abc_search_url_text_pressed = 0x7f0b0002;
    public static final int abc_search_url_text_selected = 0x7f0b0003;
    public static final int abc_secondary_text_material_dark = 0x7f0b0043;
    public static final int abc_secondary_text_material_light = 0x7f0b0044;
    public static final int accent_material_dark = 0x7f0b0004;
    public static final int accent_material_light = 0x7f0b0005;
    /**
     * The low part 0x0006 falls between accent_material_light (0x0005) and this field (0x0007) but
     * is used by no field, so the numbering has gaps.
     */
    public static final int background_floating_material_dark = 0x7f0b0007;
    public static final int background_floating_material_light = 0x7f0b0008;
    public static final int background_material_dark = 0x7f0b0009;
    public static final int background_material_light = 0x7f0b000a;
    public static final int bright_foreground_disabled_material_dark = 0x7f0b000b;
    public static final int bright_foreground_disabled_material_light = 0x7f0b000c;
    public static final int bright_foreground_inverse_material_dark = 0x7f0b000d;
    public static final int bright_foreground_inverse_material_light = 0x7f0b000e;
    public static final int bright_foreground_material_dark = 0x7f0b000f;
    public static final int bright_foreground_material_light = 0x7f0b0010;
    public static final int button_material_dark = 0x7f0b0011;
    public static final int button_material_light = 0x7f0b0012;
    /**
     * The low parts jump from 0x0012 on the line above to 0x001d here, so 0x0013 through 0x001c
     * are unused in this class.
     */
    public static final int dim_foreground_disabled_material_dark = 0x7f0b001d;
    public static final int dim_foreground_disabled_material_light = 0x7f0b001e;
    public static final int dim_foreground_material_dark = 0x7f0b001f;
    public static final int dim_foreground_material_light = 0x7f0b0020;
    public static final int highlighted_text_material_dark = 0x7f0b0021;
    public static final int highlighted_text_material_light = 0x7f0b0022;
    public static final int hint_foreground_material_dark = 0x7f0b0023;
    public static final int hint_foreground_material_light = 0x7f0b0024;
    public static final int link_text_material_dark = 0x7f0b0025;
    public static final int link_text_material_light = 0x7f0b0026;
    public static final int material_blue_grey_800 = 0x7f0b0027;
    public static final int material_blue_grey_900 = 0x7f0b0028;
    public static final int material_blue_grey_950 = 0x7f0b0029;
    public static final int material_deep_teal_200 = 0x7f0b002a;
    public static final int material_deep_teal_500 = 0x7f0b002b;
    public static final int primary_dark_material_dark = 0x7f0b002c;
    public static final int primary_dark_material_light = 0x7f0b002d;
    public static final int primary_material_dark = 0x7f0b002e;
    public static final int primary_material_light = 0x7f0b002f;
    public static final int primary_text_default_material_dark = 0x7f0b0030;
    public static final int primary_text_default_material_light = 0x7f0b0031;
    public static final int primary_text_disabled_material_dark = 0x7f0b0032;
    public static final int primary_text_disabled_material_light = 0x7f0b0033;
    public static final int ripple_material_dark = 0x7f0b0034;
    public static final int ripple_material_light = 0x7f0b0035;
    public static final int secondary_text_default_material_dark = 0x7f0b0036;
    public static final int secondary_text_default_material_light = 0x7f0b0037;
    public static final int secondary_text_disabled_material_dark = 0x7f0b0038;
    public static final int secondary_text_disabled_material_light = 0x7f0b0039;
    public static final int switch_thumb_normal_material_dark = 0x7f0b003a;
    public static final int switch_thumb_normal_material_light = 0x7f0b003b;

    /**
     * This public no-argument constructor has an empty body and sets nothing, because every field
     * is static.
     */
    public Color() {
    }

    static {
        // A blank static final must be assigned exactly once here, or the class does not compile.
        abc_input_method_navigation_guard = 0x7f0b0000;
    }
}
