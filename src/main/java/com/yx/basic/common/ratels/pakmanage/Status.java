/*
 * Int codes given to Utils.setStatus to mark a package install in progress; RatelStatus limits
 * annotated ints to these three.
 */
package com.yx.basic.common.ratels.pakmanage;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface Status {
    int DEFAULT = 0;
    int UPDATING = 100;
    int EXCEPION = 200;

    @IntDef({DEFAULT,UPDATING,EXCEPION})
    @Retention(RetentionPolicy.SOURCE)
    @interface RatelStatus {
    }
}
