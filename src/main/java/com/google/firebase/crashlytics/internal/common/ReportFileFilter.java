package com.google.firebase.crashlytics.internal.common;

import java.io.File;
import java.io.FilenameFilter;

final class ReportFileFilter implements FilenameFilter {

  /**
   * One shared instance serves every caller; the filter keeps no state, so sharing it is fine.
   */
  private static final ReportFileFilter INSTANCE = new ReportFileFilter();

  private ReportFileFilter() {}

  public static FilenameFilter getInstance() {
    return INSTANCE;
  }

  @Override
  public boolean accept(File dir, String filename) {
    // A report is any regular file that is not hidden.
    return !filename.startsWith(".") && new File(dir, filename).isFile();
  }
}
