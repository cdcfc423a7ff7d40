/*
 * Fixed product ID lists for the billing queries: one-time unlocks, subscriptions and donations.
 * The arrays are final references, but their elements can still be reassigned. Several IDs share
 * substrings, so the substring match in PurchaseQueryListener can hit more than one; for example,
 * the keyword "unlimited_weekly" matches both sub_unlimited_weekly and ua_sub_unlimited_weekly.
 */
package billing;

public abstract class ProductIds {
    /**
     * 52 IDs: three unlimited unlocks (plain, ua_ and pao_ prefixes), one backgrounds pack and
     * stickers 1 to 48.
     */
    public static final String[] oneTimeProductIds = new String[]{
            "unlimited_one_time",
            "ua_unlimited_one_time",
            "pao_unlimited_one_time",
            "image_editor_backgrounds",
            "image_editor_sticker_1",
            "image_editor_sticker_2",
            "image_editor_sticker_3",
            "image_editor_sticker_4",
            "image_editor_sticker_5",
            "image_editor_sticker_6",
            "image_editor_sticker_7",
            "image_editor_sticker_8",
            "image_editor_sticker_9",
            "image_editor_sticker_10",
            "image_editor_sticker_11",
            "image_editor_sticker_12",
            "image_editor_sticker_13",
            "image_editor_sticker_14",
            "image_editor_sticker_15",
            "image_editor_sticker_16",
            "image_editor_sticker_17",
            "image_editor_sticker_18",
            "image_editor_sticker_19",
            "image_editor_sticker_20",
            "image_editor_sticker_21",
            "image_editor_sticker_22",
            "image_editor_sticker_23",
            "image_editor_sticker_24",
            "image_editor_sticker_25",
            "image_editor_sticker_26",
            "image_editor_sticker_27",
            "image_editor_sticker_28",
            "image_editor_sticker_29",
            "image_editor_sticker_30",
            "image_editor_sticker_31",
            "image_editor_sticker_32",
            "image_editor_sticker_33",
            "image_editor_sticker_34",
            "image_editor_sticker_35",
            "image_editor_sticker_36",
            "image_editor_sticker_37",
            "image_editor_sticker_38",
            "image_editor_sticker_39",
            "image_editor_sticker_40",
            "image_editor_sticker_41",
            "image_editor_sticker_42",
            "image_editor_sticker_43",
            "image_editor_sticker_44",
            "image_editor_sticker_45",
            "image_editor_sticker_46",
            "image_editor_sticker_47",
            "image_editor_sticker_48",
    };

    /**
     * A weekly and a yearly plan for each of the same three prefixes, six in all.
     */
    public static final String[] subscriptionProductIds = new String[]{
            "sub_unlimited_weekly",
            "sub_unlimited_yearly",
            "ua_sub_unlimited_weekly",
            "ua_sub_unlimited_yearly",
            "pao_sub_unlimited_weekly",
            "pao_sub_unlimited_yearly",
    };

    /**
     * Eight donation amounts, each its own product.
     */
    public static final String[] donationProductIds = new String[]{
            "donate_1_5_dollar",
            "donate_3_dollars",
            "donate_5_dollars",
            "donate_10_dollars",
            "donate_15_dollars",
            "donate_30_dollars",
            "donate_50_dollars",
            "donate_100_dollars"
    };

}
