/*
 * Static entry points of the library, each forwarding straight to allerelJNI: a native signed-char
 * array reached through a handle, logging setup, and two string-to-string conversions.
 */
package allerel;

public class allerel implements allerelConstants {
public static SWIGTYPE_p_signed_char new_byteArray(int nelements) {
    long cPtr = allerelJNI.new_byteArray(nelements);
    // A 0 pointer from the native allocation is returned as null rather than wrapped.
    return (cPtr == 0) ? null : new SWIGTYPE_p_signed_char(cPtr, false);
  }

  
  public static void delete_byteArray(SWIGTYPE_p_signed_char ary) {
    allerelJNI.delete_byteArray(SWIGTYPE_p_signed_char.getCPtr(ary));
  }

  
  public static byte byteArray_getitem(SWIGTYPE_p_signed_char ary, int index) {
    // The index is passed on with no bounds check on the Java side.
    return allerelJNI.byteArray_getitem(SWIGTYPE_p_signed_char.getCPtr(ary), index);
  }

  
  public static void byteArray_setitem(SWIGTYPE_p_signed_char ary, int index, byte value) {
    allerelJNI.byteArray_setitem(SWIGTYPE_p_signed_char.getCPtr(ary), index, value);
  }

  
/**
 * Initialize the Allerel logging configuration.
 * 
 * @param loggingConfigPath Path used for the logging configuration.
 */
  public static void initLogging(String loggingConfigPath) {
    allerelJNI.initLogging__SWIG_0(loggingConfigPath);
  }

  
/**
 * @sa initLogging(String loggingConfig)
 */
  public static void initLogging() {
    allerelJNI.initLogging__SWIG_1();
  }

  
  public static String generateDataflow(String xmlString) {
    // The string goes in and the result comes back as a String, with the work done in native code.
    return allerelJNI.generateDataflow(xmlString);
  }

  
  public static String dataflowToGraphviz(String dataflowXml) {
    return allerelJNI.dataflowToGraphviz(dataflowXml);
  }

}
