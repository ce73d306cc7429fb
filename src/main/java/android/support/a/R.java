package android.support.a;

public final class R {

    /**
     * Index constants below are positions into the two arrays in this class. Each array's order
     * must match them, e.g. FontFamilyFont_android_fontStyle = 2 selects the third entry of
     * FontFamilyFont.
     */
    public static final class styleable {
        public static final int FontFamilyFont_android_font = 0;
        /**
         * Indices follow array position, not declaration order: fontStyle is 2 and fontWeight is
         * 1.
         */
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        /**
         * Six entries, one for each FontFamily_* index from 0 to 5.
         */
        public static final int[] FontFamily;
        public static final int[] FontFamilyFont;

        static {
            // Entries are in ascending numeric order. Reordering them would break the index
            // constants above.
            FontFamily = new int[]{2130903175, 2130903176, 2130903177, 2130903178, 2130903179, 2130903180};
            FontFamilyFont = new int[]{16844082, 16844083, 16844095, 2130903173, 2130903181, 2130903182};
        }
    }

    /**
     * Plain id constants. No array or index constant depends on them.
     */
    public static final class id {
        public static final int action_container = 2131230735;
        public static final int action_divider = 2131230737;
        public static final int action_image = 2131230738;
        public static final int action_text = 2131230744;
        public static final int actions = 2131230745;
        public static final int async = 2131230761;
        public static final int blocking = 2131230763;
        public static final int chronometer = 2131230781;
        public static final int forever = 2131230805;
        public static final int icon = 2131230809;
        public static final int icon_group = 2131230810;
        public static final int info = 2131230816;
        public static final int italic = 2131230817;
        public static final int line1 = 2131230825;
        public static final int line3 = 2131230826;
        public static final int normal = 2131230843;
        public static final int notification_background = 2131230844;
        public static final int notification_main_column = 2131230845;
        public static final int notification_main_column_container = 2131230846;
        public static final int right_icon = 2131230853;
        public static final int right_side = 2131230855;
        public static final int tag_transition_group = 2131230892;
        public static final int text = 2131230893;
        public static final int text2 = 2131230894;
        public static final int time = 2131230898;
        public static final int title = 2131230899;
    }

}
