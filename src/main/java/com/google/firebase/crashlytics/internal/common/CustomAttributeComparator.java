/*
 * Orders crash report custom attributes by key, using one shared, stateless comparator instance
 * that callers get from getInstance instead of constructing their own.
 */
package com.google.firebase.crashlytics.internal.common;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.util.Comparator;

final class CustomAttributeComparator implements Comparator<CrashlyticsReport.CustomAttribute> {

  private static final CustomAttributeComparator INSTANCE = new CustomAttributeComparator();

  private CustomAttributeComparator() {}

  public static Comparator<CrashlyticsReport.CustomAttribute> getInstance() {
    return INSTANCE;
  }

  /**
   * String.compareTo is case-sensitive and compares UTF-16 code units, so "Zeta" sorts before
   * "alpha"; a null key on the first attribute throws NullPointerException.
   */
  @Override
  public int compare(CrashlyticsReport.CustomAttribute first, CrashlyticsReport.CustomAttribute second) {
    // Attributes are ordered by key.
    return first.getKey().compareTo(second.getKey());
  }
}
