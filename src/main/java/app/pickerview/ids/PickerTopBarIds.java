package app.pickerview.ids;

/**
 * Holds integer resource IDs as fixed constants; the values must match the resource table built
 * with the app or lookups fail.
 */
public final class PickerTopBarIds {
    private PickerTopBarIds() {    }

    public static final int pickerview_textsize = 2131165798;
    public static final int pickerview_topbar_btn_textsize = 2131165799;
    public static final int pickerview_topbar_height = 2131165800;
    public static final int pickerview_topbar_padding = 2131165801;
    public static final int pickerview_topbar_title_textsize = 2131165802;
}
