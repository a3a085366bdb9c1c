// Stand-in for RxImagePicker's @Gallery (not served): marks a picker interface method that picks
// images with the system picker (see RxImagePicker.create). The stand-in shows no screen of its
// own, so componentClazz and openAsFragment are kept only because the callers set them.
package com.qingmei2.rximagepicker.entity.sources;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Gallery {

    Class<?> componentClazz();

    boolean openAsFragment();
}
