/*
 * Catalogue of metadata fields for uploaded documents, each tying a numeric id and a default label
 * to the S3 folder of the document it describes. Callers get every field for one folder with
 * getAllMetaDataForDocument, or resolve a single field from its constant name with
 * getMetaDataByName. Both walk values() in declaration order and share no mutable state.
 */
package com.telrenor.athena.base.enums;

import lombok.Getter;

import java.util.ArrayList;
import java.util.List;

@Getter
public enum DocumentMetaDataEnum {

    /**
     * Several constants share a default label such as "Name", so the label cannot identify a
     * field; only the constant name or the id can.
     */
    PANCARD_NAME(1, "Name", S3FolderEnum.PANCARD_PIC_FOLDER),
    PANCARD_DOB(2, "DOB", S3FolderEnum.PANCARD_PIC_FOLDER),
    PANCARD_TITLE(3, "PAN details", S3FolderEnum.PANCARD_PIC_FOLDER),
    PANCARD_NUMBER(4, "PAN", S3FolderEnum.PANCARD_PIC_FOLDER),
    AADHARCARD_NUMBER(5, "Aadhar", S3FolderEnum.AADHARCARD_PIC_FOLDER),
    AADHARCARD_TITLE(6, "Aadhar Details", S3FolderEnum.AADHARCARD_PIC_FOLDER),
    BANK_ACCOUNT_TITLE(7, "Bank account", S3FolderEnum.CANCELLEDCHEQUE_PIC_FOLDER),
    BANK_ACCOUNT_NUMBER(8, "Account no.", S3FolderEnum.CANCELLEDCHEQUE_PIC_FOLDER),
    BANK_ACCOUNT_IFSC(9, "IFSC", S3FolderEnum.CANCELLEDCHEQUE_PIC_FOLDER),
    BANK_ACCOUNT_BENEFICIARY_NAME(10, "Name", S3FolderEnum.CANCELLEDCHEQUE_PIC_FOLDER),
    TDS_DECLARATION_TITLE(11, "Truck ownership", S3FolderEnum.TDS_DECLARATION_PIC_FOLDER),
    TDS_DECLARATION_SUBTITLE(12, "TDS declaration", S3FolderEnum.TDS_DECLARATION_PIC_FOLDER),
    TDS_DECLARATION_NUM_TRUCKS(13, "Trucks", S3FolderEnum.TDS_DECLARATION_PIC_FOLDER),
    TDS_DECLARATION_PERCENT_DEDUCTIONS(14, "Deduction", S3FolderEnum.TDS_DECLARATION_PIC_FOLDER),
    TDS_DECLARATION_USER_TYPE(15, "Type", S3FolderEnum.TDS_DECLARATION_PIC_FOLDER),
    BANK_STATEMENT_TITLE(16, "Bank Statement", S3FolderEnum.BANK_STATEMENT_FOLDER),
    ITR_TITLE(17, "2 yrs ITR", S3FolderEnum.ITR_FOLDER),
    CERTFICATE_OF_INCORPORATION_TITLE(18, "Certificate of incorporation", S3FolderEnum.CERTFICATE_OF_INCORPORATION_FOLDER),
    ADDRESS_PROOF_TITLE(19, "Address proof", S3FolderEnum.ADDRESS_PROOF_FOLDER),
    ADDRESS_PROOF_SUBTITLE(20, "Electricity/telephone bill", S3FolderEnum.ADDRESS_PROOF_FOLDER),
    /**
     * The OCR detection, latitude and longitude entries are declared apart from their document's
     * other fields but share its folder, so they still appear in that folder's list.
     */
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
    /**
     * This field belongs to KYC_ADDRESS_PROOF_FOLDER, so it is returned with the KYC address
     * fields and not with AADHARCARD_PIC_FOLDER.
     */
    AADHARCARD_NAME(33, "Name", S3FolderEnum.KYC_ADDRESS_PROOF_FOLDER),
    /**
     * Ids jump from 33 to 36 here, so from this constant on they are not contiguous and no longer
     * equal ordinal plus one.
     */
    KYC_AADHAAR_TITLE(36, "Aadhaar card", S3FolderEnum.KYC_AADHAAR_CARD_FOLDER),
    KYC_DRIVING_LICENSE_TITLE(37, "Driving license", S3FolderEnum.KYC_DRIVING_LICENSE_FOLDER),
    KYC_PASSPORT_TITLE(38, "Passport", S3FolderEnum.KYC_PASSPORT_FOLDER),
    KYC_VOTER_CARD_TITLE(39, "Voter ID", S3FolderEnum.KYC_VOTER_CARD_FOLDER),
    KYC_ELECTRICITY_BILL_TITLE(40, "Electricity bill", S3FolderEnum.KYC_ELECTRICITY_BILL_FOLDER),
    KYC_TELEPHONE_BILL_TITLE(41, "Telephone bill", S3FolderEnum.KYC_TELEPHONE_BILL_FOLDER),
    KYC_WATER_BILL_TITLE(42, "Water bill", S3FolderEnum.KYC_WATER_BILL_FOLDER),
    KYC_ADDRESS_STATE(43, "State", S3FolderEnum.KYC_ADDRESS_PROOF_FOLDER),
    KYC_ADDRESS_CITY(44, "City", S3FolderEnum.KYC_ADDRESS_PROOF_FOLDER),
    KYC_ADDRESS_PIN(45, "Pin code", S3FolderEnum.KYC_ADDRESS_PROOF_FOLDER),
    KYC_COMPLETE_ADDRESS(46, "Address", S3FolderEnum.KYC_ADDRESS_PROOF_FOLDER),
    KYC_ADDRESS_NAME(47, "Name", S3FolderEnum.KYC_ADDRESS_PROOF_FOLDER),
    KYC_ADDRESS_LATITUDE(48, "Latitude", S3FolderEnum.KYC_ADDRESS_PROOF_FOLDER),
    KYC_ADDRESS_LONGITUDE(49, "Longitude", S3FolderEnum.KYC_ADDRESS_PROOF_FOLDER),
    KYC_ADDRESS_LOCATION(50, "Location", S3FolderEnum.KYC_ADDRESS_PROOF_FOLDER),
    KYC_TRUCK_RC(51, "Truck RC", S3FolderEnum.TRUCK_RC_FOLDER),
    KYC_ADDRESS_OCR_DETECTION(52, "Ocr detection used for KYC address proof", S3FolderEnum.KYC_ADDRESS_PROOF_FOLDER),
    DL_TITLE(53, "Driving License", S3FolderEnum.DRIVING_LICENSE),
    DL_SUBTITLE(54, "Your driving license details", S3FolderEnum.DRIVING_LICENSE),
       KYC_TRUCK_RC_SUBTITLE(55, "Your truck RC details", S3FolderEnum.TRUCK_RC_FOLDER),
    ;

    /**
     * Numeric id of the field, unique among the constants but with gaps.
     */
    private final int id;
    /**
     * Default display text for the field, which several constants repeat.
     */
    private final String defaultValue;
    /**
     * Folder of the document this field belongs to; getAllMetaDataForDocument filters on it.
     */
    private final S3FolderEnum associatedTo;

    /**
     * Builds a new ArrayList of every constant whose associatedTo equals documentType, in
     * declaration order. A folder with no fields, or a null argument, gives an empty list. For
     * example, PANCARD_PIC_FOLDER yields seven entries: PANCARD_NAME, PANCARD_DOB, PANCARD_TITLE,
     * PANCARD_NUMBER, PANCARD_OCR_DETECTION, PANCARD_LATITUDE and PANCARD_LONGITUDE.
     */
    public static List<DocumentMetaDataEnum> getAllMetaDataForDocument(S3FolderEnum documentType) {
        List<DocumentMetaDataEnum> documentMetaDataEnumList = new ArrayList<>();
        for (DocumentMetaDataEnum documentMetaDataEnum : DocumentMetaDataEnum.values()) {
            if (documentMetaDataEnum.getAssociatedTo().equals(documentType)) {
                documentMetaDataEnumList.add(documentMetaDataEnum);
            }
        }
        return documentMetaDataEnumList;
    }

    /**
     * Matches the exact, case-sensitive constant name rather than the label, so "PANCARD_DOB"
     * resolves but "DOB" does not. An unknown or null name throws IllegalArgumentException
     * carrying the name instead of returning null.
     */
    public static DocumentMetaDataEnum getMetaDataByName(String metaDataName) {
        for (DocumentMetaDataEnum documentMetaDataEnum : DocumentMetaDataEnum.values()) {
            if (documentMetaDataEnum.name().equals(metaDataName)) {
                return documentMetaDataEnum;
            }
        }
        throw new IllegalArgumentException("Metadata enum name " + metaDataName);
    }

    DocumentMetaDataEnum(int id, String defaultValue, S3FolderEnum associatedTo) {
        this.id = id;
        this.defaultValue = defaultValue;
        this.associatedTo = associatedTo;
    }
}
