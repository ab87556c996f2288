/*
 * Read-only case detail: case code, party name and card number, execution applicant, court,
 * creation and final times, and executed and unexecuted amounts. Amounts and times are Strings, so
 * any sum or difference, such as execMoney minus noExecMoney, must be parsed first, and an unset
 * field is null.
 */
package com.lanmezo.quanchacha.bean.quick;

public class EndCaseDetailBean {
    private String caseCode;
    private String pname;
    private String partyCardNum;
    private String execApplicant;
    private String execCourtName;
    private String caseCreateTime;
    private String caseFinalTime;
    private String execMoney;
    private String noExecMoney;

    public String getCaseCode() {
        return caseCode;
    }

    public String getPname() {
        return pname;
    }

    public String getPartyCardNum() {
        return partyCardNum;
    }

    public String getExecApplicant() {
        return execApplicant;
    }

    public String getExecCourtName() {
        return execCourtName;
    }

    public String getCaseCreateTime() {
        return caseCreateTime;
    }

    public String getCaseFinalTime() {
        return caseFinalTime;
    }

    public String getExecMoney() {
        return execMoney;
    }

    public String getNoExecMoney() {
        return noExecMoney;
    }
}
