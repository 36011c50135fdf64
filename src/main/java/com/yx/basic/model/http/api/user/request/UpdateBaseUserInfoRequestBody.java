package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;

/**
 * 修改用户基本信息请求body; a field left null is not sent, so only the set fields change.
 */
@Keep
public class UpdateBaseUserInfoRequestBody {

    private String avatar;

    private String nickname;

    private String profile;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }
}
