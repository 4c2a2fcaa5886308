/*
 * Adds a Long primary key to the create/update/delete base. The database assigns it as an identity
 * column on insert, so it is null until the entity is persisted.
 */
package com.telrenor.athena.base.jpa.entities;

import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

@MappedSuperclass
public abstract class AbstractLongEntity extends AbstractCreateUpdateDeleteEntity {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	protected Long id;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
