/*
 * Declares conversion of objects to and from a String or a byte array, with each failure raised as
 * SerializationException.
 */
package com.telrenor.athena.base.service;

import com.telrenor.athena.base.exception.SerializationException;

public interface SerializationService {
	
	public String doSerialize(Object t) throws SerializationException;
	public byte[] doSerialize(Class<? extends Object> clazz,Object object)  throws SerializationException;
	public <T> T doDeserialize(byte[] data,Class<T> clazz) throws SerializationException;
    /**
     * Spelled doDeSerialize, unlike the byte-array doDeserialize.
     */
    public <T> T doDeSerialize(final String data,final Class<T> clazz)
        throws SerializationException;

	

}
