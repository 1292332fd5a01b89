/*
 * Holds only static integer tables, one public array per group, and declares no methods; being
 * abstract, the class cannot be instantiated directly. Every array lists its values in strictly
 * ascending order, with no value repeated inside it. The same value often appears in several
 * arrays at different positions, so a position is meaningful only within its own array.
 */
package app.theme4;

public abstract class ThemeAttrs
{
    /**
     * Nineteen values, with 0x7F0403AF and 0x7F0403B2 closing it at indexes 17 and 18. The same
     * pair sits at indexes 37 and 38 of CardAttrs and at 0 and 1 of SearchAttrs, so an index taken
     * from one array cannot be reused with another.
     */
    public static final int[] BaseAttrs = {
        0x0101011f,
        0x01010120,
        0x01010440,
        0x7F040058,
        0x7F040078,
        0x7F040079,
        0x7F04007A,
        0x7F04007B,
        0x7F04007C,
        0x7F04007E,
        0x7F04007F,
        0x7F040080,
        0x7F040206,
        0x7F040352,
        0x7F040354,
        0x7F040355,
        0x7F040358,
        0x7F0403AF,
        0x7F0403B2
    };
    public static final int[] ButtonAttrs = {
        0x0101013f,
        0x01010140,
        0x7F0400A7,
        0x7F0400A8,
        0x7F0400A9,
        0x7F0400AB,
        0x7F0400AC,
        0x7F0400AD,
        0x7F04013C,
        0x7F04013D,
        0x7F04013F,
        0x7F040140,
        0x7F040142
    };
    /**
     * At 42 entries this is the second largest table. Inserting a value shifts the index of every
     * later value: adding one anywhere before 0x7F0403AF moves it from index 37 to 38.
     */
    public static final int[] CardAttrs = {
        0x01010034,
        0x01010095,
        0x01010098,
        0x010100ab,
        0x0101011f,
        0x0101014f,
        0x010101e5,
        0x7F0400C0,
        0x7F0400C1,
        0x7F0400C4,
        0x7F0400C5,
        0x7F0400C7,
        0x7F0400C8,
        0x7F0400C9,
        0x7F0400CB,
        0x7F0400CC,
        0x7F0400CD,
        0x7F0400CE,
        0x7F0400CF,
        0x7F0400D0,
        0x7F0400D1,
        0x7F0400D6,
        0x7F0400D7,
        0x7F0400D8,
        0x7F0400DA,
        0x7F0400EE,
        0x7F0400EF,
        0x7F0400F0,
        0x7F0400F1,
        0x7F0400F2,
        0x7F0400F3,
        0x7F0400F4,
        0x7F0401AC,
        0x7F040220,
        0x7F04022D,
        0x7F040231,
        0x7F040398,
        0x7F0403AF,
        0x7F0403B2,
        0x7F0403BA,
        0x7F040455,
        0x7F040464
    };
    public static final int[] ChipAttrs = {
        0x7F0400BF,
        0x7F0400D2,
        0x7F0400D3,
        0x7F0400D4,
        0x7F0403AC,
        0x7F0403C1,
        0x7F0403C2
    };
    public static final int[] DrawerAttrs = {
        0x7F0400E9,
        0x7F0400EC
    };
    public static final int[] FabAttrs = {
        0x7F0400EA,
        0x7F0402F7,
        0x7F0403AD
    };
    public static final int[] GridAttrs = {
        0x7F040076,
        0x7F040077
    };
    /**
     * Holds only the first value of GridAttrs, 0x7F040076, which is at index 0 in both arrays.
     */
    public static final int[] HeaderAttrs = {
        0x7F040076
    };
    public static final int[] IconAttrs = {
        0x7F040265,
        0x7F0402C7
    };
    public static final int[] ImageAttrs = {
        0x01010109,
        0x01010200,
        0x7F040203
    };
    public static final int[] LabelAttrs = {
        0x01010220
    };
    /**
     * Twenty-one values: the first six are below 0x7F000000 and the last fifteen are above it. The
     * 0x7F0403AF, 0x7F0403B2 pair sits at indexes 17 and 18, the same indexes as in BaseAttrs.
     */
    public static final int[] ListAttrs = {
        0x010100d4,
        0x010101b7,
        0x010101b8,
        0x010101b9,
        0x010101ba,
        0x010101e5,
        0x7F040058,
        0x7F040059,
        0x7F04014C,
        0x7F04019A,
        0x7F04022C,
        0x7F04022E,
        0x7F04022F,
        0x7F040230,
        0x7F040232,
        0x7F040233,
        0x7F040398,
        0x7F0403AF,
        0x7F0403B2,
        0x7F0403F0,
        0x7F0403F1
    };
    public static final int[] MenuAttrs = {
        0x7F0400BE,
        0x7F0403AC,
        0x7F0403C2
    };
    public static final int[] NavAttrs = {
        0x0101020d,
        0x7F040168,
        0x7F040169,
        0x7F04016A,
        0x7F04016B,
        0x7F040343,
        0x7F040389,
        0x7F0404D6,
        0x7F0404D7,
        0x7F0404D8
    };
    public static final int[] PanelAttrs = {
        0x010101b7,
        0x010101b8,
        0x010101b9,
        0x010101ba,
        0x7F040252,
        0x7F04025E,
        0x7F04025F,
        0x7F040266,
        0x7F040267,
        0x7F04026B
    };
    public static final int[] PopupAttrs = {
        0x010101e5,
        0x7F0400AA,
        0x7F0400C0,
        0x7F0400C2,
        0x7F0400C3,
        0x7F0400C4,
        0x7F040398,
        0x7F0403AF,
        0x7F0403B2,
        0x7F0403E9,
        0x7F0403F0,
        0x7F0403F1
    };
    /**
     * ProgressAttrs and RatingAttrs hold the same two values in the same order. They are built
     * from separate initializers, so they are distinct arrays and a change to one does not reach
     * the other.
     */
    public static final int[] ProgressAttrs = {
        0x7F0400A5,
        0x7F0404AD
    };
    public static final int[] RatingAttrs = {
        0x7F0400A5,
        0x7F0404AD
    };
    public static final int[] SearchAttrs = {
        0x7F0403AF,
        0x7F0403B2
    };
    /**
     * SliderAttrs and SpinnerAttrs differ only in their first value. Both end with 0x0101057f and
     * 0x7F0402C6 at indexes 1 and 2.
     */
    public static final int[] SliderAttrs = {
        0x010104b6,
        0x0101057f,
        0x7F0402C6
    };
    public static final int[] SpinnerAttrs = {
        0x01010034,
        0x0101057f,
        0x7F0402C6
    };
    public static final int[] SwitchAttrs = {
        0x7F04033C,
        0x7F0403F9,
        0x7F04047E
    };
    /**
     * Its single value is also index 1 of FabAttrs.
     */
    public static final int[] TabAttrs = {
        0x7F0402F7
    };
    /**
     * 0x7F04007D is the one value in the 0x7F040078 to 0x7F040080 run that BaseAttrs leaves out,
     * and it appears in no other array.
     */
    public static final int[] TextAttrs = {
        0x7F04007D
    };
    public static final int[] ToolbarAttrs = {
        0x7F040147,
        0x7F040148,
        0x7F040149,
        0x7F04014A,
        0x7F04014B,
        0x7F04014D,
        0x7F04014E,
        0x7F04014F,
        0x7F040150,
        0x7F040151
    };
    /**
     * Only the first of its eight values is below 0x7F000000. That value, 0x0101011f, also opens
     * BaseAttrs and sits at index 4 of CardAttrs and index 2 of CoordinatorAttrs.
     */
    public static final int[] TooltipAttrs = {
        0x0101011f,
        0x7F040026,
        0x7F04003C,
        0x7F040055,
        0x7F040058,
        0x7F040059,
        0x7F04019A,
        0x7F040301
    };
    public static final int[] ViewAttrs = {
        0x01010095,
        0x01010096,
        0x01010097,
        0x01010098,
        0x0101009a,
        0x0101009b,
        0x01010161,
        0x01010162,
        0x01010163,
        0x01010164,
        0x010103ac,
        0x010104b6,
        0x010104b7,
        0x01010570,
        0x01010585,
        0x7F0401F6,
        0x7F040200,
        0x7F040428,
        0x7F04045F
    };
    public static final int[] WidgetAttrs = {
        0x7F04045A
    };
    /**
     * The largest table, with 65 values: five below 0x7F000000 followed by sixty above, in
     * ascending order like the rest. Any added value belongs in its sorted place so that the
     * pattern holds.
     */
    public static final int[] CoordinatorAttrs = {
        0x0101000e,
        0x0101009a,
        0x0101011f,
        0x0101013f,
        0x01010150,
        0x7F04008C,
        0x7F04008D,
        0x7F04008E,
        0x7F04008F,
        0x7F040090,
        0x7F040091,
        0x7F040092,
        0x7F040093,
        0x7F040094,
        0x7F040095,
        0x7F040096,
        0x7F040152,
        0x7F040153,
        0x7F040154,
        0x7F040155,
        0x7F040156,
        0x7F040157,
        0x7F0401A4,
        0x7F0401A5,
        0x7F0401A6,
        0x7F0401A7,
        0x7F0401A8,
        0x7F0401A9,
        0x7F0401AE,
        0x7F0401AF,
        0x7F0401B0,
        0x7F0401B1,
        0x7F0401B2,
        0x7F0401B3,
        0x7F0401B4,
        0x7F0401B8,
        0x7F04021B,
        0x7F04021C,
        0x7F04021D,
        0x7F04021E,
        0x7F040223,
        0x7F040224,
        0x7F040225,
        0x7F040226,
        0x7F04035C,
        0x7F04035D,
        0x7F04035E,
        0x7F04035F,
        0x7F040360,
        0x7F04036B,
        0x7F04036C,
        0x7F04036D,
        0x7F040379,
        0x7F04037A,
        0x7F04037B,
        0x7F0403AF,
        0x7F0403B2,
        0x7F0403E0,
        0x7F0403E1,
        0x7F0403E2,
        0x7F0403E3,
        0x7F0403E4,
        0x7F0403FD,
        0x7F0403FE,
        0x7F0403FF
    };
    public static final int[] DialogAttrs = {
        0x01010034,
        0x7F0401AA,
        0x7F0401AB
    };
}
