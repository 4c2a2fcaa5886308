/*
 * Checks the lookup helpers on the base enums, the INR formatter, the object casts and two
 * reflection utilities. NullAwareRecursiveBeanUtil merges a source bean into a destination, and
 * FieldCount counts fields either flat or through nested beans. The nested static beans at the end
 * give the copy and count tests known shapes, including a self-referencing Node for cycles. Each
 * test builds its own objects, so none depends on another.
 */
package com.telrenor.athena.base;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telrenor.athena.base.common.KYCStatus;
import com.telrenor.athena.base.dto.AbstractDtoWithExtraFieldsData;
import com.telrenor.athena.base.dto.SupplyWalletTransactionDto;
import com.telrenor.athena.base.enums.BusinessTypeEnum;
import com.telrenor.athena.base.enums.CompanyPocTypeEnum;
import com.telrenor.athena.base.enums.DocumentMetaDataEnum;
import com.telrenor.athena.base.enums.FieldUserTypeEnum;
import com.telrenor.athena.base.enums.PaymentStatusEnum;
import com.telrenor.athena.base.enums.S3FolderEnum;
import com.telrenor.athena.base.enums.SupplyWalletTransactionKeys;
import com.telrenor.athena.base.enums.SupplyWalletTransferType;
import com.telrenor.athena.base.exception.ProcessingException;
import com.telrenor.athena.base.utils.FieldCount;
import com.telrenor.athena.base.utils.InrFormatter;
import com.telrenor.athena.base.utils.NullAwareRecursiveBeanUtil;
import com.telrenor.athena.base.utils.ObjectUtility;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Optional;

import org.junit.jupiter.api.Test;

import lombok.Data;

class BaseModelTest {

    /**
     * Id lookup and thumbnail lookup both throw the checked ProcessingException, one for an
     * unknown id and the other for a folder with no thumbnail folder, such as ITR_FOLDER.
     */
    @Test
    void s3FolderLookups() throws ProcessingException {
        assertEquals(S3FolderEnum.TRUCK_RC_FOLDER, S3FolderEnum.getFolderById(45));
        assertThrows(ProcessingException.class, () -> S3FolderEnum.getFolderById(999));
        assertEquals(S3FolderEnum.PANCARD_PIC_THUMBNAIL_FOLDER,
                S3FolderEnum.getThumbnailS3FolderEnum(S3FolderEnum.PANCARD_PIC_FOLDER));
        assertEquals(S3FolderEnum.DL_THUMBNAIL_FOLDER, S3FolderEnum.getThumbnailS3FolderEnum(S3FolderEnum.DRIVING_LICENSE));
        assertThrows(ProcessingException.class, () -> S3FolderEnum.getThumbnailS3FolderEnum(S3FolderEnum.ITR_FOLDER));
    }

    @Test
    void documentMetaDataForDocument() {
        // Each metadata entry returned belongs to the folder asked for; a folder with none, like
        // PUC_FOLDER, gives an empty list rather than null.
        List<DocumentMetaDataEnum> metaData = DocumentMetaDataEnum.getAllMetaDataForDocument(S3FolderEnum.DRIVING_LICENSE);
        assertTrue(metaData.containsAll(Arrays.asList(DocumentMetaDataEnum.DL_TITLE, DocumentMetaDataEnum.DL_SUBTITLE)));
        assertTrue(metaData.stream().allMatch(m -> m.getAssociatedTo() == S3FolderEnum.DRIVING_LICENSE));
        assertTrue(DocumentMetaDataEnum.getAllMetaDataForDocument(S3FolderEnum.PUC_FOLDER).isEmpty());
        assertTrue(DocumentMetaDataEnum.getAllMetaDataForDocument(S3FolderEnum.KYC_ADDRESS_PROOF_FOLDER)
                .contains(DocumentMetaDataEnum.KYC_ADDRESS_OCR_DETECTION));
        assertFalse(DocumentMetaDataEnum.getAllMetaDataForDocument(S3FolderEnum.TRUCK_RC_FOLDER)
                .contains(DocumentMetaDataEnum.KYC_ADDRESS_OCR_DETECTION));
        // The KYC driving licence folder has exactly one entry, separate from the DL_* entries of
        // DRIVING_LICENSE.
        assertEquals(Arrays.asList(DocumentMetaDataEnum.KYC_DRIVING_LICENSE_TITLE),
                DocumentMetaDataEnum.getAllMetaDataForDocument(S3FolderEnum.KYC_DRIVING_LICENSE_FOLDER));
    }

    @Test
    void enumLookups() {
        // A null id maps to NOT_INITIATED and an unknown id throws IllegalArgumentException,
        // whereas PaymentStatusEnum.findById gives null for an unknown id.
        assertEquals(KYCStatus.NOT_INITIATED, KYCStatus.findById(null));
        assertEquals(KYCStatus.REJECTED, KYCStatus.findById(1));
        assertThrows(IllegalArgumentException.class, () -> KYCStatus.findById(7));

        assertEquals(PaymentStatusEnum.REFUND, PaymentStatusEnum.findById(210));
        assertNull(PaymentStatusEnum.findById(7));
        // Pending statuses come back as ids, in ascending order.
        assertEquals(Arrays.asList(0, 10, 20, 200), PaymentStatusEnum.getPendingPaymentStatuses());

        // Equal numbers mean a transfer to oneself; different numbers mean a transfer to another
        // person.
        assertEquals(SupplyWalletTransferType.FUEL_SELF, SupplyWalletTransferType.getFuelTransferType("9000000001", "9000000001"));
        assertEquals(SupplyWalletTransferType.FUEL_OTHER, SupplyWalletTransferType.getFuelTransferType("9000000001", "9000000002"));

        // getByCode looks up by its argument, not by the constant it is called on: called on SME,
        // code 2 gives COR.
        assertEquals(BusinessTypeEnum.COR, BusinessTypeEnum.SME.getByCode(2));
        assertNull(BusinessTypeEnum.findById(9));
        assertEquals(CompanyPocTypeEnum.SERVICE, CompanyPocTypeEnum.findByCode(2));

        // each constant is found by its own id or code
        assertEquals(FieldUserTypeEnum.SP, FieldUserTypeEnum.findById(FieldUserTypeEnum.SP.getId()));
        assertEquals(Optional.of(SupplyWalletTransactionKeys.OTHERPAYMODE_REF_NO),
                SupplyWalletTransactionKeys.getValue(SupplyWalletTransactionKeys.OTHERPAYMODE_REF_NO.getCode()));
    }

    @Test
    void inrFormatting() {
        // Indian grouping takes the last three digits, then pairs, so 1234567 becomes 12,34,567;
        // three digits need no comma, and a negative amount gives an empty Optional.
        assertEquals(Optional.of("12,34,567"), InrFormatter.toCommaSeparatedString(1234567));
        assertEquals(Optional.of("999"), InrFormatter.toCommaSeparatedString(999));
        assertFalse(InrFormatter.toCommaSeparatedString(-5).isPresent());
    }

    @Test
    void objectCasts() {
        // Casts convert across types (BigInteger to Long, the String "7" to Integer, Float to
        // Double); null gives null, and for castObject so does the empty string.
        assertEquals(Long.valueOf(42), ObjectUtility.castObjectToLong(BigInteger.valueOf(42)));
        assertEquals(Integer.valueOf(7), ObjectUtility.castObjectToInt("7"));
        assertEquals(Double.valueOf(2.5), ObjectUtility.castObjectToDouble(2.5f));
        assertEquals("text", ObjectUtility.castObject("text", String.class));
        assertNull(ObjectUtility.castObjectToLong(null));
        assertNull(ObjectUtility.castObject("", String.class));
    }

    @Test
    void nullAwareCopyOfNestedBeansAndLists() throws Exception {
        Person source = new Person();
        source.setTags(Arrays.asList("a", "b", "c"));
        source.setAddress(new Address());
        source.getAddress().setCity("Pune");
        source.setPrevious(Arrays.asList(address("Delhi"), address("Agra")));

        Person dest = new Person();
        dest.setName("kept");
        dest.setAddress(new Address());
        dest.getAddress().setPin("411001");

        // The destination comes first. Null source fields leave the destination alone, so name
        // stays "kept"; nested beans are merged field by field, so the address gains its city and
        // keeps its pin; list elements are copied in order.
        new NullAwareRecursiveBeanUtil().copyProperties(dest, source);

        assertEquals("kept", dest.getName());
        assertEquals(Arrays.asList("a", "b", "c"), dest.getTags());
        assertEquals("Pune", dest.getAddress().getCity());
        assertEquals("411001", dest.getAddress().getPin());
        assertEquals("Delhi", dest.getPrevious().get(0).getCity());
        assertEquals("Agra", dest.getPrevious().get(1).getCity());
    }

    /** JDK values such as BigDecimal and Date are copied and counted as values, not as beans. */
    @Test
    void jdkValuesInCopiesAndCounts() throws Exception {
        // A non-null source value overwrites what the destination holds (1800.00 becomes 2500.00)
        // and fills an empty destination in the same way.
        SupplyWalletTransactionDto source = new SupplyWalletTransactionDto();
        source.setAmount(new BigDecimal("2500.00"));
        source.setTransactionTime(new Date(1_700_000_000_000L));
        source.setTransactionNumber("TXN-1");
        SupplyWalletTransactionDto dest = new SupplyWalletTransactionDto();
        dest.setAmount(new BigDecimal("1800.00"));
        new NullAwareRecursiveBeanUtil().copyProperties(dest, source);
        assertEquals(new BigDecimal("2500.00"), dest.getAmount());
        SupplyWalletTransactionDto empty = new SupplyWalletTransactionDto();
        new NullAwareRecursiveBeanUtil().copyProperties(empty, source);
        assertEquals(new BigDecimal("2500.00"), empty.getAmount());

        // in lists and maps too, and null elements and arrays
        Person withNull = new Person();
        // A null list element is carried over as null rather than dropped.
        withNull.setTags(Arrays.asList("a", null));
        Person nullCopy = new Person();
        new NullAwareRecursiveBeanUtil().copyProperties(nullCopy, withNull);
        assertEquals(Arrays.asList("a", null), nullCopy.getTags());
        AbstractDtoWithExtraFieldsData extra = new AbstractDtoWithExtraFieldsData();
        extra.setExtraFieldsData(Collections.singletonMap("amounts", Arrays.<Object>asList(new BigDecimal("2500.00"))));
        AbstractDtoWithExtraFieldsData extraCopy = new AbstractDtoWithExtraFieldsData();
        new NullAwareRecursiveBeanUtil().copyProperties(extraCopy, extra);
        assertEquals(Arrays.asList(new BigDecimal("2500.00")), extraCopy.getExtraFieldsData().get("amounts"));
        Scan scan = new Scan();
        scan.setImage(new byte[] {1, 2});
        Scan scanCopy = new Scan();
        new NullAwareRecursiveBeanUtil().copyProperties(scanCopy, scan);
        assertArrayEquals(new byte[] {1, 2}, scanCopy.getImage());

        // Amount, time and transaction number are the three non-null fields; the class's full
        // field tree counts ten.
        assertEquals(3, FieldCount.countAllNonNullFieldsRecursively(source));
        assertEquals(10, FieldCount.countAllFieldsRecursively(SupplyWalletTransactionDto.class));
    }

    @Test
    void fieldCounts() {
        // Person declares four fields, of which only name and address are set.
        Person person = new Person();
        person.setName("n");
        person.setAddress(address("Pune"));
        assertEquals(4, FieldCount.countNumberOfFields(person));
        assertEquals(2, FieldCount.countNonNullFields(person));
        // Recursive counting replaces a bean by its own fields: name plus address.city gives 2
        // non-null, and name, tags, previous, city and pin give 5, each list counting as one
        // field.
        assertEquals(2, FieldCount.countAllNonNullFieldsRecursively(person));
        assertEquals(5, FieldCount.countAllFieldsRecursively(Person.class));

        // a getter leading back to a class or object being counted counts as one field
        Node first = new Node();
        Node second = new Node();
        first.setName("first");
        first.setNext(second);
        second.setName("second");
        second.setNext(first);
        // Node's next leads back to Node, so the class counts name and next, giving 2; from first,
        // the fields first.name, second.name and second.next (which leads back to first) give 3.
        assertEquals(2, FieldCount.countAllFieldsRecursively(Node.class));
        assertEquals(3, FieldCount.countAllNonNullFieldsRecursively(first));
    }

    private static Address address(String city) {
        Address address = new Address();
        address.setCity(city);
        return address;
    }

    @Data
    public static class Person {
        private String name;
        private List<String> tags;
        private Address address;
        private List<Address> previous;
    }

    @Data
    public static class Address {
        private String city;
        private String pin;
    }

    /**
     * An array property, checked to be copied with its contents.
     */
    @Data
    public static class Scan {
        private byte[] image;
    }

    /**
     * Refers to its own type, so it gives the counters both a class-level cycle and an
     * object-level cycle.
     */
    @Data
    public static class Node {
        private String name;
        private Node next;
    }
}
