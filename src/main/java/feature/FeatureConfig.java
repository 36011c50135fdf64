package feature;

import com.yx.quote.network.util.ConfigManager;

/**
 * The quote engine's switches for this app, set by HKApplication at start: grey-market (dark pool)
 * quotes are on, from source 1 (HuiLi); the FuTu source (2) is off. StockID, Stock and the grey
 * stock list read them through ConfigManager.
 */
public class FeatureConfig extends ConfigManager.Config {

    @Override
    public boolean isSupportGreyQuote() {
        return true;
    }

    @Override
    public boolean isSupportFuTu() {
        return false;
    }

    @Override
    public boolean isSupportHuiLi() {
        return true;
    }
}
