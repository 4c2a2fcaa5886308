/*
 * Catalogues the labelled metadata fields that can be attached to an uploaded document, each with
 * a numeric id, a default display string and the S3FolderEnum folder it belongs to. Callers either
 * pull every field for one folder through getAllMetaDataForDocument or resolve a single field from
 * its constant name through getMetaDataByName; both scan values() linearly and share no mutable
 * state.
 */
package com.telrenor.athena.base.enums;

import static com.telrenor.athena.base.enums.S3FolderEnum.*;

import java.util.ArrayList;
import java.util.List;

public enum DocumentMetaDataEnum {

  PANCARD_NAME(1,"Name", PANCARD_PIC_FOLDER),
  PANCARD_DOB(2,"DOB", PANCARD_PIC_FOLDER),
  PANCARD_TITLE(3,"PAN details", PANCARD_PIC_FOLDER),

  PANCARD_NUMBER(4,"PAN", PANCARD_PIC_FOLDER),

  AADHARCARD_NUMBER(5,"Aadhar", AADHARCARD_PIC_FOLDER),
  AADHARCARD_TITLE(6,"Aadhar Details", AADHARCARD_PIC_FOLDER),



  BANK_ACCOUNT_TITLE(7,"Bank account", CANCELLEDCHEQUE_PIC_FOLDER),
  BANK_ACCOUNT_NUMBER(8,"Account no.", CANCELLEDCHEQUE_PIC_FOLDER),
  BANK_ACCOUNT_IFSC(9,"IFSC", CANCELLEDCHEQUE_PIC_FOLDER),
  BANK_ACCOUNT_BENEFICIARY_NAME(10,"Name", CANCELLEDCHEQUE_PIC_FOLDER),

  TDS_DECLARATION_TITLE(11,"Truck ownership", TDS_DECLARATION_PIC_FOLDER),
  TDS_DECLARATION_SUBTITLE(12,"TDS declaration", TDS_DECLARATION_PIC_FOLDER),
  TDS_DECLARATION_NUM_TRUCKS(13,"Trucks", TDS_DECLARATION_PIC_FOLDER),
  TDS_DECLARATION_PERCENT_DEDUCTIONS(14,"Deduction", TDS_DECLARATION_PIC_FOLDER),
  TDS_DECLARATION_USER_TYPE(15,"Type", TDS_DECLARATION_PIC_FOLDER),

  BANK_STATEMENT_TITLE(16,"Bank Statement", BANK_STATEMENT_FOLDER),
  ITR_TITLE(17,"2 yrs ITR", ITR_FOLDER),
  CERTFICATE_OF_INCORPORATION_TITLE(18,"Certificate of incorporation", CERTFICATE_OF_INCORPORATION_FOLDER),
  ADDRESS_PROOF_TITLE(19,"Address proof", ADDRESS_PROOF_FOLDER),
  ADDRESS_PROOF_SUBTITLE(20,"Electricity/telephone bill", ADDRESS_PROOF_FOLDER),


  PANCARD_OCR_DETECTION(21,"PAN ocr", PANCARD_PIC_FOLDER),
  AADHAR_OCR_DETECTION(22,"Aadhar ocr", AADHARCARD_PIC_FOLDER),
  BANK_ACCOUNT_OCR_DETECTION(23,"Cancelled cheque ocr", CANCELLEDCHEQUE_PIC_FOLDER),
  TDS_OCR_DETECTION(24,"Tds ocr", TDS_DECLARATION_PIC_FOLDER),

  PANCARD_LATITUDE(25, "PAN latitude", PANCARD_PIC_FOLDER),
  AADHAR_LATITUDE(26, "Aadhar latitude", AADHARCARD_PIC_FOLDER),
  BANK_ACCOUNT_LATITUDE(27, "Cancelled cheque latitude", CANCELLEDCHEQUE_PIC_FOLDER),
  TDS_LATITUDE(28, "Tds latitude", TDS_DECLARATION_PIC_FOLDER),
  PANCARD_LONGITUDE(29, "PAN longitude", PANCARD_PIC_FOLDER),
  AADHAR_LONGITUDE(30, "Aadhar longitude", AADHARCARD_PIC_FOLDER),
  BANK_ACCOUNT_LONGITUDE(31, "Cancelled cheque longitude", CANCELLEDCHEQUE_PIC_FOLDER),
  TDS_LONGITUDE(32, "Tds longitude", TDS_DECLARATION_PIC_FOLDER),

  AADHARCARD_NAME(33, "Name", KYC_ADDRESS_PROOF_FOLDER),

   /**
    * Ids jump from 33 to 36 here, so an id can't be computed from ordinal(); read it through
    * getId().
    */
   KYC_AADHAAR_TITLE(36, "Aadhar card", KYC_AADHAAR_CARD_FOLDER),
   KYC_DRIVING_LICENSE_TITLE(37, "Driving license", KYC_DRIVING_LICENSE_FOLDER),
   KYC_PASSPORT_TITLE(38, "Passport", KYC_PASSPORT_FOLDER),
   KYC_VOTER_CARD_TITLE(39, "Voter ID", KYC_VOTER_CARD_FOLDER),
   KYC_ELECTRICITY_BILL_TITLE(40, "Electricity bill", KYC_ELECTRICITY_BILL_FOLDER),
   KYC_TELEPHONE_BILL_TITLE(41, "Telephone bill", KYC_TELEPHONE_BILL_FOLDER),
   KYC_WATER_BILL_TITLE(42, "Water bill", KYC_WATER_BILL_FOLDER),

    KYC_ADDRESS_STATE(43, "State", KYC_ADDRESS_PROOF_FOLDER),
    KYC_ADDRESS_CITY(44, "City", KYC_ADDRESS_PROOF_FOLDER),
    KYC_ADDRESS_PIN(45, "Pin code", KYC_ADDRESS_PROOF_FOLDER),
    KYC_COMPLETE_ADDRESS(46, "Address", KYC_ADDRESS_PROOF_FOLDER),
    KYC_ADDRESS_NAME(47, "Name", KYC_ADDRESS_PROOF_FOLDER),
    KYC_ADDRESS_LATITUDE(48, "Latitude", KYC_ADDRESS_PROOF_FOLDER),
    KYC_ADDRESS_LONGITUDE(49, "Longitude", KYC_ADDRESS_PROOF_FOLDER);

   private final int id;
  /**
   * Display label only, and it is not unique: PANCARD_NAME, BANK_ACCOUNT_BENEFICIARY_NAME,
   * AADHARCARD_NAME and KYC_ADDRESS_NAME all carry "Name", so it can't serve as a lookup key.
   */
  private final String defaultValue;
  private final S3FolderEnum associatedTo;
  
  
  /**
   * Returns a new list of the constants whose folder equals documentType, in declaration order.
   * For PANCARD_PIC_FOLDER that is seven entries (name, DOB, title, number, OCR, latitude,
   * longitude). A folder no constant uses, such as PROFILE_PIC_FOLDER, or a null argument yields
   * an empty list.
   */
  public static List<DocumentMetaDataEnum> getAllMetaDataForDocument(S3FolderEnum documentType) {
	  List<DocumentMetaDataEnum> documentMetaDataEnumList = new ArrayList<DocumentMetaDataEnum>();
	  for(DocumentMetaDataEnum documentMetaDataEnum : DocumentMetaDataEnum.values()){
		  if(documentMetaDataEnum.getAssociatedTo().equals(documentType)){
			  documentMetaDataEnumList.add(documentMetaDataEnum);
		  }
	  }
		return documentMetaDataEnumList;
  }
  
  /**
   * Matches the exact, case-sensitive constant name rather than the default label, so
   * "PANCARD_DOB" resolves but "DOB" does not. Any miss, including null, ends in an
   * IllegalArgumentException instead of a null return.
   */
  public static DocumentMetaDataEnum getMetaDataByName(String metaDataName) {
	  for(DocumentMetaDataEnum documentMetaDataEnum : DocumentMetaDataEnum.values()){
		  if(documentMetaDataEnum.name().equals(metaDataName)){
			  return documentMetaDataEnum;
		  }
	  }
		throw new IllegalArgumentException("Metadata enum name "+metaDataName);
  }
  
  
  public int getId() {
    return id;
  }

  public String getDefaultValue() {
    return defaultValue;
  }

  public S3FolderEnum getAssociatedTo() {
    return associatedTo;
  }

  /**
   * Each constant's folder is an S3FolderEnum constant brought in by the static import, so it is
   * never null and getAllMetaDataForDocument can call equals on it without a null check.
   */
  DocumentMetaDataEnum(int id, String defaultValue, S3FolderEnum associatedTo) {
    this.id = id;
    this.defaultValue = defaultValue;
    this.associatedTo = associatedTo;
  }
}
