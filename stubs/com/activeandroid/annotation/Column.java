// Stand-in for com.activeandroid.annotation.Column (ActiveAndroid ORM): marks a Model field
// stored in the column of the given name.
package com.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    /**
     * The library's Column also has length, notNull, unique and other elements.
     */
    String name();
}
