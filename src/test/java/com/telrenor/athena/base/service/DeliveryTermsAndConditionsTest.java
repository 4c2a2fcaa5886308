/*
 * Checks the shape of the fixed delivery terms and conditions: how many sections there are and, in
 * sampled sections, how many points, sub-points, sub-sub-points and paragraphs each holds. The
 * second test compares the JSON-based DeliveryTermsAndConditionsV2 list with the service's list by
 * heading, so the two must keep the same sections in the same order.
 */
package com.telrenor.athena.base.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telrenor.athena.base.common.DeliveryTermsAndConditionsV2;
import com.telrenor.athena.base.dto.DeliveryTermsAndConditionsDto;
import com.telrenor.athena.base.dto.PointsDto;
import com.telrenor.athena.base.dto.TermsAndConditionsDto;
import com.telrenor.athena.base.service.impl.DeliveryTermsAndConditionsServiceImpl;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

@SpringJUnitConfig(DeliveryTermsAndConditionsServiceImpl.class)
class DeliveryTermsAndConditionsTest {

    @Autowired
    private DeliveryTermsAndConditionsService service;

    @Test
    void sectionsEachWithTheirOwnPoints() {
        // Seventeen sections; the tests pick them by position, so inserting or reordering a
        // section shifts every index after it.
        List<DeliveryTermsAndConditionsDto> sections = service.getTermsAndConditions();
        assertEquals(17, sections.size());

        assertEquals(1, sections.get(0).getParagraph().size());
        assertTrue(sections.get(0).getParagraph().get(0).startsWith("Customer and Transvale"));

        // Section 1 holds six points, the first with two sub-points and the last with three.
        List<PointsDto> obligations = sections.get(1).getPointsDtoList();
        assertEquals(6, obligations.size());
        assertEquals(2, obligations.get(0).getSubPoints().size());
        assertEquals(3, obligations.get(5).getSubPoints().size());
        assertTrue(obligations.get(5).getSubPoints().get(1).getSubPoint().startsWith("Transvale has the right"));

        assertEquals(2, sections.get(2).getPointsDtoList().size());
        assertTrue(sections.get(2).getPointsDtoList().get(0).getPoint().contains("lien"));

        // Section 4 nests three levels deep and also closes with two paragraphs.
        DeliveryTermsAndConditionsDto liability = sections.get(4);
        assertEquals(2, liability.getPointsDtoList().size());
        assertEquals(2, liability.getPointsDtoList().get(0).getSubPoints().get(0).getSubSubPointsDto().size());
        assertEquals(4, liability.getPointsDtoList().get(1).getSubPoints().get(2).getSubSubPointsDto().size());
        assertEquals(2, liability.getParagraph().size());
        assertTrue(liability.getParagraph().get(0).contains("Force Majeure"));

        assertEquals(1, sections.get(10).getParagraph().size());
        assertTrue(sections.get(10).getParagraph().get(0).contains("Gurugram"));
        // A section made only of paragraphs has a null points list, not an empty one.
        assertNull(sections.get(10).getPointsDtoList());
        assertEquals(2, sections.get(16).getPointsDtoList().size());
        assertEquals(3, sections.get(16).getPointsDtoList().get(1).getSubPoints().size());
    }

    @Test
    void versionTwoParsesTheSameSectionsFromJson() {
        List<TermsAndConditionsDto> terms = DeliveryTermsAndConditionsV2.TERMS_AND_CONDITIONS;
        // The service's headings may end with a period that V2's lack, so one trailing period is
        // stripped before the lists are compared.
        assertEquals(service.getTermsAndConditions().stream().map(s -> s.getHeading().replaceAll("\\.$", ""))
                .collect(Collectors.toList()), terms.stream().map(TermsAndConditionsDto::getHeading).collect(Collectors.toList()));
        assertEquals(6, terms.get(1).getChildTerms().size());
        assertEquals(2, terms.get(4).getChildTerms().get(1).getFooterDescriptions().size());
    }
}
