/*
 * Read-only invoice data: name, tax number, registered location and phone, all Strings exposed
 * only through getters and null when unset.
 */
package com.lanmezo.quanchacha.bean.quick;

public class InvoiceDetailBean {
    private String name;
    private String tax_no;
    private String reg_location;
    private String phone;

    public String getName() {
        return name;
    }

    public String getTax_no() {
        return tax_no;
    }

    public String getReg_location() {
        return reg_location;
    }

    public String getPhone() {
        return phone;
    }
}
