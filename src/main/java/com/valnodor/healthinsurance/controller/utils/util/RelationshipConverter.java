/*
 * Converts four-letter relationship codes to readable labels for insured family members.
 * getRelationAbbrevation maps one code to its label and passes unknown codes through unchanged.
 * getHomeVisitRelationship builds the code and label pairs offered for a home visit, choosing
 * entries by two flags. Every code that getHomeVisitRelationship emits has a case in
 * getRelationAbbrevation that gives back the same label.
 */
package com.valnodor.healthinsurance.controller.utils.util;

import android.content.Context;

import com.valnodor.healthinsurance.model.helper.app_model.CommonStringModel;

import java.util.ArrayList;

public class RelationshipConverter {

    /**
     * Matching is exact and case-sensitive, so a lower-case "self" reaches the default and comes
     * back unchanged. A null relation makes the string switch throw a NullPointerException.
     */
    public static String getRelationAbbrevation(String relation, Context context) {

        String relationshipData;
        switch(relation) {

            // Several codes share a label: SELF and MMBR both give Self, EMOT and MOTH give
            // Mother, and EFAT and FATH give Father.
            case "SELF":
            case "MMBR":
                relationshipData = "Self";
                break;

            case "SPSE":
                relationshipData = "Spouse";
                break;

            case "EMOT":
            case "MOTH":
                relationshipData = "Mother";
                break;

            case "EFAT":
            case "FATH":
                relationshipData = "Father";
                break;

            case "BOTH":
                relationshipData = "Brother";
                break;

            case "SIST":
                relationshipData = "Sister";
                break;

            // Casing differs between labels: PANT, PUNC and NBON return all upper case while the
            // others use title case, so callers comparing labels must match each one exactly.
            case "PANT":
                relationshipData = "PATERNAL AUNT";
                break;

            case "PUNC":
                relationshipData = "PATERNAL UNCLE";
                break;

            case "COUS":
                relationshipData = "Cousin";
                break;

            case "UDTR":
                relationshipData = "Daughter";
                break;

            // The label shown for MDTR is Daughter, the same as for UDTR.
            case "MDTR":
                relationshipData = "Daughter";
                break;

            case "DLAW":
                relationshipData = "Daughter In Law";
                break;

            case "FLAW":
                relationshipData = "Father In Law";
                break;

            case "GDAU":
                relationshipData = "Grand Daughter";
                break;

            case "GSON":
                relationshipData = "Grand Son";
                break;

            case "GFAT":
                relationshipData = "Grand Father";
                break;

            case "GMOT":
                relationshipData = "Grand Mother";
                break;

            case "MLAW":
                relationshipData = "Mother In Law";
                break;

            case "NBON":
                relationshipData = "NEW BORN BABY";
                break;

            case "NEPH":
                relationshipData = "Nephew";
                break;

            case "NIEC":
                relationshipData = "Niece";
                break;

            case "SLAW":
                relationshipData = "Son In Law";
                break;

            case "SONM":
                relationshipData = "Son";
                break;

            case "MUNC":
                relationshipData = "Uncle";
                break;

            case "MANT":
                relationshipData = "Auntie";
                break;

            // A code without a case is returned as the label itself.
            default:
                relationshipData = relation;
        }

        return relationshipData;
    }

    /**
     * Example: hasFamilyMale false with isMale true gives Self, Spouse, Father and Son, while
     * hasFamilyMale true with isMale false gives only Daughter. Each call returns a new list that
     * is never empty, because exactly one child entry is always added.
     */
    public static ArrayList<CommonStringModel> getHomeVisitRelationship(boolean hasFamilyMale, boolean isMale) {
        ArrayList<CommonStringModel> data = new ArrayList<>();

        // When hasFamilyMale is true, the self, spouse and parent entries are all left out.
        if (!hasFamilyMale) {

            CommonStringModel item = new CommonStringModel();
            item.setName("Self");
            item.setAbbrevation("MMBR");
            data.add(item);

            CommonStringModel item2 = new CommonStringModel();
            item2.setName("Spouse");
            item2.setAbbrevation("SPSE");
            data.add(item2);

            // The parent offered follows isMale: Father with EFAT when it is true, Mother with
            // EMOT when it is false. These are the E-prefixed codes, not FATH or MOTH.
            if (isMale) {

                CommonStringModel item3 = new CommonStringModel();
                item3.setName("Father");
                item3.setAbbrevation("EFAT");
                data.add(item3);
            }

            if (!isMale) {

                CommonStringModel item4 = new CommonStringModel();
                item4.setName("Mother");
                item4.setAbbrevation("EMOT");
                data.add(item4);
            }
        }


        // The child entry also follows isMale, SONM when it is true and UDTR when it is false,
        // whatever hasFamilyMale is.
        if (isMale) {

            CommonStringModel item5 = new CommonStringModel();
            item5.setName("Son");
            item5.setAbbrevation("SONM");
            data.add(item5);
        }

        if (!isMale) {

            CommonStringModel item6 = new CommonStringModel();
            item6.setName("Daughter");
            item6.setAbbrevation("UDTR");
            data.add(item6);

        }


        return data;
    }

}
