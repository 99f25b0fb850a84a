/*
 * Contact-us row made of a title, a subtitle and a tappable image area. Every constructor calls
 * readAttributes, which inflates layout_contactus_item, looks up the views and fills them from the
 * ContactUsScreenItems styleable attributes given in XML. A subtitle that looks like an email
 * address becomes a link that opens a chooser for a mailto intent. Taps on the image area reach
 * onClick, which passes this view to the listener set with setListener.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.customView;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.listener.ContactUsItemClickListener;

public class ContactUsScreenItems extends FrameLayout implements View.OnClickListener {

    private TextView subtitleView,titleView;
    private ContactUsItemClickListener listener;


    public ContactUsScreenItems(@NonNull Context context) {
        super(context);
        // Created in code without attributes, so only inflation and view lookups happen and the
        // texts stay as the layout defines them.
        readAttributes(context, null);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        inflate(context, R.layout.layout_contactus_item, this);
        titleView = findViewById(R.id.tv_title);
        subtitleView = findViewById(R.id.tv_subtitle);
        ImageView uploadButton = findViewById(R.id.img_upload_button);
        TextView imageTitleTextView = findViewById(R.id.tv_image_title);
        ConstraintLayout imageHolder = findViewById(R.id.image_holder);
        // The click listener is attached on every construction path, whether or not attributes are
        // present.
        imageHolder.setOnClickListener(this);

        if (attrs != null) {
            // The TypedArray must be handed back with recycle, which happens after the loop.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ContactUsScreenItems);

            // getIndexCount counts only the attributes actually set, and getIndex maps each one to
            // its styleable position, so unset attributes are skipped and keep the layout's
            // defaults.
            int attributeCount = typedArray.getIndexCount();

            for (int i = 0; i < attributeCount; i++) {
                int index = typedArray.getIndex(i);
                // The cases are positions within R.styleable.ContactUsScreenItems: 0 sets the
                // upload image, 1 the image title, 2 the image area's visibility, 3 the subtitle
                // and 4 the title.
                switch (index) {
                    case 0:
                        uploadButton.setImageDrawable(typedArray.getDrawable(index));
                        break;
                    case 1:
                        String imageTitleText = typedArray.getString(index);
                        // An empty or missing image title hides its TextView instead of leaving
                        // blank space.
                        if (TextUtils.isEmpty(imageTitleText)) {
                            imageTitleTextView.setVisibility(GONE);
                        } else {
                            imageTitleTextView.setVisibility(VISIBLE);
                            imageTitleTextView.setText(imageTitleText);
                        }
                        break;
                    case 2:
                        // true makes the image area VISIBLE and false makes it GONE.
                        boolean hideImageLayout = typedArray.getBoolean(index, true);
                        if (hideImageLayout) {
                            imageHolder.setVisibility(VISIBLE);
                        } else {
                            imageHolder.setVisibility(GONE);
                        }
                        break;
                    case 3:
                        String subtitleText = typedArray.getString(index);
                        // A subtitle counts as an email address when it is non-empty and contains
                        // both '@' and '.' in any order; text lacking either character is set as
                        // plain text with no link.
                        if (!TextUtils.isEmpty(subtitleText) && subtitleText.contains("@") && subtitleText.contains(".")) {
                            SpannableString ss = new SpannableString(subtitleText);
                            ClickableSpan clickableSpan = new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    // The whole subtitle becomes the mailto recipient and a fixed
                                    // subject is added; createChooser lets the user pick the mail
                                    // app.
                                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                                            "mailto", subtitleText, null));
                                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Acme Assurance");
                                    getContext().startActivity(Intent.createChooser(emailIntent, null));
                                }

                                @Override
                                public void updateDrawState(@NonNull TextPaint ds) {
                                    // Calling super keeps ClickableSpan's default link styling,
                                    // such as the underline, and only the colour is replaced.
                                    super.updateDrawState(ds);
                                    ds.setColor(ContextCompat.getColor(getContext(), R.color.blue_text_color_rebranding));
                                }
                            };
                            // The span covers the full text, so a tap anywhere on the subtitle
                            // opens the chooser.
                            ss.setSpan(clickableSpan, 0, subtitleText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            subtitleView.setText(ss);
                            // Without LinkMovementMethod the TextView would not pass taps to the
                            // ClickableSpan.
                            subtitleView.setMovementMethod(LinkMovementMethod.getInstance());
                        } else {
                            subtitleView.setText(subtitleText);
                        }
                        break;
                    case 4:
                        titleView.setText(typedArray.getString(index));
                        break;
                }

            }
            typedArray.recycle();
        }
    }

    private void setSubTitle(String subtitle) {
        subtitleView.setText(subtitle);
        invalidate();
    }

    private void setTitle(String title) {
        titleView.setText(title);
        invalidate();
    }

    /**
     * Both getters return the text currently shown; a linked subtitle comes back as its plain
     * string.
     */
    public String getSubtitle() { return subtitleView.getText().toString(); }
    public String getTitle() { return titleView.getText().toString(); }

    @Override
    public void onClick(View v) {
        // Only image_holder is handled, and readAttributes attaches this listener to that view
        // alone.
        switch (v.getId()) {
            case R.id.image_holder:
                // With no listener set, taps on the image area do nothing.
                if (listener != null) {
                    listener.onIconClick(this);
                }
                break;
        }
    }

    public void setListener(ContactUsItemClickListener listener) {
        this.listener = listener;
    }

    public ContactUsScreenItems(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public ContactUsScreenItems(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    /**
     * Exists only from API 21, like the four-argument FrameLayout constructor it calls.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ContactUsScreenItems(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
    }
}
