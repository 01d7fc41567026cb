/*
 * Holds the C2D_MESSAGE permission name as a string constant.
 */
package be.evrorio.eendagniet;

public final class Manifest 
{
  public static final class permission 
  {
    public static final String C2D_MESSAGE=".android.permission.C2D_MESSAGE";
  }
}
