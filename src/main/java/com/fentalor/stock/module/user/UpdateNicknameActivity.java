/*
 * Edits the user's nickname, starting from the cached value in user info. A text watcher keeps the
 * current text in nickname, enables Save only when the text is non-blank and differs from the
 * original, and enforces a weighted length limit of 20. Saving sends an
 * UpdateBaseUserInfoRequestBody and closes with RESULT_OK on success. Two known error codes show a
 * confirm dialog, and any other failure shows a toast.
 */
package com.fentalor.stock.module.user;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.SimpleTextWatcher;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.OnActivityResultListener;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.WithLoading;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.request.UpdateBaseUserInfoRequestBody;
import com.yx.basic.model.http.engine.base.BaseResponse;

import java.util.concurrent.TimeUnit;

import observer.ResponseObserver;

import kotlin.Unit;

import com.trello.rxlifecycle4.android.ActivityEvent;

import ui.clicks.RxViewClicks;

public class UpdateNicknameActivity extends BaseActivity {

    private EditText nicknameInput;
    private ImageView clearButton;
    private Button saveButton;

    /**
     * Latest text from the watcher. It is null until the first change, but updateSaveButtonState
     * only reads it after onTextChanged has set it.
     */
    private String nickname;
    private String originalNickname;
    /**
     * Starts as true, so Save stays disabled and the clear icon hidden until the watcher has seen
     * some text.
     */
    private boolean inputEmpty = true;
    private UserLoader userLoader = new UserLoader();

    public static void launch(BaseActivity activity, OnActivityResultListener onActivityResultListener) {
        Intent intent = new Intent(activity, UpdateNicknameActivity.class);
        activity.startActivityForResult(intent, onActivityResultListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_nickname;
    }

    @Override
    protected void initBaseView() {
        // Captured once so that later edits can be compared against it when deciding whether to
        // enable Save.
        originalNickname = SingleManager.getUserInfo().getNickname();

        nicknameInput = (EditText) findViewById(R.id.nickname_et);
        clearButton = (ImageView) findViewById(R.id.clear_nickname_iv);
        saveButton = (Button) findViewById(R.id.save_btn);
        RxViewClicks.clicks(saveButton)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new ResponseObserver<Unit>() {

                    @Override
                    public void onNext(Unit clickEvent) { saveNickname();
                    }
                });
        saveButton.setOnClickListener(this::onSaveClicked);
        clearButton.setOnClickListener(this::clearNickname);
        // The order inside matters: the state and the button are updated from the full text before
        // limitByteLength may replace it. That replacement calls setText, which runs this watcher
        // again with the shortened text.
        nicknameInput.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void onTextChanged(
                    CharSequence text,
                    int start,
                    int before,
                    int count) {
                inputEmpty = TextUtils.isEmpty(text);
                nickname = text.toString();
                updateSaveButtonState();
                limitByteLength(text, start, count);
            }
        });
        initInput();
    }

    /**
     * Setting the original text fires the watcher, so nickname and the Save state are initialised
     * from it. Save starts disabled because the text equals the original, and the cursor is placed
     * at the end.
     */
    private void initInput() {
        nicknameInput.setText(originalNickname);
        nicknameInput.setSelection(nicknameInput.getText().length());
        nicknameInput.requestFocus();
    }

    private void clearNickname(View v) {
        nicknameInput.setText("");
    }

    private void onSaveClicked(View v) {
        saveNickname();
    }

    /**
     * Sends whatever the watcher last recorded, without trimming; the lifecycle binding disposes
     * of the request when the activity is destroyed.
     */
    private void saveNickname() {
        UpdateBaseUserInfoRequestBody requestBody = new UpdateBaseUserInfoRequestBody();
        requestBody.setNickname(nickname);
        userLoader.updateBaseUserInfo(requestBody)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(new WithLoading<>(UpdateNicknameActivity.this))
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            Tip.showShortToast(getString(R.string.save_success));
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            // Code 300104 shows the length error and code 300105 the format error,
                            // each as a confirm dialog with no action; any other failure shows the
                            // server message.
                            if (response.getCode() == 300104) {
                                Tip.showConfirmRes(UpdateNicknameActivity.this, R.string.nickname_length_error, () -> {
                                });
                            } else if (response.getCode() == 300105) {
                                Tip.showConfirmRes(UpdateNicknameActivity.this, R.string.nickname_format_error, () -> {
                                });
                            } else {
                                Tip.showShortToast(response.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * 中文字符计2，其他字符计1，总和超过20时在上限处截断，光标也置于截断处
     */
    private void limitByteLength(CharSequence charSequence, int start, int count) {
        // Weighs the whole text, not just the inserted part. Characters from 0x4e00 to 0x9fa4 add
        // 2 and all others add 1, and position records how many characters to keep once the weight
        // reaches 20. For example, 19 Latin letters followed by one such character give a weight
        // of 21 and a position of 19.
        String str = charSequence.toString();
        int num = 0;
        int position = 0;
        for (int i = 0; i < str.length(); i++) {
            char temp = str.charAt(i);
            if (0x4e00 <= temp && temp < 0x9fa5) {
                num += 2;
                // A double-weight character that lands exactly on 20 is kept, but one that jumps
                // the weight from 19 to 21 is left out, so position stops just before it.
                if (num == 20) {
                    position = i + 1;
                }
                if (num == 21) {
                    position = i;
                }
            } else {
                num++;
                //==20的话就不能再输入字符了
                if (num == 20) {
                    position = i + 1;
                }
            }
        }
        //小于20个字符可以正常输入
        if (num < 20) {
            // Below the limit a plain 20-character filter applies, which still lets double-weight
            // characters through; the real check is the weight, recalculated on every change.
            nicknameInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        } else if (num == 20) {
            // At exactly 20 the filter is set to the current length, so no more characters can be
            // typed.
            nicknameInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(str.length())});
        } else {
            // Over the limit, the filter is reduced to position and the text is rebuilt. If the
            // change started exactly at the cut, the tail is simply dropped: in the 19-letter
            // example the result is the 19 letters with the cursor at 19.
            nicknameInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(position)});
            StringBuilder sb = new StringBuilder();
            if (start == position) {
                sb.append(str.subSequence(0, position));
                nicknameInput.setText(sb.toString());
                nicknameInput.setSelection(position);
            } else {
                // For an insertion in the middle, this keeps the text before start, then the first
                // position minus (length minus count) inserted characters, then the text after the
                // insertion. Example: inserting one double-weight character at 0 into 19 letters
                // gives length 20, count 1 and position 19, so no inserted characters are kept and
                // the 19 letters remain with the cursor at 0.
                sb.append(str.subSequence(0, start));
                sb.append(str.subSequence(start, position - (str.length() - count) + start));
                sb.append(str.subSequence(start + count, str.length()));
                nicknameInput.setText(sb.toString());
                nicknameInput.setSelection(position - (str.length() - count) + start);
            }
        }
    }

    /**
     * Empty text hides the clear icon and disables Save. Otherwise the icon shows, and Save needs
     * both a change from the original and at least one non-whitespace character, so "  " keeps
     * Save disabled.
     */
    private void updateSaveButtonState() {
        if (inputEmpty) {
            saveButton.setEnabled(false);
            clearButton.setVisibility(View.INVISIBLE);
        } else {
            clearButton.setVisibility(View.VISIBLE);
            saveButton.setEnabled(!nickname.equals(originalNickname) && !TextUtils.isEmpty(nickname.trim()));
        }
    }
}
