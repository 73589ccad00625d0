// Stand-in: the plain dataflow form of ../shared/DESIGN.md, read with libxml2, and the messages of
// a UTQL connection. It serves the native library stand-in (allerel.cpp) and the UTQL server
// stand-in (allerel-server.cpp).
#include <string>
#include <utility>
#include <vector>

struct Component {
  std::string name, cls;
  int width, height, channels;
};

struct Dataflow {
  std::vector<Component> components;
  std::vector<std::pair<std::string, std::string>> edges;
  // The index of the component of that name, or -1.
  int find(const std::string& name) const;
};

// Reads the components and edges below the root element; false for malformed XML.
bool readDataflow(const std::string& xml, Dataflow& dataflow);
// Why the first edge that names no component is wrong, or "" when every edge is sound.
std::string edgeError(const Dataflow& dataflow);
// The <Dataflow> of a <UTQLRequest>'s components and edges; "" for malformed XML, another root or an
// edge that names no component.
std::string generateDataflow(const std::string& request);
// A message on a UTQL connection is its text followed by a NUL byte.
bool sendMessage(int socket, const std::string& text);
bool readMessage(int socket, std::string& text);
