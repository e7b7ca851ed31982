// Stand-in for NetEase's live-capture SDK data-collection module (com.netease.LSMediaCapture.dc,
// not served by any registry): marks a class that shrinking must keep.
package com.netease.LSMediaCapture.dc.common.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.FIELD, ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface Keep {
}
