/*
 * Holds string key constants for the client. Every value is the shared "@Client@" prefix followed
 * by an identifier, and the field name mostly mirrors that identifier. The interface has no
 * methods, so implementing it only brings the constants into scope.
 */
package unnamed;

public interface ClientKeys {
    /**
     * Fields are sorted alphabetically by name rather than grouped by meaning, so related keys are
     * not always next to each other.
     */
    public static final String backKey = "@Client@BACK";
    /**
     * There are three cart keys, numbered 1 to 3. Their suffix is lower case, unlike the
     * upper-case TASK_ and TIPS_ suffixes.
     */
    public static final String cart1Key = "@Client@cart_1";
    public static final String cart2Key = "@Client@cart_2";
    public static final String cart3Key = "@Client@cart_3";
    /**
     * The cartoon tip keys and the divine tip keys each run from 1 to 4. Both sets share the TIPS_
     * part with the plain tips keys further down.
     */
    public static final String cartoonTip1Key = "@Client@TIPS_cartoon_1";
    public static final String cartoonTip2Key = "@Client@TIPS_cartoon_2";
    public static final String cartoonTip3Key = "@Client@TIPS_cartoon_3";
    public static final String cartoonTip4Key = "@Client@TIPS_cartoon_4";
    public static final String checkNetKey = "@Client@CHECK_NET";
    public static final String confirmKey = "@Client@CONFIRM";
    public static final String conversionInputKey = "@Client@Conversion_input";
    public static final String conversionKey = "@Client@Conversion";
    public static final String divineTip1Key = "@Client@TIPS_divine_1";
    public static final String divineTip2Key = "@Client@TIPS_divine_2";
    public static final String divineTip3Key = "@Client@TIPS_divine_3";
    public static final String divineTip4Key = "@Client@TIPS_divine_4";
    public static final String endlessIntegralKey = "@Client@Endless_integral";
    public static final String exitGameKey = "@Client@EXIT_GAME";
    public static final String goldShopKey = "@Client@GOLD_SHOP";
    /**
     * Hint keys exist only for 03, 04, 06, 07, 14 and 15, each written with two digits. No
     * constant covers the numbers in between.
     */
    public static final String hint03Key = "@Client@hint_03";
    public static final String hint04Key = "@Client@hint_04";
    public static final String hint06Key = "@Client@hint_06";
    public static final String hint07Key = "@Client@hint_07";
    public static final String hint14Key = "@Client@hint_14";
    public static final String hint15Key = "@Client@hint_15";
    public static final String numberRankingKey = "@Client@Number_Ranking";
    /**
     * Music and sound have separate option keys, so the two settings are keyed independently.
     */
    public static final String optionsMusicKey = "@Client@OPTIONS_MUSIC";
    public static final String optionsSoundKey = "@Client@OPTIONS_SOUND";
    /**
     * Reward keys run from 1 to 6 with no gaps.
     */
    public static final String reward1Key = "@Client@reward_1";
    public static final String reward2Key = "@Client@reward_2";
    public static final String reward3Key = "@Client@reward_3";
    public static final String reward4Key = "@Client@reward_4";
    public static final String reward5Key = "@Client@reward_5";
    public static final String reward6Key = "@Client@reward_6";
    /**
     * Task keys cover 1 to 28. Alphabetical order puts task10Key through task19Key before
     * task1Key, and task20Key through task28Key before task2Key.
     */
    public static final String task10Key = "@Client@TASK_10";
    public static final String task11Key = "@Client@TASK_11";
    public static final String task12Key = "@Client@TASK_12";
    public static final String task13Key = "@Client@TASK_13";
    public static final String task14Key = "@Client@TASK_14";
    public static final String task15Key = "@Client@TASK_15";
    public static final String task16Key = "@Client@TASK_16";
    public static final String task17Key = "@Client@TASK_17";
    public static final String task18Key = "@Client@TASK_18";
    public static final String task19Key = "@Client@TASK_19";
    public static final String task1Key = "@Client@TASK_1";
    public static final String task20Key = "@Client@TASK_20";
    public static final String task21Key = "@Client@TASK_21";
    public static final String task22Key = "@Client@TASK_22";
    public static final String task23Key = "@Client@TASK_23";
    public static final String task24Key = "@Client@TASK_24";
    public static final String task25Key = "@Client@TASK_25";
    public static final String task26Key = "@Client@TASK_26";
    public static final String task27Key = "@Client@TASK_27";
    public static final String task28Key = "@Client@TASK_28";
    public static final String task2Key = "@Client@TASK_2";
    public static final String task3Key = "@Client@TASK_3";
    public static final String task4Key = "@Client@TASK_4";
    public static final String task5Key = "@Client@TASK_5";
    public static final String task6Key = "@Client@TASK_6";
    public static final String task7Key = "@Client@TASK_7";
    public static final String task8Key = "@Client@TASK_8";
    public static final String task9Key = "@Client@TASK_9";
    /**
     * Plain tips keys run from 1 to 7.
     */
    public static final String tips1Key = "@Client@TIPS_1";
    public static final String tips2Key = "@Client@TIPS_2";
    public static final String tips3Key = "@Client@TIPS_3";
    public static final String tips4Key = "@Client@TIPS_4";
    public static final String tips5Key = "@Client@TIPS_5";
    public static final String tips6Key = "@Client@TIPS_6";
    public static final String tips7Key = "@Client@TIPS_7";
    /**
     * txtCdkeyKey and yuanKey use mixed-case suffixes, matching the spelling in their values.
     */
    public static final String txtCdkeyKey = "@Client@txt_cdkey";
    public static final String yuanKey = "@Client@Yuan";
}
