package com.fentalor.stock.views.banner;

/**
 * The default answers of a CustomBanner.BannerPageFactory, for factories that spell them out.
 */
public final class BannerDefaults {
    private BannerDefaults() {
    }

    /**
     * Pages loop round, so the page after the last is the first.
     */
    public static boolean isLoopEnabled(CustomBanner.BannerPageFactory<?> factory) {
        return true;
    }

    /**
     * Each page takes the whole width.
     */
    public static float getPageScale(CustomBanner.BannerPageFactory<?> factory, int position) {
        return 1f;
    }
}
