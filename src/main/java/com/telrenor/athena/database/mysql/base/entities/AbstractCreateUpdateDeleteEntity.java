package com.telrenor.athena.database.mysql.base.entities;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

import org.hibernate.envers.Audited;

/**
 * Base class which contains another field delete date along with the creation and updation date
 */

@MappedSuperclass
public abstract class AbstractCreateUpdateDeleteEntity extends AbstractCreateUpdateEntity {

	/**
	 * Nullable column, so a row is saved with no delete date; the create and update hooks never
	 * set it.
	 */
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
