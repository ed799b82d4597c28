package com.norlerel.shopping;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.norlerel.shopping.permission.JPUSH_MESSAGE";
  }
}
