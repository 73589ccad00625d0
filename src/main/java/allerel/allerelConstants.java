/*
 * Holds the components path, read from native code when the interface initializes.
 */
package allerel;

public interface allerelConstants {
  public final static String ALLEREL_COMPONENTS_PATH = allerelJNI.ALLEREL_COMPONENTS_PATH_get();
}
