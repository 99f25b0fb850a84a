/*
 * Keeps the app's session, policy, claim, health-checkup, hospital, travel-proposal and
 * dialog-state values in one private SharedPreferences file and reads them back. Each key is
 * stored either as an encrypted string (through encryptValue and decryptValue, which call
 * AESUtils) or as plain text, and objects are first turned into JSON with Gson, so a getter must
 * read a key in the same form its setter wrote it. Writes take one of two paths: the editor field,
 * created once in the constructor and flushed with a synchronous commit, or a fresh editor for
 * each call, flushed with an asynchronous apply. Callers normally reach one shared instance
 * through getInstance. Two checks clear their own flag after reading it, so calling them changes
 * stored state.
 */
package com.valnodor.healthinsurance.controller.utils.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelBasicModel;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelMemberListFinalModel;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelMemberListModel;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelResponseForCreatePolicy;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelResponseForPED;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelResponseForPEDGoldPlatinum;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelStudentResponseForPED;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.HomeModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.HckPackagePlanList;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.TestsDataModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.hck_package_local.CartPackageOrTestModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.hck_package_local.update_cartdata.UserCartDatum;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.side_menu.SideMenuItem;
import com.valnodor.healthinsurance.model.helper.app_model.hospital_locator.HospitalData;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.LoginModel;
import com.valnodor.healthinsurance.model.helper.app_model.master_center.MasterCenterData;
import com.valnodor.healthinsurance.model.helper.app_model.notification.NotificationItem;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.RenewalsSelectedDetails;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.policy_summery.PolicyDetails;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.proposal_number.ProposalNumberModel;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.ENBModel;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Caches nothing except the preferences handle and one editor. Each getter reads SharedPreferences
 * when it is called, and SharedPreferences updates its in-memory copy as soon as apply or commit
 * runs, so a read made right after a write in the same process sees the new value.
 */
public class LocalStorage {

    /**
     * Public so code outside this class can use the same key, for example with clearKeyValue.
     * getShowOpdDialog reads it with a default of true.
     */
    public static final String SHOW_OPD_DIALOG = "SHOW_OPD_DIALOG_KEY";
    private SharedPreferences preferences;
    /**
     * Created once in the constructor and reused by every setter that calls commit. Values put on
     * it stay pending until the next commit or apply on this same editor, and that call then
     * writes all of them together.
     */
    private SharedPreferences.Editor editor;

    /**
     * Declared volatile so that the double-checked locking in getInstance hands other threads a
     * fully built object, not one that is only partly set up.
     */
    private static volatile LocalStorage instance = null;


    /**
     * The constructor is public, so callers can still create separate instances. Each one gets its
     * own editor, but all of them read and write the same preferences file. Mode 0 is
     * Context.MODE_PRIVATE.
     */
    public LocalStorage(Context context) {
        preferences = context.getSharedPreferences("VALNODOR_SHARED_PREFERENCES", 0);
        editor = preferences.edit();
    }

    // Falls back to the stored value when it cannot be decrypted
    private String decryptValue(String encryptedValue) {
        // A null value passes straight through. A missing key therefore reaches Gson as null, and
        // the object getters return null instead of throwing.
        if (encryptedValue == null) return null;
        try {
            return AESUtils.decrypt(encryptedValue);
        } catch (Exception e) {
            e.printStackTrace();
            return encryptedValue;
        }
    }
    /**
     * Does the reverse of decryptValue, and null stays null. A null string given to putString has
     * the same effect as removing the key. If AESUtils.encrypt throws, the plain text is stored
     * instead, and decryptValue can still return that text later through its own fallback.
     */
    private String encryptValue(String plainValue) {
        if (plainValue == null) return null;
        try {
            return AESUtils.encrypt(plainValue);
        } catch (Exception e) {
            e.printStackTrace();
            return plainValue;
        }
    }

    /**
     * The outer null check skips the lock once the instance exists. The inner check inside the
     * lock stops two threads that both saw null from each creating an instance. Only the context
     * passed on the first call is used, and later calls ignore their argument.
     */
    public static LocalStorage getInstance(Context context) {
        if (instance == null) {
            synchronized (LocalStorage.class) {
                if (instance == null) {
                    instance = new LocalStorage(context);
                }
            }
        }
        return instance;
    }

    /**
     * Plain boolean that stays false until setIsPolicyExpired writes it through the shared editor.
     */
    public Boolean IsPolicyExpired() {
        return preferences.getBoolean("is_policy_expired", false);
    }

    /**
     * Uses its own editor with apply, so changes still pending on the editor field are neither
     * flushed nor lost. A key that is not present causes no edit at all. Removal works by key name
     * alone, so it clears encrypted and plain entries in the same way.
     */
    public void clearKeyValue(final String key) {
        if (preferences.contains(key)) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.remove(key);
            editor.apply();
        }
    }

    /**
     * Returns the batches exactly as stored: a list of single-entry maps under key 0, oldest
     * first, in the form saveRecentHospitalsList writes them. When nothing is stored, an empty
     * list is returned, never null, so saveRecentHospitalsList can index into it and take its size
     * without checking for null.
     */
    public LinkedList<HashMap<Integer, LinkedHashSet<HospitalData>>> getActualMappedRecentHospitalsList() {
        Gson gson = new Gson();
        LinkedList<HashMap<Integer, LinkedHashSet<HospitalData>>> initList = new LinkedList<>();
        String hospitalsList = preferences.getString("hospitals_list", null);
        String decrypted = decryptValue(hospitalsList);
        LinkedList<HashMap<Integer, LinkedHashSet<HospitalData>>> resultList = gson.fromJson(decrypted, new TypeToken<LinkedList<HashMap<Integer, LinkedHashSet<HospitalData>>>>() {
        }.getType());
        return resultList == null ? new LinkedList<>() : resultList;
    }

    /**
     * Reads the single cart item that setCartDetails stored in encrypted form. Returns null when
     * nothing has been stored.
     */
    public CartPackageOrTestModel getCartDetails() {
        Gson gson = new Gson();
        String cartDetails = preferences.getString("SingleCartDetails", null);
        String decrypted = decryptValue(cartDetails);
        CartPackageOrTestModel list = gson.fromJson(decrypted, new TypeToken<CartPackageOrTestModel>() {
        }.getType());
        return list;
    }

    /**
     * The claim amount, category and type are stored encrypted under Constants keys through the
     * shared editor with commit. These three getters decrypt them, and each returns null when its
     * key is missing.
     */
    public String getClaimAmount() {
        String amount = preferences.getString(Constants.EXPECTED_AMOUNT, null);
        return decryptValue(amount);
    }

    public String getClaimCategory() {
        String category = preferences.getString(Constants.CLAIM_CATEGORY, null);
        return decryptValue(category);
    }

    public String getClaimType() {
        String type = preferences.getString(Constants.CLAIM_TYPE, null);
        return decryptValue(type);
    }

    /**
     * Stored as plain text by setClaimsTabAvailability, unlike the encrypted claim values above
     * it.
     */
    public String getClaimsTabAvailability() {
        return preferences.getString(Constants.CLAIM_DATA, null);
    }

    /**
     * The cookie, like the token, is kept as plain text and written through the shared editor with
     * commit.
     */
    public String getCookie() {
        return preferences.getString("cookie", null);
    }

    /**
     * setCustomerName stores this value encrypted, and it is decrypted here before being returned.
     */
    public String getCustomerName() {
        String encrypted = preferences.getString(Constants.CUSTOMER_NAME, null);
        return decryptValue(encrypted);
    }

    public String getDisclaimerContent() {
        return preferences.getString("DisclaimerContent", null);
    }

    /**
     * Plain string read with a null default. getIsHealthCheckup and getIsScgbs follow the same
     * pattern with their own keys.
     */
    public String getEConsultation() {
        return  preferences.getString("is_EConsultation", null);
    }

    public String getEIALink() {
        return preferences.getString("eia_link", null);
    }

    public String getEIAText() {
        return preferences.getString("eia_account_creation", null);
    }

    /**
     * Decrypts and parses the JSON that setEnbModel stored. Returns null when the key is missing.
     */
    public ENBModel getEnbModel() {
        Gson gson = new Gson();
        ENBModel enbModel = gson.fromJson(decryptValue(preferences.getString("enb_data", null)), new TypeToken<ENBModel>() {
        }.getType());
        return enbModel;
    }

    /**
     * Plain text, written through the shared editor with commit.
     */
    public String getFamilyName() {
        return preferences.getString(Constants.FAMILY_NAME, null);
    }

    /**
     * Reads "home_data", which setHomeData writes. getHomeModel reads a separate key,
     * "home_model", written by saveHomeModel, so the two keys can hold different HomeModel
     * snapshots at the same time.
     */
    public HomeModel getHomeData() {
        Gson gson = new Gson();
        return gson.fromJson(decryptValue(preferences.getString("home_data", null)), new TypeToken<HomeModel>() { }.getType());
    }

    public HomeModel getHomeModel() {
        return new Gson().fromJson(decryptValue(preferences.getString("home_model", null)), new TypeToken<HomeModel>() { }.getType());
    }

    /**
     * Stored as an encrypted JSON array of strings by setInsurerRelationList. Returns null when
     * nothing has been stored.
     */
    public List<String> getInsurerRelationList() {
        Gson gson = new Gson();
        String relation_List = preferences.getString("relationList", null);
        String decrypted = decryptValue(relation_List);
        List<String> relationshipList = gson.fromJson(decrypted, new TypeToken<List<String>>() {
        }.getType());
        return relationshipList;
    }

    /**
     * Returns 1 when nothing has been set. The not-now count and the rating view type use the same
     * default.
     */
    public int getIsDisclaimer() {
        return preferences.getInt("is_disclaimer", 1);
    }

    public String getIsFromBanner() {
        return preferences.getString("from_banner", null);
    }

    public String getIsHealthCheckup() {
        return preferences.getString("is_HealthCheckup", null);
    }

    /**
     * The three proposer flags all default to false. Their setters write them through the shared
     * editor with a synchronous commit.
     */
    public Boolean getIsProposerChanged() {
        return preferences.getBoolean("is_proposer_changed", false);
    }

    public Boolean getIsProposerChecked() {
        return preferences.getBoolean("is_proposer_check", false);
    }

    public Boolean getIsProposerEmailMobileChanged() {
        return preferences.getBoolean("is_proposer_email_mobile_changed", false);
    }

    public String getIsRefreshed() {
        return preferences.getString("is_refresh", null);
    }

    /**
     * Plain string under the key "renewal". Returns null when it has not been set.
     */
    public String getIsRenewal() { return preferences.getString("renewal", null); }

    public String getIsScgbs() {
        return preferences.getString("is_Scgbs", null);
    }

    public String getLastSyncDate() {
        return preferences.getString(Constants.LAST_SYNC, null);
    }

    /**
     * Decrypts and parses the JSON that setLoginData stored. That setter also copies the profile
     * picture URL into its own key, which getProfileUrl reads.
     */
    public LoginModel getLoginData() {
        Gson gson = new Gson();
        return gson.fromJson(decryptValue(preferences.getString("login_data", null)), new TypeToken<LoginModel>() { }.getType());
    }

    /**
     * Unlike most object values here, the master center list is stored as plain JSON without
     * encryption, so it is parsed without a decrypt step. Returns null when nothing has been
     * stored.
     */
    public List<MasterCenterData> getMasterCenterData() {
        Gson gson = new Gson();
        return gson.fromJson(preferences.getString("MASTER_CENTER_DATA", null), new TypeToken<List<MasterCenterData>>() {
        }.getType());
    }

    /**
     * Defaults to true, so the popup counts as showable until setMemberLoginPopShow(false) is
     * called.
     */
    public Boolean getMemberLoginPopShow() {
        return preferences.getBoolean("member_login", true);
    }

    /**
     * The case IDs are stored as an encrypted JSON array. A JSON array and a LinkedList both keep
     * their order, so the IDs come back in the order they were saved. Returns null when nothing
     * has been stored.
     */
    public LinkedList<String> getMscrmCaseIds() {
        Gson gson = new Gson();
        String caseIDs = preferences.getString("mscrm_caseid", null);
        String decrypted = decryptValue(caseIDs);
        LinkedList<String> caseIdList = gson.fromJson(decrypted, new TypeToken<LinkedList<String>>() {
        }.getType());
        return caseIdList;
    }

    /**
     * An encrypted JSON object that maps strings to strings. Returns null when nothing has been
     * stored.
     */
    public Map<String, String> getNationalityList() {
        Gson gson = new Gson();
        String nationality_List = preferences.getString("nationalityList", null);
        String decrypted = decryptValue(nationality_List);
        Map<String,String> nationalityList = gson.fromJson(decrypted, new TypeToken<Map<String, String>>() {
        }.getType());
        return nationalityList;
    }

    /**
     * Defaults to 1 rather than 0 when no count has been written.
     */
    public int getNotNowClickedCount() {
        return this.preferences.getInt("not_now_clicked", 1);
    }

    /**
     * setNotificationData stores this as plain JSON without encryption, so it is parsed directly.
     * Returns null when nothing has been stored.
     */
    public NotificationItem getNotificationData() {
        Gson gson = new Gson();
        String notificationItem = preferences.getString("notification_data", null);
        return (NotificationItem) gson.fromJson(notificationItem, new TypeToken<NotificationItem>() {
        }.getType());
    }

    public String getOpdWalletAccountCreated() {
        return preferences.getString("opd_wallet_account_creation", null);
    }

    public String getPM_CID() {
        return preferences.getString("pm_cid", null);
    }

    /**
     * Read from the key Constants.IS_PPN and decrypted. setPPN writes it through the shared
     * editor.
     */
    public String getPPN() {
        String ppn = preferences.getString(Constants.IS_PPN, null);
        return decryptValue(ppn);
    }

    /**
     * The health-checkup package plans are stored encrypted. The per-member cart list below is
     * read with the same decrypt-then-parse steps from its own key.
     */
    public List<HckPackagePlanList> getPackageList() {
            Gson gson = new Gson();
            String hckPackagePlanList = preferences.getString("HCkPackagePlanList", null);
            String decrypted = decryptValue(hckPackagePlanList);
            return gson.fromJson(decrypted, new TypeToken<List<HckPackagePlanList>>() { }.getType());
        }

        public List<UserCartDatum> getPackageOrTestCartDetails() {
            Gson gson = new Gson();
            String listdetails = preferences.getString("MemberListwithCartdetails", null);
            String decrypted = decryptValue(listdetails);
            return gson.fromJson(decrypted, new TypeToken<List<UserCartDatum>>() { }.getType());
        }

        /**
         * The map is stored as plain JSON text, not encrypted. When the key is missing, the
         * default "{}" parses to an empty map. Every value is read with getString, so a value that
         * is not a JSON string comes back as its text form. Any exception is printed and the map
         * built so far is returned, so the result is never null.
         */
        public HashMap<String, String> getPaymentDetailsMap () {
            HashMap<String,String> paymentDetailsMap = new HashMap<String,String>();
            try {
                if(preferences != null) {
                    String paymentDetails = preferences.getString("paymentDetailsMap",new JSONObject().toString());
                    JSONObject json = new JSONObject(paymentDetails);
                    Iterator<?> keys = json.keys();
                    // The keys come from the parsed JSON object and are copied into a HashMap,
                    // which does not keep any ordering. The order of the map given to
                    // setPaymentDetailsMap is therefore not kept.
                    while( keys.hasNext() ){
                        String key = (String)keys.next();
                        String value = json.getString(key);
                        paymentDetailsMap.put(key,value);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return paymentDetailsMap;
        }

        /**
         * Works the same way as getPaymentDetailsMap, but for "personalDetailsMap": it defaults to
         * "{}", returns values as strings, and returns a partial map if an exception occurs.
         */
        public HashMap<String, String> getPersonalDetailsMap () {
            HashMap<String,String> personalDetailsMap = new HashMap<String,String>();
            try {
                if(preferences != null) {
                    String paymentDetails = preferences.getString("personalDetailsMap",new JSONObject().toString());
                    JSONObject json = new JSONObject(paymentDetails);
                    Iterator<?> keys = json.keys();
                    while( keys.hasNext() ){
                        String key = (String)keys.next();
                        personalDetailsMap.put(key,json.getString(key));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return personalDetailsMap;
        }

        /**
         * Decrypts and parses the policy details that setPolicyDetails stored. Returns null when
         * the key is missing.
         */
        public PolicyDetails getPolicyDetails() {
            Gson gson = new Gson();
            PolicyDetails policyData = gson.fromJson(decryptValue(preferences.getString("policyDetails", null)), new TypeToken<PolicyDetails>() {
            }.getType());
            return policyData;
        }

        /**
         * The policy number, policy type and product code are encrypted strings under Constants
         * keys, written through the shared editor with commit.
         */
        public String getPolicyNumber() {
            String policyNumber = preferences.getString(Constants.POLICY_NUMBER, null);
            return decryptValue(policyNumber);
        }

        public PolicyNumber getPolicyNumberData() {
            Gson gson = new Gson();
            PolicyNumber policyNumber = gson.fromJson(decryptValue(preferences.getString("policynumber_data", null)), new TypeToken<PolicyNumber>() {
            }.getType());
            return policyNumber;
        }

        public String getPolicyType() {
            String type = preferences.getString(Constants.POLICY_TYPE, null);
            return decryptValue(type);
        }

        public String getProductCode() {
            String productCode = preferences.getString(Constants.PRD_CODE, null);
            return decryptValue(productCode);
        }

        /**
         * Decrypts the profile URL, which is written by setProfileUrl, either when called directly
         * or from setLoginData.
         */
        public String getProfileUrl() {
            String profileUrl = preferences.getString(Constants.UPLOAD_PICTURE, null);
            return decryptValue(profileUrl);
        }

        public ProposalNumberModel getProposalNumberModel() {
            Gson gson = new Gson();
            ProposalNumberModel proposalNumberModel = gson.fromJson(decryptValue(preferences.getString("proposalNumberModel", null)), new TypeToken<ProposalNumberModel>() {
            }.getType());
            return proposalNumberModel;
        }

        /**
         * Plain text stored by setProposerGender. Returns null when it has not been set.
         */
        public String getProposerGender() {
            return this.preferences.getString("proposer_gender", null);
        }

        /**
         * Flattens every stored batch into one set, oldest batch first and each batch in its saved
         * order. The LinkedHashSet keeps the first copy of each item and drops later items that
         * are equal under HospitalData's equals and hashCode. For example, batches [A,B], [C] and
         * [B,D] give A,B,C,D when the two B objects are equal. Returns an empty set when nothing
         * has been stored.
         */
        public LinkedHashSet<HospitalData> getRecentHospitalsList() {
            Gson gson = new Gson();
            LinkedList<HashMap<Integer, LinkedHashSet<HospitalData>>> list = new LinkedList<>();
            String hospitalsList = preferences.getString("hospitals_list", null);
            String decrypted = decryptValue(hospitalsList);
            list = gson.fromJson(decrypted, new TypeToken<LinkedList<HashMap<Integer, LinkedHashSet<HospitalData>>>>() {
            }.getType());
            LinkedHashSet<HospitalData> finalSet = new LinkedHashSet<>();
            if (list != null) {
                for (HashMap<Integer, LinkedHashSet<HospitalData>> hashMap : list) {
                    for (Map.Entry<Integer, LinkedHashSet<HospitalData>> entry : hashMap.entrySet()) {
                        // Takes the set from every entry in each map, although
                        // saveRecentHospitalsList only ever writes key 0.
                        finalSet.addAll(entry.getValue());
                    }
                }
            }
            return finalSet;
        }

        /**
         * Decrypts and parses the renewal selection that setRenewalsSelectedDetails stored.
         * Returns null when the key is missing.
         */
        public RenewalsSelectedDetails getRenewalsSelectedDetails() {
            Gson gson = new Gson();
            RenewalsSelectedDetails renewalsSelectedDetails = gson.fromJson(decryptValue(preferences.getString("renewalsSelectedDetails", null)), new TypeToken<RenewalsSelectedDetails>() {
            }.getType());
            return renewalsSelectedDetails;
        }

        /**
         * The date of birth is plain text under Constants.DOB, written by setSelfMemberDOB through
         * the shared editor.
         */
        public String getSelfMemberDOB() {
            return preferences.getString(Constants.DOB, null);
        }

        /**
         * Defaults to true until setShowOpdDialog writes the key.
         */
        public boolean getShowOpdDialog() {
            return preferences.getBoolean(SHOW_OPD_DIALOG, true);
        }

        /**
         * Reads the same "side_menu" key as getSideMenuList. Returns null when the key is missing,
         * because decryptValue passes null through and Gson then yields null.
         */
        public List<SideMenuItem> getSideMenu() {
            Gson gson = new Gson();
            List<SideMenuItem> list = new ArrayList<>();
            String sideMenu = preferences.getString("side_menu", null);
            String decrypted = decryptValue(sideMenu);
            list = gson.fromJson(decrypted, new TypeToken<List<SideMenuItem>>() {
            }.getType());
            return list;
        }

        /**
         * Checks that the key exists first and returns null if it does not. Only when the key is
         * present is the value decrypted and parsed into an ArrayList.
         */
        public ArrayList<SideMenuItem> getSideMenuList() {
            if (preferences.contains("side_menu")) {
                String sideMenuList = preferences.getString("side_menu", "");
                String decrypted = decryptValue(sideMenuList);
                ArrayList<SideMenuItem> list = new Gson().fromJson(decrypted, new TypeToken<ArrayList<SideMenuItem>>() {
                }.getType());
                return list;
            }
            return null;
        }

        /**
         * The splash ID is encrypted and written through the shared editor with commit. This
         * getter decrypts it.
         */
        public String getSplashID() {
            String splashID = preferences.getString("splash_id", null);
            return decryptValue(splashID);
        }

        /**
         * Decrypts and parses the health-checkup test list that setTestsList stored. Returns null
         * when it is missing.
         */
        public List<TestsDataModel> getTestsList() {
            Gson gson = new Gson();
            String hckTestsList = preferences.getString("HCkTestsList", null);
            String decrypted = decryptValue(hckTestsList);
            List<TestsDataModel> list = gson.fromJson(decrypted, new TypeToken<List<TestsDataModel>>() {
            }.getType());
            return list;
        }

        public String getToken() {
            return preferences.getString("token", null);
        }

        /**
         * Defaults to an empty string rather than null, unlike most of the string getters.
         */
        public String getTotalNumberOfNotifications() {
            return this.preferences.getString("TOTAL_NOTIFICATION", "");
        }

    /**
     * Each encrypted travel object (the basic model, the create-policy response, the member lists
     * and the PED responses) has its own key and is read with the same decrypt-then-parse steps.
     * Each one returns null when it has not been set.
     */
    public TravelBasicModel getTravelBasicModel() {
        String travelmember = preferences.getString("travelBasicModelResponse", null);
        String decrypted = decryptValue(travelmember);
        TravelBasicModel travelBasicModel = new Gson().fromJson(decrypted, new TypeToken<TravelBasicModel>() {
        }.getType());
        return travelBasicModel;
    }

    /**
     * The plain travel fields (country code, dates, nominee, PAN, PED, plan, premium, proposer
     * details, trip and student details) are stored unencrypted through fresh editors with apply.
     * They are read back with a null default.
     */
    public String getTravelCountryCode() {
        return preferences.getString("country_code", null);
    }

    public TravelResponseForCreatePolicy getTravelCreatePolicyResponse() {
        // Reads the key "travelPaymentResponse", which is the key setTravelCreatePolicyResponse
        // writes to.
        String travelmember = preferences.getString("travelPaymentResponse", null);
        String decrypted = decryptValue(travelmember);
        TravelResponseForCreatePolicy travelResponseForCreatePolicy = new Gson().fromJson(decrypted, new TypeToken<TravelResponseForCreatePolicy>() {
        }.getType());
        return travelResponseForCreatePolicy;
    }

    public String getTravelEndDate() {
        return preferences.getString("end_date", null);
    }

    /**
     * The final member list uses the key "memberListFinal", which is separate from the
     * "travelMemberList" key that getTravelMemberList reads.
     */
    public List<TravelMemberListFinalModel> getTravelMemberFinalList() {
        Gson gson = new Gson();
        String memberlistFinal = preferences.getString("memberListFinal", null);
        String decrypted = decryptValue(memberlistFinal);
        List<TravelMemberListFinalModel> memberListFinal = gson.fromJson(decrypted, new TypeToken<List<TravelMemberListFinalModel>>() { }.getType());
        return memberListFinal;
    }

    public List<TravelMemberListModel> getTravelMemberList() {
        String travelmember = preferences.getString("travelMemberList",null);
        String decrypted = decryptValue(travelmember);
        List<TravelMemberListModel> travelMemberList = new Gson().fromJson(decrypted, new TypeToken<List<TravelMemberListModel>>(){ }.getType());
        return travelMemberList;
    }

    public String getTravelNomineeName() {
        return preferences.getString("nominee_name",null);
    }

    public String getTravelNomineeRelation() { return preferences.getString("nominee_relation", null); }

    public String getTravelPanNumber() { return preferences.getString("pan_number",null); }

    public String getTravelPed() {
        return preferences.getString("travel_ped",null);
    }

    public String getTravelPlanType() {
        return preferences.getString("plan_type",null);
    }

    public String getTravelPremium() {
        return preferences.getString("travel_premium",null);
    }

    /**
     * The travel proposal number is stored under the key "proposer_number".
     */
    public String getTravelProposalNumber() {
        return preferences.getString("proposer_number", null);
    }

    public String getTravelProposerAddress() {
        return preferences.getString("proposer_address",null);
    }

    public String getTravelProposerAddressLine2() { return preferences.getString("proposer_address_2", null); }

    public String getTravelProposerDOB() {
        return preferences.getString("proposer_dob",null);
    }

    public String getTravelProposerEmail() {
        return preferences.getString("proposer_email", null);
    }

    public String getTravelProposerLandmark() { return preferences.getString("proposer_landmark", null); }

    /**
     * The self member and that member's first and last names are each stored under their own key
     * and can change independently.
     */
    public String getTravelProposerMember() {
        return preferences.getString("self_member",null);
    }

    public String getTravelProposerMemberFirstName() {
        return preferences.getString("self_member_fname",null);
    }

    public String getTravelProposerMemberLastName() {
        return preferences.getString("self_member_lname",null);
    }

    public String getTravelProposerMobile() {
        return preferences.getString("proposer_mobile", null);
    }

    public String getTravelProposerPincode() {
        return preferences.getString("proposer_pincode", null);
    }

    /**
     * Reads a relation map that is stored as plain JSON. A missing key falls back to "{}" and
     * gives an empty map. Each value is read with getInt, which throws JSONException for a value
     * it cannot convert to an int. That exception is caught, and only the entries read before it
     * are returned.
     */
    public HashMap<String, Integer> getTravelRelationMap() {
        HashMap<String,Integer> relationMap = new HashMap<String,Integer>();
        try {
            if(preferences != null) {
                String existingContent = preferences.getString("relationMap",new JSONObject().toString());
                JSONObject json = new JSONObject(existingContent);
                Iterator<?> keys = json.keys();
                while( keys.hasNext() ){
                    String key = (String)keys.next();
                    relationMap.put(key,json.getInt(key));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return relationMap;
    }

    public TravelResponseForPED getTravelResponseForPED() {
        Gson gson = new Gson();
        TravelResponseForPED travelResponseForPED = gson.fromJson(decryptValue(preferences.getString("travelResponseForPED", null)), new TypeToken<TravelResponseForPED>() {
        }.getType());
        return travelResponseForPED;

    }

    public TravelResponseForPEDGoldPlatinum getTravelResponseForPEDGoldPlatinum() {
        Gson gson = new Gson();
        TravelResponseForPEDGoldPlatinum travelResponseForPEDGoldPlatinum = gson.fromJson(decryptValue(preferences.getString("travelResponseForPEDGoldPlatinum", null)), new TypeToken<TravelResponseForPEDGoldPlatinum>() {
        }.getType());
        return travelResponseForPEDGoldPlatinum;
    }

    public String getTravelSIKey() {
        return preferences.getString("si_key",null);
    }

    public String getTravelStartDate() {
        return preferences.getString("start_date",null);
    }

    /**
     * Uses the same model type as getTravelMemberList but reads its own key,
     * "travelStudentMemberList", so the two lists are stored and read independently.
     */
    public List<TravelMemberListModel> getTravelStudentMemberList() {
        String memberList = preferences.getString("travelStudentMemberList",null);
        String decrypted = decryptValue(memberList);
        List<TravelMemberListModel> travelStudentMemberList = new Gson().fromJson(decrypted, new TypeToken<List<TravelMemberListModel>>(){ }.getType());
        return travelStudentMemberList;
    }

    /**
     * The student PED, tenure, tenure months, destination and university each have their own plain
     * key starting with "travel_".
     */
    public String getTravelStudentPED() {
        return preferences.getString("travel_student_ped",null);
    }

    public TravelStudentResponseForPED getTravelStudentResponseForPED() {
        Gson gson = new Gson();
        TravelStudentResponseForPED travelStudentResponseForPED = gson.fromJson(decryptValue(preferences.getString("TravelStudentResponseForPED", null)), new TypeToken<TravelStudentResponseForPED>() {
        }.getType());
        return travelStudentResponseForPED;
    }

    public String getTravelStudentTenure() {
        return preferences.getString("travel_tenure",null);
    }

    public String getTravelStudentTenureMonths() {
        return preferences.getString("travel_tenure_months",null);
    }

    public String getTravelStudentTravellingTo() {
        return preferences.getString("travel_travelling_to",null);
    }

    public String getTravelStudentUniversity() {
        return preferences.getString("travel_university",null);
    }

    /**
     * The maximum number of trip days is stored as a string under "max_trip_days".
     */
    public String getTravelTripDays() {
        return preferences.getString("max_trip_days",null);
    }

    public String getTravelTripType() {
        return preferences.getString("trip_type", null);
    }

    public String getTravellingTo() {
        return preferences.getString("travelling_to", null);
    }

    /**
     * Defaults to 1 when setTypeOfRatingView has not been called.
     */
    public int getTypeOfRatingView() {
        return preferences.getInt("torv", 1);
    }

    public String getVisitorId() {
        return preferences.getString("visitor_id", null);
    }

    /**
     * Plain string that setWhereToShow5starDialogNext writes. Returns null when it has not been
     * set.
     */
    public String getWhereToShow5starDialogNext() {
        return preferences.getString("where_to_show_next", null);
    }


    /**
     * Defaults to false until setHaveAllPolicyDetails writes the key.
     */
    public boolean haveAllPolicyDetails() {
        return preferences.getBoolean("HAVE_ALL_POL_DETAILS", false);
    }

    public Boolean isFirstInstallation() {
        return preferences.getBoolean("is_first_installation", false);
    }

    public Boolean isGifVisible() {
        return preferences.getBoolean("is_gif_visible", false);
    }

    /**
     * Reads the flag once and clears it: when "invite_rating" is true, it is reset to false
     * through setShowInvite, so only the first call after the flag was raised returns true. The
     * never-show flag is checked first, and when it is set nothing is read or reset. For example,
     * setShowInvite(true) followed by two calls returns true and then false.
     */
    public boolean isInviteAndReferVisible() {

        if (neverShowInviteReferDialog()) return false;
        boolean isInviteAndReferenceVisible = preferences.getBoolean("invite_rating", false);
        if (isInviteAndReferenceVisible) setShowInvite(false);
        return isInviteAndReferenceVisible;
    }

    public Boolean isLogin() {
        return this.preferences.getBoolean("is_login", false);
    }

    /**
     * Defaults to the string "No" rather than null.
     */
    public String isMobileValidated() {
        return preferences.getString("is_mobile_validate", "No");
    }

    public Boolean isNewDownload() {
        return this.preferences.getBoolean("is_new_download", false);
    }

    public Boolean isNewNotification() {
        return this.preferences.getBoolean("is_new_notification", false);
    }

    /**
     * Defaults to true, so the visitor table counts as needing an update until
     * setIsUpdateVisitorTable(false) is stored.
     */
    public Boolean isUpdateVisitorTable() {
        return this.preferences.getBoolean("updateVisitorTable", true);
    }

    /**
     * The key is spelled "is_user_guild_Shown", and the setter uses the same spelling, so any
     * rename has to change both.
     */
    public Boolean isUserGuideShown() {
        return this.preferences.getBoolean("is_user_guild_Shown", false);
    }

    /**
     * The never-show flags for the rating dialog and the invite dialog. Once one is true, its
     * matching setter stops writing and its matching check returns false.
     */
    public boolean neverShowFiveStarRatingDialog() {
        return this.preferences.getBoolean("nsfsrt", false);
    }

    public boolean neverShowInviteReferDialog() {
        return this.preferences.getBoolean("never_show_invite", false);
    }

    /**
     * Writes "home_model", which getHomeModel reads. This is a different key from the "home_data"
     * that setHomeData writes.
     */
    public void saveHomeModel(HomeModel homeModel) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString("home_model", encryptValue(new Gson().toJson(homeModel)));
        editor.apply();
    }

    // Stores new hospitals as a batch, keeping only the three most recent batches
    public void saveRecentHospitalsList(LinkedHashSet<HospitalData> newHospitalsList) {
        Gson gson = new Gson();
        // This always returns a list and never null, so the loops and size checks below need no
        // null guard.
        LinkedList<HashMap<Integer, LinkedHashSet<HospitalData>>> mappedList = getActualMappedRecentHospitalsList();

        // The first pass removes from the caller's set each new hospital that matches one already
        // saved with the same networkId and hospital name. The caller's set is changed in place.
        // For example, saved batches [A],[B],[C] and a new set {B2, D}, where B2 has B's networkId
        // and name, leave the new set as {D}.
        for (int i = 0; i < mappedList.size(); i++) {
            Integer integer = 0;
            // Each batch is a map with the single key 0. Gson writes map keys as JSON strings and
            // turns "0" back into Integer 0 because of the declared key type, so this lookup finds
            // the stored set.
            LinkedHashSet<HospitalData> currentSet = mappedList.get(i).get(integer);
            Iterator<HospitalData> newIterator = newHospitalsList.iterator();
            // Removing through the iterator, instead of through the set, avoids a
            // ConcurrentModificationException while the set is being iterated.
            while (newIterator.hasNext()) {
                HospitalData value = newIterator.next();
                for (HospitalData hd : currentSet) {
                    // A match needs both items and both of their names and networkIds to be
                    // non-null. A new hospital with a null name or networkId is therefore never
                    // dropped as a duplicate.
                    if (hd != null && value != null && value.getHospitalname() != null && hd.getHospitalname() != null && hd.getNetworkId() != null && value.getNetworkId() != null && hd.getNetworkId().equals(value.getNetworkId()) && hd.getHospitalname().equals(value.getHospitalname())
                    ) {
                        newIterator.remove();
                        // Stops scanning this batch because the current new hospital has already
                        // been removed.
                        break;
                    }
                }
            }
        }

        // When every new hospital was already saved, nothing is written, and the stored batches
        // and their order stay unchanged.
        if (newHospitalsList.size() == 0) {
            return;
        }

        // With fewer than three batches, the remaining new set is appended at the end as the
        // newest batch. For example, [A] plus {D} becomes [A],[D].
        if (mappedList.size() < 3) {

            Integer integer = 0;
            HashMap<Integer, LinkedHashSet<HospitalData>> newHashMap = new HashMap<>();
            newHashMap.put(integer, newHospitalsList);
            mappedList.add(mappedList.size(), newHashMap);
        } else {
            // With three batches, the oldest one at index 0 is dropped by shifting index 1 to 0
            // and index 2 to 1, and the new batch takes index 2. For example, [A],[B],[C] plus {D}
            // becomes [B],[C],[D].
            mappedList.set(0, mappedList.get(1));
            mappedList.set(1, mappedList.get(2));

            Integer integer = 0;
            HashMap<Integer, LinkedHashSet<HospitalData>> newHashMap = new HashMap<>();
            newHashMap.put(integer, newHospitalsList);
            mappedList.set(2, newHashMap);
        }


        // The whole list is serialized again and stored encrypted under "hospitals_list" through a
        // fresh editor with apply.
        SharedPreferences.Editor editor = this.preferences.edit();
        String hospitals_list = gson.toJson(mappedList);
        editor.putString("hospitals_list", encryptValue(hospitals_list));
        editor.apply();
    }

    /**
     * Stores the list encrypted. Both getSideMenu and getSideMenuList read it back.
     */
    public void saveSideMenuList(List<SideMenuItem> sideMenuList) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString("side_menu", encryptValue(new Gson().toJson(sideMenuList)));
        editor.apply();
    }

    /**
     * Plain string. Until this is called, getTotalNumberOfNotifications returns "".
     */
    public void saveTotalNumberOfNotifications(String notificationCount) {
        preferences.edit().putString("TOTAL_NOTIFICATION", notificationCount).apply();
    }

    /**
     * Gson serializes a null model as "null", which is then encrypted. getCartDetails later parses
     * that back to null.
     */
    public void setCartDetails(CartPackageOrTestModel cartPackageOrTestModel) {
            SharedPreferences.Editor editor = preferences.edit();
        editor.putString("SingleCartDetails", encryptValue(new Gson().toJson(cartPackageOrTestModel)));
        editor.apply();
        }

    /**
     * The three claim setters share the editor field and commit synchronously. Each commit also
     * writes any other change left pending on that editor.
     */
    public void setClaimAmount(String claimAmount) {
        editor.putString(Constants.EXPECTED_AMOUNT, encryptValue(claimAmount));
        editor.commit();
    }

    public void setClaimCategory(String claimCategory) {
        editor.putString(Constants.CLAIM_CATEGORY, encryptValue(claimCategory));
        editor.commit();
    }

    public void setClaimType(String claimType) {
        editor.putString(Constants.CLAIM_TYPE, encryptValue(claimType));
        editor.commit();
    }

    /**
     * Stored as plain text and written with apply, unlike the encrypted claim values above.
     */
    public void setClaimsTabAvailability(String claims) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString(Constants.CLAIM_DATA, claims);
        editor.apply();
    }

    /**
     * Written as plain text through the shared editor with commit.
     */
    public void setCookie(String cookie) {
        editor.putString("cookie", cookie);
        editor.commit();
    }

    /**
     * Encrypted before it is stored. A null name reaches putString as null, which removes the key.
     */
    public void setCustomerName(String customerName) {
        String encrypted = encryptValue(customerName);
        editor.putString(Constants.CUSTOMER_NAME, encrypted);
        editor.commit();
    }

    /**
     * These setters use fresh editors with apply, so they leave the shared editor's pending
     * changes alone.
     */
    public void setDisclaimerContent(String disclaimerContent) {
        this.preferences.edit().putString("DisclaimerContent", disclaimerContent).apply();
    }

    public void setEConsultation(String eConsultation) {
        preferences.edit().putString("is_EConsultation", eConsultation).apply();
    }

    public void setEIALink(String eia) {
        preferences.edit().putString("eia_link", eia).apply();
    }

    public void setEIAText(String eia) {
        preferences.edit().putString("eia_account_creation", eia).apply();
    }

    /**
     * Stores the ENB model as encrypted JSON, which getEnbModel reads back.
     */
    public void setEnbModel(ENBModel enbModel) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString("enb_data", encryptValue(new Gson().toJson(enbModel)));
        editor.apply();
    }

    /**
     * Plain text, committed through the shared editor.
     */
    public void setFamilyName(String familyName) {
        editor.putString(Constants.FAMILY_NAME, familyName);
        editor.commit();
    }

    /**
     * Stores the boolean that haveAllPolicyDetails reads, which defaults to false.
     */
    public void setHaveAllPolicyDetails(boolean haveAll) {
        this.preferences.edit().putBoolean("HAVE_ALL_POL_DETAILS", haveAll).apply();
    }

    public void setHomeData(HomeModel homeModel) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString("home_data", encryptValue(new Gson().toJson(homeModel)));
        editor.apply();
    }

    /**
     * Turns the list into a JSON array before encrypting it, which is the form
     * getInsurerRelationList parses.
     */
    public void setInsurerRelationList(List<String> relationshipList) {
        SharedPreferences.Editor editor = this.preferences.edit();
        String relationList = new Gson().toJson(relationshipList);
        editor.putString("relationList", encryptValue(relationList));
        editor.apply();
    }

    /**
     * Stores the given position as an int. getIsDisclaimer falls back to 1 when this has never
     * been called.
     */
    public void setIsDisclaimer(int pos) {
        this.preferences.edit().putInt("is_disclaimer", pos).apply();
    }

    /**
     * Precondition for this and the other Boolean setters that use the editor field: the argument
     * must not be null. putBoolean takes a primitive boolean, and unboxing null throws a
     * NullPointerException.
     */
    public void setIsFirstInstallation(Boolean isFirstInstallation) {
        this.editor.putBoolean("is_first_installation", isFirstInstallation);
        this.editor.commit();
    }

    public void setIsFromBanner(String isFromBanner) {
        this.preferences.edit().putString("from_banner", isFromBanner).apply();
    }

    /**
     * Writes "is_gif_visible", which isGifVisible reads.
     */
    public void setIsGifShown(Boolean isGifVisible) {
        this.editor.putBoolean("is_gif_visible", isGifVisible);
        this.editor.commit();
    }

    public void setIsHealthCheckup(String healthCheckup) {
        this.preferences.edit().putString("is_HealthCheckup", healthCheckup).apply();
    }

    /**
     * The login flag is committed synchronously, so it is on disk when this method returns.
     */
    public void setIsLogin(Boolean isLogin) {
        this.editor.putBoolean("is_login", isLogin);
        this.editor.commit();
    }

    public void setIsPolicyExpired(final Boolean isPolicyExpired) {
        this.editor.putBoolean("is_policy_expired", isPolicyExpired);
        this.editor.commit();
    }

    public void setIsProposerChanged(Boolean isProposerChanged) {
        this.editor.putBoolean("is_proposer_changed", isProposerChanged);
        this.editor.commit();
    }

    public void setIsProposerChecked(Boolean isProposerChecked) {
        this.editor.putBoolean("is_proposer_check", isProposerChecked);
        this.editor.commit();
    }

    public void setIsProposerEmailMobileChanged(Boolean isProposerEmailMobileChanged) {
        this.editor.putBoolean("is_proposer_email_mobile_changed", isProposerEmailMobileChanged);
        this.editor.commit();
    }

    public void setIsRefreshed(String isRefreshed) {
        this.preferences.edit().putString("is_refresh", isRefreshed).apply();
    }

    /**
     * Plain string under "renewal", written with a fresh editor and apply.
     */
    public void setIsRenewal(String isRenewal) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString("renewal", isRenewal);
        editor.apply();
    }

    public void setIsScgbs(String is_Scgbs) {
        this.preferences.edit().putString("is_Scgbs", is_Scgbs).apply();
    }

    /**
     * Committed synchronously through the shared editor. isUpdateVisitorTable defaults to true
     * until this has been stored.
     */
    public void setIsUpdateVisitorTable(Boolean isUpdateVisitorTable) {
        this.editor.putBoolean("updateVisitorTable", isUpdateVisitorTable);
        this.editor.commit();
    }

    public void setIsUserGuideShown(Boolean isUserGuideShown) {
        this.editor.putBoolean("is_user_guild_Shown", isUserGuideShown);
        this.editor.commit();
    }

    /**
     * Plain text under Constants.LAST_SYNC, applied through a fresh editor.
     */
    public void setLastSyncDate(String lastSyncDate) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString(Constants.LAST_SYNC, lastSyncDate);
        editor.apply();
    }

    /**
     * A null model is serialized as "null", encrypted and stored, and the stored profile URL is
     * left as it was.
     */
    public void setLoginData(LoginModel loginModel) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString("login_data", encryptValue(new Gson().toJson(loginModel)));
        editor.apply();
        // Also copies the profile picture URL into its own encrypted key. Precondition: a non-null
        // model must return non-null user data, because getUserData() is dereferenced directly.
        if (loginModel != null) {
            setProfileUrl(loginModel.getUserData().getProfilePictureUrl());
        }
    }

    /**
     * Stored as plain JSON without encryption, which is the form getMasterCenterData expects.
     */
    public void setMasterCenterData(List<MasterCenterData> masterLloCenterData) {
        String centerData = new Gson().toJson(masterLloCenterData);
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString("MASTER_CENTER_DATA", centerData);
        editor.apply();
    }

    public void setMemberLoginPopShow(Boolean memberLoginPopShow) {
        this.editor.putBoolean("member_login", memberLoginPopShow);
        this.editor.commit();
    }

    /**
     * A string flag. isMobileValidated returns "No" until this has been called.
     */
    public void setMobileValidationDone(String isValidated) {
        this.editor.putString("is_mobile_validate", isValidated);
        this.editor.commit();
    }

    /**
     * Stores the case IDs as an encrypted JSON array, keeping their order.
     */
    public void setMscrmCaseIDs(LinkedList<String> caseIds) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString("mscrm_caseid", encryptValue(new Gson().toJson(caseIds)));
        editor.apply();
    }

    public void setNationalityList(Map<String, String> nationalityList) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString("nationalityList", encryptValue(new Gson().toJson(nationalityList)));
        editor.apply();
    }

    /**
     * The argument is written as given: true turns the rating dialog off from then on, whatever
     * the parameter name suggests.
     */
    public void setNeverShowFiveStarRatingDialog(boolean showFiveStarRating) {
        this.preferences.edit().putBoolean("nsfsrt", showFiveStarRating).apply();
    }

    /**
     * Works the same way for the invite dialog: true stops setShowInvite from writing and makes
     * isInviteAndReferVisible return false.
     */
    public void setNeverShowInviteReferDialog(boolean showFiveStarRating) {
        this.preferences.edit().putBoolean("never_show_invite", showFiveStarRating).apply();
    }

    public void setNewDownload(Boolean isNew) {
        this.editor.putBoolean("is_new_download", isNew);
        this.editor.commit();
    }

    public void setNewNotification(Boolean isNew) {
        this.editor.putBoolean("is_new_notification", isNew);
        this.editor.commit();
    }

    /**
     * Stores the count exactly as passed. Nothing here increments it.
     */
    public void setNotNowClickedCount(int notnow) {
        this.preferences.edit().putInt("not_now_clicked", notnow).apply();
    }

    /**
     * Stored as plain JSON without encryption, which is the form getNotificationData parses.
     */
    public void setNotificationData(NotificationItem item) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString("notification_data", new Gson().toJson(item));
        editor.apply();
    }

    public void setOpdWalletAccountCreated(String opd) {
        this.preferences.edit().putString("opd_wallet_account_creation", opd).apply();
    }

    /**
     * Plain text written with a fresh editor and apply.
     */
    public void setPM_CID(String cid) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString("pm_cid", cid);
        editor.apply();
    }

    /**
     * Encrypted, then committed through the shared editor.
     */
    public void setPPN(String ppn) {
        String encrypted = encryptValue(ppn);
        editor.putString(Constants.IS_PPN, encrypted);
        editor.commit();
    }

    /**
     * Stores the health-checkup package plans as encrypted JSON, read back by getPackageList.
     */
    public void setPackageList(List<HckPackagePlanList> packageList) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString("HCkPackagePlanList", encryptValue(new Gson().toJson(packageList)));
        editor.apply();
    }

    /**
     * Stores the per-member cart list encrypted, read back by getPackageOrTestCartDetails.
     */
    public void setPackageOrTestCartDetails(List<UserCartDatum> packageOrTestCartDetails) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString("MemberListwithCartdetails", encryptValue(new Gson().toJson(packageOrTestCartDetails)));
        editor.apply();
    }

    /**
     * JSONObject(Map) turns the map into a JSON object, which is stored as plain text. The removal
     * is applied on the shared editor first, and that apply also writes anything else pending on
     * it. The put and commit that follow then store the new text, so the key ends up holding only
     * the new map.
     */
    public void setPaymentDetailsMap(HashMap<String,String> paymentDetails) {
        if(this.preferences != null) {
            String paymentDetailsMap = new JSONObject(paymentDetails).toString();
            editor.remove("paymentDetailsMap").apply();
            editor.putString("paymentDetailsMap", paymentDetailsMap);
            editor.commit();
        }
    }

    /**
     * Follows the same remove, put and commit steps as setPaymentDetailsMap, for the personal
     * details key.
     */
    public void setPersonalDetailsMap(HashMap<String,String> personalDetails) {
        if(this.preferences != null) {
            String personalDetailsMap = new JSONObject(personalDetails).toString();
            editor.remove("personalDetailsMap").apply();
            editor.putString("personalDetailsMap", personalDetailsMap);
            editor.commit();
        }
    }

    /**
     * Stores the policy details as encrypted JSON, read by getPolicyDetails.
     */
    public void setPolicyDetails(PolicyDetails policyData) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString("policyDetails", encryptValue(new Gson().toJson(policyData)));
        editor.apply();
    }

    /**
     * Encrypted and committed synchronously through the shared editor.
     */
    public void setPolicyNumber(String policyNumber) {
        String encrypted = encryptValue(policyNumber);
        editor.putString(Constants.POLICY_NUMBER, encrypted);
        editor.commit();
    }

    public void setPolicyNumberData(PolicyNumber pNumber) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString("policynumber_data", encryptValue(new Gson().toJson(pNumber)));
        editor.apply();
    }

    public void setPolicyType(String policyType) {
        String encrypted = encryptValue(policyType);
        editor.putString(Constants.POLICY_TYPE, encrypted);
        editor.commit();
    }

    public void setProductCode(String productCode) {
        String encrypted = encryptValue(productCode);
        editor.putString(Constants.PRD_CODE, encrypted);
        editor.commit();
    }

    /**
     * Written with a fresh editor and apply. setLoginData also calls this with the URL from the
     * login model.
     */
    public void setProfileUrl(String profileUrl) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString(Constants.UPLOAD_PICTURE, encryptValue(profileUrl));
        editor.apply();
    }

    public void setProposalNumberModel(ProposalNumberModel proposalNumberModel) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString("proposalNumberModel", encryptValue(new Gson().toJson(proposalNumberModel)));
        editor.apply();
    }

    /**
     * Plain text under "proposer_gender".
     */
    public void setProposerGender(String proposerGender) {
        this.preferences.edit().putString("proposer_gender", proposerGender).apply();
    }

    public void setRenewalsSelectedDetails(RenewalsSelectedDetails renewalsSelectedDetails) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString("renewalsSelectedDetails", encryptValue(new Gson().toJson(renewalsSelectedDetails)));
        editor.apply();
    }

    /**
     * Plain text under Constants.DOB, committed through the shared editor.
     */
    public void setSelfMemberDOB(String dob) {
        editor.putString(Constants.DOB, dob);
        editor.commit();
    }

    /**
     * Ignored once the never-show flag is true, so "sh_5srd" can be neither raised nor cleared
     * while the dialog is suppressed. A true value left over from before is not seen, because
     * showFiveStarRatingDialog checks never-show first.
     */
    public void setShowFiveStarRatingDialog(boolean showFiveStarRating) {
        if (neverShowFiveStarRatingDialog()) return;
        this.preferences.edit().putBoolean("sh_5srd", showFiveStarRating).apply();
    }

    /**
     * Has the same never-show guard for the invite flag.
     */
    public void setShowInvite(boolean showFiveStarRating) {
        if (neverShowInviteReferDialog()) return;
        this.preferences.edit().putBoolean("invite_rating", showFiveStarRating).apply();
    }

    /**
     * Writes the OPD dialog flag under the public key constant.
     */
    public void setShowOpdDialog(boolean showDialog) {
        this.preferences.edit().putBoolean(SHOW_OPD_DIALOG, showDialog).apply();
    }

    /**
     * The splash ID is encrypted and then committed through the shared editor.
     */
    public void setSplashID(String id) {
        String encrypted = encryptValue(id);
        editor.putString("splash_id", encrypted);
        editor.commit();
    }

    public void setTestsList(List<TestsDataModel> testsList) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString("HCkTestsList", encryptValue(new Gson().toJson(testsList)));
        editor.apply();
    }

    /**
     * The token is stored as plain text and committed through the shared editor.
     */
    public void setToken(String token) {
        editor.putString("token", token);
        editor.commit();
    }

    /**
     * Stores the basic travel model as encrypted JSON.
     */
    public void setTravelBasicModel(TravelBasicModel travelBasicModel) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString("travelBasicModelResponse", encryptValue(new Gson().toJson(travelBasicModel)));
        editor.apply();
    }

    public void setTravelCountryCode(String countryCode) {
        this.preferences.edit().putString("country_code", countryCode).apply();
    }

    /**
     * Stores the response under "travelPaymentResponse", which getTravelCreatePolicyResponse
     * reads.
     */
    public void setTravelCreatePolicyResponse(TravelResponseForCreatePolicy travelCreatePolicyResponse) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString("travelPaymentResponse", encryptValue(new Gson().toJson(travelCreatePolicyResponse)));
        editor.apply();
    }

    public void setTravelEndDate(String endDate) {
        this.preferences.edit().putString("end_date", endDate).apply();
    }

    /**
     * Stores the final member list as encrypted JSON under "memberListFinal".
     */
    public void setTravelMemberFinalList(List<TravelMemberListFinalModel> memberListFinal) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString("memberListFinal", encryptValue(new Gson().toJson(memberListFinal)));
        editor.apply();
    }

    public void setTravelMemberList(List<TravelMemberListModel> memberList) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString("travelMemberList", encryptValue(new Gson().toJson(memberList)));
        editor.apply();
    }

    public void setTravelNomineeName(String travelNomineeName) {
        this.preferences.edit().putString("nominee_name", travelNomineeName).apply();
    }

    public void setTravelNomineeRelation(String nomineeRelation) {
        this.preferences.edit().putString("nominee_relation", nomineeRelation).apply();
    }

    public void setTravelPanNumber(String pancard) {
        this.preferences.edit().putString("pan_number", pancard).apply();
    }

    public void setTravelPed(String ped) {
        this.preferences.edit().putString("travel_ped", ped).apply();
    }

    public void setTravelPlanType(String planType) {
        this.preferences.edit().putString("plan_type", planType).apply();
    }

    public void setTravelPremium(String tenurePremium) {
        this.preferences.edit().putString("travel_premium", tenurePremium).apply();
    }

    public void setTravelProposalNumber(String proposalNumber) {
        this.preferences.edit().putString("proposer_number", proposalNumber).apply();
    }

    public void setTravelProposerAddress(String proposerAddress) {
        this.preferences.edit().putString("proposer_address", proposerAddress).apply();
    }

    public void setTravelProposerAddressLine2(String proposerAddressLine2) {
        this.preferences.edit().putString("proposer_address_2", proposerAddressLine2).apply();
    }

    public void setTravelProposerDOB(String proposerDOB) {
        this.preferences.edit().putString("proposer_dob", proposerDOB).apply();
    }

    public void setTravelProposerEmail(String proposerEmail) {
        this.preferences.edit().putString("proposer_email", proposerEmail).apply();
    }

    public void setTravelProposerLandmark(String travelProposerLandmark) {
        this.preferences.edit().putString("proposer_landmark", travelProposerLandmark).apply();
    }

    public void setTravelProposerMember(String member) {
        this.preferences.edit().putString("self_member", member).apply();
    }

    public void setTravelProposerMemberFirstName(String memberFname) {
        this.preferences.edit().putString("self_member_fname", memberFname).apply();
    }

    public void setTravelProposerMemberLastName(String memberLname) {
        this.preferences.edit().putString("self_member_lname", memberLname).apply();
    }

    public void setTravelProposerMobile(String mobile) {
        this.preferences.edit().putString("proposer_mobile", mobile).apply();
    }

    public void setTravelProposerPincode(String pincode) {
        this.preferences.edit().putString("proposer_pincode", pincode).apply();
    }

    /**
     * Stored as plain JSON using the same remove, put and commit steps as the details maps.
     * getTravelRelationMap reads each value with getInt, so the values must stay integers.
     */
    public void setTravelRelationMap(HashMap<String, Integer> relationMap) {
        if(this.preferences != null) {
            String jsonRelation = new JSONObject(relationMap).toString();
            editor.remove("relationMap").apply();
            editor.putString("relationMap", jsonRelation);
            editor.commit();
        }
    }

    /**
     * Stores the PED response as encrypted JSON, and the Gold/Platinum variant below it under its
     * own key.
     */
    public void setTravelResponseForPED(TravelResponseForPED travelResponseForPED) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString("travelResponseForPED", encryptValue(new Gson().toJson(travelResponseForPED)));
        editor.apply();
    }

    public void setTravelResponseForPEDGoldPlatinum(TravelResponseForPEDGoldPlatinum ped) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString("travelResponseForPEDGoldPlatinum", encryptValue(new Gson().toJson(ped)));
        editor.apply();
    }

    public void setTravelSIKey(String SIKey) {
        this.preferences.edit().putString("si_key", SIKey).apply();
    }

    public void setTravelStartDate(String startDate) {
        this.preferences.edit().putString("start_date", startDate).apply();
    }

    /**
     * Stored encrypted under its own key, separate from the regular travel member list.
     */
    public void setTravelStudentMemberList(List<TravelMemberListModel> memberList) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString("travelStudentMemberList", encryptValue(new Gson().toJson(memberList)));
        editor.apply();
    }

    public void setTravelStudentPED(String ped) {
        this.preferences.edit().putString("travel_student_ped", ped).apply();
    }

    /**
     * Stores the student PED response as encrypted JSON, read by getTravelStudentResponseForPED.
     */
    public void setTravelStudentResponseForPED(TravelStudentResponseForPED travelStudentResponseForPED) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString("TravelStudentResponseForPED", encryptValue(new Gson().toJson(travelStudentResponseForPED)));
        editor.apply();
    }

    public void setTravelStudentTenure(String tenure) {
        this.preferences.edit().putString("travel_tenure", tenure).apply();
    }

    public void setTravelStudentTenureMonths(String tenureMonths) {
        this.preferences.edit().putString("travel_tenure_months", tenureMonths).apply();
    }

    public void setTravelStudentTravellingTo(String travellingTo) {
        this.preferences.edit().putString("travel_travelling_to", travellingTo).apply();
    }

    public void setTravelStudentUniversity(String university) {
        this.preferences.edit().putString("travel_university", university).apply();
    }

    public void setTravelTripDays(String tripDays) {
        this.preferences.edit().putString("max_trip_days", tripDays).apply();
    }

    public void setTravelTripType(String tripType) {
        this.preferences.edit().putString("trip_type", tripType).apply();
    }

    public void setTravellingTo(String travellingTo) {
        this.preferences.edit().putString("travelling_to", travellingTo).apply();
    }

    /**
     * Stores the value exactly as given. getTypeOfRatingView defaults to 1 when this has not been
     * called.
     */
    public void setTypeOfRatingView(int fivePopup) {
        preferences.edit().putInt("torv", fivePopup).apply();
    }

    /**
     * The visitor ID is plain text, committed through the shared editor.
     */
    public void setVisitorId(String visitorId) {
        editor.putString("visitor_id", visitorId);
        editor.commit();
    }

    public void setWhereToShow5starDialogNext(String type) {
        preferences.edit().putString("where_to_show_next", type).apply();
    }

    /**
     * Reads the flag once and clears it, like isInviteAndReferVisible: a true "sh_5srd" is
     * returned once and then reset through setShowFiveStarRatingDialog(false), which checks
     * never-show again. For example, setShowFiveStarRatingDialog(true) followed by two calls gives
     * true and then false. After setNeverShowFiveStarRatingDialog(true), every call returns false
     * without reading the flag.
     */
    public boolean showFiveStarRatingDialog() {
        if (neverShowFiveStarRatingDialog()) return false;
        boolean shouldShowFiveStarRating = this.preferences.getBoolean("sh_5srd", false);
        if (shouldShowFiveStarRating) setShowFiveStarRatingDialog(false);
        return shouldShowFiveStarRating;
    }

}
