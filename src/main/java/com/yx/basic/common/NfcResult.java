/*
 * Carries the identity-document fields as ten plain strings with a getter and setter each, and no
 * logic of its own. Dates, gender and the passport image are all kept as raw strings. Nothing here
 * parses, validates or converts them, and every field stays null until its setter is called.
 */
package com.yx.basic.common;

import androidx.annotation.Keep;

@Keep
public class NfcResult {
    /**
     * The getters return exactly what was set, including null. Callers must check before using a
     * value.
     */
    private String date_of_birth;
    private String document_expiry_date;
    private String document_number;
    private String first_name;
    private String gender;
    private String issuing_authority;
    private String last_name;
    private String nationality;
    private String passport_image;
    private String personal_number;

    public String getDate_of_birth() {
        return date_of_birth;
    }

    public String getDocument_expiry_date() {
        return document_expiry_date;
    }

    public String getDocument_number() {
        return document_number;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getGender() {
        return gender;
    }

    public String getIssuing_authority() {
        return issuing_authority;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getNationality() {
        return nationality;
    }

    public String getPassport_image() {
        return passport_image;
    }

    public String getPersonal_number() {
        return personal_number;
    }

    public void setDate_of_birth(String date_of_birth) {
        this.date_of_birth = date_of_birth;
    }

    public void setDocument_expiry_date(String document_expiry_date) {
        this.document_expiry_date = document_expiry_date;
    }

    public void setDocument_number(String document_number) {
        this.document_number = document_number;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIssuing_authority(String issuing_authority) {
        this.issuing_authority = issuing_authority;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setPassport_image(String passport_image) {
        this.passport_image = passport_image;
    }

    public void setPersonal_number(String personal_number) {
        this.personal_number = personal_number;
    }
}
