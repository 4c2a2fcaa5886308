/*
 * Labels the lines of a payment breakdown with a numeric code and display text. Several constants
 * share a code, so a code alone does not always identify one constant.
 */
package com.telrenor.athena.base.enums;

import java.util.Optional;

public enum PaymentBreakUpEnum {

    RECHARGE_AMOUNT(14, "Recharge amount"),
    TDS(15, "TDS Deductions"),
    CASHBACK(16, "Cashback to Fuel wallet"),
    TRANSFERRED_AMOUNT(14, "Recharge amount"),
    CASHBACK_YOUR_MONEY(16, "Cashback to Your money"),
    ADVANCE_AS_CASH(16 ,"Advance as cash"),
    ADVANCE_AS_RIVIGO_MONEY(16, "Advance as Examplecorp money"),
    PAYMENT_VIA_YOUR_MONEY(17, "Payment via Your Money"),
    PAYMENT_VIA_NETBANKING(18, "Direct pay via Net Banking");

    private Integer code;
    private String value;

    /**
     * Returns the first constant in declaration order whose code equals the argument. Code 16 is
     * shared by four constants and always yields CASHBACK, and 14 yields RECHARGE_AMOUNT rather
     * than TRANSFERRED_AMOUNT. A null or unknown value yields an empty Optional.
     */
    public static Optional<PaymentBreakUpEnum> getValue(Integer value) {
        for (PaymentBreakUpEnum e : PaymentBreakUpEnum.values()) {
            if (e.code.equals(value)) {
                return Optional.of(e);
            }
        }
        return Optional.empty();
    }

    public Integer getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    PaymentBreakUpEnum(Integer code, String value) {
        this.code = code;
        this.value = value;
    }
}
