/*
 * Entity roles keyed by an integer id from 1 to 8, with a strict id lookup and a helper that
 * widens a driver or supplier role to include SUPPLIER_CUM_DRIVER.
 */
package com.telrenor.athena.base.enums;

import lombok.Getter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * This enum represents the types of entity in the ecosystem. The entities are
 * differentiated by the roles they play
 */
@Getter
public enum EntityType {

  SUPPLIER(1),

  TRUCK(2),

  DRIVER(3),

  DEMAND_COMPANY(4),

  DEMAND_USER(5),

  BENEFICIARY(6),
  
  SUPPLIER_CUM_DRIVER(7),
  
  NEW_USER(8);

  private final int id;

  /**
   * A null or unknown id throws IllegalArgumentException rather than returning null. The null
   * check comes first because id is unboxed in the comparison.
   */
  public static EntityType findById(Integer id) {
    if (id == null) {
      throw new IllegalArgumentException("id is null");
    }
    for (EntityType entityType : EntityType.values()) {
      if (entityType.getId() == id) {
        return entityType;
      }
    }
    throw new IllegalArgumentException("not a part of enum");
  }
  
  /**
   * A driver role, 3, gives [3, 7], a supplier role, 1, gives [1, 7], and any other id gives an
   * empty immutable list. The returned lists are fixed-size, and because selectedRole is unboxed,
   * null throws NullPointerException.
   */
  public static List<Integer> getRoles(Integer selectedRole){
	if( DRIVER.getId() == selectedRole) {
		return Arrays.asList(DRIVER.getId(),SUPPLIER_CUM_DRIVER.getId());
	} else if( SUPPLIER.getId() == (selectedRole)) {
		return Arrays.asList(SUPPLIER.getId(),SUPPLIER_CUM_DRIVER.getId());
		
	} else {
		return Collections.emptyList();
	}
  }

  private EntityType(int id) {
    this.id = id;
  }

}
