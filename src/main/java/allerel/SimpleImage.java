/*
 * Native image record with integer size and format fields, a raw signed-char data pointer and a
 * BigInteger timestamp. Each accessor reads or writes one native field, so values are never cached
 * in Java and two wrappers of one pointer see the same data. The public constructor allocates and
 * owns the record. Only the data pointer is stored, never the bytes, and it travels as an opaque
 * SWIGTYPE_p_signed_char.
 */
package allerel;

import java.math.BigInteger;

public class SimpleImage {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /**
   * cMemoryOwn is true only for images created here with new; wrappers over pointers handed in
   * from native code must pass false so delete leaves them alone.
   */
  protected SimpleImage(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SimpleImage obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      allerelJNI.delete_SimpleImage(swigCPtr);
    }
    swigCPtr = 0;
  }

  public void setWidth(int value) {
    allerelJNI.SimpleImage_width_set(swigCPtr, this, value);
  }

  public int getWidth() {
    return allerelJNI.SimpleImage_width_get(swigCPtr, this);
  }

  public void setHeight(int value) {
    allerelJNI.SimpleImage_height_set(swigCPtr, this, value);
  }

  public int getHeight() {
    return allerelJNI.SimpleImage_height_get(swigCPtr, this);
  }

  /**
   * The setters store whatever int they get; nothing here checks these fields against one another
   * or against width and height.
   */
  public void setImageSize(int value) {
    allerelJNI.SimpleImage_imageSize_set(swigCPtr, this, value);
  }

  public int getImageSize() {
    return allerelJNI.SimpleImage_imageSize_get(swigCPtr, this);
  }

  public void setWidthStep(int value) {
    allerelJNI.SimpleImage_widthStep_set(swigCPtr, this, value);
  }

  public int getWidthStep() {
    return allerelJNI.SimpleImage_widthStep_get(swigCPtr, this);
  }

  public void setDepth(int value) {
    allerelJNI.SimpleImage_depth_set(swigCPtr, this, value);
  }

  public int getDepth() {
    return allerelJNI.SimpleImage_depth_get(swigCPtr, this);
  }

  public void setNChannels(int value) {
    allerelJNI.SimpleImage_nChannels_set(swigCPtr, this, value);
  }

  public int getNChannels() {
    return allerelJNI.SimpleImage_nChannels_get(swigCPtr, this);
  }

  /**
   * Stores the address held by value, not a copy of the bytes; a null value stores pointer 0.
   */
  public void setImageData(SWIGTYPE_p_signed_char value) {
    allerelJNI.SimpleImage_imageData_set(swigCPtr, this, SWIGTYPE_p_signed_char.getCPtr(value));
  }

  /**
   * Returns a non-owning wrapper over the native buffer, or null when the pointer is 0. Each call
   * builds a new wrapper, so two calls give distinct Java objects for the same buffer.
   */
  public SWIGTYPE_p_signed_char getImageData() {
    long cPtr = allerelJNI.SimpleImage_imageData_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_signed_char(cPtr, false);
  }

  public void setTimestamp(BigInteger value) {
    allerelJNI.SimpleImage_timestamp_set(swigCPtr, this, value);
  }

  public BigInteger getTimestamp() {
    return allerelJNI.SimpleImage_timestamp_get(swigCPtr, this);
  }

  /**
   * Allocates an owning native image whose fields are set through the setters before use.
   */
  public SimpleImage() {
    this(allerelJNI.new_SimpleImage(), true);
  }

}
