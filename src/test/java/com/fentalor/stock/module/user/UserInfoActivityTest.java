package com.fentalor.stock.module.user;

import static com.fentalor.stock.module.user.LoginActivityTest.logIn;
import static com.fentalor.stock.module.user.LoginActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TestRuns.await;
import static standin.TestRuns.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.utils.TradeConfigManager;
import com.fentalor.stock.views.AuthInputView;
import com.fentalor.stock.views.CommonNextItemView;
import com.fentalor.stock.views.ProfileEditView;
import com.fentalor.stock.views.TitleBar;
import com.yx.basic.DomainManager;
import com.yx.basic.common.AppConnEnvMgr;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.utils.SharedPrefsUtils;
import com.yx.basic.model.quote.QuoteModelHelper;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIns;
import standin.TestRuns;

/**
 * Profile editing: the logged-in user's header opens their info; the inviter's code typed in its dialog is
 * bound, and a new nickname and bio are saved to the stand-in, all shown again after the info is
 * read back.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    private StandIns mStandIns;

    @Before
    public void setUp() throws Exception {
        TestRuns.freshStatics();
        mStandIns = StandIns.start();
        DomainManager.INSTANCE.clear();
        SharedPrefsUtils.getTools().saveString("global_setting_" + AppConnEnvMgr.getCurrEnvValue(), mStandIns.backend.settingJson());
        SharedPrefsUtils.getTools().saveString(DomainManager.KEY_CONFIG_HOSTS, mStandIns.backend.tlsHost());
        GlobalSettingManager.get().initGlobalSetting();
    }

    @After
    public void tearDown() {
        // the user and the quote connection are the process's own (static): a rerun starts as a guest
        SingleManager.getUserInfo().clearUserInfo();
        QuoteModelHelper.release();
        mStandIns.stop();
    }

    @Test
    public void nicknameAndBioAreSavedAndShownAgain() throws Exception {
        AtomicBoolean configured = new AtomicBoolean();
        TradeConfigManager.INSTANCE.requestAllConfigs(() -> configured.set(true));
        await(configured::get);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        logIn(controller);
        main.findViewById(R.id.user_info_layout).performClick();
        UserInfoActivity info = started(main, UserInfoActivity.class);

        // the user's own invite code, as the login answer sends it
        assertEquals("700001", info.<ProfileEditView>findViewById(R.id.my_invite_code).getRemarkView().getText().toString());
        // the inviter's code (the second user's own): typed in the row's dialog and bound on its Confirm
        ProfileEditView inviterRow = info.findViewById(R.id.parent_invite_code);
        inviterRow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog invite = ShadowDialog.getLatestDialog();
        CaptchaActivityTest.typeDigits(invite.<AuthInputView>findViewById(R.id.et_invite_code).getEditText(), "700002");
        invite.findViewById(R.id.bt_confirm).performClick();
        await(() -> "700002".contentEquals(inviterRow.getRemarkView().getText()));

        info.findViewById(R.id.nickname_view).performClick();
        UpdateNicknameActivity nickname = started(info, UpdateNicknameActivity.class);
        nickname.<EditText>findViewById(R.id.nickname_et).setText("Long Trader");
        nickname.findViewById(R.id.save_btn).performClick();
        waitFor(nickname::isFinishing);
        shadowOf(info).receiveResult(forResult(info, i -> new ComponentName(info, UpdateNicknameActivity.class).equals(i.getComponent())), Activity.RESULT_OK, null);
        // the info read back shows the new nickname before the bio is edited (a later answer of this read would undo the bio)
        CommonNextItemView nicknameRow = info.findViewById(R.id.nickname_view);
        await(() -> "Long Trader".contentEquals(nicknameRow.getMessageTv().getText()));

        info.findViewById(R.id.profile_view).performClick();
        UpdateProfileActivity profile = started(info, UpdateProfileActivity.class);
        profile.<EditText>findViewById(R.id.ev_introduce).setText("Buys and holds");
        profile.<TitleBar>findViewById(R.id.title_bar).getRightView().performClick();
        waitFor(profile::isFinishing);
        shadowOf(info).receiveResult(forResult(info, i -> new ComponentName(info, UpdateProfileActivity.class).equals(i.getComponent())), Activity.RESULT_OK, null);

        ProfileEditView bioRow = info.findViewById(R.id.profile_view);
        await(() -> "Buys and holds".contentEquals(bioRow.getMessageTV().getText()));
        assertEquals("Long Trader", nicknameRow.getMessageTv().getText().toString());
        assertEquals("Buys and holds", bioRow.getMessageTV().getText().toString());
        assertEquals("Long Trader", mStandIns.data.accounts.get(0).nickname);
        // the inviter's code as the server keeps it
        assertEquals("700002", inviterRow.getRemarkView().getText().toString());

        // the avatar: picked from the gallery, cropped (the crop app hands back its bitmap), uploaded through COS
        info.findViewById(R.id.avatar_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        options.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        options.layout(0, 0, 720, 1000);
        options.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_view).performClick();
        Intent pick = forResult(info, i -> Intent.ACTION_PICK.equals(i.getAction()));
        File picture = new File(info.getCacheDir(), "portrait.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent[] crop = new Intent[1];
        await(() -> {
            ShadowActivity.IntentForResult next = shadowOf(info).getNextStartedActivityForResult();
            crop[0] = next != null && "com.android.camera.action.CROP".equals(next.intent.getAction()) ? next.intent : crop[0];
            return crop[0] != null;
        });
        shadowOf(info).receiveResult(crop[0], Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        waitFor(() -> mStandIns.data.accounts.get(0).avatar != null && mStandIns.data.accounts.get(0).avatar.equals(SingleManager.getUserInfo().getAvatar()));
        String avatar = mStandIns.data.accounts.get(0).avatar;
        assertEquals(avatar, SingleManager.getUserInfo().getAvatar());
        assertTrue(avatar, avatar.contains("/avatar/" + SingleManager.getUserInfo().getUuid()) && new File(Uri.parse(avatar).getPath()).exists());
    }

    /** The activity's latest start for a result that matches: the update prompt, never opened here, is started again every 2 s from a worker thread. */
    private static Intent forResult(Activity from, Predicate<Intent> match) {
        Intent next;
        do {
            next = shadowOf(from).getNextStartedActivityForResult().intent;
        } while (!match.test(next));
        return next;
    }
}
