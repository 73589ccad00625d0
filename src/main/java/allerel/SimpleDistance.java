/*
 * Native record of one double value d plus a BigInteger timestamp, read and written field by field
 * through JNI. The public constructor allocates and owns it.
 */
package allerel;

import java.math.BigInteger;

public class SimpleDistance {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected SimpleDistance(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SimpleDistance obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that concurrent delete calls, or delete and finalize, free the native record
   * at most once: the first clears swigCMemOwn and the pointer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      allerelJNI.delete_SimpleDistance(swigCPtr);
    }
    swigCPtr = 0;
  }

  public void setD(double value) {
    allerelJNI.SimpleDistance_d_set(swigCPtr, this, value);
  }

  public double getD() {
    return allerelJNI.SimpleDistance_d_get(swigCPtr, this);
  }

  public void setTimestamp(BigInteger value) {
    allerelJNI.SimpleDistance_timestamp_set(swigCPtr, this, value);
  }

  public BigInteger getTimestamp() {
    return allerelJNI.SimpleDistance_timestamp_get(swigCPtr, this);
  }

  public SimpleDistance() {
    this(allerelJNI.new_SimpleDistance(), true);
  }

}
