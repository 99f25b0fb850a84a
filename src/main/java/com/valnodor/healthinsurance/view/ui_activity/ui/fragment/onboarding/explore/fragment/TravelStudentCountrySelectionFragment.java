/*
 * Shows a form for student travel cover and saves each choice to LocalStorage as soon as the user
 * makes it. The TravelBasicModel comes in as JSON in the arguments, and init rebuilds it, finds
 * the listener and then posts initView. initView resets the stored values and fills the tenure
 * spinner from the model's policy-tenure map. It also wires the two segmented groups, the info
 * icon and the university field. The university field also tells the listener, through
 * onRvItemClick, whether it holds any text. The loader is hidden in onResponse for one request
 * tag, and always on a Volley error.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListenerWithBoolean;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelBasicModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TravelStudentCountrySelectionFragment extends BaseFragment implements ResponseListenerWithDiff {

    /**
     * Rebuilt in init from the arguments JSON; initView and the spinner listener read its
     * policy-tenure map, so it must be set before initView runs.
     */
    private TravelBasicModel travelBasicModel;

    @BindView(R.id.segmentedButtonGroup1)
    protected SegmentedButtonGroup segmentedButtonGroup1;

    @BindView(R.id.segmentedButtonGroup2)
    protected SegmentedButtonGroup segmentedButtonGroup2;

    @BindView(R.id.spinnerTenure)
    protected Spinner spinnerTenure;

    @BindView(R.id.etUniversity)
    protected EditText etUniversity;

    @BindView(R.id.ivInfoIcon)
    protected ImageView ivInfoIcon;

    private LocalStorage localStorage;
    /**
     * travellingTo and ped hold the same values last written to storage; selectedTenure holds a
     * map key once a matching tenure is picked.
     */
    private String travellingTo = "2", ped = "no", selectedTenure;
    private OnGenericRvItemClickListenerWithBoolean rvItemClickListener;

    /**
     * Must run after travelBasicModel is set and views are bound, which is why init posts it
     * instead of calling it directly.
     */
    private void initView() {
        localStorage = LocalStorage.getInstance(getContext());
        // Writes the field defaults and clears both tenure values, so storage holds no tenure
        // until the user picks a real entry.
        localStorage.setTravelStudentTravellingTo(travellingTo);
        localStorage.setTravelStudentPED(ped);
        localStorage.setTravelStudentTenure(null);
        localStorage.setTravelStudentTenureMonths(null);

        List<String> tenureList = new ArrayList<>();
        // Position 0 is a hint, not a tenure; the adapter below disables it and greys it in the
        // dropdown.
        tenureList.add("Policy Tenure (Months)");
        // Each map value becomes a label, singular only for "1": a value of "6" gives "6 Months".
        for (Map.Entry<String, String> entry : travelBasicModel.getTravelStudent().getPolicyTenure().entrySet()) {
            if (entry.getValue().equals("1")) {
                tenureList.add(entry.getValue() + " Month");
            } else {
                tenureList.add(entry.getValue() + " Months");
            }
        }
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getContext(), R.layout.simple_tenure_spinner_item_new, R.id.text1, tenureList) {
            @Override
            public boolean isEnabled(int position) {
                return position != 0;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    tv.setTextColor(getResources().getColor(R.color.light_gray_rounded_edit_new));
                } else {
                    tv.setTextColor(getResources().getColor(R.color.text_color_opd_transaction));
                }
                return view;
            }
        };
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_tenure_list_adapter_new);
        spinnerTenure.setAdapter(spinnerArrayAdapter);
        spinnerTenure.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Takes the text before the first space, so "6 Months" gives "6"; the hint row
                // gives "Policy", which matches no map value, so nothing is stored for it.
                selectedTenure = spinnerTenure.getSelectedItem().toString().substring(0, spinnerTenure.getSelectedItem().toString().indexOf(" "));
                // Maps the month count back to its map key and stores both the key and the month
                // value; if several entries match, the last one written wins.
                for (Map.Entry<String, String> entry : travelBasicModel.getTravelStudent().getPolicyTenure().entrySet()) {
                    if (entry.getValue().equals(selectedTenure)) {
                        selectedTenure = entry.getKey();
                        localStorage.setTravelStudentTenure(selectedTenure);
                        localStorage.setTravelStudentTenureMonths(entry.getValue());
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        ivInfoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTravelToolTipDialog(getResources().getString(R.string.ped_info_text));
            }
        });

        segmentedButtonGroup1.setOnClickedButtonListener(new SegmentedButtonGroup.OnClickedButtonListener() {
            @Override
            public void onClickedButton(int position) {
                // Position 0 stores "2" and any other position stores "1", the same values
                // initView resets to.
                if (position == 0) {
                    travellingTo = "2";
                    localStorage.setTravelStudentTravellingTo(travellingTo);
                } else {
                    travellingTo = "1";
                    localStorage.setTravelStudentTravellingTo(travellingTo);
                }
            }
        });

        segmentedButtonGroup2.setOnClickedButtonListener(new SegmentedButtonGroup.OnClickedButtonListener() {
            @Override
            public void onClickedButton(int position) {
                if (position == 0) {
                    ped = "no";
                    localStorage.setTravelStudentPED(ped);
                } else {
                    ped = "yes";
                    localStorage.setTravelStudentPED(ped);
                }
            }
        });

        etUniversity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text is saved and reported as true; clearing the field reports false
                // but leaves the last saved university in storage.
                if (etUniversity.getText().toString().length() > 0) {
                    localStorage.setTravelStudentUniversity(etUniversity.getText().toString());
                    // The listener is set in newInstance, or taken from the parent fragment in
                    // init when the system recreated this fragment.
                    rvItemClickListener.onRvItemClick(true);
                } else {
                    rvItemClickListener.onRvItemClick(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The model travels as JSON in the arguments so it can be rebuilt after the fragment is
     * recreated. The listener cannot be, so it is kept on the instance and init looks it up
     * from the parent fragment after a recreation.
     */
    public static TravelStudentCountrySelectionFragment newInstance(TravelBasicModel travelBasicModel, OnGenericRvItemClickListenerWithBoolean rvItemClickListener) {
        Bundle args = new Bundle();
        args.putString("travel_basic_model", new Gson().toJson(travelBasicModel));
        TravelStudentCountrySelectionFragment fragment = new TravelStudentCountrySelectionFragment();
        fragment.rvItemClickListener = rvItemClickListener;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_travel_student_country_selection;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View root) {
        // Without arguments the model stays null.
        if (getArguments() != null) {
            Gson GSON = new Gson();
            travelBasicModel = GSON.fromJson(getArguments().getString("travel_basic_model"), new TypeToken<TravelBasicModel>() {
            }.getType());
        }
        // A listener given to newInstance takes priority; otherwise the parent fragment is used
        // only if it implements the interface.
        if (rvItemClickListener == null && getParentFragment() instanceof OnGenericRvItemClickListenerWithBoolean) {
            rvItemClickListener = (OnGenericRvItemClickListenerWithBoolean) getParentFragment();
        }
        // Runs initView as a later message on this thread's looper, after init has returned.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    @Override
    public void onResponse(Response response, int tag) {
        // Only a non-null response with this tag hides the loader; other responses leave it
        // showing.
        if (response != null && tag == 10101023) {
            hideLoader();
        }
    }

    @Override
    public void onVolleyError(VolleyError exception, int tag) {
        // Runs the base error handling first, then hides the loader for any tag.
        super.onVolleyError(exception, tag);
        hideLoader();
    }
}
