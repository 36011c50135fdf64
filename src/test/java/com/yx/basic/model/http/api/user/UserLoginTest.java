package com.yx.basic.model.http.api.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.yx.basic.TestApplication;
import com.yx.basic.common.AppConnEnvMgr;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.http.api.user.request.LoginRequestBody;
import com.yx.basic.model.http.api.user.response.LoginResponse;
import com.yx.basic.model.http.api.user.response.UserInfoResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.utils.SafetyUtil;
import com.yx.basic.utils.SharedPrefsUtils;

import io.reactivex.rxjava3.core.Observable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandIns;

/**
 * Phone and password login against the backend stand-in, reached through the saved global
 * setting: the credentials go out RSA-encrypted, and the token that comes back names the user on
 * later requests; a wrong password opens no session.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class UserLoginTest {

    private StandIns mStandIns;

    @Before
    public void setUp() throws Exception {
        mStandIns = StandIns.start();
        SharedPrefsUtils.getTools().saveString("global_setting_" + AppConnEnvMgr.getCurrEnvValue(), mStandIns.backend.settingJson());
        GlobalSettingManager.get().initGlobalSetting();
    }

    @After
    public void tearDown() {
        mStandIns.stop();
    }

    /** The loaders hand their answers to the main thread. */
    private static <T> T await(Observable<T> observable) throws InterruptedException {
        return standin.TestRuns.await(observable);
    }

    private static LoginRequestBody credentials(String password) {
        LoginRequestBody body = new LoginRequestBody();
        body.setAreaCode("852");
        body.setPhoneNumber(SafetyUtil.rsaEncrypt("51234567"));
        body.setPassword(SafetyUtil.rsaEncrypt(password));
        return body;
    }

    @Test
    public void loginTokenNamesTheUserOnLaterRequests() throws Exception {
        BaseResponse<LoginResponse> login = await(new UserLoader().phonePwdLogin(credentials("Passw0rd")));
        assertTrue(login.getMsg(), login.isSuccess());
        SingleManager.getUserInfo().setToken(login.getData().getToken());

        BaseResponse<UserInfoResponse> user = await(new UserLoader().getUserInfo());

        assertTrue(user.getMsg(), user.isSuccess());
        assertEquals(login.getData().getUuid(), user.getData().getUuid());
        assertEquals("Demo", user.getData().getNickname());
    }

    @Test
    public void wrongPasswordOpensNoSession() throws Exception {
        BaseResponse<LoginResponse> login = await(new UserLoader().phonePwdLogin(credentials("wrong")));

        assertFalse(login.isSuccess());
        assertEquals(null, login.getData());
    }
}
