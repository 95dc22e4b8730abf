package app.pickerview.ids;

/**
 * Styleable attribute table: each index constant below is a position into the pickerview array.
 */
public final class PickerWheelViewAttrs {
    private PickerWheelViewAttrs() {
    }

    /**
     * Indexes 0 through 6 must stay in the same order as the entries of pickerview, since
     * typed-array reads use them by position.
     */
    public static final int pickerview_wheelview_dividerColor = 0;
    public static final int pickerview_wheelview_dividerWidth = 1;
    public static final int pickerview_wheelview_gravity = 2;
    public static final int pickerview_wheelview_lineSpacingMultiplier = 3;
    public static final int pickerview_wheelview_textColorCenter = 4;
    public static final int pickerview_wheelview_textColorOut = 5;
    public static final int pickerview_wheelview_textSize = 6;

    /**
     * Seven attribute IDs, one per index constant above; adding or reordering an entry shifts
     * every index.
     */
    public static final int[] pickerview = {
        2130969955,
        2130969956,
        2130969957,
        2130969958,
        2130969959,
        2130969960,
        2130969961
    };
}
