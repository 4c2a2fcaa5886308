/*
 * JPA mapped superclass giving entities an active flag and creation and update timestamps in epoch
 * milliseconds, all audited by Hibernate Envers. Lifecycle callbacks fill them: insert stamps both
 * times and activates the row, each update refreshes only the last-updated time.
 */
package com.telrenor.athena.base.jpa.entities;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;

import org.hibernate.envers.Audited;

@MappedSuperclass
public abstract class AbstractCreateUpdateEntity {

	@Audited
	@Column(name = "is_active", columnDefinition = "BIT", length = 1, nullable = false)
	protected Boolean isActive;

	@Audited
	@Column(nullable = false, name = "created_date")
	protected Long createdDate;

	@Audited
	@Column(nullable = false, name = "last_updated_date")
	protected Long lastUpdatedDate;

	@PrePersist
	protected void onCreate() {
		// The chained assignment gives both columns one identical instant and replaces any values
		// set through the setters before persisting.
		lastUpdatedDate = createdDate = System.currentTimeMillis();
		// Insert always stores true, whatever setIsActive set earlier.
		isActive = true;
	}

	@PreUpdate
	protected void onUpdate() {
		lastUpdatedDate = System.currentTimeMillis();
	}

	public Boolean getIsActive() {
		return isActive;
	}

	public Long getCreatedDate() {
		return createdDate;
	}

	public Long getLastUpdatedDate() {
		return lastUpdatedDate;
	}

	public void setIsActive(Boolean isActive) {
		this.isActive = isActive;
	}

	public void setCreatedDate(Long createdDate) {
		this.createdDate = createdDate;
	}

	public void setLastUpdatedDate(Long lastUpdatedDate) {
		this.lastUpdatedDate = lastUpdatedDate;
	}
}
