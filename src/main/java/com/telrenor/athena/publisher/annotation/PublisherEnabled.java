package com.telrenor.athena.publisher.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation which marks method to be published for analytics.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface PublisherEnabled {
    /**
     * Used for marking api enabled or disabled for publication
     */
    boolean enabled() default true;

    /**
     * Exact method name which is calling the API
     */
    String methodName();
}
