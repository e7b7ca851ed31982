/*
 * Request body whose 14 fields are set once by the constructor and have no getters or setters.
 */
package com.vellelio.juyiting.bean;

import com.vellelio.juyiting.bean.body.AddressBean;

public class ApplyArtistBody {
    private String realname;
    private String phone;
    private String idCard;
    private String idCardPhotoKey;
    private String oneIntro;
    private String intro;
    private String profession;
    private String work;
    private String education;
    private String constellation;
    private String birthday;
    private AddressBean address;
    private String coverKey;
    private String[] photoKeys;

    /**
     * Arguments are assigned in declaration order, so two String arguments swapped at a call site,
     * such as phone and idCard, still compile but land in the wrong fields.
     */
    public ApplyArtistBody(String realname, String phone, String idCard, String idCardPhotoKey, String oneIntro,
            String intro, String profession, String work, String education, String constellation,
            String birthday, AddressBean address, String coverKey, String[] photoKeys) {
        this.realname = realname;
        this.phone = phone;
        this.idCard = idCard;
        this.idCardPhotoKey = idCardPhotoKey;
        this.oneIntro = oneIntro;
        this.intro = intro;
        this.profession = profession;
        this.work = work;
        this.education = education;
        this.constellation = constellation;
        this.birthday = birthday;
        this.address = address;
        this.coverKey = coverKey;
        // The photoKeys array is stored as passed, so later changes to the caller's array show in
        // this body.
        this.photoKeys = photoKeys;
    }
}
