/*
 * Lets a user create or edit one entry with a name, a URL and two visibility flags, and returns it
 * to the calling screen as a result. onCreate reads the starting values from the launch intent
 * into fields, and initViews copies those fields into the form. onConfirm checks the form, then
 * sends the values back under the same keys they arrived with.
 */
package com.fentalor.stock.module.debug;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.tip.Tip;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.utils.DateUtil;

/**
 * 添加/编辑页
 *
 */
public class WebTestEditActivity extends BaseActivity {


    /**
     * The same keys serve as launch extras and as result extras, so a caller can read the result
     * back with the constants it used to send the values.
     */
    public static final String KEY_ID = "key_id";
    public static final String KEY_NAME = "key_name";
    public static final String KEY_URL = "key_url";
    public static final String KEY_CLOSE_BTN_VISIBLE = "key_close_btn_visible";
    public static final String KEY_TITLEBAR_VISIBLE = "key_titlebar_visible";

    private String pageId;

    private String name;
    private EditText nameEdit;

    private String url;
    private EditText urlEdit;

    private boolean closeBtnVisible;
    private CheckBox closeBtnCheckBox;

    private boolean titlebarVisible;
    private CheckBox titlebarCheckBox;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_h5_test_page_edit);

        Intent intent = this.getIntent();
        pageId = intent.getStringExtra(KEY_ID);
        name = intent.getStringExtra(KEY_NAME);
        url = intent.getStringExtra(KEY_URL);
        // Both flags default to true when the caller leaves them out, so a new entry starts with
        // both boxes checked.
        closeBtnVisible = intent.getBooleanExtra(KEY_CLOSE_BTN_VISIBLE, true);
        titlebarVisible = intent.getBooleanExtra(KEY_TITLEBAR_VISIBLE, true);

        // The result is set to canceled up front, so leaving by back press reports no change; only
        // a confirmed form replaces it with RESULT_OK.
        setResult(RESULT_CANCELED);
        // This must run after the fields are read from the intent, because initViews fills the
        // widgets from those fields.
        initViews();

    }


    // 确认
    private void onConfirm(View v) {
        // The input is trimmed before the checks, so a name or URL of only spaces counts as empty
        // and is rejected with a tip.
        name = nameEdit.getText().toString().trim();
        url = urlEdit.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            Tip.showTips(this, "请输入名称");
            return;
        }

        if (TextUtils.isEmpty(url)) {
            Tip.showTips(this, "请输入Url");
            return;
        }

        // A new entry has no id yet and gets the current time, formatted by DateUtil, as its id;
        // an edited entry keeps the id it was given.
        if (TextUtils.isEmpty(pageId)) {
            pageId = DateUtil.getNowTime_yyyy_MM_dd_HH_mm_ss();
        }


        // The checkboxes are read only after validation passes, so a rejected confirm leaves both
        // flag fields unchanged.
        titlebarVisible = titlebarCheckBox.isChecked();
        closeBtnVisible = closeBtnCheckBox.isChecked();

        Intent intent = new Intent();
        intent.putExtra(KEY_ID, pageId);
        intent.putExtra(KEY_NAME, name);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_CLOSE_BTN_VISIBLE, closeBtnVisible);
        intent.putExtra(KEY_TITLEBAR_VISIBLE, titlebarVisible);

        setResult(RESULT_OK, intent);
        finish();
    }


    // 初始化控件
    private void initViews() {
        nameEdit = findViewById(R.id.name_edit);
        urlEdit = findViewById(R.id.url_edit);
        closeBtnCheckBox = findViewById(R.id.close_btn_checkbox);
        titlebarCheckBox = findViewById(R.id.titlebar_checkbox);

        nameEdit.setText(name);
        urlEdit.setText(url);
        closeBtnCheckBox.setChecked(closeBtnVisible);
        titlebarCheckBox.setChecked(titlebarVisible);


        findViewById(R.id.confirm_btn).setOnClickListener(this::onConfirm);
    }


}
