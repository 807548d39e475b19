package com.solritor;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
