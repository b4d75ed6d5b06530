#!/bin/sh
# Called by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin
# has copied every AAR dependency to target/aar/*.aar (compile/runtime scope) and
# target/test-aar/*.aar (test scope).
#  1. unpacks each AAR to target/aar/<name>/ and puts its classes.jar (and libs/*.jar) onto the
#     class path by extracting it into target/classes (test AARs: target/test-classes);
#  2. runs Debian's aapt over the app's res/ plus every AAR's res/ to produce R.java for the
#     app package and, via --extra-packages, for every library package, and the resource apk
#     that Robolectric loads (com/android/tools/test_config.properties points at it).
set -eu
BASEDIR=${1:?basedir}
TARGET=${2:?build directory}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}

command -v "$AAPT" >/dev/null 2>&1 || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

extract() { # $1 = jar, $2 = destination directory
  mkdir -p "$2"
  unzip -qo "$1" -d "$2"
}

explode() { # $1 = directory holding *.aar files: unzip each to a folder of its name
  for aar in "$1"/*.aar; do
    [ -f "$aar" ] || continue
    rm -rf "${aar%.aar}"
    unzip -qo "$aar" -d "${aar%.aar}"
  done
}
explode "$TARGET/aar"
explode "$TARGET/test-aar"

RES_ARGS=""
PACKAGES=""
for dir in "$TARGET"/aar/*/; do
  [ -d "$dir" ] || continue
  [ -f "$dir/classes.jar" ] && extract "$dir/classes.jar" "$TARGET/classes"
  for lib in "$dir"/libs/*.jar; do [ -f "$lib" ] && extract "$lib" "$TARGET/classes"; done
  if [ -f "$dir/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && PACKAGES="$PACKAGES${PACKAGES:+:}$pkg"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    RES_ARGS="$RES_ARGS -S ${dir}res"
  fi
done
for dir in "$TARGET"/test-aar/*/; do
  [ -d "$dir" ] || continue
  [ -f "$dir/classes.jar" ] && extract "$dir/classes.jar" "$TARGET/test-classes"
  for lib in "$dir"/libs/*.jar; do [ -f "$lib" ] && extract "$lib" "$TARGET/test-classes"; done
done

R_OUT="$TARGET/generated-sources/r"
R_NEW="$TARGET/aapt-r"
rm -rf "$R_NEW"
mkdir -p "$R_OUT" "$R_NEW" "$TARGET/robolectric"
ASSETS_ARG=""
[ -d "$BASEDIR/src/main/assets" ] && ASSETS_ARG="-A $BASEDIR/src/main/assets"
# The app's res/ comes first: with several -S the leftmost wins, and --auto-add-overlay lets
# the library directories add resources the app does not define.
# shellcheck disable=SC2086
"$AAPT" package -f -m --auto-add-overlay \
  --extra-packages "$PACKAGES" \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -S "$BASEDIR/src/main/res" $RES_ARGS $ASSETS_ARG \
  -I "$FRAMEWORK_RES" \
  -J "$R_NEW" \
  -F "$TARGET/robolectric/resources.ap_"

# Copy an R.java only when it changed, so that a second build does not recompile everything.
(cd "$R_NEW" && find . -name R.java) | while read -r f; do
  if ! cmp -s "$R_NEW/$f" "$R_OUT/$f"; then
    mkdir -p "$(dirname "$R_OUT/$f")"
    cp "$R_NEW/$f" "$R_OUT/$f"
  fi
done
