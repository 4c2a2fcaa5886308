package com.telrenor.athena.base.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telrenor.athena.base.service.impl.MockResponseServiceImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

import lombok.Getter;

@SpringJUnitConfig(MockResponseServiceImpl.class)
class MockResponseServiceTest {

    @Autowired
    private MockResponseService mockResponseService;

    @Getter
    public static class Address {
        private String city;
        private Integer pin;
    }

    @Getter
    public static class Shipment {
        private String name;
        private Integer count;
        private Long weight;
        private Boolean insured;
        private Address origin;
        private List<Address> stops;
    }

    @Test
    void listFromOptionsByFieldPathWithNestedListAndWrapperFields() {
        Map<String, List<Object>> options = new HashMap<>();
        options.put("name", Arrays.asList("first", "second"));
        options.put("origin.city", Collections.singletonList("Pune"));
        options.put("stops.city", Arrays.asList("Nashik", "Surat"));

        List<Shipment> shipments = mockResponseService.mockResponseList(Shipment.class, 2, options);
        assertEquals(2, shipments.size());
        assertEquals("first", shipments.get(0).getName());
        assertEquals("second", shipments.get(1).getName());
        assertEquals(Integer.valueOf(1), shipments.get(0).getCount());
        assertEquals(Long.valueOf(1L), shipments.get(1).getWeight());
        assertFalse(shipments.get(0).getInsured());
        assertEquals("Pune", shipments.get(1).getOrigin().getCity());
        assertEquals(Integer.valueOf(1), shipments.get(1).getOrigin().getPin());
        assertEquals(2, shipments.get(0).getStops().size());
        assertEquals("Surat", shipments.get(0).getStops().get(1).getCity());

        Shipment defaults = mockResponseService.mockResponse(Shipment.class, 1, null);
        assertEquals("Mock Object", defaults.getName());
        assertEquals("Mock Object", defaults.getOrigin().getCity());
    }

    public enum Mode { ROAD, RAIL }

    @Getter
    public static class Consignment {
        public static String carrier = "athena";
        private Mode mode;
        private Mode returnMode;
        private List<String> labels;
        private List<Integer> counts;
    }

    @Test
    void staticFieldsStayEnumsTakeTheirOptionAndSimpleListsGetSizeElements() {
        Map<String, List<Object>> options = new HashMap<>();
        options.put("mode", Collections.singletonList(Mode.RAIL));
        options.put("labels", Arrays.asList("fragile", "urgent", "cold"));
        List<Consignment> consignments = mockResponseService.mockResponseList(Consignment.class, 2, options);
        assertEquals(Mode.RAIL, consignments.get(1).getMode());
        assertNull(consignments.get(0).getReturnMode());
        assertEquals(Arrays.asList("fragile", "urgent"), consignments.get(0).getLabels());
        assertEquals(Arrays.asList(1, 1), consignments.get(1).getCounts());

        mockResponseService.mockResponse(Consignment.class, Collections.emptyMap());
        assertEquals("athena", Consignment.carrier);
    }

    @Getter
    public static class Category {
        private String name;
        private Category parent;
        private List<Category> children;
        private Set<String> tags;
        private Map<String, String> extra;
    }

    @Test
    void setsMapsFieldsOfTheClassItselfAndSizeZero() {
        Category category = mockResponseService.mockResponseList(Category.class, 2, null).get(1);
        assertEquals("Mock Object", category.getName());
        assertNull(category.getParent());
        assertTrue(category.getChildren().isEmpty());
        assertEquals(Collections.singleton("Mock Object"), category.getTags());
        assertNull(category.getExtra());

        assertTrue(mockResponseService.mockResponseList(Shipment.class, 0, null).isEmpty());
        assertNull(mockResponseService.mockResponse(Address.class, 0, null));
    }

    @Test
    void objectFromOptionsByFieldType() {
        Map<Class, List<Object>> options = new HashMap<>();
        options.put(String.class, Collections.singletonList("given"));
        options.put(Integer.class, Arrays.asList(7));
        Address address = mockResponseService.mockResponse(Address.class, options);
        assertEquals("given", address.getCity());
        assertEquals(Integer.valueOf(7), address.getPin());
    }
}
