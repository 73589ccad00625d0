/*
 * Opaque handle to a native signed-char pointer. It has no delete, so it only carries the address
 * between native calls; a null handle passes as 0.
 */
package allerel;

public class SWIGTYPE_p_signed_char {
  private long swigCPtr;

  protected SWIGTYPE_p_signed_char(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_signed_char() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_signed_char obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
