// Stand-in for the chat SDK's MessageTag annotation: names a message content class (its object
// name, e.g. "RC:TxtMsg") and how it is kept (flag bits below).
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface MessageTag {
    /** Not stored, not counted. */
    int NONE = 0;
    /** Stored in the conversation. */
    int ISPERSISTED = 1;
    /** Stored and counted as unread when received. */
    int ISCOUNTED = 3;
    /** A status message: neither stored nor counted. */
    int STATUS = 16;

    String value();

    int flag() default ISCOUNTED;
}
