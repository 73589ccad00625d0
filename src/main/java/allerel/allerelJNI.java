/*
 * Declares the native entry points behind every wrapper class in the package and holds the static
 * methods that native code calls back into. Wrappers reach native code by passing their raw
 * pointer as a long, and member calls also pass the wrapper itself. Constructors return a new
 * pointer, and delete_ methods free one. Callbacks run the other way: the director_connect methods
 * register a Java receiver, and native events then arrive in the SwigDirector_ methods below,
 * which dispatch to the receiver's overridable method. The static initializer loads the native
 * library before any of these methods can run.
 */
package allerel;

class allerelJNI {
  /**
   * These are the array helpers behind allerel; a 0 result from new_byteArray is turned into null
   * there, and getitem and setitem receive the index unchanged from Java.
   */
  public final static native long new_byteArray(int jarg1);
  public final static native void delete_byteArray(long jarg1);
  public final static native byte byteArray_getitem(long jarg1, int jarg2);
  public final static native void byteArray_setitem(long jarg1, int jarg2, byte jarg3);
  /**
   * Getter behind allerelConstants.ALLEREL_COMPONENTS_PATH, called once while that interface
   * initializes.
   */
  public final static native String ALLEREL_COMPONENTS_PATH_get();
  /**
   * Field accessors come as set/get pairs, one pair per field, and each takes the object's pointer
   * together with its Java wrapper; the pose has seven double fields.
   */
  public final static native void SimplePose_tx_set(long jarg1, SimplePose jarg1_, double jarg2);
  public final static native double SimplePose_tx_get(long jarg1, SimplePose jarg1_);
  public final static native void SimplePose_ty_set(long jarg1, SimplePose jarg1_, double jarg2);
  public final static native double SimplePose_ty_get(long jarg1, SimplePose jarg1_);
  public final static native void SimplePose_tz_set(long jarg1, SimplePose jarg1_, double jarg2);
  public final static native double SimplePose_tz_get(long jarg1, SimplePose jarg1_);
  public final static native void SimplePose_rx_set(long jarg1, SimplePose jarg1_, double jarg2);
  public final static native double SimplePose_rx_get(long jarg1, SimplePose jarg1_);
  public final static native void SimplePose_ry_set(long jarg1, SimplePose jarg1_, double jarg2);
  public final static native double SimplePose_ry_get(long jarg1, SimplePose jarg1_);
  public final static native void SimplePose_rz_set(long jarg1, SimplePose jarg1_, double jarg2);
  public final static native double SimplePose_rz_get(long jarg1, SimplePose jarg1_);
  public final static native void SimplePose_rw_set(long jarg1, SimplePose jarg1_, double jarg2);
  public final static native double SimplePose_rw_get(long jarg1, SimplePose jarg1_);
  /**
   * Timestamps cross as BigInteger in both directions rather than as long, so values above
   * Long.MAX_VALUE can pass through.
   */
  public final static native void SimplePose_timestamp_set(long jarg1, SimplePose jarg1_, java.math.BigInteger jarg2);
  public final static native java.math.BigInteger SimplePose_timestamp_get(long jarg1, SimplePose jarg1_);
  /**
   * new_ returns a fresh native pointer for a wrapper constructor, and delete_ frees one;
   * SimpleStringReceiver shows the pair in use, with delete_ reached only from its delete method.
   */
  public final static native long new_SimplePose();
  public final static native void delete_SimplePose(long jarg1);
  public final static native void SimpleDistance_d_set(long jarg1, SimpleDistance jarg1_, double jarg2);
  public final static native double SimpleDistance_d_get(long jarg1, SimpleDistance jarg1_);
  public final static native void SimpleDistance_timestamp_set(long jarg1, SimpleDistance jarg1_, java.math.BigInteger jarg2);
  public final static native java.math.BigInteger SimpleDistance_timestamp_get(long jarg1, SimpleDistance jarg1_);
  public final static native long new_SimpleDistance();
  public final static native void delete_SimpleDistance(long jarg1);
  /**
   * The argument object is passed as pointer plus wrapper, just like the target. As
   * SimpleStringReceiver.receiveString shows, these receive methods are the Java-to-native calls
   * made by a receiver's base method.
   */
  public final static native void SimplePoseReceiver_receivePose(long jarg1, SimplePoseReceiver jarg1_, long jarg2, SimplePose jarg2_);
  public final static native void delete_SimplePoseReceiver(long jarg1);
  public final static native long new_SimplePoseReceiver();
  /**
   * Registers the Java object with its native receiver so native callbacks reach it;
   * SimpleStringReceiver passes its pointer, its ownership flag and true for weak_global.
   */
  public final static native void SimplePoseReceiver_director_connect(SimplePoseReceiver obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * With take_or_release true, the Java side takes ownership of the native object; with false, it
   * gives ownership up. swigTakeOwnership and swigReleaseOwnership call this after setting the
   * Java flag to match.
   */
  public final static native void SimplePoseReceiver_change_ownership(SimplePoseReceiver obj, long cptr, boolean take_or_release);
  public final static native void SimpleDistanceReceiver_receiveDistance(long jarg1, SimpleDistanceReceiver jarg1_, long jarg2, SimpleDistance jarg2_);
  public final static native void delete_SimpleDistanceReceiver(long jarg1);
  public final static native long new_SimpleDistanceReceiver();
  public final static native void SimpleDistanceReceiver_director_connect(SimpleDistanceReceiver obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void SimpleDistanceReceiver_change_ownership(SimpleDistanceReceiver obj, long cptr, boolean take_or_release);
  /**
   * The button event crosses as a plain int, and any meaning of its values is defined on the
   * native side.
   */
  public final static native void SimpleButton_event_set(long jarg1, SimpleButton jarg1_, int jarg2);
  public final static native int SimpleButton_event_get(long jarg1, SimpleButton jarg1_);
  public final static native void SimpleButton_timestamp_set(long jarg1, SimpleButton jarg1_, java.math.BigInteger jarg2);
  public final static native java.math.BigInteger SimpleButton_timestamp_get(long jarg1, SimpleButton jarg1_);
  public final static native long new_SimpleButton();
  public final static native void delete_SimpleButton(long jarg1);
  public final static native void SimpleButtonReceiver_receiveButton(long jarg1, SimpleButtonReceiver jarg1_, long jarg2, SimpleButton jarg2_);
  public final static native void delete_SimpleButtonReceiver(long jarg1);
  public final static native long new_SimpleButtonReceiver();
  public final static native void SimpleButtonReceiver_director_connect(SimpleButtonReceiver obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void SimpleButtonReceiver_change_ownership(SimpleButtonReceiver obj, long cptr, boolean take_or_release);
  public final static native void SimpleImage_width_set(long jarg1, SimpleImage jarg1_, int jarg2);
  public final static native int SimpleImage_width_get(long jarg1, SimpleImage jarg1_);
  public final static native void SimpleImage_height_set(long jarg1, SimpleImage jarg1_, int jarg2);
  public final static native int SimpleImage_height_get(long jarg1, SimpleImage jarg1_);
  public final static native void SimpleImage_imageSize_set(long jarg1, SimpleImage jarg1_, int jarg2);
  public final static native int SimpleImage_imageSize_get(long jarg1, SimpleImage jarg1_);
  public final static native void SimpleImage_widthStep_set(long jarg1, SimpleImage jarg1_, int jarg2);
  public final static native int SimpleImage_widthStep_get(long jarg1, SimpleImage jarg1_);
  public final static native void SimpleImage_depth_set(long jarg1, SimpleImage jarg1_, int jarg2);
  public final static native int SimpleImage_depth_get(long jarg1, SimpleImage jarg1_);
  public final static native void SimpleImage_nChannels_set(long jarg1, SimpleImage jarg1_, int jarg2);
  public final static native int SimpleImage_nChannels_get(long jarg1, SimpleImage jarg1_);
  /**
   * imageData is exchanged as a long value rather than as array data, while imageSize, widthStep,
   * depth and nChannels are separate int fields.
   */
  public final static native void SimpleImage_imageData_set(long jarg1, SimpleImage jarg1_, long jarg2);
  public final static native long SimpleImage_imageData_get(long jarg1, SimpleImage jarg1_);
  public final static native void SimpleImage_timestamp_set(long jarg1, SimpleImage jarg1_, java.math.BigInteger jarg2);
  public final static native java.math.BigInteger SimpleImage_timestamp_get(long jarg1, SimpleImage jarg1_);
  public final static native long new_SimpleImage();
  public final static native void delete_SimpleImage(long jarg1);
  public final static native void SimpleImageReceiver_receiveImage(long jarg1, SimpleImageReceiver jarg1_, long jarg2, SimpleImage jarg2_);
  public final static native void delete_SimpleImageReceiver(long jarg1);
  public final static native long new_SimpleImageReceiver();
  public final static native void SimpleImageReceiver_director_connect(SimpleImageReceiver obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void SimpleImageReceiver_change_ownership(SimpleImageReceiver obj, long cptr, boolean take_or_release);
  /**
   * The string receiver is the only receiver whose callback argument is a Java String, so no
   * wrapper object is involved.
   */
  public final static native void SimpleStringReceiver_receiveString(long jarg1, SimpleStringReceiver jarg1_, String jarg2);
  public final static native void delete_SimpleStringReceiver(long jarg1);
  public final static native long new_SimpleStringReceiver();
  public final static native void SimpleStringReceiver_director_connect(SimpleStringReceiver obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void SimpleStringReceiver_change_ownership(SimpleStringReceiver obj, long cptr, boolean take_or_release);
  /**
   * Both observer notifications have the same shape: the observer as pointer plus wrapper, then
   * two strings.
   */
  public final static native void SimpleDataflowObserver_notifyAddComponent(long jarg1, SimpleDataflowObserver jarg1_, String jarg2, String jarg3);
  public final static native void SimpleDataflowObserver_notifyDeleteComponent(long jarg1, SimpleDataflowObserver jarg1_, String jarg2, String jarg3);
  public final static native void delete_SimpleDataflowObserver(long jarg1);
  public final static native long new_SimpleDataflowObserver();
  public final static native void SimpleDataflowObserver_director_connect(SimpleDataflowObserver obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void SimpleDataflowObserver_change_ownership(SimpleDataflowObserver obj, long cptr, boolean take_or_release);
  /**
   * The pull sink has a delete but no constructor here; its pointers come from
   * SimpleFacade_getSimplePullSinkPose.
   */
  public final static native void delete_SimpleApplicationPullSinkPose(long jarg1);
  /**
   * Passes an existing pose by pointer and wrapper, together with a BigInteger, and reports the
   * outcome as a boolean.
   */
  public final static native boolean SimpleApplicationPullSinkPose_getPose(long jarg1, SimpleApplicationPullSinkPose jarg1_, long jarg2, SimplePose jarg2_, java.math.BigInteger jarg3);
  /**
   * Two facade constructors exist: __SWIG_0 takes a string and __SWIG_1 takes nothing. The suffix
   * separates overloads that share one Java name, as with initLogging below.
   */
  public final static native long new_SimpleFacade__SWIG_0(String jarg1);
  public final static native long new_SimpleFacade__SWIG_1();
  public final static native void delete_SimpleFacade(long jarg1);
  public final static native boolean SimpleFacade_loadDataflow(long jarg1, SimpleFacade jarg1_, String jarg2);
  public final static native void SimpleFacade_startDataflow(long jarg1, SimpleFacade jarg1_);
  public final static native void SimpleFacade_stopDataflow(long jarg1, SimpleFacade jarg1_);
  public final static native void SimpleFacade_connectToServer(long jarg1, SimpleFacade jarg1_, String jarg2);
  public final static native void SimpleFacade_sendUtqlToServer(long jarg1, SimpleFacade jarg1_, String jarg2);
  public final static native void SimpleFacade_sendUtqlToServerString(long jarg1, SimpleFacade jarg1_, String jarg2);
  /**
   * Each setter ties a receiver, given as pointer and wrapper, to the string argument and returns
   * a boolean. Pose, distance, string and image have setters; button has a push source getter but
   * no callback setter.
   */
  public final static native boolean SimpleFacade_setPoseCallback(long jarg1, SimpleFacade jarg1_, String jarg2, long jarg3, SimplePoseReceiver jarg3_);
  public final static native boolean SimpleFacade_setDistanceCallback(long jarg1, SimpleFacade jarg1_, String jarg2, long jarg3, SimpleDistanceReceiver jarg3_);
  public final static native boolean SimpleFacade_setStringCallback(long jarg1, SimpleFacade jarg1_, String jarg2, long jarg3, SimpleStringReceiver jarg3_);
  public final static native boolean SimpleFacade_setImageCallback(long jarg1, SimpleFacade jarg1_, String jarg2, long jarg3, SimpleImageReceiver jarg3_);
  /**
   * These getters return raw native pointers as long, which the caller has to wrap itself.
   */
  public final static native long SimpleFacade_getPushSourcePose(long jarg1, SimpleFacade jarg1_, String jarg2);
  public final static native long SimpleFacade_getPushSourceButton(long jarg1, SimpleFacade jarg1_, String jarg2);
  public final static native long SimpleFacade_getPushSourceString(long jarg1, SimpleFacade jarg1_, String jarg2);
  public final static native long SimpleFacade_getSimplePullSinkPose(long jarg1, SimpleFacade jarg1_, String jarg2);
  /**
   * Setting passes the observer as pointer and wrapper, while removal takes only the facade.
   */
  public final static native void SimpleFacade_setDataflowObserver(long jarg1, SimpleFacade jarg1_, long jarg2, SimpleDataflowObserver jarg2_);
  public final static native void SimpleFacade_removeDataflowObserver(long jarg1, SimpleFacade jarg1_);
  /**
   * This is the only facade method that returns a String.
   */
  public final static native String SimpleFacade_getLastError(long jarg1, SimpleFacade jarg1_);
  /**
   * Of the two initLogging overloads, _0 takes a path and _1 takes nothing; allerel.initLogging
   * maps its two Java overloads onto them.
   */
  public final static native void initLogging__SWIG_0(String jarg1);
  public final static native void initLogging__SWIG_1();
  /**
   * These are string-in, string-out functions that take no object pointer.
   */
  public final static native String generateDataflow(String jarg1);
  public final static native String dataflowToGraphviz(String jarg1);
  /**
   * This is an upcall from native code. The pose pointer is wrapped in a new SimplePose whose
   * ownership flag is false, the flag that in SimpleStringReceiver keeps delete from freeing
   * native memory. The wrapper is then passed to the receiver's overridable receivePose.
   */
  public static void SwigDirector_SimplePoseReceiver_receivePose(SimplePoseReceiver jself, long jarg1) {
      jself.receivePose(new SimplePose(jarg1, false));
  }
  /**
   * Distance, button and image use the same wrapping. Each event builds a fresh wrapper around the
   * native pointer, so a receiver sees a new Java object per call.
   */
  public static void SwigDirector_SimpleDistanceReceiver_receiveDistance(SimpleDistanceReceiver jself, long jarg1) {
      jself.receiveDistance(new SimpleDistance(jarg1, false));
  }
  public static void SwigDirector_SimpleButtonReceiver_receiveButton(SimpleButtonReceiver jself, long jarg1) {
      jself.receiveButton(new SimpleButton(jarg1, false));
  }
  public static void SwigDirector_SimpleImageReceiver_receiveImage(SimpleImageReceiver jself, long jarg1) {
      jself.receiveImage(new SimpleImage(jarg1, false));
  }
  /**
   * Strings need no wrapper and go straight to receiveString; if a subclass does not override it,
   * the base version calls back into native code.
   */
  public static void SwigDirector_SimpleStringReceiver_receiveString(SimpleStringReceiver jself, String jarg1) {
      jself.receiveString(jarg1);
  }
  /**
   * Observer upcalls pass both strings through unchanged.
   */
  public static void SwigDirector_SimpleDataflowObserver_notifyAddComponent(SimpleDataflowObserver jself, String jarg1, String jarg2) {
      jself.notifyAddComponent(jarg1, jarg2);
  }
  public static void SwigDirector_SimpleDataflowObserver_notifyDeleteComponent(SimpleDataflowObserver jself, String jarg1, String jarg2) {
      jself.notifyDeleteComponent(jarg1, jarg2);
  }
  /**
   * Native module setup, declared private so only the static block below calls it.
   */
  private final static native void swig_module_init();
  static {
    // The name is mapped to a platform file name such as liballerel.so or allerel.dll and looked
    // up along java.library.path.
    System.loadLibrary("allerel");
    swig_module_init();
  }
}
