/*
 * Holds one record of person and company fields: two pid strings, a company id and name, a related
 * human's name and image, a type string and two counts. It is plain state with no logic, and each
 * setter stores its argument unchanged.
 */
package com.lanmezo.quanchacha.bean.personne;

public class GetRelationHumanBean {

    /**
     * The field names start with a capital letter while the accessors use bean-style names (field
     * CompanyID, accessor getCompanyID), so anything that maps by field name sees the capitalized
     * form.
     */
    private int CompanyID;
    /**
     * Count and RelationCompanies are ints, so an unset value reads as 0 and cannot be told apart
     * from a real zero.
     */
    private int Count;
    private String HumanPid;
    private int RelationCompanies;
    private String RelationCompanyName;
    private String RelationHumanImage;
    private String RelationHumanName;
    private String RelationHumanPid;
    private String Type;

    public int getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(int CompanyID) {
        this.CompanyID = CompanyID;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public String getHumanPid() {
        return HumanPid;
    }

    public void setHumanPid(String HumanPid) {
        this.HumanPid = HumanPid;
    }

    public int getRelationCompanies() {
        return RelationCompanies;
    }

    public void setRelationCompanies(int RelationCompanies) {
        this.RelationCompanies = RelationCompanies;
    }

    public String getRelationCompanyName() {
        return RelationCompanyName;
    }

    public void setRelationCompanyName(String RelationCompanyName) {
        this.RelationCompanyName = RelationCompanyName;
    }

    public String getRelationHumanImage() {
        return RelationHumanImage;
    }

    public void setRelationHumanImage(String RelationHumanImage) {
        this.RelationHumanImage = RelationHumanImage;
    }

    public String getRelationHumanName() {
        return RelationHumanName;
    }

    public void setRelationHumanName(String RelationHumanName) {
        this.RelationHumanName = RelationHumanName;
    }

    public String getRelationHumanPid() {
        return RelationHumanPid;
    }

    public void setRelationHumanPid(String RelationHumanPid) {
        this.RelationHumanPid = RelationHumanPid;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }
}
