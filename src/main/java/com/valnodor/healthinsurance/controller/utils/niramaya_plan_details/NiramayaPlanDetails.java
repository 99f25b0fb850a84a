/*
 * Builds fixed, ordered lists of label-and-value rows, one static factory method for each of seven
 * health-check packages, recording which tests each package includes. Each method allocates a new
 * ArrayList, appends rows in display order and returns it, so every call yields fresh Key and
 * KeyValue objects that the caller owns and may change without affecting any other call. A row's
 * Key holds its label text and an int style from the Type constants: BOLD marks a section title
 * and NORMAL marks the rows listed under it. The KeyValue pairs that Key with a text matching one
 * of the Values constants. The Keys interface repeats the same label texts as constants, but the
 * factory writes its own literals, so any matching between the two depends on the strings staying
 * identical character for character, spaces and punctuation included.
 */
package com.valnodor.healthinsurance.controller.utils.niramaya_plan_details;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * Final outer class that acts as a namespace. It declares no fields or methods of its own. It only
 * nests the factory, the two constant interfaces, the Type annotation and the two row classes, so
 * callers reach each of them as a member of this class, for example through the KeyValue and
 * Factory nested names.
 */
public final class NiramayaPlanDetails {
    /**
     * Static nested holder for the seven list builders. No builder reads or writes any field, so
     * the builders share no state and can be called in any order and any number of times; each
     * result is assembled from string literals and int constants alone. Because nothing is cached,
     * two calls to the same builder return two distinct lists with distinct row objects that still
     * compare equal label by label.
     */
    public static class Factory {
        /**
         * Builds the adult female package as 14 sections and 125 rows: each BOLD title is followed
         * by its NORMAL member rows. Every value is "Yes" except the title of the closing Single
         * Test Parameters section, which carries "Few"; its nine members still read "Yes". Row for
         * row, this list matches the male list from the thyroid title through the last
         * infection-screening member, which is 115 rows. The two lists differ only in the members
         * of the final section.
         */
        public static List<NiramayaPlanDetails.KeyValue> createAndGetAdultFemaleData() {
            // The list starts empty and gains one row per add call. Append order is the only
            // ordering the result has, so moving a line here moves that row to a different index
            // in the returned list, and so into a different section if it crosses a BOLD row.
            List<NiramayaPlanDetails.KeyValue> content = new ArrayList<>();

            // A BOLD row opens a section, and the NORMAL rows added after it, up to the next BOLD
            // row, are its members. No field links a member to its title, so code that needs a
            // row's section has to scan back to the nearest BOLD entry. For example, from the row
            // at index 2, "Total Thyroxine (T4)", the scan stops at index 0, the thyroid title.
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Thyroid (T3 T4 TSH) - 3 Tests",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Total Tri-Iodothyronine (T3)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Total Thyroxine (T4)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Thyroid Stimulating Hormone (TSH)",Type.NORMAL),"Yes"));

            // The lipid section holds one title and nine members, counting the three ratio rows,
            // so it is ten rows in all. The same ten rows, in the same order, recur in the male,
            // youth, all-ages and both teen lists; the kids special list is the only builder
            // without them.
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Heart Risk Profile (Lipid) - 9 Tests",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Total Cholesterol",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("HDL (Good Cholesterol)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Non HDL Cholesterol",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("LDL (Bad Cholesterol)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("VLDL Cholesterol",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Triglycerides",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("LDL / HDL Cholesterol Ratio",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("HDL / LDL Cholesterol Ratio",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("TC ( Total Cholesterol ) / HDL Cholesterol Ratio",Type.NORMAL),"Yes"));

            // The liver section is a title followed by twelve members. The fourth member's label
            // is "Alkaline Phosphatase ( ALP)", with a space after the opening bracket. That is a
            // different string from the plain "Alkaline Phosphatase" used later in the arthritis
            // rows, so a lookup by name treats the two as separate tests and finds only one of
            // them.
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Liver Function Test (LFT) - 12 Tests",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Bilirubin-Total",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Bilirubin-Direct",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Bilirubin-Indirect",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Alkaline Phosphatase ( ALP)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("SGOT (AST)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("SGPT (ALT)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("SGOT/SGPT Ratio",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Protein-Total",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Albumin",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Globulin",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Serum Albumin / Globulin Ratio",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Gamma GT/GGT (Gamma Glutamyl Transferase)",Type.NORMAL),"Yes"));

            // The kidney section has six members, running from uric acid through the BUN to
            // creatinine ratio. It is seven rows counting the title. The adult, youth, all-ages
            // and teen lists all carry the same seven rows.
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Kidney Function Test (Basic) - 6 Tests",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Uric Acid",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Serum Urea",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Serum Creatinine",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Urea / Creatinine Ratio",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Blood Urea Nitrogen (BUN)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("BUN / Creatinine Ratio",Type.NORMAL),"Yes"));

            // The urine section title is followed by twenty NORMAL rows, so it is 21 rows in
            // total. The chemistry rows come first, then the microscopy rows.
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Complete Urine Routine Analysis (CUE) - 20 Tests",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Color",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Specific Gravity",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Appearance",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Reaction (pH)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Proteins",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Glucose",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Nitrites",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Blood",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Ketones",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Bilirubin",Type.NORMAL),"Yes"));

            // "Urine Microscopy Examination" is added as NORMAL, not BOLD, so by position it and
            // the nine rows after it stay inside the urine section. Switching it to BOLD would
            // split the twenty members into two sections of ten and raise this list's BOLD count
            // from 14 to 15.
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Urine Microscopy Examination",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Leukocutes",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("PUS (WBC) Cells",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("RBC",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Epithelial Cells",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Crystals",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Casts",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Bacteria",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Budding Yeast Cells",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Other Findings",Type.NORMAL),"Yes"));

            // The blood count section is one title plus 25 member rows, 26 in total. It is the
            // largest section in every list that has it, and all seven builders include it. Rows
            // carry no index or identifier of their own, so a row is known only by its label and
            // its position in the list.
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Complete Blood Count (CBC) - 25 Tests",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Hemoglobin (Hb)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Total WBC Count (TLC)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("R.B.C. Count",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("MCV",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("MCH",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("MCHC",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Packed Cell Volume (PCV)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Platelet count",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("RDW-SD",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("RDW-CV",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("PDW",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("MPV",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("MPV",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("PCT",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Neutrophils",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Lymphocytes",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Monocytes",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Eosinophils",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Basophils",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Absolute Neutrophils Count",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Absolute Lymphocytes Count",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Absolute Monocytes Count",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Absolute Eosinophils Count",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Absolute Basophils Count",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Mixed Cells",Type.NORMAL),"Yes"));

            // The iron section has five members. It follows the blood count section directly in
            // all seven builders, so in those lists the two sections always sit next to each
            // other.
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Iron Studies (for Anemia Screening) - 5 Tests",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Serum Iron",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Total Iron Binding Capacity (TIBC)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Transferrin Saturation",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Serum Transferrin",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Unsaturated Iron Binding Capacity (UIBC)",Type.NORMAL),"Yes"));

            // The blood electrolyte section has four members. Its first three labels reappear word
            // for word under the urinary title that follows. A search of this list by label alone
            // therefore returns two sodium rows, two potassium rows and two chloride rows, and
            // only the preceding BOLD title tells each pair apart.
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Electrolyte Plus Profile (Na, K, CL & iCa++) - 4 Tests",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Sodium (Na)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Potassium (K)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Chloride-Serum (CL)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Ionized Calcium (Ca++) true calcium values in the body",Type.NORMAL),"Yes"));

            // The title text ends with a space after "Tests". The constant
            // str_URINARY_ELECTROLYTE_PROFILE_3_TESTS holds the same trailing space, so equals
            // matches only while both keep it; trimming either side alone breaks the match.
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Urinary Electrolyte Profile (Na, K & CL ) - 3 Tests ",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Sodium (Na)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Potassium (K)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Chloride-Serum (CL)",Type.NORMAL),"Yes"));

            // The diabetes monitoring section in the two adult lists has six members. It ends with
            // the blood glucose row that the youth, all-ages, kids and teen lists place under
            // their own "Diabetes Screening" title. The double space before the opening bracket is
            // part of this label and of str_COMPLETE_DIABETES_MONITORING_7_TESTS alike.
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Complete Diabetes Monitoring  (with HBA1c) - 7 Tests",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Urinary Creatinine Screen",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Microalbumin - Urine  Screen",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Microalbumin/Creatinine Ratio",Type.NORMAL),"Yes"));
            // The label here is "Glycosylated Hemoglobin (GHb/HbA1c)", which equals
            // str_GLYCOSYLATED_HEMOGLOBIN. The screening lists use the longer "HbA1c % ..." text
            // held in str_HBA1C, and the two strings do not compare equal, so one constant finds
            // this row only in the adult lists and the other only in the screening lists.
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Glycosylated Hemoglobin (GHb/HbA1c)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("3 Months Estimated Average Glucose levels",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Blood Glucose fasting / Random",Type.NORMAL),"Yes"));

            // The arthritis section has four members. Its Calcium, Phosphorus and plain "Alkaline
            // Phosphatase" labels are the same texts used by the Healthy Bone Profile rows in the
            // other lists. The fourth label keeps a trailing space, which str_RHEUMATOID_FACTOR
            // mirrors.
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Arthritis Screen (Bone Profile with RA-Factor) - 4 Tests",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Calcium",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Phosphorus",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Alkaline Phosphatase",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Rheumatoid Factor (RA test) ",Type.NORMAL),"Yes"));

            // The vitamin section is a title and two members. These three rows appear in the
            // adult, youth, kids special and both teen lists; the all-ages list is the one builder
            // that omits them.
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Vital Vitamins Profile (Vitamin -D & B12) - 2 Test",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Vitamin - B12",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Vitamin D (25 - Hydroxy)",Type.NORMAL),"Yes"));

            // The infection section is a title and three members. It appears only in the two adult
            // lists, so the str_HBSAG, str_ESR and str_RPR_VDRL_TEST constants match nothing in
            // the other five builders' output.
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Infection Screening (Hepatitis & ESR) - 3 Tests",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Hepatitis B Surface antigen (HBsAg)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Erythrocyte Sedimentation Rate (ESR)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Rapid Plasma Regain (RPR / VDRL Test)",Type.NORMAL),"Yes"));

            // The closing title carries "Few" instead of "Yes", while each of its nine members
            // carries "Yes". The value of a title row therefore does not summarise its members'
            // values, and any check on BOLD values has to expect "Few" here and "Yes" on the other
            // 13 titles.
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Single Test Parameters",Type.BOLD),"Few"));
            // In the female list's final section, CA125, LH, FSH and Prolactin appear here but not
            // in the male list, which has PSA, testosterone, HCV antibody and CRP in their place.
            // The other five labels, from insulin through the smear examination, are shared by
            // both lists.
            content.add(new NiramayaPlanDetails.KeyValue(new Key("CA125 - Ovarian Cancer marker (for women)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Luteinizing Hormone (LH)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Follicle Stimulating Hormone (FSH)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Prolactin",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Insulin-Fasting",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Folate (also known as folic acid or vitamin B9)",Type.NORMAL),"Yes"));
            // The FT3 and FT4 labels end with an asterisk that is part of the text. str_FT3 and
            // str_FT4 include it too, so comparisons must keep the asterisk.
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Tri-Iodothyronine Free (FT3)*",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Thyroxine - Free (FT4)*",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Peripheral Blood Smear Examination (P/S)",Type.NORMAL),"Yes"));

            // Returns the list itself, with no unmodifiable wrapper. Because the list was
            // allocated in this call and no field stores it, the caller holds the only reference.
            return content;
        }

        /**
         * Builds the adult male package: the same 13 sections and 115 rows the female list opens
         * with, then a Single Test Parameters section of nine members. The result is 125 rows
         * under 14 BOLD titles. Its difference from the female list lies only in those nine
         * members.
         */
        public static List<NiramayaPlanDetails.KeyValue> createAndGetAdultMaleData() {
            List<NiramayaPlanDetails.KeyValue> content = new ArrayList<>();

            // The rows here are separate literal copies of the female list's rows, not shared
            // objects or a shared helper. A change to a common section, such as renaming a lipid
            // label, has to be repeated in every builder that lists that section to keep the lists
            // matching.
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Thyroid (T3 T4 TSH) - 3 Tests",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Total Tri-Iodothyronine (T3)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Total Thyroxine (T4)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Thyroid Stimulating Hormone (TSH)",Type.NORMAL),"Yes"));

            content.add(new NiramayaPlanDetails.KeyValue(new Key("Heart Risk Profile (Lipid) - 9 Tests",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Total Cholesterol",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("HDL (Good Cholesterol)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Non HDL Cholesterol",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("LDL (Bad Cholesterol)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("VLDL Cholesterol",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Triglycerides",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("LDL / HDL Cholesterol Ratio",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("HDL / LDL Cholesterol Ratio",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("TC ( Total Cholesterol ) / HDL Cholesterol Ratio",Type.NORMAL),"Yes"));

            content.add(new NiramayaPlanDetails.KeyValue(new Key("Liver Function Test (LFT) - 12 Tests",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Bilirubin-Total",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Bilirubin-Direct",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Bilirubin-Indirect",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Alkaline Phosphatase ( ALP)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("SGOT (AST)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("SGPT (ALT)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("SGOT/SGPT Ratio",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Protein-Total",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Albumin",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Globulin",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Serum Albumin / Globulin Ratio",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Gamma GT/GGT (Gamma Glutamyl Transferase)",Type.NORMAL),"Yes"));

            content.add(new NiramayaPlanDetails.KeyValue(new Key("Kidney Function Test (Basic) - 6 Tests",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Uric Acid",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Serum Urea",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Serum Creatinine",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Urea / Creatinine Ratio",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Blood Urea Nitrogen (BUN)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("BUN / Creatinine Ratio",Type.NORMAL),"Yes"));

            content.add(new NiramayaPlanDetails.KeyValue(new Key("Complete Urine Routine Analysis (CUE) - 20 Tests",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Color",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Specific Gravity",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Appearance",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Reaction (pH)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Proteins",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Glucose",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Nitrites",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Blood",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Ketones",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Bilirubin",Type.NORMAL),"Yes"));

            content.add(new NiramayaPlanDetails.KeyValue(new Key("Urine Microscopy Examination",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Leukocutes",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("PUS (WBC) Cells",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("RBC",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Epithelial Cells",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Crystals",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Casts",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Bacteria",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Budding Yeast Cells",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Other Findings",Type.NORMAL),"Yes"));

            content.add(new NiramayaPlanDetails.KeyValue(new Key("Complete Blood Count (CBC) - 25 Tests",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Hemoglobin (Hb)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Total WBC Count (TLC)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("R.B.C. Count",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("MCV",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("MCH",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("MCHC",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Packed Cell Volume (PCV)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Platelet count",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("RDW-SD",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("RDW-CV",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("PDW",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("MPV",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("MPV",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("PCT",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Neutrophils",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Lymphocytes",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Monocytes",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Eosinophils",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Basophils",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Absolute Neutrophils Count",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Absolute Lymphocytes Count",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Absolute Monocytes Count",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Absolute Eosinophils Count",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Absolute Basophils Count",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Mixed Cells",Type.NORMAL),"Yes"));

            content.add(new NiramayaPlanDetails.KeyValue(new Key("Iron Studies (for Anemia Screening) - 5 Tests",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Serum Iron",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Total Iron Binding Capacity (TIBC)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Transferrin Saturation",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Serum Transferrin",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Unsaturated Iron Binding Capacity (UIBC)",Type.NORMAL),"Yes"));

            content.add(new NiramayaPlanDetails.KeyValue(new Key("Electrolyte Plus Profile (Na, K, CL & iCa++) - 4 Tests",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Sodium (Na)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Potassium (K)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Chloride-Serum (CL)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Ionized Calcium (Ca++) true calcium values in the body",Type.NORMAL),"Yes"));

            content.add(new NiramayaPlanDetails.KeyValue(new Key("Urinary Electrolyte Profile (Na, K & CL ) - 3 Tests ",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Sodium (Na)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Potassium (K)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Chloride-Serum (CL)",Type.NORMAL),"Yes"));

            content.add(new NiramayaPlanDetails.KeyValue(new Key("Complete Diabetes Monitoring  (with HBA1c) - 7 Tests",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Urinary Creatinine Screen",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Microalbumin - Urine  Screen",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Microalbumin/Creatinine Ratio",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Glycosylated Hemoglobin (GHb/HbA1c)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("3 Months Estimated Average Glucose levels",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Blood Glucose fasting / Random",Type.NORMAL),"Yes"));

            content.add(new NiramayaPlanDetails.KeyValue(new Key("Arthritis Screen (Bone Profile with RA-Factor) - 4 Tests",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Calcium",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Phosphorus",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Alkaline Phosphatase",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Rheumatoid Factor (RA test) ",Type.NORMAL),"Yes"));

            content.add(new NiramayaPlanDetails.KeyValue(new Key("Vital Vitamins Profile (Vitamin -D & B12) - 2 Test",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Vitamin - B12",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Vitamin D (25 - Hydroxy)",Type.NORMAL),"Yes"));

            content.add(new NiramayaPlanDetails.KeyValue(new Key("Infection Screening (Hepatitis & ESR) - 3 Tests",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Hepatitis B Surface antigen (HBsAg)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Erythrocyte Sedimentation Rate (ESR)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Rapid Plasma Regain (RPR / VDRL Test)",Type.NORMAL),"Yes"));

            // As in the female list, the final title alone carries "Few", and each of the nine
            // members below it carries "Yes".
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Single Test Parameters",Type.BOLD),"Few"));
            // The PSA label includes the words "for Men" and must stay equal to str_PSA_FOR_MEN
            // for a lookup by that constant to find this row.
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Prostate Specific Antigen - PSA (Total) for Men",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Testosterone - Total",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Insulin-Fasting",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Folate (also known as folic acid or vitamin B9)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Tri-Iodothyronine Free (FT3)*",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Thyroxine - Free (FT4)*",Type.NORMAL),"Yes"));
            // Among all seven builders, the HCV antibody and CRP rows appear only in this male
            // list. Their texts equal str_HCV_ANTIBODY and str_CRP.
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Hepatitis C Virus (HCV Antibody)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("C-Reactive Protein (CRP)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Peripheral Blood Smear Examination (P/S)",Type.NORMAL),"Yes"));

            return content;
        }

        /**
         * Builds the youth package as ten sections and 98 rows. It opens with a three-member
         * Diabetes Screening section, then repeats the thyroid, lipid, liver, kidney, urine, blood
         * count and iron sections of the adult lists. It closes with the vitamin section and a
         * three-member Healthy Bone Profile. There are no electrolyte, monitoring, arthritis,
         * infection or single-test sections, and every value, titles included, is "Yes".
         */
        public static List<NiramayaPlanDetails.KeyValue> createAndGetAdultYouthData() {
            List<NiramayaPlanDetails.KeyValue> content = new ArrayList<>();

            // The Diabetes Screening title opens the youth, all-ages, kids special and both teen
            // lists. It is "Yes" everywhere except the all-ages list, where it is "Few" and has a
            // single member.
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Diabetes Screening (with Blood Glucose & HbA1c)",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Blood Glucose fasting / Random",Type.NORMAL),"Yes"));
            // This HbA1c label equals str_HBA1C, not str_GLYCOSYLATED_HEMOGLOBIN, so the adult and
            // screening lists each match a different constant for what is otherwise the same kind
            // of row.
            content.add(new NiramayaPlanDetails.KeyValue(new Key("HbA1c % Glycosylated Hemoglobin (GHb/HbA1c)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("3 Months Estimated Average Glucose levels",Type.NORMAL),"Yes"));

            content.add(new NiramayaPlanDetails.KeyValue(new Key("Thyroid (T3 T4 TSH) - 3 Tests",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Total Tri-Iodothyronine (T3)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Total Thyroxine (T4)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Thyroid Stimulating Hormone (TSH)",Type.NORMAL),"Yes"));

            content.add(new NiramayaPlanDetails.KeyValue(new Key("Heart Risk Profile (Lipid) - 9 Tests",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Total Cholesterol",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("HDL (Good Cholesterol)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Non HDL Cholesterol",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("LDL (Bad Cholesterol)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("VLDL Cholesterol",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Triglycerides",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("LDL / HDL Cholesterol Ratio",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("HDL / LDL Cholesterol Ratio",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("TC ( Total Cholesterol ) / HDL Cholesterol Ratio",Type.NORMAL),"Yes"));

            content.add(new NiramayaPlanDetails.KeyValue(new Key("Liver Function Test (LFT) - 12 Tests",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Bilirubin-Total",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Bilirubin-Direct",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Bilirubin-Indirect",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Alkaline Phosphatase ( ALP)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("SGOT (AST)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("SGPT (ALT)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("SGOT/SGPT Ratio",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Protein-Total",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Albumin",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Globulin",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Serum Albumin / Globulin Ratio",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Gamma GT/GGT (Gamma Glutamyl Transferase)",Type.NORMAL),"Yes"));


            content.add(new NiramayaPlanDetails.KeyValue(new Key("Kidney Function Test (Basic) - 6 Tests",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Uric Acid",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Serum Urea",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Serum Creatinine",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Urea / Creatinine Ratio",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Blood Urea Nitrogen (BUN)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("BUN / Creatinine Ratio",Type.NORMAL),"Yes"));

            content.add(new NiramayaPlanDetails.KeyValue(new Key("Complete Urine Routine Analysis (CUE) - 20 Tests",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Color",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Specific Gravity",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Appearance",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Reaction (pH)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Proteins",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Glucose",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Nitrites",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Blood",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Ketones",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Bilirubin",Type.NORMAL),"Yes"));

            content.add(new NiramayaPlanDetails.KeyValue(new Key("Urine Microscopy Examination",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Leukocutes",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("PUS (WBC) Cells",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("RBC",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Epithelial Cells",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Crystals",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Casts",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Bacteria",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Budding Yeast Cells",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Other Findings",Type.NORMAL),"Yes"));

            content.add(new NiramayaPlanDetails.KeyValue(new Key("Complete Blood Count (CBC) - 25 Tests",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Hemoglobin (Hb)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Total WBC Count (TLC)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("R.B.C. Count",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("MCV",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("MCH",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("MCHC",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Packed Cell Volume (PCV)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Platelet count",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("RDW-SD",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("RDW-CV",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("PDW",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("MPV",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("MPV",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("PCT",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Neutrophils",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Lymphocytes",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Monocytes",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Eosinophils",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Basophils",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Absolute Neutrophils Count",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Absolute Lymphocytes Count",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Absolute Monocytes Count",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Absolute Eosinophils Count",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Absolute Basophils Count",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Mixed Cells",Type.NORMAL),"Yes"));

            content.add(new NiramayaPlanDetails.KeyValue(new Key("Iron Studies (for Anemia Screening) - 5 Tests",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Serum Iron",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Total Iron Binding Capacity (TIBC)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Transferrin Saturation",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Serum Transferrin",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Unsaturated Iron Binding Capacity (UIBC)",Type.NORMAL),"Yes"));

            content.add(new NiramayaPlanDetails.KeyValue(new Key("Vital Vitamins Profile (Vitamin -D & B12) - 2 Test",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Vitamin - B12",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Vitamin D (25 - Hydroxy)",Type.NORMAL),"Yes"));

            // The Healthy Bone Profile has three members: Calcium, Phosphorus and plain Alkaline
            // Phosphatase. That is the arthritis section without its rheumatoid row. The title
            // contains two spaces before the dash, and str_HEALTHY_BONE_PROFILE_3_TESTS holds the
            // same two spaces.
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Healthy Bone Profile  - 3 Tests",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Calcium",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Phosphorus",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Alkaline Phosphatase",Type.NORMAL),"Yes"));

            return content;
        }

        /**
         * Builds the all-ages package as nine sections and 93 rows. Against the youth list it cuts
         * the diabetes section to one member with a "Few" title and leaves out the vitamin
         * section: 98 minus 2 minus 3 gives 93. The thyroid through iron sections match the youth
         * list row for row, and the bone profile closes the list.
         */
        public static List<NiramayaPlanDetails.KeyValue> createAndGetAllAgesData() {
            List<NiramayaPlanDetails.KeyValue> content = new ArrayList<>();

            // This title is the only row in this list whose value is "Few". Its single member, the
            // glucose row, stays "Yes". Counting values equal to Values.FEW across this list
            // therefore gives 1, and the row at index 0 is that one.
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Diabetes Screening (with Blood Glucose & HbA1c)",Type.BOLD),"Few"));
            // With just this member, the diabetes section spans indexes 0 and 1, so the thyroid
            // title starts at index 2 here instead of index 4 as in the youth list.
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Blood Glucose fasting / Random",Type.NORMAL),"Yes"));

            content.add(new NiramayaPlanDetails.KeyValue(new Key("Thyroid (T3 T4 TSH) - 3 Tests",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Total Tri-Iodothyronine (T3)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Total Thyroxine (T4)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Thyroid Stimulating Hormone (TSH)",Type.NORMAL),"Yes"));

            content.add(new NiramayaPlanDetails.KeyValue(new Key("Heart Risk Profile (Lipid) - 9 Tests",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Total Cholesterol",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("HDL (Good Cholesterol)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Non HDL Cholesterol",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("LDL (Bad Cholesterol)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("VLDL Cholesterol",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Triglycerides",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("LDL / HDL Cholesterol Ratio",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("HDL / LDL Cholesterol Ratio",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("TC ( Total Cholesterol ) / HDL Cholesterol Ratio",Type.NORMAL),"Yes"));

            content.add(new NiramayaPlanDetails.KeyValue(new Key("Liver Function Test (LFT) - 12 Tests",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Bilirubin-Total",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Bilirubin-Direct",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Bilirubin-Indirect",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Alkaline Phosphatase ( ALP)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("SGOT (AST)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("SGPT (ALT)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("SGOT/SGPT Ratio",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Protein-Total",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Albumin",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Globulin",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Serum Albumin / Globulin Ratio",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Gamma GT/GGT (Gamma Glutamyl Transferase)",Type.NORMAL),"Yes"));

            content.add(new NiramayaPlanDetails.KeyValue(new Key("Kidney Function Test (Basic) - 6 Tests",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Uric Acid",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Serum Urea",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Serum Creatinine",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Urea / Creatinine Ratio",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Blood Urea Nitrogen (BUN)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("BUN / Creatinine Ratio",Type.NORMAL),"Yes"));

            content.add(new NiramayaPlanDetails.KeyValue(new Key("Complete Urine Routine Analysis (CUE) - 20 Tests",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Color",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Specific Gravity",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Appearance",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Reaction (pH)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Proteins",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Glucose",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Nitrites",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Blood",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Ketones",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Bilirubin",Type.NORMAL),"Yes"));

            content.add(new NiramayaPlanDetails.KeyValue(new Key("Urine Microscopy Examination",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Leukocutes",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("PUS (WBC) Cells",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("RBC",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Epithelial Cells",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Crystals",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Casts",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Bacteria",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Budding Yeast Cells",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Other Findings",Type.NORMAL),"Yes"));

            content.add(new NiramayaPlanDetails.KeyValue(new Key("Complete Blood Count (CBC) - 25 Tests",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Hemoglobin (Hb)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Total WBC Count (TLC)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("R.B.C. Count",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("MCV",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("MCH",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("MCHC",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Packed Cell Volume (PCV)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Platelet count",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("RDW-SD",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("RDW-CV",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("PDW",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("MPV",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("MPV",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("PCT",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Neutrophils",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Lymphocytes",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Monocytes",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Eosinophils",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Basophils",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Absolute Neutrophils Count",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Absolute Lymphocytes Count",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Absolute Monocytes Count",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Absolute Eosinophils Count",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Absolute Basophils Count",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Mixed Cells",Type.NORMAL),"Yes"));

            content.add(new NiramayaPlanDetails.KeyValue(new Key("Iron Studies (for Anemia Screening) - 5 Tests",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Serum Iron",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Total Iron Binding Capacity (TIBC)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Transferrin Saturation",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Serum Transferrin",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Unsaturated Iron Binding Capacity (UIBC)",Type.NORMAL),"Yes"));

            content.add(new NiramayaPlanDetails.KeyValue(new Key("Healthy Bone Profile  - 3 Tests",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Calcium",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Phosphorus",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Alkaline Phosphatase",Type.NORMAL),"Yes"));

            return content;
        }

        /**
         * Builds the kids special package as seven sections and 66 rows. It keeps the youth list's
         * diabetes, urine, blood count, iron, vitamin and bone sections but has no thyroid, lipid,
         * liver or kidney section. It closes with a Single Test Parameters title marked "Few" that
         * holds one member, folate. The count is 4 + 21 + 26 + 6 + 3 + 4 + 2 = 66.
         */
        public static List<NiramayaPlanDetails.KeyValue> createAndGetKidsSpecialData() {
            List<NiramayaPlanDetails.KeyValue> content = new ArrayList<>();

            content.add(new NiramayaPlanDetails.KeyValue(new Key("Diabetes Screening (with Blood Glucose & HbA1c)",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Blood Glucose fasting / Random",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("HbA1c % Glycosylated Hemoglobin (GHb/HbA1c)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("3 Months Estimated Average Glucose levels",Type.NORMAL),"Yes"));

            // The urine section follows the diabetes section directly here, since the chemistry
            // sections are absent. Its 21 rows are the same texts, styles and values as in every
            // other list.
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Complete Urine Routine Analysis (CUE) - 20 Tests",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Color",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Specific Gravity",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Appearance",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Reaction (pH)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Proteins",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Glucose",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Nitrites",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Blood",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Ketones",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Bilirubin",Type.NORMAL),"Yes"));

            content.add(new NiramayaPlanDetails.KeyValue(new Key("Urine Microscopy Examination",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Leukocutes",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("PUS (WBC) Cells",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("RBC",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Epithelial Cells",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Crystals",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Casts",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Bacteria",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Budding Yeast Cells",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Other Findings",Type.NORMAL),"Yes"));

            content.add(new NiramayaPlanDetails.KeyValue(new Key("Complete Blood Count (CBC) - 25 Tests",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Hemoglobin (Hb)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Total WBC Count (TLC)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("R.B.C. Count",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("MCV",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("MCH",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("MCHC",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Packed Cell Volume (PCV)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Platelet count",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("RDW-SD",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("RDW-CV",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("PDW",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("MPV",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("MPV",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("PCT",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Neutrophils",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Lymphocytes",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Monocytes",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Eosinophils",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Basophils",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Absolute Neutrophils Count",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Absolute Lymphocytes Count",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Absolute Monocytes Count",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Absolute Eosinophils Count",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Absolute Basophils Count",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Mixed Cells",Type.NORMAL),"Yes"));

            content.add(new NiramayaPlanDetails.KeyValue(new Key("Iron Studies (for Anemia Screening) - 5 Tests",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Serum Iron",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Total Iron Binding Capacity (TIBC)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Transferrin Saturation",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Serum Transferrin",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Unsaturated Iron Binding Capacity (UIBC)",Type.NORMAL),"Yes"));

            content.add(new NiramayaPlanDetails.KeyValue(new Key("Vital Vitamins Profile (Vitamin -D & B12) - 2 Test",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Vitamin - B12",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Vitamin D (25 - Hydroxy)",Type.NORMAL),"Yes"));

            content.add(new NiramayaPlanDetails.KeyValue(new Key("Healthy Bone Profile  - 3 Tests",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Calcium",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Phosphorus",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Alkaline Phosphatase",Type.NORMAL),"Yes"));

            // The list ends with a one-member section of two rows: a title with value "Few" and
            // the folate row with "Yes". The title is at index 64 and folate at index 65, the last
            // row.
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Single Test Parameters",Type.BOLD),"Few"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Folate (also known as folic acid or vitamin B9)",Type.NORMAL),"Yes"));

            // Returns the 66-row list. No field stores it, so the caller owns it outright, the
            // same as with the other builders.
            return content;
        }

        /**
         * Builds the teen boys package as 11 sections and 106 rows. It follows the youth layout
         * but drops the thyroid section, adds the four-member blood electrolyte section after
         * iron, and ends with a six-member Single Test Parameters section marked "Few". The count
         * is 98 minus 4 plus 5 plus 7, which gives 106.
         */
        public static List<NiramayaPlanDetails.KeyValue> createAndGetTeenBoysData() {
            List<NiramayaPlanDetails.KeyValue> content = new ArrayList<>();

            // The diabetes section opens the list with four rows, so the lipid title sits at index
            // 4.
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Diabetes Screening (with Blood Glucose & HbA1c)",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Blood Glucose fasting / Random",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("HbA1c % Glycosylated Hemoglobin (GHb/HbA1c)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("3 Months Estimated Average Glucose levels",Type.NORMAL),"Yes"));

            content.add(new NiramayaPlanDetails.KeyValue(new Key("Heart Risk Profile (Lipid) - 9 Tests",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Total Cholesterol",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("HDL (Good Cholesterol)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Non HDL Cholesterol",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("LDL (Bad Cholesterol)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("VLDL Cholesterol",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Triglycerides",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("LDL / HDL Cholesterol Ratio",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("HDL / LDL Cholesterol Ratio",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("TC ( Total Cholesterol ) / HDL Cholesterol Ratio",Type.NORMAL),"Yes"));

            content.add(new NiramayaPlanDetails.KeyValue(new Key("Liver Function Test (LFT) - 12 Tests",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Bilirubin-Total",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Bilirubin-Direct",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Bilirubin-Indirect",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Alkaline Phosphatase ( ALP)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("SGOT (AST)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("SGPT (ALT)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("SGOT/SGPT Ratio",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Protein-Total",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Albumin",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Globulin",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Serum Albumin / Globulin Ratio",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Gamma GT/GGT (Gamma Glutamyl Transferase)",Type.NORMAL),"Yes"));

            content.add(new NiramayaPlanDetails.KeyValue(new Key("Kidney Function Test (Basic) - 6 Tests",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Uric Acid",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Serum Urea",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Serum Creatinine",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Urea / Creatinine Ratio",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Blood Urea Nitrogen (BUN)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("BUN / Creatinine Ratio",Type.NORMAL),"Yes"));

            content.add(new NiramayaPlanDetails.KeyValue(new Key("Complete Urine Routine Analysis (CUE) - 20 Tests",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Color",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Specific Gravity",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Appearance",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Reaction (pH)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Proteins",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Glucose",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Nitrites",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Blood",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Ketones",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Bilirubin",Type.NORMAL),"Yes"));

            content.add(new NiramayaPlanDetails.KeyValue(new Key("Urine Microscopy Examination",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Leukocutes",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("PUS (WBC) Cells",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("RBC",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Epithelial Cells",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Crystals",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Casts",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Bacteria",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Budding Yeast Cells",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Other Findings",Type.NORMAL),"Yes"));

            content.add(new NiramayaPlanDetails.KeyValue(new Key("Complete Blood Count (CBC) - 25 Tests",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Hemoglobin (Hb)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Total WBC Count (TLC)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("R.B.C. Count",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("MCV",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("MCH",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("MCHC",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Packed Cell Volume (PCV)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Platelet count",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("RDW-SD",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("RDW-CV",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("PDW",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("MPV",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("MPV",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("PCT",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Neutrophils",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Lymphocytes",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Monocytes",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Eosinophils",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Basophils",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Absolute Neutrophils Count",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Absolute Lymphocytes Count",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Absolute Monocytes Count",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Absolute Eosinophils Count",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Absolute Basophils Count",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Mixed Cells",Type.NORMAL),"Yes"));

            content.add(new NiramayaPlanDetails.KeyValue(new Key("Iron Studies (for Anemia Screening) - 5 Tests",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Serum Iron",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Total Iron Binding Capacity (TIBC)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Transferrin Saturation",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Serum Transferrin",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Unsaturated Iron Binding Capacity (UIBC)",Type.NORMAL),"Yes"));

            // Only the blood electrolyte section is listed; the urinary electrolyte section of the
            // adult lists is absent. In the teen lists, each of the sodium, potassium and chloride
            // labels therefore occurs exactly once, and a name lookup finds a single row.
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Electrolyte Plus Profile (Na, K, CL & iCa++) - 4 Tests",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Sodium (Na)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Potassium (K)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Chloride-Serum (CL)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Ionized Calcium (Ca++) true calcium values in the body",Type.NORMAL),"Yes"));


            content.add(new NiramayaPlanDetails.KeyValue(new Key("Vital Vitamins Profile (Vitamin -D & B12) - 2 Test",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Vitamin - B12",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Vitamin D (25 - Hydroxy)",Type.NORMAL),"Yes"));

            content.add(new NiramayaPlanDetails.KeyValue(new Key("Healthy Bone Profile  - 3 Tests",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Calcium",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Phosphorus",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Alkaline Phosphatase",Type.NORMAL),"Yes"));

            // The final section starts at index 99: the "Few" title, then six "Yes" members at
            // indexes 100 to 105. In this list the members are LH, FSH, testosterone, insulin,
            // folate and TSH.
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Single Test Parameters",Type.BOLD),"Few"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Luteinizing Hormone (LH)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Follicle Stimulating Hormone (FSH)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Testosterone - Total",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Insulin-Fasting",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Folate (also known as folic acid or vitamin B9)",Type.NORMAL),"Yes"));
            // The teen lists carry no thyroid section, so this is the only TSH row in them. Its
            // label equals the TSH member label in the youth, all-ages and adult lists, so only
            // the preceding BOLD title shows which kind of section a TSH row came from.
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Thyroid Stimulating Hormone (TSH)",Type.NORMAL),"Yes"));

            return content;
        }

        /**
         * Builds the teen girls package, which matches the teen boys list in order, styles and
         * values for all 106 rows except one. The final section lists Prolactin where the boys
         * list has Testosterone - Total.
         */
        public static List<NiramayaPlanDetails.KeyValue> createAndGetTeenGirlsData() {
            List<NiramayaPlanDetails.KeyValue> content = new ArrayList<>();

            content.add(new NiramayaPlanDetails.KeyValue(new Key("Diabetes Screening (with Blood Glucose & HbA1c)",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Blood Glucose fasting / Random",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("HbA1c % Glycosylated Hemoglobin (GHb/HbA1c)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("3 Months Estimated Average Glucose levels",Type.NORMAL),"Yes"));

            content.add(new NiramayaPlanDetails.KeyValue(new Key("Heart Risk Profile (Lipid) - 9 Tests",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Total Cholesterol",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("HDL (Good Cholesterol)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Non HDL Cholesterol",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("LDL (Bad Cholesterol)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("VLDL Cholesterol",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Triglycerides",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("LDL / HDL Cholesterol Ratio",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("HDL / LDL Cholesterol Ratio",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("TC ( Total Cholesterol ) / HDL Cholesterol Ratio",Type.NORMAL),"Yes"));

            content.add(new NiramayaPlanDetails.KeyValue(new Key("Liver Function Test (LFT) - 12 Tests",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Bilirubin-Total",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Bilirubin-Direct",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Bilirubin-Indirect",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Alkaline Phosphatase ( ALP)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("SGOT (AST)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("SGPT (ALT)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("SGOT/SGPT Ratio",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Protein-Total",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Albumin",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Globulin",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Serum Albumin / Globulin Ratio",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Gamma GT/GGT (Gamma Glutamyl Transferase)",Type.NORMAL),"Yes"));

            content.add(new NiramayaPlanDetails.KeyValue(new Key("Kidney Function Test (Basic) - 6 Tests",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Uric Acid",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Serum Urea",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Serum Creatinine",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Urea / Creatinine Ratio",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Blood Urea Nitrogen (BUN)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("BUN / Creatinine Ratio",Type.NORMAL),"Yes"));

            content.add(new NiramayaPlanDetails.KeyValue(new Key("Complete Urine Routine Analysis (CUE) - 20 Tests",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Color",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Specific Gravity",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Appearance",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Reaction (pH)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Proteins",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Glucose",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Nitrites",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Blood",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Ketones",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Bilirubin",Type.NORMAL),"Yes"));

            content.add(new NiramayaPlanDetails.KeyValue(new Key("Urine Microscopy Examination",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Leukocutes",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("PUS (WBC) Cells",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("RBC",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Epithelial Cells",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Crystals",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Casts",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Bacteria",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Budding Yeast Cells",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Other Findings",Type.NORMAL),"Yes"));

            content.add(new NiramayaPlanDetails.KeyValue(new Key("Complete Blood Count (CBC) - 25 Tests",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Hemoglobin (Hb)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Total WBC Count (TLC)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("R.B.C. Count",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("MCV",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("MCH",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("MCHC",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Packed Cell Volume (PCV)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Platelet count",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("RDW-SD",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("RDW-CV",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("PDW",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("MPV",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("MPV",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("PCT",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Neutrophils",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Lymphocytes",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Monocytes",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Eosinophils",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Basophils",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Absolute Neutrophils Count",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Absolute Lymphocytes Count",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Absolute Monocytes Count",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Absolute Eosinophils Count",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Absolute Basophils Count",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Mixed Cells",Type.NORMAL),"Yes"));

            content.add(new NiramayaPlanDetails.KeyValue(new Key("Iron Studies (for Anemia Screening) - 5 Tests",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Serum Iron",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Total Iron Binding Capacity (TIBC)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Transferrin Saturation",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Serum Transferrin",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Unsaturated Iron Binding Capacity (UIBC)",Type.NORMAL),"Yes"));

            content.add(new NiramayaPlanDetails.KeyValue(new Key("Electrolyte Plus Profile (Na, K, CL & iCa++) - 4 Tests",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Sodium (Na)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Potassium (K)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Chloride-Serum (CL)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Ionized Calcium (Ca++) true calcium values in the body",Type.NORMAL),"Yes"));


            content.add(new NiramayaPlanDetails.KeyValue(new Key("Vital Vitamins Profile (Vitamin -D & B12) - 2 Test",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Vitamin - B12",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Vitamin D (25 - Hydroxy)",Type.NORMAL),"Yes"));

            content.add(new NiramayaPlanDetails.KeyValue(new Key("Healthy Bone Profile  - 3 Tests",Type.BOLD),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Calcium",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Phosphorus",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Alkaline Phosphatase",Type.NORMAL),"Yes"));

            content.add(new NiramayaPlanDetails.KeyValue(new Key("Single Test Parameters",Type.BOLD),"Few"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Luteinizing Hormone (LH)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Follicle Stimulating Hormone (FSH)",Type.NORMAL),"Yes"));
            // Prolactin takes the third member slot, which testosterone holds in the boys list, so
            // the two lists stay aligned index for index. Comparing them row by row, only index
            // 102 differs.
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Prolactin",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Insulin-Fasting",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Folate (also known as folic acid or vitamin B9)",Type.NORMAL),"Yes"));
            content.add(new NiramayaPlanDetails.KeyValue(new Key("Thyroid Stimulating Hormone (TSH)",Type.NORMAL),"Yes"));

            return content;
        }
    }

    /**
     * Value texts for a row. Fields declared in an interface are implicitly public, static and
     * final. These hold the same texts as the factory's "Yes" and "Few" literals, so, for example,
     * getValue().equals(Values.FEW) selects exactly the "Few" rows.
     */
    public interface Values {
        String YES = "Yes";
        String NO = "No";
        /**
         * "Few" appears in the factory output only on BOLD title rows: the Single Test Parameters
         * titles and the all-ages Diabetes Screening title. Every NORMAL row carries "Yes".
         */
        String FEW = "Few";
    }

    /**
     * Label constants, grouped under comments that repeat the section titles. The factory does not
     * reference them, so each constant lines up with its rows only because both hold equal text.
     * As compile-time constants they are inlined into any class that uses them, so a changed value
     * reaches those classes only when they are recompiled.
     */
    public interface Keys {

        //Diabetes Screening (with Blood Glucose & HbA1c)
        String str_DIABETES_SCREENING = "Diabetes Screening (with Blood Glucose & HbA1c)";
        /**
         * Both of these names hold the same glucose text and equal the glucose row's label in
         * every list. A switch on strings cannot use both as case labels, because equal constant
         * values count as duplicate labels.
         */
        String str_BLOOD_GLUCOSE_FASTING_RANDOM = "Blood Glucose fasting / Random";
        String str_BLOOD_GLUCOSE_FASTING = "Blood Glucose fasting / Random";
        /**
         * This is the longer "HbA1c % ..." form used in the screening lists. It does not equal
         * str_GLYCOSYLATED_HEMOGLOBIN, which matches only the adult monitoring rows.
         */
        String str_HBA1C = "HbA1c % Glycosylated Hemoglobin (GHb/HbA1c)";

        //Thyroid (T3 T4 TSH) - 3 Tests
        String str_THYROID_3_TESTS = "Thyroid (T3 T4 TSH) - 3 Tests";
        String str_TOTAL_T3 = "Total Tri-Iodothyronine (T3)";
        String str_TOTAL_T4 = "Total Thyroxine (T4)";
        /**
         * str_TSH and the name below it hold identical text. Either one matches the
         * thyroid-section TSH rows and the teen lists' single-test TSH rows alike.
         */
        String str_TSH = "Thyroid Stimulating Hormone (TSH)";
        String str_THYROID_STIMULATING_HORMONE = "Thyroid Stimulating Hormone (TSH)";

        //Heart Risk Profile (Lipid) - 9 Tests
        String str_HEART_RISK_PROFILE_9_TEST = "Heart Risk Profile (Lipid) - 9 Tests";
        String str_TOTAL_CHOLESTEROL = "Total Cholesterol";
        String str_HDL_GOOD_CHOLESTEROL = "HDL (Good Cholesterol)";
        String str_NON_HDL_CHOLESTEROL = "Non HDL Cholesterol";
        String str_LDL_BAD_CHOLESTEROL = "LDL (Bad Cholesterol)";
        String str_VLDL_CHOLESTEROL = "VLDL Cholesterol";
        String str_TRIGLYCERIDES = "Triglycerides";
        String str_LDL_HDL_CHOLESTEROL_RATIO = "LDL / HDL Cholesterol Ratio";
        String str_HDL_LDL_CHOLESTEROL_RATIO = "HDL / LDL Cholesterol Ratio";
        String str_TC_HDL_CHOLESTEROL_RATIO = "TC ( Total Cholesterol ) / HDL Cholesterol Ratio";

        //Liver Function Test (LFT) - 12 Tests
        String str_LFT_12_TEST = "Liver Function Test (LFT) - 12 Tests";
        String str_BILIRUBIN_TOTAL = "Bilirubin-Total";
        String str_BILIRUBIN_DIRECT = "Bilirubin-Direct";
        String str_BILIRUBIN_INDIRECT = "Bilirubin-Indirect";
        /**
         * This text, with its space after the bracket, matches only the liver-section rows. It
         * never equals the two constants below, which hold the plain label used in the bone and
         * arthritis rows.
         */
        String str_ALP = "Alkaline Phosphatase ( ALP)";
        /**
         * These two names share one text. Either matches the bone-profile and arthritis members,
         * but neither matches the liver-section row above.
         */
        String str_ALKALINE_PHOSPHATASE = "Alkaline Phosphatase";
        String str_ALKA_PHOS = "Alkaline Phosphatase";
        String str_SGOT = "SGOT (AST)";
        String str_SGPT = "SGPT (ALT)";
        String str_SGOT_SGPT_RATIO = "SGOT/SGPT Ratio";
        String str_PROTEIN_TOTAL = "Protein-Total";
        String str_ALBUMIN = "Albumin";
        String str_GLOBULIN = "Globulin";
        String str_SERUM_ALBUMIN_GLOBULIN_RATIO = "Serum Albumin / Globulin Ratio";
        String str_GT_GGT = "Gamma GT/GGT (Gamma Glutamyl Transferase)";

        //Kidney Function Test (Basic) - 6 Tests
        String str_KIDNEY_FUNCTION_TEST_6_TESTS = "Kidney Function Test (Basic) - 6 Tests";
        String str_URIC_ACID = "Uric Acid";
        String str_SERUM_UREA = "Serum Urea";
        String str_SERUM_CREATININE = "Serum Creatinine";
        String str_UREA_CREATININE_RATIO = "Urea / Creatinine Ratio";
        String str_BLOOD_UREA_NITROGEN = "Blood Urea Nitrogen (BUN)";
        String str_BUN_CREATININE_RATIO = "BUN / Creatinine Ratio";

        //Complete Urine Routine Analysis (CUE) - 20 Tests
        String str_CUE_20_TESTS = "Complete Urine Routine Analysis (CUE) - 20 Tests";
        String str_COLOR = "Color";
        String str_SPECIFIC_GRAVITY = "Specific Gravity";
        String str_APPEARANCE = "Appearance";
        String str_REACTION_PH = "Reaction (pH)";
        String str_PROTEINS = "Proteins";
        String str_GLUCOSE = "Glucose";
        String str_NITRITES = "Nitrites";
        String str_BLOOD = "Blood";
        String str_KETONES = "Ketones";
        String str_BILIRUBIN = "Bilirubin";
        /**
         * This constant sits among the urine members, consistent with the microscopy row being
         * added as NORMAL inside the urine section.
         */
        String str_URINE_MICROSCOPY_EXAMINATION = "Urine Microscopy Examination";
        String str_LEUKOCYTES = "Leukocutes";
        String str_PUS_WBC_CELLS = "PUS (WBC) Cells";
        String str_RBC = "RBC";
        String str_EPITHELIAL_CELLS = "Epithelial Cells";
        String str_CRYSTALS = "Crystals";
        String str_CASTS = "Casts";
        String str_BACTERIA = "Bacteria";
        String str_BUDDING_YEAST_CELLS = "Budding Yeast Cells";
        String str_OTHER_FINDINGS = "Other Findings";

        //Complete Blood Count (CBC) - 25 Tests
        String str_COMPLETE_BLOOD_COUNT_25_TESTS = "Complete Blood Count (CBC) - 25 Tests";
        String str_HEMOGLOBIN = "Hemoglobin (Hb)";
        String str_TLC = "Total WBC Count (TLC)";
        String str_RBC_COUNT = "R.B.C. Count";
        String str_MCV = "MCV";
        String str_MCH = "MCH";
        String str_MCHC = "MCHC";
        String str_PCV = "Packed Cell Volume (PCV)";
        String str_PLATELET_COUNT = "Platelet count";
        String str_RDW_SD = "RDW-SD";
        String str_RDW_CV = "RDW-CV";
        String str_PDW = "PDW";
        String str_MPV = "MPV";
        String str_P_LCR = "P-LCR";
        String str_PCT = "PCT";
        String str_NEUTROPHILS = "Neutrophils";
        String str_LYMPHOCYTES = "Lymphocytes";
        String str_MONOCYTES = "Monocytes";
        String str_EOSINOPHILS = "Eosinophils";
        String str_BASOPHILS = "Basophils";
        String str_ANC = "Absolute Neutrophils Count";
        String str_ALC = "Absolute Lymphocytes Count";
        String str_AMC = "Absolute Monocytes Count";
        String str_AEC = "Absolute Eosinophils Count";
        String str_ABC = "Absolute Basophils Count";
        String str_MIXED_CELLS = "Mixed Cells";

        //Iron Studies (for Anemia Screening) - 5 Tests
        String str_IRON_STUDIES_5_TESTS = "Iron Studies (for Anemia Screening) - 5 Tests";
        String str_SERUM_IRON = "Serum Iron";
        String str_TIBC = "Total Iron Binding Capacity (TIBC)";
        String str_TRANSFERRIN_SATURATION = "Transferrin Saturation";
        String str_SERUM_TRANSFERRIN = "Serum Transferrin";
        String str_UIBC = "Unsaturated Iron Binding Capacity (UIBC)";

        //Electrolyte Plus Profile (Na, K, CL & iCa++) - 4 Tests
        String str_ELECTROLYTE_PLUS_PROFILE_4_TESTS = "Electrolyte Plus Profile (Na, K, CL & iCa++) - 4 Tests";
        /**
         * Sodium, potassium and chloride each have two constant names with the same text. In the
         * adult lists that text occurs under both electrolyte titles, so a lookup by either name
         * returns two rows there and one row in the teen lists.
         */
        String str_SODIUM_NA = "Sodium (Na)";
        String str_SODIUM = "Sodium (Na)";
        String str_POTASSIUM_K = "Potassium (K)";
        String str_POTASSIUM = "Potassium (K)";
        String str_CHLORIDE_SERUM_CL = "Chloride-Serum (CL)";
        String str_CHLORIDE_SERUM = "Chloride-Serum (CL)";
        /**
         * This label carries a descriptive tail after "(Ca++)". It belongs only to the blood
         * electrolyte section and must be matched in full.
         */
        String str_IONIZED_CALCIUM = "Ionized Calcium (Ca++) true calcium values in the body";

        //Urinary Electrolyte Profile (Na, K & CL ) - 3 Tests
        String str_URINARY_ELECTROLYTE_PROFILE_3_TESTS = "Urinary Electrolyte Profile (Na, K & CL ) - 3 Tests ";

        //Complete Diabetes Monitoring  (with HBA1c) - 7 Tests
        String str_COMPLETE_DIABETES_MONITORING_7_TESTS = "Complete Diabetes Monitoring  (with HBA1c) - 7 Tests";
        /**
         * These constants cover the adult monitoring members. str_MICROALBUMIN_URINE_SCREEN keeps
         * the double space before "Screen", matching the factory literal.
         */
        String str_URINARY_CREATININE_SCREEN = "Urinary Creatinine Screen";
        String str_MICROALBUMIN_URINE_SCREEN = "Microalbumin - Urine  Screen";
        String str_MICROALBUMIN_CREATININE_RATIO = "Microalbumin/Creatinine Ratio";
        String str_GLYCOSYLATED_HEMOGLOBIN = "Glycosylated Hemoglobin (GHb/HbA1c)";
        /**
         * The two names differ by one letter but hold the same text. That text matches the
         * estimated-glucose rows in the monitoring and screening sections alike.
         */
        String str_3_MONTHS_ESTIMATED_AVERAGE_GLUCOSE_LEVELS = "3 Months Estimated Average Glucose levels";
        String str_3_MONTHS_ESTIMATED_AVERAGE_GLUCOSE_LEVEL = "3 Months Estimated Average Glucose levels";

        //Arthritis Screen (Bone Profile with RA-Factor) - 4 Tests
        String str_ARTHRITIS_SCREEN_4_TESTS = "Arthritis Screen (Bone Profile with RA-Factor) - 4 Tests";
        /**
         * Three constants share "Calcium", which is a different string from str_IONIZED_CALCIUM.
         */
        String str_CALCIUM = "Calcium";
        String str_CALCI = "Calcium";
        String str_CAL = "Calcium";
        /**
         * The two phosphorus names share one text, which matches the member row in the arthritis
         * and bone sections.
         */
        String str_PHOSPHORUS = "Phosphorus";
        String str_PHOS = "Phosphorus";
        /**
         * The trailing space after "(RA test)" is part of the value and of the factory literal.
         * Removing it from only one place breaks the match.
         */
        String str_RHEUMATOID_FACTOR = "Rheumatoid Factor (RA test) ";

        //Vital Vitamins Profile (Vitamin -D & B12) - 2 Test
        String str_VITAL_VITAMINS_PROFILE_2_TEST = "Vital Vitamins Profile (Vitamin -D & B12) - 2 Test";
        /**
         * The vitamin texts match the two members of the vitamin section in every list that
         * includes it. Note the spaces around the dash in "Vitamin - B12".
         */
        String str_VITAMIN_B12 = "Vitamin - B12";
        String str_VITAMIN_D_25_HYDROXY = "Vitamin D (25 - Hydroxy)";

        //Infection Screening (Hepatitis & ESR) - 3 Tests
        String str_INFECTION_SCREENING_3_TESTS = "Infection Screening (Hepatitis & ESR) - 3 Tests";
        /**
         * These three texts occur only under the infection title, which only the two adult lists
         * contain.
         */
        String str_HBSAG = "Hepatitis B Surface antigen (HBsAg)";
        String str_ESR = "Erythrocyte Sedimentation Rate (ESR)";
        String str_RPR_VDRL_TEST = "Rapid Plasma Regain (RPR / VDRL Test)";

        //Single Test Parameters
        String str_SINGLE_TEST_PARAMETERS = "Single Test Parameters";
        /**
         * These constants cover members of the Single Test Parameters sections across the female,
         * male, kids special and teen lists. CA125 occurs only in the female list.
         */
        String str_CA125 = "CA125 - Ovarian Cancer marker (for women)";
        String str_LUTEINIZING_HORMONE = "Luteinizing Hormone (LH)";
        String str_FSH = "Follicle Stimulating Hormone (FSH)";
        String str_PROLACTIN = "Prolactin";
        String str_INSULIN_FASTING = "Insulin-Fasting";
        String str_FOLATE = "Folate (also known as folic acid or vitamin B9)";
        String str_FT3 = "Tri-Iodothyronine Free (FT3)*";
        String str_FT4 = "Thyroxine - Free (FT4)*";
        String str_PERIPHERAL_BLOOD_SMEAR_EXAMINATION = "Peripheral Blood Smear Examination (P/S)";

        //Healthy Bone Profile  - 3 Tests
        String str_HEALTHY_BONE_PROFILE_3_TESTS = "Healthy Bone Profile  - 3 Tests";

        /**
         * The HCV, CRP and PSA texts occur only in the male list's final section. The testosterone
         * text also occurs in the teen boys list.
         */
        String str_HCV_ANTIBODY = "Hepatitis C Virus (HCV Antibody)";
        String str_CRP = "C-Reactive Protein (CRP)";
        String str_PSA_FOR_MEN = "Prostate Specific Antigen - PSA (Total) for Men";
        String str_TESTOSTERONE_TOTAL = "Testosterone - Total";
    }

    /**
     * The source retention policy means that any use of this type as an annotation is discarded by
     * the compiler and never reaches the class file. Its int constants still compile and inline
     * like any other constants. Key's constructor takes a plain int, so the compiler enforces no
     * range; every factory call passes BOLD or NORMAL.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        /**
         * Value 1 marks a section title row. For example, counting rows where getType() ==
         * Type.BOLD gives 14 for each adult list, 10 for youth, 9 for all-ages, 7 for kids special
         * and 11 for each teen list.
         */
        int BOLD = 1;
        /**
         * Value 2 marks a member row. Compare getType() against this constant rather than against
         * the literal 2, so that a change to the numbering stays consistent everywhere.
         */
        int NORMAL = 2;
    }

    /**
     * Holds a row's label and style. The constructor is package-private, so code in other packages
     * can read a Key but cannot create one; only this package, the factory included, can. The
     * class does not override equals or hashCode, so two Keys with the same text are different
     * objects to equals and to hash-based collections. Compare their getName() values instead.
     */
    public static class Key {

        /**
         * The label text, stored as passed. The factory always passes a non-null literal. No
         * setter exists, so after construction the value changes only if code inside this class
         * assigns it.
         */
        private String name;
        /**
         * The style, stored as passed with no range check. In factory-built rows it is always
         * Type.BOLD (1) or Type.NORMAL (2).
         */
        private int type;

        /**
         * Stores both arguments as given, without validation; a null name or an out-of-range type
         * would be kept as is.
         */
        Key(String name, int type) {
            this.name = name;
            this.type = type;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns the stored int unchanged. For factory rows it is 1 or 2, so code that branches
         * on the style can treat any other value as outside the factory's output.
         */
        public int getType() {
            return type;
        }
    }

    /**
     * Pairs a Key with its value text to form one list row. Like Key, it has a package-private
     * constructor, getters only and identity-based equals, so rows are compared through their key
     * name and value rather than as objects.
     */
    public static class KeyValue {
        /**
         * The Key this row displays. The factory creates a new Key for every row, so no two rows
         * in a list share a Key object, even where labels repeat.
         */
        private Key key;
        /**
         * The value text, "Yes" or "Few" in every factory row. It is stored as a plain String, and
         * nothing restricts it to the Values constants.
         */
        private String value;

        /**
         * Stores the given Key reference and value without copying or checking either. A null in
         * either would be kept and later returned by the getters.
         */
        KeyValue(Key key, String value) {
            this.key = key;
            this.value = value;
        }

        /**
         * Returns the stored Key object itself, not a copy. Key exposes no setters, so holders of
         * this reference can read but not change the label or style through it.
         */
        public Key getKey() {
            return key;
        }

        /**
         * Returns the stored text unchanged. Compare it with Values.YES or Values.FEW using
         * equals, since the factory literals and those constants hold equal text.
         */
        public String getValue() {
            return value;
        }
    }
}
