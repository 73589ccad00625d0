/*
 * Wraps a native pose pull sink that SimpleFacade.getSimplePullSinkPose creates with ownership
 * true, so delete or finalization frees the native sink. getPose hands the native sink a
 * caller-supplied SimplePose, to be filled, along with the timestamp, and returns the native
 * boolean result.
 */
package allerel;

import java.math.BigInteger;

public class SimpleApplicationPullSinkPose {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected SimpleApplicationPullSinkPose(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SimpleApplicationPullSinkPose obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clearing swigCMemOwn before the native delete and zeroing the pointer afterwards make later
   * calls, including the one from finalize, do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      allerelJNI.delete_SimpleApplicationPullSinkPose(swigCPtr);
    }
    swigCPtr = 0;
  }

  /**
   * The pose must be allocated beforehand, for example with new SimplePose(); a null pose is sent
   * as native pointer 0.
   */
  public boolean getPose(SimplePose pose, BigInteger timestamp) {
    return allerelJNI.SimpleApplicationPullSinkPose_getPose(swigCPtr, this, SimplePose.getCPtr(pose), pose, timestamp);
  }

}
