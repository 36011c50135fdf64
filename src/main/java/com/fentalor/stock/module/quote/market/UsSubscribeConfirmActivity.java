/*
 * Shows a confirmation screen where the user must tick eight agreement boxes and type a signature
 * before the subscribe action is enabled. Every checkbox change and every signature edit
 * recomputes that enabled state from all eight boxes plus the trimmed signature. A tap on
 * subscribe checks the same conditions again, posts a signature request, and on success opens the
 * subscription screen with the original intent's data and extras. When that screen returns an OK
 * result, this one closes too. A message badge is attached to the title bar during setup and
 * detached in onDestroy.
 */
package com.fentalor.stock.module.quote.market;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import ui.clicks.RxViewClicks;

import com.fentalor.stock.R;
import com.fentalor.stock.module.user.MessageCenterActivity;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.TitleBar;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.request.SigntureRequest;
import com.yx.basic.model.http.engine.base.BaseResponse;

import io.reactivex.rxjava3.annotations.NonNull;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import app.message.MessageHandler;

/**
 * The activity itself is the checked-change listener for all eight boxes and the text watcher for
 * the signature field, so a single rule in onCheckedChanged and afterTextChanged drives the
 * subscribe button.
 */
public class UsSubscribeConfirmActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, TextWatcher {

    private TextView subscribeNowText;
    private TitleBar titleBar;
    private TextView declareTopText;

    private EditText signatureEdit;
    private CheckBox checkBox1;
    private TextView agreementText1;

    private CheckBox checkBox2;
    private TextView agreementText2;

    private CheckBox checkBox3;
    private TextView agreementText3;

    private CheckBox checkBox4;
    private TextView agreementText4;

    private CheckBox checkBox5;
    private TextView agreementText5;


    private CheckBox checkBox6;
    private TextView agreementText6;
    private CheckBox checkBox7;
    private TextView agreementText7;
    private CheckBox checkBox8;
    private TextView agreementText8;

    /**
     * Filled from intent extras in initBaseData; either is null if its extra is absent, and both
     * are copied as is into the signature request.
     */
    private String ipoId;
    private String stockCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sub_confirm;
    }

    /**
     * Runs before the views are set up, so the ids are ready by the time a request can be built.
     */
    @Override
    protected void initBaseData() {
        Intent intent = getIntent();

        ipoId = intent.getStringExtra("ipoID");
        stockCode = intent.getStringExtra("stockCode");
    }

    /**
     * The title bar is set up first because onDestroy reads it back to detach the badge.
     */
    @Override
    protected void initBaseView() {
        super.initBaseView();
        setupTitleBar();
        subscribeNowText = findViewById(R.id.tv_subscribe_now);
        declareTopText = findViewById(R.id.mEcmDeclareTopTv);

        signatureEdit = findViewById(R.id.mSignatureEt);
        checkBox1 = findViewById(R.id.mCheckboxImage_1);
        agreementText1 = findViewById(R.id.mCheckboxAgreement_1);

        checkBox2 = findViewById(R.id.mCheckboxImage_2);
        agreementText2 = findViewById(R.id.mCheckboxAgreement_2);

        checkBox3 = findViewById(R.id.mCheckboxImage_3);
        agreementText3 = findViewById(R.id.mCheckboxAgreement_3);

        checkBox4 = findViewById(R.id.mCheckboxImage_4);
        agreementText4 = findViewById(R.id.mCheckboxAgreement_4);

        checkBox5 = findViewById(R.id.mCheckboxImage_5);
        agreementText5 = findViewById(R.id.mCheckboxAgreement_5);


        checkBox6 = findViewById(R.id.mCheckboxImage_6);
        agreementText6 = findViewById(R.id.mCheckboxAgreement_6);

        checkBox7 = findViewById(R.id.mCheckboxImage_7);
        agreementText7 = findViewById(R.id.mCheckboxAgreement_7);

        checkBox8 = findViewById(R.id.mCheckboxImage_8);
        agreementText8 = findViewById(R.id.mCheckboxAgreement_8);


        // Listeners are bound before the boxes are ticked. Any box whose state changes here
        // therefore calls onCheckedChanged, which keeps the button disabled while the signature is
        // still empty.
        bindListeners();

        checkBox1.setChecked(true);
        checkBox2.setChecked(true);
        checkBox3.setChecked(true);
        checkBox4.setChecked(true);
        checkBox5.setChecked(true);


        checkBox6.setChecked(true);
        checkBox7.setChecked(true);
        checkBox8.setChecked(true);

        // Runs last; it fills the declaration text and the signature hint.
        setupSignatureInput();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request code matches the one passed in startNewStockSubscribe. An OK result from the
        // subscribe screen also closes this screen, while any other result leaves the user here.
        if (requestCode == 0x1234 && resultCode == RESULT_OK) {
            finish();
        }
    }

    /**
     * Both arguments are ignored; the state is recomputed from all eight boxes on every change.
     * For example, with all boxes ticked and a signature of three spaces, the trim gives an empty
     * string and the button stays disabled.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (checkBox1.isChecked()
                && checkBox2.isChecked()
                && checkBox3.isChecked()
                && checkBox4.isChecked()
                && checkBox5.isChecked()
                && checkBox6.isChecked()
                && checkBox7.isChecked()
                && checkBox8.isChecked()

        ) {
            if (TextUtils.isEmpty(signatureEdit.getText().toString().trim())) {
                subscribeNowText.setEnabled(false);
            } else {
                subscribeNowText.setEnabled(true);
            }
        } else {
            subscribeNowText.setEnabled(false);
        }
    }

    /**
     * Only delegates; setup happens in initBaseData and initBaseView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the badge attached in setupTitleBar, so titleBar must already be set by
        // initBaseView.
        MessageHandler.getInstance().removeBadge(titleBar.getRightView());
    }

    /**
     * Forwards the data URI and every extra, including ipoID and stockCode, so the subscribe
     * screen receives the same inputs as this one.
     */
    private void startNewStockSubscribe() {
        Intent intent = new Intent(this, NewStockSubscribeActivity.class);
        Intent originIntent = getIntent();
        if (originIntent != null) {
            intent.setData(originIntent.getData());

            Bundle bundle = originIntent.getExtras();
            if (bundle != null) {
                intent.putExtras(bundle);
            }
        }

        // The request code is checked in onActivityResult to decide whether this screen should
        // close.
        startActivityForResult(intent, 0x1234);
    }

    /**
     * Fills the declaration template with the two rule names, then locates each name in the result
     * with indexOf to colour it and make it tappable. If the formatted text is "Read A and B", A's
     * spans cover indexOf(A) up to indexOf(A) plus the length of A, and B is handled the same way.
     * indexOf finds only the first occurrence of each name.
     */
    private void setupDeclareText() {
        String declareTopTxt = String.format(getResources().getString(R.string.ecm_declare_top_text),
                getResources().getString(R.string.ecm_rule_5130),
                getResources().getString(R.string.ecm_rule_5131));
        SpannableString spannableString = new SpannableString(declareTopTxt);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textColorPrimary)),
                declareTopTxt.indexOf(getResources().getString(R.string.ecm_rule_5130)),
                declareTopTxt.indexOf(getResources().getString(R.string.ecm_rule_5130))
                        + getResources().getString(R.string.ecm_rule_5130).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textColorPrimary)),
                declareTopTxt.indexOf(getResources().getString(R.string.ecm_rule_5131)),
                declareTopTxt.indexOf(getResources().getString(R.string.ecm_rule_5131))
                        + getResources().getString(R.string.ecm_rule_5131).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Opens the matching rule page in the in-app web view with an empty title. The underline
        // is removed, so the colour span alone marks the link.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                CommonWebViewActivity.start(
                        UsSubscribeConfirmActivity.this, "", "https://www.finra.org/rules-guidance/rulebooks/finra-rules/5130");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                CommonWebViewActivity.start(
                        UsSubscribeConfirmActivity.this, "", "https://www.finra.org/rules-guidance/rulebooks/finra-rules/5131");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // The clickable spans reuse the same start and end offsets as the colour spans, so the
        // tappable range and the coloured range coincide.
        spannableString.setSpan(clickableSpan1, declareTopTxt.indexOf(getResources().getString(R.string.ecm_rule_5130)),
                declareTopTxt.indexOf(getResources().getString(R.string.ecm_rule_5130))
                        + getResources().getString(R.string.ecm_rule_5130).length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(clickableSpan2, declareTopTxt.indexOf(getResources().getString(R.string.ecm_rule_5131)),
                declareTopTxt.indexOf(getResources().getString(R.string.ecm_rule_5131))
                        + getResources().getString(R.string.ecm_rule_5131).length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        declareTopText.setText(spannableString);
        // A TextView only dispatches taps to ClickableSpans when it has LinkMovementMethod set, so
        // without this line the rule names would not open anything.
        declareTopText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Sets the right-hand icon, attaches the message badge that onDestroy later detaches, and
     * routes taps on that icon to the message center.
     */
    private void setupTitleBar() {
        titleBar = findViewById(R.id.title_bar);
        titleBar.setRightImg(R.drawable.ic_message_black);
        MessageHandler.getInstance().addBadge(titleBar.getRightView());
        titleBar.getRightView().setOnClickListener(this::onMessageClick);
    }

    /**
     * All eight checkboxes and the signature field report to this activity. Each click stream uses
     * throttleFirst(500 ms), which passes the first tap and drops further taps within half a
     * second, so a quick double tap cannot post the signature twice.
     */
    private void bindListeners() {
        checkBox1.setOnCheckedChangeListener(UsSubscribeConfirmActivity.this);
        checkBox2.setOnCheckedChangeListener(UsSubscribeConfirmActivity.this);
        checkBox3.setOnCheckedChangeListener(UsSubscribeConfirmActivity.this);
        checkBox4.setOnCheckedChangeListener(UsSubscribeConfirmActivity.this);
        checkBox5.setOnCheckedChangeListener(UsSubscribeConfirmActivity.this);
        checkBox6.setOnCheckedChangeListener(UsSubscribeConfirmActivity.this);
        checkBox7.setOnCheckedChangeListener(UsSubscribeConfirmActivity.this);
        checkBox8.setOnCheckedChangeListener(UsSubscribeConfirmActivity.this);
        signatureEdit.addTextChangedListener(UsSubscribeConfirmActivity.this);

        RxViewClicks.clicks(subscribeNowText)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(@NonNull Unit clickEvent) {
                        super.onNext(clickEvent);

                        // The click handler checks the signature and the boxes again instead of
                        // relying on the button's enabled state. An empty signature and an
                        // unticked box show the same message.
                        if (TextUtils.isEmpty(signatureEdit.getText().toString().trim())) {
                            Tip.showShortMessageRes(R.string.ecm_risk_check);
                            return;
                        }
                        if (checkBox1.isChecked()
                                && checkBox2.isChecked()
                                && checkBox3.isChecked()
                                && checkBox4.isChecked()
                                && checkBox5.isChecked()
                                && checkBox6.isChecked()
                                && checkBox7.isChecked()
                                && checkBox8.isChecked()) {
                            postSignature(createSignatureRequest());
                        } else {
                            Tip.showShortMessageRes(R.string.ecm_risk_check);
                        }
                    }
                });

        // Tapping an agreement text toggles its checkbox. setChecked then fires onCheckedChanged,
        // so the button state follows. The same pattern repeats for texts two to eight.
        RxViewClicks.clicks(agreementText1)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(@NonNull Unit clickEvent) {
                        super.onNext(clickEvent);
                        if (checkBox1.isChecked()) {
                            checkBox1.setChecked(false);
                        } else {
                            checkBox1.setChecked(true);
                        }
                    }
                });

        RxViewClicks.clicks(agreementText2)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(@NonNull Unit clickEvent) {
                        super.onNext(clickEvent);
                        if (checkBox2.isChecked()) {
                            checkBox2.setChecked(false);
                        } else {
                            checkBox2.setChecked(true);
                        }
                    }
                });

        RxViewClicks.clicks(agreementText3)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(@NonNull Unit clickEvent) {
                        super.onNext(clickEvent);
                        if (checkBox3.isChecked()) {
                            checkBox3.setChecked(false);
                        } else {
                            checkBox3.setChecked(true);
                        }
                    }
                });

        RxViewClicks.clicks(agreementText4)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(@NonNull Unit clickEvent) {
                        super.onNext(clickEvent);
                        if (checkBox4.isChecked()) {
                            checkBox4.setChecked(false);
                        } else {
                            checkBox4.setChecked(true);
                        }
                    }
                });

        RxViewClicks.clicks(agreementText5)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(@NonNull Unit clickEvent) {
                        super.onNext(clickEvent);
                        if (checkBox5.isChecked()) {
                            checkBox5.setChecked(false);
                        } else {
                            checkBox5.setChecked(true);
                        }
                    }
                });


        RxViewClicks.clicks(agreementText6)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(@NonNull Unit clickEvent) {
                        super.onNext(clickEvent);
                        if (checkBox6.isChecked()) {
                            checkBox6.setChecked(false);
                        } else {
                            checkBox6.setChecked(true);
                        }
                    }
                });
        RxViewClicks.clicks(agreementText7)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(@NonNull Unit clickEvent) {
                        super.onNext(clickEvent);
                        if (checkBox7.isChecked()) {
                            checkBox7.setChecked(false);
                        } else {
                            checkBox7.setChecked(true);
                        }
                    }
                });
        RxViewClicks.clicks(agreementText8)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(@NonNull Unit clickEvent) {
                        super.onNext(clickEvent);
                        if (checkBox8.isChecked()) {
                            checkBox8.setChecked(false);
                        } else {
                            checkBox8.setChecked(true);
                        }
                    }
                });
    }

    /**
     * Left empty because the TextWatcher interface requires it; only afterTextChanged is used.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Left empty for the same reason; afterTextChanged reads the final text instead.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Applies the same rule as onCheckedChanged but reads the new text from editable. For example,
     * typing a first letter with all eight boxes ticked enables the button, and deleting it
     * disables the button again.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        if (checkBox1.isChecked()
                && checkBox2.isChecked()
                && checkBox3.isChecked()
                && checkBox4.isChecked()
                && checkBox5.isChecked()
                && checkBox6.isChecked()
                && checkBox7.isChecked()
                && checkBox8.isChecked()) {
            if (TextUtils.isEmpty(editable.toString().trim())) {
                subscribeNowText.setEnabled(false);
            } else {
                subscribeNowText.setEnabled(true);
            }
        } else {
            subscribeNowText.setEnabled(false);
        }
    }

    private void postSignature(SigntureRequest signturepReauest) {
        // bindToLifecycle ties the request to this activity's lifecycle. A success response opens
        // the subscribe screen, and any other response shows the signature error message while the
        // user stays here.
        new UserLoader().postSignture(signturepReauest)
                .compose(bindToLifecycle())
                .subscribe(new NextObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull BaseResponse<Object> baseResponse) {
                        super.onNext(baseResponse);
                        if (baseResponse.isSuccess()) {
                            startNewStockSubscribe();
                        } else {
                            Tip.showShortMessageRes(R.string.ecm_signature_error);
                        }
                    }
                });
    }

    /**
     * Builds the declaration text and sets the signature hint by formatting the hint template with
     * the user's autograph taken from SingleManager's user info.
     */
    private void setupSignatureInput() {
        setupDeclareText();

        signatureEdit.setHint(String.format(
                getResources().getString(R.string.please_input_your_name_here),
                SingleManager.getUserInfo().getUserAutograph()));
    }

    private void onMessageClick(View view) {
        MessageCenterActivity.openMessageCenter(UsSubscribeConfirmActivity.this);
    }

    /**
     * Assembles the request from the intent extras, the two rule names and their links, the
     * trimmed signature, and the declaration texts.
     */
    private SigntureRequest createSignatureRequest() {
        SigntureRequest request = new SigntureRequest();
        // stockId takes ipoId and stockName takes stockCode; both can be null if the intent lacked
        // those extras.
        request.setStockId(ipoId);
        // %S upper-cases each rule name before joining them with a comma. The rule names are
        // listed in the same order as the URLs below, so the two lists match by position.
        request.setAgreementName(String.format("%S,%S",
                getResources().getString(R.string.ecm_rule_5130),
                getResources().getString(R.string.ecm_rule_5131)));
        request.setStockName(stockCode);
        request.setAgreementUrl(String.format("%s,%s",
                "https://www.finra.org/rules-guidance/rulebooks/finra-rules/5130",
                "https://www.finra.org/rules-guidance/rulebooks/finra-rules/5131"));

        // Trimmed exactly as in the validation checks, so the value sent is the same one that was
        // tested for emptiness.
        request.setAutograph(signatureEdit.getText().toString().trim());


        // Joins the eight declaration strings in order, one per line, with no trailing newline.
        request.setRiskTips(String.format("%s\n%s\n%s\n%s\n%s\n%s\n%s\n%s"
                , getString(R.string.ecm_declare_text_1)
                , getString(R.string.ecm_declare_text_2)
                , getString(R.string.ecm_declare_text_3)
                , getString(R.string.ecm_declare_text_4)
                , getString(R.string.ecm_declare_text_5)
                , getString(R.string.ecm_declare_text_6)
                , getString(R.string.ecm_declare_text_7)
                , getString(R.string.ecm_declare_text_8)
                ));
        return request;
    }
}
