/*
 * Receiver for button events: receiveButton sends a SimpleButton's native pointer to the native
 * receiver, and subclasses can override it so native code reaches Java. Built with the public
 * constructor, it owns its native peer and connects itself via director_connect.
 * SimpleFacade.getPushSourceButton instead returns a wrapper with ownership false, and delete
 * never frees that object.
 */
package allerel;

public class SimpleButtonReceiver {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected SimpleButtonReceiver(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SimpleButtonReceiver obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      allerelJNI.delete_SimpleButtonReceiver(swigCPtr);
    }
    swigCPtr = 0;
  }

  /**
   * Ownership is dropped first, so the following delete only zeroes the pointer and leaves the
   * native object alive.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * After this call, delete and finalize no longer free the native object; the native side is told
   * via change_ownership with false.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    allerelJNI.SimpleButtonReceiver_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    allerelJNI.SimpleButtonReceiver_change_ownership(this, swigCPtr, true);
  }

  public void receiveButton(SimpleButton button) {
    allerelJNI.SimpleButtonReceiver_receiveButton(swigCPtr, this, SimpleButton.getCPtr(button), button);
  }

  public SimpleButtonReceiver() {
    this(allerelJNI.new_SimpleButtonReceiver(), true);
    allerelJNI.SimpleButtonReceiver_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
