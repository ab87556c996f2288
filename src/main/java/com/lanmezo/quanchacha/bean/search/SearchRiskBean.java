/*
 * Holds one hit of a risk search as Gson builds it from JSON: the outer object pairs the record's
 * own values, a SourceBean read from the key _source, with the highlighted fragments in a
 * HighlightBean. Data flows one way, from the JSON parser into the fields and out through the
 * getters. Nothing is computed except that the plaintiff and party getters turn a null list into
 * an empty one. The fields cover several kinds of record, so for any one hit many of them stay
 * null, and a caller must check each one it reads.
 */
package com.lanmezo.quanchacha.bean.search;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * No constructor is declared, so Gson can create this through the implicit no-argument constructor
 * and then write the fields directly by reflection; the setters are not called while parsing, so
 * logic placed in them would not run for parsed data.
 */
public class SearchRiskBean {
    private SourceBean _source;
    /**
     * Filled from the highlight key by plain name matching; null when the JSON has no highlight
     * object, independently of whether _source is present.
     */
    private HighlightBean highlight;

    public SourceBean get_source() {
        return _source;
    }

    /**
     * Stores the reference given, null included; only code that builds or edits a bean itself
     * reaches this, since Gson writes the field directly.
     */
    public void set_source(SourceBean _source) {
        this._source = _source;
    }

    public HighlightBean getHighlight() {
        return highlight;
    }

    public void setHighlight(HighlightBean highlight) {
        this.highlight = highlight;
    }


    /**
     * Each list holds the fragments for one field, in the order they appear in the JSON array.
     */
    public static class HighlightBean {
        /**
         * The JSON key contains a dot, which a Java identifier cannot, so the annotation binds the
         * literal key party.text to this field; Gson does not treat the dot as a path into a
         * nested party object.
         */
        @SerializedName("party.text")
        private List<String> partyText;
        /**
         * Same literal dotted-key binding as partyText, here for title.text; null when the
         * highlight object lacks that key.
         */
        @SerializedName("title.text")
        private List<String> titleText;

        /**
         * Returns null, not an empty list, when the key was missing, unlike the two list getters
         * of SourceBean, so callers must test for null here.
         */
        public List<String> getPartyText() {
            return partyText;
        }

        public void setPartyText(List<String> partyText) {
            this.partyText = partyText;
        }

        public List<String> getTitleText() {
            return titleText;
        }

        public void setTitleText(List<String> titleText) {
            this.titleText = titleText;
        }
    }

    public static class SourceBean {
        /**
         * Kept as String, dates included, so no format is checked while parsing; a JSON number or
         * boolean under such a key becomes its text through Gson's string adapter, while a JSON
         * object or array there makes parsing fail with an exception.
         */
        private String check_result;
        private String check_date;
        private String limit_object;
        private String pledgor;
        private String pledgor_name;
        private String pledgee;
        /**
         * Amounts are text, so any arithmetic needs an explicit parse by the caller: a value such
         * as 12.5 parses with new BigDecimal, while text carrying units or separators throws
         * NumberFormatException and must be handled there.
         */
        private String equity_amount;
        private String morrage_use;
        private String morrage_area;
        private String morrage_money;
        private String land_address;
        private String restricted_object;
        private String zhixingren_address;
        private String zhixingren;
        private String freeze_company;
        private String freeze_limit;
        private String mortgagor;
        private String right_use;
        private String debt_type;
        private String debt_money;
        private String debt_limit;
        private String stock_company;
        private String mortgagee;
        private String pledge_stock;
        private String pledge_money;
        private String pledge_proportion;
        private String status;
        private String pledge_limit;
        private String pledge_purpose;
        private String pledge_reason;
        private String illegal_type;
        private String illegal_unit;
        private String illegal_result;
        private String implementation;
        private String case_nature;
        private String illegal_facts;
        private String punishments;
        private String registration_authority;
        private String cancellation_reason;
        private String announcement_status;
        private String bond_contact;
        private String bond_number;
        private String bond_address;
        private String company_name;
        private String nominal_company;
        private String nominal_company_address;
        /**
         * Times, like the dates in this class, stay in whatever text form the JSON carries;
         * comparing them as strings orders them correctly only when every value uses the same
         * zero-padded layout.
         */
        private String put_time;
        private String remove_time;
        private String disciplinary_type;
        private String punish_amt;
        private String punish_type;
        private String punish_object;
        private String case_type;
        private String respondent;
        private String ename;
        private String subjectname;
        private String announcement_content;
        private String casefinal_time;
        private String noexec_money;
        private String apply_companyname;
        private String owner_companyname;
        private String billamt;
        private String billtype;
        private String announcement_period;
        private String reg_institute;
        /**
         * abstract is a Java keyword and cannot name a field, so the annotation binds the JSON key
         * abstract to abstractStr; when Gson serializes the bean it writes the value back under
         * abstract.
         */
        @SerializedName("abstract")
        private String abstractStr;
        private String applicant;
        /**
         * Must arrive as a JSON array of strings; a single bare string under this key cannot
         * convert to a List and makes parsing fail.
         */
        private List<String> plaintiff;
        /**
         * Declared as Object because its JSON shape is not fixed; Gson then picks the runtime type
         * from the value: a string stays a String, an array becomes an ArrayList, an object
         * becomes a map and a number becomes a Double. Callers must test with instanceof before
         * casting.
         */
        private Object defendant;
        private String name;
        private String reason;
        private String department_name;
        private String source;
        private String opening_bid;
        private String scope_date;
        private String rag_date;
        private String gist_id;
        private String performance;
        private String check_type;
        private String result;
        private String manager;
        /**
         * Decoded the same way as defendant, so the same instanceof checks apply; for example a
         * JSON array of two names arrives as an ArrayList holding two Strings.
         */
        private Object member;
        private String put_department;
        private String put_reason;
        /**
         * department and department_name are separate keys; each field is filled only from its own
         * spelling, so one being set says nothing about the other.
         */
        private String department;
        /**
         * new_own_tax_balance and own_tax_balance bind to different keys and are stored
         * independently; nothing here derives one from the other.
         */
        private String new_own_tax_balance;
        private String own_tax_balance;
        private String tax_category;
        private String exec_money;
        private String trialprocedure;
        /**
         * casetype differs from case_type only by the underscore, so the two bind to different
         * keys and are filled independently.
         */
        private String casetype;
        private String caseno;
        private String bltn_type;
        private String casereason;
        /**
         * case_reason and casereason are two separate keys, each filled only from its own
         * spelling; a record carrying one leaves the other null, so a reader wanting either must
         * check both.
         */
        private String case_reason;
        private String court;
        /**
         * Kept as text, so an id written as a JSON number keeps its exact digits, even beyond the
         * range of long.
         */
        private String id;
        /**
         * Same array-only rule as plaintiff; its getter shields callers from a missing key.
         */
        private List<String> party;
        private String province;
        private String pub_time;
        /**
         * Separate from HighlightBean.titleText, which is read from the title.text key of the
         * highlight object; a missing highlight does not clear this value.
         */
        private String title;
        private String type;

        /**
         * Each plain getter returns the field as stored, so the result is null when the key was
         * absent; only getPlaintiff and getParty substitute a value.
         */
        public String getCheck_result() {
            return check_result;
        }

        /**
         * Setters store the argument with no checks, null included; they matter only for code that
         * builds or changes a bean itself.
         */
        public void setCheck_result(String check_result) {
            this.check_result = check_result;
        }

        public String getCheck_date() {
            return check_date;
        }

        public void setCheck_date(String check_date) {
            this.check_date = check_date;
        }

        public String getLimit_object() {
            return limit_object;
        }

        public void setLimit_object(String limit_object) {
            this.limit_object = limit_object;
        }

        public String getPledgor() {
            return pledgor;
        }

        public void setPledgor(String pledgor) {
            this.pledgor = pledgor;
        }

        public String getPledgor_name() {
            return pledgor_name;
        }

        public void setPledgor_name(String pledgor_name) {
            this.pledgor_name = pledgor_name;
        }

        public String getPledgee() {
            return pledgee;
        }

        public void setPledgee(String pledgee) {
            this.pledgee = pledgee;
        }

        public String getEquity_amount() {
            return equity_amount;
        }

        public void setEquity_amount(String equity_amount) {
            this.equity_amount = equity_amount;
        }

        public String getMorrage_use() {
            return morrage_use;
        }

        public void setMorrage_use(String morrage_use) {
            this.morrage_use = morrage_use;
        }

        public String getMorrage_area() {
            return morrage_area;
        }

        public void setMorrage_area(String morrage_area) {
            this.morrage_area = morrage_area;
        }

        public String getMorrage_money() {
            return morrage_money;
        }

        public void setMorrage_money(String morrage_money) {
            this.morrage_money = morrage_money;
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

        public String getMortgagor() {
            return mortgagor;
        }

        public void setMortgagor(String mortgagor) {
            this.mortgagor = mortgagor;
        }

        public String getRight_use() {
            return right_use;
        }

        public void setRight_use(String right_use) {
            this.right_use = right_use;
        }

        public String getDebt_type() {
            return debt_type;
        }

        public void setDebt_type(String debt_type) {
            this.debt_type = debt_type;
        }

        public String getDebt_money() {
            return debt_money;
        }

        public void setDebt_money(String debt_money) {
            this.debt_money = debt_money;
        }

        public String getDebt_limit() {
            return debt_limit;
        }

        public void setDebt_limit(String debt_limit) {
            this.debt_limit = debt_limit;
        }

        public String getStock_company() {
            return stock_company;
        }

        public void setStock_company(String stock_company) {
            this.stock_company = stock_company;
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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPledge_limit() {
            return pledge_limit;
        }

        public void setPledge_limit(String pledge_limit) {
            this.pledge_limit = pledge_limit;
        }

        public String getPledge_purpose() {
            return pledge_purpose;
        }

        public void setPledge_purpose(String pledge_purpose) {
            this.pledge_purpose = pledge_purpose;
        }

        public String getPledge_reason() {
            return pledge_reason;
        }

        public void setPledge_reason(String pledge_reason) {
            this.pledge_reason = pledge_reason;
        }

        public String getIllegal_type() {
            return illegal_type;
        }

        public void setIllegal_type(String illegal_type) {
            this.illegal_type = illegal_type;
        }

        public String getIllegal_unit() {
            return illegal_unit;
        }

        public void setIllegal_unit(String illegal_unit) {
            this.illegal_unit = illegal_unit;
        }

        public String getIllegal_result() {
            return illegal_result;
        }

        public void setIllegal_result(String illegal_result) {
            this.illegal_result = illegal_result;
        }

        public String getImplementation() {
            return implementation;
        }

        public void setImplementation(String implementation) {
            this.implementation = implementation;
        }

        public String getCase_nature() {
            return case_nature;
        }

        public void setCase_nature(String case_nature) {
            this.case_nature = case_nature;
        }

        public String getIllegal_facts() {
            return illegal_facts;
        }

        public void setIllegal_facts(String illegal_facts) {
            this.illegal_facts = illegal_facts;
        }

        public String getPunishments() {
            return punishments;
        }

        public void setPunishments(String punishments) {
            this.punishments = punishments;
        }

        public String getRegistration_authority() {
            return registration_authority;
        }

        public void setRegistration_authority(String registration_authority) {
            this.registration_authority = registration_authority;
        }

        public String getCancellation_reason() {
            return cancellation_reason;
        }

        public void setCancellation_reason(String cancellation_reason) {
            this.cancellation_reason = cancellation_reason;
        }

        public String getAnnouncement_status() {
            return announcement_status;
        }

        public void setAnnouncement_status(String announcement_status) {
            this.announcement_status = announcement_status;
        }

        public String getBond_contact() {
            return bond_contact;
        }

        public void setBond_contact(String bond_contact) {
            this.bond_contact = bond_contact;
        }

        public String getBond_number() {
            return bond_number;
        }

        public void setBond_number(String bond_number) {
            this.bond_number = bond_number;
        }

        public String getBond_address() {
            return bond_address;
        }

        public void setBond_address(String bond_address) {
            this.bond_address = bond_address;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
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

        public String getPut_time() {
            return put_time;
        }

        public void setPut_time(String put_time) {
            this.put_time = put_time;
        }

        public String getRemove_time() {
            return remove_time;
        }

        public void setRemove_time(String remove_time) {
            this.remove_time = remove_time;
        }

        public String getDisciplinary_type() {
            return disciplinary_type;
        }

        public void setDisciplinary_type(String disciplinary_type) {
            this.disciplinary_type = disciplinary_type;
        }

        public String getPunish_amt() {
            return punish_amt;
        }

        public void setPunish_amt(String punish_amt) {
            this.punish_amt = punish_amt;
        }

        public String getPunish_type() {
            return punish_type;
        }

        public void setPunish_type(String punish_type) {
            this.punish_type = punish_type;
        }

        public String getPunish_object() {
            return punish_object;
        }

        public void setPunish_object(String punish_object) {
            this.punish_object = punish_object;
        }

        public String getCase_type() {
            return case_type;
        }

        public void setCase_type(String case_type) {
            this.case_type = case_type;
        }

        public String getRespondent() {
            return respondent;
        }

        public void setRespondent(String respondent) {
            this.respondent = respondent;
        }

        public String getEname() {
            return ename;
        }

        public void setEname(String ename) {
            this.ename = ename;
        }

        public String getSubjectname() {
            return subjectname;
        }

        public void setSubjectname(String subjectname) {
            this.subjectname = subjectname;
        }

        public String getAnnouncement_content() {
            return announcement_content;
        }

        public void setAnnouncement_content(String announcement_content) {
            this.announcement_content = announcement_content;
        }

        public String getCasefinal_time() {
            return casefinal_time;
        }

        public void setCasefinal_time(String casefinal_time) {
            this.casefinal_time = casefinal_time;
        }

        public String getNoexec_money() {
            return noexec_money;
        }

        public void setNoexec_money(String noexec_money) {
            this.noexec_money = noexec_money;
        }

        public String getApply_companyname() {
            return apply_companyname;
        }

        public void setApply_companyname(String apply_companyname) {
            this.apply_companyname = apply_companyname;
        }

        public String getOwner_companyname() {
            return owner_companyname;
        }

        public void setOwner_companyname(String owner_companyname) {
            this.owner_companyname = owner_companyname;
        }

        public String getBillamt() {
            return billamt;
        }

        public void setBillamt(String billamt) {
            this.billamt = billamt;
        }

        public String getBilltype() {
            return billtype;
        }

        public void setBilltype(String billtype) {
            this.billtype = billtype;
        }

        public String getAnnouncement_period() {
            return announcement_period;
        }

        public void setAnnouncement_period(String announcement_period) {
            this.announcement_period = announcement_period;
        }

        public String getReg_institute() {
            return reg_institute;
        }

        public void setReg_institute(String reg_institute) {
            this.reg_institute = reg_institute;
        }

        /**
         * The accessor pair uses the name abstractStr, so tools that read JavaBeans properties see
         * abstractStr, while Gson still uses the key abstract.
         */
        public String getAbstractStr() {
            return abstractStr;
        }

        public void setAbstractStr(String abstractStr) {
            this.abstractStr = abstractStr;
        }

        public String getApplicant() {
            return applicant;
        }

        public void setApplicant(String applicant) {
            this.applicant = applicant;
        }

        /**
         * A null field yields a new empty ArrayList on each call, so loops and size checks need no
         * null test; items added to that returned list are not stored, and two calls return
         * different objects. When the field is set, the stored list itself is returned, so changes
         * made to it show in the bean.
         */
        public List<String> getPlaintiff() {
            return plaintiff ==null?new ArrayList<String>():plaintiff;
        }

        /**
         * Passing null here brings back the empty-list behaviour of the getter rather than storing
         * an empty list.
         */
        public void setPlaintiff(List<String> plaintiff) {
            this.plaintiff = plaintiff;
        }

        /**
         * A caller showing this as text must branch on its runtime type, for example joining an
         * ArrayList but printing a String directly; calling toString on a list or map gives
         * bracketed Java formatting.
         */
        public Object getDefendant() {
            return defendant;
        }

        public void setDefendant(Object defendant) {
            this.defendant = defendant;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getDepartment_name() {
            return department_name;
        }

        public void setDepartment_name(String department_name) {
            this.department_name = department_name;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getOpening_bid() {
            return opening_bid;
        }

        public void setOpening_bid(String opening_bid) {
            this.opening_bid = opening_bid;
        }

        public String getScope_date() {
            return scope_date;
        }

        public void setScope_date(String scope_date) {
            this.scope_date = scope_date;
        }

        public String getRag_date() {
            return rag_date;
        }

        public void setRag_date(String rag_date) {
            this.rag_date = rag_date;
        }

        public String getGist_id() {
            return gist_id;
        }

        public void setGist_id(String gist_id) {
            this.gist_id = gist_id;
        }

        public String getPerformance() {
            return performance;
        }

        public void setPerformance(String performance) {
            this.performance = performance;
        }

        public String getCheck_type() {
            return check_type;
        }

        public void setCheck_type(String check_type) {
            this.check_type = check_type;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getManager() {
            return manager;
        }

        public void setManager(String manager) {
            this.manager = manager;
        }

        /**
         * Needs the same branching on runtime type as getDefendant before the value is shown or
         * cast.
         */
        public Object getMember() {
            return member;
        }

        public void setMember(Object member) {
            this.member = member;
        }

        public String getPut_department() {
            return put_department;
        }

        public void setPut_department(String put_department) {
            this.put_department = put_department;
        }

        public String getPut_reason() {
            return put_reason;
        }

        public void setPut_reason(String put_reason) {
            this.put_reason = put_reason;
        }

        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public String getNew_own_tax_balance() {
            return new_own_tax_balance;
        }

        public void setNew_own_tax_balance(String new_own_tax_balance) {
            this.new_own_tax_balance = new_own_tax_balance;
        }

        public String getOwn_tax_balance() {
            return own_tax_balance;
        }

        public void setOwn_tax_balance(String own_tax_balance) {
            this.own_tax_balance = own_tax_balance;
        }

        public String getTax_category() {
            return tax_category;
        }

        public void setTax_category(String tax_category) {
            this.tax_category = tax_category;
        }

        public String getExec_money() {
            return exec_money;
        }

        public void setExec_money(String exec_money) {
            this.exec_money = exec_money;
        }

        public String getTrialprocedure() {
            return trialprocedure;
        }

        public void setTrialprocedure(String trialprocedure) {
            this.trialprocedure = trialprocedure;
        }

        public String getCasetype() {
            return casetype;
        }

        public void setCasetype(String casetype) {
            this.casetype = casetype;
        }

        public String getCaseno() {
            return caseno;
        }

        public void setCaseno(String caseno) {
            this.caseno = caseno;
        }

        public String getBltn_type() {
            return bltn_type;
        }

        public void setBltn_type(String bltn_type) {
            this.bltn_type = bltn_type;
        }

        /**
         * Reads the casereason key only; it does not fall back to case_reason when this one is
         * null.
         */
        public String getCasereason() {
            return casereason;
        }

        /**
         * Reads case_reason only, with no fallback to casereason.
         */
        public String getCase_reason() {
            return case_reason;
        }

        public void setCase_reason(String case_reason) {
            this.case_reason = case_reason;
        }

        /**
         * Independent of setCase_reason despite the similar name; setting one never touches the
         * other field.
         */
        public void setCasereason(String casereason) {
            this.casereason = casereason;
        }

        public String getCourt() {
            return court;
        }

        public void setCourt(String court) {
            this.court = court;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Same null-to-empty rule as getPlaintiff: with no party key a caller gets a fresh list of
         * size 0, and nothing added to it reaches the bean.
         */
        public List<String> getParty() {
            return party ==null?new ArrayList<String>():party;
        }

        public void setParty(List<String> party) {
            this.party = party;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getPub_time() {
            return pub_time;
        }

        public void setPub_time(String pub_time) {
            this.pub_time = pub_time;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returned as raw text; any mapping from it to a kind of record is left to the caller,
         * which must handle an unknown or null value there.
         */
        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }


}
