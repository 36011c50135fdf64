/*
 * Carries one permission flag, nested as user_right.has_right. has_right is a boxed Boolean, so it
 * reads null when missing; unboxing it without a null check, as in an if test, throws
 * NullPointerException.
 */
package com.fentalor.stock.module.information.api.response;

import androidx.annotation.Keep;

@Keep
public final class InformationUserPermissionResp {

    private UserRight user_right;

    public final UserRight getUser_right() {
        return this.user_right;
    }

    public final void setUser_right(UserRight userRight) {
        this.user_right = userRight;
    }


    @Keep
    public static final class UserRight {
        private Boolean has_right;

        public final Boolean getHas_right() {
            return this.has_right;
        }

        public final void setHas_right(Boolean has_right) {
            this.has_right = has_right;
        }
    }
}
