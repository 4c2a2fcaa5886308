/*
 * Mapped superclass that gives entities two audited, non-null timestamps in epoch milliseconds,
 * filled in by JPA lifecycle callbacks. The first persist sets both timestamps, and each later
 * update sets only the update time.
 */
package com.telrenor.athena.base.jpa.entities;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;

import org.hibernate.envers.Audited;

@MappedSuperclass
@Deprecated
abstract public class AbstractCreateUpdateEntity {
    @Audited
    @Column(nullable = false, name = "created_date")
    protected Long createdDate;

    @Audited
    @Column(nullable = false, name = "last_updated_date")
    protected Long lastUpdatedDate;

    @PrePersist
    protected void onCreate() {
        createdDate = System.currentTimeMillis();
        // Reuses the same clock reading instead of reading the clock again, so a new row's two
        // timestamps are always equal.
        lastUpdatedDate = createdDate;
    }

    @PreUpdate
    protected void onUpdate() {
        // createdDate is not touched here, so it keeps its first-persist value across updates
        // unless a caller changes it.
        lastUpdatedDate = System.currentTimeMillis();
    }

    public Long getCreatedDate() {
        return createdDate;
    }

    public Long getLastUpdatedDate() {
        return lastUpdatedDate;
    }

    public void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    public void setLastUpdatedDate(Long lastUpdatedDate) {
        this.lastUpdatedDate = lastUpdatedDate;
    }
}
