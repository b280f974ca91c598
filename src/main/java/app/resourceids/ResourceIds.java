/*
 * Holds integer constants grouped by resource category into nested holder classes. The outer class
 * and every nested class have private constructors, so none can be instantiated. Most fields are
 * constant variables whose values are fixed in their declarations. A few fields are blank finals
 * assigned in static blocks, which makes them ordinary static fields read at run time rather than
 * values inlined into callers. StyleableIds pairs int arrays with index constants: each index
 * constant gives the position of one entry inside the array whose name forms its prefix, so the
 * two must be kept in step.
 */
package app.resourceids;

public final class ResourceIds {

    private ResourceIds() {
    }

    /**
     * Several of these values reappear inside StyleableIds arrays. For example, the value of
     * attr7f04002c is the third entry of styleable010101a5To7f04002c, and attr7f04017f through
     * attr7f040184 make up styleable7f04017fTo7f040184 in order.
     */
    public static final class AttrIds {
        public static final int attr7f04002c = 2130968620;
        public static final int attr7f04017d = 2130968957;
        public static final int attr7f04017f = 2130968959;
        public static final int attr7f040180 = 2130968960;
        public static final int attr7f040181 = 2130968961;
        public static final int attr7f040182 = 2130968962;
        public static final int attr7f040183 = 2130968963;
        public static final int attr7f040184 = 2130968964;
        public static final int attr7f040185 = 2130968965;
        public static final int attr7f040186 = 2130968966;
        public static final int attr7f040187 = 2130968967;
        /**
         * This value is the last entry, index 9, of styleable01010532To7f040447.
         */
        public static final int attr7f040447 = 2130969671;

        private AttrIds() {
        }
    }

    public static final class ColorIds {
        public static final int color7f060231 = 2131100209;
        public static final int color7f060232 = 2131100210;
        public static final int color7f0602f1 = 2131100401;
        public static final int color7f060304 = 2131100420;

        private ColorIds() {
        }
    }

    /**
     * The values form two consecutive runs: 2131165317 through 2131165323, and 2131165717 through
     * 2131165731.
     */
    public static final class DimenIds {
        public static final int dimen7f070085 = 2131165317;
        public static final int dimen7f070086 = 2131165318;
        public static final int dimen7f070087 = 2131165319;
        public static final int dimen7f070088 = 2131165320;
        public static final int dimen7f070089 = 2131165321;
        public static final int dimen7f07008a = 2131165322;
        public static final int dimen7f07008b = 2131165323;
        public static final int dimen7f070215 = 2131165717;
        public static final int dimen7f070216 = 2131165718;
        public static final int dimen7f070217 = 2131165719;
        public static final int dimen7f070218 = 2131165720;
        public static final int dimen7f070219 = 2131165721;
        public static final int dimen7f07021a = 2131165722;
        public static final int dimen7f07021b = 2131165723;
        public static final int dimen7f07021c = 2131165724;
        public static final int dimen7f07021d = 2131165725;
        public static final int dimen7f07021e = 2131165726;
        public static final int dimen7f07021f = 2131165727;
        public static final int dimen7f070220 = 2131165728;
        public static final int dimen7f070221 = 2131165729;
        public static final int dimen7f070222 = 2131165730;
        public static final int dimen7f070223 = 2131165731;

        private DimenIds() {
        }
    }

    public static final class DrawableIds {
        /**
         * This field is declared without an initializer and assigned exactly once in the static
         * block below, as Java requires for a blank static final. It is therefore not a constant
         * variable, so it cannot serve as a switch case label and is read from this class at run
         * time.
         */
        public static final int drawable7f08005b;
        public static final int drawable7f0804e8 = 2131231976;
        public static final int drawable7f0804e9 = 2131231977;
        public static final int drawable7f0804ea = 2131231978;
        public static final int drawable7f0804eb = 2131231979;
        public static final int drawable7f0804ec = 2131231980;
        public static final int drawable7f0804ed = 2131231981;
        public static final int drawable7f0804ee = 2131231982;
        public static final int drawable7f0804f0 = 2131231984;
        public static final int drawable7f0804f2 = 2131231986;
        public static final int drawable7f0804f3 = 2131231987;
        public static final int drawable7f0804f4 = 2131231988;
        public static final int drawable7f0804f6 = 2131231990;

        static {
            drawable7f08005b = 2131230811;
        }

        private DrawableIds() {
        }
    }

    /**
     * Declaration order carries no meaning here. Taken together, the values 2131296332 through
     * 2131296364 form one unbroken run, while the remaining ids are scattered.
     */
    public static final class IdIds {
        public static final int id7f090066 = 2131296358;
        public static final int id7f090067 = 2131296359;
        public static final int id7f090068 = 2131296360;
        public static final int id7f090069 = 2131296361;
        public static final int id7f09006a = 2131296362;
        public static final int id7f09006b = 2131296363;
        public static final int id7f09006c = 2131296364;
        public static final int id7f09008f = 2131296399;
        public static final int id7f090091 = 2131296401;
        public static final int id7f090092 = 2131296402;
        public static final int id7f090099 = 2131296409;
        public static final int id7f09009a = 2131296410;
        public static final int id7f090139 = 2131296569;
        public static final int id7f0901a6 = 2131296678;
        public static final int id7f090248 = 2131296840;
        public static final int id7f09035d = 2131297117;
        public static final int id7f090468 = 2131297384;
        public static final int id7f09057e = 2131297662;
        public static final int id7f090580 = 2131297664;
        public static final int id7f0905c1 = 2131297729;
        public static final int id7f0905db = 2131297755;
        public static final int id7f090682 = 2131297922;
        public static final int id7f090684 = 2131297924;
        public static final int id7f09083f = 2131298367;
        public static final int id7f09084a = 2131298378;
        public static final int id7f09084c = 2131298380;
        public static final int id7f09004c = 2131296332;
        public static final int id7f09084d = 2131298381;
        public static final int id7f09004d = 2131296333;
        public static final int id7f090bbd = 2131299261;
        public static final int id7f09004e = 2131296334;
        public static final int id7f090bc1 = 2131299265;
        public static final int id7f09004f = 2131296335;
        public static final int id7f090de3 = 2131299811;
        public static final int id7f090050 = 2131296336;
        public static final int id7f090de4 = 2131299812;
        public static final int id7f090051 = 2131296337;
        public static final int id7f090de5 = 2131299813;
        public static final int id7f090052 = 2131296338;
        public static final int id7f090de6 = 2131299814;
        public static final int id7f090053 = 2131296339;
        public static final int id7f090dee = 2131299822;
        public static final int id7f090054 = 2131296340;
        public static final int id7f090def = 2131299823;
        public static final int id7f090055 = 2131296341;
        public static final int id7f090df0 = 2131299824;
        public static final int id7f090056 = 2131296342;
        public static final int id7f090df1 = 2131299825;
        public static final int id7f090057 = 2131296343;
        public static final int id7f090e10 = 2131299856;
        public static final int id7f090058 = 2131296344;
        public static final int id7f090e12 = 2131299858;
        public static final int id7f090059 = 2131296345;
        public static final int id7f090e34 = 2131299892;
        public static final int id7f09005a = 2131296346;
        public static final int id7f090e40 = 2131299904;
        public static final int id7f09005b = 2131296347;
        public static final int id7f09005c = 2131296348;
        public static final int id7f09005d = 2131296349;
        public static final int id7f09005e = 2131296350;
        public static final int id7f09005f = 2131296351;
        public static final int id7f090060 = 2131296352;
        public static final int id7f090061 = 2131296353;
        public static final int id7f090062 = 2131296354;
        public static final int id7f090063 = 2131296355;
        public static final int id7f090064 = 2131296356;
        public static final int id7f090065 = 2131296357;

        private IdIds() {
        }
    }

    public static final class IntegerIds {
        public static final int integer7f0a0011 = 2131361809;

        private IntegerIds() {
        }
    }

    public static final class LayoutIds {
        public static final int layout7f0c0108 = 2131493128;
        public static final int layout7f0c02c2 = 2131493570;
        public static final int layout7f0c02c3 = 2131493571;
        public static final int layout7f0c02ca = 2131493578;
        public static final int layout7f0c02cb = 2131493579;
        public static final int layout7f0c02ce = 2131493582;
        public static final int layout7f0c02cf = 2131493583;

        private LayoutIds() {
        }
    }

    public static final class StringIds {
        public static final int string7f1103d4 = 2131821524;

        private StringIds() {
        }
    }

    public static final class StyleIds {
        public static final int style7f120129 = 2131886377;
        public static final int style7f12012a = 2131886378;
        public static final int style7f12012c = 2131886380;
        public static final int style7f12012f = 2131886383;
        public static final int style7f120131 = 2131886385;
        public static final int style7f1201df = 2131886559;
        public static final int style7f1201e0 = 2131886560;

        private StyleIds() {
        }
    }

    /**
     * Each public int[] is built in the static block when the class initializes. The int fields
     * beside it are positions into those arrays, and an index constant is meaningful only with the
     * array sharing its prefix.
     */
    public static final class StyleableIds {
        /**
         * Indices 0 through 9 follow the order of the ten-entry array. For example, index 5
         * selects 2131968957, the same value as AttrIds.attr7f04017d, and indices 6 to 9 select
         * the values of attr7f040185, attr7f040186, attr7f040187 and attr7f040447.
         */
        public static final int styleable01010532To7f040447_01010532 = 0;
        public static final int styleable01010532To7f040447_01010533 = 1;
        public static final int styleable01010532To7f040447_0101053f = 2;
        public static final int styleable01010532To7f040447_0101056f = 3;
        public static final int styleable01010532To7f040447_01010570 = 4;
        public static final int styleable01010532To7f040447_7f04017d = 5;
        public static final int styleable01010532To7f040447_7f040185 = 6;
        public static final int styleable01010532To7f040447_7f040186 = 7;
        public static final int styleable01010532To7f040447_7f040187 = 8;
        public static final int styleable01010532To7f040447_7f040447 = 9;
        /**
         * These twelve indices run 0 through 11 in the same order as the values of
         * styleable0101019dTo01010513.
         */
        public static final int styleable0101019dTo01010513_0101019d = 0;
        public static final int styleable0101019dTo01010513_0101019e = 1;
        public static final int styleable0101019dTo01010513_010101a1 = 2;
        public static final int styleable0101019dTo01010513_010101a2 = 3;
        public static final int styleable0101019dTo01010513_010101a3 = 4;
        public static final int styleable0101019dTo01010513_010101a4 = 5;
        public static final int styleable0101019dTo01010513_01010201 = 6;
        public static final int styleable0101019dTo01010513_0101020b = 7;
        public static final int styleable0101019dTo01010513_01010510 = 8;
        public static final int styleable0101019dTo01010513_01010511 = 9;
        public static final int styleable0101019dTo01010513_01010512 = 10;
        public static final int styleable0101019dTo01010513_01010513 = 11;
        /**
         * The value at index 0 here, 16843173, is also at index 0 of styleable010101a5To7f04002c,
         * so the same value sits at the same position in two separate arrays.
         */
        public static final int styleable010101a5To01010514_010101a5 = 0;
        public static final int styleable010101a5To01010514_01010514 = 1;
        /**
         * These index constants are blank finals assigned in the static block, so unlike the
         * initialized ones above they are not inlined into callers.
         */
        public static final int styleable0101011cTo0101030d_0101011c;
        public static final int styleable0101011cTo0101030d_01010194;
        /**
         * The Second index set mirrors the first one value for value. The two arrays hold the same
         * six numbers in the same order, yet they are distinct objects.
         */
        public static final int styleable0101011cTo0101030dSecond_0101011c;
        public static final int styleable0101011cTo0101030d_01010195;
        public static final int styleable0101011cTo0101030dSecond_01010194;
        public static final int styleable0101011cTo0101030d_01010196;
        public static final int styleable0101011cTo0101030dSecond_01010195;
        public static final int styleable0101011cTo0101030d_0101030c;
        public static final int styleable0101011cTo0101030dSecond_01010196;
        public static final int styleable0101011cTo0101030d_0101030d;
        public static final int styleable0101011cTo0101030dSecond_0101030c;
        public static final int styleable0101011cTo0101030dSecond_0101030d;
        /**
         * 16843161 sits at index 1 of styleable010100d0To01010199 but at index 0 of both
         * styleable01010199To0101044b and styleable01010199. Using an index with the wrong array
         * therefore selects a different entry.
         */
        public static final int styleable010100d0To01010199_010100d0;
        public static final int styleable010100d0To01010199_01010199;
        public static final int styleable01010199_01010199;
        public static final int styleable01010199To0101044b_01010199;
        public static final int styleable01010199To0101044b_01010449;
        public static final int styleable01010199To0101044b_0101044a;
        public static final int styleable01010199To0101044b_0101044b;
        /**
         * Index 2 selects 2130968620, which matches AttrIds.attr7f04002c.
         */
        public static final int styleable010101a5To7f04002c_010101a5 = 0;
        public static final int styleable010101a5To7f04002c_0101031f = 1;
        public static final int styleable010101a5To7f04002c_7f04002c = 2;
        /**
         * Indices 0 through 5 match the six consecutive AttrIds values stored in
         * styleable7f04017fTo7f040184.
         */
        public static final int styleable7f04017fTo7f040184_7f04017f = 0;
        public static final int styleable7f04017fTo7f040184_7f040180 = 1;
        public static final int styleable7f04017fTo7f040184_7f040181 = 2;
        public static final int styleable7f04017fTo7f040184_7f040182 = 3;
        public static final int styleable7f04017fTo7f040184_7f040183 = 4;
        public static final int styleable7f04017fTo7f040184_7f040184 = 5;
        /**
         * All arrays are blank finals created in the static block below, after the index
         * assignments that precede them there.
         */
        public static final int[] styleable0101011cTo0101030d;
        public static final int[] styleable010100d0To01010199;
        public static final int[] styleable01010199To0101044b;
        public static final int[] styleable010101a5To7f04002c;
        public static final int[] styleable7f04017fTo7f040184;
        public static final int[] styleable01010532To7f040447;
        public static final int[] styleable0101019dTo01010513;
        public static final int[] styleable010101a5To01010514;
        public static final int[] styleable0101011cTo0101030dSecond;
        public static final int[] styleable01010199;

        static {
            styleable0101011cTo0101030d_0101011c = 0;
            styleable0101011cTo0101030d_01010194 = 1;
            styleable0101011cTo0101030dSecond_0101011c = 0;
            styleable0101011cTo0101030d_01010195 = 2;
            styleable0101011cTo0101030dSecond_01010194 = 1;
            styleable0101011cTo0101030d_01010196 = 3;
            styleable0101011cTo0101030dSecond_01010195 = 2;
            styleable0101011cTo0101030d_0101030c = 4;
            styleable0101011cTo0101030dSecond_01010196 = 3;
            styleable0101011cTo0101030d_0101030d = 5;
            styleable0101011cTo0101030dSecond_0101030c = 4;
            styleable0101011cTo0101030dSecond_0101030d = 5;
            styleable010100d0To01010199_010100d0 = 0;
            styleable010100d0To01010199_01010199 = 1;
            styleable01010199_01010199 = 0;
            styleable01010199To0101044b_01010199 = 0;
            styleable01010199To0101044b_01010449 = 1;
            styleable01010199To0101044b_0101044a = 2;
            styleable01010199To0101044b_0101044b = 3;
            // Six entries, addressed by the indices assigned above with values 0 through 5.
            styleable0101011cTo0101030d = new int[]{
                    16843036, 16843156, 16843157, 16843158, 16843532, 16843533
            };
            styleable010100d0To01010199 = new int[]{
                    16842960, 16843161
            };
            styleable01010199To0101044b = new int[]{
                    16843161, 16843849, 16843850, 16843851
            };
            // The first two entries are below every AttrIds value, and the third equals
            // AttrIds.attr7f04002c, which keeps the ascending order.
            styleable010101a5To7f04002c = new int[]{
                    16843173, 16843551, 2130968620
            };
            styleable7f04017fTo7f040184 = new int[]{
                    2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964
            };
            // The first five entries match no constant in AttrIds. The last five equal
            // attr7f04017d, attr7f040185, attr7f040186, attr7f040187 and attr7f040447, in that
            // order.
            styleable01010532To7f040447 = new int[]{
                    16844082, 16844083, 16844095, 16844143, 16844144, 2130968957, 2130968965, 2130968966,
                    2130968967, 2130969671
            };
            styleable0101019dTo01010513 = new int[]{
                    16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
                    16844048, 16844049, 16844050, 16844051
            };
            styleable010101a5To01010514 = new int[]{
                    16843173, 16844052
            };
            // The contents are identical to styleable0101011cTo0101030d, but this is a separate
            // array, so writing an element of one leaves the other unchanged.
            styleable0101011cTo0101030dSecond = new int[]{
                    16843036, 16843156, 16843157, 16843158, 16843532, 16843533
            };
            // A single-element array, paired with the index constant styleable01010199_01010199 of
            // value 0.
            styleable01010199 = new int[]{
                    16843161
            };
        }

        private StyleableIds() {
        }
    }
}
