/*
 * Read-only flat detail record whose String fields cover several kinds of detail at once. Case
 * fields are reason, number, dates, parties, judge, court and room. Bulletin fields are content,
 * type name, publish date and page. Customs and trade fields are cr_code, divisions, category,
 * status, annual report, and record and validity dates. Auction fields are title, department and
 * end time. Nothing is nested and every value is text, so callers pick the fields relevant to the
 * page and must treat the rest as possibly null.
 */
package com.lanmezo.quanchacha.bean.quick;

/**
 * 法院公告、开庭公告、进出口信用、司法拍卖详情共用。
 */
public class CourtAnnouncementDetailsBean {
    /**
     * Spelled caseReason here but casereason in CourtAnnouncementBean, so a value does not carry
     * over between the two classes by field name.
     */
    private String caseReason;
    private String caseno;
    private String startDate;
    private String area;
    private String planDate;
    private String contractors;
    private String judge;
    /**
     * plaintiff and defendant are single Strings here, whereas the search hit holds them as lists,
     * so multiple parties arrive as one text value.
     */
    private String plaintiff;
    private String defendant;
    private String court;
    private String courtroom;
    private String content;
    private String bltntypename;
    private String publishdate;
    private String publishpage;
    private String up_date;
    /**
     * party1 and party2 are two further party slots, kept separate from plaintiff and defendant
     * and filled independently.
     */
    private String party1;
    private String party2;
    private String courtcode;
    private String cr_code;
    private String customs_registered_address;
    private String administrative_division;
    private String economic_division;
    private String management_category;
    private String special_trade_area;
    private String status;
    private String annual_report;
    /**
     * Record and validity dates are plain text; checking whether a record is still valid requires
     * parsing them first.
     */
    private String record_date;
    private String validity_date;
    private String industry_category;
    private String types;
    private String title;
    private String department;
    /**
     * end_time pairs with startDate only by meaning, because nothing here checks that one falls
     * before the other.
     */
    private String end_time;

    public String getCaseReason() {
        return caseReason;
    }

    public String getCaseno() {
        return caseno;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getArea() {
        return area;
    }

    public String getPlanDate() {
        return planDate;
    }

    public String getContractors() {
        return contractors;
    }

    public String getJudge() {
        return judge;
    }

    public String getPlaintiff() {
        return plaintiff;
    }

    public String getDefendant() {
        return defendant;
    }

    public String getCourt() {
        return court;
    }

    public String getCourtroom() {
        return courtroom;
    }

    public String getContent() {
        return content;
    }

    public String getBltntypename() {
        return bltntypename;
    }

    public String getPublishdate() {
        return publishdate;
    }

    public String getPublishpage() {
        return publishpage;
    }

    public String getUp_date() {
        return up_date;
    }

    public String getParty1() {
        return party1;
    }

    public String getParty2() {
        return party2;
    }

    public String getCourtcode() {
        return courtcode;
    }

    public String getCr_code() {
        return cr_code;
    }

    public String getCustoms_registered_address() {
        return customs_registered_address;
    }

    public String getAdministrative_division() {
        return administrative_division;
    }

    public String getEconomic_division() {
        return economic_division;
    }

    public String getManagement_category() {
        return management_category;
    }

    public String getSpecial_trade_area() {
        return special_trade_area;
    }

    public String getStatus() {
        return status;
    }

    public String getAnnual_report() {
        return annual_report;
    }

    public String getRecord_date() {
        return record_date;
    }

    public String getValidity_date() {
        return validity_date;
    }

    public String getIndustry_category() {
        return industry_category;
    }

    public String getTypes() {
        return types;
    }

    public String getTitle() {
        return title;
    }

    public String getDepartment() {
        return department;
    }

    public String getEnd_time() {
        return end_time;
    }
}
