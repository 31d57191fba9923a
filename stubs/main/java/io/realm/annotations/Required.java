/*
 * Stand-in for io.realm.annotations.Required, written for this project: marks a field that is never
 * null (an empty cell in the database file reads as "").
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Required {
}
