/*
 * Counts an object's fields through its getters: methods named get-something that take no
 * parameters and are declared outside java.* classes, looked up on the class and all its
 * superclasses. The flat counts look only at the top-level getters. The recursive counts descend
 * into each return type or returned value and count a value with no getters as one leaf. A
 * thread-local identity set holds the current recursion path so that cycles stop.
 */
package com.telrenor.athena.base.utils;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;

import org.apache.commons.lang3.ArrayUtils;
import org.springframework.util.ReflectionUtils;

public class FieldCount {

    // classes and objects being counted on this thread: a getter leading back to one counts as one field
    private static final ThreadLocal<Set<Object>> COUNTING = ThreadLocal.withInitial(
            () -> Collections.newSetFromMap(new IdentityHashMap<>()));

    /**
     * Invokes each getter on obj and counts the non-null results; obj must not be null.
     */
    public static <T> long countNonNullFields(T obj) {
        Method[] methods = ReflectionUtils.getAllDeclaredMethods(obj.getClass());
        return Arrays.stream(methods)
                .filter(getterPredicate())
                .map(m -> ReflectionUtils.invokeMethod(m, obj))
                .filter(Objects::nonNull)
                .count();
    }

    public static <T> long countNumberOfFields(T obj) {
        Method[] methods = ReflectionUtils.getAllDeclaredMethods(obj.getClass());
        return Arrays.stream(methods)
                .filter(getterPredicate())
                .count();
    }

    public static <T> long countAllFieldsRecursively(Class<T> klazz) {
        // Already on this thread's path means a cycle; returning 0 makes the caller count it as a
        // single leaf.
        if (!COUNTING.get().add(klazz)) {
            return 0;
        }
        Method[] methods = ReflectionUtils.getAllDeclaredMethods(klazz);
        try {
            // Each return type is counted recursively and a 0, such as String with no getters
            // outside java.*, becomes 1; for Test that gives 4 + 4 + 1 = 9.
            return Arrays.stream(methods)
                    .filter(getterPredicate())
                    .mapToLong(m -> countAllFieldsRecursively(m.getReturnType()))
                    .map(l -> l == 0 ? 1 : l)
                    .sum();
        } finally {
            // Removing in finally lets sibling getters of the same type, like addr1 and addr2,
            // each be counted in full, and leaves no entry behind after an exception.
            COUNTING.get().remove(klazz);
        }
    }

    public static <T> long countAllNonNullFieldsRecursively(T obj) {
        if (!COUNTING.get().add(obj)) {
            return 0;
        }
        Method[] methods = ReflectionUtils.getAllDeclaredMethods(obj.getClass());
        try {
            // Null results are dropped before recursion, so for t only addr1 (field1 and field2,
            // giving 2) and myField (1) count, giving 3.
            return Arrays.stream(methods)
                    .filter(getterPredicate())
                    .map(m -> ReflectionUtils.invokeMethod(m, obj))
                    .filter(Objects::nonNull)
                    .mapToLong(res -> countAllNonNullFieldsRecursively(res))
                    .map(l -> l == 0 ? 1 : l)
                    .sum();
        } finally {
            COUNTING.get().remove(obj);
        }
    }

    private static Predicate<Method> getterPredicate() {
        Predicate<Method> f = m -> m.getName().startsWith("get");
        return f
                .and(m -> !m.getDeclaringClass().getName().startsWith("java."))
                .and(m -> ArrayUtils.isEmpty(m.getParameterTypes())); //找无参方法
    }

    
    /**
     * Fixture whose two InnerTest getters and one String getter produce the expected counts in
     * test().
     */
    public static class Test {

        InnerTest addr1;
        InnerTest addr2;

        public InnerTest getAddr1() {
            return addr1;
        }

        public InnerTest getAddr2() {
            return addr2;
        }

        String myField = "j";
        public String getMyField() {
            return myField;
        }
    }

    public static class InnerTest {

        String field1 = "1";

        public String getField1() {
            return field1;
        }

        String field2 = "2";
        String field3;
        String field4;

        public String getField2() {
            return field2;
        }

        public String getField3() {
            return field3;
        }

        public String getField4() {
            return field4;
        }
    }

    /**
     * Run from main; assertion throws RuntimeException at the first count that differs.
     */
    private static void test() {
        InnerTest it = new InnerTest();
        Test t = new Test();
        t.addr1 = new InnerTest();

        assertion(countNonNullFields(it) == 2);
        assertion(countNumberOfFields(it) == 4);
        assertion(countAllFieldsRecursively(Test.class) == 9);
        assertion(countAllNonNullFieldsRecursively(t) == 3);
    }

    private static void assertion(boolean value) {
        if (!value) {
            throw new RuntimeException("assertion failed");
        }
    }

    public static void main(String[] args) {
        test();
    }
}
