package com.google.firebase.crashlytics.internal.common;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.util.Comparator;

final class CustomAttributeComparator implements Comparator<CrashlyticsReport.CustomAttribute> {

  /**
   * Stateless singleton, so repeated sorts never allocate a new comparator.
   */
  private static final CustomAttributeComparator INSTANCE = new CustomAttributeComparator();

  private CustomAttributeComparator() {}

  public static Comparator<CrashlyticsReport.CustomAttribute> getInstance() {
    return INSTANCE;
  }

  @Override
  public int compare(CrashlyticsReport.CustomAttribute first, CrashlyticsReport.CustomAttribute second) {
    // Ordering comes wholly from CustomAttributeUtils.compare, and any sort using this comparator
    // follows whatever rule that method applies.
    return CustomAttributeUtils.compare(first, second);
  }
}
