/*
 * Screen where the user picks any number of industries for one market. It can filter by name or
 * pinyin, jump to a letter section from a side bar, and hand the chosen set back to the caller on
 * confirm. initBaseView reads the market and earlier selection from the intent, wires the list,
 * search box and side bar, then calls fetchIndustries. That call shows the cached response at once
 * and requests newer data with the cached versions. Newer data is merged into the cache, saved,
 * and shown again. allIndustries holds the full list for the market and app language.
 * filteredIndustries is the list actually shown; the adapter and header decoration share it and it
 * is changed in place.
 */
package com.fentalor.stock.module.quote.stockpicker;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.model.storage.sharedpreferences.NewsCache;
import com.fentalor.stock.module.quote.monitor.api.MonitorLoader;
import com.fentalor.stock.module.quote.monitor.api.bean.Industry;
import com.fentalor.stock.module.quote.monitor.api.bean.IndustryLang;
import com.fentalor.stock.module.quote.monitor.api.response.IndusTryListResponse;
import com.fentalor.stock.utils.DensityUtils;
import com.fentalor.stock.views.AuthInputView;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.recycler.SlimAdapter;
import com.fentalor.stock.views.recycler.SlimInjector;
import com.fentalor.stock.views.recycler.inject.IViewInjector;
import com.fentalor.stock.views.siderbar.WaveSideBarView;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.Global;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.log.YXLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import observer.ResponseObserver;

public class IndustrySelectActivity extends BaseActivity {

    private AuthInputView searchInput;

    private RecyclerView recyclerView;
    private SlimAdapter adapter;
    private WaveSideBarView sideBar;
    private TextView emptyView;

    private List allIndustries = new ArrayList();
    private List filteredIndustries = new ArrayList();

    protected MonitorLoader loader = new MonitorLoader();
    private IndusTryListResponse response;
    /**
     * Membership uses Industry's equals and hashCode, so it holds both items passed in by the
     * caller and items tapped here.
     */
    private HashSet<Industry> selectedIndustries = new HashSet<>();
    /**
     * Defaults to 0, so the first jump to a section at index 0 does not vibrate.
     */
    private int lastSelectedIndex;
    protected String market = "hk";


    /**
     * 滚动到指定分组
     */
    private void scrollToSection(final String section) {
        // Scans the shown (filtered) list for the first item whose pinyin initial matches the
        // side-bar letter, ignoring case.
        for (int i = 0; i < filteredIndustries.size(); i++) {
            String pinyin = ((Industry) filteredIndustries.get(i)).getPinyinFirst();
            if (pinyin.equalsIgnoreCase(section)) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    // An offset of 0 puts the section's first item at the top of the list.
                    layoutManager.scrollToPositionWithOffset(i, 0);

                    // Vibrates only when the target index changes, so repeated callbacks for the
                    // same letter while dragging the side bar give one short buzz, not many.
                    if (lastSelectedIndex != i) {
                        lastSelectedIndex = i;
                        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                        if (vibrator != null) {
                            vibrator.cancel();
                            vibrator.vibrate(30);
                        }
                    }
                    break;
                }
            }
        }
    }

    private void onConfirm(View view) {
        Intent intent = new Intent();
        // Uses the same key that initBaseView reads, so the caller can pass this result back to
        // preselect it next time; the order follows HashSet iteration, not list order.
        intent.putParcelableArrayListExtra("KEY_INDUSTRY_CODE", new ArrayList<>(selectedIndustries));
        setResult(RESULT_OK, intent);
        finish();
    }

    private void onSearchClicked(View view) {
        EditText editText = searchInput.getEditText();
        editText.requestFocus();
        // Puts the cursor at the end of any existing query before the keyboard opens.
        editText.setSelection(editText.getText().length());
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != imm) {
            imm.showSoftInput(editText, 0);
        }
    }

    private void filterIndustries(Editable editable) {
        filteredIndustries.clear();
        // An empty query restores the full list and shows the search view again.
        if (TextUtils.isEmpty(editable)) {
            searchInput.getSearchView().setVisibility(View.VISIBLE);
            filteredIndustries.addAll(allIndustries);
        } else {
            searchInput.getSearchView().setVisibility(View.GONE);
            for (Industry industry : (List<Industry>) allIndustries) {
                String pinyin = industry.getPinyin().toUpperCase();
                // The name match is case-sensitive, but the pinyin match uppercases both sides, so
                // a query of "hang" matches the pinyin "yinhang".
                if (industry.getName().contains(editable.toString())
                        || pinyin.contains(editable.toString().toUpperCase())
                ) {
                    filteredIndustries.add(industry);
                }
            }
        }
        if (filteredIndustries.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        // A full refresh also redraws the section headers, which read the same list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            // Only the first touch of a gesture can hide the keyboard and clear focus.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                if (isHideKeyboardOnOutEdit()) {
                    View view = getCurrentFocus();
                    if (isShouldHideInput(view, ev)) {
                        hideKeyboard(view);
                        if (view != null) {
                            view.clearFocus();
                        }
                    }
                }
            }
            return super.dispatchTouchEvent(ev);
        } catch (Throwable error) {
            // Any error in dispatch is logged, and the method then returns false, so the event
            // counts as not consumed.
            YXLog.e(TAG, error);
        }
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_area_code;
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        String m = getIntent().getStringExtra("KEY_MARKET");
        if (!TextUtils.isEmpty(m)) {
            market = m;
        }
        // Preselects whatever the caller passed under the key that onConfirm writes.
        List<Industry> industries = getIntent().getParcelableArrayListExtra("KEY_INDUSTRY_CODE");
        if (null != industries) {
            selectedIndustries.addAll(industries);
        }

        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(getString(R.string.industry));
        titleBar.getRightView().setText(R.string.confirm);
        titleBar.getRightView().setTextColor(getResources().getColor(R.color.colorAccent));
        titleBar.getRightView().setOnClickListener(this::onConfirm);

        emptyView = findViewById(R.id.empty_tv);
        searchInput = findViewById(R.id.search_et);
        searchInput.getSearchView().setVisibility(View.VISIBLE);
        recyclerView = findViewById(R.id.recycler_view);
        sideBar = findViewById(R.id.side_bar);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Gets the same list instance the adapter shows, so filtering in place updates the headers
        // too.
        recyclerView.addItemDecoration(new IndustryHeaderDecoration(this, filteredIndustries));
        adapter = SlimAdapter.create()
                .register(R.layout.area_code_item, new SlimInjector<Industry>() {
                    @Override
                    public void onInject(Industry data, IViewInjector injector) {
                        injector.text(R.id.area_code_tv, data.getName());
                        injector.visibility(R.id.state_iv, selectedIndustries.contains(data) ? View.VISIBLE : View.INVISIBLE);
                        injector.clicked(R.id.item_view, v -> {
                            // add returns false when the item is already selected, so a tap
                            // toggles it off.
                            if (!selectedIndustries.add(data)) {
                                selectedIndustries.remove(data);
                            }
                            // Rebinding only this row updates its check mark.
                            adapter.notifyItemChanged(injector.getItemPosition());
                        });
                    }
                }).attachTo(recyclerView);

        sideBar.setOnSelectIndexItemListener(this::scrollToSection);
        searchInput.setAfterTextChangeListener(this::filterIndustries);
        searchInput.getSearchView().setOnClickListener(this::onSearchClicked);

        // Runs last, because loadIndustries needs the adapter created above.
        fetchIndustries();
    }

    @Override
    protected boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            // The hit area spans the EditText's window bounds plus an extra 30 dp to its right; a
            // tap there keeps the keyboard open.
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth() + DensityUtils.dp2px(30f);
            boolean isClickLeftEdittext = event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom;  //是否点击在EditText区域内
            return !isClickLeftEdittext;
        }
        // When the focused view is not an EditText, the keyboard is never hidden here.
        return false;
    }

    public void loadIndustries() {
        // Returns with no change when nothing is cached or loaded yet, or when no entry exists for
        // the app language.
        if (null == response) return;

        IndustryLang lang = response.getIndustryLangByLangType(Global.getAppLangType());
        if (null == lang) return;

        List results = lang.getIndustriesByMarket(market);
        Log.d(TAG, "Industries = " + SingleManager.getGson().toJson(results));

        allIndustries.clear();
        // Replacing both lists resets any filter, so after a refresh the full list shows even if a
        // query is typed.
        filteredIndustries.clear();

        allIndustries.addAll(results);
        filteredIndustries.addAll(results);

        adapter.updateData(filteredIndustries);
    }

    public void fetchIndustries() {
        int hsv = 0;
        int hkv = 0;
        int usv = 0;
        // The cached response is shown before the network call, so the screen fills without
        // waiting.
        response = NewsCache.getIndustryListResponse();
        if (null != response) {
            loadIndustries();
            // All three versions are read from the app-language entry and default to 0 when
            // nothing is cached or that entry is missing.
            IndustryLang cachedLang = response.getIndustryLangByLangType(Global.getAppLangType());
            if (null != cachedLang) {
                hsv = cachedLang.getHs().getVersion();
                hkv = cachedLang.getHk().getVersion();
                usv = cachedLang.getUs().getVersion();
            }
        }
        // Final copies are needed because the anonymous observer captures them.
        final int hsVersion = hsv;
        final int usVersion = usv;
        final int hkVersion = hkv;

        loader.getIndusTryList(hsVersion, hkVersion, usVersion)
                .compose(bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse resp) {
                        super.onNext(resp);
                        if (null == resp || !resp.isSuccess()) return;

                        IndusTryListResponse r1 = (IndusTryListResponse) resp.getData();
                        if (null != r1) {
                            // Only the cn entry's versions are compared; if any one market is
                            // newer than the cached version, the data is merged, saved and
                            // reloaded.
                            if (r1.getCn().getHs().getVersion() > hsVersion
                                    || r1.getCn().getHk().getVersion() > hkVersion
                                    || r1.getCn().getUs().getVersion() > usVersion) {
                                mergeResponse(r1, hsVersion, usVersion, hkVersion);

                                // Saves the merged response held in the field, not the raw reply,
                                // which matters when the reply carries only some markets.
                                NewsCache.saveIndustryListResponse(response);

                                loadIndustries();
                            }
                        }
                    }
                });
    }

    /**
     * 合并数据包
     */
    private void mergeResponse(final IndusTryListResponse resp, int hsv, int usv, int hkv) {
        // With nothing cached, the whole reply becomes the cache.
        if (null == response) {
            response = resp;
        } else {
            // For each market whose cn version is newer, that market's data is replaced in all
            // three language entries together so they stay in step. For example, cached hs 3 and
            // hk 2 against a reply with hs 4 and hk 2 replaces only hs.
            if (resp.getCn().getHs().getVersion() > hsv) {
                response.getCn().setHs(resp.getCn().getHs());
                response.getEn().setHs(resp.getEn().getHs());
                response.getTc().setHs(resp.getTc().getHs());
            }

            if (resp.getCn().getUs().getVersion() > usv) {
                response.getCn().setUs(resp.getCn().getUs());
                response.getEn().setUs(resp.getEn().getUs());
                response.getTc().setUs(resp.getTc().getUs());
            }

            if (resp.getCn().getHk().getVersion() > hkv) {
                response.getCn().setHk(resp.getCn().getHk());
                response.getEn().setHk(resp.getEn().getHk());
                response.getTc().setHk(resp.getTc().getHk());
            }
        }
    }

    @Override
    protected boolean isHideKeyboardOnOutEdit() {
        // Turning this on enables the keyboard-hiding path in dispatchTouchEvent.
        return true;
    }
}
