/*
 * A Serializable holder for a phone, a title and five Boolean flags. The values can be reached
 * both through public fields and through bean-style accessors. The four show flags start true and
 * isSelect starts false, so a new instance shows everything and is unselected.
 */
package com.lanmezo.quanchacha.bean.user;

import java.io.Serializable;

public class SearchMapCommit implements Serializable {

    /**
     * The fields are public, so callers can change them without going through the setters; the
     * accessors do nothing beyond reading and writing.
     */
    public String phone;
    public String title;
    public Boolean isShowPhone = true;
    public Boolean isShowInformation = true;
    public Boolean isShowMail = true;
    public Boolean isShowLabel = true;
    /**
     * These boxed Boolean flags accept null through their setters, so unboxing a getter result
     * into a boolean can throw NullPointerException.
     */
    public Boolean isSelect = false;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The accessor names drop the field's is prefix: for example, isShowPhone is read by
     * getShowPhone and written by setShowPhone.
     */
    public Boolean getShowPhone() {
        return isShowPhone;
    }

    public void setShowPhone(Boolean showPhone) {
        isShowPhone = showPhone;
    }

    public Boolean getShowInformation() {
        return isShowInformation;
    }

    public void setShowInformation(Boolean showInformation) {
        isShowInformation = showInformation;
    }

    public Boolean getShowMail() {
        return isShowMail;
    }

    public void setShowMail(Boolean showMail) {
        isShowMail = showMail;
    }

    public Boolean getShowLabel() {
        return isShowLabel;
    }

    public void setShowLabel(Boolean showLabel) {
        isShowLabel = showLabel;
    }

    public Boolean getSelect() {
        return isSelect;
    }

    public void setSelect(Boolean select) {
        isSelect = select;
    }

    @Override
    public String toString() {
        // Strings are printed in quotes and flags are not, so a null phone prints as phone='null'.
        return "SearchMapCommit{" +
                "phone='" + phone + '\'' +
                ", title='" + title + '\'' +
                ", isShowPhone=" + isShowPhone +
                ", isShowInformation=" + isShowInformation +
                ", isShowMail=" + isShowMail +
                ", isShowLabel=" + isShowLabel +
                ", isSelect=" + isSelect +
                '}';
    }
}
