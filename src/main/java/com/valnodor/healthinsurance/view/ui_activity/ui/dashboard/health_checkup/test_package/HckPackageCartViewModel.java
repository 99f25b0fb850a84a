/*
 * Keeps the health checkup cart, a list of UserCartDatum entries grouped by customer id, in a
 * LiveData and writes each change into LocalStorage. Reads go through
 * getLiveCartPackageOrTestModelList, which reloads from storage before returning the LiveData.
 * updateToCart and deleteDataFromCart start from that reloaded value, build a new list, and write
 * it to both storage and the LiveData. Within one customer's entry, the merge and filter helpers
 * match plan details by plan id and test details by category id, ignoring case. localStorage is
 * assigned only in loadCartDetails, so that method must have run before addToCart is called
 * directly.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.test_package;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.hck_package_local.update_cartdata.PlanHckDetail;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.hck_package_local.update_cartdata.TestHckDetail;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.hck_package_local.update_cartdata.UserCartDatum;

import java.util.ArrayList;
import java.util.List;

public class HckPackageCartViewModel extends ViewModel {
    /**
     * Used only to obtain the LocalStorage instance in loadCartDetails.
     */
    private Context context;

    private LocalStorage localStorage;

    /**
     * Holds the last list loaded or written. Every update goes through setValue, so updates must
     * come from the main thread.
     */
    private MutableLiveData<List<UserCartDatum>> cartLiveData = new MutableLiveData<>();

    public HckPackageCartViewModel(Context context) {
        this.context = context;
    }

    /**
     * Each call re-reads storage and calls setValue again, so active observers are notified even
     * when nothing changed.
     */
    public MutableLiveData<List<UserCartDatum>> getLiveCartPackageOrTestModelList() {
        loadCartDetails();
        return cartLiveData;
    }

    public void loadCartDetails() {
        localStorage = LocalStorage.getInstance(context);

        // When storage returns null, the LiveData keeps its previous value, which is null on a
        // fresh model.
        List<UserCartDatum> allCartDatum =  localStorage.getPackageOrTestCartDetails();
        if(allCartDatum!=null) {
            cartLiveData.setValue(allCartDatum);
            String a = String.valueOf(allCartDatum.size());
        }
    }

    /**
     * Appends usercartDatum to the current list without merging by customer id, so a second entry
     * for the same customer becomes a separate item. Null entries already in the list are dropped.
     * When the LiveData holds null, the new entry is added even if it is itself null, giving a
     * one-element list.
     */
    public void addToCart(UserCartDatum usercartDatum) {
        ArrayList<UserCartDatum> allUserCartDatum = null;

        List<UserCartDatum> userCartExisting = cartLiveData.getValue();
        allUserCartDatum = new ArrayList<>();

        if (userCartExisting != null) {
            for (UserCartDatum userCartDatum : userCartExisting) {
                if(userCartDatum !=null) {
                    allUserCartDatum.add(userCartDatum);
                }
            }
            if (usercartDatum != null) {
                allUserCartDatum.add(usercartDatum);
            }

        } else {
            allUserCartDatum.add(usercartDatum);
        }

        // The size can be 0 only when the existing list was empty or held only nulls and
        // usercartDatum is null; in that case nothing is written.
        if (allUserCartDatum.size() != 0) {
            // Storage is cleared before the new list is written whenever it already holds a value.
            if (localStorage.getPackageOrTestCartDetails() != null) {
                localStorage.setPackageOrTestCartDetails(null);
            }
            localStorage.setPackageOrTestCartDetails(allUserCartDatum);
            cartLiveData.setValue(allUserCartDatum);

        }
    }

    /**
     * Merges usercartDatum into the entry with the same customer id, compared with equals and so
     * case-sensitive, unlike deleteDataFromCart. When no entry matches, the new entry is appended.
     * Example: stored [A{plans p1}, B] plus new A{plans p2} gives [A{plans p1,p2}, B], with A
     * keeping its position. A missing or empty cart falls back to addToCart.
     */
    public void updateToCart(UserCartDatum usercartDatum) {
        // Set to 1 once any stored entry matches the customer id, so the new entry is not also
        // appended at the end.
        int isUpdate = 0;
        try {
            List<UserCartDatum> userCartExisting = getLiveCartPackageOrTestModelList().getValue();

            List<UserCartDatum> allUserCartDatum = new ArrayList<>();

            if (userCartExisting == null) {
                addToCart(usercartDatum);
                return;
            } else if (userCartExisting != null && userCartExisting.size() == 0) {
                addToCart(usercartDatum);
                return;

            } else if (userCartExisting.size() != 0) {

                for (UserCartDatum userCartDatum : userCartExisting) {
                    // A fresh UserCartDatum takes the matched entry's place, so the stored object
                    // itself is not modified.
                    UserCartDatum addUserCartDatum = new UserCartDatum();
                    if (userCartDatum != null) {
                        if (userCartDatum.getCustomerId().equals(usercartDatum.getCustomerId())) {
                            isUpdate =1;
                            //if existing Customer Id
                            addUserCartDatum.setPlanDetails(mergePlanDetails(usercartDatum, userCartDatum));
                            addUserCartDatum.setTestDetails(mergeTestDetails(usercartDatum, userCartDatum));
                            addUserCartDatum.setCustomerId(usercartDatum.getCustomerId());
                            allUserCartDatum.add(addUserCartDatum);
                        } else {
                            allUserCartDatum.add(userCartDatum);
                        }
                    }
                }

                if(isUpdate ==0){
                    allUserCartDatum.add(usercartDatum);
                }

            }
            localStorage.setPackageOrTestCartDetails(allUserCartDatum);
            cartLiveData.setValue(allUserCartDatum);
        } catch (Exception e) {
            // An exception thrown before the final writes leaves both storage and the LiveData as
            // they were; it is only printed.
            e.printStackTrace();
        }

    }

    /**
     * Removes from usercartDatum's customer entry every plan whose plan id, and every test whose
     * category id, equals id ignoring case. The same id is checked against both lists, and other
     * customers' entries are copied unchanged. Example: C{plans [x,y]} with id "x" becomes C{plans
     * [y]}. With plans [x] and no tests, C is dropped entirely.
     */
    public void deleteDataFromCart(String id, UserCartDatum usercartDatum) {
        try {

            List<UserCartDatum> userCartExisting = getLiveCartPackageOrTestModelList().getValue();

            List<UserCartDatum> allUserCartDatum = new ArrayList<>();
            List<PlanHckDetail> planHckDetail = null;
            List<TestHckDetail> testHckDetail = null;

            for (UserCartDatum userCartDatum : userCartExisting) {

                // Built fresh for the matching customer, so the stored entry object is not
                // modified.
                UserCartDatum deleteUserCartDatum = new UserCartDatum();
                if (userCartDatum.getCustomerId().equalsIgnoreCase(usercartDatum.getCustomerId())) {
                    //if existing Customer Id
                    planHckDetail = filterPlanDetails(id, userCartDatum);
                    deleteUserCartDatum.setPlanDetails(planHckDetail);
                    testHckDetail = filterTestDetails(id, userCartDatum);
                    deleteUserCartDatum.setTestDetails(testHckDetail);
                    deleteUserCartDatum.setCustomerId(userCartDatum.getCustomerId());
                    if (planHckDetail.size() != 0 || testHckDetail.size() != 0) {
                        allUserCartDatum.add(deleteUserCartDatum);
                    }
                } else {
                    allUserCartDatum.add(userCartDatum);
                }
            }
            localStorage.setPackageOrTestCartDetails(allUserCartDatum);
            cartLiveData.setValue(allUserCartDatum);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the first plan of userCartDatumNew is considered. All non-null existing plans are kept
     * in order, and the existing plan with a matching id is kept rather than replaced. The new
     * plan is appended only when no existing plan has its id. Example: existing [p1,p2] plus new
     * [p2] stays [p1,p2], while plus new [p3] it becomes [p1,p2,p3].
     */
    private List<PlanHckDetail> mergePlanDetails(UserCartDatum userCartDatumNew, UserCartDatum userCartDatumExisting) {
        List<PlanHckDetail> planHckDetails = new ArrayList<>();
        int isHaveSameID = 0;
        if (userCartDatumExisting.getPlanDetails() != null && userCartDatumExisting.getPlanDetails().size() != 0) {
            for (PlanHckDetail ph : userCartDatumExisting.getPlanDetails()) {
                if (ph != null && userCartDatumNew.getPlanDetails() != null && userCartDatumNew.getPlanDetails().size() != 0) {
                    if (!ph.getPlanId().equalsIgnoreCase(userCartDatumNew.getPlanDetails().get(0).getPlanId())) {
                        planHckDetails.add(ph);
                    }
                    if (ph.getPlanId().equalsIgnoreCase(userCartDatumNew.getPlanDetails().get(0).getPlanId())) {
                        isHaveSameID = 1;
                        planHckDetails.add(ph);
                    }

                } else {
                    if (ph != null) {
                        planHckDetails.add(ph);
                    }
                }
            }

            if (isHaveSameID == 0 && userCartDatumNew.getPlanDetails() != null && userCartDatumNew.getPlanDetails().size() != 0) {
                planHckDetails.add(userCartDatumNew.getPlanDetails().get(0));
            }
        } else {
            // With no existing plans, the result is just the first new plan, or an empty list when
            // the new entry has none.
            if (userCartDatumNew.getPlanDetails() != null && userCartDatumNew.getPlanDetails().size() != 0 ) {
                planHckDetails.add(userCartDatumNew.getPlanDetails().get(0));
            }

        }
        return planHckDetails;
    }

    /**
     * Returns the entry's plans minus those whose plan id equals id ignoring case. If an exception
     * occurs, such as from a null plan or plan id, it is printed and the plans collected up to
     * that point are returned.
     */
    private List<PlanHckDetail> filterPlanDetails(String id, UserCartDatum userCartDatum) {
        List<PlanHckDetail> planHckDetails = new ArrayList<>();
        try {
            if (userCartDatum.getPlanDetails() != null && userCartDatum.getPlanDetails().size() != 0) {
                for (PlanHckDetail ph : userCartDatum.getPlanDetails()) {
                    if (!ph.getPlanId().equalsIgnoreCase(id)) {
                        planHckDetails.add(ph);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return planHckDetails;
    }


    /**
     * Filters tests by category id in the same way that filterPlanDetails filters plans, including
     * the partial result on an exception.
     */
    private List<TestHckDetail> filterTestDetails(String id, UserCartDatum userCartDatum) {
        List<TestHckDetail> planHckDetails = new ArrayList<>();
        try {
            if (userCartDatum.getTestDetails() != null && userCartDatum.getTestDetails().size() != 0) {
                for (TestHckDetail ph : userCartDatum.getTestDetails()) {
                    if (!ph.getCATEGORYID().equalsIgnoreCase(id)) {
                        planHckDetails.add(ph);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return planHckDetails;
    }

    /**
     * Mirrors mergePlanDetails for tests, matching on category id. Existing non-null tests are
     * kept, and the first new test is appended only when no existing test has its category id.
     */
    private List<TestHckDetail> mergeTestDetails(UserCartDatum userCartDatumNew, UserCartDatum userCartDatumExisting) {
        List<TestHckDetail> testHckDetails = new ArrayList<>();
        int isHaveSameID = 0;
        if (userCartDatumExisting.getTestDetails() != null && userCartDatumExisting.getTestDetails().size() != 0) {
            for (TestHckDetail ph : userCartDatumExisting.getTestDetails()) {
                if (ph != null && userCartDatumNew.getTestDetails() != null && userCartDatumNew.getTestDetails().size() != 0) {

                    if (!ph.getCATEGORYID().equalsIgnoreCase(userCartDatumNew.getTestDetails().get(0).getCATEGORYID())) {
                        testHckDetails.add(ph);
                    }
                    if (ph.getCATEGORYID().equalsIgnoreCase(userCartDatumNew.getTestDetails().get(0).getCATEGORYID())) {
                        isHaveSameID = 1;
                        testHckDetails.add(ph);
                    }

                } else {
                    if(ph!=null) {
                        testHckDetails.add(ph);
                    }
                }
            }
            if (isHaveSameID == 0 && userCartDatumNew.getTestDetails() != null && userCartDatumNew.getTestDetails().size() != 0) {
                testHckDetails.add(userCartDatumNew.getTestDetails().get(0));
            }
        } else {
            if (userCartDatumNew.getTestDetails() != null && userCartDatumNew.getTestDetails().size() != 0 ) {
            testHckDetails.add(userCartDatumNew.getTestDetails().get(0));
            }
        }
        return testHckDetails;
    }

}
