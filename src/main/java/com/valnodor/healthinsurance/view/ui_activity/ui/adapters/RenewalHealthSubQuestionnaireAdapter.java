/*
 * Renders one step of a renewal health questionnaire in a RecyclerView, in one of two modes chosen
 * once in the constructor. If the main questionnaire has a non-null sub-questionnaire list, each
 * row is a sub-question card listing every member with a checkbox plus month and year spinners.
 * Otherwise each row is one member with a Select/Yes/No spinner. The listeners write answers
 * straight into the shared MainQuestionnaire's response maps, keyed by member.getMemberPosition().
 * After each change they hand the whole questionnaire to
 * QuestionnaireListener.setQuestionnaireResponse. onCreateViewHolder and onBindViewHolder both
 * branch on the same flag, so the inflated layout always matches the fields the bind path uses.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.QuestionnaireListener;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.health_questionnaire.MainQuestionnaire;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.health_questionnaire.MemberResponse;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.health_questionnaire.SubQuestionnaire;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class RenewalHealthSubQuestionnaireAdapter extends RecyclerView.Adapter<RenewalHealthSubQuestionnaireAdapter.ViewHolder> {

    private List<MemberDetail> members;
    private LinkedList<SubQuestionnaire> subQuestionnaires;
    private MainQuestionnaire questionnaire;
    /**
     * Set from the constructor only; it decides item count, layout and binding for the whole life
     * of the adapter.
     */
    private boolean hasSubQuestionnaire=false;
    private QuestionnaireListener listener;
    private ArrayList<String> yearList=new ArrayList<>();
    /**
     * Index 0 is the "MM" placeholder, so index n is month n and the stored month string is that
     * index.
     */
    private String monthNames[] = {"MM","Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    /**
     * Read once when the adapter is created; the year list built for each member ends at this
     * year.
     */
    private int currentYear = Calendar.getInstance().get(Calendar.YEAR);

    private String yesNo[]={"Select","Yes","No"};

    public RenewalHealthSubQuestionnaireAdapter(LinkedList<SubQuestionnaire> subQuestionnaires, List<MemberDetail> members, MainQuestionnaire questionnaire, QuestionnaireListener listener) {
        this.subQuestionnaires = subQuestionnaires;
        this.members = members;
        this.questionnaire=questionnaire;
        if(questionnaire.getSubQuestionnaire()!=null)
            hasSubQuestionnaire=true;
        else
            hasSubQuestionnaire=false;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // In sub-questionnaire mode there is one row per sub-question; otherwise one row per
        // member.
        if (hasSubQuestionnaire)
            return subQuestionnaires.size();
        else
            return members.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (hasSubQuestionnaire) {
            int sizeMargin = holder.layout.getContext().getResources().getDimensionPixelSize(R.dimen.margin_medium_rebranding);
            int elevation_8dp = holder.layout.getContext().getResources().getDimensionPixelSize(R.dimen.dimen_card_elevation_8dp);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Outer edge margins differ by position: the first card gets sizeMargin on its left
            // and the last gets it on its right. Every other side uses the elevation size. With a
            // single item, only the first branch runs.
            if (position==0)
            {
                params.setMargins(sizeMargin,elevation_8dp,elevation_8dp,elevation_8dp);
                holder.layout.setLayoutParams(params);
            }
            else if (position==getItemCount()-1)
            {
                params.setMargins(elevation_8dp,elevation_8dp,sizeMargin,elevation_8dp);
                holder.layout.setLayoutParams(params);
            }
            else
            {
                params.setMargins(elevation_8dp,elevation_8dp,elevation_8dp,elevation_8dp);
                holder.layout.setLayoutParams(params);
            }

            SubQuestionnaire subQuestionnaire = subQuestionnaires.get(position);


            final StringBuilder builder = new StringBuilder();
            // The trailing asterisk marks the question as required in the displayed text.
            builder.append(subQuestionnaire.getSubQuestion()).append("*");
            holder.tvDiseaseQuestion.setText(builder.toString());

            // Line count is only known after layout, so the check is posted. A question that fits
            // on one line gets a newline appended so it occupies two lines.
            holder.tvDiseaseQuestion.post(new Runnable() {
                @Override
                public void run() {
                    if (holder.tvDiseaseQuestion.getLineCount() ==1)
                    {

                        builder.append("\n");
                        holder.tvDiseaseQuestion.setText(builder.toString());

                    }
                }
            });

            // Recycled holders still carry member rows from an earlier bind, so they are removed
            // before rebuilding one row per member.
            holder.llMemberMain.removeAllViews();

            for (final MemberDetail member : members) {
                // Inflated without a parent; the row's layout params are supplied when it is added
                // at the end of the loop.
                View layout = LayoutInflater.from(holder.tvDiseaseQuestion.getContext()).inflate(R.layout.item_renewal_disease_member, null);
                final AppCompatCheckBox cbDisease = layout.findViewById(R.id.cb_question);
                TextView tvMemberName = layout.findViewById(R.id.tv_member_name);
                final AppCompatSpinner spYear = layout.findViewById(R.id.sp_year);
                final AppCompatSpinner spMonth = layout.findViewById(R.id.sp_month);
                LinearLayout llExistingSince = layout.findViewById(R.id.ll_existing_since);

                llExistingSince.setEnabled(false);
                tvMemberName.setText(member.getFirstName() + " " + member.getLastName());

                // This is the response map of the sub-question shown at this position, used to
                // restore the saved state.
                final HashMap<String, MemberResponse> responseMap = subQuestionnaire.getResponseMap();

                cbDisease.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            // The write goes through questionnaire's own sub-questionnaire list at
                            // the holder's current adapter position. It expects the map to already
                            // hold an entry for the member's key.
                            questionnaire.getSubQuestionnaire().get(holder.getAdapterPosition()).getResponseMap().get(member.getMemberPosition()).setResponse("YES");
                            spMonth.setEnabled(true);
                            spYear.setEnabled(true);
                        } else {
                            questionnaire.getSubQuestionnaire().get(holder.getAdapterPosition()).getResponseMap().get(member.getMemberPosition()).setResponse("NO");
                            // Resetting both spinners to their placeholder lets their listeners
                            // store null month and year for an unchecked member.
                            spMonth.setEnabled(false);
                            spMonth.setSelection(0);
                            spYear.setEnabled(false);
                            spYear.setSelection(0);
                        }

                        listener.setQuestionnaireResponse(questionnaire);
                    }
                });

                ArrayAdapter monthAdapter = new ArrayAdapter(holder.llMemberMain.getContext(), R.layout.custom_spinner_textview, monthNames);
                spMonth.setAdapter(monthAdapter);

                // The saved month is restored only for a YES answer, before the month listener is
                // attached. Example: a stored "3" selects "Mar".
                if (responseMap.containsKey(member.getMemberPosition())) {
                    MemberResponse memberResponse = responseMap.get(member.getMemberPosition());
                    if (memberResponse.getResponse().equalsIgnoreCase("YES") && memberResponse.getMonth() != null) {
                        spMonth.setSelection(Integer.valueOf(memberResponse.getMonth()));
                    }
                }

                spMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        if (position!=0) {
                            // The stored month is the spinner index, so picking "Mar" at position
                            // 3 stores "3"; the placeholder stores null.
                            questionnaire.getSubQuestionnaire().get(holder.getAdapterPosition()).getResponseMap().get(member.getMemberPosition()).setMonth(String.valueOf(position));
                        } else {
                            questionnaire.getSubQuestionnaire().get(holder.getAdapterPosition()).getResponseMap().get(member.getMemberPosition()).setMonth(null);
                        }

                        listener.setQuestionnaireResponse(questionnaire);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });


                try {
                    // A date of birth that fails to parse, or any other exception in this block,
                    // is caught below. The year spinner is then left without an adapter and
                    // listener.
                    Date dateobj = Utils.formatInputDDMMYYY.parse(member.getDob());
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(dateobj);
                    int memberYear = calendar.get(Calendar.YEAR);

                    // first entry is the "YYYY" placeholder, then every year from birth up to now
                    String yearNames[] = new String[currentYear - memberYear + 2];

                    yearNames[0] = "YYYY";
                    int i = 1;
                    // Fills indices 1..n with consecutive years. Example: a member born five years
                    // before currentYear gives 5 + 2 = 7 entries, the placeholder followed by six
                    // years.
                    for (int year = memberYear; year <= currentYear; year++, i++) {
                        yearNames[i] = String.valueOf(year);
                    }

                    ArrayAdapter yearAdapter = new ArrayAdapter<String>(holder.llMemberMain.getContext(), R.layout.custom_spinner_textview, yearNames) {
                    };
                    spYear.setAdapter(yearAdapter);

                    if (responseMap.containsKey(member.getMemberPosition())) {
                        MemberResponse memberResponse = responseMap.get(member.getMemberPosition());
                        if (memberResponse.getResponse().equalsIgnoreCase("YES") && memberResponse.getYear() != null) {
                            String year = memberResponse.getYear();
                            // Linear search for the saved year string; i moves in step with y, so
                            // the matching index is selected. If nothing matches, the spinner
                            // stays on "YYYY".
                            i = 0;
                            for (int y = 0; y < yearNames.length; y++, i++) {
                                if (yearNames[y].equals(year)) {
                                    spYear.setSelection(i);
                                }
                            }
                        }
                    }

                    spYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                            if (position!=0) {
                                // The year is stored as the displayed text itself, not as an
                                // index.
                                String year = parent.getItemAtPosition(position).toString();
                                questionnaire.getSubQuestionnaire().get(holder.getAdapterPosition()).
                                        getResponseMap().get(member.getMemberPosition()).setYear(year);
                            } else {
                                questionnaire.getSubQuestionnaire().get(holder.getAdapterPosition()).
                                        getResponseMap().get(member.getMemberPosition()).setYear(null);
                            }

                            listener.setQuestionnaireResponse(questionnaire);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The checkbox is restored last, after its listener is attached. Checking a box
                // that was unchecked fires onCheckedChanged, which rewrites the same answer and
                // notifies the listener. Members without a map entry keep the layout's default
                // state.
                if (responseMap.containsKey(member.getMemberPosition())) {
                    if (responseMap.get(member.getMemberPosition()).getResponse().equalsIgnoreCase("YES")) {
                        cbDisease.setChecked(true);
                        spMonth.setEnabled(true);
                        spYear.setEnabled(true);
                    } else {
                        cbDisease.setChecked(false);
                        spMonth.setEnabled(false);
                        spYear.setEnabled(false);
                    }
                }

                holder.llMemberMain.addView(layout,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        } else {
            MemberDetail member = members.get(position);
            String name = member.getFirstName()+" "+member.getLastName();
            holder.tvMemberName.setText(name);

            ArrayAdapter yesNoAdapter = new ArrayAdapter(holder.spYesNo.getContext(), R.layout.custom_spinner_textview, yesNo);
            holder.spYesNo.setAdapter(yesNoAdapter);

            // This mode reads the main questionnaire's own response map rather than a
            // sub-question's map.
            HashMap<String, MemberResponse> responseMap = questionnaire.getResponseMap();
            if (responseMap.containsKey(member.getMemberPosition())) {
                MemberResponse memberResponse = responseMap.get(member.getMemberPosition());
                // Maps the saved answer to a spinner index: YES to 1, NO to 2, anything else to
                // the "Select" placeholder at 0.
                if (memberResponse.getResponse().equalsIgnoreCase("YES")) {
                    holder.spYesNo.setSelection(1);
                } else if (memberResponse.getResponse().equalsIgnoreCase("NO")) {
                    holder.spYesNo.setSelection(2);
                } else {
                    holder.spYesNo.setSelection(0);
                }
            }

            holder.spYesNo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Position 0 stores the token "YESNO" rather than null, so an unanswered
                    // member still has a non-null response string.
                    String yesNo = "YESNO";
                    switch (position) {
                        case 0:
                            yesNo = "YESNO";
                            break;
                        case 1:
                            yesNo = "YES";
                            break;
                        case 2:
                            yesNo = "NO";
                            break;

                    }
                    questionnaire.getResponseMap().get(member.getMemberPosition()).setResponse(yesNo);

                    listener.setQuestionnaireResponse(questionnaire);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // The layout follows the same mode flag as binding, so each mode only touches views its
        // own layout provides.
        if (hasSubQuestionnaire) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_renewal_preexisting_diseases, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_renewal_question_yesno, parent, false);
        }
        return new ViewHolder(view);
    }


    /**
     * All fields are optional bindings because each mode's layout supplies only some of these ids.
     * Fields from the other mode may stay null.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_member_name)
        @Nullable
        TextView tvMemberName;
        @BindView(R.id.sp_yes_no)
        @Nullable
        AppCompatSpinner spYesNo;


        @BindView(R.id.tv_disease_question)
        @Nullable
        TextView tvDiseaseQuestion;
        @BindView(R.id.ll_member_main)
        @Nullable
        LinearLayout llMemberMain;

        @BindView(R.id.layout)
        @Nullable
        LinearLayout layout;


        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Delegates the id lookups to the generated ViewHolder_ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
