/*
 * Lists favourite groups as editable pages for one optional stock, with a tab strip over a pager.
 * Groups come from the shared manager with id 2 dropped when the US-market feature is off and ids
 * 4 and 5 always dropped. The first build reads the stock id and target group id from the
 * arguments; later rebuilds, triggered by group-update events or by becoming visible with
 * needRefresh set, reuse the stored stock id and tab position.
 */
package com.fentalor.stock.module.quote.optional;

import com.trello.rxlifecycle4.android.FragmentEvent;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.adapter.PriveRaEditGroupAdapter;
import com.fentalor.stock.views.YxSlidingTabLayout;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.feature.Feature;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.privera.OptGroup;
import com.yx.basic.model.privera.PriveRaUpdateEvent;
import com.yx.basic.utils.Check;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PriveRaEditContainerFragment extends BaseFragment {

    private YxSlidingTabLayout tabLayout;

    private ViewPager viewPager;
    private PriveRaEditGroupAdapter groupAdapter;

    private List<OptGroup> groupList = new ArrayList<>();
    private int targetTabIndex;// 目标Tab的位置
    private String stockId;
    /**
     * True until the first successful reloadGroups, which reads the arguments and turns the group
     * id into a tab position; later rebuilds keep that stockId and targetTabIndex.
     */
    private boolean firstLoad = true;
    private boolean needRefresh = true;

    public static PriveRaEditContainerFragment newInstance(String stockId, int groupId) {
        Bundle bundle = new Bundle();
        bundle.putString("stock_id", stockId);
        bundle.putInt("group_id", groupId);
        PriveRaEditContainerFragment fragment = new PriveRaEditContainerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_opt_stock_edit_container;
    }


    @Override
    protected void initBaseView(View view) {
        super.initBaseView(view);
        needRefresh = true;
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.viewpager);
        SingleManager.getRxBus()
                .toAutoLifecycleObservable(this, PriveRaUpdateEvent.class, FragmentEvent.DESTROY)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NextObserver<PriveRaUpdateEvent>() {
                    @Override
                    public void onNext(PriveRaUpdateEvent event) {
                        onGroupUpdated(event);
                    }

                    //当分组发生变化，需要重绘界面
                    public void onGroupUpdated(PriveRaUpdateEvent event) {
                        // Updates that arrive while the fragment is hidden only set the flag, and
                        // onVisibleChange rebuilds once the fragment is showing.
                        if (isShowing()) {
                            needRefresh = true;
                            reloadGroups();
                        } else {
                            needRefresh = true;
                        }
                    }
                });
        // Has no effect if the fragment is not yet showing, since reloadGroups returns early; the
        // first build then happens in onVisibleChange, where needRefresh is still true.
        reloadGroups();
    }


    @Override
    protected void onVisibleChange(boolean visible) {
        if (isShowing()) {
            //检查是否需要重绘界面
            if (needRefresh || viewPager.getChildCount() == 0) {
                reloadGroups();
            }
        }
    }

    // 某些分组不在分组编辑列表中显示
    private void removeHiddenGroups(List<OptGroup> groups) {
        for (Iterator<OptGroup> iterator = groups.iterator(); iterator.hasNext(); ) {
            final OptGroup group = iterator.next();
            // Groups with id 4 or 5 are removed here in every case, whatever features are enabled.
            if (group.getId() == 4 || group.getId() == 5) {
                iterator.remove();
            }
        }
    }

    /**
     * 重绘{@link ViewPager}以及Tab栏
     */
    private void reloadGroups() {
        // needRefresh is cleared only after this check passes, so a skipped reload stays pending.
        if (!isShowing()) return;
        groupList.clear();
        needRefresh = false;
        List<OptGroup> realGroupList = SingleManager.getPriveRaManager().getGroupList();
        //不支持美股市场时移除对应分组
        if (!SingleManager.getFeatureStrategy().isSupportFeature(Feature.MARKET_US)) {
            for (Iterator<OptGroup> iterator = realGroupList.iterator(); iterator.hasNext(); ) {
                if (iterator.next().getId() == 2) {
                    iterator.remove();
                    break;
                }
            }
        }
        removeHiddenGroups(realGroupList);
        groupList.addAll(realGroupList);
        // stockId must be set before the adapter is built, because the adapter receives it;
        // selectTargetTab reads it again only on the first load.
        if (firstLoad && getArguments() != null) {
            stockId = getArguments().getString("stock_id");
        }
        groupAdapter = new PriveRaEditGroupAdapter(getChildFragmentManager(), groupList, stockId);
        viewPager.setAdapter(groupAdapter);
        //依赖于上面的adapter
        tabLayout.setViewPager(viewPager);
        selectTargetTab();
    }

    private void selectTargetTab() {
        // On the first load, for example with group_id 7 at position 1, targetTabIndex becomes 1;
        // a missing group_id reads as 0.
        if (firstLoad) {
            firstLoad = false;
            Bundle bundle = getArguments();
            if (bundle != null) {
                int groupId = bundle.getInt("group_id");
                targetTabIndex = findGroupPosition(groupId);
                stockId = bundle.getString("stock_id");
            }
        }
        // The tab strip is updated by hand so its highlight matches the page set here.
        viewPager.setCurrentItem(targetTabIndex);
        tabLayout.onPageSelected(targetTabIndex);
    }

    public int findGroupPosition(int groupId) {
        if (Check.isNotEmpty(groupList)) {
            for (int i = 0; i < groupList.size(); i++) {
                if (groupId == groupList.get(i).getId()) {
                    return i;
                }
            }
        }
        // Returns -1 when the list is empty or no group has the requested id, and targetTabIndex
        // is set to that value.
        return -1;
    }
}
