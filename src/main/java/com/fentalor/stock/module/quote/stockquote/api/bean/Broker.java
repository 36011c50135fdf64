/*
 * Plain data holder for one broker record. It has twelve string fields, each with its own getter
 * and setter, and a toString that renders most of them. Nothing here validates, converts or
 * derives values, so every field stays null until it is set or filled from data.
 */
package com.fentalor.stock.module.quote.stockquote.api.bean;

import androidx.annotation.Keep;

@Keep
public class Broker {
    private String participant_id;
    private String traditional_full_name;
    private String english_full_name;
    private String traditional_abb_name;
    private String simplified_abb_name;
    private String english_abb_name;
    private String broker_code;
    private String participant_id_settle;
    private String participant_name_settle;
    /**
     * This is the only field whose name starts with a capital, and its getter and setter follow
     * that spelling.
     */
    private String Id;
    private String create_time;
    private String update_time;

    public String getBroker_code() {
        return broker_code;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getEnglish_abb_name() {
        return english_abb_name;
    }

    public String getEnglish_full_name() {
        return english_full_name;
    }

    public String getId() {
        return Id;
    }

    public String getParticipant_id() {
        return participant_id;
    }

    public String getParticipant_id_settle() {
        return participant_id_settle;
    }

    public String getParticipant_name_settle() {
        return participant_name_settle;
    }

    public String getSimplified_abb_name() {
        return simplified_abb_name;
    }

    public String getTraditional_abb_name() {
        return traditional_abb_name;
    }

    public String getTraditional_full_name() {
        return traditional_full_name;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setBroker_code(String broker_code) {
        this.broker_code = broker_code;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setEnglish_abb_name(String english_abb_name) {
        this.english_abb_name = english_abb_name;
    }

    public void setEnglish_full_name(String english_full_name) {
        this.english_full_name = english_full_name;
    }

    /**
     * The parameter is lowercase id, so a bare assignment reaches the capitalised field Id without
     * needing this.
     */
    public void setId(String id) {
        Id = id;
    }

    public void setParticipant_id(String participant_id) {
        this.participant_id = participant_id;
    }

    public void setParticipant_id_settle(String participant_id_settle) {
        this.participant_id_settle = participant_id_settle;
    }

    public void setParticipant_name_settle(String participant_name_settle) {
        this.participant_name_settle = participant_name_settle;
    }

    public void setSimplified_abb_name(String simplified_abb_name) {
        this.simplified_abb_name = simplified_abb_name;
    }

    public void setTraditional_abb_name(String traditional_abb_name) {
        this.traditional_abb_name = traditional_abb_name;
    }

    public void setTraditional_full_name(String traditional_full_name) {
        this.traditional_full_name = traditional_full_name;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    @Override
    public String toString() {
        // Only nine fields appear here. participant_id_settle, participant_name_settle and Id are
        // left out, and update_time is printed before create_time, so the output cannot be used to
        // compare two brokers on every field.
        return "Broker{" +
                "participant_id='" + participant_id + '\'' +
                ", traditional_full_name='" + traditional_full_name + '\'' +
                ", english_full_name='" + english_full_name + '\'' +
                ", traditional_abb_name='" + traditional_abb_name + '\'' +
                ", simplified_abb_name='" + simplified_abb_name + '\'' +
                ", english_abb_name='" + english_abb_name + '\'' +
                ", broker_code='" + broker_code + '\'' +
                ", update_time='" + update_time + '\'' +
                ", create_time='" + create_time + '\'' +
                '}';
    }
}
