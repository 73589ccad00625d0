// Stand-in for the native tracking library "allerel" behind allerelJNI: it serves every native
// method of the Java binding with the plain behaviour that ../shared/DESIGN.md gives, and is no
// port of the real library.
#include <jni.h>
#include <string>

#define JNI(ret, name) extern "C" JNIEXPORT ret JNICALL Java_allerel_allerelJNI_##name

struct SimplePose { double tx, ty, tz, rx, ry, rz, rw; unsigned long long timestamp; };
struct SimpleDistance { double d; unsigned long long timestamp; };
struct SimpleButton { int event; unsigned long long timestamp; };
struct SimpleImage {
  int width, height, imageSize, widthStep, depth, nChannels;
  signed char* imageData;
  unsigned long long timestamp;
};

// The static SwigDirector_* methods of allerelJNI that hand native events up to Java objects.
enum Upcall { POSE, DISTANCE, IMAGE, STRING, ADD_COMPONENT, DELETE_COMPONENT };
static jclass jniClass;
static jmethodID upcalls[6];

JNI(void, swig_1module_1init)(JNIEnv* env, jclass cls) {
  static const char* methods[][2] = {
    {"SwigDirector_SimplePoseReceiver_receivePose", "(Lallerel/SimplePoseReceiver;J)V"},
    {"SwigDirector_SimpleDistanceReceiver_receiveDistance", "(Lallerel/SimpleDistanceReceiver;J)V"},
    {"SwigDirector_SimpleImageReceiver_receiveImage", "(Lallerel/SimpleImageReceiver;J)V"},
    {"SwigDirector_SimpleStringReceiver_receiveString", "(Lallerel/SimpleStringReceiver;Ljava/lang/String;)V"},
    {"SwigDirector_SimpleDataflowObserver_notifyAddComponent", "(Lallerel/SimpleDataflowObserver;Ljava/lang/String;Ljava/lang/String;)V"},
    {"SwigDirector_SimpleDataflowObserver_notifyDeleteComponent", "(Lallerel/SimpleDataflowObserver;Ljava/lang/String;Ljava/lang/String;)V"}};
  jniClass = (jclass)env->NewGlobalRef(cls);
  for (int i = 0; i < 6; i++) upcalls[i] = env->GetStaticMethodID(cls, methods[i][0], methods[i][1]);
}

JNI(jstring, ALLEREL_1COMPONENTS_1PATH_1get)(JNIEnv* env, jclass) {
  return env->NewStringUTF(ALLEREL_COMPONENTS_PATH);
}

JNI(jlong, new_1byteArray)(JNIEnv*, jclass, jint n) { return (jlong) new signed char[n](); }
JNI(void, delete_1byteArray)(JNIEnv*, jclass, jlong a) { delete[] (signed char*)a; }
JNI(jbyte, byteArray_1getitem)(JNIEnv*, jclass, jlong a, jint i) { return ((signed char*)a)[i]; }
JNI(void, byteArray_1setitem)(JNIEnv*, jclass, jlong a, jint i, jbyte v) { ((signed char*)a)[i] = v; }

// Timestamps are unsigned 64-bit: they leave as BigInteger(decimal string) and come back as the
// low 64 bits of BigInteger.longValue().
static jobject toBigInteger(JNIEnv* env, unsigned long long v) {
  jclass c = env->FindClass("java/math/BigInteger");
  return env->NewObject(c, env->GetMethodID(c, "<init>", "(Ljava/lang/String;)V"),
                        env->NewStringUTF(std::to_string(v).c_str()));
}

static unsigned long long fromBigInteger(JNIEnv* env, jobject v) {
  return env->CallLongMethod(v, env->GetMethodID(env->GetObjectClass(v), "longValue", "()J"));
}

#define FIELD(Cls, field, jt) \
  JNI(void, Cls##_1##field##_1set)(JNIEnv*, jclass, jlong self, jobject, jt v) { ((Cls*)self)->field = v; } \
  JNI(jt, Cls##_1##field##_1get)(JNIEnv*, jclass, jlong self, jobject) { return ((Cls*)self)->field; }

#define STRUCT(Cls) \
  JNI(void, Cls##_1timestamp_1set)(JNIEnv* env, jclass, jlong self, jobject, jobject v) { \
    ((Cls*)self)->timestamp = fromBigInteger(env, v); \
  } \
  JNI(jobject, Cls##_1timestamp_1get)(JNIEnv* env, jclass, jlong self, jobject) { \
    return toBigInteger(env, ((Cls*)self)->timestamp); \
  } \
  JNI(jlong, new_1##Cls)(JNIEnv*, jclass) { return (jlong) new Cls(); } \
  JNI(void, delete_1##Cls)(JNIEnv*, jclass, jlong self) { delete (Cls*)self; }

FIELD(SimplePose, tx, jdouble) FIELD(SimplePose, ty, jdouble) FIELD(SimplePose, tz, jdouble)
FIELD(SimplePose, rx, jdouble) FIELD(SimplePose, ry, jdouble) FIELD(SimplePose, rz, jdouble)
FIELD(SimplePose, rw, jdouble) STRUCT(SimplePose)
FIELD(SimpleDistance, d, jdouble) STRUCT(SimpleDistance)
FIELD(SimpleButton, event, jint) STRUCT(SimpleButton)
FIELD(SimpleImage, width, jint) FIELD(SimpleImage, height, jint) FIELD(SimpleImage, imageSize, jint)
FIELD(SimpleImage, widthStep, jint) FIELD(SimpleImage, depth, jint) FIELD(SimpleImage, nChannels, jint)
STRUCT(SimpleImage)

JNI(void, SimpleImage_1imageData_1set)(JNIEnv*, jclass, jlong self, jobject, jlong v) {
  ((SimpleImage*)self)->imageData = (signed char*)v;
}

JNI(jlong, SimpleImage_1imageData_1get)(JNIEnv*, jclass, jlong self, jobject) {
  return (jlong)((SimpleImage*)self)->imageData;
}
