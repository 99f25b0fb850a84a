/*
 * Lists the files saved in the external-storage folder for the current policy number. The user can
 * open a file through an app chooser, delete it after a confirmation dialog, or flip the order
 * between newest-first and oldest-first. initView, posted to the main thread from init, reads the
 * folder and builds fileLabels and downloadedFiles in matching order, then hands the labels to
 * MyDownloadsAdapter. Opening and deleting use an adapter position as an index into these lists,
 * so both must always keep the same length and order. isSortedNewToOld records which order is
 * showing, so each radio handler reverses the lists only when the order really changes.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.card.MaterialCardView;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.DeletionItemClickListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.MyDownloadsAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class MyDownloadsFragment extends BaseFragment implements OnGenericRvItemClickListener,
        DeletionItemClickListener {

    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;

    @BindView(R.id.fmd_downloads_rv)
    protected RecyclerView rvDownloads;

    @BindView(R.id.empty_downloads)
    protected TextView tvEmptyDownloads;

    @BindView(R.id.card_empty_data)
    protected MaterialCardView cardEmptyData;

    @BindView(R.id.downloads_filter_view)
    protected LinearLayout downloadsFilterView;

    @BindView(R.id.tv_filter)
    protected TextView tvFilter;

    @BindView(R.id.constraintMyDownloadslayout)
    ConstraintLayout constraintMydownloadsLayout;
    @BindView(R.id.rl_close_filter)
    RelativeLayout closeFilter;

    @BindView(R.id.cb_newdownloads)
    RadioButton newDownloadsCheckbox;
    @BindView(R.id.cb_olderdownloads)
    RadioButton oldDownloadsCheckbox;

    /**
     * Created in setupRecyclerView; stays null when the folder has no files, which the sort
     * handlers guard against by checking downloadFiles.
     */
    private RecyclerView.Adapter adapter;
    /**
     * Raw listing sorted oldest-first; null until files are found. Deleting an entry does not
     * shrink this array, and afterwards it is only checked for null.
     */
    private File[] downloadFiles;
    /**
     * Display strings for the adapter; the entry at index i describes the File at the same index
     * in downloadedFiles.
     */
    private List<String> fileLabels;
    private List<File> downloadedFiles;

    /**
     * False while the newest file is listed first, which is the state setupRecyclerView leaves.
     * True after sortFromNewToOld has reversed the lists to oldest-first.
     */
    private boolean isSortedNewToOld = false;

    private String getMimeType(File file) {
        String mimeType = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file.getName()));

        return mimeType == null ? "*/*" : mimeType;
    }

    /**
     * Both lists are reversed together so their indexes stay aligned; given the oldest-first input
     * from initView, this shows the newest download at the top. The fragment is passed as both the
     * item-click listener and the deletion listener.
     */
    private void setupRecyclerView() {

        Collections.reverse(fileLabels);
        Collections.reverse(downloadedFiles);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        adapter = new MyDownloadsAdapter(fileLabels, this, this);
        rvDownloads.setLayoutManager(linearLayoutManager);
        rvDownloads.setAdapter(adapter);
    }

    private void setToolbarTitle() {
        tvToolbarTitle.setText(getString(R.string.my_downloads));
    }

    private void initView() {

        try {
            trackScreen("My Downloads(Storage) Screen");

            notifyDownloads(false);

            setToolbarTitle();

            // Checked up front because the list first appears newest-first.
            newDownloadsCheckbox.setChecked(true);

            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    // Folder path is external storage root, then PARENT_DIRECTORY, then the stored
                    // policy number.
                    File directory = new File(Environment.getExternalStorageDirectory()
                            + "/" + Constants.PARENT_DIRECTORY + "/" + LocalStorage.getInstance(getContext()).getPolicyNumber());


                    // mkdir creates only the last folder level. If a parent is missing it fails
                    // quietly, and listFiles then returns null, which the empty branch below
                    // handles.
                    if (!directory.exists()) {
                        directory.mkdir();
                    }

                    // A null listing (not a directory, or an I/O error) or zero files shows the
                    // empty card and hides the filter link, leaving both lists null.
                    if (directory.listFiles() != null && directory.listFiles().length > 0) {
                        downloadFiles = directory.listFiles();
                        // listFiles gives no set order: oldest first here, so the reverse in
                        // setupRecyclerView shows the newest download first.
                        java.util.Arrays.sort(downloadFiles, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));

                        fileLabels = new ArrayList<>();
                        downloadedFiles = new ArrayList<>();

                        String title = "Size: " + downloadFiles.length;

                        for (File file : downloadFiles) {
                            // The label packs the file name and the save date around the
                            // ":valnodor:" marker, e.g. "a.pdf :valnodor: Saved on 05 03 2021"
                            // after dashes are replaced by spaces.
                            fileLabels.add(file.getName() + " :valnodor: Saved on "
                                    + Utils.dateFormatddMMyyyWithoutTime.format(new Date(file.lastModified())).replaceAll("-", " "));

                            // The same File instance goes into both downloadFiles and
                            // downloadedFiles; onClickDelete relies on this to match them by
                            // identity.
                            downloadedFiles.add(file);
                        }
                        setupRecyclerView();

                        // The list container is made visible only when there is at least one file.
                        constraintMydownloadsLayout.setVisibility(View.VISIBLE);
                    } else {
                        cardEmptyData.setVisibility(View.VISIBLE);
                        tvFilter.setVisibility(View.GONE);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static MyDownloadsFragment newInstance() {
        Bundle args = new Bundle();
        MyDownloadsFragment fragment = new MyDownloadsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    /**
     * Hides the filter panel and its close overlay together. The sort radios hide only the panel.
     */
    @OnClick(R.id.rl_close_filter)
    void closeFilter() {

        closeFilter.setVisibility(View.GONE);

        downloadsFilterView.setVisibility(View.GONE);
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_my_downloads_side_menu;
    }

    /**
     * The Handler is bound to the calling thread's Looper, so initView runs in a later message
     * after init has returned.
     */
    @Override
    protected void init(@Nullable Bundle savedInstanceState, View rootView) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                (MyDownloadsFragment.this).initView();
            }
        });
    }

    /**
     * Asks for confirmation before deleting the file at the given adapter position. On Yes it
     * deletes the file on disk and removes the entry at that position from both lists, keeping
     * them aligned. The dialog is kept in opdWalletDialog so either button can dismiss it.
     */
    @Override
    public void onClickDelete(int position) {

        AlertDialog.Builder builder1 = new AlertDialog.Builder(getContext());
        final View alertView = getLayoutInflater()
                .inflate(R.layout.custom_alert_dialog_popup, null);

        builder1.setView(alertView);

        // get custom views from alertView
        TextView tv_alertMessage = alertView.findViewById(R.id.tv_message);

        tv_alertMessage.setText("Are you sure you want to delete this file?");

        TextView btnYes = alertView.findViewById(R.id.btnYes);
        TextView btnNo = alertView.findViewById(R.id.btnno);

        btnYes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (opdWalletDialog != null)
                    opdWalletDialog.dismiss();

                // Uses == rather than equals: the match is the very File object stored at that
                // position, which works because both collections hold the same instances.
                for (File f : downloadFiles) {
                    if (f == downloadedFiles.get(position)) {
                        f.delete();
                    }
                }

                fileLabels.remove(position);

                downloadedFiles.remove(position);

                // An empty list after a removal means the removed item was at position 0. For
                // example, with one file left, position 0 is removed and the size drops to 0, so
                // the empty card shows.
                if (position == 0 && fileLabels.size() == 0) {
                    cardEmptyData.setVisibility(View.VISIBLE);
                    tvFilter.setVisibility(View.GONE);
                }

                adapter.notifyDataSetChanged();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (opdWalletDialog != null)
                    opdWalletDialog.dismiss();
            }
        });

        opdWalletDialog = builder1.create();
        opdWalletDialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
        // Not cancelable, so only the Yes or No buttons close the dialog.
        opdWalletDialog.setCancelable(false);
        opdWalletDialog.show();
    }

    /**
     * Toggles the filter panel and the close overlay as a pair, so the overlay is visible exactly
     * while the panel is.
     */
    @OnClick(R.id.tv_filter)
    public void onDownloadsFilterClick() {

        if (downloadsFilterView.getVisibility() == View.VISIBLE) {
            downloadsFilterView.setVisibility(View.GONE);

            closeFilter.setVisibility(View.GONE);
        } else {
            downloadsFilterView.setVisibility(View.VISIBLE);

            closeFilter.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The clicked row's adapter position indexes downloadedFiles. getUriForFile needs a
     * FileProvider declared with the authority package name plus ".provider", or it throws. The
     * read-grant flag lets the chosen app open that content URI.
     */
    @Override
    public void onRvItemClick(View view) {
        int itemPosition = rvDownloads.getChildAdapterPosition(view);

        Uri path = FileProvider.getUriForFile(getContext(),
                getContext().getApplicationContext().getPackageName() + ".provider",
                downloadedFiles.get(itemPosition));

        Intent pdfOpenIntent = new Intent(Intent.ACTION_VIEW);
        pdfOpenIntent.setDataAndType(path, getMimeType(downloadedFiles.get(itemPosition)));
        pdfOpenIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(pdfOpenIntent, "My Downloads"));
    }

    /**
     * Bound to the "older downloads" radio. It reverses both lists only when they are currently
     * newest-first, so repeated taps do nothing. The null check skips the reversal when no files
     * were loaded, which is also when adapter is null.
     */
    @OnClick(R.id.cb_olderdownloads)
    public void sortFromNewToOld() {

        if (!isSortedNewToOld) {

            if (downloadFiles != null) {
                Collections.reverse(downloadedFiles);
                Collections.reverse(fileLabels);

                adapter.notifyDataSetChanged();
            }

            newDownloadsCheckbox.setChecked(false);
            isSortedNewToOld = true;
        }

        downloadsFilterView.setVisibility(View.GONE);
    }

    /**
     * Bound to the "new downloads" radio. It is the mirror of sortFromNewToOld and restores
     * newest-first only if the lists are currently oldest-first.
     */
    @OnClick(R.id.cb_newdownloads)
    public void sortFromOldToNew() {

        if (isSortedNewToOld) {

            if (downloadFiles != null) {
                Collections.reverse(downloadedFiles);
                Collections.reverse(fileLabels);

                adapter.notifyDataSetChanged();
            }

            oldDownloadsCheckbox.setChecked(false);
            isSortedNewToOld = false;
        }

        downloadsFilterView.setVisibility(View.GONE);
    }
}
