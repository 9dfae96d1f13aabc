/*
 * Declares only public static constants: two alignment values, three mode values and seven int
 * arrays of ids, with nothing here computing or checking them.
 */
package app.attrs;

public final class AttrIds {
    /**
     * ALIGN_START and MODE_NONE are both 0, and ALIGN_END and MODE_ONE are both 1, so a bare int
     * does not show which set it belongs to.
     */
    public static final int ALIGN_END = 1;
    public static final int ALIGN_START = 0;
    public static final int MODE_NONE = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int[] frameAttrs = {16843173, 16843551, 2130968623};
    public static final int[] cardAttrs = {2130968783, 2130968784, 2130968785, 2130968786, 2130968787, 2130968788, 2130968789};
    public static final int[] toolbarAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968781, 2130968790, 2130968791, 2130968792, 2130969050};
    public static final int[] listAttrs = {16842755, 16842960, 16842961};
    public static final int[] gridAttrs = {16842755, 16842961};
    public static final int[] textAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] imageAttrs = {16843173, 16844052};
}
