/*
 * Abstract serializable base for documents that carry epoch-millisecond creation and last-update
 * timestamps and an active flag that starts true. Spring Data auditing annotations mark both
 * timestamps, and onSave and onUpdate let callers stamp them by hand. onSave treats a null
 * createdDate as a first save, and onUpdate only moves lastUpdatedDate.
 */
package com.telrenor.athena.database.mongo.base.entities;

import java.io.Serializable;

import javax.persistence.MappedSuperclass;

import org.springframework.data.annotation.CreatedDate;
import org.springframework.data.annotation.LastModifiedDate;

/**
 * Base class contains two time fields one for creation another for updation
 */
@MappedSuperclass
public abstract class AbstractCreateUpdateEntity implements Serializable {

	private static final long serialVersionUID = -4697198160889967687L;

	@CreatedDate
	protected Long createdDate;

	@LastModifiedDate
	protected Long lastUpdatedDate;

	protected boolean isActive = true;

	public void onUpdate() {
		this.lastUpdatedDate = System.currentTimeMillis();
	}

	public void onSave() {
		if (createdDate == null) {
			// On a first save one clock read goes to both fields, so they start equal, for example
			// both 1000; later saves leave createdDate as it is.
			this.createdDate = this.lastUpdatedDate = System.currentTimeMillis();
		} else {
			this.lastUpdatedDate = System.currentTimeMillis();
		}
	}

	public Long getCreatedDate() {
		return createdDate;
	}

	public Long getLastUpdatedDate() {
		return lastUpdatedDate;
	}

	public boolean isActive() {
		return isActive;
	}

	public void setCreatedDate(Long createdDate) {
		this.createdDate = createdDate;
	}

	public void setLastUpdatedDate(Long lastUpdatedDate) {
		this.lastUpdatedDate = lastUpdatedDate;
	}

	public void setActive(boolean isActive) {
		this.isActive = isActive;
	}

}
