/*
 * Method marker retained at runtime, so it can be looked up through reflection on the service
 * method.
 */
package com.jalraZo.httpmodule.annatation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME) //运行时
@Target(ElementType.METHOD) //作用在方法上
public @interface StringBody {
}
