/*
 * Fixed integer ids for fourteen muyu entries, in text order by name with consecutive values.
 */
package com.tools.box;

public final class MuyuIds {
    public static final int muyu1 = 2131689472;
    /**
     * Text order puts muyu10 right after muyu1, so muyu1 + 1 is muyu10's id, not muyu2's; look ids
     * up by name.
     */
    public static final int muyu10 = 2131689473;
    public static final int muyu11 = 2131689474;
    public static final int muyu12 = 2131689475;
    public static final int muyu13 = 2131689476;
    public static final int muyu14 = 2131689477;
    public static final int muyu2 = 2131689478;
    public static final int muyu3 = 2131689479;
    public static final int muyu4 = 2131689480;
    public static final int muyu5 = 2131689481;
    public static final int muyu6 = 2131689482;
    public static final int muyu7 = 2131689483;
    public static final int muyu8 = 2131689484;
    public static final int muyu9 = 2131689485;
}
