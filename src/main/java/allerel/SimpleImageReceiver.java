/*
 * Receiver for images: receiveImage forwards a SimpleImage's native pointer, and subclasses
 * override it to handle images from native code. Register one with SimpleFacade.setImageCallback.
 * The public constructor owns the native peer and connects itself via director_connect;
 * swigReleaseOwnership and swigTakeOwnership move the duty of freeing it.
 */
package allerel;

public class SimpleImageReceiver {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected SimpleImageReceiver(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SimpleImageReceiver obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      allerelJNI.delete_SimpleImageReceiver(swigCPtr);
    }
    swigCPtr = 0;
  }

  /**
   * Clears ownership before delete, so delete only zeroes the pointer.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    allerelJNI.SimpleImageReceiver_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    allerelJNI.SimpleImageReceiver_change_ownership(this, swigCPtr, true);
  }

  /**
   * A null image is sent as native pointer 0; the Java object is passed too.
   */
  public void receiveImage(SimpleImage image) {
    allerelJNI.SimpleImageReceiver_receiveImage(swigCPtr, this, SimpleImage.getCPtr(image), image);
  }

  public SimpleImageReceiver() {
    this(allerelJNI.new_SimpleImageReceiver(), true);
    allerelJNI.SimpleImageReceiver_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
