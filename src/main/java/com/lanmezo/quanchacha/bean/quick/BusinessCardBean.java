/*
 * Serializable read-only business card: company name, person's name, phone, email, job type,
 * company address, a picture and a list of UpPhotoBean faces. The face list is the only field that
 * is not a String. Java serialization of this card also needs every UpPhotoBean element to be
 * serializable, or writing throws NotSerializableException.
 */
package com.lanmezo.quanchacha.bean.quick;

import com.lanmezo.quanchacha.bean.user.UpPhotoBean;

import java.io.Serializable;
import java.util.List;

public class BusinessCardBean implements Serializable {
    private List<UpPhotoBean> face;
    private String companyName;
    private String realName;
    private String phone;
    private String email;
    private String jobType;
    private String companyAddress;
    private String pic;

    public List<UpPhotoBean> getFace() {
        return face;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getRealName() {
        return realName;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getJobType() {
        return jobType;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getPic() {
        return pic;
    }
}
