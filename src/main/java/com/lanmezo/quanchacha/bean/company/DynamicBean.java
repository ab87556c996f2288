/*
 * Holds one record as plain mutable data: a type value, source, publication time, tag list and a
 * nested DataBean that carries the record's details. Every member is a field with a matching
 * getter and setter and nothing else, so no method validates, converts or derives a value. What a
 * getter returns is exactly the value or reference its setter last stored, or null if that setter
 * never ran. The outer class and DataBean are filled and read independently of each other. Field
 * names mirror the keys of the sample shapes in the Javadoc comments character for character.
 */
package com.lanmezo.quanchacha.bean.company;

import java.util.List;

/**
 * No constructor is declared, so Java supplies the public no-argument one. A new instance starts
 * with every field null and gets values only through the setters.
 */
public class DynamicBean {

    /**
     * dynamics_type :
     * type_value :
     * source :
     * pub_time :
     * data : {"pledgor":"","pledgee":"","certif_number_r":"","state":"","morrage_money":"","mortgage_limit":"","morrage_use":"","land_address":"","restricted_object":"","zhixingren_address":"","zhixingren":"","freeze_company":"","freeze_limit":"","reg_date":"","mortgagor":"","amount":"","term":"","reg_department":"","reg_num":"","mortgagee":"","pledge_stock":"","pledge_money":"","pledge_proportion":"","stock_company":"","illegal_result":"","illegal_unit":"","illegal_type":"","case_nature":"","cancellation_reason":"","registration_authority":"","liquidation_record_date":"","liquidation_set_date":"","nominal_company":"","nominal_company_address":"","disciplinary_type":"","remove_time":"","punish_object":"","punish_type":"","punish_amt":"","respondent":"","casefinal_time":"","gg_date":"","janyi_result":"","manager":"","member":"","tax_category":"","own_tax_balance":"","new_own_tax_balance":"","ename":"","result":"","subjectname":"","court":"","rag_date":"","party":[],"applicant":"","limit_object":"","assessment_price":"","create_time":"","put_reason":"","put_department":"","punish_number":"","content":"","publish_date":"","casereason":"","plaintiff":[],"defendant":[],"publishdate":"","party1":"","party2":"","caseno":"","exec_money":"","pub_time":"","content_before":"","content_after":"","announcement_title":"","announcement_time":"","task_no":"","task_name":"","check_org":"","complete_date":"","todate":"","fromdate":"","licencenumber":"","licencename":"","source":"","title":"","id":"","stock_company":"","company_name":"","licence_number":"","licence_status":"","audit_ype":"","licence_content":"","decision_date":"","end_date":"","local_code":"","department":"","area_name":"","resume":""}
     * tags : []
     */

    private String dynamics_type;
    /**
     * Kept apart from dynamics_type. Nothing here checks that the two agree, or that either one is
     * set before the other is read.
     */
    private String type_value;
    /**
     * Independent of DataBean's own source field. Setting one never changes the other, so the same
     * record can carry two different source values.
     */
    private String source;
    private String pub_time;
    /**
     * Null until setData runs. Code reading details must null-check getData() before calling its
     * getters, or a NullPointerException follows.
     */
    private DataBean data;
    /**
     * The sample shows an empty array here, but an instance whose setter never ran holds null
     * instead. Callers can meet both states and need to treat them alike.
     */
    private List<String> tags;

    public String getDynamics_type() {
        return dynamics_type;
    }

    public void setDynamics_type(String dynamics_type) {
        this.dynamics_type = dynamics_type;
    }

    public String getType_value() {
        return type_value;
    }

    public void setType_value(String type_value) {
        this.type_value = type_value;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getPub_time() {
        return pub_time;
    }

    public void setPub_time(String pub_time) {
        this.pub_time = pub_time;
    }

    /**
     * Returns the DataBean instance held here, not a copy. Setters called on the result change
     * what this object reports.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole payload reference. Values in the previous DataBean are not merged into
     * the new one, so a partial DataBean drops everything it lacks.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Returns the stored list itself. Adding or removing tags through it changes this object's
     * state, and a null result means the setter never ran.
     */
    public List<String> getTags() {
        return tags;
    }

    /**
     * Keeps the caller's list rather than a copy. Later changes the caller makes to that list show
     * up here as well.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    /**
     * One flat class holds the union of detail fields that differently shaped records use. The
     * sample lists every key, while a given record may set only some of them and leave the rest
     * null. Nothing in the class records which subset applies, so choosing the relevant getters is
     * left to the caller.
     */
    public static class DataBean {
        /**
         * pledgor :
         * pledgee :
         * certif_number_r :
         * state :
         * morrage_money :
         * mortgage_limit :
         * morrage_use :
         * land_address :
         * restricted_object :
         * zhixingren_address :
         * zhixingren :
         * freeze_company :
         * freeze_limit :
         * reg_date :
         * mortgagor :
         * amount :
         * term :
         * reg_department :
         * reg_num :
         * mortgagee :
         * pledge_stock :
         * pledge_money :
         * pledge_proportion :
         * stock_company :
         * illegal_result :
         * illegal_unit :
         * illegal_type :
         * case_nature :
         * cancellation_reason :
         * registration_authority :
         * liquidation_record_date :
         * liquidation_set_date :
         * nominal_company :
         * nominal_company_address :
         * disciplinary_type :
         * remove_time :
         * punish_object :
         * punish_type :
         * punish_amt :
         * respondent :
         * casefinal_time :
         * gg_date :
         * janyi_result :
         * manager :
         * member :
         * tax_category :
         * own_tax_balance :
         * new_own_tax_balance :
         * ename :
         * result :
         * subjectname :
         * court :
         * rag_date :
         * party : []
         * applicant :
         * limit_object :
         * assessment_price :
         * create_time :
         * put_reason :
         * put_department :
         * punish_number :
         * content :
         * publish_date :
         * casereason :
         * plaintiff : []
         * defendant : []
         * publishdate :
         * party1 :
         * party2 :
         * caseno :
         * exec_money :
         * pub_time :
         * content_before :
         * content_after :
         * announcement_title :
         * announcement_time :
         * task_no :
         * task_name :
         * check_org :
         * complete_date :
         * todate :
         * fromdate :
         * licencenumber :
         * licencename :
         * source :
         * title :
         * id :
         * stock_company :
         * company_name :
         * licence_number :
         * licence_status :
         * audit_ype :
         * licence_content :
         * decision_date :
         * end_date :
         * local_code :
         * department :
         * area_name :
         * resume :
         */

        private String pledgor;
        /**
         * pledgor, pledgee and the pledge_* fields below are plain text. Any amount or ratio among
         * them has to be parsed by whoever reads it, and no range is enforced.
         */
        private String pledgee;
        private String certif_number_r;
        private String state;
        /**
         * Money is held as a String. Double.parseDouble on it throws NullPointerException when the
         * field was never set, and NumberFormatException when it is empty or non-numeric. Callers
         * doing arithmetic must guard both cases; the same applies to amount, punish_amt,
         * exec_money, assessment_price and the tax balances.
         */
        private String morrage_money;
        /**
         * Uses the mortgage_ prefix while its neighbours use morrage_. Each field mirrors its own
         * sample key exactly, so the two prefixes cannot be unified unless the keys change too.
         */
        private String mortgage_limit;
        private String morrage_use;
        private String land_address;
        private String restricted_object;
        private String zhixingren_address;
        /**
         * zhixingren and zhixingren_address are separate fields. Either can be set without the
         * other, so an address may be present with no name, or the reverse.
         */
        private String zhixingren;
        private String freeze_company;
        private String freeze_limit;
        /**
         * Every date-like value in this class is a String with no format enforced. Comparing them
         * as text orders correctly only when they share a fixed-width, zero-padded layout;
         * otherwise the text 10 sorts before 9.
         */
        private String reg_date;
        private String mortgagor;
        private String amount;
        private String term;
        private String reg_department;
        private String reg_num;
        private String mortgagee;
        private String pledge_stock;
        private String pledge_money;
        private String pledge_proportion;
        /**
         * The sample shape names stock_company twice, but the class has this single field for that
         * key.
         */
        private String stock_company;
        private String illegal_result;
        private String illegal_unit;
        private String illegal_type;
        private String case_nature;
        private String cancellation_reason;
        private String registration_authority;
        /**
         * liquidation_record_date and liquidation_set_date are independent Strings. No code here
         * checks their order or requires both to be present.
         */
        private String liquidation_record_date;
        private String liquidation_set_date;
        private String nominal_company;
        private String nominal_company_address;
        private String disciplinary_type;
        private String remove_time;
        private String punish_object;
        private String punish_type;
        private String punish_amt;
        /**
         * respondent is a single String. Unlike plaintiff and defendant, which are lists, it holds
         * one value even when text lists several parties.
         */
        private String respondent;
        private String casefinal_time;
        private String gg_date;
        private String janyi_result;
        private String manager;
        private String member;
        private String tax_category;
        /**
         * own_tax_balance and new_own_tax_balance are stored side by side. Nothing computes one
         * from the other or compares them, so any difference must be worked out by the reader
         * after parsing both.
         */
        private String own_tax_balance;
        private String new_own_tax_balance;
        private String ename;
        private String result;
        private String subjectname;
        private String court;
        private String rag_date;
        /**
         * applicant and limit_object are plain Strings with no link to each other. A record may
         * fill one, both or neither.
         */
        private String applicant;
        private String limit_object;
        private String assessment_price;
        private String create_time;
        private String put_reason;
        private String put_department;
        private String punish_number;
        /**
         * content is separate from content_before and content_after below. Filling one never fills
         * the others, so a reader must pick the field the record actually uses.
         */
        private String content;
        private String publish_date;
        private String casereason;
        /**
         * publishdate, publish_date above and pub_time below are three fields for three keys. Data
         * under one never appears under another, so a reader may have to check each for the value
         * it needs.
         */
        private String publishdate;
        /**
         * party1 and party2 are single Strings and are filled independently of the party list. A
         * record may carry either form, and neither is derived from the other.
         */
        private String party1;
        private String party2;
        private String caseno;
        private String exec_money;
        /**
         * Belongs to the DataBean instance and is unrelated to DynamicBean's pub_time field. Both
         * can hold different values for the same record.
         */
        private String pub_time;
        /**
         * content_before and content_after are stored with no check that they differ. Either can
         * be null while the other is set, so code showing a change must handle a missing side.
         */
        private String content_before;
        private String content_after;
        private String announcement_title;
        private String announcement_time;
        private String task_no;
        private String task_name;
        private String check_org;
        private String complete_date;
        /**
         * todate and fromdate form a pair of Strings. Nothing checks that fromdate is not after
         * todate, or that both are present.
         */
        private String todate;
        private String fromdate;
        /**
         * licencenumber and licence_number below are two fields for two keys, as are licencename
         * and the licence_* fields. A value arriving under one leaves the other null.
         */
        private String licencenumber;
        private String licencename;
        private String source;
        private String title;
        /**
         * Stored as a String even when it holds digits, so leading zeros are kept. Equality checks
         * must use equals, not ==, since two equal ids can be distinct String objects.
         */
        private String id;
        private String company_name;
        private String licence_number;
        private String licence_status;
        /**
         * The field is kept under this exact name, and its accessors repeat it, so callers use
         * getAudit_ype and setAudit_ype as written.
         */
        private String audit_ype;
        private String licence_content;
        private String decision_date;
        private String end_date;
        private String local_code;
        private String department;
        private String area_name;
        private String resume;
        /**
         * party, plaintiff and defendant are the only multi-valued details. Each starts null, and
         * the setters store the list reference given without copying it.
         */
        private List<String> party;
        private List<String> plaintiff;
        /**
         * A record that never set this list leaves it null, not empty. Iterating over it needs a
         * null check first.
         */
        private List<String> defendant;

        public String getPledgor() {
            return pledgor;
        }

        public void setPledgor(String pledgor) {
            this.pledgor = pledgor;
        }

        public String getPledgee() {
            return pledgee;
        }

        public void setPledgee(String pledgee) {
            this.pledgee = pledgee;
        }

        public String getCertif_number_r() {
            return certif_number_r;
        }

        public void setCertif_number_r(String certif_number_r) {
            this.certif_number_r = certif_number_r;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getMorrage_money() {
            return morrage_money;
        }

        public void setMorrage_money(String morrage_money) {
            this.morrage_money = morrage_money;
        }

        public String getMortgage_limit() {
            return mortgage_limit;
        }

        public void setMortgage_limit(String mortgage_limit) {
            this.mortgage_limit = mortgage_limit;
        }

        public String getMorrage_use() {
            return morrage_use;
        }

        public void setMorrage_use(String morrage_use) {
            this.morrage_use = morrage_use;
        }

        public String getLand_address() {
            return land_address;
        }

        public void setLand_address(String land_address) {
            this.land_address = land_address;
        }

        public String getRestricted_object() {
            return restricted_object;
        }

        public void setRestricted_object(String restricted_object) {
            this.restricted_object = restricted_object;
        }

        public String getZhixingren_address() {
            return zhixingren_address;
        }

        public void setZhixingren_address(String zhixingren_address) {
            this.zhixingren_address = zhixingren_address;
        }

        public String getZhixingren() {
            return zhixingren;
        }

        public void setZhixingren(String zhixingren) {
            this.zhixingren = zhixingren;
        }

        public String getFreeze_company() {
            return freeze_company;
        }

        public void setFreeze_company(String freeze_company) {
            this.freeze_company = freeze_company;
        }

        public String getFreeze_limit() {
            return freeze_limit;
        }

        public void setFreeze_limit(String freeze_limit) {
            this.freeze_limit = freeze_limit;
        }

        public String getReg_date() {
            return reg_date;
        }

        public void setReg_date(String reg_date) {
            this.reg_date = reg_date;
        }

        public String getMortgagor() {
            return mortgagor;
        }

        public void setMortgagor(String mortgagor) {
            this.mortgagor = mortgagor;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getTerm() {
            return term;
        }

        public void setTerm(String term) {
            this.term = term;
        }

        public String getReg_department() {
            return reg_department;
        }

        public void setReg_department(String reg_department) {
            this.reg_department = reg_department;
        }

        public String getReg_num() {
            return reg_num;
        }

        public void setReg_num(String reg_num) {
            this.reg_num = reg_num;
        }

        public String getMortgagee() {
            return mortgagee;
        }

        public void setMortgagee(String mortgagee) {
            this.mortgagee = mortgagee;
        }

        public String getPledge_stock() {
            return pledge_stock;
        }

        public void setPledge_stock(String pledge_stock) {
            this.pledge_stock = pledge_stock;
        }

        public String getPledge_money() {
            return pledge_money;
        }

        public void setPledge_money(String pledge_money) {
            this.pledge_money = pledge_money;
        }

        public String getPledge_proportion() {
            return pledge_proportion;
        }

        public void setPledge_proportion(String pledge_proportion) {
            this.pledge_proportion = pledge_proportion;
        }

        public String getStock_company() {
            return stock_company;
        }

        public void setStock_company(String stock_company) {
            this.stock_company = stock_company;
        }

        public String getIllegal_result() {
            return illegal_result;
        }

        public void setIllegal_result(String illegal_result) {
            this.illegal_result = illegal_result;
        }

        public String getIllegal_unit() {
            return illegal_unit;
        }

        public void setIllegal_unit(String illegal_unit) {
            this.illegal_unit = illegal_unit;
        }

        public String getIllegal_type() {
            return illegal_type;
        }

        public void setIllegal_type(String illegal_type) {
            this.illegal_type = illegal_type;
        }

        public String getCase_nature() {
            return case_nature;
        }

        public void setCase_nature(String case_nature) {
            this.case_nature = case_nature;
        }

        public String getCancellation_reason() {
            return cancellation_reason;
        }

        public void setCancellation_reason(String cancellation_reason) {
            this.cancellation_reason = cancellation_reason;
        }

        public String getRegistration_authority() {
            return registration_authority;
        }

        public void setRegistration_authority(String registration_authority) {
            this.registration_authority = registration_authority;
        }

        public String getLiquidation_record_date() {
            return liquidation_record_date;
        }

        public void setLiquidation_record_date(String liquidation_record_date) {
            this.liquidation_record_date = liquidation_record_date;
        }

        public String getLiquidation_set_date() {
            return liquidation_set_date;
        }

        public void setLiquidation_set_date(String liquidation_set_date) {
            this.liquidation_set_date = liquidation_set_date;
        }

        public String getNominal_company() {
            return nominal_company;
        }

        public void setNominal_company(String nominal_company) {
            this.nominal_company = nominal_company;
        }

        public String getNominal_company_address() {
            return nominal_company_address;
        }

        public void setNominal_company_address(String nominal_company_address) {
            this.nominal_company_address = nominal_company_address;
        }

        public String getDisciplinary_type() {
            return disciplinary_type;
        }

        public void setDisciplinary_type(String disciplinary_type) {
            this.disciplinary_type = disciplinary_type;
        }

        public String getRemove_time() {
            return remove_time;
        }

        public void setRemove_time(String remove_time) {
            this.remove_time = remove_time;
        }

        public String getPunish_object() {
            return punish_object;
        }

        public void setPunish_object(String punish_object) {
            this.punish_object = punish_object;
        }

        public String getPunish_type() {
            return punish_type;
        }

        public void setPunish_type(String punish_type) {
            this.punish_type = punish_type;
        }

        public String getPunish_amt() {
            return punish_amt;
        }

        public void setPunish_amt(String punish_amt) {
            this.punish_amt = punish_amt;
        }

        public String getRespondent() {
            return respondent;
        }

        public void setRespondent(String respondent) {
            this.respondent = respondent;
        }

        public String getCasefinal_time() {
            return casefinal_time;
        }

        public void setCasefinal_time(String casefinal_time) {
            this.casefinal_time = casefinal_time;
        }

        public String getGg_date() {
            return gg_date;
        }

        public void setGg_date(String gg_date) {
            this.gg_date = gg_date;
        }

        public String getJanyi_result() {
            return janyi_result;
        }

        public void setJanyi_result(String janyi_result) {
            this.janyi_result = janyi_result;
        }

        public String getManager() {
            return manager;
        }

        public void setManager(String manager) {
            this.manager = manager;
        }

        public String getMember() {
            return member;
        }

        public void setMember(String member) {
            this.member = member;
        }

        public String getTax_category() {
            return tax_category;
        }

        public void setTax_category(String tax_category) {
            this.tax_category = tax_category;
        }

        public String getOwn_tax_balance() {
            return own_tax_balance;
        }

        public void setOwn_tax_balance(String own_tax_balance) {
            this.own_tax_balance = own_tax_balance;
        }

        public String getNew_own_tax_balance() {
            return new_own_tax_balance;
        }

        public void setNew_own_tax_balance(String new_own_tax_balance) {
            this.new_own_tax_balance = new_own_tax_balance;
        }

        public String getEname() {
            return ename;
        }

        public void setEname(String ename) {
            this.ename = ename;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getSubjectname() {
            return subjectname;
        }

        public void setSubjectname(String subjectname) {
            this.subjectname = subjectname;
        }

        public String getCourt() {
            return court;
        }

        public void setCourt(String court) {
            this.court = court;
        }

        public String getRag_date() {
            return rag_date;
        }

        public void setRag_date(String rag_date) {
            this.rag_date = rag_date;
        }

        /**
         * Returns the live list, so removing or adding names through it alters this DataBean.
         */
        public List<String> getParty() {
            return party;
        }

        public void setParty(List<String> party) {
            this.party = party;
        }

        public String getApplicant() {
            return applicant;
        }

        public void setApplicant(String applicant) {
            this.applicant = applicant;
        }

        public String getLimit_object() {
            return limit_object;
        }

        public void setLimit_object(String limit_object) {
            this.limit_object = limit_object;
        }

        public String getAssessment_price() {
            return assessment_price;
        }

        public void setAssessment_price(String assessment_price) {
            this.assessment_price = assessment_price;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getPut_reason() {
            return put_reason;
        }

        public void setPut_reason(String put_reason) {
            this.put_reason = put_reason;
        }

        public String getPut_department() {
            return put_department;
        }

        public void setPut_department(String put_department) {
            this.put_department = put_department;
        }

        public String getPunish_number() {
            return punish_number;
        }

        public void setPunish_number(String punish_number) {
            this.punish_number = punish_number;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPublish_date() {
            return publish_date;
        }

        public void setPublish_date(String publish_date) {
            this.publish_date = publish_date;
        }

        public String getCasereason() {
            return casereason;
        }

        public void setCasereason(String casereason) {
            this.casereason = casereason;
        }

        public List<String> getPlaintiff() {
            return plaintiff;
        }

        /**
         * Stores the caller's list itself. Later changes the caller makes to that list show up
         * through getPlaintiff, and passing null clears the field.
         */
        public void setPlaintiff(List<String> plaintiff) {
            this.plaintiff = plaintiff;
        }

        public List<String> getDefendant() {
            return defendant;
        }

        public void setDefendant(List<String> defendant) {
            this.defendant = defendant;
        }

        public String getPublishdate() {
            return publishdate;
        }

        public void setPublishdate(String publishdate) {
            this.publishdate = publishdate;
        }

        public String getParty1() {
            return party1;
        }

        public void setParty1(String party1) {
            this.party1 = party1;
        }

        public String getParty2() {
            return party2;
        }

        public void setParty2(String party2) {
            this.party2 = party2;
        }

        public String getCaseno() {
            return caseno;
        }

        public void setCaseno(String caseno) {
            this.caseno = caseno;
        }

        public String getExec_money() {
            return exec_money;
        }

        public void setExec_money(String exec_money) {
            this.exec_money = exec_money;
        }

        /**
         * Reads only this nested field. The outer value comes from DynamicBean.getPub_time on the
         * owning instance.
         */
        public String getPub_time() {
            return pub_time;
        }

        public void setPub_time(String pub_time) {
            this.pub_time = pub_time;
        }

        public String getContent_before() {
            return content_before;
        }

        public void setContent_before(String content_before) {
            this.content_before = content_before;
        }

        public String getContent_after() {
            return content_after;
        }

        public void setContent_after(String content_after) {
            this.content_after = content_after;
        }

        public String getAnnouncement_title() {
            return announcement_title;
        }

        public void setAnnouncement_title(String announcement_title) {
            this.announcement_title = announcement_title;
        }

        public String getAnnouncement_time() {
            return announcement_time;
        }

        public void setAnnouncement_time(String announcement_time) {
            this.announcement_time = announcement_time;
        }

        public String getTask_no() {
            return task_no;
        }

        public void setTask_no(String task_no) {
            this.task_no = task_no;
        }

        public String getTask_name() {
            return task_name;
        }

        public void setTask_name(String task_name) {
            this.task_name = task_name;
        }

        public String getCheck_org() {
            return check_org;
        }

        public void setCheck_org(String check_org) {
            this.check_org = check_org;
        }

        public String getComplete_date() {
            return complete_date;
        }

        public void setComplete_date(String complete_date) {
            this.complete_date = complete_date;
        }

        public String getTodate() {
            return todate;
        }

        public void setTodate(String todate) {
            this.todate = todate;
        }

        public String getFromdate() {
            return fromdate;
        }

        public void setFromdate(String fromdate) {
            this.fromdate = fromdate;
        }

        public String getLicencenumber() {
            return licencenumber;
        }

        public void setLicencenumber(String licencenumber) {
            this.licencenumber = licencenumber;
        }

        public String getLicencename() {
            return licencename;
        }

        public void setLicencename(String licencename) {
            this.licencename = licencename;
        }

        /**
         * Returns the DataBean's own source value, which may differ from the outer
         * DynamicBean.getSource for the same record.
         */
        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * company_name is independent of stock_company and nominal_company. Each comes from its
         * own key, and none falls back to another when null.
         */
        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getLicence_number() {
            return licence_number;
        }

        public void setLicence_number(String licence_number) {
            this.licence_number = licence_number;
        }

        public String getLicence_status() {
            return licence_status;
        }

        public void setLicence_status(String licence_status) {
            this.licence_status = licence_status;
        }

        public String getAudit_ype() {
            return audit_ype;
        }

        public void setAudit_ype(String audit_ype) {
            this.audit_ype = audit_ype;
        }

        public String getLicence_content() {
            return licence_content;
        }

        public void setLicence_content(String licence_content) {
            this.licence_content = licence_content;
        }

        /**
         * decision_date and end_date are separate Strings. No code here derives one from the other
         * or checks their order.
         */
        public String getDecision_date() {
            return decision_date;
        }

        public void setDecision_date(String decision_date) {
            this.decision_date = decision_date;
        }

        public String getEnd_date() {
            return end_date;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }

        public String getLocal_code() {
            return local_code;
        }

        public void setLocal_code(String local_code) {
            this.local_code = local_code;
        }

        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        /**
         * Like every getter in DataBean, this returns null until the matching setter runs. None of
         * them supplies a default value.
         */
        public String getResume() {
            return resume;
        }

        public void setResume(String resume) {
            this.resume = resume;
        }
    }
}
