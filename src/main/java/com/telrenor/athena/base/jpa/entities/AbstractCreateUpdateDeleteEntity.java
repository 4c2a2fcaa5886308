/*
 * Adds a nullable, audited delete time to the create and update timestamps. No callback sets it,
 * so it stays null until a caller stores a value through the setter.
 */
package com.telrenor.athena.base.jpa.entities;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

import org.hibernate.envers.Audited;

@MappedSuperclass
@Deprecated
abstract public class AbstractCreateUpdateDeleteEntity extends AbstractCreateUpdateEntity {
    @Audited
    @Column(nullable = true, name = "delete_date")
    protected Long deleteDate;

    public Long getDeleteDate() {
        return deleteDate;
    }

    public void setDeleteDate(Long deleteDate) {
        this.deleteDate = deleteDate;
    }
}
