// Stand-in: reads the plain dataflow form of ../shared/DESIGN.md with libxml2.
#include "dataflow.hpp"
#include <cstdlib>
#include <libxml/parser.h>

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

bool readDataflow(const std::string& xml, Dataflow& dataflow) {
  xmlDocPtr doc = xmlReadMemory(xml.data(), xml.size(), nullptr, nullptr, XML_PARSE_NOERROR | XML_PARSE_NOWARNING);
  if (!doc) return false;
  for (xmlNodePtr n = xmlDocGetRootElement(doc)->children; n; n = n->next) {
    if (named(n, "Component"))
      dataflow.components.push_back({attribute(n, "name"), attribute(n, "class"), atoi(attribute(n, "width").c_str()),
                                     atoi(attribute(n, "height").c_str()), atoi(attribute(n, "channels").c_str())});
    else if (named(n, "Edge"))
      dataflow.edges.push_back({attribute(n, "from"), attribute(n, "to")});
  }
  xmlFreeDoc(doc);
  return true;
}

std::string edgeError(const Dataflow& dataflow) {
  for (auto& edge : dataflow.edges)
    if (dataflow.find(edge.first) < 0 || dataflow.find(edge.second) < 0)
      return "the edge from " + edge.first + " to " + edge.second + " names no component";
  return "";
}
