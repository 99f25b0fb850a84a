/*
 * Builds the data behind the home screen menus from a HomeModel and values held in LocalStorage.
 * getHomeOptionsAvailability decides which entries of Constants.mainMenu to show, in a fixed
 * order, from policy expiry, flags on the model's items and stored policy data. getHomeTabOptions
 * then turns that list into a map from each entry's title to its list of HomeOptionsModel tiles,
 * keeping the same order, and runs padWithEmptyOptions on every tile list first. Module and
 * wellness flags come from lists of string maps whose values are compared to "yes" ignoring case.
 * The self-help branch also writes a label into the shared Constants.self_help_submenu array, so
 * later readers of that slot see the last value written.
 */
package com.valnodor.healthinsurance.controller.utils.util.uimodelmapper;

import android.content.Context;

import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.model.helper.app_model.HomeOptionAvailability;
import com.valnodor.healthinsurance.model.helper.app_model.HomeOptionsModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.HomeModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.OpdCard;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumber;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.HomeFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds only static methods and keeps no state of its own, so every result depends only on the
 * arguments and on what LocalStorage returns at call time.
 */
public class HomeOptionsUiModelMapper {

    /**
     * Scans each map in the module list and, in each map, looks at entries whose key equals
     * moduleName ignoring case. It returns true as soon as one such value is "yes" in any case. A
     * null model, null items or null module list all give false. Example: with maps {Key=no} and
     * {Key=YES}, the first map is skipped and the second returns true.
     */
    private static boolean isModuleEnabled(final HomeModel object, final String moduleName) {
        // Starts as an empty list so that a null model or null items leaves nothing to iterate and
        // the method falls through to false.
        List<HashMap<String, String>> data = new ArrayList<>();

        if (object != null && object.getItems() != null) {
            data = object.getItems().getModules();
        }

        // getModules may itself return null, so the loop is guarded separately from the items
        // check.
        if (data != null) {

            for (final HashMap<String, String> iterator : data) {
                for (final Map.Entry<String, String> items : iterator.entrySet()) {
                    final String key = items.getKey();

                    // Only the first entry matching the module name in each map is checked
                    if (key.equalsIgnoreCase(moduleName)) {
                        if (items.getValue().equalsIgnoreCase("yes")) {
                            return true;
                        }
                        // Leaving only this map, rather than returning false, lets a later map in
                        // the list still switch the module on.
                        break;
                    }
                }
            }
        }

        return false;
    }

    /**
     * These wrappers pass a fixed key to isModuleEnabled, so each key string must match the keys
     * used in the module maps exactly, apart from case.
     */
    public static boolean isNiramayaAvailable(final HomeModel object) {
        return isModuleEnabled(object, "Niramaya");
    }

    public static boolean isAmexAvailable(final HomeModel object) {
        return isModuleEnabled(object, "Amex");
    }

    public static boolean isThyrocareAvailable(final HomeModel object) {
        return isModuleEnabled(object, "Thyrocare");
    }

    /**
     * Looks up the key "Sandbox", so its answer follows whatever the module maps hold under that
     * key.
     */
    public static boolean isENBAvailable(final HomeModel object) {
        return isModuleEnabled(object, "Sandbox");
    }

    /**
     * Returns true when any map in the wellness list holds one of the four keys Sleep, DNA
     * Testing, ECG or Glucometer with the value YES in any case. Other keys are ignored, and a
     * null or empty list gives false. Unlike isModuleEnabled, it calls object.getItems() without a
     * null check, so the model and its items must be present.
     */
    public static boolean isWellnessAvailable(final HomeModel object) {
        boolean isWellness = false;
        if (object.getItems().getIsWellnessUpdate() != null) {
            // An empty list would give false anyway; this check only skips the loop.
            if (object.getItems().getIsWellnessUpdate().size() != 0) {
                for (final HashMap<String, String> iterator : object.getItems().getIsWellnessUpdate()) {
                    for (final Map.Entry<String, String> items : iterator.entrySet()) {
                        final String key = items.getKey();
                        final String value = items.getValue();
                        // The flag only ever moves from false to true and the loops never stop
                        // early. Example: {Sleep=NO, ECG=yes} gives true through the ECG entry.
                        if (key.equalsIgnoreCase("Sleep") && value.equalsIgnoreCase("YES")) {
                            isWellness = true;
                        }
                        if (key.equalsIgnoreCase("DNA Testing") && value.equalsIgnoreCase("YES")) {
                            isWellness = true;
                        }

                        if (key.equalsIgnoreCase("ECG") && value.equalsIgnoreCase("YES")) {
                            isWellness = true;
                        }
                        if (key.equalsIgnoreCase("Glucometer") && value.equalsIgnoreCase("YES")) {
                            isWellness = true;
                        }
                    }
                }
            }
        }
        return isWellness;
    }

    /**
     * The result comes from the value held in LocalStorage, not from the model. A null stored
     * value gives false; otherwise the result is true only for "YES" in any case.
     */
    public static boolean isHealthCheckupAvailable(final HomeModel object, final Context context) {
        boolean ishealthCheckup = false;
        if (LocalStorage.getInstance(context).getIsHealthCheckup() != null)
            ishealthCheckup = LocalStorage.getInstance(context).getIsHealthCheckup().
                    equalsIgnoreCase("YES");
        return ishealthCheckup;
    }

    /**
     * Same pattern as the health checkup check, applied to the stored e-consultation value: null
     * gives false, and "YES" in any case gives true.
     */
    public static boolean isEConsultationAvailable(final HomeModel object, final Context context) {
        boolean isEConsultation = false;
        if (LocalStorage.getInstance(context).getEConsultation() != null)
            isEConsultation = LocalStorage.getInstance(context).getEConsultation().equalsIgnoreCase("YES");


        return isEConsultation;
    }

    /**
     * When more than 4 options are visible, appends one empty option for each visible
     * option left over beyond full rows of 4.
     */
    private static List<HomeOptionsModel> padWithEmptyOptions(final List<HomeOptionsModel> data) {

        // Only visible items are counted. Hidden items stay in the list but do not take a slot in
        // the row arithmetic.
        int validItems = 0;
        for (final HomeOptionsModel item : data) {
            if (item.isVisible()) {
                validItems++;
            }
        }

        // With four or fewer visible items nothing is appended. Example: 6 visible gives 6 % 4 =
        // 2, so two empty models are added; 9 visible adds one; 8 visible adds none.
        if (validItems > 4) {

            final int leftover = (validItems % 4); //[0-3] i.e. 0 if the visible items fill whole rows of 4

            for (int i = leftover; i > 0; i--) {
                data.add(new HomeOptionsModel());
            }

        }

        // The list passed in is changed in place and also returned. The callers in this class
        // ignore the return value and keep using their own reference.
        return data;
    }

    /**
     * Builds the ordered list of main-menu entries to show, each created with availability true.
     * The order in which entries are added is the order getHomeTabOptions later iterates and the
     * map keeps. The model and its items must be non-null, and LocalStorage must hold a policy
     * type and policy number data, because both are dereferenced without checks.
     */
    public static List<HomeOptionAvailability> getHomeOptionsAvailability(final HomeModel object, final Context context) {
        final List<HomeOptionAvailability> data = new ArrayList<>();
        // The constant is written first so that a null TPA flag just skips the entry instead of
        // failing.
        if("NO".equalsIgnoreCase(object.getItems().getIsTpa())){
            data.add(new HomeOptionAvailability(Constants.mainMenu[0], true));
        }

        // The entries for mainMenu[1] and mainMenu[2] are only offered while the policy is not
        // expired.
        if (!object.isPolicyExpired()) {
            //Check for HCK/NIRAMAYA/AMEX program
            if ("YES".equalsIgnoreCase(object.getItems().getIsHealthCheckup())) {
                // At most one mainMenu[1] entry is added. The items' health checkup flag wins over
                // the module checks, and the flag set on the entry in the other two branches tells
                // getHomeTabOptions which tile set to build.
                data.add(new HomeOptionAvailability(Constants.mainMenu[1], true));
            } else if (isNiramayaAvailable(object)) {
                final HomeOptionAvailability homeOptionAvailability = new HomeOptionAvailability(Constants.mainMenu[1], true);
                // This flag makes getHomeTabOptions take its first specialised tile set for this
                // entry.
                homeOptionAvailability.setShowNiramayaWhenHckIsDisabled(true);
                data.add(homeOptionAvailability);
            } else if (isAmexAvailable(object)) {
                final HomeOptionAvailability homeOptionAvailability = new HomeOptionAvailability(Constants.mainMenu[1], true);
                // This flag selects the second specialised tile set in getHomeTabOptions. It is
                // only reached when the first module check was false.
                homeOptionAvailability.setShowAmexWhenHckIsDisabled(true);
                data.add(homeOptionAvailability);
            }

            // OPD tiles need the items' OPD flag to be "YES" in any case; a null flag leaves the
            // entry out.
            if ("YES".equalsIgnoreCase(object.getItems().getIsOpd())) {
                data.add(new HomeOptionAvailability(Constants.mainMenu[2], true));
            }
        }


        // The renewal entry requires the stored policy type to be RETAIL, ignoring case, and
        // renewals to be applicable on the stored policy number data.
        final PolicyNumber policyNumberData = LocalStorage.getInstance(context).getPolicyNumberData();
        if (LocalStorage.getInstance(context).getPolicyType().equalsIgnoreCase("RETAIL") && policyNumberData.isRenewalsApplicable()) {

            boolean isRenewalOn = false;
            if (!object.isPolicyExpired()) {
                //Not Expired
                isRenewalOn = true;
            } else {
                // For an expired policy the day count decides. Over 90 days needs a stored
                // disclaimer value of 1; from -89 to 90 inclusive it is on; -90 or lower is off.
                // Examples: 120 with disclaimer 0 is off, 90 is on, -100 is off.
                final long days = object.getPolicyExpiredDays();
                if (days > 90) {
                    if (LocalStorage.getInstance(context).getIsDisclaimer() == 1) {
                        isRenewalOn = true;
                    }
                } else if (days <= 90 && days > -90) {
                    isRenewalOn = true;
                }
            }

            // The renewal entry is placed after the health checkup and OPD entries and before the
            // entries added below.
            if (isRenewalOn)
                data.add(new HomeOptionAvailability(Constants.mainMenu[3], true));
        }

        // mainMenu[4] is always offered for a policy that has not expired; mainMenu[5] also needs
        // the items' discount flag to be "YES".
        if (!object.isPolicyExpired()) {
            data.add(new HomeOptionAvailability(Constants.mainMenu[4], true));
            if ("YES".equalsIgnoreCase(object.getItems().getIsDiscountConnect())) {
                data.add(new HomeOptionAvailability(Constants.mainMenu[5], true));
            }
        }

        // mainMenu[6] needs a policy that has not expired plus any one of three conditions: a
        // wellness key set to YES, the items' e-consultation flag set to YES, or the stored is_enb
        // value together with the items' sandbox flag set to YES. The evaluation short-circuits,
        // so the later string flags are only read when the earlier conditions fail, and they must
        // be non-null when read.
        if (!object.isPolicyExpired() && (isWellnessAvailable(object) || object.getItems().getIsEConsultation().equalsIgnoreCase("YES") || (LocalStorage.getInstance(context).getPolicyNumberData().getIs_enb() && object.getItems().getIsSandbox().equalsIgnoreCase("YES")))) {
            data.add(new HomeOptionAvailability(Constants.mainMenu[6], true));
        }
        return data;
    }

    /**
     * For each availability entry, matches its title to a mainMenu slot ignoring case, builds and
     * pads that slot's tiles, and stores them under the entry's own title. Titles matching no slot
     * are skipped. A repeated title replaces the earlier list but keeps its first position in the
     * map.
     */
    public static Map<String, List<HomeOptionsModel>> getHomeTabOptions(final Context context, final List<HomeOptionAvailability> availableHomeOptions, final HomeModel object) {

        // A LinkedHashMap keeps insertion order, so iterating the result follows the order of the
        // availability list.
        final Map<String, List<HomeOptionsModel>> mappedItems = new LinkedHashMap<>();

        for (final HomeOptionAvailability availableOption : availableHomeOptions) {

            if (Constants.mainMenu[0].equalsIgnoreCase(availableOption.getTitle())) {

                final List<HomeOptionsModel> claimItems = new ArrayList<>();

                // Four fixed claim tiles, each with its own string tag and an index from 0 to 3.
                claimItems.add(new HomeOptionsModel(Constants.Claims[0], "tyc", Constants.claimSRC[0], 0));
                claimItems.add(new HomeOptionsModel(Constants.Claims[1], "claim_intimation", Constants.claimSRC[1], 1));
                claimItems.add(new HomeOptionsModel(Constants.Claims[2], "cp", Constants.claimSRC[2], 2));
                claimItems.add(new HomeOptionsModel(Constants.Claims[3], "nav_claim_360", Constants.claimSRC[3], 3));

                // With at most four tiles, padding can never add anything here, since it only acts
                // above four visible items. The same holds for the OPD, renewal and discount lists
                // below.
                padWithEmptyOptions(claimItems);
                mappedItems.put(availableOption.getTitle(), claimItems);

            } else if (Constants.mainMenu[1].equalsIgnoreCase(availableOption.getTitle())) {

                // This is the first tile set that getHomeOptionsAvailability can flag, used when
                // the items' own health checkup flag was not "YES".
                if (availableOption.isShowNiramayaWhenHckIsDisabled()) {

                    // Used as a running counter: each getAndIncrement hands out the next index, so
                    // indices follow the order of construction, 0 for option1 up to 9 for
                    // option10.
                    final AtomicInteger integer = new AtomicInteger(0);

                    final List<HomeOptionsModel> hckItems = new ArrayList<>();

                    final HomeOptionsModel option1 = new HomeOptionsModel(Constants.hck_submenu[0], "bpt", Constants.hckSRC[0], integer.getAndIncrement());
                    final HomeOptionsModel option2 = new HomeOptionsModel(Constants.hck_submenu[1], "ba", Constants.hckSRC[1], integer.getAndIncrement());
                    final HomeOptionsModel option3 = new HomeOptionsModel(Constants.hck_submenu[2], "bhck", Constants.hckSRC[2], integer.getAndIncrement());
                    // Titles and icons come from separate arrays with different indices, here
                    // submenu 6 with icon 7, so moving or adding a tile means updating both
                    // indices together.
                    final HomeOptionsModel option4 = new HomeOptionsModel(Constants.hck_submenu[6], "niramaya_hck", Constants.hckSRC[7], integer.getAndIncrement());
                    final HomeOptionsModel option5 = new HomeOptionsModel(Constants.hck_submenu[3], "ea", Constants.hckSRC[3], integer.getAndIncrement());
                    final HomeOptionsModel option6 = new HomeOptionsModel(Constants.hck_submenu[7], "nav_reschedule_appointment", Constants.hckSRC[8], integer.getAndIncrement());
                    final HomeOptionsModel option7 = new HomeOptionsModel(Constants.hck_submenu[8], "nav_cancel_appointment", Constants.hckSRC[9], integer.getAndIncrement());
                    final HomeOptionsModel option8 = new HomeOptionsModel(Constants.hck_submenu[4], "hck_faq", Constants.hckSRC[5], integer.getAndIncrement());
                    // option8 and option9 share the same icon and differ only in title and tag.
                    final HomeOptionsModel option9 = new HomeOptionsModel(Constants.hck_submenu[9], "hck_niramaya_faq", Constants.hckSRC[5], integer.getAndIncrement());
                    final HomeOptionsModel option10 = new HomeOptionsModel(Constants.hck_submenu[5], "hck_download_reports", Constants.hckSRC[6], integer.getAndIncrement());

                    // A null paid-plan flag hides option3, because the comparison starts from the
                    // constant.
                    if ("YES".equalsIgnoreCase(object.getItems().getIsPaidPlan())) {
                        option3.setVisible(true);
                    } else {
                        option3.setVisible(false);
                    }

                    if ("YES".equalsIgnoreCase(object.getItems().getIsBuyPackageOrTest())) {
                        option1.setVisible(true);
                    } else {
                        option1.setVisible(false);
                    }

                    // The module check is run again on the model. When it is on, the module tile,
                    // reschedule, cancel and module FAQ show, while option2 and the generic FAQ
                    // hide. Otherwise option6 and option7 are not touched and keep their
                    // constructed visibility. option5 and option10 are never set in this branch
                    // either.
                    if (isNiramayaAvailable(object)) {
                        option4.setVisible(true);
                        option2.setVisible(false);
                        option7.setVisible(true);
                        option6.setVisible(true);
                        option8.setVisible(false);
                        option9.setVisible(true);
                    } else {
                        option4.setVisible(false);
                        option8.setVisible(true);
                        option2.setVisible(true);
                        option9.setVisible(false);
                    }

                    // The add order fixes the on-screen order; it matches the index order handed
                    // out above.
                    hckItems.add(option1);
                    hckItems.add(option2);
                    hckItems.add(option3);
                    hckItems.add(option4);
                    hckItems.add(option5);
                    hckItems.add(option6);
                    hckItems.add(option7);
                    hckItems.add(option8);
                    hckItems.add(option9);
                    hckItems.add(option10);

                    // Example: if six of the ten tiles end up visible, 6 % 4 = 2 empty models are
                    // appended after option10.
                    padWithEmptyOptions(hckItems);
                    mappedItems.put(availableOption.getTitle(), hckItems);


                } else if (availableOption.isShowAmexWhenHckIsDisabled()) {

                    final AtomicInteger integer = new AtomicInteger(0);

                    final List<HomeOptionsModel> hckItems = new ArrayList<>();

                    final HomeOptionsModel option1 = new HomeOptionsModel(Constants.hck_submenu[0], "bpt", Constants.hckSRC[0], integer.getAndIncrement());
                    final HomeOptionsModel option2 = new HomeOptionsModel(Constants.hck_submenu[1], "amex_hck", Constants.hckSRC[1], integer.getAndIncrement());
                    final HomeOptionsModel option3 = new HomeOptionsModel(Constants.hck_submenu[2], "bhck", Constants.hckSRC[2], integer.getAndIncrement());
                    // Because there is no option4 in this branch, the counter gives option5 index
                    // 3, so indices here differ from the other health checkup branches from this
                    // tile on.
                    final HomeOptionsModel option5 = new HomeOptionsModel(Constants.hck_submenu[3], "ea", Constants.hckSRC[3], integer.getAndIncrement());
                    final HomeOptionsModel option6 = new HomeOptionsModel(Constants.hck_submenu[7], "nav_reschedule_appointment", Constants.hckSRC[8], integer.getAndIncrement());
                    final HomeOptionsModel option7 = new HomeOptionsModel(Constants.hck_submenu[8], "nav_cancel_appointment", Constants.hckSRC[9], integer.getAndIncrement());
                    final HomeOptionsModel option8 = new HomeOptionsModel(Constants.hck_submenu[4], "hck_faq", Constants.hckSRC[5], integer.getAndIncrement());
                    final HomeOptionsModel option9 = new HomeOptionsModel(Constants.hck_submenu[9], "hck_amex_faq", Constants.hckSRC[5], integer.getAndIncrement());
                    final HomeOptionsModel option10 = new HomeOptionsModel(Constants.hck_submenu[5], "hck_download_reports", Constants.hckSRC[6], integer.getAndIncrement());

                    if ("YES".equalsIgnoreCase(object.getItems().getIsPaidPlan())) {
                        option3.setVisible(true);
                    } else {
                        option3.setVisible(false);
                    }

                    if ("YES".equalsIgnoreCase(object.getItems().getIsBuyPackageOrTest())) {
                        option1.setVisible(true);
                    } else {
                        option1.setVisible(false);
                    }

                    // Either module check leads to the same set: option2, reschedule, cancel and
                    // the module FAQ show, and the generic FAQ hides.
                    if (isAmexAvailable(object)) {
                        option2.setVisible(true);
                        option7.setVisible(true);
                        option6.setVisible(true);
                        option8.setVisible(false);
                        option9.setVisible(true);
                    } else if (isNiramayaAvailable(object)) {
                        option2.setVisible(true);
                        option7.setVisible(true);
                        option6.setVisible(true);
                        option8.setVisible(false);
                        option9.setVisible(true);
                    } else {
                        option2.setVisible(false);
                        option8.setVisible(true);
                        option2.setVisible(true);
                        option9.setVisible(false);
                    }

                    hckItems.add(option1);
                    hckItems.add(option2);
                    hckItems.add(option3);
                    hckItems.add(option5);
                    hckItems.add(option6);
                    hckItems.add(option7);
                    hckItems.add(option8);
                    hckItems.add(option9);
                    hckItems.add(option10);


                    padWithEmptyOptions(hckItems);
                    mappedItems.put(availableOption.getTitle(), hckItems);

                } else {

                    // Default tile set, used when neither flag is set on the entry. It builds
                    // eleven tiles, the last of which depends on a third module check.
                    final AtomicInteger integer = new AtomicInteger(0);

                    final List<HomeOptionsModel> hckItems = new ArrayList<>();

                    final HomeOptionsModel option1 = new HomeOptionsModel(Constants.hck_submenu[0], "bpt", Constants.hckSRC[0], integer.getAndIncrement());
                    final HomeOptionsModel option2 = new HomeOptionsModel(Constants.hck_submenu[1], "ba", Constants.hckSRC[1], integer.getAndIncrement());
                    final HomeOptionsModel option3 = new HomeOptionsModel(Constants.hck_submenu[2], "bhck", Constants.hckSRC[2], integer.getAndIncrement());
                    final HomeOptionsModel option4 = new HomeOptionsModel(Constants.hck_submenu[6], "niramaya_hck", Constants.hckSRC[7], integer.getAndIncrement());
                    final HomeOptionsModel option5 = new HomeOptionsModel(Constants.hck_submenu[3], "ea", Constants.hckSRC[3], integer.getAndIncrement());
                    final HomeOptionsModel option6 = new HomeOptionsModel(Constants.hck_submenu[7], "nav_reschedule_appointment", Constants.hckSRC[8], integer.getAndIncrement());
                    final HomeOptionsModel option7 = new HomeOptionsModel(Constants.hck_submenu[8], "nav_cancel_appointment", Constants.hckSRC[9], integer.getAndIncrement());
                    final HomeOptionsModel option8 = new HomeOptionsModel(Constants.hck_submenu[4], "hck_faq", Constants.hckSRC[5], integer.getAndIncrement());
                    final HomeOptionsModel option9 = new HomeOptionsModel(Constants.hck_submenu[9], "hck_niramaya_faq", Constants.hckSRC[5], integer.getAndIncrement());
                    final HomeOptionsModel option10 = new HomeOptionsModel(Constants.hck_submenu[5], "hck_download_reports", Constants.hckSRC[6], integer.getAndIncrement());
                    // option11 reuses option4's title and icon indices, so the two tiles look
                    // alike and differ only in tag and position.
                    final HomeOptionsModel option11 = new HomeOptionsModel(Constants.hck_submenu[6], "thyrocare_hck", Constants.hckSRC[7], integer.getAndIncrement());


                    if ("YES".equalsIgnoreCase(object.getItems().getIsPaidPlan())) {
                        option3.setVisible(true);
                    } else {
                        option3.setVisible(false);
                    }

                    if (isNiramayaAvailable(object)) {
                        option4.setVisible(true);
                        option2.setVisible(false);
                        option7.setVisible(true);
                        option6.setVisible(true);
                        option8.setVisible(false);
                        option9.setVisible(true);
                    } else {
                        option4.setVisible(false);
                        option8.setVisible(true);
                        option2.setVisible(true);
                        option9.setVisible(false);
                    }

                    // Thyrocare on: its checkup tile is shown in place of the plain booking tile.
                    if (isThyrocareAvailable(object)) {
                        // This block runs after the module block above, so its choice for option2
                        // wins. Example: first module off and this module on sets option2 visible
                        // at the earlier step, then hides it here.
                        option11.setVisible(true);
                        option2.setVisible(false);
                    } else {
                        option11.setVisible(false);
                    }

                    // Here the buy-package flag is read last; it only affects option1, so its
                    // position relative to the module blocks does not change the result.
                    if ("YES".equalsIgnoreCase(object.getItems().getIsBuyPackageOrTest())) {
                        option1.setVisible(true);
                    } else {
                        option1.setVisible(false);
                    }

                    hckItems.add(option1);
                    hckItems.add(option2);
                    hckItems.add(option3);
                    hckItems.add(option4);
                    hckItems.add(option5);
                    hckItems.add(option6);
                    hckItems.add(option7);
                    hckItems.add(option8);
                    hckItems.add(option9);
                    hckItems.add(option10);
                    // option11 is appended last, after the download-reports tile, with index 10
                    // from the counter.
                    hckItems.add(option11);

                    padWithEmptyOptions(hckItems);
                    mappedItems.put(availableOption.getTitle(), hckItems);
                }

            } else if (Constants.mainMenu[2].equalsIgnoreCase(availableOption.getTitle())) {
                // Four fixed OPD tiles with indices 0 to 3.
                final List<HomeOptionsModel> opdItems = new ArrayList<>();
                opdItems.add(new HomeOptionsModel(Constants.opd_submenu[0], "mp", Constants.opdSRC[0], 0));
                opdItems.add(new HomeOptionsModel(Constants.opd_submenu[1], "snb", Constants.opdSRC[1], 1));
                opdItems.add(new HomeOptionsModel(Constants.opd_submenu[2], "th", Constants.opdSRC[2], 2));
                opdItems.add(new HomeOptionsModel(Constants.opd_submenu[3], "opd_cashless_faq", Constants.opdSRC[3], 3));
                padWithEmptyOptions(opdItems);
                mappedItems.put(availableOption.getTitle(), opdItems);

            } else if (Constants.mainMenu[3].equalsIgnoreCase(availableOption.getTitle())) {
                final List<HomeOptionsModel> renewalItems = new ArrayList<>();
                // Two renewal tiles; option1 is always made visible.
                final HomeOptionsModel option1 = new HomeOptionsModel(Constants.renewal_submenu[0], "renewal", Constants.renewalSRC[0], 0);
                final HomeOptionsModel option2 = new HomeOptionsModel(Constants.renewal_submenu[1], "renewal_notice", Constants.renewalSRC[1], 1);
                renewalItems.add(option1);
                renewalItems.add(option2);
                option1.setVisible(true);
                // The notice tile shows when the renewal expiry day count is in the range -59 to
                // 60 and getDaysLeftForNewRenewalStart returns -1, or otherwise when the stored
                // disclaimer value is 1. Examples: 30 with -1 shows it; 75 with disclaimer 0 hides
                // it.
                if ((object.getRenewalExpiredDays() <= 60 && object.getRenewalExpiredDays() > -60) && object.getDaysLeftForNewRenewalStart() == -1) {
                    option2.setVisible(true);
                } else if (LocalStorage.getInstance(context).getIsDisclaimer() == 1) {
                    option2.setVisible(true);
                } else {
                    option2.setVisible(false);
                }


                padWithEmptyOptions(renewalItems);
                mappedItems.put(availableOption.getTitle(), renewalItems);


            } else if (Constants.mainMenu[4].equalsIgnoreCase(availableOption.getTitle())) {
                // Self-help tiles. The counter gives indices 0 to 7 in construction order, which
                // is also the add order.
                final AtomicInteger integer = new AtomicInteger(0);

                final List<HomeOptionsModel> selfHelpItems = new ArrayList<>();
                final HomeOptionsModel option1 = new HomeOptionsModel(Constants.self_help_submenu[7], "download_policy_pdf", Constants.selfSRC[6], integer.getAndIncrement());
                final HomeOptionsModel option2 = new HomeOptionsModel(Constants.self_help_submenu[9], "download_80d_cert_pdf", Constants.selfSRC[8], integer.getAndIncrement());
                final HomeOptionsModel option3 = new HomeOptionsModel(Constants.self_help_submenu[1], "umd", Constants.selfSRC[1], integer.getAndIncrement());
                final HomeOptionsModel option4 = new HomeOptionsModel(Constants.self_help_submenu[4], "mr", Constants.selfSRC[2], integer.getAndIncrement());
                final HomeOptionsModel option5 = new HomeOptionsModel(Constants.self_help_submenu[3], "place_request", Constants.selfSRC[3], integer.getAndIncrement());
                final HomeOptionsModel option6 = new HomeOptionsModel(Constants.self_help_submenu[6], "make_a_request", Constants.selfSRC[5], integer.getAndIncrement());
                // Writes slot 8 of the shared static label array before option7 is built from it,
                // so option7 picks up this label. The value stays in the array for any other code
                // reading that slot. A family name containing Travel, ignoring case, selects the
                // travel label, and a null family name selects the health label.
                if (LocalStorage.getInstance(context).getPolicyNumberData().getFamilyName() != null) {
                    if (HomeFragment.containsIgnoreCase(LocalStorage.getInstance(context).getPolicyNumberData().getFamilyName(), "Travel")) {
                        Constants.self_help_submenu[8] = "Travel Card\nSoft Copy";
                    } else {
                        Constants.self_help_submenu[8] = "Health Card\nSoft Copy";
                    }
                }else{
                    Constants.self_help_submenu[8] = "Health Card\nSoft Copy";
                }
                final HomeOptionsModel option7 = new HomeOptionsModel(Constants.self_help_submenu[8], "health_card_retail", Constants.selfSRC[7], integer.getAndIncrement());
                final HomeOptionsModel option8 = new HomeOptionsModel(Constants.self_help_submenu[10], "opd_card", Constants.selfSRC[9], integer.getAndIncrement());


                // option6 is shown for every policy type.
                option6.setVisible(true);
                // An exact, case-sensitive comparison with CORPORATE; any other stored value,
                // including other casings, takes the retail branch.
                if (LocalStorage.getInstance(context).getPolicyType().equals("CORPORATE")) {
                    option7.setVisible(false);
                    option3.setVisible(false);
                    option5.setVisible(false);
                    option2.setVisible(false);
                    option4.setTitle(Constants.self_help_submenu[4]);
                    // For corporate policies option1 is repurposed as the health card tile, with
                    // its title, icon and tag replaced, or is hidden when the model says no health
                    // card applies.
                    if (object.isHealthCardApplicable()) {
                        option1.setVisible(true);
                        option1.setTitle(Constants.self_help_submenu[8]);
                        option1.setIconId(Constants.selfSRC[7]);
                        option1.setTag("health_card");
                    } else {
                        option1.setVisible(false);
                    }
                } else {
                    // option7 shows only when this module check on the model is false.
                    if (isAmexAvailable(object)) {
                        option7.setVisible(false);
                    } else {
                        option7.setVisible(true);
                    }
                    option3.setVisible(true);

                    // A family name containing Travel hides option2. A null family name leaves
                    // option2 at its constructed visibility.
                    if (LocalStorage.getInstance(context).getPolicyNumberData().getFamilyName() != null) {
                        if (HomeFragment.containsIgnoreCase(LocalStorage.getInstance(context).getPolicyNumberData().getFamilyName(), "Travel")) {
                            option2.setVisible(false);
                        } else {
                            option2.setVisible(true);
                        }
                    }

                    // Retail policies switch option4's title to submenu 2 and set option1 back to
                    // its constructed policy-PDF title, icon and tag.
                    option4.setTitle(Constants.self_help_submenu[2]);
                    option5.setVisible(true);
                    option1.setVisible(true);
                    option1.setTitle(Constants.self_help_submenu[7]);
                    option1.setIconId(Constants.selfSRC[6]);
                    option1.setTag("download_policy_pdf");
                }

                // option8 starts hidden and shows if any OPD card's flag is "YES"; a null card
                // list keeps it hidden.
                option8.setVisible(false);
                if (object.getItems().getOpdCards() != null) {
                    for (final OpdCard items : object.getItems().getOpdCards()) {
                        if ("YES".equalsIgnoreCase(items.getIsOpdCard())) {
                            option8.setVisible(true);
                        }
                    }
                }

                // option4 is shown for both policy types; only its title differs between them.
                option4.setVisible(true);
                selfHelpItems.add(option1);
                selfHelpItems.add(option2);
                selfHelpItems.add(option3);
                selfHelpItems.add(option4);
                selfHelpItems.add(option5);
                selfHelpItems.add(option6);
                selfHelpItems.add(option7);
                selfHelpItems.add(option8);
                if (!LocalStorage.getInstance(context).getPolicyType().equals("CORPORATE")) {
                    LocalStorage.getInstance(context).getPolicyNumberData().getIsMember().equalsIgnoreCase("false");
                }
                // Example: with all eight tiles visible nothing is added; with six visible, two
                // empty models are appended.
                padWithEmptyOptions(selfHelpItems);
                mappedItems.put(availableOption.getTitle(), selfHelpItems);


            } else if (Constants.mainMenu[5].equalsIgnoreCase(availableOption.getTitle())) {
                final List<HomeOptionsModel> discountOptions = new ArrayList<>();
                // A single discount tile, so padding leaves the list unchanged.
                discountOptions.add(new HomeOptionsModel(Constants.DISCOUNT, "gcc", Constants.discountSRC[0], 0));
                padWithEmptyOptions(discountOptions);
                mappedItems.put(availableOption.getTitle(), discountOptions);
            } else if (Constants.mainMenu[6].equalsIgnoreCase(availableOption.getTitle())) {
                final List<HomeOptionsModel> mediClaims = new ArrayList<>();
                // Six wellness tiles with fixed indices 0 to 5; only some of them reach the list
                // below.
                final HomeOptionsModel option1 = new HomeOptionsModel(Constants.wellness_submenu[0], "nav_sleep_apnea", Constants.saSRC[0], 0);
                final HomeOptionsModel option2 = new HomeOptionsModel(Constants.wellness_submenu[1], "nav_dna_test", Constants.saSRC[1], 1);
                final HomeOptionsModel option3 = new HomeOptionsModel(Constants.wellness_submenu[2], "nav_portable_ecg", Constants.saSRC[2], 2);
                final HomeOptionsModel option4 = new HomeOptionsModel(Constants.wellness_submenu[3], "nav_diabetes_management", Constants.saSRC[3], 3);
                final HomeOptionsModel option5 = new HomeOptionsModel(Constants.wellness_submenu[4], "nav_e_consultation", Constants.saSRC[4], 4);
                final HomeOptionsModel option6 = new HomeOptionsModel(Constants.wellness_submenu[5], "nav_enb_management", Constants.saSRC[5], 5);

                // A null or empty wellness list hides options 1 to 5. option6 is not touched there
                // and is added later only under its own condition.
                if (object.getItems().getIsWellnessUpdate() != null) {

                    if (object.getItems().getIsWellnessUpdate().size() != 0) {
                        for (final HashMap<String, String> iterator : object.getItems().getIsWellnessUpdate()) {
                            for (final Map.Entry<String, String> items : iterator.entrySet()) {
                                final String key = items.getKey();
                                final String value = items.getValue();
                                // Visibility is only ever set to false here, so a "NO" in any map
                                // hides the tile even if another map says YES. Keys that are
                                // absent leave the constructed visibility.
                                if (key.equalsIgnoreCase("Sleep") && value.equalsIgnoreCase("NO")) {
                                    option1.setVisible(false);
                                }
                                if (key.equalsIgnoreCase("DNA Testing") && value.equalsIgnoreCase("NO")) {
                                    option2.setVisible(false);
                                }

                                if (key.equalsIgnoreCase("ECG") && value.equalsIgnoreCase("NO")) {
                                    option3.setVisible(false);
                                }
                                if (key.equalsIgnoreCase("Glucometer") && value.equalsIgnoreCase("NO")) {
                                    option4.setVisible(false);
                                }
                            }
                        }
                    } else {
                        option1.setVisible(false);
                        option4.setVisible(false);
                        option5.setVisible(false);
                        option2.setVisible(false);
                        option3.setVisible(false);
                    }
                } else {
                    option1.setVisible(false);
                    option4.setVisible(false);
                    option5.setVisible(false);
                    option2.setVisible(false);
                    option3.setVisible(false);
                }
                // option6 goes first in the list and only when the stored is_enb value is true and
                // the items' sandbox flag is "YES".
                if (LocalStorage.getInstance(context).getPolicyNumberData().getIs_enb()) {
                    if (object.getItems().getIsSandbox().equalsIgnoreCase("YES")) {
                        mediClaims.add(option6);
                    }
                }

                mediClaims.add(option1);
                mediClaims.add(option2);
                mediClaims.add(option3);
                mediClaims.add(option4);
                // option5 is added only when the items' e-consultation flag is "YES". When added,
                // its visibility is whatever the steps above left, so it is hidden if the wellness
                // list was null or empty.
                if (object.getItems().getIsEConsultation().equalsIgnoreCase("YES")) {
                    mediClaims.add(option5);
                }
                // Up to six tiles here. Example: five visible gives 5 % 4 = 1 empty model
                // appended.
                padWithEmptyOptions(mediClaims);
                mappedItems.put(availableOption.getTitle(), mediClaims);
            }
        }

        // The map holds one entry per matched availability title, in availability order.
        return mappedItems;
    }

}
