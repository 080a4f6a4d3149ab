#!/bin/bash
# Starts the wallpaper API stub on 127.0.0.1 (images from the folder given, stubs/images by
# default), then the app's launcher activity under Robolectric against it, and writes what is on
# screen to target/screenshot.png.
set -euo pipefail
cd "$(dirname "$0")/.."
port=${PORT:-8089}
mkdir -p target
java stubs/server/WallpaperApiServer.java "$port" "${1:-stubs/images}" > target/stub.log 2>&1 &
stub=$!
trap 'kill $stub' EXIT
for i in $(seq 100); do grep -q "Wallpaper API stub" target/stub.log && break; sleep 0.2; done
mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false \
  -Dwallpaper.api.url="http://127.0.0.1:$port/"
echo "Screenshot: $PWD/target/screenshot.png"
