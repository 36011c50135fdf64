/*
 * Carries one broker record as nine string fields, with a full constructor, a no-argument
 * constructor and a getter and setter for each field. The snake_case member names are kept
 * verbatim, and @Keep stops code shrinking from renaming or removing them.
 */
package com.fentalor.stock.bean.db;

import androidx.annotation.Keep;

/**
 * 券商数据
 */
@Keep
public class BrokerDb {


  private String broker_code;

  /**
   * 参与者代码
   */

  private String participant_id;

  /**
   * Stored apart from participant_id; the constructor fills it from its eighth argument, not from
   * the position where it is declared.
   */
  private String participant_id_settle;

  /**
   * Name variants in traditional, simplified and English forms; simplified exists only as an
   * abbreviated name, with no matching full-name field.
   */
  private String traditional_full_name;
  private String english_full_name;
  private String traditional_abb_name;
  private String simplified_abb_name;
  private String english_abb_name;
  private String participant_name_settle;

  /**
   * Argument order differs from field order: participant_id_settle and participant_name_settle
   * come last, after english_abb_name, so callers must pass them in that order or values land in
   * the wrong fields.
   */
  public BrokerDb(String broker_code, String participant_id, String traditional_full_name,
                  String english_full_name, String traditional_abb_name, String simplified_abb_name,
                  String english_abb_name, String participant_id_settle, String participant_name_settle) {
    this.broker_code = broker_code;
    this.participant_id = participant_id;
    this.traditional_full_name = traditional_full_name;
    this.english_full_name = english_full_name;
    this.traditional_abb_name = traditional_abb_name;
    this.simplified_abb_name = simplified_abb_name;
    this.english_abb_name = english_abb_name;
    this.participant_id_settle = participant_id_settle;
    this.participant_name_settle = participant_name_settle;
  }

  /**
   * Leaves every field null; values must then be filled through the setters.
   */
  public BrokerDb() {
  }

  /**
   * Getters return the stored reference as is, so an unset field comes back as null.
   */
  public String getBroker_code() {
    return broker_code;
  }

  public String getEnglish_abb_name() {
    return english_abb_name;
  }

  public String getEnglish_full_name() {
    return english_full_name;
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

  /**
   * Each setter overwrites one field with no validation, so null and empty strings are stored as
   * given.
   */
  public void setBroker_code(String broker_code) {
    this.broker_code = broker_code;
  }

  public void setEnglish_abb_name(String english_abb_name) {
    this.english_abb_name = english_abb_name;
  }

  public void setEnglish_full_name(String english_full_name) {
    this.english_full_name = english_full_name;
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
}
