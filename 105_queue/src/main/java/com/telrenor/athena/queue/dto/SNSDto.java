/*
 * Holds the envelope sent to SNS: the serialized payload, the payload's class name, and whether
 * the payload was compressed. Unknown JSON fields are ignored when the envelope is read back.
 */
package com.telrenor.athena.queue.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public class SNSDto {
	
	private String clazz;
	private String basePubSubDto;
	private Boolean compressed;
	
	/**
	 * A null flag counts as uncompressed, so senders only need to set it when they compress.
	 */
	public boolean isCompressed(){
		return Boolean.TRUE.equals(compressed);
	}
	public String getClazz() {
		return clazz;
	}
	public String getBasePubSubDto() {
		return basePubSubDto;
	}
	public Boolean getCompressed() {
		return compressed;
	}
	public void setClazz(String clazz) {
		this.clazz = clazz;
	}
	public void setBasePubSubDto(String basePubSubDto) {
		this.basePubSubDto = basePubSubDto;
	}
	public void setCompressed(Boolean compressed) {
		this.compressed = compressed;
	}

}
