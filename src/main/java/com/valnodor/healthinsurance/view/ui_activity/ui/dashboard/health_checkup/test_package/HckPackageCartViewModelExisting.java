/*
 * Holds the same customer-grouped cart as HckPackageCartViewModel in a LiveData backed by
 * LocalStorage, but with simpler add and update rules. updateToCart reloads the list from storage
 * and appends the new entry's first plan and first test to the matching customer's entry without
 * checking for duplicate ids. It then moves that entry to the end and writes the result back.
 * addToCart replaces the whole stored cart with a single entry. localStorage is set only in
 * loadCartDetails or updateToCart, so a direct call to addToCart relies on one of them having run.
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

public class HckPackageCartViewModelExisting extends ViewModel {
    private Context context;

    private LocalStorage localStorage;

    private MutableLiveData<List<UserCartDatum>> cartLiveData = new MutableLiveData<>();

    public HckPackageCartViewModelExisting(Context context) {
        this.context = context;
    }

    public MutableLiveData<List<UserCartDatum>> getLiveCartPackageOrTestModelList() {
        loadCartDetails();
        return cartLiveData;
    }

    public void loadCartDetails() {
        localStorage = LocalStorage.getInstance(context);

        List<UserCartDatum> allCartDatum =  localStorage.getPackageOrTestCartDetails();
        if(allCartDatum!=null) {
            cartLiveData.setValue(allCartDatum);
        }
    }

    /**
     * Overwrites the stored cart with a one-element list holding usercartDatum, discarding any
     * previous entries.
     */
    public void addToCart(UserCartDatum usercartDatum) {
        ArrayList<UserCartDatum> allUserCartDatum = new ArrayList<>();
        allUserCartDatum.add(usercartDatum);
        List<UserCartDatum> userCartExisting = new ArrayList<>();
        localStorage.setPackageOrTestCartDetails(allUserCartDatum);
        userCartExisting.add(usercartDatum);
        userCartExisting.add(usercartDatum);
        cartLiveData.setValue(allUserCartDatum);
    }

    /**
     * Customer ids are compared ignoring case, and the matched stored entry is modified in place
     * through its setters before being re-added. Example: stored [A{plans p1}, B] plus new A{plans
     * p2} gives [B, A{plans p1,p2}]. Plus new A{plans p1}, it gives A{plans p1,p1}, since
     * duplicates are not filtered here.
     */
    public void updateToCart(UserCartDatum usercartDatum) {

        localStorage = LocalStorage.getInstance(context);
        List<UserCartDatum> userCartExisting = getLiveCartPackageOrTestModelList().getValue();

        // A null stored cart starts a fresh one. An empty list continues past this check and, with
        // no match, ends as a one-element list.
        if (userCartExisting == null) {
            addToCart(usercartDatum);
            return;
        }



            List<UserCartDatum> allUserCartDatum;
        // Stays null when no stored entry has the new customer id. If several entries match, only
        // the last one is kept in the result.
        UserCartDatum addUserCartDatum = null;

        try {

            allUserCartDatum = new ArrayList<>();

            for (UserCartDatum userCartDatum : userCartExisting) {

                if (userCartDatum != null) {
                    if (usercartDatum.getCustomerId().equalsIgnoreCase(userCartDatum.getCustomerId())) {
                        //if existing Customer Id

                        if (usercartDatum.getPlanDetails() != null && !usercartDatum.getPlanDetails().isEmpty()) {
                            List<PlanHckDetail> planHckDetails = new ArrayList<>();
                            if (userCartDatum.getPlanDetails() != null) {
                                for (PlanHckDetail ph : userCartDatum.getPlanDetails()) {
                                    planHckDetails.add(ph);
                                }
                            }
                            // Add new entry
                            planHckDetails.add(usercartDatum.getPlanDetails().get(0));
                            userCartDatum.setPlanDetails(planHckDetails);

                        } else if (userCartDatum.getPlanDetails() == null) {
                            // This branch runs when the new entry's plans are null or empty and
                            // the stored entry has none; it copies the new entry's value over.
                            userCartDatum.setPlanDetails((ArrayList<PlanHckDetail>) usercartDatum.getPlanDetails());
                        }

                        // Tests follow the plan pattern: the stored tests are copied into a new
                        // list and the new entry's first test is appended.
                        if (usercartDatum.getTestDetails() != null) {
                            List<TestHckDetail> testHckDetails = new ArrayList<>();
                            for (TestHckDetail ph : userCartDatum.getTestDetails()) {
                                testHckDetails.add(ph);
                            }
                            // Add new entry
                            testHckDetails.add(usercartDatum.getTestDetails().get(0));
                            userCartDatum.setTestDetails(testHckDetails);

                        } else if (userCartDatum.getTestDetails() == null) {
                            userCartDatum.setTestDetails(usercartDatum.getTestDetails());
                        }


                        addUserCartDatum = userCartDatum;
                    } else {
                        allUserCartDatum.add(userCartDatum);
                    }
                }
            }

            // The merged entry is moved to the end of the list. When no customer matched, the new
            // entry is added.
            allUserCartDatum.add(addUserCartDatum != null ? addUserCartDatum : usercartDatum);

            localStorage.setPackageOrTestCartDetails(allUserCartDatum);
            cartLiveData.setValue(allUserCartDatum);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
