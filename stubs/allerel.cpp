// Stand-in for the native tracking library "allerel" behind allerelJNI: it serves every native
// method of the Java binding with the plain behaviour that ../shared/DESIGN.md gives, and is no
// port of the real library.
#include "dataflow.hpp"
#include <cmath>
#include <cstdio>
#include <fstream>
#include <jni.h>
#include <netdb.h>
#include <string>
#include <unistd.h>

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

static bool logging;

static void log(const std::string& line) {
  if (logging) fprintf(stderr, "allerel: %s\n", line.c_str());
}

static std::string str(JNIEnv* env, jstring s) {
  if (!s) return "";
  const char* chars = env->GetStringUTFChars(s, nullptr);
  std::string text = chars;
  env->ReleaseStringUTFChars(s, chars);
  return text;
}

static bool readFile(const std::string& path, std::string& text) {
  std::ifstream in(path);
  text.assign(std::istreambuf_iterator<char>(in), {});
  return bool(in);
}

struct Facade;

// A receiver or observer made in Java, whose overrides are reached through its director reference
// self; or a push source or pull sink, bound to a component of a facade.
struct Receiver {
  jobject self;
  bool weak;
  Facade* facade;
  std::string component;
};

// What the callbacks and the pull sink of one component of the running dataflow hold.
struct Slot {
  Receiver *pose, *distance, *string, *image;
  bool hasPose;
  SimplePose last;
};

struct Facade {
  std::string lastError;
  Dataflow dataflow;
  std::vector<Slot> slots;
  bool running = false;
  Receiver* observer = nullptr;
  std::vector<Receiver*> pushSources;
  int server = -1;

  ~Facade() {
    for (Receiver* r : pushSources) delete r;
    if (server >= 0) close(server);
  }

  bool error(const std::string& why) {
    lastError = why;
    log("error: " + why);
    return false;
  }
};

enum class Kind { Pose, Button, String, Image };

struct Event {
  Kind kind;
  SimplePose pose;
  SimpleButton button;
  std::string text;
  SimpleImage image;
  std::vector<signed char> pixels;
};

// Calls the Java override of r, unless r has none, its weakly held object is gone, or an earlier
// call threw.
template <class... Args> static void upcall(JNIEnv* env, Receiver* r, Upcall method, Args... args) {
  if (!r || !r->self || env->ExceptionCheck()) return;
  jobject self = env->NewLocalRef(r->self);
  if (self) env->CallStaticVoidMethod(jniClass, upcalls[method], self, args...);
  env->DeleteLocalRef(self);
}

// Hands the event to the component's own callbacks and pull sink, then along its edges.
static void deliver(JNIEnv* env, Facade* f, const std::string& name, const Event& e) {
  int i = f->dataflow.find(name);
  if (i < 0) return;
  const Component& c = f->dataflow.components[i];
  Slot& slot = f->slots[i];
  const Event* next = &e;
  Event frame{Kind::Image};
  if (e.kind == Kind::Pose) {
    SimplePose pose = e.pose;
    SimpleDistance distance{std::sqrt(pose.tx * pose.tx + pose.ty * pose.ty + pose.tz * pose.tz), pose.timestamp};
    upcall(env, slot.pose, POSE, (jlong)&pose);
    upcall(env, slot.distance, DISTANCE, (jlong)&distance);
    slot.last = e.pose;
    slot.hasPose = true;
  } else if (e.kind == Kind::String) {
    upcall(env, slot.string, STRING, env->NewStringUTF(e.text.c_str()));
  } else if (e.kind == Kind::Image) {
    SimpleImage image = e.image;
    upcall(env, slot.image, IMAGE, (jlong)&image);
  } else if (c.cls == "Camera") {
    frame.pixels.resize(c.width * c.channels * c.height);
    frame.image = {c.width, c.height, (int)frame.pixels.size(), c.width * c.channels, 8, c.channels,
                   frame.pixels.data(), e.button.timestamp};
    next = &frame;
  }
  for (auto& edge : f->dataflow.edges)
    if (edge.first == name) deliver(env, f, edge.second, *next);
}

static void push(JNIEnv* env, jlong self, const Event& e) {
  Receiver* r = (Receiver*)self;
  if (r->facade && r->facade->running) deliver(env, r->facade, r->component, e);
}

static void drop(JNIEnv* env, Receiver* r) {
  if (r->weak) env->DeleteWeakGlobalRef(r->self);
  else if (r->self) env->DeleteGlobalRef(r->self);
}

static void hold(JNIEnv* env, jlong self, jobject obj, bool weak) {
  Receiver* r = (Receiver*)self;
  drop(env, r);
  r->self = weak ? env->NewWeakGlobalRef(obj) : env->NewGlobalRef(obj);
  r->weak = weak;
}

// Java owning the native object (take) holds its Java object weakly; native owning it, strongly.
#define RECEIVER(Cls) \
  JNI(jlong, new_1##Cls)(JNIEnv*, jclass) { return (jlong) new Receiver(); } \
  JNI(void, delete_1##Cls)(JNIEnv* env, jclass, jlong self) { \
    drop(env, (Receiver*)self); \
    delete (Receiver*)self; \
  } \
  JNI(void, Cls##_1director_1connect)(JNIEnv* env, jclass, jobject obj, jlong self, jboolean, jboolean weak) { \
    hold(env, self, obj, weak); \
  } \
  JNI(void, Cls##_1change_1ownership)(JNIEnv* env, jclass, jobject obj, jlong self, jboolean take) { \
    if (((Receiver*)self)->self) hold(env, self, obj, take); \
  }

RECEIVER(SimplePoseReceiver) RECEIVER(SimpleDistanceReceiver) RECEIVER(SimpleButtonReceiver)
RECEIVER(SimpleImageReceiver) RECEIVER(SimpleStringReceiver) RECEIVER(SimpleDataflowObserver)

JNI(void, SimplePoseReceiver_1receivePose)(JNIEnv* env, jclass, jlong self, jobject, jlong pose, jobject) {
  push(env, self, {Kind::Pose, *(SimplePose*)pose});
}

JNI(void, SimpleButtonReceiver_1receiveButton)(JNIEnv* env, jclass, jlong self, jobject, jlong button, jobject) {
  push(env, self, {Kind::Button, {}, *(SimpleButton*)button});
}

JNI(void, SimpleStringReceiver_1receiveString)(JNIEnv* env, jclass, jlong self, jobject, jstring text) {
  push(env, self, {Kind::String, {}, {}, str(env, text)});
}

// No push source takes distances, images or observer news: these do nothing.
JNI(void, SimpleDistanceReceiver_1receiveDistance)(JNIEnv*, jclass, jlong, jobject, jlong, jobject) {}
JNI(void, SimpleImageReceiver_1receiveImage)(JNIEnv*, jclass, jlong, jobject, jlong, jobject) {}
JNI(void, SimpleDataflowObserver_1notifyAddComponent)(JNIEnv*, jclass, jlong, jobject, jstring, jstring) {}
JNI(void, SimpleDataflowObserver_1notifyDeleteComponent)(JNIEnv*, jclass, jlong, jobject, jstring, jstring) {}

static jlong newFacade(const std::string& componentsPath) {
  log("facade created with components path " + componentsPath);
  return (jlong) new Facade();
}

JNI(jlong, new_1SimpleFacade_1_1SWIG_10)(JNIEnv* env, jclass, jstring path) { return newFacade(str(env, path)); }
JNI(jlong, new_1SimpleFacade_1_1SWIG_11)(JNIEnv*, jclass) { return newFacade(ALLEREL_COMPONENTS_PATH); }
JNI(void, delete_1SimpleFacade)(JNIEnv*, jclass, jlong self) { delete (Facade*)self; }

// Tells the observer of each component of the facade's dataflow.
static void notify(JNIEnv* env, Facade* f, Upcall method) {
  for (auto& c : f->dataflow.components)
    upcall(env, f->observer, method, env->NewStringUTF(c.name.c_str()), env->NewStringUTF(c.cls.c_str()));
}

// Replaces the dataflow with the one in xml, telling the observer; source names it in the log.
static bool load(JNIEnv* env, Facade* f, const std::string& xml, const std::string& source) {
  Dataflow dataflow;
  if (!readDataflow(xml, dataflow)) return f->error("malformed dataflow XML in " + source);
  std::string edge = edgeError(dataflow);
  if (!edge.empty()) return f->error(edge + " in " + source);
  notify(env, f, DELETE_COMPONENT);
  f->dataflow = dataflow;
  f->slots.assign(dataflow.components.size(), Slot());
  notify(env, f, ADD_COMPONENT);
  log("dataflow loaded from " + source);
  return true;
}

JNI(jboolean, SimpleFacade_1loadDataflow)(JNIEnv* env, jclass, jlong self, jobject, jstring file) {
  std::string path = str(env, file), xml;
  if (!readFile(path, xml)) return ((Facade*)self)->error("cannot read dataflow file " + path);
  return load(env, (Facade*)self, xml, path);
}

JNI(void, SimpleFacade_1startDataflow)(JNIEnv*, jclass, jlong self, jobject) {
  ((Facade*)self)->running = true;
  log("dataflow started");
}

JNI(void, SimpleFacade_1stopDataflow)(JNIEnv*, jclass, jlong self, jobject) {
  ((Facade*)self)->running = false;
  log("dataflow stopped");
}

// The slot of the named component, or null after telling getLastError.
static Slot* slot(jlong self, const std::string& name) {
  Facade* f = (Facade*)self;
  int i = f->dataflow.find(name);
  if (i < 0) f->error("no component named " + name);
  return i < 0 ? nullptr : &f->slots[i];
}

// A push source or pull sink bound to the named component, or null.
static Receiver* bind(JNIEnv* env, jlong self, jstring name) {
  std::string component = str(env, name);
  return slot(self, component) ? new Receiver{nullptr, false, (Facade*)self, component} : nullptr;
}

#define SET_CALLBACK(Kind, member) \
  JNI(jboolean, SimpleFacade_1set##Kind##Callback)(JNIEnv* env, jclass, jlong self, jobject, jstring name, jlong r, jobject) { \
    Slot* s = slot(self, str(env, name)); \
    if (s) s->member = (Receiver*)r; \
    return s != nullptr; \
  }

SET_CALLBACK(Pose, pose) SET_CALLBACK(Distance, distance) SET_CALLBACK(String, string) SET_CALLBACK(Image, image)

#define PUSH_SOURCE(Kind) \
  JNI(jlong, SimpleFacade_1getPushSource##Kind)(JNIEnv* env, jclass, jlong self, jobject, jstring name) { \
    Receiver* r = bind(env, self, name); \
    if (r) ((Facade*)self)->pushSources.push_back(r); \
    return (jlong)r; \
  }

PUSH_SOURCE(Pose) PUSH_SOURCE(Button) PUSH_SOURCE(String)

JNI(jlong, SimpleFacade_1getSimplePullSinkPose)(JNIEnv* env, jclass, jlong self, jobject, jstring name) {
  return (jlong)bind(env, self, name);
}

JNI(void, delete_1SimpleApplicationPullSinkPose)(JNIEnv*, jclass, jlong self) { delete (Receiver*)self; }

JNI(jboolean, SimpleApplicationPullSinkPose_1getPose)(JNIEnv* env, jclass, jlong self, jobject, jlong pose, jobject, jobject t) {
  Receiver* r = (Receiver*)self;
  int i = r->facade->dataflow.find(r->component);
  if (i < 0 || !r->facade->slots[i].hasPose) return false;
  *(SimplePose*)pose = r->facade->slots[i].last;
  ((SimplePose*)pose)->timestamp = fromBigInteger(env, t);
  return true;
}

JNI(void, SimpleFacade_1setDataflowObserver)(JNIEnv*, jclass, jlong self, jobject, jlong observer, jobject) {
  ((Facade*)self)->observer = (Receiver*)observer;
}

JNI(void, SimpleFacade_1removeDataflowObserver)(JNIEnv*, jclass, jlong self, jobject) {
  ((Facade*)self)->observer = nullptr;
}

JNI(jstring, SimpleFacade_1getLastError)(JNIEnv* env, jclass, jlong self, jobject) {
  return env->NewStringUTF(((Facade*)self)->lastError.c_str());
}

JNI(void, SimpleFacade_1connectToServer)(JNIEnv* env, jclass, jlong self, jobject, jstring url) {
  Facade* f = (Facade*)self;
  std::string address = str(env, url);
  size_t colon = address.rfind(':');
  addrinfo hints{}, *found;
  hints.ai_socktype = SOCK_STREAM;
  if (f->server >= 0) close(f->server);
  f->server = -1;
  if (!getaddrinfo(address.substr(0, colon).c_str(), address.substr(colon + 1).c_str(), &hints, &found)) {
    f->server = socket(found->ai_family, SOCK_STREAM, 0);
    if (connect(f->server, found->ai_addr, found->ai_addrlen)) {
      close(f->server);
      f->server = -1;
    }
    freeaddrinfo(found);
  }
  if (f->server < 0) f->error("cannot connect to the UTQL server at " + address);
}

// Sends the request and loads the dataflow that the server answers.
static void sendUtql(JNIEnv* env, Facade* f, const std::string& utql) {
  std::string reply;
  if (!sendMessage(f->server, utql) || !readMessage(f->server, reply)) f->error("no connection to the UTQL server");
  else if (reply.empty()) f->error("the UTQL server answered no dataflow");
  else load(env, f, reply, "the UTQL server");
}

JNI(void, SimpleFacade_1sendUtqlToServer)(JNIEnv* env, jclass, jlong self, jobject, jstring file) {
  std::string path = str(env, file), utql;
  if (!readFile(path, utql)) ((Facade*)self)->error("cannot read UTQL file " + path);
  else sendUtql(env, (Facade*)self, utql);
}

JNI(void, SimpleFacade_1sendUtqlToServerString)(JNIEnv* env, jclass, jlong self, jobject, jstring utql) {
  sendUtql(env, (Facade*)self, str(env, utql));
}

JNI(jstring, generateDataflow)(JNIEnv* env, jclass, jstring request) {
  return env->NewStringUTF(generateDataflow(str(env, request)).c_str());
}

JNI(jstring, dataflowToGraphviz)(JNIEnv* env, jclass, jstring xml) {
  Dataflow dataflow;
  std::string dot;
  if (readDataflow(str(env, xml), dataflow)) {
    dot = "digraph dataflow {\n";
    for (auto& c : dataflow.components) dot += "  \"" + c.name + "\" [label=\"" + c.name + "\\n" + c.cls + "\"];\n";
    for (auto& edge : dataflow.edges) dot += "  \"" + edge.first + "\" -> \"" + edge.second + "\";\n";
    dot += "}\n";
  }
  return env->NewStringUTF(dot.c_str());
}

JNI(void, initLogging_1_1SWIG_11)(JNIEnv*, jclass) { logging = true; }

JNI(void, initLogging_1_1SWIG_10)(JNIEnv* env, jclass, jstring config) {
  std::string path = str(env, config), settings;
  logging = true;
  if (readFile(path, settings)) log("logging configured from " + path);
  else log("cannot read the logging configuration " + path + "; using the default");
}
