/*
 * Feeds a view pager with one edit page per group in the list given to the constructor, each page
 * a PriveRaEditFragment built from the group's id and the source string. The adapter keeps the
 * caller's list by reference and reads it on every call. Page count, fragment, item id and title
 * all come from the group at the same position.
 */
package com.fentalor.stock.module.quote.optional.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.PriveRaEditFragment;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.model.privera.OptGroup;

import java.util.List;

public class PriveRaEditGroupAdapter extends FragmentPagerAdapter {
    /**
     * Raw list whose elements are cast to OptGroup on every read; a null list yields zero pages.
     */
    private List groups;
    private String source;

    public PriveRaEditGroupAdapter(FragmentManager fm, List groups, String source) {
        super(fm);
        this.groups = groups;
        this.source = source;
    }

    @Override
    public int getCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public Fragment getItem(int position) {
        return PriveRaEditFragment.newInstance(((OptGroup) groups.get(position)).getId(), source);
    }

    /**
     * FragmentPagerAdapter names its fragments by this id, so a page stays tied to its group id
     * rather than to its position.
     */
    @Override
    public long getItemId(int position) {
        return ((OptGroup) groups.get(position)).getId();
    }

    // POSITION_NONE: pages are recreated on every data change
    @Override
    public int getItemPosition(Object object) {
        return -2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        OptGroup group = (OptGroup) groups.get(position);
        // Ids 0 to 6, 8 and 9 get fixed localized titles; any other id, 7 included, shows the
        // group's own name.
        switch (group.getId()) {
            case 0:
                return ResourceUtils.getString(R.string.all);
            case 1:
                return ResourceUtils.getString(R.string.hk_stock);
            case 2:
                return ResourceUtils.getString(R.string.us_stock);
            case 3:
                return ResourceUtils.getString(R.string.hs_stock);
            case 4:
                return ResourceUtils.getString(R.string.hold);
            case 5:
                return ResourceUtils.getString(R.string.recent_trade);
            case 6:
                return ResourceUtils.getString(R.string.us_option);
            case 8:
                return ResourceUtils.getString(R.string.product_fund);
            case 9:
                return ResourceUtils.getString(R.string.strategy);
            default:
                return group.getName();
        }
    }
}
