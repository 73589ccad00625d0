// Stand-in: reads the plain dataflow form of ../shared/DESIGN.md with libxml2, makes a dataflow of a
// UTQL request and carries the messages of a UTQL connection.
#include "dataflow.hpp"
#include <cstdlib>
#include <libxml/parser.h>
#include <sys/socket.h>

int Dataflow::find(const std::string& name) const {
  for (size_t i = 0; i < components.size(); i++)
    if (components[i].name == name) return i;
  return -1;
}

static std::string attribute(xmlNodePtr node, const char* name) {
  xmlChar* value = xmlGetProp(node, BAD_CAST name);
  std::string text = value ? (const char*)value : "";
  xmlFree(value);
  return text;
}

static bool named(xmlNodePtr node, const char* name) {
  return node->type == XML_ELEMENT_NODE && xmlStrEqual(node->name, BAD_CAST name);
}

static xmlDocPtr parse(const std::string& xml) {
  return xmlReadMemory(xml.data(), xml.size(), nullptr, nullptr, XML_PARSE_NOERROR | XML_PARSE_NOWARNING);
}

static void collect(xmlNodePtr root, Dataflow& dataflow) {
  for (xmlNodePtr n = root->children; n; n = n->next) {
    if (named(n, "Component"))
      dataflow.components.push_back({attribute(n, "name"), attribute(n, "class"), atoi(attribute(n, "width").c_str()),
                                     atoi(attribute(n, "height").c_str()), atoi(attribute(n, "channels").c_str())});
    else if (named(n, "Edge"))
      dataflow.edges.push_back({attribute(n, "from"), attribute(n, "to")});
  }
}

bool readDataflow(const std::string& xml, Dataflow& dataflow) {
  xmlDocPtr doc = parse(xml);
  if (!doc) return false;
  collect(xmlDocGetRootElement(doc), dataflow);
  xmlFreeDoc(doc);
  return true;
}

std::string edgeError(const Dataflow& dataflow) {
  for (auto& edge : dataflow.edges)
    if (dataflow.find(edge.first) < 0 || dataflow.find(edge.second) < 0)
      return "the edge from " + edge.first + " to " + edge.second + " names no component";
  return "";
}

std::string generateDataflow(const std::string& request) {
  xmlDocPtr doc = parse(request);
  if (!doc) return "";
  xmlNodePtr root = xmlDocGetRootElement(doc);
  Dataflow dataflow;
  collect(root, dataflow);
  std::string result;
  if (named(root, "UTQLRequest") && edgeError(dataflow).empty()) {
    xmlNodeSetName(root, BAD_CAST "Dataflow");
    xmlChar* text;
    int size;
    xmlDocDumpMemory(doc, &text, &size);
    result.assign((const char*)text, size);
    xmlFree(text);
  }
  xmlFreeDoc(doc);
  return result;
}

bool sendMessage(int socket, const std::string& text) {
  return send(socket, text.c_str(), text.size() + 1, MSG_NOSIGNAL) == (ssize_t)text.size() + 1;
}

bool readMessage(int socket, std::string& text) {
  text.clear();
  for (char c; recv(socket, &c, 1, 0) == 1; text += c)
    if (!c) return true;
  return false;
}
