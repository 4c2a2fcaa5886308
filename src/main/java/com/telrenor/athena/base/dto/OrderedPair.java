/*
 * Abstract serializable base pairing an integer order with a string value, so that sorting
 * subclasses follows order.
 */
package com.telrenor.athena.base.dto;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public abstract class OrderedPair implements Serializable, Comparable<OrderedPair> {

    private static final long serialVersionUID = -7336204345136230648L;
    private Integer order;
    private String value;

    @Override
    public int compareTo(OrderedPair other) {
        // Unboxing throws NullPointerException if either order is null; for orders 2 and 5 the
        // result is -3, so this sorts first.
        return order - other.order;
    }
}
