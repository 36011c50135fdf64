/*
 * Wraps the newsletter_round_sowing key as a list of RoundSowing entries. The getter returns the
 * held list itself, so changes made through it alter this response; the list is null when the key
 * is missing.
 */
package com.fentalor.stock.module.information.api.response;

import androidx.annotation.Keep;

import com.fentalor.stock.module.information.api.bean.RoundSowing;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class RoundSowingResponse {

    @SerializedName("newsletter_round_sowing")
    private List<RoundSowing> roundSowingList;

    public List<RoundSowing> getRoundSowingList() {
        return roundSowingList;
    }

    public void setRoundSowingList(List<RoundSowing> roundSowingList) {
        this.roundSowingList = roundSowingList;
    }
}
