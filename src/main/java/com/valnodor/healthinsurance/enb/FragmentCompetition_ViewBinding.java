/*
 * Binds the competition list and the empty-state text of FragmentCompetition from its layout and
 * clears both in unbind. A missing id throws at bind time, and a second unbind throws
 * IllegalStateException.
 */
package com.valnodor.healthinsurance.enb;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class FragmentCompetition_ViewBinding implements Unbinder {
  private FragmentCompetition target;

  @UiThread
  public FragmentCompetition_ViewBinding(FragmentCompetition target, View source) {
    this.target = target;

    target.recycle_competition = Utils.findRequiredViewAsType(source, R.id.recycle_competition, "field 'recycle_competition'", RecyclerView.class);
    target.txt_empty = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'txt_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCompetition target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so any code that touches them after unbind
    // would fail.
    target.recycle_competition = null;
    target.txt_empty = null;
  }
}
