package com.telrenor.athena.base.enums;

/**
 * Used to store the category of transactions.
 *
 */
public enum TransactionTypeEnum {
    /**
     * Ids are set explicitly, so reordering constants keeps each id unchanged.
     */
    CREDIT(0),
    DEBIT(1);

    private int id;
    /**
     * Returns the id for the category.
     * @return int
     */
    public int getId() {
        return id;
    }

    private TransactionTypeEnum(int id){
        this.id=id;
    }
}
