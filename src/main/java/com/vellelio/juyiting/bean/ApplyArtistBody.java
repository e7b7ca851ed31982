package com.vellelio.juyiting.bean;

import com.vellelio.juyiting.bean.body.AddressBean;

public class ApplyArtistBody {
    private String name;
    private String sex;
    private String phone;
    private String email;
    private String age;
    private String job;
    private String works;
    private String intro;
    private String introduction;
    private String fansDossier;
    private String socialPosition;
    private AddressBean address;
    private String title;
    private String[] photoKeys;

    public ApplyArtistBody(String name, String sex, String phone, String email, String age,
            String job, String works, String intro, String introduction, String fansDossier,
            String socialPosition, AddressBean address, String title, String[] photoKeys) {
        this.name = name;
        this.sex = sex;
        this.phone = phone;
        this.email = email;
        this.age = age;
        this.job = job;
        this.works = works;
        this.intro = intro;
        this.introduction = introduction;
        this.fansDossier = fansDossier;
        this.socialPosition = socialPosition;
        this.address = address;
        this.title = title;
        this.photoKeys = photoKeys;
    }
}
