/*
 * Entry point to the native runtime. Construct it, optionally with a services XML string, load a
 * dataflow from XML, then start and stop it. Callbacks, push sources and the pose pull sink are
 * looked up by source name or object id. Callback setters pass the receiver's native pointer
 * together with the Java object and return the native boolean result. getLastError returns the
 * native error text. Push-source getters return non-owning wrappers, while getSimplePullSinkPose
 * returns an owning one; in both cases a zero native pointer becomes null.
 */
package allerel;

public class SimpleFacade {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected SimpleFacade(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SimpleFacade obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the native facade once; later calls only zero swigCPtr again.
   */
  public synchronized void delete() {
    if (swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      allerelJNI.delete_SimpleFacade(swigCPtr);
    }
    swigCPtr = 0;
  }

  /**
   * Allocates and owns a facade built from the services XML string; the no-argument constructor
   * below uses the other native constructor.
   */
  public SimpleFacade(String servicesXml) {
    this(allerelJNI.new_SimpleFacade__SWIG_0(servicesXml), true);
  }

  public SimpleFacade() {
    this(allerelJNI.new_SimpleFacade__SWIG_1(), true);
  }

  /**
   * Returns the native result as a boolean; getLastError reads the native error text.
   */
  public boolean loadDataflow(String dataflowXml) {
    return allerelJNI.SimpleFacade_loadDataflow(swigCPtr, this, dataflowXml);
  }

  public void startDataflow() {
    allerelJNI.SimpleFacade_startDataflow(swigCPtr, this);
  }

  public void stopDataflow() {
    allerelJNI.SimpleFacade_stopDataflow(swigCPtr, this);
  }

  /**
   * Forwards the URL unchanged; this method returns nothing, so success can only be judged from
   * native behaviour or getLastError.
   */
  public void connectToServer(String serverUrl) {
    allerelJNI.SimpleFacade_connectToServer(swigCPtr, this, serverUrl);
  }

  public void sendUtqlToServer(String utql) {
    allerelJNI.SimpleFacade_sendUtqlToServer(swigCPtr, this, utql);
  }

  public void sendUtqlToServerString(String utql) {
    allerelJNI.SimpleFacade_sendUtqlToServerString(swigCPtr, this, utql);
  }

  /**
   * Each set*Callback method sends the receiver's native pointer plus the Java object; a null
   * receiver goes as pointer 0. sourceName picks the dataflow source.
   */
  public boolean setPoseCallback(String sourceName, SimplePoseReceiver receiver) {
    return allerelJNI.SimpleFacade_setPoseCallback(swigCPtr, this, sourceName, SimplePoseReceiver.getCPtr(receiver), receiver);
  }

  public boolean setDistanceCallback(String sourceName, SimpleDistanceReceiver receiver) {
    return allerelJNI.SimpleFacade_setDistanceCallback(swigCPtr, this, sourceName, SimpleDistanceReceiver.getCPtr(receiver), receiver);
  }

  public boolean setStringCallback(String sourceName, SimpleStringReceiver receiver) {
    return allerelJNI.SimpleFacade_setStringCallback(swigCPtr, this, sourceName, SimpleStringReceiver.getCPtr(receiver), receiver);
  }

  public boolean setImageCallback(String sourceName, SimpleImageReceiver receiver) {
    return allerelJNI.SimpleFacade_setImageCallback(swigCPtr, this, sourceName, SimpleImageReceiver.getCPtr(receiver), receiver);
  }

  /**
   * The wrapper has ownership false, so deleting it or letting it be collected never frees the
   * native push source. A new wrapper is made on each call.
   */
  public SimplePoseReceiver getPushSourcePose(String objectId) {
    long cPtr = allerelJNI.SimpleFacade_getPushSourcePose(swigCPtr, this, objectId);
    return (cPtr == 0) ? null : new SimplePoseReceiver(cPtr, false);
  }

  public SimpleButtonReceiver getPushSourceButton(String objectId) {
    long cPtr = allerelJNI.SimpleFacade_getPushSourceButton(swigCPtr, this, objectId);
    return (cPtr == 0) ? null : new SimpleButtonReceiver(cPtr, false);
  }

  public SimpleStringReceiver getPushSourceString(String objectId) {
    long cPtr = allerelJNI.SimpleFacade_getPushSourceString(swigCPtr, this, objectId);
    return (cPtr == 0) ? null : new SimpleStringReceiver(cPtr, false);
  }

  /**
   * Unlike the push-source getters, ownership is true here, so the returned sink frees its native
   * object on delete or finalization.
   */
  public SimpleApplicationPullSinkPose getSimplePullSinkPose(String objectId) {
    long cPtr = allerelJNI.SimpleFacade_getSimplePullSinkPose(swigCPtr, this, objectId);
    return (cPtr == 0) ? null : new SimpleApplicationPullSinkPose(cPtr, true);
  }

  /**
   * The observer's pointer and Java object are both passed so that native notifications can reach
   * overridden notify methods; removeDataflowObserver takes no argument.
   */
  public void setDataflowObserver(SimpleDataflowObserver observer) {
    allerelJNI.SimpleFacade_setDataflowObserver(swigCPtr, this, SimpleDataflowObserver.getCPtr(observer), observer);
  }

  public void removeDataflowObserver() {
    allerelJNI.SimpleFacade_removeDataflowObserver(swigCPtr, this);
  }

  public String getLastError() {
    return allerelJNI.SimpleFacade_getLastError(swigCPtr, this);
  }

}
