/*
 * Holds a wide set of optional fields with getters and setters, declared in several blocks between
 * the accessors rather than all at the top. Any instance may fill only some of them and leave the
 * rest null or 0. It is Serializable without a serialVersionUID, so writing it with Java
 * serialization needs the two nested lists and their CompanyNameIdBean and PersonnelNameIdBean
 * elements to be serializable, or the write throws NotSerializableException.
 */
package com.lanmezo.quanchacha.bean.boss;

import com.lanmezo.quanchacha.bean.company.CompanyNameIdBean;
import com.lanmezo.quanchacha.bean.personne.PersonnelNameIdBean;

import java.io.Serializable;
import java.util.List;

public class BossBean implements Serializable {


    /**
     * Stored and returned by reference, so the list passed to setCompany_list is the same one
     * getCompany_list hands back, and a change made through either shows in both.
     */
    private List<CompanyNameIdBean> company_list;
    /**
     * Follows the same reference rule as company_list, and is null until set rather than an empty
     * list.
     */
    private List<PersonnelNameIdBean> human_list;

    public List<CompanyNameIdBean> getCompany_list() {
        return company_list;
    }

    public void setCompany_list(List<CompanyNameIdBean> company_list) {
        this.company_list = company_list;
    }

    public List<PersonnelNameIdBean> getHuman_list() {
        return human_list;
    }

    public void setHuman_list(List<PersonnelNameIdBean> human_list) {
        this.human_list = human_list;
    }

    private String topic_image;
    /**
     * This is an int, so a missing topic id reads as 0, and callers that treat 0 as absent cannot
     * also use 0 as a real id.
     */
    private int topic_id;
    private String topic;
    private String duties;
    private String type;
    /**
     * A plain stored value with no link to the two lists; setting count neither checks nor resizes
     * company_list or human_list.
     */
    private int count;
    private String dynamic_value;

    public String getDynamic_value() {
        return dynamic_value;
    }

    public void setDynamic_value(String dynamic_value) {
        this.dynamic_value = dynamic_value;
    }

    /**
     * Declared beside its accessors rather than with the other fields, and like the other ints it
     * starts at 0.
     */
    private int search_index;

    public int getSearch_index() {
        return search_index;
    }

    public void setSearch_index(int search_index) {
        this.search_index = search_index;
    }

    public String getTopic_image() {
        return topic_image;
    }

    public void setTopic_image(String topic_image) {
        this.topic_image = topic_image;
    }

    public int getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
    }

    /**
     * Second field block. human_pid is a String here, as it is in CompanyCountBean and
     * HumanPidBean, so values pass between those beans without conversion.
     */
    private String company_name;
    private String human_name;
    private String human_pid;

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getHuman_name() {
        return human_name;
    }

    public void setHuman_name(String human_name) {
        this.human_name = human_name;
    }

    public String getHuman_pid() {
        return human_pid;
    }

    public void setHuman_pid(String human_pid) {
        this.human_pid = human_pid;
    }

    public String getDuties() {
        return duties;
    }

    public void setDuties(String duties) {
        this.duties = duties;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    private String estiblish_time;

    /**
     * Third field block. id and legal_person_id are ints while human_pid is a String, so the two
     * kinds of id cannot be swapped for each other.
     */
    private int id;
    private String image;
    /**
     * Kept as a String rather than a number, so a caller must parse it before doing any
     * arithmetic.
     */
    private String investor_ownership_stake;
    private int legal_person_id;
    private String legal_person_name;
    private String name;
    /**
     * Also a String, so the value is stored exactly as given, with no numeric check.
     */
    private String reg_capital;
    private String reg_status;
    private String staff_type_name;

    public String getEstiblish_time() {
        return estiblish_time;
    }

    public void setEstiblish_time(String estiblish_time) {
        this.estiblish_time = estiblish_time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getInvestor_ownership_stake() {
        return investor_ownership_stake;
    }

    public void setInvestor_ownership_stake(String investor_ownership_stake) {
        this.investor_ownership_stake = investor_ownership_stake;
    }

    public int getLegal_person_id() {
        return legal_person_id;
    }

    public void setLegal_person_id(int legal_person_id) {
        this.legal_person_id = legal_person_id;
    }

    public String getLegal_person_name() {
        return legal_person_name;
    }

    public void setLegal_person_name(String legal_person_name) {
        this.legal_person_name = legal_person_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getReg_capital() {
        return reg_capital;
    }

    public void setReg_capital(String reg_capital) {
        this.reg_capital = reg_capital;
    }

    public String getReg_status() {
        return reg_status;
    }

    public void setReg_status(String reg_status) {
        this.reg_status = reg_status;
    }

    public String getStaff_type_name() {
        return staff_type_name;
    }

    public void setStaff_type_name(String staff_type_name) {
        this.staff_type_name = staff_type_name;
    }
}
