package com.brirotix.support.app;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int drawableBottomCompat = 2130968997;
        public static int drawableEndCompat = 2130968998;
        public static int drawableLeftCompat = 2130968999;
        public static int drawableRightCompat = 2130969000;
        public static int drawableStartCompat = 2130969002;
        public static int drawableTopCompat = 2130969005;
        public static int language_auto_refresh = 2130969332;
        public static int srcCompat = 2130969892;
        public static int textAllCaps = 2130970082;

        private attr() {
        }
    }

    public static final class id {
        public static int language_view_hint = 2131363328;
        public static int language_view_text = 2131363329;

        private id() {
        }
    }

    public static final class string {
        public static int app_name = 2131820788;

        private string() {
        }
    }

    public static final class styleable {
        public static int LanguageView_language_auto_refresh;
        public static int LgeTextHelper_android_hint = 1;
        public static int LgeTextHelper_android_text;
        public static int LgeToolHelper_android_subtitle = 1;
        public static int LgeToolHelper_android_title;
        public static int SkinBackgroundHelper_android_background;
        public static int SkinBackgroundHelper_android_backgroundTint = 1;
        public static int SkinCompatImageView_android_src;
        public static int SkinCompatImageView_srcCompat = 1;
        public static int SkinCompatProgressBar_android_indeterminateDrawable;
        public static int SkinCompatProgressBar_android_progressDrawable = 1;
        public static int SkinCompatTextHelper_android_drawableBottom = 2;
        public static int SkinCompatTextHelper_android_drawableEnd = 6;
        public static int SkinCompatTextHelper_android_drawableLeft = 3;
        public static int SkinCompatTextHelper_android_drawableRight = 4;
        public static int SkinCompatTextHelper_android_drawableStart = 5;
        public static int SkinCompatTextHelper_android_drawableTop = 1;
        public static int SkinCompatTextHelper_android_textAppearance;
        public static int SkinCompatTextHelper_drawableBottomCompat = 7;
        public static int SkinCompatTextHelper_drawableEndCompat = 8;
        public static int SkinCompatTextHelper_drawableLeftCompat = 9;
        public static int SkinCompatTextHelper_drawableRightCompat = 10;
        public static int SkinCompatTextHelper_drawableStartCompat = 11;
        public static int SkinCompatTextHelper_drawableTopCompat = 12;
        public static int SkinTextAppearance_android_shadowColor = 5;
        public static int SkinTextAppearance_android_shadowDx = 6;
        public static int SkinTextAppearance_android_shadowDy = 7;
        public static int SkinTextAppearance_android_shadowRadius = 8;
        public static int SkinTextAppearance_android_textColor = 3;
        public static int SkinTextAppearance_android_textColorHint = 4;
        public static int SkinTextAppearance_android_textSize;
        public static int SkinTextAppearance_android_textStyle = 2;
        public static int SkinTextAppearance_android_typeface = 1;
        public static int SkinTextAppearance_textAllCaps = 9;
        public static int[] LanguageView = {2130969332};
        public static int[] LgeTextHelper = {16843087, 16843088};
        public static int[] LgeToolHelper = {16843233, 16843473};
        public static int[] SkinBackgroundHelper = {16842964, 16843883};
        public static int[] SkinCompatImageView = {16843033, 2130969892};
        public static int[] SkinCompatProgressBar = {16843067, 16843068};
        public static int[] SkinCompatTextHelper = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667, 2130968997, 2130968998, 2130968999, 2130969000, 2130969002, 2130969005};
        public static int[] SkinTextAppearance = {16842901, 16842902, 16842903, 16842904, 16842906, 16843105, 16843106, 16843107, 16843108, 2130970082};

        private styleable() {
        }
    }
}
