package com.vellelio.juyiting.bean.pojo;

public class PostMessageBean {
}
