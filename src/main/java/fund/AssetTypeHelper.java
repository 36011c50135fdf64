/*
 * One switch picks the string resource for the number, and ResourceUtils turns it into display
 * text.
 */
package fund;

import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.R;

/**
 * Names a fund's asset type (FundInfo.getAssetType(), the FundAssetType numbers 1 to 7); null for
 * none or an unknown number.
 */
public abstract class AssetTypeHelper {

    public static String getAssetTypeName(int assetType) {
        switch (assetType) {
            case 1:
                return ResourceUtils.getString(R.string.basic_stock);
            case 2:
                return ResourceUtils.getString(R.string.basic_commodity);
            case 3:
                return ResourceUtils.getString(R.string.basic_currency);
            case 4:
                return ResourceUtils.getString(R.string.basic_future);
            case 5:
                return ResourceUtils.getString(R.string.basic_cds);
            case 6:
                return ResourceUtils.getString(R.string.basic_multi_asset);
            case 7:
                return ResourceUtils.getString(R.string.basic_fixed);
            // Zero, negatives and anything above 7 land here, so callers must handle null; for
            // example, getAssetTypeName(8) returns null.
            default:
                return null;
        }
    }
}
