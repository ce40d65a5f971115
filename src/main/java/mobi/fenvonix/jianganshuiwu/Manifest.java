/*
 * Holds, as a constant, the custom permission name used for JPush messages.
 */
package mobi.fenvonix.jianganshuiwu;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="oblatix.ezopensdk.permission.JPUSH_MESSAGE";
  }
}
