package com.telrenor.athena.queue.dto;

public class SNSDto {

    private String clazz;
    private String basePubSubDto;

    public String getClazz() {
        return clazz;
    }

    public String getBasePubSubDto() {
        return basePubSubDto;
    }

    public void setClazz(String clazz) {
        this.clazz = clazz;
    }

    public void setBasePubSubDto(String basePubSubDto) {
        this.basePubSubDto = basePubSubDto;
    }
}
