// Stand-in for the UTQL server: `allerel-server PORT` listens on 127.0.0.1 at PORT and answers each
// request on a connection with what generateDataflow makes of it.
#include "dataflow.hpp"
#include <arpa/inet.h>
#include <cstdio>
#include <cstdlib>
#include <thread>
#include <unistd.h>

static void serve(int client) {
  std::string request;
  while (readMessage(client, request) && sendMessage(client, generateDataflow(request))) {}
  close(client);
}

int main(int argc, char** argv) {
  if (argc != 2) {
    fprintf(stderr, "usage: allerel-server PORT\n");
    return 2;
  }
  int server = socket(AF_INET, SOCK_STREAM, 0), on = 1;
  setsockopt(server, SOL_SOCKET, SO_REUSEADDR, &on, sizeof on);
  sockaddr_in address{};
  address.sin_family = AF_INET;
  address.sin_port = htons(atoi(argv[1]));
  address.sin_addr.s_addr = htonl(INADDR_LOOPBACK);
  if (bind(server, (sockaddr*)&address, sizeof address) || listen(server, 8)) {
    perror("allerel-server");
    return 1;
  }
  printf("allerel-server listening on 127.0.0.1:%s\n", argv[1]);
  fflush(stdout);
  for (int client; (client = accept(server, nullptr, nullptr)) >= 0;) std::thread(serve, client).detach();
}
