#!/bin/sh
# Compiles and runs the stand-in server (stubs/server) from the repo root's point of view.
# Port: STUB_SERVER_PORT (default 8765); data: STUB_SERVER_DATA (default stubs/server/data).
set -e
here="$(cd "$(dirname "$0")" && pwd)"
gson="${GSON_JAR:-$(ls "$HOME"/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar)}"
out="${STUB_SERVER_CLASSES:-/tmp/stubserver-classes}"
mkdir -p "$out"
javac --release 17 -d "$out" -cp "$gson" "$here"/java/stubserver/*.java
export STUB_SERVER_DATA="${STUB_SERVER_DATA:-$here/data}"
exec java -cp "$out:$gson" stubserver.StubServer
