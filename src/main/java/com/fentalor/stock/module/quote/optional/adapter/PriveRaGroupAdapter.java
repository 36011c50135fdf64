/*
 * Backs a view pager with one page per group and offers lookups between group ids and page
 * positions. The page fragment depends on the group id: 4 gives a PriveRaHoldFragment, 5 a
 * RecentStockFragment and every other id a PriveRaFragment, each built from the id and name.
 * Titles come from fixed strings for known ids, and id 3 switches its string on a feature flag.
 */
package com.fentalor.stock.module.quote.optional.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.PriveRaFragment;
import com.fentalor.stock.module.quote.optional.PriveRaHoldFragment;
import com.fentalor.stock.module.quote.optional.RecentStockFragment;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.feature.Feature;
import com.yx.basic.model.privera.OptGroup;
import com.yx.basic.utils.Check;

import java.util.List;

public class PriveRaGroupAdapter extends FragmentPagerAdapter

{
  private List groups;

  public PriveRaGroupAdapter(FragmentManager fragmentManager, List groups)
  {
    super(fragmentManager);
    this.groups = groups;
  }

  /**
   * Linear scan returning the first page index whose group id equals gid, or -1 when the list is
   * null, empty or lacks the id; for example, ids [0,1,4] with gid 4 give 2.
   */
  public int indexOfGroupId(int gid) {
    if (Check.isNotEmpty(this.groups))
      for (int i = 0; i < this.groups.size(); i++)
        if (gid == ((OptGroup)this.groups.get(i)).getId())
          return i;
    return -1;
  }

  @Override
  public int getCount()
  {
    return this.groups == null ? 0 : this.groups.size();
  }

  @Override
  public Fragment getItem(int position) {
    if (((OptGroup)this.groups.get(position)).getId() == 4)
      return PriveRaHoldFragment.newInstance(((OptGroup)this.groups.get(position)).getId(), ((OptGroup)this.groups.get(position)).getName());
    if (((OptGroup)this.groups.get(position)).getId() == 5)
      return RecentStockFragment.newInstance(((OptGroup)this.groups.get(position)).getId(), ((OptGroup)this.groups.get(position)).getName());
    return PriveRaFragment.newInstance(((OptGroup)this.groups.get(position)).getId(), ((OptGroup)this.groups.get(position)).getName());
  }

  /**
   * The item id is the group id, which FragmentPagerAdapter uses to name the fragment kept for the
   * page.
   */
  @Override
  public long getItemId(int position)
  {
    return ((OptGroup)this.groups.get(position)).getId();
  }

  // POSITION_NONE: pages are recreated on every data change
  @Override
  public int getItemPosition(Object object) {
    return -2;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    OptGroup group = (OptGroup)this.groups.get(position);
    switch (group.getId()) {
    case 0:
      return ResourceUtils.getString(R.string.all);
    case 1:
      return ResourceUtils.getString(R.string.hk_stock);
    case 2:
      return ResourceUtils.getString(R.string.us_stock);
    case 3:
      // Group 3 shows the hs_stock title only when the OPTIONAL_CN feature is supported, and the
      // a_gu title otherwise.
      if (SingleManager.getFeatureStrategy().isSupportFeature(Feature.OPTIONAL_CN)) {
        return ResourceUtils.getString(R.string.hs_stock);
      }
      return ResourceUtils.getString(R.string.a_gu);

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
    // Ids without a case, such as 7 or any id of 10 or more, fall back to the stored name.
    default:
      return group.getName();
    }
  }

  /**
   * There is no bounds check, so pos must be a valid index into the list.
   */
  public int getGroupId(int pos) {
    return ((OptGroup)this.groups.get(pos)).getId();
  }
}
