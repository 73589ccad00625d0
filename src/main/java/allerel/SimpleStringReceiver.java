/*
 * Java handle for a native string callback object, held as the raw pointer swigCPtr. The public
 * constructor creates the native object and registers this instance with it, so native calls reach
 * receiveString, which a subclass overrides. delete frees native memory only while swigCMemOwn is
 * set, then zeroes the pointer so that repeated calls do nothing.
 */
package allerel;

public class SimpleStringReceiver {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected SimpleStringReceiver(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SimpleStringReceiver obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // finalize calls this too, so it has to stay harmless after an explicit delete has already
    // run.
    if (swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      allerelJNI.delete_SimpleStringReceiver(swigCPtr);
    }
    swigCPtr = 0;
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    allerelJNI.SimpleStringReceiver_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    allerelJNI.SimpleStringReceiver_change_ownership(this, swigCPtr, true);
  }

  /**
   * callback function
   */
  public void receiveString(String value) {
    allerelJNI.SimpleStringReceiver_receiveString(swigCPtr, this, value);
  }

  public SimpleStringReceiver() {
    this(allerelJNI.new_SimpleStringReceiver(), true);
    allerelJNI.SimpleStringReceiver_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
