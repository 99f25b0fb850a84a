/*
 * Lets a member change the first name on their policy, either directly or with a supporting
 * document. On Proceed, a check request goes out, and its response decides the path. Either an
 * update request is sent at once, or the document section is shown. In that section the member
 * picks a document type and then takes a photo or picks images or PDFs. The chosen image, or the
 * first PDF page, is kept as a bitmap and uploaded as a JPEG together with the update fields. Both
 * paths end in the same handling: the returned case id is added to a list in local storage, and a
 * success dialog or a case-id dialog is shown. The field uploadStep is the state that decides what
 * Proceed does next.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.name_rectification;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.Listener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListenerWithList;
import com.valnodor.healthinsurance.controller.utils.listener.DobFileUploadResponseListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.FileUtils;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.self_help.my_request.EndorsementData;
import com.valnodor.healthinsurance.model.helper.app_model.self_help.my_request.UpdateDetailsModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.DocTypeListAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.HomeFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.OpenBitmapsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.UpdateDetailsRequestFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.ValnodorAppRater;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.ServerResponseDialog;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.name_rectification.api_models.CheckNameRectificationResponse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Handles three kinds of callback: clicks in the document-type list, results of the multipart
 * upload, and the listener hook of the server response dialog. Network results of the JSON
 * requests arrive through onResponse with a request code.
 */
public class NameRectificationUpdateFirstNameFragment extends BaseFragment implements OnGenericRvItemClickListenerWithList, DobFileUploadResponseListener, Listener {

    @BindView(R.id.et_update_first_name)
    TextInputEditText et_update_first_name;

    @BindView(R.id.btn_proceed)
    Button btn_proceed;

    /**
     * Proceed only acts on uploadStep 1 or 2 while this section is visible, and onResponse shows
     * it when documents are needed.
     */
    @BindView(R.id.layout_for_docs)
    LinearLayout layout_for_docs;

    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;

    /**
     * Deserialized from the fragment arguments in init. Its name, customer id and proposer flag
     * feed every request body, so it must be set before Proceed is tapped.
     */
    private MemberDetail memberDetail;
    /**
     * The only document content that gets uploaded. For a PDF it holds just the first rendered
     * page.
     */
    private Bitmap documentBitmap = null;
    /**
     * Set by setCapturedBitmap to a timestamped .jpg name, and passed as the upload file name.
     */
    private String photoFileName = "";
    private String selectedIntentInfo = "";
    private EndorsementData endorsementData;
    /**
     * Set to "CAMERA" or "GALLERY" by the camera and single-file branches of onActivityResult.
     * openFileNew reads it to choose between the in-app preview and an external viewer.
     */
    private String uploadSource = null;
    /**
     * Is 0 until the check response asks for documents. It becomes 1 when the server flags a
     * document as required, and 2 when the edit distance exceeds the allowed limit. Proceed treats
     * 1 and 2 the same way.
     */
    int uploadStep = 0;
    /**
     * Cleared just before an update request is sent from inside the check response, so the loader
     * stays up until the update response. It is reset to true after every check response.
     */
    Boolean hideLoaderOnResponse = true;
    /**
     * Stays -1 until a check response supplies it. It is the largest edit distance between the old
     * and new first name that is accepted without a document.
     */
    int firstNameChangeLimit = -1;

    /**
     * Encodes at JPEG quality 80, whatever the source format was. If compress throws, the
     * exception is printed and the bytes written so far are returned, which can be an empty array.
     */
    private byte[] bitmapToJpegBytes(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Request code 889919 sends the reply to the check branch of onResponse. The loader shown here
     * is hidden there or in onVolleyError.
     */
    private void requestNameCheck() {
        showLoader();
        try {
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildCheckNameJson(), CheckNameRectificationResponse.class, this, 889919);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Request code 90909090 sends the reply to the update branch of onResponse, which hides the
     * loader that the check branch kept visible.
     */
    private void requestNameUpdate() {
        showLoader();
        try {
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildUpdateNameJson(), UpdateDetailsModel.class, this, 90909090);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Resolves the picked document to a readable local path of a supported type and size,
     * showing a toast and returning null otherwise.
     */
    private String getValidFilePath(Uri documentUri) {
        try {
            String imagePath;
            File existingFile = null;
            // A picker path such as "/document/raw:/storage/emulated/0/Download/id.pdf" is cut at
            // "/storage" to give "/storage/emulated/0/Download/id.pdf". That result is tried as a
            // plain file first.
            String tempPath = documentUri.getPath();
            if(!TextUtils.isEmpty(tempPath)){
                if(tempPath.contains("/storage")){
                    int indexStorage = tempPath.indexOf("/storage");
                    tempPath = tempPath.substring(indexStorage);
                }
                existingFile = new File(tempPath);
            }
            // When the trimmed path is not an existing file, FileUtils.getPath resolves the URI
            // instead. An empty result ends with a generic toast.
            if (existingFile != null && existingFile.exists()) {
                imagePath = tempPath;
            } else {
                imagePath = FileUtils.getPath(requireContext(), documentUri);

                if (TextUtils.isEmpty(imagePath)) {
                    customToast(getString(R.string.something_went_wrong), true);
                    return null;
                }
                existingFile = new File(imagePath);
            }

            if (!existingFile.exists()) {
                customToast(getString(R.string.error_unable_to_read_file), true);
                return null;
            }

            final long fileLength = existingFile.length();
            // The limit is 5,000,000 bytes, in decimal. A file of exactly 5,000,000 bytes passes,
            // and 5,000,001 is rejected.
            if (fileLength > 5000000L) {
                customToast(getString(R.string.max_file_size_error_for_endorsement), true);
                return null;
            }

            // The extension is lowercased before the lookup, so "SCAN.PDF" gives "pdf". Entries in
            // the supported list therefore only match if they are lower case.
            String fileExtension = FileUtils.getExtensionWithoutDot(imagePath);
            List<String> arrayListOfExtensions = Arrays.asList(Constants.fileExtensionWeSupportToUploadIgnoringCase);
            if(!arrayListOfExtensions.contains(fileExtension.toLowerCase())){
                customToast(getString(R.string.wrong_document_error), true);
                return null;
            }
            return imagePath;
        } catch (Exception e) {
            // Any failure, including a null URI path, ends in a generic toast and a null result.
            // Callers treat null or empty as "already reported, stop".
            customToast(getString(R.string.something_went_wrong), true);
            return null;
        }
    }

    /**
     * Wraps the fields in a nested input object, while the update body is flat. It sends the
     * existing first name, not the typed one; the typed name is compared only after the reply, in
     * onResponse.
     */
    private JSONObject buildCheckNameJson() {
        JSONObject params = new JSONObject();
        try {
            params.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            params.put(Constants.ACTION, Constants.ACTION_CHECK_NAME_RECTIFICATION);
            JSONObject input = new JSONObject();
            input.put(Constants.POLICY_NUMBER3, localStorage.getPolicyNumberData().getPolicyNum());
            // The customer id is left out of the body when it is null, rather than sent as a JSON
            // null.
            if (memberDetail.getCustomerID() != null) {
                input.put(Constants.CUSTOMER_ID2, memberDetail.getCustomerID());
            }
            input.put(Constants.CHANGE_TYPE, "first_name");
            input.put(Constants.TAB, "tab2");
            input.put(Constants.FIRST_NAME_RECTIFICATION, originalFirstName);
            input.put(Constants.POLICY_START_DATE, localStorage.getPolicyNumberData().getPolicyStartDate());
            input.put(Constants.DEVICE_ID, Utils.getDeviceId(requireContext()));

            params.put(Constants.INPUT, input);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }



    /**
     * Computes the Levenshtein edit distance: the fewest single-character inserts, deletes or
     * substitutions that turn x into y. For example, "kitten" to "sitting" is 3, and without case
     * sensitivity "Anna" to "anna" is 0. A null argument throws a NullPointerException.
     */
    public static int diffInNames(String x, String y, boolean isCaseSensitive)
    {
        if (!isCaseSensitive)
        {
            x = x.toLowerCase();
            y = y.toLowerCase();
        }

        // DP[i][j] holds the distance between the first i characters of x and the first j
        // characters of y. The answer is in the corner DP[m][n], and the table uses (m+1)×(n+1)
        // ints.
        int m = x.length(), n = y.length();
        int DP[][] = new int[m + 1][n + 1];
        // The base cases: turning a prefix into the empty string costs one delete per character,
        // and building a prefix from nothing costs one insert per character.
        for (int i = 1; i <= m; i++) DP[i][0] = i;
        for (int i = 1; i <= n; i++) DP[0][i] = i;
        for (int j = 1; j <= n; j++)
        {
            for (int i = 1; i <= m; i++)
            {
                // Matching characters carry the diagonal cost over unchanged. Otherwise the cell
                // takes the cheapest of delete (from above), insert (from the left) or substitute
                // (diagonal), plus one.
                if (x.charAt(i - 1) == y.charAt(j - 1))
                    DP[i][j] = DP[i - 1][j - 1];
                else
                    DP[i][j] = Math.min(DP[i - 1][j] + 1,
                            Math.min(DP[i][j - 1] + 1,
                                    DP[i - 1][j - 1] + 1));
            }
        }
        return DP[m][n];
    }


    /**
     * Builds the flat body for the direct update. The same fields go into uploadDoc as multipart
     * string parameters, so a change here usually needs the same change there.
     */
    private JSONObject buildUpdateNameJson() {
        JSONObject params = new JSONObject();
        try {
            params.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            params.put("device_id", Utils.getDeviceId(requireContext()));
            params.put(Constants.ACTION, Constants.ACTION_SELF_HELP_EDIT_NAME_RECTIFICATION);
            // The user type is "Proposer" or "Insured", depending only on the member's proposer
            // flag.
            if (memberDetail.isProposer()) {
                params.put(Constants.USER_TYPE, "Proposer");
            } else {
                params.put(Constants.USER_TYPE, "Insured");
            }
            params.put(Constants.CHANGE_TYPE, "first_name");
            if (memberDetail.getCustomerID() != null) {
                params.put(Constants.CUSTOMER_ID2, memberDetail.getCustomerID());
            }
            params.put("policy_start_date", localStorage.getPolicyNumberData().getPolicyStartDate());
            // "oldname" carries the full stored name, while "first_name" carries only the trimmed
            // first name that was typed.
            params.put("oldname", memberDetail.getName());
            params.put(Constants.POLICY_NUMBER3, localStorage.getPolicyNumberData().getPolicyNum());
            params.put(Constants.TAB, "tab2");
            // The start date is sent twice: under the literal key "policy_start_date" and under
            // Constants.POLICY_START_DATE.
            params.put(Constants.POLICY_START_DATE, localStorage.getPolicyNumberData().getPolicyStartDate());
            params.put("first_name", et_update_first_name.getText().toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }


    @BindView(R.id.relatlayout)
    ConstraintLayout relatlayout;

    /**
     * Makes the window resize for the soft keyboard and keeps the keyboard hidden at first. init
     * posts this through a Handler, so it runs after init has returned.
     */
    private void adjustWindowForInput() {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * A FileProvider content URI made in launchCamera. Since it is passed as EXTRA_OUTPUT, the
     * camera writes the full image there, and result code 3 reads the bitmap from this URI, not
     * from the result intent.
     */
    protected Uri photoURIForEndorsement;

    /**
     * The capture result comes back to onActivityResult under request code 3 and is read there
     * from the file created here.
     */
    private void launchCamera() {
        Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With no camera app to handle the intent, only a toast is shown and nothing is launched.
        if (takePicture.resolveActivity(requireActivity().getPackageManager()) != null) {
            File photoFile = null;
            try {
                // If the file cannot be created, photoFile stays null and the method returns
                // without launching anything or telling the user.
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority string must match the one the app declares for its FileProvider,
                // or getUriForFile throws IllegalArgumentException.
                photoURIForEndorsement = FileProvider.
                        getUriForFile(requireContext(),
                                "com.valnodor.healthinsurance.provider", photoFile);
                takePicture.putExtra(MediaStore.EXTRA_OUTPUT, photoURIForEndorsement);
                // The grant flags let the camera app write the photo into this app's content URI.
                takePicture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                photoFile.getAbsolutePath();
                // Request code 3 selects the camera case in onActivityResult.
                startActivityForResult(Intent.createChooser(takePicture, "Open Camera"), 3);
            }

        } else {
            Toast.makeText(getActivity(), getString(R.string.permission_required), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Builds a custom alert whose only button dismisses it and then unwinds to home through
     * backToHome. The dialog is stored in opdWalletDialog, the same field the upload chooser uses,
     * and it replaces whatever was held there.
     */
    private void showSuccessDialog(String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View customLayout = getLayoutInflater().inflate(R.layout.custom_alert_dialog_popup, null);
        ConstraintLayout greenLayout = customLayout.findViewById(R.id.btn_layout);
        ConstraintLayout whiteLayout = customLayout.findViewById(R.id.layout_positive_btn);
        // The layout has two button bars; this hides one and shows the single positive one.
        greenLayout.setVisibility(View.GONE);
        whiteLayout.setVisibility(View.VISIBLE);
        builder.setView(customLayout);
        TextView textView = customLayout.findViewById(R.id.tv_message);
        textView.setText(message);
        TextView positive = customLayout.findViewById(R.id.btn);
        positive.setText("OK");
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is not cancelable, so this OK button is the only way out, and it
                // always leads to backToHome.
                if (opdWalletDialog != null) {
                    opdWalletDialog.dismiss();
                    backToHome();
                }
            }
        });

        opdWalletDialog = builder.create();
        opdWalletDialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
        opdWalletDialog.setCancelable(false);
        opdWalletDialog.show();


    }

    @BindView(R.id.document_upload_root)
    protected LinearLayout docUploadRoot;

    /**
     * Set only in the single-file branch of onActivityResult. openFileNew uses it to decide
     * whether the document is a PDF, and hands it to an external viewer.
     */
    private Uri documentUri;

    private void openFilePicker() {
        String[] mimeTypes = {"application/pdf", "image/*"};
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Because multiple selection is allowed, the result can arrive as clip data instead of a
        // single data URI, and onActivityResult has a branch for each.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        startActivityForResult(Intent.createChooser(intent, getString(R.string.select_a_file)), 5);
    }


    /**
     * Renders every page of a PDF to an ARGB_8888 bitmap. The list is empty below Lollipop or on
     * any failure, and callers treat an empty list as an unreadable file.
     */
    private ArrayList<Bitmap> renderPdfPages(File pdfFile) {
        ArrayList<Bitmap> bitmaps = new ArrayList<>();

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ParcelFileDescriptor fileDescriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
                PdfRenderer pdfRenderer = null;
                try {
                    pdfRenderer = new PdfRenderer(fileDescriptor);

                    int pageCount = pdfRenderer.getPageCount();

                    for (int i = 0; i < pageCount; i++) {
                        PdfRenderer.Page page = pdfRenderer.openPage(i);
                        try {
                            // PDF sizes are in points of 1/72 inch, so the pixel width is xdpi/72
                            // × page width. For example, at xdpi 420 a 612-point-wide page becomes
                            // 3570 px wide.
                            Bitmap bitmap = Bitmap.createBitmap((int) (getResources().getDisplayMetrics().xdpi / 72 * page.getWidth()), (int) (getResources().getDisplayMetrics().xdpi / 72 * page.getHeight()), Bitmap.Config.ARGB_8888);
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                            bitmaps.add(bitmap);
                        } finally {
                            // PdfRenderer allows only one open page at a time, so each page is
                            // closed before the next openPage call.
                            page.close();
                        }
                    }
                } finally {
                    // PdfRenderer takes ownership of the descriptor and closes it on close(). The
                    // descriptor is closed directly only when the renderer was never created.
                    if (pdfRenderer != null) {
                        pdfRenderer.close();
                    } else {
                        fileDescriptor.close();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return bitmaps;
    }

    @BindView(R.id.tv_doc_required)
    protected TextView tvDocTypeRequired;

    @BindView(R.id.tv_existing_first_name)
    TextView tvExistingName;
    @BindView(R.id.tvblackdialogcaution)
    TextView tvblackdialogcaution;


    /**
     * The first space-separated word of the stored name; for example, "Anita Rao" gives "Anita".
     * It stays null when the member or the name is missing.
     */
    String originalFirstName;

    private void setToolbarTitle() {

        tvToolbarTitle.setText(R.string.name_rectify);
    }

    /**
     * Also names the file from the current time in milliseconds, for example IMG_<millis>.jpg. The
     * .jpg suffix fits the upload, because bitmapToJpegBytes sends JPEG even for PNG or PDF
     * sources.
     */
    private void setCapturedBitmap(Bitmap bitmap) {
        documentBitmap = bitmap;
        Calendar cal = Calendar.getInstance();
        cal.getTimeInMillis();

        photoFileName = "IMG_" + cal.getTimeInMillis() + ".jpg";
    }

    /**
     * Passes the member as JSON under "member_detail_model" in the arguments, so it survives
     * fragment recreation. init reads it back with Gson.
     */
    public static NameRectificationUpdateFirstNameFragment newInstance(MemberDetail memberDetail) {
        Bundle bundle = new Bundle();
        bundle.putString("member_detail_model", new Gson().toJson(memberDetail));
        NameRectificationUpdateFirstNameFragment fragment = new NameRectificationUpdateFirstNameFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * createTempFile adds random digits between the prefix and ".jpg", so repeated captures within
     * the same second still get distinct files in the app's external Pictures directory. The path
     * is also stored in mCurrentPhotoPath.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", new Locale("en", "in")).format(new Date());

        String imageFileName = "IMG_" + timeStamp;
        File storageDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        mCurrentPhotoPath = image.getAbsolutePath();
        image.deleteOnExit();
        return image;
    }

    @OnClick(R.id.btn_back)
    public void backBtnPressed() {
        Objects.requireNonNull(getActivity()).onBackPressed();
    }

    /**
     * Walks the fragments from the one below the top downward, removing each one and popping the
     * back stack. When it reaches a HomeFragment it presses back once and stops. If no
     * HomeFragment is found, every fragment below the top is removed.
     */
    @Override
    public void backToHome() {
        try {
            FragmentManager fm = getFragmentManager();
            if (fm != null) {
                List<Fragment> fragList = fm.getFragments();
                // Starting at size-2 skips the topmost fragment in the list.
                for (int i = fragList.size() - 2; i >= 0; i--) {
                    if (fragList.get(i) instanceof HomeFragment) {
                        getActivity().onBackPressed();
                        break;
                    } else {
                        fm.beginTransaction().remove(fragList.get(i)).commit();
                        fm.popBackStack();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Assigned in init; the request builders and response handlers read it, so none of them may
     * run before init.
     */
    private LocalStorage localStorage;

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View v) {
        localStorage = LocalStorage.getInstance(getContext());
        if (getArguments() != null) {
            // The TypeToken gives Gson the target type. A missing argument yields a null
            // memberDetail, and the name setup below is then skipped.
            memberDetail = new Gson().fromJson(getArguments().getString("member_detail_model"), new TypeToken<MemberDetail>() {
            }.getType());
            if (memberDetail != null && memberDetail.getName() != null) {
                // A name with a leading space splits into an empty first element, so
                // originalFirstName becomes "".
                originalFirstName = memberDetail.getName().split(" ")[0];
                tvExistingName.setText(originalFirstName);
                if (this.originalFirstName != null) {
                    // Filling the box with the current first name means an untouched Proceed
                    // reaches the "No changes detected" toast.
                    et_update_first_name.setText(this.originalFirstName);
                }
            }
        }

        et_update_first_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Removes every space as the user types: "Ana Maria" becomes "AnaMaria". setText
                // fires the watcher again, but the second pass finds no spaces, so it does not
                // loop.
                String withoutSpaces = editable.toString().replaceAll(" ", "");
                if (!editable.toString().equals(withoutSpaces)) {
                    // setText moves the cursor to the start, so the selection is put back at the
                    // end of the text.
                    et_update_first_name.setText(withoutSpaces);
                    et_update_first_name.setSelection(withoutSpaces.length());
                }
            }
        });

        btn_proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideSoftKeyboard(getActivity());
                // uploadStep picks the action: 0 sends the name check, and 1 or 2 upload the
                // chosen document.
                if (uploadStep == 0) {
                    enteredFirstName = et_update_first_name.getText().toString().trim();
                    if (enteredFirstName.isEmpty()) {
                        customToast("Please enter first name", 1);
                    }  else {
                        // The comparison here is exact and case-sensitive, while diffInNames later
                        // ignores case. So changing "Anita" to "anita" passes here and then
                        // measures a distance of 0.
                        if (!enteredFirstName.equals(originalFirstName) ) {
                            requestNameCheck();
                        } else {
                            customToast("No changes detected", 1);
                        }

                    }
                } else if (uploadStep == 1) {
                    // The upload needs three things in order: a document type in
                    // tvDocTypeRequired, a file name in tvDocUpload, and a non-null
                    // documentBitmap. Each missing item gets its own toast, except the bitmap,
                    // which fails silently.
                    if (layout_for_docs.getVisibility() == View.VISIBLE) {
                        if (tvDocTypeRequired.getText().toString().isEmpty()) {
                            customToast(getString(R.string.plz_upload_doc_type), false);
                        } else {
                            if (tvDocUpload.getText().toString().isEmpty() && !tvDocTypeRequired.getText().toString().isEmpty()) {
                                customToast(getString(R.string.plz_upload_doc_of_pngorpdf), false);
                            } else {
                                if (documentBitmap != null && photoFileName != null) {
                                    uploadDoc(documentBitmap, photoFileName);
                                }
                            }
                        }
                    }
                } else if (uploadStep == 2) {
                    // Step 2, reached when the limit is exceeded, follows exactly the same
                    // validation and upload as step 1.
                    if (layout_for_docs.getVisibility() == View.VISIBLE) {
                        if (tvDocTypeRequired.getText().toString().isEmpty()) {
                            customToast(getString(R.string.plz_upload_doc_type), false);
                        } else {
                            if (tvDocUpload.getText().toString().isEmpty() && !tvDocTypeRequired.getText().toString().isEmpty()) {
                                customToast(getString(R.string.plz_upload_doc_of_pngorpdf), false);
                            } else {
                                if (documentBitmap != null && photoFileName != null) {
                                    uploadDoc(documentBitmap, photoFileName);
                                }
                            }
                        }
                    }
                }

            }
        });
        setToolbarTitle();
        // Posted so that the window change runs on a later pass of the main looper, after init
        // finishes.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                adjustWindowForInput();
            }
        });
    }

    /**
     * The trimmed name taken when Proceed is tapped, used to detect an unchanged name before the
     * check is sent.
     */
    String enteredFirstName;

    /**
     * Read again from the edit box when the check reply arrives, and compared with the original to
     * get the edit distance.
     */
    String newFirstName;


    /**
     * Called back by the server response dialog, which gets this fragment through setListener. It
     * presses back three times in a row to leave the flow.
     */
    @Override
    public void listen() {
        getActivity().onBackPressed();
        getActivity().onBackPressed();
        getActivity().onBackPressed();
    }



    private ServerResponseDialog serverResponseDialog;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 0 is RESULT_CANCELED, so cancelled camera or picker sessions change
        // nothing.
        if (resultCode != 0) {
            try {
                switch (requestCode) {
                    case 3: // Camera
                        if (resultCode == Activity.RESULT_OK) {
                            uploadSource = "CAMERA";

                            llPreview.setVisibility(View.VISIBLE);
                            // The image comes from the URI made in launchCamera, because with
                            // EXTRA_OUTPUT set the result intent may carry no data.
                            Uri image = photoURIForEndorsement;
                            try {
                                documentBitmap = MediaStore.Images.Media.getBitmap(requireActivity().getContentResolver(), image);
                                // Builds a new timestamped name for the upload; the label shows
                                // that name, not the camera file's name.
                                setCapturedBitmap(documentBitmap);
                                selectedIntentInfo = String.valueOf(data);
                                tvDocUpload.setText(photoFileName);
                            } catch (Exception e) {
                                customToast(getString(R.string.something_went_wrong), true);
                                e.printStackTrace();
                            }
                        }
                        break;
                    case 5: // File
                        // The single-file branch. It needs a data URI with a path, and otherwise
                        // falls through to the clip-data check.
                        if (resultCode == Activity.RESULT_OK && data.getData() != null && data.getData().getPath() != null) {
                            try {
                                uploadSource = "GALLERY";
                                llPreview.setVisibility(View.VISIBLE);

                                // getValidFilePath shows its own toast and returns null when
                                // validation fails; that result is checked only after documentFile
                                // and documentUri are stored.
                                String filePath = getValidFilePath(data.getData());
                                // A null path from FileUtils makes requireNonNull throw, and the
                                // catch below turns that into a toast with the exception message.
                                File file1 = new File(Objects.requireNonNull(FileUtils.getPath(getContext(), data.getData())));
                                Uri theUri = data.getData();
                                documentFile = file1;
                                documentUri = theUri;

                                final String extension;
                                extension = documentFile.toString();

                                // An invalid file stops here, after its toast, without replacing
                                // documentBitmap or the label.
                                if (TextUtils.isEmpty(filePath)) {
                                    return;
                                }

                                ArrayList<String> arrayList = new ArrayList<>();
                                ArrayList<Bitmap> bitmaps = new ArrayList<>();
                                arrayList.add(filePath);
                                // ".pdf" is matched anywhere in the lowercased path. Only the
                                // first rendered page becomes the document bitmap.
                                if (filePath.toLowerCase().contains(".pdf")) {
                                    File pdfFile = new File(filePath);
                                    bitmaps = renderPdfPages(pdfFile);
                                    if (bitmaps.isEmpty()) {
                                        customToast(getString(R.string.error_unable_to_read_file), true);
                                        return;
                                    }
                                    documentBitmap = bitmaps.get(0);
                                } else {
                                    documentBitmap = MediaStore.Images.Media.getBitmap(requireActivity().getContentResolver(), data.getData());
                                }
                                setCapturedBitmap(documentBitmap);
                                // The label is the last path segment; for example,
                                // "/storage/emulated/0/Download/id.pdf" shows "id.pdf".
                                String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
                                selectedIntentInfo = data.toString();
                                tvDocUpload.setText(fileName);
                            } catch (Exception e) {
                                customToast(TextUtils.isEmpty(e.getMessage()) ? getString(R.string.something_went_wrong) : e.getMessage(), true);
                                e.printStackTrace();
                            }
                        } else if (resultCode == Activity.RESULT_OK && data.getClipData() != null) {
                            llPreview.setVisibility(View.VISIBLE);
                            int count = data.getClipData().getItemCount();
                            int currentItem = 0;
                            String filePath = null;
                            ArrayList<String> arrayList = new ArrayList<>();
                            boolean isImageValid = true;
                            while (currentItem < count) {
                                Uri imageUri = data.getClipData().getItemAt(currentItem).getUri();
                                filePath = getValidFilePath(imageUri);
                                if (TextUtils.isEmpty(filePath)) {
                                    isImageValid = false;
                                    break;
                                } else {
                                    arrayList.add(filePath);
                                }
                                currentItem = currentItem + 1;
                            }
                            // Only the last selected item becomes the document: its path decides
                            // PDF versus image, and its name fills the label.
                            if (isImageValid && !TextUtils.isEmpty(filePath)) {
                                ArrayList<Bitmap> bitmaps = new ArrayList<>();
                                if (filePath.toLowerCase().contains(".pdf")) {
                                    bitmaps = renderPdfPages(new File(filePath));
                                    if (bitmaps.isEmpty()) {
                                        customToast(getString(R.string.error_unable_to_read_file), true);
                                        return;
                                    }
                                    documentBitmap = bitmaps.get(0);
                                } else {
                                    // Images are decoded from the URI at index count-1, which is
                                    // the item whose path filePath holds.
                                    documentBitmap = MediaStore.Images.Media.getBitmap(requireActivity().getContentResolver(), data.getClipData().getItemAt(count - 1).getUri());
                                }
                                setCapturedBitmap(documentBitmap);

                                String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
                                selectedIntentInfo = data.toString();
                                tvDocUpload.setText(fileName);
                            }
                        }
                        break;
                    default:
                        super.onActivityResult(requestCode, resultCode, data);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Upload failures all get the same generic toast, whatever the cause.
     */
    @Override
    public void onEndorsementUploadError(VolleyError volleyError) {
        customToast(getString(R.string.something_went_wrong), false);
        hideLoader();
    }


    @Override
    public void onResponse(Response object, int reqCode) {
        if (object != null) {
            // Handles the check reply. It reads the typed name again, then picks a direct update
            // or a document step.
            if (reqCode == 889919) {
                if (et_update_first_name.getText() != null) {
                    newFirstName = et_update_first_name.getText().toString().trim();
                }
                CheckNameRectificationResponse checkNameRectificationResponse = ((CheckNameRectificationResponse) object);
                // A reply without a success status leaves uploadStep at 0, so the next Proceed
                // sends the check again.
                if (checkNameRectificationResponse.getStatus().equals(Constants.SUCCESS_CODE)) {
                    if (checkNameRectificationResponse.getItems() != null) {
                        // When the reply has a change limit, it wins, and the document flag is
                        // ignored.
                        if (checkNameRectificationResponse.getItems().getFirstNameChangeLimit() != null ) {
                            firstNameChangeLimit = checkNameRectificationResponse.getItems().getFirstNameChangeLimit();

                            // For example, original "Anita" and new "Anitha" give a distance of 1.
                            // With a limit of 2 the update is sent directly; with a limit of 0 the
                            // document section opens at step 2.
                            if (diffInNames(originalFirstName.trim(), newFirstName, false) <= firstNameChangeLimit) {
                                hideLoaderOnResponse = false;
                                requestNameUpdate();
                            } else {
                                layout_for_docs.setVisibility(View.VISIBLE);
                                uploadStep = 2;
                            }

                        } else if (checkNameRectificationResponse.getItems().getDocumentRequired() != null ) {
                            boolean documentRequired = checkNameRectificationResponse.getItems().getDocumentRequired();
                            if (documentRequired) {
                                layout_for_docs.setVisibility(View.VISIBLE);
                                uploadStep = 1;
                            } else {
                                hideLoaderOnResponse = false;
                                requestNameUpdate();
                            }
                        }

                    }

                }
                // When a follow-up update was sent, the loader is shown again instead of hidden,
                // and the update branch hides it later.
                if (hideLoaderOnResponse) hideLoader();
                else showLoader();
                hideLoaderOnResponse = true;
            } else if (reqCode == 90909090) {
                UpdateDetailsModel updateDetailsModel = (UpdateDetailsModel) object;
                if (Constants.SUCCESS_CODE.equalsIgnoreCase(updateDetailsModel.getStatus())) {
                    ValnodorAppRater.with(requireContext(), requireActivity(), new NameRectificationUpdateFirstNameFragment()).plantAppRater();
                    // The stored case-id list is loaded, a new list is started if it is null, the
                    // new id is appended, and the list is saved back.
                    LinkedList<String> mscrmCaseIds = localStorage.getMscrmCaseIds();
                    if (mscrmCaseIds == null) {
                        mscrmCaseIds = new LinkedList<>();
                    }

                    // A reply with data shows the server message and records its Mscrm case id. A
                    // reply with only a caseID shows the case dialog with its TAT instead.
                    if (updateDetailsModel.getData() != null) {
                        endorsementData = updateDetailsModel.getData();
                        ValnodorAppRater.with(getContext(), requireActivity(), new NameRectificationUpdateFirstNameFragment()).plantAppRater();
                        showSuccessDialog(updateDetailsModel.getMessage());
                        mscrmCaseIds.add(endorsementData.getMscrmCaseID());
                    } else if (updateDetailsModel.getCaseID() != null) {
                        setServerResponseDialog(updateDetailsModel.getCaseID(), updateDetailsModel.getTAT());
                        mscrmCaseIds.add(updateDetailsModel.getCaseID());
                    }
                    localStorage.setMscrmCaseIDs(mscrmCaseIds);

                }
                hideLoader();
            }
        }
    }

    @BindView(R.id.rvDocType)
    RecyclerView rvDocType;

    /**
     * Each tap toggles the list's visibility and builds a new adapter over the same six fixed
     * document types.
     */
    @OnClick(2131363373)
    public void setUpDocsRv() {
        if (rvDocType.getVisibility() == View.GONE) {
            rvDocType.setVisibility(View.VISIBLE);
        } else {
            rvDocType.setVisibility(View.GONE);
        }


        // The document type is taken from this fixed list; the chosen entry is what onRvItemClick
        // writes into tvDocTypeRequired.
        final ArrayList<String> rvDocListData = new ArrayList<>();

        rvDocListData.add("Aadhaar Card");
        rvDocListData.add("Birth Certificate");
        rvDocListData.add("High School Mark Sheet");
        rvDocListData.add("Passport");
        rvDocListData.add("PAN Card");
        rvDocListData.add("Voter ID Card");

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        DocTypeListAdapter docTypeListAdapter = new DocTypeListAdapter(rvDocListData, this);
        rvDocType.setNestedScrollingEnabled(true);
        rvDocType.setLayoutManager(layoutManager);
        rvDocType.setAdapter(docTypeListAdapter);

    }

    /**
     * Records the chosen document type, closes the list and shows the upload area.
     */
    @Override
    public void onRvItemClick(String data) {

        // Clearing the file label makes Proceed ask for a file again after the document type
        // changes.
        tvDocUpload.setText("");
        tvDocTypeRequired.setText(data);
        rvDocType.setVisibility(View.GONE);
        docUploadRoot.setVisibility(View.VISIBLE);
        relatlayout.setVisibility(View.VISIBLE);

    }

    /**
     * Only a NoConnectionError gets a message; any other Volley error just hides the loader.
     */
    @Override
    public void onVolleyError(VolleyError volleyError, int reqCode) {
        hideLoader();
        if (volleyError instanceof NoConnectionError)
            showNoConnectionErrorMessage();
    }
    private File documentFile;
    @BindView(R.id.tv_document_upload_item)
    protected TextView tvDocUpload;

    @BindView(R.id.preview)
    LinearLayout llPreview;
    /**
     * Camera images, and gallery picks whose URI lacks ".pdf", open in the in-app bitmap viewer.
     * Everything else goes to an external ACTION_VIEW app, provided documentFile is set.
     */
    @OnClick(2131363293)
    public void openFileNew() {
        // When uploadSource is still null, the else branch runs and does nothing unless
        // documentFile was set.
        if ("CAMERA".equalsIgnoreCase(uploadSource) || ("GALLERY".equalsIgnoreCase(uploadSource) && !documentUri.toString().contains(".pdf"))) {
            addOrReplaceFragment(OpenBitmapsFragment.newInstance(documentBitmap), OpenBitmapsFragment.class.getName());

        } else {
            try {
                if (documentFile != null) {

                    // This File is used only for the extension checks and the FileProvider call.
                    // The viewer intent itself uses documentUri.
                    File file = new File(Environment.getExternalStorageDirectory(), documentFile.getAbsolutePath());

                    Uri myUri = FileProvider.getUriForFile(requireContext(), "com.valnodor.healthinsurance.provider", file);

                    String uriString = myUri.toString();


                    // The picked content URI replaces the FileProvider URI built above as the data
                    // handed to the viewer.
                    Uri uri = documentUri;
                    uriString = uri.toString();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // MIME types are chosen by substring tests in order, so the first match wins;
                    // for example, ".docx" is already caught by the ".doc" test.
                    if (file.toString().contains(".doc") || file.toString().contains(".docx")) {
                        // Word document
                        intent.setDataAndType(uri, "application/msword");
                    } else if (file.toString().contains(".pdf")) {

                        intent.setDataAndType(uri, UpdateDetailsRequestFragment.getMimeType(file.getAbsolutePath()));
                    } else if (documentFile.toString().contains(".ppt") || documentFile.toString().contains(".pptx")) {
                        // Powerpoint file
                        intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
                    } else if (documentFile.toString().contains(".xls") || documentFile.toString().contains(".xlsx")) {
                        // Excel file
                        intent.setDataAndType(uri, "application/vnd.ms-excel");
                    } else if (documentFile.toString().contains(".zip")) {
                        // ZIP file
                        intent.setDataAndType(uri, "application/zip");
                    } else if (documentFile.toString().contains(".rar")) {
                        // RAR file
                        intent.setDataAndType(uri, "application/x-rar-compressed");
                    } else if (documentFile.toString().contains(".rtf")) {
                        // RTF file
                        intent.setDataAndType(uri, "application/rtf");
                    } else if (documentFile.toString().contains(".wav") || documentFile.toString().contains(".mp3")) {
                        // Audio file
                        intent.setDataAndType(uri, "audio/x-wav");
                    } else if (documentFile.toString().contains(".gif")) {
                        // GIF file
                        intent.setDataAndType(uri, "image/gif");
                    } else if (documentFile.toString().contains(".jpg") || documentFile.toString().contains(".jpeg") || documentFile.toString().contains(".png")) {
                        // Image file
                        intent.setDataAndType(uri, file.getAbsolutePath());
                    } else if (documentFile.toString().contains(".txt")) {
                        // Text file
                        intent.setDataAndType(uri, "text/plain");
                    } else if (documentFile.toString().contains(".3gp") || documentFile.toString().contains(".mpg") ||
                            documentFile.toString().contains(".mpeg") || documentFile.toString().contains(".mpe") || documentFile.toString().contains(".mp4") || documentFile.toString().contains(".avi")) {
                        // Video files
                        intent.setDataAndType(uri, "video/*");
                    } else {
                        intent.setDataAndType(uri, "*/*");
                    }
                    // The read grant lets the external viewer open the content URI.
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    requireContext().startActivity(intent);
                }
            } catch (ActivityNotFoundException e) {
                Toast.makeText(requireContext(), "No application found which can open the file", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Dismisses any earlier instance, so at most one case dialog is open at a time. For example,
     * case "C123" with TAT "7" shows "Case ID: C123\nTAT: 7 days".
     */
    public void setServerResponseDialog(String caseId, String tat) {
        if (serverResponseDialog != null) {
            serverResponseDialog.dismiss();
        }
        serverResponseDialog = new ServerResponseDialog();
        serverResponseDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
        serverResponseDialog.setListener(this);

        // The TAT is shown as a day count next to the case id.
        serverResponseDialog.setMessage("Case ID: " + caseId + "\nTAT: " + tat + " days");

        serverResponseDialog.setTitle(getString(R.string.case_id_success_line_1));

        serverResponseDialog.setTag("Name Rectification First");

        serverResponseDialog.show(getChildFragmentManager(), "Server Response");

    }

    /**
     * Opens the chooser between camera and storage. Each option checks its permission first and
     * only requests it when missing, and the chooser closes either way.
     */
    @OnClick(R.id.document_upload_root)
    public void uploadDocsForDobEndorsement() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View customLayout = getLayoutInflater().inflate(R.layout.dialog_document_upload_header, null);
        builder.setView(customLayout);

        TextView title = customLayout.findViewById(R.id.title);
        title.setText("Upload Image");
        TextView take_photo = customLayout.findViewById(R.id.take_photo);
        TextView select_from_gallery = customLayout.findViewById(R.id.select_file);

        take_photo.setText("Take Camera Picture");
        select_from_gallery.setText("Choose from Storage");

        take_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without camera permission only the request is made; the camera is not launched
                // on this tap.
                if (checkCameraPermission()) {
                    launchCamera();
                } else {
                    requestCameraPermission();
                }
                if (opdWalletDialog != null) {
                    opdWalletDialog.dismiss();
                }
            }
        });

        select_from_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkPermissionForReadStorage()) {
                    openFilePicker();
                } else {
                    requestPermissionForReadStorageForProfile();
                }
                if (opdWalletDialog != null) {
                    opdWalletDialog.dismiss();
                }
            }
        });

        opdWalletDialog = builder.create();
        opdWalletDialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
        opdWalletDialog.show();
    }
    /**
     * Sends the chosen bitmap as a multipart upload under the field "file", with the same update
     * fields as buildUpdateNameJson in string form. The reply arrives in
     * onResponse(UpdateDetailsModel) or onEndorsementUploadError.
     */
    protected void uploadDoc(Bitmap bitmap, String photoFileName) {
        showLoader();

        // Without internet access the loader shown above is hidden again in the else branch.
        if (Utils.hasInternetAccess(requireContext())) {

            Map<String, String> parameters = new HashMap<>();
            parameters.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            parameters.put("device_id", Utils.getDeviceId(requireContext()));
            parameters.put(Constants.ACTION, Constants.ACTION_SELF_HELP_EDIT_NAME_RECTIFICATION);
            if (memberDetail.isProposer()) {
                parameters.put(Constants.USER_TYPE, "Proposer");
            } else {
                parameters.put(Constants.USER_TYPE, "Insured");
            }
            parameters.put(Constants.CHANGE_TYPE, "first_name");
            if (memberDetail.getCustomerID() != null) {
                parameters.put(Constants.CUSTOMER_ID2, memberDetail.getCustomerID());
            }
            // The policy number here comes from getPolicyNumber, not from getPolicyNumberData as
            // in the JSON bodies.
            parameters.put(Constants.POLICY_NUMBER3, LocalStorage.getInstance(requireContext()).getPolicyNumber());
            parameters.put("policy_start_date", localStorage.getPolicyNumberData().getPolicyStartDate());
            parameters.put("oldname", memberDetail.getName());
            parameters.put("tab", "tab2");
            parameters.put("first_name", et_update_first_name.getText().toString().trim());

            // The bitmap is re-encoded as JPEG, so a PDF pick uploads only its first page, as an
            // image.
            byte[] documentAsByteArray = bitmapToJpegBytes(bitmap);
            NetworkUtils.uploadEndorsementFileForDob(
                    requireContext(),
                    "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                    documentAsByteArray,
                    parameters,
                    "file",
                    photoFileName,
                    this);

        } else {
            customToast(getString(R.string.no_internet_connection_available), false);
            hideLoader();
        }
    }

    /**
     * Handles the upload reply in the same way as the update branch of the request-code
     * onResponse: it records the case id and shows the matching dialog. The loader is hidden
     * whatever the status.
     */
    @Override
    public void onResponse(UpdateDetailsModel updateDetailsModel) {
        if (Constants.SUCCESS_CODE.equalsIgnoreCase(updateDetailsModel.getStatus())) {
            ValnodorAppRater.with(requireContext(), requireActivity(), new NameRectificationUpdateFirstNameFragment()).plantAppRater();
            LinkedList<String> mscrmCaseIds = localStorage.getMscrmCaseIds();
            if (mscrmCaseIds == null) {
                mscrmCaseIds = new LinkedList<>();
            }
            if (updateDetailsModel.getData() != null) {
                endorsementData = updateDetailsModel.getData();
                ValnodorAppRater.with(requireContext(), requireActivity(), new NameRectificationUpdateFirstNameFragment()).plantAppRater();

                showSuccessDialog(updateDetailsModel.getMessage());

                mscrmCaseIds.add(endorsementData.getMscrmCaseID());
            } else if (updateDetailsModel.getCaseID() != null) {
                setServerResponseDialog(updateDetailsModel.getCaseID(), updateDetailsModel.getTAT());
                mscrmCaseIds.add(updateDetailsModel.getCaseID());
            }
            localStorage.setMscrmCaseIDs(mscrmCaseIds);

        }
        hideLoader();
    }
    /**
     * Supplies the layout that the base fragment inflates and binds before calling init.
     */
    @Override
    protected int getContentResource() {
        return R.layout.fragment_update_first_name_rectification;
    }
}
