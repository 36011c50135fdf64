/*
 * Lets the user pick a country area code and returns it to the caller as "key_area_code" with
 * RESULT_OK. onResume loads the list once; it is sorted by the pinyin of each index name and
 * delivered into areaList and filteredList. The adapter and StickHeaderDecoration are both given
 * filteredList, so every change is made in place on that list and followed by
 * notifyDataSetChanged. Typing rebuilds filteredList from areaList. The side bar scrolls to the
 * first filtered item whose pinyin initial matches the chosen letter.
 */
package com.fentalor.stock.module.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.DensityUtils;
import com.fentalor.stock.utils.UserUtil;
import com.fentalor.stock.views.AuthInputView;
import com.fentalor.stock.views.StickHeaderDecoration;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.recycler.SlimAdapter;
import com.fentalor.stock.views.recycler.SlimInjector;
import com.fentalor.stock.views.recycler.inject.IViewInjector;
import com.fentalor.stock.views.siderbar.WaveSideBarView;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.model.http.api.user.response.CountryAreaResponse;
import com.yx.basic.model.http.engine.base.RxSchedulers;
import com.yx.basic.utils.Check;
import com.yx.basic.utils.CountryAreaUtil;
import com.yx.basic.utils.PinyinUtils;
import com.yx.basic.utils.log.YXLog;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AreaCodeActivity extends BaseActivity {
    /**
     * Full sorted list. onAreaListLoaded replaces it as a whole and it is never filtered, so each
     * search starts from all areas.
     */
    private List areaList = new ArrayList();
    /**
     * Displayed list. It must be changed in place, never reassigned, because the adapter and the
     * header decoration hold this instance.
     */
    private List filteredList = new ArrayList();
    private SlimAdapter adapter;
    private WaveSideBarView sideBar;
    private AuthInputView searchInput;
    private TextView emptyView;
    private RecyclerView recyclerView;
    /**
     * Position last scrolled to by the side bar. The phone vibrates only when this changes; since
     * it starts at 0, a first pick that lands on position 0 does not vibrate.
     */
    private int currentIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_area_code;
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setRightImg(R.drawable.ic_service_normal);
        ((ViewGroup.MarginLayoutParams) titleBar.getRightView().getLayoutParams()).rightMargin = DensityUtils.dp2px(10);
        titleBar.getRightView().setOnClickListener(this::onServiceClick);
        emptyView = findViewById(R.id.empty_tv);
        searchInput = (AuthInputView) findViewById(R.id.search_et);
        searchInput.getSearchView().setVisibility(View.VISIBLE);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        sideBar = (WaveSideBarView) findViewById(R.id.side_bar);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new StickHeaderDecoration(this, filteredList));
        adapter = SlimAdapter.create()
                .register(R.layout.area_code_item, new SlimInjector<CountryAreaResponse.CountryArea>() {
                    @Override
                    public void onInject(CountryAreaResponse.CountryArea data, IViewInjector injector) {
                        injector.text(R.id.area_code_tv, data.getCountryName() + " " + data.getArea());
                        injector.clicked(R.id.item_view, v -> onAreaSelected(data, v));
                    }

                    private void onAreaSelected(CountryAreaResponse.CountryArea data, View v) {
                        Intent intent = new Intent();
                        intent.putExtra("key_area_code", data.getArea());
                        AreaCodeActivity.this.setResult(Activity.RESULT_OK, intent);
                        AreaCodeActivity.this.finish();
                    }
                })
                .attachTo(recyclerView)
                .updateData(filteredList);
        sideBar.setOnSelectIndexItemListener(this::scrollToLetter);
        searchInput.setAfterTextChangeListener(this::filterAreas);
        searchInput.getSearchView().setOnClickListener(this::focusSearch);

    }


    /**
     * Matches on filteredList indices, which equal adapter positions whether or not a search
     * filter is active.
     */
    private void scrollToLetter(String letter) {
        for (int i = 0; i < filteredList.size(); i++) {
            // Compares only the first pinyin head character, ignoring case, so letter "c" matches
            // a head string starting with "C". The loop stops at the first match, which is the top
            // of that letter's group in sorted order.
            if (PinyinUtils.getPinYinHeadChar(((CountryAreaResponse.CountryArea) filteredList.get(i)).getIndexName())
                    .substring(0, 1).equalsIgnoreCase(letter)) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    // An offset of 0 puts the matched item at the top of the list.
                    layoutManager.scrollToPositionWithOffset(i, 0);
                    if (currentIndex != i) {
                        currentIndex = i;
                        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                        if (vibrator != null) {
                            // Cancelling first makes the new 30 ms pulse replace any pulse still
                            // running.
                            vibrator.cancel();
                            vibrator.vibrate(30);
                        }
                    }

                    break;
                }
            }

        }
    }

    @Override
    protected boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth() + DensityUtils.dp2px(30);
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    @Override
    protected boolean isHideKeyboardOnOutEdit() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads only while areaList is empty, so returning to the screen does not reload. An empty
        // source list would reload on every resume.
        if (Check.isEmpty(areaList)) {
            loadAreaList();
        }
    }

    private void loadAreaList() {
        //国家排序
        Observable.just(CountryAreaUtil.getCountryArea().getOthersCountry())
                .map(AreaCodeActivity::sortAreas)
                .compose(RxSchedulers.io_main())
                .subscribe(this::onAreaListLoaded, this::onLoadError);
    }

    private void onServiceClick(View v) {
        UserUtil.showBrokerTipForActivity(this);
    }

    private void onLoadError(Throwable throwable) {
        YXLog.e(TAG, throwable);
    }

    private static List sortAreas(List list) {
        List<CountryAreaResponse.CountryArea> areaList = new ArrayList<>();
        areaList.addAll(list);
        Collections.sort(areaList, AreaCodeActivity::compareArea);
        return areaList;
    }

    private static int compareArea(CountryAreaResponse.CountryArea a1, CountryAreaResponse.CountryArea a2) {
        // A null entry compares as equal to anything instead of throwing.
        if (a1 == null || a2 == null) {
            return 0;
        }
        String pinyin1 = PinyinUtils.getPingYin(a1.getIndexName()).toUpperCase();
        String pinyin2 = PinyinUtils.getPingYin(a2.getIndexName()).toUpperCase();
        return pinyin1.compareToIgnoreCase(pinyin2);
    }

    /**
     * Empty text restores the full list and shows the search icon. Otherwise an item is kept when
     * the query appears in its area code (case-sensitive), in its upper-cased pinyin, or in its
     * upper-cased country name. For example, "zh" becomes "ZH" and matches any pinyin containing
     * "ZH".
     */
    private void filterAreas(Editable s) {
        filteredList.clear();

        if (TextUtils.isEmpty(s)) {
            searchInput.getSearchView().setVisibility(View.VISIBLE);
            filteredList.addAll(areaList);
        } else {
            searchInput.getSearchView().setVisibility(View.GONE);
            for (Object obj : areaList) {
                CountryAreaResponse.CountryArea item = (CountryAreaResponse.CountryArea) obj;
                String pinyinTxt = PinyinUtils.getPingYin(item.getIndexName()).toUpperCase();
                if (!item.getArea().contains(s.toString())
                        && !pinyinTxt.contains(s.toString().toUpperCase()) &&
                        !item.getCountryName().toUpperCase().contains(s.toString().toUpperCase())) {
                    continue;
                }
                filteredList.add(item);
            }
        }
        // The empty view also shows when areaList itself is empty.
        if (filteredList.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    private void focusSearch(View v) {
        EditText editText = searchInput.getEditText();
        editText.requestFocus();
        // Puts the cursor after any text already typed.
        editText.setSelection(editText.getText().length());
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, 0);
        }
    }

    private void onAreaListLoaded(List list) {
        areaList = list;
        // Adds to filteredList instead of reassigning it, so the adapter and decoration still see
        // the same instance.
        filteredList.addAll(list);
        adapter.notifyDataSetChanged();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any throwable from the focus handling or the super dispatch is logged, and the event is
        // reported as unhandled (false) instead of crashing.
        try {
            // Only on ACTION_DOWN does a touch outside the focused EditText hide the keyboard and
            // clear its focus.
            if (ev.getAction() == MotionEvent.ACTION_DOWN && isHideKeyboardOnOutEdit()) {
                View v = getCurrentFocus();
                if (isShouldHideInput(v, ev)) {
                    hideKeyboard(v);
                    if (v != null) {
                        v.clearFocus();
                    }
                }
            }
            return super.dispatchTouchEvent(ev);
        } catch (Throwable throwable) {
            YXLog.e(TAG, throwable);
        }
        return false;
    }
}
