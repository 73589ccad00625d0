/*
 * Native pose record holding seven double fields, named tx, ty, tz and rx, ry, rz, rw, and a
 * BigInteger timestamp, each read and written directly in native memory. The public constructor
 * allocates and owns it. SimpleApplicationPullSinkPose.getPose fills one, and
 * SimplePoseReceiver.receivePose takes one.
 */
package allerel;

import java.math.BigInteger;

public class SimplePose {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected SimplePose(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SimplePose obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Finalization calls the same delete, so an owned pose left undeleted is still freed once it is
   * collected.
   */
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      allerelJNI.delete_SimplePose(swigCPtr);
    }
    swigCPtr = 0;
  }

  /**
   * Setters write straight to native memory; nothing here checks ranges or relates one component
   * to another.
   */
  public void setTx(double value) {
    allerelJNI.SimplePose_tx_set(swigCPtr, this, value);
  }

  public double getTx() {
    return allerelJNI.SimplePose_tx_get(swigCPtr, this);
  }

  public void setTy(double value) {
    allerelJNI.SimplePose_ty_set(swigCPtr, this, value);
  }

  public double getTy() {
    return allerelJNI.SimplePose_ty_get(swigCPtr, this);
  }

  public void setTz(double value) {
    allerelJNI.SimplePose_tz_set(swigCPtr, this, value);
  }

  public double getTz() {
    return allerelJNI.SimplePose_tz_get(swigCPtr, this);
  }

  public void setRx(double value) {
    allerelJNI.SimplePose_rx_set(swigCPtr, this, value);
  }

  public double getRx() {
    return allerelJNI.SimplePose_rx_get(swigCPtr, this);
  }

  public void setRy(double value) {
    allerelJNI.SimplePose_ry_set(swigCPtr, this, value);
  }

  public double getRy() {
    return allerelJNI.SimplePose_ry_get(swigCPtr, this);
  }

  public void setRz(double value) {
    allerelJNI.SimplePose_rz_set(swigCPtr, this, value);
  }

  public double getRz() {
    return allerelJNI.SimplePose_rz_get(swigCPtr, this);
  }

  public void setRw(double value) {
    allerelJNI.SimplePose_rw_set(swigCPtr, this, value);
  }

  public double getRw() {
    return allerelJNI.SimplePose_rw_get(swigCPtr, this);
  }

  public void setTimestamp(BigInteger value) {
    allerelJNI.SimplePose_timestamp_set(swigCPtr, this, value);
  }

  public BigInteger getTimestamp() {
    return allerelJNI.SimplePose_timestamp_get(swigCPtr, this);
  }

  /**
   * Owning allocation; pass the pose to getPose to have it filled, or fill it through the setters
   * before sending.
   */
  public SimplePose() {
    this(allerelJNI.new_SimplePose(), true);
  }

}
