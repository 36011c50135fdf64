/*
 * Holds a new login password with a phone captcha and a flag saying whether the captcha is
 * required.
 */
package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;

/**
 * <P>设置登录密码请求body</P>
 */
@Keep
public class SetLoginPasswordRequestBody {

    //需要短信验证码激活
    private boolean needCaptcha = true;

    //注册用的密码
    private String password;

    //手机验证码
    private String phoneCaptcha;

    /**
     * The flag starts true, so it reads true until setNeedCaptcha(false) is called.
     */
    public boolean isNeedCaptcha() {
        return needCaptcha;
    }

    public void setNeedCaptcha(boolean needCaptcha) {
        this.needCaptcha = needCaptcha;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhoneCaptcha() {
        return phoneCaptcha;
    }

    public void setPhoneCaptcha(String phoneCaptcha) {
        this.phoneCaptcha = phoneCaptcha;
    }

}
