package com.telrenor.athena.base.service;

import com.telrenor.athena.base.exception.SerializationException;

public interface SerializationService {
	
	public String doSerialize(Object t) throws SerializationException;
	public byte[] doSerialize(Class<? extends Object> clazz,Object object)  throws SerializationException;
	public Object doDeserialize(byte[] data,Class<? extends Object> clazz) throws SerializationException;
    public Object doDeSerialize(final String data,final Class<? extends Object> clazz)
        throws SerializationException;

	

}
