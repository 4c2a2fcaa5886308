/*
 * Mapped superclass for entities whose two audited, non-null columns are filled automatically when
 * a row is first stored.
 */
package com.telrenor.athena.database.mysql.base.entities;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;
import javax.persistence.PrePersist;

import org.hibernate.envers.Audited;

/**
 * Base class which contains the created date and the active flag
 */

@MappedSuperclass
public abstract class AbstractCreateEntity {

	@Audited
	@Column(name = "is_active", columnDefinition = "BIT", length = 1, nullable = false)
	protected Boolean isActive;

	@Audited
	@Column(nullable = false, name = "created_date")
	protected Long createdDate;

	/**
	 * Runs just before the first insert and overwrites anything the caller set: createdDate
	 * becomes the current epoch milliseconds and isActive becomes true, so every new row starts
	 * active.
	 */
	@PrePersist
	protected void onCreate() {
		this.createdDate = System.currentTimeMillis();
		this.isActive = true;
	}

	public Boolean getIsActive() {
		return isActive;
	}

	public void setIsActive(Boolean isActive) {
		this.isActive = isActive;
	}

	public Long getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(Long createdDate) {
		this.createdDate = createdDate;
	}

}
