package com.telrenor.athena.database.constants;

/**
 * This is the utility class holding common field name constants
 */
public final class MongoConstants {

	public static final String ID = "_id";

	public static final String IS_ACTIVE = "isActive";

	public static final String CREATED_DATE = "createdDate";
	
	public static final String LAST_UPDATED_DATE = "lastUpdatedDate";


	/**
	 * Throwing here also stops instantiation through reflection, not only from outside the class.
	 */
	private MongoConstants() {
		throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
	}

}
