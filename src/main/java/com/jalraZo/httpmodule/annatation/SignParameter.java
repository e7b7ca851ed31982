/*
 * Marks a String parameter of a signed request; its value is the key, and an empty value makes the
 * converter factory throw.
 */
package com.jalraZo.httpmodule.annatation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * des: 当请求参数为String 类型时,若需要添加签名,需要使用改注解
 */
@Documented
@Retention(RetentionPolicy.RUNTIME) //运行时
@Target(ElementType.PARAMETER) //作用在参数上
public @interface SignParameter {
    String value();
}
