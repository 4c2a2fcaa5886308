/*
 * JPA mapped superclass that adds an audited, non-null last-update timestamp to the inherited
 * creation fields. Before insert, onCreate stamps both timestamps with one clock read and sets
 * isActive back to true. Before each update, onUpdate refreshes only lastUpdatedDate and leaves
 * createdDate untouched.
 */
package com.telrenor.athena.database.mysql.base.entities;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;

import org.hibernate.envers.Audited;

/**
 * Base class which contains another field last updated date along with the created date
 */

@MappedSuperclass
public abstract class AbstractCreateUpdateEntity extends AbstractCreateEntity {

	@Audited
	@Column(nullable = false, name = "last_updated_date")
	protected Long lastUpdatedDate;

	@Override
	@PrePersist
	protected void onCreate() {
		this.lastUpdatedDate = this.createdDate = System.currentTimeMillis();
		this.isActive = true;
	}

	@PreUpdate
	protected void onUpdate() {
		this.lastUpdatedDate = System.currentTimeMillis();
	}

	public Long getLastUpdatedDate() {
		return lastUpdatedDate;
	}

	public void setLastUpdatedDate(Long lastUpdatedDate) {
		this.lastUpdatedDate = lastUpdatedDate;
	}

}
