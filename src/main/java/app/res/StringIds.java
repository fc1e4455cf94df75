package app.res;

/**
 * Holds one string resource identifier as a compile-time int constant.
 */
public abstract class StringIds {

  public static final int stringId = 2132017904;
}
