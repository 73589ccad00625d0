/*
 * Receiver for distance values: receiveDistance forwards a SimpleDistance's native pointer, and
 * subclasses can override it to get values from native code. Register one with
 * SimpleFacade.setDistanceCallback. The public constructor owns its native peer and connects
 * itself with director_connect, and the ownership methods move responsibility for freeing between
 * Java and native.
 */
package allerel;

public class SimpleDistanceReceiver {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected SimpleDistanceReceiver(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SimpleDistanceReceiver obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      allerelJNI.delete_SimpleDistanceReceiver(swigCPtr);
    }
    swigCPtr = 0;
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    allerelJNI.SimpleDistanceReceiver_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    allerelJNI.SimpleDistanceReceiver_change_ownership(this, swigCPtr, true);
  }

  /**
   * Passes both the native pointer and the Java object; a null distance arrives as pointer 0.
   */
  public void receiveDistance(SimpleDistance distance) {
    allerelJNI.SimpleDistanceReceiver_receiveDistance(swigCPtr, this, SimpleDistance.getCPtr(distance), distance);
  }

  /**
   * director_connect runs after this(...), so the pointer and ownership flag it receives are
   * already set.
   */
  public SimpleDistanceReceiver() {
    this(allerelJNI.new_SimpleDistanceReceiver(), true);
    allerelJNI.SimpleDistanceReceiver_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
