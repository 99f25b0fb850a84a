/*
 * Builds three fixed, ordered lists of lab-test rows for the Aarogyam A, B and C plans, each row
 * pairing a label with a bold or normal style code and a Yes/No string. Label strings are declared
 * once as constants in Keys, each is wrapped in a Key carrying its style, and each Factory method
 * adds a hard-coded sequence of those Keys, each paired with a value, as KeyValue entries. In most
 * groups a BOLD Key whose label ends in a count such as (8) is followed by exactly that many
 * NORMAL Keys. Any grouping a caller draws therefore rests only on list order, since a Key holds
 * no link to a heading or to members. The only state shared between calls is the set of Key
 * constants, which every returned list references.
 */
package com.valnodor.healthinsurance.controller.utils.thyrocare_plan_details;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * Maintains Thyrocare Plan Details for all three plans, i.e. Aarogyam A, Aarogyam B
 * and Aarogyam C
 * <p>
 * This follows the Factory Pattern, with one factory method per plan
 */

public final class ThyroPlanDetails {

    /**
     * Marker for int style codes. With SOURCE retention the compiler drops it, so it cannot be
     * read by reflection at runtime, and the compiler still accepts any int where it is applied;
     * it only records which ints are meant.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        /**
         * Interface fields are implicitly public static final. The values 0x01 and 0x02 are the
         * only style codes that any Key in this file receives.
         */
        int BOLD = 0x01;
        int NORMAL = 0x02;
    }

    /**
     * Holds every label string and the single Key built from each. As interface fields they are
     * implicitly public static final and are created once when Keys is first initialized. Every
     * list from the Factory therefore refers to the same Key objects, and comparing Keys from
     * different plans by identity works.
     */
    public interface Keys {

        // For Aarogyam A

        String str_TOTAL_IRON_BINDING_CAPACITY_TIBC = "TOTAL IRON BINDING CAPACITY (TIBC)";
        /**
         * The plan headings in this interface only sort the declarations. Which plan shows a label
         * is decided solely by the Factory methods.
         */
        String str_IRON = "IRON";
        String str_PERCENTAGE_TRANSFERRIN_SATURATION = "% TRANSFERRIN SATURATION";
        /**
         * Labels ending in a parenthesized number become BOLD Keys below, and the remaining labels
         * become NORMAL Keys, with TESTOSTERONE as the one exception.
         */
        String str_LIPID_PROFILE_8 = "LIPID PROFILE (8)";
        String str_LDL_CHOLESTEROL__DIRECT = "LDL CHOLESTEROL - DIRECT";
        String str_TOTAL_CHOLESTEROL = "TOTAL CHOLESTEROL";
        String str_HDL_CHOLESTEROL_DIRECT = "HDL CHOLESTEROL - DIRECT";
        String str_NON_HDL_CHOLESTEROL = "NON HDL CHOLESTEROL";
        String str_TRIGLYCERIDES = "TRIGLYCERIDES";
        String str_VLDL_CHOLESTEROL = "VLDL CHOLESTEROL";
        String str_TC_HDL_CHOLESTEROL_RATIO = "TC/ HDL CHOLESTEROL RATIO";
        String str_LDL_HDL_RATIO = "LDL / HDL RATIO";
        /**
         * In every list, the eleven NORMAL Keys from GAMMA_GLUTAMYL_TRANSFERASE_GGT through
         * SERUM_ALBUMIN_GLOBULIN_RATIO follow LIVER_PROFILE_11, matching the count in this label.
         */
        String str_LIVER_PROFILE_11 = "LIVER PROFILE (11)";
        String str_GAMMA_GLUTAMYL_TRANSFERASE_GGT = "GAMMA GLUTAMYL TRANSFERASE (GGT)";
        String str_ALKALINE_PHOSPHATASE = "ALKALINE PHOSPHATASE";
        String str_BILIRUBIN_DIRECT = "BILIRUBIN -DIRECT";
        String str_BILIRUBIN_INDIRECT = "BILIRUBIN (INDIRECT)";
        String str_PROTEIN___TOTAL = "PROTEIN - TOTAL";
        String str_Serum_albumin = "Serum albumin";
        String str_Serum_Globulin = "Serum Globulin";
        String str_ASPARTATE_AMINOTRANSFERASE_SGOT = "ASPARTATE AMINOTRANSFERASE (SGOT )";
        String str_ALANINE_TRANSAMINASE_SGPT = "ALANINE TRANSAMINASE (SGPT)";
        String str_BILIRUBIN_TOTAL = "BILIRUBIN - TOTAL";
        String str_SERUM_ALBUMIN_GLOBULIN_RATIO = "SERUM ALBUMIN/GLOBULIN RATIO";
        String str_KIDNEY_PROFILE_5 = "KIDNEY PROFILE (5)";
        String str_URIC_ACID = "URIC ACID";
        String str_CALCIUM = "CALCIUM";
        String str_CREATININE_SERUM = "CREATININE - SERUM";
        String str_BUN_Sr_CREATININE_RATIO = "BUN / Sr.CREATININE RATIO";
        /**
         * T4 is declared before T3 here, which is the order the Aarogyam A list uses. The Key
         * declarations below and the B and C lists use the reverse order.
         */
        String str_THYROID_PROFILE_3 = "THYROID PROFILE (3)";
        String str_TOTAL_THYROXINE_T4 = "TOTAL THYROXINE (T4)";
        String str_TOTAL_TRIIODOTHYRONINE_T3 = "TOTAL TRIIODOTHYRONINE (T3)";
        String str_THYROID_STIMULATING_HORMONE_TSH = "THYROID STIMULATING HORMONE (TSH)";

        // For Aarogyam B

        String str_COMPLETE_HEMOGRAM_28E = "COMPLETE HEMOGRAM (28)";
        /**
         * TOTAL_RBC through NUCLEATED_RED_BLOOD_CELLS_PERCENT become the 28 NORMAL Keys placed
         * after COMPLETE_HEMOGRAM_28 in the B and C lists, matching the count in that heading.
         */
        String str_TOTAL_RBC = "TOTAL RBC";
        String str_RED_CELL_DISTRIBUTION_WIDTH_RDW_CV = "RED CELL DISTRIBUTION WIDTH (RDW-CV)";
        String str_RED_CELL_DISTRIBUTION_WIDTH_SD_RDW_SD = "RED CELL DISTRIBUTION WIDTH - SD(RDW-SD)";
        String str_PLATELET_TO_LARGE_CELL_RATIO_PLCR = "PLATELET TO LARGE CELL RATIO(PLCR)";
        String str_PLATELET_COUNT = "PLATELET COUNT";
        String str_MEAN_CORPUSCULAR_HEMOGLOBIN_MCH = "MEAN CORPUSCULAR HEMOGLOBIN(MCH)";
        String str_MEAN_CORP_HEMO_CONC_MCHC = "MEAN CORP.HEMO.CONC(MCHC)";
        String str_MEAN_CORPUSCULAR_VOLUME_MCV = "MEAN CORPUSCULAR VOLUME(MCV)";
        String str_MONOCYTES = "MONOCYTES";
        String str_MEAN_PLATELET_VOLUME_MPV = "MEAN PLATELET VOLUME(MPV)";
        String str_NEUTROPHILS = "NEUTROPHILS";
        String str_NUCLEATED_RED_BLOOD_CELLS = "NUCLEATED RED BLOOD CELLS";
        String str_PLATELETCRIT_PCT = "PLATELETCRIT(PCT)";
        String str_HEMATOCRIT_PCV = "HEMATOCRIT(PCV)";
        String str_PLATELET_DISTRIBUTION_WIDTH_PDW = "PLATELET DISTRIBUTION WIDTH(PDW)";
        String str_HEMOGLOBIN = "HEMOGLOBIN";
        String str_EOSINOPHILS = "EOSINOPHILS";
        /**
         * The constant named with _IG_PERCENTAGE holds the label without a percent sign, while the
         * one named _PERCENTAGE_IG holds the IG% label. When choosing between them, go by the
         * string and not by the name.
         */
        String str_IMMATURE_GRANULOCYTES_IG_PERCENTAGE = "IMMATURE GRANULOCYTES(IG)";
        String str_IMMATURE_GRANULOCYTE_PERCENTAGE_IG = "IMMATURE GRANULOCYTE PERCENTAGE(IG%)";
        String str_BASOPHILS__ABSOLUTE_COUNT = "BASOPHILS - ABSOLUTE COUNT";
        String str_EOSINOPHILS__ABSOLUTE_COUNT = "EOSINOPHILS - ABSOLUTE COUNT";
        String str_LYMPHOCYTES__ABSOLUTE_COUNT = "LYMPHOCYTES - ABSOLUTE COUNT";
        String str_MONOCYTES_ABSOLUTE_COUNT = "MONOCYTES - ABSOLUTE COUNT";
        String str_NEUTROPHILS__ABSOLUTE_COUNT = "NEUTROPHILS - ABSOLUTE COUNT";
        String str_BASOPHILS = "BASOPHILS";
        String str_LYMPHOCYTE_PERCENTAGE = "LYMPHOCYTE PERCENTAGE";
        String str_TOTAL_LEUCOCYTES_COUNT = "TOTAL LEUCOCYTES COUNT";
        String str_NUCLEATED_RED_BLOOD_CELLS_PERCENT = "NUCLEATED RED BLOOD CELLS %";
        /**
         * In the B and C lists this heading is followed by its two NORMAL members,
         * AVERAGE_BLOOD_GLUCOSE_ABG and HbA1c.
         */
        String str_DIABETIC_SCREEN_2 = "DIABETIC SCREEN (2)";
        String str_AVERAGE_BLOOD_GLUCOSE_ABG = "AVERAGE BLOOD GLUCOSE (ABG)";
        String str_HbA1c = "HbA1c";
        /**
         * This label sits under the Aarogyam B heading, yet its Key is the very first entry of the
         * Aarogyam A list.
         */
        String str_IRON_DEFICIENCY_3 = "IRON DEFICIENCY (3)";
        /**
         * Only the B and C lists use the Key built from this label, placing it between CALCIUM and
         * CREATININE_SERUM in their kidney groups.
         */
        String str_BLOOD_UREA_NITROGEN_BUN = "BLOOD UREA NITROGEN (BUN)";

        // For Aarogyam C

        String str_TESTOSTERONE = "TESTOSTERONE";
        String str_VITAMIN_PROFILE_2 = "VITAMIN PROFILE (2)";
        String str__25_OH_VITAMIN_D_TOTAL = "25-OH VITAMIN D (TOTAL)";
        String str_VITAMIN_B_12 = "VITAMIN B-12";

        /**
         * Each Key pairs one label string with a style code and is built once, when Keys is
         * initialized. Adding a test takes three steps: declare its string, declare its Key with
         * BOLD or NORMAL, then add it at the wanted position in each Factory method that should
         * show it.
         */
        Key COMPLETE_HEMOGRAM_28 = new Key(str_COMPLETE_HEMOGRAM_28E, Type.BOLD);
        /**
         * NORMAL Keys relate to a BOLD Key only through their position in a list. Reordering the
         * add calls changes which heading they appear under.
         */
        Key TOTAL_RBC = new Key(str_TOTAL_RBC, Type.NORMAL);
        Key RED_CELL_DISTRIBUTION_WIDTH_RDW_CV = new Key(str_RED_CELL_DISTRIBUTION_WIDTH_RDW_CV, Type.NORMAL);
        Key RED_CELL_DISTRIBUTION_WIDTH_SD_RDW_SD = new Key(str_RED_CELL_DISTRIBUTION_WIDTH_SD_RDW_SD, Type.NORMAL);
        Key PLATELET_TO_LARGE_CELL_RATIO_PLCR = new Key(str_PLATELET_TO_LARGE_CELL_RATIO_PLCR, Type.NORMAL);
        Key PLATELET_COUNT = new Key(str_PLATELET_COUNT, Type.NORMAL);
        Key MEAN_CORPUSCULAR_HEMOGLOBIN_MCH = new Key(str_MEAN_CORPUSCULAR_HEMOGLOBIN_MCH, Type.NORMAL);
        Key MEAN_CORP_HEMO_CONC_MCHC = new Key(str_MEAN_CORP_HEMO_CONC_MCHC, Type.NORMAL);
        Key MEAN_CORPUSCULAR_VOLUME_MCV = new Key(str_MEAN_CORPUSCULAR_VOLUME_MCV, Type.NORMAL);
        Key MONOCYTES = new Key(str_MONOCYTES, Type.NORMAL);
        Key MEAN_PLATELET_VOLUME_MPV = new Key(str_MEAN_PLATELET_VOLUME_MPV, Type.NORMAL);
        Key NEUTROPHILS = new Key(str_NEUTROPHILS, Type.NORMAL);
        Key NUCLEATED_RED_BLOOD_CELLS = new Key(str_NUCLEATED_RED_BLOOD_CELLS, Type.NORMAL);
        Key PLATELETCRIT_PCT = new Key(str_PLATELETCRIT_PCT, Type.NORMAL);
        Key HEMATOCRIT_PCV = new Key(str_HEMATOCRIT_PCV, Type.NORMAL);
        Key PLATELET_DISTRIBUTION_WIDTH_PDW = new Key(str_PLATELET_DISTRIBUTION_WIDTH_PDW, Type.NORMAL);
        Key HEMOGLOBIN = new Key(str_HEMOGLOBIN, Type.NORMAL);
        Key EOSINOPHILS = new Key(str_EOSINOPHILS, Type.NORMAL);
        Key IMMATURE_GRANULOCYTES_IG_PERCENTAGE = new Key(str_IMMATURE_GRANULOCYTES_IG_PERCENTAGE, Type.NORMAL);
        Key IMMATURE_GRANULOCYTE_PERCENTAGE_IG = new Key(str_IMMATURE_GRANULOCYTE_PERCENTAGE_IG, Type.NORMAL);
        Key BASOPHILS__ABSOLUTE_COUNT = new Key(str_BASOPHILS__ABSOLUTE_COUNT, Type.NORMAL);
        Key EOSINOPHILS__ABSOLUTE_COUNT = new Key(str_EOSINOPHILS__ABSOLUTE_COUNT, Type.NORMAL);
        Key LYMPHOCYTES__ABSOLUTE_COUNT = new Key(str_LYMPHOCYTES__ABSOLUTE_COUNT, Type.NORMAL);
        Key MONOCYTES_ABSOLUTE_COUNT = new Key(str_MONOCYTES_ABSOLUTE_COUNT, Type.NORMAL);
        Key NEUTROPHILS__ABSOLUTE_COUNT = new Key(str_NEUTROPHILS__ABSOLUTE_COUNT, Type.NORMAL);
        Key BASOPHILS = new Key(str_BASOPHILS, Type.NORMAL);
        Key LYMPHOCYTE_PERCENTAGE = new Key(str_LYMPHOCYTE_PERCENTAGE, Type.NORMAL);
        Key TOTAL_LEUCOCYTES_COUNT = new Key(str_TOTAL_LEUCOCYTES_COUNT, Type.NORMAL);
        Key NUCLEATED_RED_BLOOD_CELLS_PERCENT = new Key(str_NUCLEATED_RED_BLOOD_CELLS_PERCENT, Type.NORMAL);
        Key DIABETIC_SCREEN_2 = new Key(str_DIABETIC_SCREEN_2, Type.BOLD);
        Key AVERAGE_BLOOD_GLUCOSE_ABG = new Key(str_AVERAGE_BLOOD_GLUCOSE_ABG, Type.NORMAL);
        Key HbA1c = new Key(str_HbA1c, Type.NORMAL);
        /**
         * TESTOSTERONE is the only BOLD Key whose label carries no count. In the Aarogyam C list
         * it stands alone between HbA1c and IRON_DEFICIENCY_3, with no NORMAL Keys after it.
         */
        Key TESTOSTERONE = new Key(str_TESTOSTERONE, Type.BOLD);
        /**
         * In each list this heading is followed by its three NORMAL members:
         * TOTAL_IRON_BINDING_CAPACITY_TIBC, IRON and PERCENTAGE_TRANSFERRIN_SATURATION.
         */
        Key IRON_DEFICIENCY_3 = new Key(str_IRON_DEFICIENCY_3, Type.BOLD);
        Key TOTAL_IRON_BINDING_CAPACITY_TIBC = new Key(str_TOTAL_IRON_BINDING_CAPACITY_TIBC, Type.NORMAL);
        Key IRON = new Key(str_IRON, Type.NORMAL);
        Key PERCENTAGE_TRANSFERRIN_SATURATION = new Key(str_PERCENTAGE_TRANSFERRIN_SATURATION, Type.NORMAL);
        /**
         * In every list this heading is followed by exactly eight NORMAL Keys,
         * LDL_CHOLESTEROL__DIRECT through LDL_HDL_RATIO, matching the (8) in its label.
         */
        Key LIPID_PROFILE_8 = new Key(str_LIPID_PROFILE_8, Type.BOLD);
        Key LDL_CHOLESTEROL__DIRECT = new Key(str_LDL_CHOLESTEROL__DIRECT, Type.NORMAL);
        Key TOTAL_CHOLESTEROL = new Key(str_TOTAL_CHOLESTEROL, Type.NORMAL);
        Key HDL_CHOLESTEROL_DIRECT = new Key(str_HDL_CHOLESTEROL_DIRECT, Type.NORMAL);
        Key NON_HDL_CHOLESTEROL = new Key(str_NON_HDL_CHOLESTEROL, Type.NORMAL);
        Key TRIGLYCERIDES = new Key(str_TRIGLYCERIDES, Type.NORMAL);
        Key VLDL_CHOLESTEROL = new Key(str_VLDL_CHOLESTEROL, Type.NORMAL);
        Key TC_HDL_CHOLESTEROL_RATIO = new Key(str_TC_HDL_CHOLESTEROL_RATIO, Type.NORMAL);
        Key LDL_HDL_RATIO = new Key(str_LDL_HDL_RATIO, Type.NORMAL);
        Key LIVER_PROFILE_11 = new Key(str_LIVER_PROFILE_11, Type.BOLD);
        Key GAMMA_GLUTAMYL_TRANSFERASE_GGT = new Key(str_GAMMA_GLUTAMYL_TRANSFERASE_GGT, Type.NORMAL);
        Key ALKALINE_PHOSPHATASE = new Key(str_ALKALINE_PHOSPHATASE, Type.NORMAL);
        Key BILIRUBIN_DIRECT = new Key(str_BILIRUBIN_DIRECT, Type.NORMAL);
        Key BILIRUBIN_INDIRECT = new Key(str_BILIRUBIN_INDIRECT, Type.NORMAL);
        Key PROTEIN___TOTAL = new Key(str_PROTEIN___TOTAL, Type.NORMAL);
        Key Serum_albumin = new Key(str_Serum_albumin, Type.NORMAL);
        Key Serum_Globulin = new Key(str_Serum_Globulin, Type.NORMAL);
        Key ASPARTATE_AMINOTRANSFERASE_SGOT = new Key(str_ASPARTATE_AMINOTRANSFERASE_SGOT, Type.NORMAL);
        Key ALANINE_TRANSAMINASE_SGPT = new Key(str_ALANINE_TRANSAMINASE_SGPT, Type.NORMAL);
        Key BILIRUBIN_TOTAL = new Key(str_BILIRUBIN_TOTAL, Type.NORMAL);
        Key SERUM_ALBUMIN_GLOBULIN_RATIO = new Key(str_SERUM_ALBUMIN_GLOBULIN_RATIO, Type.NORMAL);
        /**
         * Followed by four NORMAL Keys in the Aarogyam A list and by five in the B and C lists.
         * The fifth is BLOOD_UREA_NITROGEN_BUN.
         */
        Key KIDNEY_PROFILE_5 = new Key(str_KIDNEY_PROFILE_5, Type.BOLD);
        Key URIC_ACID = new Key(str_URIC_ACID, Type.NORMAL);
        Key CALCIUM = new Key(str_CALCIUM, Type.NORMAL);
        Key BLOOD_UREA_NITROGEN_BUN = new Key(str_BLOOD_UREA_NITROGEN_BUN, Type.NORMAL);
        Key CREATININE_SERUM = new Key(str_CREATININE_SERUM, Type.NORMAL);
        Key BUN_Sr_CREATININE_RATIO = new Key(str_BUN_Sr_CREATININE_RATIO, Type.NORMAL);
        Key THYROID_PROFILE_3 = new Key(str_THYROID_PROFILE_3, Type.BOLD);
        /**
         * T3 is declared before T4 here, the order the B and C lists use. The Aarogyam A list adds
         * T4 first, so position within the thyroid group differs between plans.
         */
        Key TOTAL_TRIIODOTHYRONINE_T3 = new Key(str_TOTAL_TRIIODOTHYRONINE_T3, Type.NORMAL);
        Key TOTAL_THYROXINE_T4 = new Key(str_TOTAL_THYROXINE_T4, Type.NORMAL);
        Key THYROID_STIMULATING_HORMONE_TSH = new Key(str_THYROID_STIMULATING_HORMONE_TSH, Type.NORMAL);
        /**
         * The Aarogyam C list is the only one that uses this heading and its two NORMAL Keys, and
         * it places them as its last three entries.
         */
        Key VITAMIN_PROFILE_2 = new Key(str_VITAMIN_PROFILE_2, Type.BOLD);
        Key _25_OH_VITAMIN_D_TOTAL = new Key(str__25_OH_VITAMIN_D_TOTAL, Type.NORMAL);
        Key VITAMIN_B_12 = new Key(str_VITAMIN_B_12, Type.NORMAL);
    }

    /**
     * Value strings placed in each KeyValue beside a Key. Every entry built by the Factory methods
     * uses YES.
     */
    public interface Values {
        String YES = "Yes";
        String NO = "No";
    }

    /**
     * Exposes only getters and has a package-private constructor. Callers outside this package can
     * read the shared instances in Keys but can neither change them nor create new Keys.
     */
    public static class Key {
        /**
         * Holds the label verbatim, including any parenthesized count. No null or empty check is
         * made on it.
         */
        private String name;
        @Type
        private int type;

        /**
         * Stores both arguments as given. Every call in this file passes Type.BOLD or Type.NORMAL
         * as the style.
         */
        Key(String name, @Type int type) {
            this.name = name;
            this.type = type;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns 0x01 for BOLD Keys and 0x02 for NORMAL ones, and callers can compare the result
         * against Type.BOLD and Type.NORMAL. Those constants stay usable even though the
         * annotation itself is dropped at compile time.
         */
        @Type
        public int getType() {
            return type;
        }
    }

    /**
     * Pairs a shared Key with a value string. Each Factory call creates new KeyValue objects, so
     * lists from different calls hold distinct KeyValue instances that point to the same Key
     * objects.
     */
    public static class KeyValue {
        private Key key;
        /**
         * Holds Values.YES in every entry built by this file.
         */
        private String value;

        /**
         * Package-private, so only code in this package can build entries. It keeps both
         * references unchanged and does not check them for null.
         */
        KeyValue(Key key, String value) {
            this.key = key;
            this.value = value;
        }

        public Key getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Holds only static methods and no fields. Each call builds and returns a fresh ArrayList, so
     * a caller may add, remove or reorder entries without affecting later calls or other plans.
     */
    public static class Factory {

        /**
         * Returns 34 entries in five groups, each opened by its BOLD Key: iron deficiency (4
         * entries including the heading), lipid (9), liver (12), kidney (5) and thyroid (4).
         */
        public static List<KeyValue> createAndGetAarogyamAData() {
            List<KeyValue> data = new ArrayList<>();

            // The iron deficiency heading opens this list, whereas the B and C lists start with
            // the hemogram and diabetic groups and reach this group only afterwards.
            data.add(new KeyValue(Keys.IRON_DEFICIENCY_3, Values.YES));
            data.add(new KeyValue(Keys.TOTAL_IRON_BINDING_CAPACITY_TIBC, Values.YES));
            data.add(new KeyValue(Keys.IRON, Values.YES));
            data.add(new KeyValue(Keys.PERCENTAGE_TRANSFERRIN_SATURATION, Values.YES));
            data.add(new KeyValue(Keys.LIPID_PROFILE_8, Values.YES));
            data.add(new KeyValue(Keys.LDL_CHOLESTEROL__DIRECT, Values.YES));
            data.add(new KeyValue(Keys.TOTAL_CHOLESTEROL, Values.YES));
            data.add(new KeyValue(Keys.HDL_CHOLESTEROL_DIRECT, Values.YES));
            data.add(new KeyValue(Keys.NON_HDL_CHOLESTEROL, Values.YES));
            data.add(new KeyValue(Keys.TRIGLYCERIDES, Values.YES));
            data.add(new KeyValue(Keys.VLDL_CHOLESTEROL, Values.YES));
            data.add(new KeyValue(Keys.TC_HDL_CHOLESTEROL_RATIO, Values.YES));
            data.add(new KeyValue(Keys.LDL_HDL_RATIO, Values.YES));
            data.add(new KeyValue(Keys.LIVER_PROFILE_11, Values.YES));
            data.add(new KeyValue(Keys.GAMMA_GLUTAMYL_TRANSFERASE_GGT, Values.YES));
            data.add(new KeyValue(Keys.ALKALINE_PHOSPHATASE, Values.YES));
            data.add(new KeyValue(Keys.BILIRUBIN_DIRECT, Values.YES));
            data.add(new KeyValue(Keys.BILIRUBIN_INDIRECT, Values.YES));
            data.add(new KeyValue(Keys.PROTEIN___TOTAL, Values.YES));
            data.add(new KeyValue(Keys.Serum_albumin, Values.YES));
            data.add(new KeyValue(Keys.Serum_Globulin, Values.YES));
            data.add(new KeyValue(Keys.ASPARTATE_AMINOTRANSFERASE_SGOT, Values.YES));
            data.add(new KeyValue(Keys.ALANINE_TRANSAMINASE_SGPT, Values.YES));
            data.add(new KeyValue(Keys.BILIRUBIN_TOTAL, Values.YES));
            data.add(new KeyValue(Keys.SERUM_ALBUMIN_GLOBULIN_RATIO, Values.YES));
            // The kidney group in this list has four members and no BLOOD_UREA_NITROGEN_BUN, which
            // the B and C lists add right after CALCIUM.
            data.add(new KeyValue(Keys.KIDNEY_PROFILE_5, Values.YES));
            data.add(new KeyValue(Keys.URIC_ACID, Values.YES));
            data.add(new KeyValue(Keys.CALCIUM, Values.YES));
            data.add(new KeyValue(Keys.CREATININE_SERUM, Values.YES));
            data.add(new KeyValue(Keys.BUN_Sr_CREATININE_RATIO, Values.YES));
            data.add(new KeyValue(Keys.THYROID_PROFILE_3, Values.YES));
            // In this list T4 comes before T3, unlike in the B and C lists.
            data.add(new KeyValue(Keys.TOTAL_THYROXINE_T4, Values.YES));
            data.add(new KeyValue(Keys.TOTAL_TRIIODOTHYRONINE_T3, Values.YES));
            data.add(new KeyValue(Keys.THYROID_STIMULATING_HORMONE_TSH, Values.YES));

            return data;
        }

        /**
         * Returns 67 entries. The hemogram heading with its 28 members (29 entries) and the
         * diabetic group (3) come first. Then follow Aarogyam A's 34 entries plus
         * BLOOD_UREA_NITROGEN_BUN, with T3 ahead of T4.
         */
        public static List<KeyValue> createAndGetAarogyamBData() {
            List<KeyValue> data = new ArrayList<>();

            // The hemogram heading opens this list; the 28 lines after it are its NORMAL members,
            // through NUCLEATED_RED_BLOOD_CELLS_PERCENT.
            data.add(new KeyValue(Keys.COMPLETE_HEMOGRAM_28, Values.YES));
            data.add(new KeyValue(Keys.TOTAL_RBC, Values.YES));
            data.add(new KeyValue(Keys.RED_CELL_DISTRIBUTION_WIDTH_RDW_CV, Values.YES));
            data.add(new KeyValue(Keys.RED_CELL_DISTRIBUTION_WIDTH_SD_RDW_SD, Values.YES));
            data.add(new KeyValue(Keys.PLATELET_TO_LARGE_CELL_RATIO_PLCR, Values.YES));
            data.add(new KeyValue(Keys.PLATELET_COUNT, Values.YES));
            data.add(new KeyValue(Keys.MEAN_CORPUSCULAR_HEMOGLOBIN_MCH, Values.YES));
            data.add(new KeyValue(Keys.MEAN_CORP_HEMO_CONC_MCHC, Values.YES));
            data.add(new KeyValue(Keys.MEAN_CORPUSCULAR_VOLUME_MCV, Values.YES));
            data.add(new KeyValue(Keys.MONOCYTES, Values.YES));
            data.add(new KeyValue(Keys.MEAN_PLATELET_VOLUME_MPV, Values.YES));
            data.add(new KeyValue(Keys.NEUTROPHILS, Values.YES));
            data.add(new KeyValue(Keys.NUCLEATED_RED_BLOOD_CELLS, Values.YES));
            data.add(new KeyValue(Keys.PLATELETCRIT_PCT, Values.YES));
            data.add(new KeyValue(Keys.HEMATOCRIT_PCV, Values.YES));
            data.add(new KeyValue(Keys.PLATELET_DISTRIBUTION_WIDTH_PDW, Values.YES));
            data.add(new KeyValue(Keys.HEMOGLOBIN, Values.YES));
            data.add(new KeyValue(Keys.EOSINOPHILS, Values.YES));
            // The IG% label is added before the plain IG label, the reverse of their declaration
            // order. The C list repeats this order.
            data.add(new KeyValue(Keys.IMMATURE_GRANULOCYTE_PERCENTAGE_IG, Values.YES));
            data.add(new KeyValue(Keys.IMMATURE_GRANULOCYTES_IG_PERCENTAGE, Values.YES));
            data.add(new KeyValue(Keys.BASOPHILS__ABSOLUTE_COUNT, Values.YES));
            data.add(new KeyValue(Keys.EOSINOPHILS__ABSOLUTE_COUNT, Values.YES));
            data.add(new KeyValue(Keys.LYMPHOCYTES__ABSOLUTE_COUNT, Values.YES));
            data.add(new KeyValue(Keys.MONOCYTES_ABSOLUTE_COUNT, Values.YES));
            data.add(new KeyValue(Keys.NEUTROPHILS__ABSOLUTE_COUNT, Values.YES));
            data.add(new KeyValue(Keys.BASOPHILS, Values.YES));
            data.add(new KeyValue(Keys.LYMPHOCYTE_PERCENTAGE, Values.YES));
            data.add(new KeyValue(Keys.TOTAL_LEUCOCYTES_COUNT, Values.YES));
            data.add(new KeyValue(Keys.NUCLEATED_RED_BLOOD_CELLS_PERCENT, Values.YES));
            data.add(new KeyValue(Keys.DIABETIC_SCREEN_2, Values.YES));
            data.add(new KeyValue(Keys.AVERAGE_BLOOD_GLUCOSE_ABG, Values.YES));
            data.add(new KeyValue(Keys.HbA1c, Values.YES));
            // From here to the end, the entries follow Aarogyam A's groups and order, except for
            // the added BLOOD_UREA_NITROGEN_BUN and the swapped T3 and T4.
            data.add(new KeyValue(Keys.IRON_DEFICIENCY_3, Values.YES));
            data.add(new KeyValue(Keys.TOTAL_IRON_BINDING_CAPACITY_TIBC, Values.YES));
            data.add(new KeyValue(Keys.IRON, Values.YES));
            data.add(new KeyValue(Keys.PERCENTAGE_TRANSFERRIN_SATURATION, Values.YES));
            data.add(new KeyValue(Keys.LIPID_PROFILE_8, Values.YES));
            data.add(new KeyValue(Keys.LDL_CHOLESTEROL__DIRECT, Values.YES));
            data.add(new KeyValue(Keys.TOTAL_CHOLESTEROL, Values.YES));
            data.add(new KeyValue(Keys.HDL_CHOLESTEROL_DIRECT, Values.YES));
            data.add(new KeyValue(Keys.NON_HDL_CHOLESTEROL, Values.YES));
            data.add(new KeyValue(Keys.TRIGLYCERIDES, Values.YES));
            data.add(new KeyValue(Keys.VLDL_CHOLESTEROL, Values.YES));
            data.add(new KeyValue(Keys.TC_HDL_CHOLESTEROL_RATIO, Values.YES));
            data.add(new KeyValue(Keys.LDL_HDL_RATIO, Values.YES));
            data.add(new KeyValue(Keys.LIVER_PROFILE_11, Values.YES));
            data.add(new KeyValue(Keys.GAMMA_GLUTAMYL_TRANSFERASE_GGT, Values.YES));
            data.add(new KeyValue(Keys.ALKALINE_PHOSPHATASE, Values.YES));
            data.add(new KeyValue(Keys.BILIRUBIN_DIRECT, Values.YES));
            data.add(new KeyValue(Keys.BILIRUBIN_INDIRECT, Values.YES));
            data.add(new KeyValue(Keys.PROTEIN___TOTAL, Values.YES));
            data.add(new KeyValue(Keys.Serum_albumin, Values.YES));
            data.add(new KeyValue(Keys.Serum_Globulin, Values.YES));
            data.add(new KeyValue(Keys.ASPARTATE_AMINOTRANSFERASE_SGOT, Values.YES));
            data.add(new KeyValue(Keys.ALANINE_TRANSAMINASE_SGPT, Values.YES));
            data.add(new KeyValue(Keys.BILIRUBIN_TOTAL, Values.YES));
            data.add(new KeyValue(Keys.SERUM_ALBUMIN_GLOBULIN_RATIO, Values.YES));
            data.add(new KeyValue(Keys.KIDNEY_PROFILE_5, Values.YES));
            data.add(new KeyValue(Keys.URIC_ACID, Values.YES));
            data.add(new KeyValue(Keys.CALCIUM, Values.YES));
            // Sits between CALCIUM and CREATININE_SERUM, which gives this kidney group five
            // members to match the (5) in its heading.
            data.add(new KeyValue(Keys.BLOOD_UREA_NITROGEN_BUN, Values.YES));
            data.add(new KeyValue(Keys.CREATININE_SERUM, Values.YES));
            data.add(new KeyValue(Keys.BUN_Sr_CREATININE_RATIO, Values.YES));
            data.add(new KeyValue(Keys.THYROID_PROFILE_3, Values.YES));
            data.add(new KeyValue(Keys.TOTAL_TRIIODOTHYRONINE_T3, Values.YES));
            data.add(new KeyValue(Keys.TOTAL_THYROXINE_T4, Values.YES));
            data.add(new KeyValue(Keys.THYROID_STIMULATING_HORMONE_TSH, Values.YES));

            return data;
        }

        /**
         * Returns 71 entries: Aarogyam B's 67 in the same order, with TESTOSTERONE inserted after
         * HbA1c and the three-entry vitamin group appended. The three lists are written out
         * separately rather than built from one another, so a change to a shared group has to be
         * repeated in each method.
         */
        public static List<KeyValue> createAndGetAarogyamCData() {
            List<KeyValue> data = new ArrayList<>();

            data.add(new KeyValue(Keys.COMPLETE_HEMOGRAM_28, Values.YES));
            data.add(new KeyValue(Keys.TOTAL_RBC, Values.YES));
            data.add(new KeyValue(Keys.RED_CELL_DISTRIBUTION_WIDTH_RDW_CV, Values.YES));
            data.add(new KeyValue(Keys.RED_CELL_DISTRIBUTION_WIDTH_SD_RDW_SD, Values.YES));
            data.add(new KeyValue(Keys.PLATELET_TO_LARGE_CELL_RATIO_PLCR, Values.YES));
            data.add(new KeyValue(Keys.PLATELET_COUNT, Values.YES));
            data.add(new KeyValue(Keys.MEAN_CORPUSCULAR_HEMOGLOBIN_MCH, Values.YES));
            data.add(new KeyValue(Keys.MEAN_CORP_HEMO_CONC_MCHC, Values.YES));
            data.add(new KeyValue(Keys.MEAN_CORPUSCULAR_VOLUME_MCV, Values.YES));
            data.add(new KeyValue(Keys.MONOCYTES, Values.YES));
            data.add(new KeyValue(Keys.MEAN_PLATELET_VOLUME_MPV, Values.YES));
            data.add(new KeyValue(Keys.NEUTROPHILS, Values.YES));
            data.add(new KeyValue(Keys.NUCLEATED_RED_BLOOD_CELLS, Values.YES));
            data.add(new KeyValue(Keys.PLATELETCRIT_PCT, Values.YES));
            data.add(new KeyValue(Keys.HEMATOCRIT_PCV, Values.YES));
            data.add(new KeyValue(Keys.PLATELET_DISTRIBUTION_WIDTH_PDW, Values.YES));
            data.add(new KeyValue(Keys.HEMOGLOBIN, Values.YES));
            data.add(new KeyValue(Keys.EOSINOPHILS, Values.YES));
            data.add(new KeyValue(Keys.IMMATURE_GRANULOCYTE_PERCENTAGE_IG, Values.YES));
            data.add(new KeyValue(Keys.IMMATURE_GRANULOCYTES_IG_PERCENTAGE, Values.YES));
            data.add(new KeyValue(Keys.BASOPHILS__ABSOLUTE_COUNT, Values.YES));
            data.add(new KeyValue(Keys.EOSINOPHILS__ABSOLUTE_COUNT, Values.YES));
            data.add(new KeyValue(Keys.LYMPHOCYTES__ABSOLUTE_COUNT, Values.YES));
            data.add(new KeyValue(Keys.MONOCYTES_ABSOLUTE_COUNT, Values.YES));
            data.add(new KeyValue(Keys.NEUTROPHILS__ABSOLUTE_COUNT, Values.YES));
            data.add(new KeyValue(Keys.BASOPHILS, Values.YES));
            data.add(new KeyValue(Keys.LYMPHOCYTE_PERCENTAGE, Values.YES));
            data.add(new KeyValue(Keys.TOTAL_LEUCOCYTES_COUNT, Values.YES));
            data.add(new KeyValue(Keys.NUCLEATED_RED_BLOOD_CELLS_PERCENT, Values.YES));
            data.add(new KeyValue(Keys.DIABETIC_SCREEN_2, Values.YES));
            data.add(new KeyValue(Keys.AVERAGE_BLOOD_GLUCOSE_ABG, Values.YES));
            data.add(new KeyValue(Keys.HbA1c, Values.YES));
            // The only entry between the diabetic and iron deficiency groups in this plan, and the
            // only BOLD entry with no members after it.
            data.add(new KeyValue(Keys.TESTOSTERONE, Values.YES));
            data.add(new KeyValue(Keys.IRON_DEFICIENCY_3, Values.YES));
            data.add(new KeyValue(Keys.TOTAL_IRON_BINDING_CAPACITY_TIBC, Values.YES));
            data.add(new KeyValue(Keys.IRON, Values.YES));
            data.add(new KeyValue(Keys.PERCENTAGE_TRANSFERRIN_SATURATION, Values.YES));
            data.add(new KeyValue(Keys.LIPID_PROFILE_8, Values.YES));
            data.add(new KeyValue(Keys.LDL_CHOLESTEROL__DIRECT, Values.YES));
            data.add(new KeyValue(Keys.TOTAL_CHOLESTEROL, Values.YES));
            data.add(new KeyValue(Keys.HDL_CHOLESTEROL_DIRECT, Values.YES));
            data.add(new KeyValue(Keys.NON_HDL_CHOLESTEROL, Values.YES));
            data.add(new KeyValue(Keys.TRIGLYCERIDES, Values.YES));
            data.add(new KeyValue(Keys.VLDL_CHOLESTEROL, Values.YES));
            data.add(new KeyValue(Keys.TC_HDL_CHOLESTEROL_RATIO, Values.YES));
            data.add(new KeyValue(Keys.LDL_HDL_RATIO, Values.YES));
            data.add(new KeyValue(Keys.LIVER_PROFILE_11, Values.YES));
            data.add(new KeyValue(Keys.GAMMA_GLUTAMYL_TRANSFERASE_GGT, Values.YES));
            data.add(new KeyValue(Keys.ALKALINE_PHOSPHATASE, Values.YES));
            data.add(new KeyValue(Keys.BILIRUBIN_DIRECT, Values.YES));
            data.add(new KeyValue(Keys.BILIRUBIN_INDIRECT, Values.YES));
            data.add(new KeyValue(Keys.PROTEIN___TOTAL, Values.YES));
            data.add(new KeyValue(Keys.Serum_albumin, Values.YES));
            data.add(new KeyValue(Keys.Serum_Globulin, Values.YES));
            data.add(new KeyValue(Keys.ASPARTATE_AMINOTRANSFERASE_SGOT, Values.YES));
            data.add(new KeyValue(Keys.ALANINE_TRANSAMINASE_SGPT, Values.YES));
            data.add(new KeyValue(Keys.BILIRUBIN_TOTAL, Values.YES));
            data.add(new KeyValue(Keys.SERUM_ALBUMIN_GLOBULIN_RATIO, Values.YES));
            data.add(new KeyValue(Keys.KIDNEY_PROFILE_5, Values.YES));
            data.add(new KeyValue(Keys.URIC_ACID, Values.YES));
            data.add(new KeyValue(Keys.CALCIUM, Values.YES));
            data.add(new KeyValue(Keys.BLOOD_UREA_NITROGEN_BUN, Values.YES));
            data.add(new KeyValue(Keys.CREATININE_SERUM, Values.YES));
            data.add(new KeyValue(Keys.BUN_Sr_CREATININE_RATIO, Values.YES));
            data.add(new KeyValue(Keys.THYROID_PROFILE_3, Values.YES));
            data.add(new KeyValue(Keys.TOTAL_TRIIODOTHYRONINE_T3, Values.YES));
            data.add(new KeyValue(Keys.TOTAL_THYROXINE_T4, Values.YES));
            data.add(new KeyValue(Keys.THYROID_STIMULATING_HORMONE_TSH, Values.YES));
            // The vitamin heading and its two members appear only in this plan and form the last
            // three entries.
            data.add(new KeyValue(Keys.VITAMIN_PROFILE_2, Values.YES));
            data.add(new KeyValue(Keys._25_OH_VITAMIN_D_TOTAL, Values.YES));
            data.add(new KeyValue(Keys.VITAMIN_B_12, Values.YES));

            // Nothing is cached, so every call repeats all 71 additions and returns a new list.
            return data;
        }

    }

}
