/*
 * Wraps one company record under a single _source property. The nested SourceBean holds the
 * company's name, registration and region fields, category levels, risk counts, contact and people
 * lists, and a location, plus nested brand, legal person and stock objects. Every class here is a
 * plain get/set holder with no logic, except that getCalculation and setCalculation read and write
 * the same field as getYewu and setYewu. All four classes implement Serializable and none declares
 * a serialVersionUID, so Java derives one from the class shape and a field change breaks reading
 * previously serialized data.
 */
package com.lanmezo.quanchacha.bean.search;

import java.io.Serializable;
import java.util.List;

public class AutomaticSearchBean implements Serializable {

    /**
     * Null until set_source is called; callers must check it before reaching into the record.
     */
    private SourceBean _source;

    public SourceBean get_source() {
        return _source;
    }

    public void set_source(SourceBean _source) {
        this._source = _source;
    }

    /**
     * Serializing this object writes every non-null field, so the SearchLocation held in location
     * must also be Serializable, or writing fails with NotSerializableException.
     */
    public static class SourceBean implements Serializable{

        private BrandBean brand;
        private String business_scope;
        private String capital_type;
        private String cate_1;
        private String cate_2;
        private String cate_3;
        private String city;
        /**
         * Primitive long, so a missing value reads as 0 rather than null; the same holds for id,
         * related_risk and self_risk.
         */
        private long company_id;
        private String company_image;
        private String company_name;
        private String company_org_type;
        private String county;
        private String financing_info;
        private LegalPersonBean legal_person;
        private String listed_status;
        private String province;
        /**
         * Boxed Double, unlike the numeric primitives here, so an absent value stays visible as
         * null. Unboxing it directly into a double throws NullPointerException in that case.
         */
        private Double reg_capital;
        private String reg_institute;
        private String reg_location;
        private String reg_status;
        /**
         * Plain int count; 0 means either zero or never set, and the class cannot tell the two
         * apart.
         */
        private int related_risk;
        /**
         * Kept as a raw String with no parsing or format check, so whatever text the setter
         * receives is stored as is.
         */
        private String estiblish_time;
        private StockBean stock;
        private long id;
        /**
         * The field is isAttention, but the accessors are isAttention and setAttention, following
         * the boolean bean convention in which the property is named attention.
         */
        private boolean isAttention;
        private List<String> company_protty;
        private List<String> executives;
        private List<String> phone;
        /**
         * Refers to a SearchLocation type defined elsewhere in the package; this class only stores
         * and returns the reference.
         */
        private SearchLocation location;
        private int self_risk;
        /**
         * Backs two accessor pairs, getYewu/setYewu and getCalculation/setCalculation, so writing
         * through either pair changes what both return.
         */
        private String yewu;


        public List<String> getCompany_protty() {
            return company_protty;
        }

        public void setCompany_protty(List<String> company_protty) {
            this.company_protty = company_protty;
        }
        public String getYewu() {
            return yewu;
        }

        public void setYewu(String yewu) {
            this.yewu = yewu;
        }
        /**
         * Alias of getYewu; there is no separate calculation field.
         */
        public String getCalculation() {
            return yewu;
        }

        /**
         * Overwrites yewu, so a value set earlier through setYewu is lost.
         */
        public void setCalculation(String calculation) {
            this.yewu = calculation;
        }

        public int getSelf_risk() {
            return self_risk;
        }

        public void setSelf_risk(int self_risk) {
            this.self_risk = self_risk;
        }

        public int getRelated_risk() {
            return related_risk;
        }

        public void setRelated_risk(int related_risk) {
            this.related_risk = related_risk;
        }




        public SearchLocation getLocation() {
            return location;
        }

        public void setLocation(SearchLocation location) {
            this.location = location;
        }

        /**
         * Hands back the stored list reference, so a caller that adds or removes entries changes
         * this bean's own list; the other list getters behave the same way.
         */
        public List<String> getPhone() {
            return phone;
        }

        public void setPhone(List<String> phone) {
            this.phone = phone;
        }


        public String getEstiblish_time() {
            return estiblish_time;
        }

        public void setEstiblish_time(String estiblish_time) {
            this.estiblish_time = estiblish_time;
        }



        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public boolean isAttention() {
            return isAttention;
        }

        /**
         * Assigns the isAttention field without a this qualifier, which works because the
         * parameter is named attention and so does not shadow the field.
         */
        public void setAttention(boolean attention) {
            isAttention = attention;
        }

        public long getCompany_id() {
            return company_id;
        }

        public void setCompany_id(long company_id) {
            this.company_id = company_id;
        }

        /**
         * May return null; chained calls such as getBrand().getName() need a null check first.
         */
        public BrandBean getBrand() {
            return brand;
        }

        public void setBrand(BrandBean brand) {
            this.brand = brand;
        }

        public String getBusiness_scope() {
            return business_scope;
        }

        public void setBusiness_scope(String business_scope) {
            this.business_scope = business_scope;
        }

        public String getCapital_type() {
            return capital_type;
        }

        public void setCapital_type(String capital_type) {
            this.capital_type = capital_type;
        }

        public String getCate_1() {
            return cate_1;
        }

        public void setCate_1(String cate_1) {
            this.cate_1 = cate_1;
        }

        public String getCate_2() {
            return cate_2;
        }

        public void setCate_2(String cate_2) {
            this.cate_2 = cate_2;
        }

        public String getCate_3() {
            return cate_3;
        }

        public void setCate_3(String cate_3) {
            this.cate_3 = cate_3;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCompany_image() {
            return company_image;
        }

        public void setCompany_image(String company_image) {
            this.company_image = company_image;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getCompany_org_type() {
            return company_org_type;
        }

        public void setCompany_org_type(String company_org_type) {
            this.company_org_type = company_org_type;
        }

        public String getCounty() {
            return county;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public String getFinancing_info() {
            return financing_info;
        }

        public void setFinancing_info(String financing_info) {
            this.financing_info = financing_info;
        }

        public LegalPersonBean getLegal_person() {
            return legal_person;
        }

        public void setLegal_person(LegalPersonBean legal_person) {
            this.legal_person = legal_person;
        }

        public String getListed_status() {
            return listed_status;
        }

        public void setListed_status(String listed_status) {
            this.listed_status = listed_status;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public Double getReg_capital() {
            return reg_capital;
        }

        public void setReg_capital(Double reg_capital) {
            this.reg_capital = reg_capital;
        }

        public String getReg_institute() {
            return reg_institute;
        }

        public void setReg_institute(String reg_institute) {
            this.reg_institute = reg_institute;
        }

        public String getReg_location() {
            return reg_location;
        }

        public void setReg_location(String reg_location) {
            this.reg_location = reg_location;
        }

        public String getReg_status() {
            return reg_status;
        }

        public void setReg_status(String reg_status) {
            this.reg_status = reg_status;
        }


        public StockBean getStock() {
            return stock;
        }

        public void setStock(StockBean stock) {
            this.stock = stock;
        }

        /**
         * Reads company_tag, which is declared further down the class; Java allows a method body
         * to use a field declared after it.
         */
        public List<String> getCompany_tag() {
            return company_tag;
        }

        public void setCompany_tag(List<String> company_tag) {
            this.company_tag = company_tag;
        }

        public List<String> getExecutives() {
            return executives;
        }

        public void setExecutives(List<String> executives) {
            this.executives = executives;
        }

        /**
         * Declared after its accessors, which has no effect on behavior. Like the other reference
         * fields, it stays null until setCompany_tag is called.
         */
        private List<String> company_tag;


        /**
         * Three string fields and no toString, so printing an instance gives only the class name
         * and hash code inherited from Object.
         */
        public static class StockBean implements Serializable{

            private String stock_code;
            private String stock_full_name;
            private String stock_name;

            public String getStock_code() {
                return stock_code;
            }

            public void setStock_code(String stock_code) {
                this.stock_code = stock_code;
            }

            public String getStock_full_name() {
                return stock_full_name;
            }

            public void setStock_full_name(String stock_full_name) {
                this.stock_full_name = stock_full_name;
            }

            public String getStock_name() {
                return stock_name;
            }

            public void setStock_name(String stock_name) {
                this.stock_name = stock_name;
            }
        }

        /**
         * Pairs a name with a human_id string; both are null until set.
         */
        public static class LegalPersonBean implements Serializable{

            private String human_id;
            private String name;

            public String getHuman_id() {
                return human_id;
            }

            public void setHuman_id(String human_id) {
                this.human_id = human_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * The brand id is a String here, unlike the long id and company_id of the enclosing
         * SourceBean.
         */
        public static class BrandBean implements Serializable{

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
