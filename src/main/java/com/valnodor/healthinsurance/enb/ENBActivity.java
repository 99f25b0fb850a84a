/*
 * Hosts the ENB screens: one fragment container under a toolbar with back, wallet and
 * overflow-menu controls. init wires those controls to fragment navigation and places the landing
 * fragment. The protected show and set methods let code in the same package toggle the controls
 * and change the wallet text. Back presses pop the fragment stack, do nothing when the landing
 * fragment is current and entries remain, and finish the activity once the stack is empty.
 */
package com.valnodor.healthinsurance.enb;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;

import butterknife.BindView;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.view.ui_activity.ValnodorBaseActivity;

public class ENBActivity extends ValnodorBaseActivity implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {

    @BindView(R.id.img_menu)
    ImageView imageView;

    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.txt_wallet_value)
    TextView txt_wallet_value;

    @BindView(R.id.txt_right_title)
    TextView txt_right_title;

    @BindView(R.id.rl_wallet)
    RelativeLayout rl_wallet;


    @Override
    public void onClick(View view) {

    }

    @Override
    protected int getContentResource() {
        return R.layout.activity_enb;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        // The wallet area opens the rewards fragment through the base class's container helper,
        // tagged ENB_REWARDS_FRAGMENT.
        rl_wallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ENBActivity.this.addOrReplaceFragmentWithContainer(FragmentRewards.getInstance(), Constants.ENB_REWARDS_FRAGMENT);
            }
        });

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Routed through onBackPressed so the toolbar arrow follows the same stack rules
                // as the system back key.
                ENBActivity.this.onBackPressed();
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The wrapper applies popupMenuStyle to this popup only; item clicks go to
                // onMenuItemClick.
                ContextThemeWrapper ctw = new ContextThemeWrapper( ENBActivity.this, R.style.popupMenuStyle);
                PopupMenu popupMenu = new PopupMenu(ctw,v );
                popupMenu.setOnMenuItemClickListener(ENBActivity.this);
                popupMenu.inflate(R.menu.enb_menu);
                popupMenu.show();
            }
        });


        // The landing fragment gets the ENB_FRAGMENT tag that onBackPressed compares against.
        addOrReplaceFragmentWithContainer(EnbLandingFragment.getInstance("text"), Constants.ENB_FRAGMENT);

    }


    protected void setWalletValue(String txt) {
        txt_wallet_value.setText(txt);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden icon takes no space in the toolbar layout.
     */
    protected void showBackButton(boolean show) {

        if (show)
            img_back.setVisibility( View.VISIBLE);
        else
            img_back.setVisibility( View.GONE);
    }

    protected void showMenu(boolean show) {

        if (show)
            imageView.setVisibility( View.VISIBLE);
        else
            imageView.setVisibility( View.GONE);
    }

    protected void showWalletAction(boolean show) {

        if (show)
            rl_wallet.setVisibility( View.VISIBLE);
        else
            rl_wallet.setVisibility( View.GONE);
    }

                 /* Pops the back stack unless the landing fragment is showing; finishes when the stack is empty */

    @Override
    public void onBackPressed()
    {
        // Reads the tag of whichever fragment is in the container now; getTag is called directly,
        // so a fragment must be present.
        String tag = (ENBActivity.this).getSupportFragmentManager().findFragmentById(R.id.fragmentenbContainer).getTag();

        if (( (ENBActivity.this).getSupportFragmentManager().getBackStackEntryCount() > 0) )
        {
            // The comparison ignores case; with the landing fragment showing and entries still on
            // the stack, the press does nothing.
            if( tag != null && !tag.equalsIgnoreCase( Constants.ENB_FRAGMENT))
                 (ENBActivity.this).getSupportFragmentManager().popBackStack();
        }
        else
            finish();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        // Returning true marks the click as handled; unknown item ids return false.
        switch (item.getItemId())
        {
            case R.id.action_help :

                addOrReplaceFragmentWithContainer(FragmentEnbHelp.getInstance(), Constants.ENB_HELP_FRAGMENT);
                return  true;

            case R.id.action_faq :

                addOrReplaceFragmentWithContainer(FAQFragment.getFAQInstance(), Constants.ENB_FAQ_FRAGMENT);
                return  true;

            case R.id.action_tnc :

                addOrReplaceFragmentWithContainer(FragmentTNC.getTNCInstance(), Constants.ENB_TNC_FRAGMENT);
                return  true;

            default:
                return false;
        }

    }
}
