/*
 * Wraps one record in a single _source field. The nested SourceBean holds a flat set of String
 * fields plus a tag int, two NameOrIdBean references and two lists. Every member is a plain getter
 * or setter, so both classes only carry data. Both implement Serializable without a
 * serialVersionUID, so the JVM computes one from each class shape, and any field change alters it.
 * Fields that the producer leaves unfilled stay null, and tag stays 0.
 */
package com.lanmezo.quanchacha.bean;

import java.io.Serializable;
import java.util.List;

public class IntellectualBean implements Serializable {

    /**
     * This is null until set_source is called, so a chained get_source().getX() needs a null check
     * first.
     */
    private SourceBean _source;

    public SourceBean get_source() {
        return _source;
    }

    public void set_source(SourceBean _source) {
        this._source = _source;
    }

    /**
     * Because it is static, instances exist without an enclosing IntellectualBean. Serializing one
     * also writes its NameOrIdBean fields and its list objects, and this throws
     * NotSerializableException if their classes do not implement Serializable.
     */
    public static class SourceBean implements Serializable {
        private  String tm_image;

        private String finish_time;
        private String type;
        private String name;
        private String status;
        private String title;
        private String pub_date;
        private String appnumber;
        private String tm_status;
        private String tm_name;
        /**
         * A single NameOrIdBean, unlike applicantname, which holds a list of them. It stays null
         * when not set.
         */
        private NameOrIdBean tm_applicant;
        private String image_url;
        private String app_date;
        private NameOrIdBean author;
        private String full_name;
        private String first_publish_time;
        private String pubnumber;
        private String reg_num;
        private String simple_name;
        /**
         * The only primitive field here, so an absent value reads as 0 rather than null.
         */
        private int tag;
        private String id;
        /**
         * Stored by reference: setApplicantname keeps the caller's list, so later changes to that
         * list show through this bean.
         */
        private List<NameOrIdBean> applicantname;
        private List<String> inventro_name;

        public String getTm_image() {
            return tm_image;
        }

        public void setTm_image(String tm_image) {
            this.tm_image = tm_image;
        }

        public String getFinish_time() {
            return finish_time;
        }

        public void setFinish_time(String finish_time) {
            this.finish_time = finish_time;
        }

        public String getFirst_publish_time() {
            return first_publish_time;
        }

        public void setFirst_publish_time(String first_publish_time) {
            this.first_publish_time = first_publish_time;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAppnumber() {
            return appnumber;
        }

        public void setAppnumber(String appnumber) {
            this.appnumber = appnumber;
        }

        public String getPubnumber() {
            return pubnumber;
        }

        public void setPubnumber(String pubnumber) {
            this.pubnumber = pubnumber;
        }

        public String getPub_date() {
            return pub_date;
        }

        public void setPub_date(String pub_date) {
            this.pub_date = pub_date;
        }

        /**
         * Returns the stored list itself, or null if it was never set. No empty list is put in its
         * place.
         */
        public List<NameOrIdBean> getApplicantname() {
            return applicantname;
        }

        public void setApplicantname(List<NameOrIdBean> applicantname) {
            this.applicantname = applicantname;
        }

        public List<String> getInventro_name() {
            return inventro_name;
        }

        /**
         * Keeps the caller's list by reference, as setApplicantname does, so a caller that reuses
         * one list for several beans makes them share it.
         */
        public void setInventro_name(List<String> inventro_name) {
            this.inventro_name = inventro_name;
        }

        public String getTm_status() {
            return tm_status;
        }

        public void setTm_status(String tm_status) {
            this.tm_status = tm_status;
        }

        public String getTm_name() {
            return tm_name;
        }

        public void setTm_name(String tm_name) {
            this.tm_name = tm_name;
        }

        public NameOrIdBean getTm_applicant() {
            return tm_applicant;
        }

        public void setTm_applicant(NameOrIdBean tm_applicant) {
            this.tm_applicant = tm_applicant;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getApp_date() {
            return app_date;
        }

        public void setApp_date(String app_date) {
            this.app_date = app_date;
        }

        public NameOrIdBean getAuthor() {
            return author;
        }

        public void setAuthor(NameOrIdBean author) {
            this.author = author;
        }

        public String getFull_name() {
            return full_name;
        }

        public void setFull_name(String full_name) {
            this.full_name = full_name;
        }

        /**
         * This id is a String, unlike the int ids in ChangeBean, MonitorDailyBean and BossBean, so
         * it has no numeric default and stays null until set.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getReg_num() {
            return reg_num;
        }

        public void setReg_num(String reg_num) {
            this.reg_num = reg_num;
        }

        public String getSimple_name() {
            return simple_name;
        }

        public void setSimple_name(String simple_name) {
            this.simple_name = simple_name;
        }

        /**
         * Returns 0 both when tag was set to 0 and when it was never set.
         */
        public int getTag() {
            return tag;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }
    }
}
