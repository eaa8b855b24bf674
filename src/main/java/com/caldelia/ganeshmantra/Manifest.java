/*
 * Holds the app's C2D_MESSAGE permission name as one string constant.
 */
package com.caldelia.ganeshmantra;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.caldelia.ganeshmantra.permission.C2D_MESSAGE";
  }
}
