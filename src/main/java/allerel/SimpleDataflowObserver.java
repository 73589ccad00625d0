/*
 * Observer that native code notifies when dataflow components are added or deleted, passing each
 * component's name and class strings. A subclass overrides the two notify methods and is
 * registered with SimpleFacade.setDataflowObserver. The public constructor allocates the native
 * peer, owns it, and then calls director_connect. That call must follow this(...), because it
 * passes the swigCPtr and swigCMemOwn that the delegated constructor has just set.
 */
package allerel;

public class SimpleDataflowObserver {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected SimpleDataflowObserver(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SimpleDataflowObserver obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      allerelJNI.delete_SimpleDataflowObserver(swigCPtr);
    }
    swigCPtr = 0;
  }

  /**
   * Marks the native peer as not owned before delete, so delete only zeroes the pointer without
   * freeing.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    allerelJNI.SimpleDataflowObserver_change_ownership(this, swigCPtr, false);
  }

  /**
   * Sets Java-side ownership back to true, so a later delete or finalize frees the native peer.
   */
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    allerelJNI.SimpleDataflowObserver_change_ownership(this, swigCPtr, true);
  }

  public void notifyAddComponent(String name, String componentClass) {
    allerelJNI.SimpleDataflowObserver_notifyAddComponent(swigCPtr, this, name, componentClass);
  }

  public void notifyDeleteComponent(String name, String componentClass) {
    allerelJNI.SimpleDataflowObserver_notifyDeleteComponent(swigCPtr, this, name, componentClass);
  }

  public SimpleDataflowObserver() {
    this(allerelJNI.new_SimpleDataflowObserver(), true);
    allerelJNI.SimpleDataflowObserver_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
