/*
 * Builds the complete delivery terms and conditions as an ordered list of section DTOs, with every
 * piece of wording held as a string literal in the code. A single method assembles each section in
 * document order. Leaf text goes into the innermost list, that list is handed to the builder of
 * the enclosing DTO, and that DTO goes into the next list out, up to the section list that is
 * returned. The working lists are local variables reused from one section to the next, so each
 * group must start from a new list before it is filled. Nothing is read from outside, no fields
 * are kept, and every call returns the same content.
 */
package com.telrenor.athena.base.service.impl;

import com.telrenor.athena.base.dto.DeliveryTermsAndConditionsDto;
import com.telrenor.athena.base.dto.PointsDto;
import com.telrenor.athena.base.dto.SubPointsDto;
import com.telrenor.athena.base.dto.subSubPointsDto;
import com.telrenor.athena.base.service.DeliveryTermsAndConditionsService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Registered as a Spring service bean so the terms can be injected wherever the interface is used.
 * The class has no fields, so concurrent callers share no state; each call works only on lists it
 * creates itself.
 */
@Service
public class DeliveryTermsAndConditionsServiceImpl implements DeliveryTermsAndConditionsService {

    /**
     * Returns seventeen sections in a fixed order. Each section has a heading plus a paragraph
     * list, a points list, or both; only LIABILITY and UNDELIVERED OR UNCLAIMED SHIPMENTS set
     * both. Points can hold sub-points, sub-points can hold sub-sub-points, and a sub-sub-point
     * can hold plain strings, so text can sit up to four levels below a heading. There is no input
     * and no branching.
     */
    @Override
    public List<DeliveryTermsAndConditionsDto> getTermsAndConditions() {
        // Outermost list. Sections appear in the order they are added below, which is the order
        // the caller receives them in.
        List<DeliveryTermsAndConditionsDto> deliveryTermsAndConditionsDtoList = new ArrayList<>();
        // Points of the section being built. It is replaced by a new list after a section takes
        // it, so the next section does not add into the same list object.
        List<PointsDto> pointsDtoList = new ArrayList<>();
        // Sub-points for the point being built. They are always collected before the point that
        // owns them is built.
        List<SubPointsDto> subPointsList = new ArrayList<>();
        // Third level, attached to a sub-point through subSubPointsDto(...). It is used only in
        // the liability section.
        List<subSubPointsDto> subSubPointsList = new ArrayList<>();
        // Fourth level: plain strings hung on one sub-sub-point. It is filled only once, under the
        // liability exclusions, and is never replaced.
        List<String> sub3PointsList = new ArrayList<>();
        // Free-text paragraphs for a section. A section can carry these beside its points or
        // instead of them.
        List<String> paragraph = new ArrayList<>();

        // SCOPE OF SERVICES
        paragraph.add("Customer and Transvale (which term shall include its authorised agents and affiliated companies, their officers), for the purpose of the transportation of the articles/ goods/documents (‘Shipment’) under the consignment note (CN) agrees to the Terms and Conditions stated herein.");
        // This section carries only a paragraph; pointsDtoList is never set on its builder.
        deliveryTermsAndConditionsDtoList.add(DeliveryTermsAndConditionsDto.builder().heading("SCOPE OF SERVICES.").paragraph(paragraph).build());

        //OBLIGATIONS OF THE CUSTOMER
        subPointsList.add(SubPointsDto.builder().subPoint("it is the owner of the Shipment or it is authorised agent of the Shipment.").build());
        // Sub-points are added in reading order. The point below receives them in that same order.
        subPointsList.add(SubPointsDto.builder().subPoint("the consignment note is issued strictly on the basis of declaration given by the Customer. Transvale shall not be responsible for any incomplete inaccurate/wrongful declaration.").build());
        // The point is built after its sub-points so the builder gets the filled list. From here
        // on, these two sentences are reached through this point.
        pointsDtoList.add(PointsDto.builder().point("Consignment Note Details.  The Customer undertakes and guarantees that:").subPoints(subPointsList).build());
        // Starts a new sub-point list. Without this, the next point's sub-points would be added to
        // the same list object that was handed to the builder above.
        subPointsList = new ArrayList<>();

        subPointsList.add(SubPointsDto.builder().subPoint("the Shipment does not contain any of the articles notified by Transvale to be restricted, banned, restricted, illegal, stolen, infringing of any third party rights, hazardous, dangerous, prohibited from time to time in various statutes or regulations.").build());
        subPointsList.add(SubPointsDto.builder().subPoint("the Shipment is properly and safely packed, marked and addressed to ensure safe carriage, with normal care in handling and to withstand the normal transportation and environmental hazards and in compliance with the applicable laws.").build());
        // The weight rule here is wording only. Nothing in this method calculates or rounds a
        // weight.
        subPointsList.add(SubPointsDto.builder().subPoint("the chargeable weight of the Shipment will be calculated as the maximum of actual weight or volumetric weight. Minimum chargeable weight to be rounded off in the multiples of 10. In the event of any discrepancy found by Transvale in the weight declared by the Customer and the actual weight of that Shipment, the differential charges shall be collected from the Customer.").build());
        // Second obligation point, built from the three sub-points collected just above.
        pointsDtoList.add(PointsDto.builder().point("Declaration. The Customer undertakes and guarantees that:").subPoints(subPointsList).build());
        // New list again, for the Documentation point's sub-points.
        subPointsList = new ArrayList<>();

        subPointsList.add(SubPointsDto.builder().subPoint("it shall provide all necessary documents in connection with Shipment (including, but not limited to, consignment invoices, consignment insurance copies, stock transfer note etc.) having accurate details of the consignee/receiver name, address, forms, stock transfer note, GST registration number as per statutory requirements.").build());
        // This no-verification sentence appears again, in longer form, under Right to Inspect.
        // Both copies are returned exactly as written.
        subPointsList.add(SubPointsDto.builder().subPoint("Transvale shall be under no obligation and is not expected to verify the description and contents of the Shipment declared by the Customer on the invoice.").build());
        // Third obligation point. Like the others, its heading text ends by introducing the
        // sub-points that follow.
        pointsDtoList.add(PointsDto.builder().point("Documentation. The Customer undertakes and guarantees that:").subPoints(subPointsList).build());
        // New sub-point list before the compliance group.
        subPointsList = new ArrayList<>();

        // The typographic quotes are literal source characters, not escapes. How they come out
        // depends on the source encoding used when compiling.
        subPointsList.add(SubPointsDto.builder().subPoint("it shall ensure compliance as prescribed under the goods and services tax (“GST”) laws. Transvale shall not be held responsible if Shipment is detained or delayed or non-delivered due to claims arising out of inaccurate information provided by the Customer resulting into breach of GST laws or wrongly issued E-way bill.").build());
        subPointsList.add(SubPointsDto.builder().subPoint("Customer shall be solely and exclusively responsible for all the consequences of detention/ non-delivery/ delayed delivery arising out of claims due to non-compliances with GST Laws. The Customer shall keep Transvale indemnified against all claims, charges and expenses incurred by Transvale or any person to whom Transvale is liable in respect thereof.").build());
        // Compliance point, holding the two GST-related sub-points.
        pointsDtoList.add(PointsDto.builder().point("Compliance. The Customer undertakes and guarantees that:").subPoints(subPointsList).build());
        // New list before the statutory payments group.
        subPointsList = new ArrayList<>();

        subPointsList.add(SubPointsDto.builder().subPoint("it shall be solely responsible for all payments if any levied by the government or any statutory body etc. (which shall without limitations include entry tax, GST related to the Shipment or any other tax levied from time to time.").build());
        subPointsList.add(SubPointsDto.builder().subPoint("Transvale will not be responsible for any consequential loss, freight refund etc. Moreover, Customer has agreed to make good the loss to Transvale in case of any claims being lodged on Transvale by statutory authorities for any reason whatsoever arising out of such non-compliance.").build());
        // Statutory Payments point, built from the two sub-points above.
        pointsDtoList.add(PointsDto.builder().point("Statutory Payments. The Customer undertakes and guarantees that:").subPoints(subPointsList).build());
        // New list before the last obligation group.
        subPointsList = new ArrayList<>();

        subPointsList.add(SubPointsDto.builder().subPoint("Transvale shall be under no obligation and is not expected to verify the description and contents of the Shipment declared by the Customer on the invoice and as such, the Customer hereby undertakes and ensures to make proper, true, fair, correct and factual declaration on the invoice regarding description and value of the Shipment.").build());
        subPointsList.add(SubPointsDto.builder().subPoint("Transvale has the right but not the obligation to open and /or inspect the shipment at its’ sole discretion.  Transvale reserves the right to refuse shipments for not conforming to these terms and conditions without assigning any reasons whatsoever.").build());
        subPointsList.add(SubPointsDto.builder().subPoint("Transvale shall also have the right to re-weigh, re-measure and re-classify the Shipment and to re-calculate the freight and other charges payable before delivery of’ the Shipment in accordance with the provisions hereof.").build());
        // Last obligation point. subPointsList is not replaced after it; the next new sub-point
        // list is made at the start of the liability section, before anything is added to it.
        pointsDtoList.add(PointsDto.builder().point("Right to Inspect. The Customer undertakes and guarantees that:").subPoints(subPointsList).build());

        // All six obligation points go into a single section. The heading is set only once every
        // point exists.
        deliveryTermsAndConditionsDtoList.add(DeliveryTermsAndConditionsDto.builder().heading("OBLIGATIONS OF THE CUSTOMER.").pointsDtoList(pointsDtoList).build());
        // New points list so that RIGHT TO LIEN does not start with the six obligation points.
        pointsDtoList = new ArrayList<>();

        //RIGHT TO LIEN
        pointsDtoList.add(PointsDto.builder().point("Transvale shall have and is extended herein a lien on the Shipment for all sums due and payable to Transvale (including charges, GST Taxes, duties, levies, advances arising out of the transportation and storage services) hereunder, whether for prior or current consignments/shipments and may refuse to surrender possession of the shipments until all such charges are paid.").build());
        // Lien points are plain sentences. subPoints is not set on either of them.
        pointsDtoList.add(PointsDto.builder().point("Transvale shall be entitled to detain any shipment at the Customer’s own risk until such dues are paid and, without prejudice to Transvale’s other legal remedies to recover its dues, Transvale shall be entitled, after giving 7 (seven) days’ written notice to the Customer, to sell the articles in the Shipment by public auction, tender, private agreement or otherwise or even destroy the goods as agent for and at the expense of the Customer and apply the proceeds in or towards the payment of such sums. Upon accounting to the Customer for any balance remaining after payment of any sums due to Transvale and any costs of retention, sale or disposal, Transvale shall be discharged of any liability whatsoever in respect of the Shipment.").build());
        // Both lien points go into one section with no paragraph.
        deliveryTermsAndConditionsDtoList.add(DeliveryTermsAndConditionsDto.builder().heading("RIGHT TO LIEN.").pointsDtoList(pointsDtoList).build());
        // New points list before the deemed value section.
        pointsDtoList = new ArrayList<>();

        //DEEMED VALUE
        pointsDtoList.add(PointsDto.builder().point("The deemed value of the Shipment carried hereunder shall be ascertained by reference to its cost for repair or replacement, resale or fair market value at the time and place of Shipment and in any event shall not exceed the original cost of the article paid by the Customer plus 10% of such cost but always subject to an overall limit of Rs. 5000/- (Rupees Thousand Only)").build());
        // Single-point section. The monetary limit is part of the wording and is not used as a
        // number anywhere.
        deliveryTermsAndConditionsDtoList.add(DeliveryTermsAndConditionsDto.builder().heading("DEEMED VALUE.").pointsDtoList(pointsDtoList).build());
        // New points list before the liability section.
        pointsDtoList = new ArrayList<>();

        //LIABILITY
        //1. LIMITATION OF LIABILITY
        subPointsList = new ArrayList<>();
        // The paragraph list is replaced here, because the earlier list was handed to the scope
        // section. The force majeure paragraphs must not be added to it.
        paragraph = new ArrayList<>();
        // First use of subSubPointsList. It has been empty since it was created, so it needs no
        // reset before these two alternatives.
        subSubPointsList.add(subSubPointsDto.builder().subSubPoint("Amount of loss or damage to the Shipment actually sustained; or").build());
        subSubPointsList.add(subSubPointsDto.builder().subSubPoint("Deemed value without regard to its commercial utility or special value to the Customer.").build());
        // The two alternatives attach to this sub-point through subSubPointsDto(...). The
        // sub-point text ends with a colon to lead into them.
        subPointsList.add(SubPointsDto.builder().subPoint("Notwithstanding anything contained in this Agreement, the aggregate liability of Transvale, in any case whatsoever, shall be the lower of:").subSubPointsDto(subSubPointsList).build());
        subPointsList.add(SubPointsDto.builder().subPoint("Notwithstanding anything contained herein, Transvale shall not be liable in any event for any consequential or special damages or other indirect loss, howsoever arising whether or not Transvale has acknowledged that such damages might occur, including, but not limited to loss of income, profits, interest, utility or loss of market.").build());
        // First liability point. Its two sub-points are the "lower of" clause and the exclusion of
        // indirect loss.
        pointsDtoList.add(PointsDto.builder().point("Limitation of Liability").subPoints(subPointsList).build());
        // New sub-point list for the second liability point.
        subPointsList = new ArrayList<>();

        //2. LIABILITY NOT ASSUME
        subSubPointsList = new ArrayList<>();
        // The sub-sub-point list was replaced just above, because the previous one now belongs to
        // the "lower of" sub-point. These first two sub-points carry no nested items.
        subPointsList.add(SubPointsDto.builder().subPoint("Transvale shall not be liable, under any circumstances, for delay in pick up, carriage or delivery of the Shipment, regardless of cause of such delay.").build());
        subPointsList.add(SubPointsDto.builder().subPoint("Transvale shall not be responsible and/or liable for any loss or damage whatsoever caused to the Customer if the transit documents are misplaced by the employees / agents of Transvale.").build());
        // First of four exclusion cases collected for the third sub-point of this group.
        subSubPointsList.add(subSubPointsDto.builder().subSubPoint("Due to Force Majeure; or").build());
        // Fourth-level strings are collected before the sub-sub-point that owns them. Both name
        // the actors whose acts or omissions are excluded.
        sub3PointsList.add("the Customer, the consignee or any party who claims an interest in the Shipment (including violation of any of these Terms and Conditions) or of any other person.");
        sub3PointsList.add("a person to whom Shipment is tendered by Transvale for carriage to any location not regularly served by Transvale, regardless of whether the Customer requested or had knowledge of such third part delivery arrangement.");
        // sub3Points(...) hangs the string list on this sub-sub-point. This is the only place the
        // fourth level is filled.
        subSubPointsList.add(subSubPointsDto.builder().subSubPoint("Due to the acts, defaults or omission of:").sub3Points(sub3PointsList).build());
        subSubPointsList.add(subSubPointsDto.builder().subSubPoint("Due to the nature of the Shipment or any defect in its characteristics or inherent vice thereof; or").build());
        subSubPointsList.add(subSubPointsDto.builder().subSubPoint("Due to acts of governmental officials in discharge of their duties (inspections)").build());
        // The four exclusion cases become children of this third sub-point, which is built after
        // them.
        subPointsList.add(SubPointsDto.builder().subPoint("Transvale shall also not be liable for any loss, damage, mis-delivery or non-delivery:").subSubPointsDto(subSubPointsList).build());
        // pointsDtoList still holds Limitation of Liability, so both liability points end up in
        // the same section.
        pointsDtoList.add(PointsDto.builder().point("Liability not assume").subPoints(subPointsList).build());

        //3. FORCE MAJEURE
        paragraph.add("For the purpose of these Terms and Conditions, the term Force Majeure shall mean: Neither Party will be liable for performance delays nor for non-performance due to causes beyond its reasonable control including strikes, lock-outs, floods, hurricanes, restrictions on traffic movements imposed by local/public authority, acts of God, acts of local, state or governmental action prohibiting or impeding any Party from performing its respective obligations under this terms & conditions etc. However, the Customer will continue to remain liable for its payment obligations to Transvale for the services, mentioned under this terms & conditions, already performed.");
        // Both force majeure texts go into the section's paragraph list, not into a point. The
        // numbered heading in the code comment above exists only in the source, not in the
        // returned data.
        paragraph.add("Notwithstanding anything to the contrary contained above, the Customer shall be liable at all the times to pay Transvale the cost Transvale shall incur and/or related to run ‘air conditioner’ units of the vehicle to ensure that no damage occurs to the goods loaded in the vehicle (if applicable).");
        // The liability section sets both points and paragraphs on one builder.
        deliveryTermsAndConditionsDtoList.add(DeliveryTermsAndConditionsDto.builder().heading("LIABILITY.").pointsDtoList(pointsDtoList).paragraph(paragraph).build());
        // New points list before the insurance section.
        pointsDtoList = new ArrayList<>();

        //INSURANCE
        pointsDtoList.add(PointsDto.builder().point("The Customer must take an insurance for the Shipment against all risks such as fire, floods, riots etc.").build());
        // Insurance points are flat sentences. The amount limits are wording only.
        pointsDtoList.add(PointsDto.builder().point("In case of any loss/damage upto the value of Rs. 5,000/- (Rupees Five Thousand only) or the value of the freight charges whichever is lower may be borne by Transvale.").build());
        pointsDtoList.add(PointsDto.builder().point("For any loss/damage of value more than Rs. 5,000/- (Rupees Five Thousand only) or the value of the freight charges whichever is lower, Transvale shall issue certificate of fact to the Customer for filing claim with the issuer of the insurance.").build());
        pointsDtoList.add(PointsDto.builder().point("If the Customer do not have the transit insurance as aforesaid, the claim for loss/damage will be settled through Rapid Claim Settlement process (RCS) of Transvale as specified in https://transvale.example/policies/#rcs and in such case Transvale shall not be liable to compensate the Customer for any loss suffered.").build());
        // All four insurance sentences go into one section.
        deliveryTermsAndConditionsDtoList.add(DeliveryTermsAndConditionsDto.builder().heading("INSURANCE.").pointsDtoList(pointsDtoList).build());
        // New points list before the undelivered shipments section.
        pointsDtoList = new ArrayList<>();

        //UNDELIVERED OR UNCLAIMED SHIPMENT
        subPointsList = new ArrayList<>();
        // Both lists are replaced here. subPointsList was last handed to the second liability
        // point, and paragraph was last handed to the liability section.
        paragraph = new ArrayList<>();

        // The demurrage point is added first and has no sub-points, so it comes before the
        // undeliverable point in this section.
        pointsDtoList.add(PointsDto.builder().point("Demurrage. In case the consignee does not take delivery of the Shipment at the time of delivery of the Shipment, demurrage charges as per Transvale’s existing policy will be charged from the Customer.").build());
        // Six triggering events are collected in order. Each ends with a semicolon except the
        // last, so they read as one list.
        subPointsList.add(SubPointsDto.builder().subPoint("‘consignee’ refuses to take the delivery or to pay on delivery within a period of 3 (three) days from the date the attempt to deliver the Shipment is made;").build());
        subPointsList.add(SubPointsDto.builder().subPoint("the Shipment is deemed to be unacceptable or contains prohibited items;").build());
        subPointsList.add(SubPointsDto.builder().subPoint("the consignee’s address is incomplete, illegible, incorrect;").build());
        subPointsList.add(SubPointsDto.builder().subPoint("it has been undervalued for customs/GST purposes, or consignee cannot be reasonably identified or located;").build());
        subPointsList.add(SubPointsDto.builder().subPoint("it would likely cause damage to or delay of other shipments;").build());
        subPointsList.add(SubPointsDto.builder().subPoint("it is detained or otherwise unable to clear local or state boundaries.").build());
        // The point that introduces the events is built after them and takes the six sub-points.
        pointsDtoList.add(PointsDto.builder().point("Undelivered or Unclaimed Shipment. Upon the Shipment being considered undeliverable which shall be upon the happening of the following events:").subPoints(subPointsList).build());
        // This paragraph continues the sentence left open by the point above and begins with
        // "then,". It is stored in the section's paragraph list, not on the point, so the two
        // pieces are joined only by their position.
        paragraph.add("then, Transvale shall notify the Customer in writing requiring it to remove the Shipment within a period of 15 (fifteen) days from the date of the receipt of such notice. If the Customer does not respond, Transvale shall have the right, but not obligation, to sell the Shipment without any further notice to Customer or the consignee, as the case maybe without incurring any liability whatsoever to the Customer/consignee or any other person.  The proceeds out of such sale shall be applied against the Transvale’s service charges and related administrative costs and the balance of such proceeds from the sale to be returned to Customer after adjusting all outstanding dues, if any.");
        paragraph.add("In case of perishable goods, Transvale shall have the right to dispose off/sell the Shipment immediately and without any notice.");
        paragraph.add("The Customer shall keep Transvale indemnified against all claims, charges and expenses incurred by Transvale due to such perishable goods entering into the network of Transvale.");
        // Refrigerated goods wording is another section paragraph. It has no heading or point of
        // its own.
        paragraph.add("Refrigerated Goods: It is hereby agreed that, in the event if the Shipment is of a special nature such as, ice cream, medicine, vaccine, photo-film etc., the same should be informed to Transvale in writing and any special instructions for preservation maintenance etc. should also be informed to Transvale in writing.");
        paragraph.add("Transvale will not be liable, if the Shipment is lost/damaged/delayed due to the external intervention by any agency or due to the policy of the government or due to any defect, infirmity, ordinary decay or deterioration of the Shipment in course of transit for any reasons beyond the control of Transvale.");
        // This section also sets both points and paragraphs.
        deliveryTermsAndConditionsDtoList.add(DeliveryTermsAndConditionsDto.builder().heading("UNDELIVERED OR UNCLAIMED SHIPMENTS.").pointsDtoList(pointsDtoList).paragraph(paragraph).build());
        // New points list before the claims section.
        pointsDtoList = new ArrayList<>();

        //CLAIMS
        pointsDtoList.add(PointsDto.builder().point("No claim against damages/loss will be entertained by Transvale from Customer unless written complaint is lodged within 15 days from date of docket subject to remarks in POD.").build());
        // Claims points are plain sentences with no nesting.
        pointsDtoList.add(PointsDto.builder().point("Transvale shall not entertain any claims arising out of decay/ deterioration due to delay in delivery.").build());
        pointsDtoList.add(PointsDto.builder().point("Customer shall not deduct any claim amount from any charges owed to Transvale.").build());
        // Three claim points form the section.
        deliveryTermsAndConditionsDtoList.add(DeliveryTermsAndConditionsDto.builder().heading("CLAIMS.").pointsDtoList(pointsDtoList).build());
        // New points list before the penalties section.
        pointsDtoList = new ArrayList<>();

        //PENALTIES
        pointsDtoList.add(PointsDto.builder().point("Penalties: The penalty charges (including but not limited to detention and cancellation penalties) are set out in SCHEDULE 5 of this Agreement. The Customer shall at all the times be responsible to immediately clear the penalties. The Customer further acknowledges and agrees that these penalties are subject to change and in the event of breach by Customer of its representations, covenants and warranties, the most updated penalties shall apply.").build());
        // Single-point section. The schedule it refers to is named in the text only.
        deliveryTermsAndConditionsDtoList.add(DeliveryTermsAndConditionsDto.builder().heading("PENALTIES.").pointsDtoList(pointsDtoList).build());
        // New points list before the payments section.
        pointsDtoList = new ArrayList<>();

        //PAYMENTS
        pointsDtoList.add(PointsDto.builder().point("In consideration of Transvale providing the Services to the Customer, the Customer shall pay freight to Transvale calculated on the basis of the rates set out in Schedule 6 hereto. The rates shall be exclusive of all applicable taxes and any statutory levies. The Customer shall be liable to pay GST or any other service charges as applicable on the freight amount charged under the consignment note as agreed.").build());
        // The interest rate and payment timing are wording only. No amounts are computed here.
        pointsDtoList.add(PointsDto.builder().point("The aforementioned payments shall be billed by Transvale to the Customer as per the booking of the Shipment. The Customer will pay the amount in advance or at the time of delivery of the Shipment as agreed in the Consignment Note. In case of delay by the Customer in making the payment within due date from the date of submission of invoice by Transvale, a simple interest of 24% per annum shall be payable by the Customer to Transvale from the due date till the date of actual payment.").build());
        pointsDtoList.add(PointsDto.builder().point("If the consignee/receiver do not take delivery of the Shipment due to any reason whatsoever, Transvale shall raise bill(s) to the Customer towards the transportation and other charges in terms of these terms & conditions, and the Customer shall be liable to pay all the dues payable to Transvale.").build());
        pointsDtoList.add(PointsDto.builder().point("The consignor shall at all times be liable for making the payment to Transvale, if the consignee and/or any other party fails to make the payment as agreed along with the additional freight and service charges as applicable in the case of return to origin (RTO).").build());
        pointsDtoList.add(PointsDto.builder().point("No deduction from invoices will be allowed on account of any reason, including non-submission of proof of delivery (“PODs”), delayed claim settlement etc.").build());
        // pointsDtoList is not replaced after this section. The next five sections use only
        // paragraph, and DIGITAL SIGNING starts with its own new list.
        deliveryTermsAndConditionsDtoList.add(DeliveryTermsAndConditionsDto.builder().heading("PAYMENTS").pointsDtoList(pointsDtoList).build());

        //JURISDICTION
        paragraph = new ArrayList<>();
        // From here on, each section gets a new paragraph list made just before it is filled.
        paragraph.add("The Parties hereby agree that this terms & conditions shall be governed by and interpreted in accordance with the laws of India and the competent court at Gurugram, Haryana shall have sole and exclusive jurisdiction.");
        // Paragraph-only section; pointsDtoList is not set.
        deliveryTermsAndConditionsDtoList.add(DeliveryTermsAndConditionsDto.builder().heading("JURISDICTION").paragraph(paragraph).build());

        //NON-WAIVER
        paragraph = new ArrayList<>();
        // Single paragraph for the non-waiver section.
        paragraph.add("Any failure by Transvale to enforce or apply a provision of these terms does not constitute a waiver of that provision and does not otherwise impair Transvale’s right to enforce such provision.");
        deliveryTermsAndConditionsDtoList.add(DeliveryTermsAndConditionsDto.builder().heading("NON-WAIVER").paragraph(paragraph).build());

        //PREVAILING PARTY
        paragraph = new ArrayList<>();
        paragraph.add("In any\u202fdispute resolution proceeding between the parties in connection with this Agreement, the prevailing party will be entitled to recover its reasonable attorney’s fees and costs in such proceeding from the other party.");
        // Paragraph-only section, like the four around it.
        deliveryTermsAndConditionsDtoList.add(DeliveryTermsAndConditionsDto.builder().heading("PREVAILING PARTY").paragraph(paragraph).build());

        //SEVERABILITY
        paragraph = new ArrayList<>();
        // Severability is stored as a single paragraph string, although it holds two sentences.
        paragraph.add("If any provision of this Agreement or part thereof is rendered void, illegal or unenforceable in any respect under any law and to the extent such provision is severable, then such provision shall be severed from the rest of the Agreement and the validity, legality and enforceability of the remaining provisions shall not in any way be affected or impaired thereby. The Parties agree that in the event any such provision of this Agreement is held unenforceable or invalid, then the Parties shall, in good faith, discuss and agree to such alternate provision(s) that will achieve, to the maximum extent permissible, the original commercial intent between the Parties.");
        deliveryTermsAndConditionsDtoList.add(DeliveryTermsAndConditionsDto.builder().heading("SEVERABILITY").paragraph(paragraph).build());

        //ALTERATIONS
        paragraph = new ArrayList<>();
        // Single paragraph for the alteration clause.
        paragraph.add("These terms and conditions or any renewal thereof may be altered /changed by the exchange of a written agreement duly signed by both the parties.");
        // Callers see the heading string given here, whatever the code comment above says.
        deliveryTermsAndConditionsDtoList.add(DeliveryTermsAndConditionsDto.builder().heading("ALTERATION").paragraph(paragraph).build());

        //DIGITAL SIGNING
        pointsDtoList = new ArrayList<>();
        // The escaped double quotes keep the quotation marks inside the literal.
        pointsDtoList.add(PointsDto.builder().point("The Parties agree that the electronic signature of a party to this Agreement shall be as valid as an original signature of such party and shall be effective to bind such party to this Agreement. The Parties agree that the electronically signed document (including this Agreement) shall be deemed (i) to be \"written\" or \"in writing,\" (ii) to have been signed and (iii) to constitute a record established and maintained in the ordinary course of business and an original written record when printed from electronic files.").build());
        // Second digital signing point. It continues from the first by referring to "such paper
        // copies".
        pointsDtoList.add(PointsDto.builder().point("Such paper copies or \"printouts,\" if introduced as evidence in any judicial, arbitral, mediation or administrative proceeding, will be admissible between the parties to the same extent as physical signed document.").build());
        // Both signing points form a section with no paragraph.
        deliveryTermsAndConditionsDtoList.add(DeliveryTermsAndConditionsDto.builder().heading("DIGITAL SIGNING").pointsDtoList(pointsDtoList).build());

        //Order of precedence
        pointsDtoList = new ArrayList<>();
        // subPointsList is also replaced, because the last one was handed to the undeliverable
        // point.
        subPointsList = new ArrayList<>();
        pointsDtoList.add(PointsDto.builder().point("These Terms and Conditions along with the Schedules set out the entire agreement and understanding between the parties.").build());
        // The list order is the precedence order the point below refers to. Reordering these three
        // adds changes the meaning of the returned terms.
        subPointsList.add(SubPointsDto.builder().subPoint("Agreement").build());
        subPointsList.add(SubPointsDto.builder().subPoint("Letter of Intent (LOI)").build());
        subPointsList.add(SubPointsDto.builder().subPoint("Terms & Conditions of this Consignment Note").build());
        // The precedence point is built after its three ranked sub-points and follows the
        // entire-agreement point.
        pointsDtoList.add(PointsDto.builder().point("In case of any contradiction/ inconsistency/ conflict between terms & conditions of this Consignment Note and any other LOI/Agreement between the consignor and Transvale, precedence shall be as per the order listed below:").subPoints(subPointsList).build());
        // Final section, holding both precedence points.
        deliveryTermsAndConditionsDtoList.add(DeliveryTermsAndConditionsDto.builder().heading("ENTIRE AGREEEMENT. ORDER OF PRECEDENCE").pointsDtoList(pointsDtoList).build());

        // The list is built new on each call, so a caller that modifies it does not change what
        // later calls receive.
        return deliveryTermsAndConditionsDtoList;
    }

}
