package com.telrenor.athena.base.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.telrenor.athena.base.dto.ValidationError;
import com.telrenor.athena.base.exception.SerializationException;
import com.telrenor.athena.base.service.impl.JsonSerializationServiceImpl;
import com.telrenor.athena.base.service.impl.ProtostuffSerializationServiceImpl;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/** The two serializers as the queue publishers and deserializers use them (created with new). */
class SerializationServiceTest {

    @Data @NoArgsConstructor @AllArgsConstructor
    public static class Trip {
        private String id;
        private Long distance;
        private List<ValidationError> stops;
    }

    private final Trip trip = new Trip("T-1", 420L,
            Arrays.asList(new ValidationError("from", "Pune"), new ValidationError("to", "Nagpur")));

    @Test
    void jsonRoundTrip() throws SerializationException {
        SerializationService json = new JsonSerializationServiceImpl();
        Trip back = json.doDeSerialize(json.doSerialize(trip), Trip.class);
        assertEquals(trip, back);
        assertEquals(trip, json.doDeserialize(json.doSerialize(Trip.class, trip), Trip.class));
        assertThrows(SerializationException.class, () -> json.doDeSerialize("{not json", Trip.class));
    }

    @Test
    void protostuffRoundTrip() throws SerializationException {
        SerializationService protostuff = new ProtostuffSerializationServiceImpl();
        byte[] bytes = protostuff.doSerialize(Trip.class, trip);
        assertEquals(trip, protostuff.doDeserialize(bytes, Trip.class));
        assertThrows(SerializationException.class, () -> protostuff.doDeserialize(new byte[] {(byte) 0xFF, 1}, Trip.class));
    }
}
