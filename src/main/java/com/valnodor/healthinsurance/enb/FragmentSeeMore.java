/*
 * Shows the full details of one story. init reads the position, type, id and source label from the
 * fragment's arguments and sends a network request for the story's file data, with this fragment
 * as listener. onResponse takes the name, title, description, date and type from a story list kept
 * in Constants at the given position. It takes the image from the first file entry in the
 * response, decodes it from base64, and passes everything to showStory. The source label picks the
 * list: "Friend Story" uses the public list, "My Story" the private list, and any other value
 * fills no views. The loader is shown before the request and hidden on either success or error.
 */
package com.valnodor.healthinsurance.enb;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.tornevik.utils.StringUtils;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.enb.model.steps.RequestBuilder;
import com.valnodor.healthinsurance.enb.model.steps.wellnessbible.FileData;
import com.valnodor.healthinsurance.enb.model.steps.wellnessbible.StoryGson;
import com.valnodor.healthinsurance.enb.model.steps.wellnessbible.StoryListPrivate;
import com.valnodor.healthinsurance.enb.model.steps.wellnessbible.StoryListPublic;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.text.StringEscapeUtils;

/**
 * Implements ResponseListener so the request started in apiCallForImageFileData reports back to
 * onResponse or onVolleyError.
 */
public class FragmentSeeMore extends BaseFragment implements ResponseListener {

  @BindView(R.id.txt_name) TextView txt_name;
  @BindView(R.id.txt_frnd_title) TextView txt_frnd_title;
  @BindView(R.id.txt_bullets) TextView txt_bullets;
  @BindView(R.id.txt_description) TextView txt_description;
  @BindView(R.id.txt_time) TextView txt_time;
  @BindView(R.id.txt_story_type) TextView txt_story_type;
  @BindView(R.id.img_well_base64) ImageView img_well_base64;

  /**
   * Bundle keys that are written by both factory methods and read back in init; a value written
   * under one key must be read under the same key.
   */
  private static String storyIdKey = "storyID";
  private static String storyTypeKey = "storyType";
  private static String storyPositionKey = "storyPosition";
  private static String fromAdapterKey = "from_adapter";

  /**
   * Holds the instance most recently made by getInstance; each call replaces it.
   */
  private static WeakReference<FragmentSeeMore> instanceRef;
  private int storyPosition;
  private String storyType, storyId, fromAdapter;
  private StoryListPublic storyPublic;
  private StoryListPrivate storyPrivate;

  /**
   * Stores no source label, so in a fragment made here init reads null for fromAdapter, no branch
   * in onResponse matches, and only the loader is hidden.
   */
  public static WeakReference<FragmentSeeMore> getInstance(int storyPosition, String storyType, String storyId) {
    instanceRef = new WeakReference<>(new FragmentSeeMore());
    Bundle bundle = new Bundle();
    bundle.putString(storyTypeKey, storyType);
    bundle.putString(storyIdKey, storyId);
    bundle.putInt(storyPositionKey, storyPosition);
    instanceRef.get().setArguments(bundle);
    return instanceRef;
  }

  /**
   * The fromAdapter value stored here decides in onResponse which cached list gives the text and
   * how showStory styles the type view.
   */
  public static FragmentSeeMore newInstance(int storyPosition, String storyType, String storyId, String fromAdapter) {
    FragmentSeeMore myFragment = new FragmentSeeMore();
    Bundle bundle = new Bundle();
    bundle.putString(storyTypeKey, storyType);
    bundle.putString(storyIdKey, storyId);
    bundle.putInt(storyPositionKey, storyPosition);
    bundle.putString(fromAdapterKey, fromAdapter);
    myFragment.setArguments(bundle);
    return myFragment;
  }

  /**
   * Shows the loader, then posts a payload built from local storage, the device id, storyType and
   * storyId; the reply is parsed as StoryGson and delivered to this fragment.
   */
  public void apiCallForImageFileData() {
    showLoader();
    NetworkUtils.getData(
        getActivity(),
        "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
        RequestBuilder.getImageFileDataPayload(
            LocalStorage.getInstance(getContext()),
            Utils.getDeviceId(getContext()),
            storyType,
            storyId),
        StoryGson.class,
        this);
  }

  @Override
  protected void init(@Nullable Bundle savedInstanceState, View view) {
    // getArguments must be non-null, so the fragment has to come from one of the factory methods;
    // a missing position reads as 0.
    storyPosition = getArguments().getInt(storyPositionKey);
    storyType = getArguments().getString(storyTypeKey);
    storyId = getArguments().getString(storyIdKey);
    fromAdapter = getArguments().getString(fromAdapterKey);
    // The request is sent each time init runs, so every rebuild of the view fetches the image
    // again.
    apiCallForImageFileData();
  }

  @Override
  public void onResponse(Response response) {
    hideLoader();
    // The cast relies on StoryGson.class being given as the response type in
    // apiCallForImageFileData.
    StoryGson storyGson = (StoryGson) response;
    // Only the image comes from the response; the text comes from the cached list, so
    // storyPosition must be within that list's range.
    if ("Friend Story".equalsIgnoreCase(fromAdapter)) {
      storyPublic = Constants.getStoryListPublics().get(storyPosition);
      // unescapeJava turns escape sequences into real characters, so stored text "a\\nb" is shown
      // on two lines.
      String title = StringEscapeUtils.unescapeJava(storyPublic.getStoryName());
      String desc = StringEscapeUtils.unescapeJava(storyPublic.getStoryDesc());
      showStory(
          storyPublic.getName(),
          title,
          desc,
          storyPublic.getCreatedOn(),
          fromAdapter,
          storyPublic.getStoryType(),
          (storyGson.getItems().getData().getStoryListPublic().get(0).getFileData() != null
                  && storyGson.getItems().getData().getStoryListPublic().get(0).getFileData().size()
                      > 0
                  && storyGson.getItems().getData().getStoryListPublic().get(0).getFileData().get(0)
                      != null)
              ? Utils.getConvertBase64ToBitmap(
                  storyGson
                      .getItems()
                      .getData()
                      .getStoryListPublic()
                      .get(0)
                      .getFileData()
                      .get(0)
                      .getFile_content())
              : null);

    } else if ("My Story".equalsIgnoreCase(fromAdapter)) {
      // Same source of text as the friend branch, but read from the private list.
      storyPrivate = Constants.getStoryListPrivate().get(storyPosition);
      String title = StringEscapeUtils.unescapeJava(storyPrivate.getStoryName());
      String desc = StringEscapeUtils.unescapeJava(storyPrivate.getStoryDesc());
      Bitmap bitmap = null;
      // The cached story's type picks which response list to read the image from: "public" reads
      // the public list, and any other value reads the private list; both take their first item.
      if (storyPrivate.getStoryType().equalsIgnoreCase("public")) {
        if (storyGson.getItems().getData().getStoryListPublic().get(0).getFileData() != null
            && storyGson.getItems().getData().getStoryListPublic().get(0).getFileData().size() > 0) {
          bitmap =
              Utils.getConvertBase64ToBitmap(
                  storyGson
                      .getItems()
                      .getData()
                      .getStoryListPublic()
                      .get(0)
                      .getFileData()
                      .get(0)
                      .getFile_content());
        }
      } else {
        if (storyGson.getItems().getData().getStoryListPrivate().get(0).getFileData() != null
            && storyGson.getItems().getData().getStoryListPrivate().get(0).getFileData().size()
                > 0) {
          bitmap =
              Utils.getConvertBase64ToBitmap(
                  storyGson
                      .getItems()
                      .getData()
                      .getStoryListPrivate()
                      .get(0)
                      .getFileData()
                      .get(0)
                      .getFile_content());
        }
      }

      // bitmap stays null when the chosen list has no file data, and showStory then leaves the
      // image view unchanged.
      showStory(
          storyPrivate.getName(),
          title,
          desc,
          storyPrivate.getCreatedOn(),
          fromAdapter,
          storyPrivate.getStoryType(),
          bitmap);
    }
  }

  @Override
  public void onVolleyError(VolleyError error) {
    // Only the loader is cleared, so the views keep whatever the layout gives them.
    hideLoader();
  }

  @Override
  protected int getContentResource() {
    // Layout that must contain every id bound by the @BindView fields.
    return R.layout.fragment_seemore;
  }

  /**
   * Shows the story details in the views.
   */
  private void showStory(
      String name,
      String title,
      String description,
      String timeText,
      String fromAdapterKey,
      String storyType,
      Bitmap imageBitMap) {
    // Each value is set only when non-empty, so a missing value leaves the layout's own text in
    // place.
    if (!TextUtils.isEmpty(name)) {
      txt_name.setText(name);
    }

    if (!TextUtils.isEmpty(title)) {
      txt_frnd_title.setText(title);
    }

    if (!TextUtils.isEmpty(description)) {
      txt_description.setText(description);
    }

    if (!TextUtils.isEmpty(timeText)) {
      setTimeText(timeText, txt_time);
    }

    if (!TextUtils.isEmpty(storyType)) {
      txt_story_type.setText(StringUtils.capitalize(storyType));
    }

    if (imageBitMap != null) {
      img_well_base64.setImageBitmap(imageBitMap);
    }

    // fromAdapterKey must be non-null here; friend stories hide the type label and the bullets.
    if (fromAdapterKey.equalsIgnoreCase("Friend Story")) {
      txt_story_type.setVisibility(View.GONE);
      txt_bullets.setVisibility(View.GONE);
    } else {
      // storyType must be non-null on this path; any value other than "public" gets the private
      // icon.
      if (storyType.equalsIgnoreCase("public")) {
        txt_story_type.setCompoundDrawablesWithIntrinsicBounds(
            txt_story_type.getContext().getResources().getDrawable(R.drawable.ic_story_public),
            null,
            null,
            null);
      } else {
        txt_story_type.setCompoundDrawablesWithIntrinsicBounds(
            txt_story_type.getContext().getResources().getDrawable(R.drawable.ic_story_private),
            null,
            null,
            null);
      }
      txt_story_type.setVisibility(View.VISIBLE);
      txt_bullets.setVisibility(View.VISIBLE);
    }
  }

  /**
   * The input must match "dd-MMM-yyyy HH:mm:ss" (24-hour) with English month names. For example,
   * "05-Mar-2021 14:30:00" shows as "02:30 PM | 05 Mar 2021". If parsing fails, the time view is
   * left unchanged.
   */
  private void setTimeText(String dateTime, TextView txt_time) {
    Date inputFormat = null;
    try {
      // Parsing uses Locale.ENGLISH so month abbreviations match whatever the device language is;
      // the two output formats use the device's default locale.
      inputFormat = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.ENGLISH).parse(dateTime);
      DateFormat monthFormat = new SimpleDateFormat("dd MMM yyyy");
      DateFormat timeFormat = new SimpleDateFormat("hh:mm a");
      String[] month = monthFormat.format(inputFormat).split("-");
      // The time comes first, then the date, joined by " | ".
      txt_time.setText(timeFormat.format(inputFormat) + " | " + monthFormat.format(inputFormat));
    } catch (ParseException e) {
      // Only a ParseException is caught; the text view keeps its earlier text.
      e.printStackTrace();
    }
  }
}
