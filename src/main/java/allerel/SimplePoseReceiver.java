/*
 * Receiver for poses: receivePose forwards a SimplePose's native pointer, and subclasses override
 * it to get poses from native code via SimpleFacade.setPoseCallback.
 * SimpleFacade.getPushSourcePose returns a non-owning wrapper whose receivePose pushes a pose in
 * from Java. The public constructor owns its native peer and connects itself via director_connect.
 */
package allerel;

public class SimplePoseReceiver {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected SimplePoseReceiver(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SimplePoseReceiver obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      allerelJNI.delete_SimplePoseReceiver(swigCPtr);
    }
    swigCPtr = 0;
  }

  /**
   * Drops ownership first so delete leaves the native peer alive and only zeroes the pointer.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    allerelJNI.SimplePoseReceiver_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    allerelJNI.SimplePoseReceiver_change_ownership(this, swigCPtr, true);
  }

  /**
   * A null pose is sent as pointer 0; the Java object accompanies the pointer.
   */
  public void receivePose(SimplePose pose) {
    allerelJNI.SimplePoseReceiver_receivePose(swigCPtr, this, SimplePose.getCPtr(pose), pose);
  }

  public SimplePoseReceiver() {
    this(allerelJNI.new_SimplePoseReceiver(), true);
    allerelJNI.SimplePoseReceiver_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
