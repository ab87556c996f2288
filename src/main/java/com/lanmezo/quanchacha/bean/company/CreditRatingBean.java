/*
 * Read-only credit rating row whose fields are all strings, so year is text and any sort by it
 * compares characters, not numbers.
 */
package com.lanmezo.quanchacha.bean.company;

public class CreditRatingBean {
    private String id_number;
    private String name;
    private String year;
    private String grade;
    private String eval_department;

    public String getId_number() {
        return id_number;
    }

    public String getName() {
        return name;
    }

    public String getYear() {
        return year;
    }

    public String getGrade() {
        return grade;
    }

    public String getEval_department() {
        return eval_department;
    }
}
