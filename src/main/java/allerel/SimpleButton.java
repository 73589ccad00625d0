/*
 * Java handle to a native button record holding an int event and a BigInteger timestamp. Each
 * getter and setter reads or writes the native field directly, so the Java object keeps no copy of
 * the values. The public constructor allocates the record and owns it; the protected one wraps an
 * existing pointer with the given ownership.
 */
package allerel;

import java.math.BigInteger;

public class SimpleButton {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /**
   * cMemoryOwn decides whether delete frees the native record; wrapping a borrowed pointer needs
   * false, or the record would be freed twice.
   */
  protected SimpleButton(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SimpleButton obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      allerelJNI.delete_SimpleButton(swigCPtr);
    }
    swigCPtr = 0;
  }

  public void setEvent(int value) {
    allerelJNI.SimpleButton_event_set(swigCPtr, this, value);
  }

  public int getEvent() {
    return allerelJNI.SimpleButton_event_get(swigCPtr, this);
  }

  public void setTimestamp(BigInteger value) {
    allerelJNI.SimpleButton_timestamp_set(swigCPtr, this, value);
  }

  public BigInteger getTimestamp() {
    return allerelJNI.SimpleButton_timestamp_get(swigCPtr, this);
  }

  public SimpleButton() {
    this(allerelJNI.new_SimpleButton(), true);
  }

}
