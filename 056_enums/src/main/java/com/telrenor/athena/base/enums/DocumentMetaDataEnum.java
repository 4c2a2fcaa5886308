/*
 * Attaches each labelled metadata field of uploaded documents (PAN, Aadhar, cancelled cheque, TDS
 * declaration and similar) to the S3FolderEnum folder that stores that document type. Callers can
 * fetch every field for one folder, or turn a stored constant name back into a constant. Each
 * constant carries a numeric id, a default text and its owning folder.
 */
package com.telrenor.athena.base.enums;

import com.telrenor.athena.base.exception.ProcessingException;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
@Getter
public enum DocumentMetaDataEnum {

    /**
     * Arguments follow the field order (id, defaultValue, associatedTo), because Lombok's
     * constructor takes the fields in declaration order, so reordering the fields would silently
     * swap values. Default texts repeat ("Name" for ids 1 and 10), so they cannot identify a
     * constant.
     */
    PANCARD_NAME(1, "Name", S3FolderEnum.PANCARD_PIC_FOLDER) ,
    PANCARD_DOB(2, "DOB", S3FolderEnum.PANCARD_PIC_FOLDER),
    PANCARD_TITLE(3, "PAN details", S3FolderEnum.PANCARD_PIC_FOLDER),
    PANCARD_NUMBER(4, "PAN", S3FolderEnum.PANCARD_PIC_FOLDER),
    AADHARCARD_NUMBER(5, "Aadhar", S3FolderEnum.AADHARCARD_PIC_FOLDER),
    AADHARCARD_TITLE(6, "Aadhar Details", S3FolderEnum.AADHARCARD_PIC_FOLDER),
    BANK_ACCOUNT_TITLE(7, "Bank account", S3FolderEnum.CANCELLEDCHEQUE_PIC_FOLDER),
    BANK_ACCOUNT_NUMBER(8, "Account no.", S3FolderEnum.CANCELLEDCHEQUE_PIC_FOLDER),
    BANK_ACCOUNT_IFSC(9, "IFSC", S3FolderEnum.CANCELLEDCHEQUE_PIC_FOLDER),
    BANK_ACCOUNT_BENEFICIARY_NAME(10, "Name", S3FolderEnum.CANCELLEDCHEQUE_PIC_FOLDER),
    TDS_DECLARATION_TITLE(11, "Truck ownership",S3FolderEnum.TDS_DECLARATION_PIC_FOLDER),
    TDS_DECLARATION_SUBTITLE(12,"TDS declaration",S3FolderEnum.TDS_DECLARATION_PIC_FOLDER),
    TDS_DECLARATION_NUM_TRUCKS(13, "Trucks", S3FolderEnum.TDS_DECLARATION_PIC_FOLDER),
    TDS_DECLARATION_PERCENT_DEDUCTIONS(14, "Deduction", S3FolderEnum.TDS_DECLARATION_PIC_FOLDER),
    TDS_DECLARATION_USER_TYPE(15, "Type", S3FolderEnum.TDS_DECLARATION_PIC_FOLDER),
    BANK_STATEMENT_TITLE(16, "Bank Statement", S3FolderEnum.BANK_STATEMENT_FOLDER),
    ITR_TITLE(17, "2 yrs ITR", S3FolderEnum.ITR_FOLDER),
    CERTFICATE_OF_INCORPORATION_TITLE(18, "Certificate of incorporation", S3FolderEnum.CERTFICATE_OF_INCORPORATION_FOLDER),
    ADDRESS_PROOF_TITLE(19, "Address proof", S3FolderEnum.ADDRESS_PROOF_FOLDER),
    ADDRESS_PROOF_SUBTITLE(20, "Electricity/telephone bill", S3FolderEnum.ADDRESS_PROOF_FOLDER),
    PANCARD_OCR_DETECTION(21, "PAN ocr", S3FolderEnum.PANCARD_PIC_FOLDER),
    AADHAR_OCR_DETECTION(22, "Aadhar ocr", S3FolderEnum.AADHARCARD_PIC_FOLDER),
    BANK_ACCOUNT_OCR_DETECTION(23, "Cancelled cheque ocr", S3FolderEnum.CANCELLEDCHEQUE_PIC_FOLDER),
    TDS_OCR_DETECTION(24, "Tds ocr", S3FolderEnum.TDS_DECLARATION_PIC_FOLDER),
    PANCARD_LATITUDE(25, "PAN latitude", S3FolderEnum.PANCARD_PIC_FOLDER),
    AADHAR_LATITUDE(26, "Aadhar latitude", S3FolderEnum.AADHARCARD_PIC_FOLDER),
    BANK_ACCOUNT_LATITUDE(27, "Cancelled cheque latitude", S3FolderEnum.CANCELLEDCHEQUE_PIC_FOLDER),
    TDS_LATITUDE(28, "Tds latitude", S3FolderEnum.TDS_DECLARATION_PIC_FOLDER),
    PANCARD_LONGITUDE(29, "PAN longitude", S3FolderEnum.PANCARD_PIC_FOLDER),
    AADHAR_LONGITUDE(30, "Aadhar longitude", S3FolderEnum.AADHARCARD_PIC_FOLDER),
    BANK_ACCOUNT_LONGITUDE(31, "Cancelled cheque longitude", S3FolderEnum.CANCELLEDCHEQUE_PIC_FOLDER),
    TDS_LONGITUDE(32, "Tds longitude", S3FolderEnum.TDS_DECLARATION_PIC_FOLDER),
    ;

    /**
     * Ids run 1 to 32 without gaps in declaration order, but nothing here looks a constant up by
     * id.
     */
    private final int id;

    private final String defaultValue;

    private final S3FolderEnum associatedTo;

    /**
     * Scans every constant and keeps those whose folder is the same instance, in declaration
     * order; PANCARD_PIC_FOLDER yields seven constants (ids 1–4, 21, 25, 29). A folder with no
     * fields, or null, gives an empty list.
     */
    public static List<DocumentMetaDataEnum> getAllMetaDataForDocument(S3FolderEnum documentType) {

        return Arrays.stream(DocumentMetaDataEnum.values())
          .filter(f -> f.getAssociatedTo() == documentType)
          .collect(Collectors.toList());
    }

    /**
     * Matches the exact, case-sensitive Java constant name, not defaultValue. An unknown name or
     * null matches nothing and throws ProcessingException naming the input.
     */
    public static DocumentMetaDataEnum getMetaDataByName(String metaDataName) throws ProcessingException {
       return Arrays.stream(DocumentMetaDataEnum.values()).filter(f -> f.name().equals(metaDataName))
          .findFirst().orElseThrow(() -> new ProcessingException("Invalid Metadata enum name " + metaDataName));
    }
}
