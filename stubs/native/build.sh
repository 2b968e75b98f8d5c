#!/bin/sh
# Builds libserver_config.so (stand-in for the app's native library) into the directory given as
# argument 1 (default: the current directory). Needs gcc and a JDK (JAVA_HOME, else found from javac).
set -e
out="${1:-.}"
here="$(cd "$(dirname "$0")" && pwd)"
if [ -z "$JAVA_HOME" ]; then
    JAVA_HOME="$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")"
fi
mkdir -p "$out"
gcc -shared -fPIC -O2 -Wall -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
    -o "$out/libserver_config.so" "$here/server_config.c"
# Stand-in for Fresco's native memory chunks (libimagepipeline.so; see imagepipeline.c).
gcc -shared -fPIC -O2 -Wall -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
    -o "$out/libimagepipeline.so" "$here/imagepipeline.c"
